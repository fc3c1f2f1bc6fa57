/*
 * Sends the app's requests to the server and hands each Response back to its caller. Most methods
 * build a body of named fields, usually including the user id read afresh from FitInfoStore, and
 * run the endpoint through call. call passes the result code to handleResultCode, where codes 0020
 * and 0030 cancel the coroutines in syncScope. A sign-in answered with 0000 stores the account in
 * FitInfoStore. Uploads routed through uploadRows flag their rows via setUpLoad and save them once
 * the server accepts them. The workout methods start from rows stored in LitePal, pass them in a
 * Ref to package-level functions along with this instance, and return whatever the Ref then holds.
 */
package com.zaldevel.agmnexus.datasource.impl

import android.content.Context
import app.repository.DialRepository
import app.repository.EcgRepository
import app.repository.TrackingDataService
import app.repository.WatchDeviceApi
import com.blankj.utilcode.util.LogUtils
import com.zaldevel.agmnexus.db.model.BloodOxygen
import com.zaldevel.agmnexus.db.model.Daily
import com.zaldevel.agmnexus.db.model.Ecg
import com.zaldevel.agmnexus.db.model.EffectiveStand
import com.zaldevel.agmnexus.db.model.HeartRate
import com.zaldevel.agmnexus.db.model.Pressure
import com.zaldevel.agmnexus.db.model.RingSleepResult
import com.zaldevel.agmnexus.db.model.SingleBloodOxygen
import com.zaldevel.agmnexus.db.model.SingleHeartRate
import com.zaldevel.agmnexus.db.model.SinglePressure
import com.zaldevel.agmnexus.db.model.Sleep
import com.zaldevel.agmnexus.db.model.sport.SportModleInfo
import com.zaldevel.agmnexus.db.model.track.TrackingLog
import com.zaldevel.agmnexus.net.https.InfoWearApi
import com.zaldevel.agmnexus.net.https.MyRetrofitClient
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.NoResponse
import com.zaldevel.agmnexus.net.https.params.RingSleepListResponse
import com.zaldevel.agmnexus.net.https.response.BloodOxygenLatelyResponse
import com.zaldevel.agmnexus.net.https.response.BloodOxygenListResponse
import com.zaldevel.agmnexus.net.https.response.BloodOxygenResponse
import com.zaldevel.agmnexus.net.https.response.DailyDayResponse
import com.zaldevel.agmnexus.net.https.response.DailyLatelyResponse
import com.zaldevel.agmnexus.net.https.response.DailyListResponse
import com.zaldevel.agmnexus.net.https.response.EffectiveStandLatelyResponse
import com.zaldevel.agmnexus.net.https.response.EffectiveStandListResponse
import com.zaldevel.agmnexus.net.https.response.EffectiveStandResponse
import com.zaldevel.agmnexus.net.https.response.HeartRateLatelyResponse
import com.zaldevel.agmnexus.net.https.response.HeartRateListResponse
import com.zaldevel.agmnexus.net.https.response.HeartRateResponse
import com.zaldevel.agmnexus.net.https.response.LoginResponse
import com.zaldevel.agmnexus.net.https.response.MedalInfoResponse
import com.zaldevel.agmnexus.net.https.response.PressureLatelyResponse
import com.zaldevel.agmnexus.net.https.response.PressureListResponse
import com.zaldevel.agmnexus.net.https.response.PressureResponse
import com.zaldevel.agmnexus.net.https.response.QureyLoginAccountResponse
import com.zaldevel.agmnexus.net.https.response.RingSleepDayResponse
import com.zaldevel.agmnexus.net.https.response.ScoreConfigResponse
import com.zaldevel.agmnexus.net.https.response.SingleBloodOxygenLastResponse
import com.zaldevel.agmnexus.net.https.response.SingleBloodOxygenListResponse
import com.zaldevel.agmnexus.net.https.response.SingleBloodOxygenResponse
import com.zaldevel.agmnexus.net.https.response.SingleHeartRateLastResponse
import com.zaldevel.agmnexus.net.https.response.SingleHeartRateResponse
import com.zaldevel.agmnexus.net.https.response.SinglePressureLastResponse
import com.zaldevel.agmnexus.net.https.response.SinglePressureListResponse
import com.zaldevel.agmnexus.net.https.response.SinglePressureResponse
import com.zaldevel.agmnexus.net.https.response.SleepDayResponse
import com.zaldevel.agmnexus.net.https.response.SleepLatelyResponse
import com.zaldevel.agmnexus.net.https.response.SleepListResponse
import com.zaldevel.agmnexus.net.https.response.SleepNapLatelyResponse
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.user.bean.TargetBean
import com.zaldevel.agmnexus.ui.user.bean.UserBean
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.RequestBodyBuilder
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.ble.bean.OffEcgDataBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import org.litepal.LitePal

/**
 * The data layer's server calls: each builds the encrypted request of its endpoint (user id from
 * the stored USER_ID), calls InfoWearApi and hands the Response on. Sign-in stores USER_ID and
 * USER_NAME; bulk uploads mark their rows uploaded when the server takes them ("0000").
 */
class NetworkDataSourceImpl(
    private val context: Context,
    private val dispatcher: CoroutineDispatcher,
    private val wearDataSource: WatchDeviceApi,
    private val wearLocalDataSource: DialRepository,
    private val ecgDataSource: EcgRepository
) : TrackingDataService {
    /**
     * Used only by the log line in handleResultCode.
     */
    private val tag = NetworkDataSourceImpl::class.java.simpleName
    /**
     * SupervisorJob keeps one failing child from cancelling the others. cancelSync cancels only
     * the children, so the scope can still launch work after a sign-out code.
     */
    private val syncScope = CoroutineScope(SupervisorJob() + dispatcher)

    /**
     * A getter, so the service is asked of MyRetrofitClient on every access; nothing is cached in
     * this class.
     */
    private val api: InfoWearApi get() = MyRetrofitClient.instance.getApiService()

    /**
     * Read on every call rather than kept, so a USER_ID stored by saveLogin applies from the next
     * request on; it is empty when no user is stored.
     */
    private fun uid(): String = FitInfoStore.getInfo("USER_ID", "")

    /**
     * linkedMapOf keeps the pairs in the order written, and a repeated key keeps its last value.
     * Null values stay in the map and are passed on to RequestBodyBuilder.
     */
    private fun body(vararg pairs: Pair<String, Any?>) =
        RequestBodyBuilder.buildRequestBody(linkedMapOf(*pairs), Map::class.java)

    /**
     * Runs the endpoint with the api as receiver, reports its code through handleResultCode and
     * returns the response unchanged. If the endpoint throws, no code is reported.
     */
    private suspend fun <T> call(block: suspend InfoWearApi.() -> Response<T>): Response<T> =
        api.block().also { handleResultCode(it.code) }

    /** Uploads rows in one bulk call and, when the server takes them, stores them as uploaded. */
    private suspend fun <T : org.litepal.crud.LitePalSupport> uploadRows(
        rows: List<T>,
        upload: suspend (com.zaldevel.agmnexus.net.https.RequestBody) -> Response<NoResponse>
    ): Response<NoResponse> {
        // The lambdas given here call api directly rather than through call, so handleResultCode
        // runs once per upload, below.
        val response = upload(body("dataList" to rows))
        // Only 0000 marks rows; any other code returns the response with the rows untouched.
        if (response.code == "0000") {
            // setUpLoad is found by reflection on each row's class, so every row type passed in
            // must have a setUpLoad(boolean) method, or a NoSuchMethodException stops the loop.
            // Each row is saved on its own, so rows handled before a failure stay saved as
            // uploaded.
            rows.forEach { row ->
                row.javaClass.getMethod("setUpLoad", Boolean::class.javaPrimitiveType).invoke(row, true)
                row.save()
            }
        }
        handleResultCode(response.code)
        return response
    }

    /** Codes "0020" and "0030" say the account signed in elsewhere: sync stops. */
    fun handleResultCode(code: String) {
        LogUtils.i(tag, "result code = $code")
        // Both codes cancel the running sync coroutines; every other code, 0000 included, is only
        // logged.
        if (code == "0020" || code == "0030") cancelSync()
    }

    fun cancelSync() {
        // Cancels the children of syncScope's job without cancelling the job itself, so later
        // launches still run.
        syncScope.coroutineContext.cancelChildren()
    }

    private fun saveLogin(response: Response<LoginResponse>, loginName: String): Response<LoginResponse> {
        // Nothing is stored unless the code is 0000, so a failed sign-in leaves the previous
        // USER_ID in place.
        if (response.code == "0000") {
            // A null userId is stored as an empty string, which uid then returns for every later
            // request.
            FitInfoStore.storeInfo("USER_ID", response.data.userId ?: "")
            // Falls back to the name the caller passed: the typed login name for loginUser, or the
            // mac argument for loginWithThirdParty.
            FitInfoStore.storeInfo("USER_NAME", response.data.loginName ?: loginName)
            FitInfoStore.storeInfo("REGISTER_TIME", response.data.registerTime ?: "")
        }
        return response
    }

    /**
     * longS is sent as loginName, longS1 as password and s as type; the response then goes through
     * saveLogin.
     */
    override suspend fun loginUser(longS: String, longS1: String, s: String, vararg trackingLog: TrackingLog): Any =
        saveLogin(call { loginUser(body("loginName" to longS, "password" to longS1, "type" to s)) }, longS)

    /**
     * mac is sent as the id field and becomes the stored USER_NAME when the server returns no
     * loginName.
     */
    override suspend fun loginWithThirdParty(mac: String, vararg trackingLog: TrackingLog): Any =
        saveLogin(call { loginWithThirdParty(body("id" to mac)) }, mac)

    /**
     * type goes out as loginName, name as password and space as registerType; no user id is sent.
     */
    override suspend fun registerUser(type: String, name: String, space: String, code: String, vararg trackingLog: TrackingLog): Any =
        call { registerUser(body("loginName" to type, "password" to name, "registerType" to space, "code" to code)) }

    /**
     * The whole UserBean is serialized as the body rather than wrapped in named fields.
     */
    override suspend fun saveUser(userBean: UserBean): Any =
        call { saveUserInfo(RequestBodyBuilder.buildRequestBody(userBean, UserBean::class.java)) }

    /**
     * The user and target beans are nested as two fields next to the user id.
     */
    override suspend fun uploadUserTarget(userBean: UserBean, targetBean: TargetBean, vararg trackingLog: TrackingLog): Any =
        call { saveCalibration(body("userId" to uid(), "user" to userBean, "target" to targetBean)) }

    override suspend fun saveTrace(module: String, function: String, shake: String, content: String): Any =
        call { saveTrace(body("userId" to uid(), "module" to module, "function" to function, "shake" to shake, "content" to content)) }

    /**
     * model is sent as name and serial as serialNumber.
     */
    override suspend fun bindDevice(value: String, token: String, model: String, mac: String, serial: String): Any = call { bindDevice(body("userId" to uid(), "deviceType" to value, "token" to token, "name" to model, "mac" to mac, "serialNumber" to serial)) }

    /**
     * This form sends the connected device's type and version from Global; the ByDeviceType form
     * below sends only the type it is given.
     */
    override suspend fun checkFirewareUpgrade(vararg logs: TrackingLog): Any = call { getFirmwareUpgradeVersion(body("userId" to uid(), "deviceType" to Global.deviceType, "deviceVersion" to Global.deviceVersion)) }

    override suspend fun checkFirewareUpgradeByDeviceType(deviceType: String, vararg logs: TrackingLog): Any = call { getFirmwareUpgradeVersion(body("userId" to uid(), "deviceType" to deviceType)) }

    override suspend fun getNewFeedbackReply(): Any = call { getNewFeedbackReply(body("userId" to uid())) }

    /**
     * command goes out as deviceVersion, together with the connected device's MAC from Global.
     */
    override suspend fun updateDevice(command: String): Any = call { updateDevice(body("userId" to uid(), "deviceMac" to Global.deviceMac, "deviceVersion" to command)) }

    override suspend fun getRatingScoreConfig(s: String): Response<ScoreConfigResponse> = call { getRatingScoreConfig(body("userId" to uid(), "limitType" to s)) }

    override suspend fun dialCollectSave(id: String): Any = call { saveDialCollection(body("userId" to uid(), "dialId" to id)) }

    override suspend fun dialInfo(id: String, vararg logs: TrackingLog): Any = call { getDialInfo(body("dialId" to id)) }

    override suspend fun dialUnFavorite(id: String): Any = call { unfavoriteDial(body("userId" to uid(), "dialId" to id)) }

    override suspend fun enableDevice(value: String, vararg logs: TrackingLog): Any = call { enableDevice(body("userId" to uid(), "deviceMac" to value)) }

    /**
     * No user id is sent: modules are listed by type alone.
     */
    override suspend fun getApplicationListSrc(type: Int): Any = call { listModules(body("type" to type)) }

    /**
     * value is sent as the language field.
     */
    override suspend fun getBPDImageByPhoneType(phoneType: Int, value: String): Any = call { getKeepLiveImages(body("phoneType" to phoneType, "language" to value)) }

    /**
     * The by-day, latest and range queries for each measure share one shape: the user id plus
     * either a date or a start and end date.
     */
    override suspend fun getBloodOxygenDataByDay(date: String): Response<BloodOxygenResponse> = call { getBloodOxygenByDay(body("userId" to uid(), "date" to date)) }

    override suspend fun getBloodOxygenLatelyData(date: String): Response<BloodOxygenLatelyResponse> = call { getLatestBloodOxygen(body("userId" to uid(), "date" to date)) }

    override suspend fun getBloodOxygenListByDateRange(startDate: String, endDate: String): Response<BloodOxygenListResponse> = call { getBloodOxygenListByRange(body("userId" to uid(), "startDate" to startDate, "endDate" to endDate)) }

    override suspend fun getCardList(type: Int): Any = call { listCardSortApplications(body("type" to type)) }

    override suspend fun getDailyLatelyData(date: String): Response<DailyLatelyResponse> = call { getLatestDailyExercise(body("userId" to uid(), "date" to date)) }

    /**
     * Unlike the other range queries, this one also sends a type.
     */
    override suspend fun getDailyListByDateRange(startDate: String, endDate: String, type: Int): Response<DailyListResponse> = call { getDailyExerciseListByRange(body("userId" to uid(), "startDate" to startDate, "endDate" to endDate, "type" to type)) }

    override suspend fun getDataByDay(date: String): Response<DailyDayResponse> = call { getDailyExerciseByDay(body("userId" to uid(), "date" to date)) }

    override suspend fun getDialCenterList(): Any = call { listDialCenter(body("deviceType" to Global.deviceType)) }

    override suspend fun getDialCollectList(): Any = call { listDialCollections(body("userId" to uid(), "deviceType" to Global.deviceType)) }

    /**
     * id is sent as deviceType.
     */
    override suspend fun getDialSystemInfo(id: String): Any = call { listDialSystems(body("deviceType" to id)) }

    override suspend fun getDiyHomeList(): Any = call { listDiyHomes(body("deviceType" to Global.deviceType)) }

    override suspend fun getDiyInfoById(id: String, vararg logs: TrackingLog): Any = call { getDiyDialInfo(body("id" to id)) }

    override suspend fun getEffectiveStandDataByDay(date: String): Response<EffectiveStandResponse> = call { getEffectiveStandingByDay(body("userId" to uid(), "date" to date)) }

    override suspend fun getEffectiveStandListByDateRange(startDate: String, endDate: String): Response<EffectiveStandListResponse> = call { getEffectiveStandingListByRange(body("userId" to uid(), "startDate" to startDate, "endDate" to endDate)) }

    override suspend fun getEffectiveStandingLatelyData(date: String): Response<EffectiveStandLatelyResponse> = call { getLatestEffectiveStanding(body("userId" to uid(), "date" to date)) }

    override suspend fun getHeartRateDataByDay(date: String): Response<HeartRateResponse> = call { getHeartRateByDay(body("userId" to uid(), "date" to date)) }

    override suspend fun getHeartRateLatelyData(date: String): Response<HeartRateLatelyResponse> = call { getLatestHeartRate(body("userId" to uid(), "date" to date)) }

    override suspend fun getHeartRateListByDateRange(startDate: String, endDate: String): Response<HeartRateListResponse> = call { getHeartRateListByRange(body("userId" to uid(), "startDate" to startDate, "endDate" to endDate)) }

    override suspend fun getHomeByProductList(): Any = call { getHomeDialsByProduct(body("deviceType" to Global.deviceType)) }

    override suspend fun getPressureDataByDay(date: String): Response<PressureResponse> = call { getPressureByDay(body("userId" to uid(), "date" to date)) }

    override suspend fun getPressureLatelyData(date: String): Response<PressureLatelyResponse> = call { getLatestPressure(body("userId" to uid(), "date" to date)) }

    override suspend fun getPressureListByDateRange(startDate: String, endDate: String): Response<PressureListResponse> = call { getPressureListByRange(body("userId" to uid(), "startDate" to startDate, "endDate" to endDate)) }

    /**
     * id is sent as deviceType.
     */
    override suspend fun getProductInfo(id: String, flag: Boolean): Any = call { getProductInfo(body("deviceType" to id)) }

    /**
     * listProducts is called with no body at all.
     */
    override suspend fun getProductList(vararg logs: TrackingLog): Any = call { listProducts() }

    override suspend fun getRingSleepDayData(date: String): Response<RingSleepDayResponse> = call { getRingSleepByDay(body("userId" to uid(), "date" to date)) }

    override suspend fun getRingSleepListByDateRange(startDate: String, endDate: String): Response<RingSleepListResponse> = call { getRingSleepListByRange(body("userId" to uid(), "startDate" to startDate, "endDate" to endDate)) }

    override suspend fun getSingleBloodOxygenDataByDay(date: String): Response<SingleBloodOxygenResponse> = call { getSingleBloodOxygenByDay(body("userId" to uid(), "date" to date)) }

    override suspend fun getSingleBloodOxygenLatelyData(date: String): Response<SingleBloodOxygenLastResponse> = call { getLatestSingleBloodOxygen(body("userId" to uid(), "date" to date)) }

    override suspend fun getSingleBloodOxygenListByDateRange(startDate: String, endDate: String): Response<SingleBloodOxygenListResponse> = call { getSingleBloodOxygenListByRange(body("userId" to uid(), "startDate" to startDate, "endDate" to endDate)) }

    override suspend fun getSingleHeartRateDataByDay(date: String): Response<SingleHeartRateResponse> = call { getSingleHeartRateByDay(body("userId" to uid(), "date" to date)) }

    override suspend fun getSingleLastHeartRateData(date: String): Response<SingleHeartRateLastResponse> = call { getLatestSingleHeartRate(body("userId" to uid(), "date" to date)) }

    override suspend fun getSingleLastPressureData(date: String): Response<SinglePressureLastResponse> = call { getLatestSinglePressure(body("userId" to uid(), "date" to date)) }

    override suspend fun getSinglePressureDataByDay(date: String): Response<SinglePressureResponse> = call { getSinglePressureByDay(body("userId" to uid(), "date" to date)) }

    /**
     * The parameters come as startDate, type, endDate, but the body lists startDate, endDate,
     * type.
     */
    override suspend fun getSinglePressureListByDateRange(startDate: String, type: Int, endDate: String): Response<SinglePressureListResponse> = call { getSinglePressureListByRange(body("userId" to uid(), "startDate" to startDate, "endDate" to endDate, "type" to type)) }

    override suspend fun getSleepDayData(date: String): Response<SleepDayResponse> = call { getSleepByDay(body("userId" to uid(), "date" to date)) }

    override suspend fun getSleepLatelyData(date: String): Response<SleepLatelyResponse> = call { getLatestSleep(body("userId" to uid(), "date" to date)) }

    override suspend fun getSleepListByDateRange(startDate: String, endDate: String): Response<SleepListResponse> = call { getSleepListByRange(body("userId" to uid(), "startDate" to startDate, "endDate" to endDate)) }

    override suspend fun getSleepNapLatelyData(date: String): Response<SleepNapLatelyResponse> = call { getLatestSleepNap(body("userId" to uid(), "date" to date)) }

    override suspend fun getSosInfo(): Any = call { getSosInfo(body("userId" to uid())) }

    override suspend fun getTopHotDial(): Any = call { listHotTopDials(body("deviceType" to Global.deviceType)) }

    override suspend fun getUserInfo(vararg trackingLog: TrackingLog): Any = call { getUserInfo(body("userId" to uid())) }

    /**
     * The ECG's healthMeasuringTime is sent as its id; a null ecg sends a null id.
     */
    override suspend fun getEcgDetails(ecg: Ecg?): Any = call { getEcgDetails(body("userId" to uid(), "id" to ecg?.healthMeasuringTime)) }

    override suspend fun queryCalibrationByUser(vararg trackingLog: TrackingLog): Any = call { queryCalibrationByUser(body("userId" to uid())) }

    /**
     * The seven positional arguments map in order to ratingTime, ratingLevel, ratingType, content,
     * ratingId, phoneModel and appVersion.
     */
    override suspend fun submitRatingComment(aLong: Long, i: Int, i1: Int, v: String, aLong1: Long, s1: String, s2: String): Any = call { submitRatingComment(body("userId" to uid(), "ratingTime" to aLong, "ratingLevel" to i, "ratingType" to i1, "content" to v, "ratingId" to aLong1, "phoneModel" to s1, "appVersion" to s2)) }

    override suspend fun getLatestEcg(): Any = call { getLatestEcg(body("userId" to uid())) }

    override suspend fun reportAppStart(): Any = call { reportAppStart(body("userId" to uid(), "appVersion" to AppUtils.getAppVersionName())) }

    override suspend fun getMedalInfo(): Response<MedalInfoResponse> = call { getMedalInfo(body("userId" to uid())) }

    /**
     * value goes out as dialTypeId and extra as page.
     */
    override suspend fun moreDialPageByProductList(value: String, extra: String, flag: Boolean): Any = call { listMoreDialPagesByProduct(body("dialTypeId" to value, "page" to extra)) }

    override suspend fun getEcgByDay(dayTime: String?): Any = call { getEcgByDay(body("userId" to uid(), "date" to dayTime)) }

    /**
     * s1, s2 and s3 go out as loginName, password and code; no user id is sent.
     */
    override suspend fun resetPassword(s1: String, s2: String, s3: String): Any = call { resetPassword(body("loginName" to s1, "password" to s2, "code" to s3)) }

    override suspend fun getFeedbackReplyDetails(id: String): Any = call { getFeedbackReplyDetails(body("userId" to uid(), "feedbackId" to id)) }

    override suspend fun queryLanguageList(type: Int): Any = call { listDeviceLanguages(body("deviceType" to Global.deviceType, "type" to type)) }

    /**
     * d is sent as type.
     */
    override suspend fun requestVerificationCode(d: String, id: String, name: String): Any = call { requestVerificationCode(body("type" to d, "id" to id, "loginName" to name)) }

    /**
     * mac is sent as feedbackId.
     */
    override suspend fun markFeedbackSolved(mac: String): Any = call { markFeedbackSolved(body("userId" to uid(), "feedbackId" to mac)) }

    /**
     * min is sent as page and max as pageSize.
     */
    override suspend fun listDiyPages(value: String, min: Int, max: Int): Any = call { listDiyPages(body("deviceType" to value, "page" to min, "pageSize" to max)) }

    /**
     * Sends the given name and the stored user id; nothing stored in FitInfoStore is cleared here.
     */
    override suspend fun logoutUser(name: String): Any = call { logoutUser(body("loginName" to name, "userId" to uid())) }

    /**
     * Unlike the methods around it, this returns only the response's data. The user id goes out as
     * dataSources and id as dataSourcesString.
     */
    override suspend fun listExerciseDays(id: String?): Any = call { listExerciseDays(body("dataSources" to uid(), "dataSourcesString" to id)) }.data

    override suspend fun listFeedbackReplies(page: Int, pageSize: Int): Any = call { listFeedbackReplies(body("userId" to uid(), "page" to page, "pageSize" to pageSize)) }

    /**
     * phone is sent as feedbackId.
     */
    override suspend fun markFeedbackMessageRead(phone: String): Any = call { markFeedbackMessageRead(body("userId" to uid(), "feedbackId" to phone)) }

    override suspend fun listBoundDevices(enabledFlag: Boolean): Any = call { listBoundDevices(body("userId" to uid())) }

    override suspend fun siflidialInfo(id: String, vararg logs: TrackingLog): Any = call { getSifiDialInfo(body("dialId" to id)) }

    /**
     * These List<*> uploads go through call and send the records as they are; none of them flags
     * rows as uploaded, unlike the uploadRows methods.
     */
    override suspend fun uploadGoalSettingBulk(records: List<*>): Any = call { uploadGoalSettingBulk(body("dataList" to records)) }

    override suspend fun uploadSleepNapBulk(records: List<*>): Any = call { uploadSleepNapBulk(body("dataList" to records)) }

    override suspend fun uploadRingSleepBulk(records: List<*>): Any = call { uploadRingSleepBulk(body("dataList" to records)) }

    /**
     * The caller's RequestBody is sent as it is, without body.
     */
    override suspend fun saveFeedbackMessage(body: RequestBody): Any = call { saveFeedbackMessage(body) }

    /**
     * first is sent as deviceType and second as deviceMac.
     */
    override suspend fun unbindServerDevice(first: String, second: String, vararg logs: TrackingLog): Any = call { unbindDevice(body("userId" to uid(), "deviceMac" to second, "deviceType" to first)) }

    /**
     * Goes through uploadRows, so BloodOxygen rows accepted with 0000 are flagged and saved
     * locally; the six upLoad methods below work the same way.
     */
    override suspend fun upLoadBloodOxygen(records: List<BloodOxygen>): Any = uploadRows(records) { api.uploadBloodOxygenBulk(it) }

    override suspend fun upLoadEffectiveStand(records: List<EffectiveStand>): Any = uploadRows(records) { api.uploadEffectiveStandingBulk(it) }

    override suspend fun upLoadHeartRate(records: List<HeartRate>): Any = uploadRows(records) { api.uploadHeartRateBulk(it) }

    override suspend fun upLoadPressure(records: List<Pressure>): Any = uploadRows(records) { api.uploadPressureBulk(it) }

    override suspend fun upLoadSingleBloodOxygen(records: List<SingleBloodOxygen>): Any = uploadRows(records) { api.uploadSingleBloodOxygenBulk(it) }

    override suspend fun upLoadSingleHeartRate(records: List<SingleHeartRate>): Any = uploadRows(records) { api.uploadSingleHeartRateBulk(it) }

    override suspend fun upLoadSinglePressure(records: List<SinglePressure>): Any = uploadRows(records) { api.uploadSinglePressureBulk(it) }

    /**
     * mac is sent as headUrl.
     */
    override suspend fun uploadHeadUrl(mac: String, vararg trackingLog: TrackingLog): Any = call { uploadHeadUrl(body("userId" to uid(), "headUrl" to mac)) }

    /**
     * Same endpoint as queryUserByLoginName, with an added region field of china.
     */
    override suspend fun queryChinaUserByLoginName(key: String, vararg trackingLog: TrackingLog): Response<QureyLoginAccountResponse> = call { queryUserByLoginName(body("loginName" to key, "region" to "china")) }

    /**
     * The parameter named date is sent as loginName.
     */
    override suspend fun queryUserByLoginName(date: String, vararg trackingLog: TrackingLog): Response<QureyLoginAccountResponse> = call { queryUserByLoginName(body("loginName" to date)) }

    override suspend fun uploadDailyExerciseBulk(records: List<*>): Any = call { uploadDailyExerciseBulk(body("dataList" to records)) }

    /**
     * A null ecgRecord sends an empty dataList; the record is not flagged as uploaded here.
     */
    override suspend fun uploadEcgRecord(ecgRecord: Ecg?): Any = call { uploadEcgBulk(body("dataList" to listOfNotNull(ecgRecord))) }

    override suspend fun uploadSleepBulk(records: List<*>): Any = call { uploadSleepBulk(body("dataList" to records)) }

    override suspend fun saveFeedback(body: RequestBody): Any = call { saveFeedback(body) }

    override suspend fun versionInfo(first: String, second: String): Any = call { getProductVersionInfo(body("deviceType" to first, "deviceVersion" to second)) }

    /**
     * Sends the dial id with the caller's type and status codes, plus the user id.
     */
    override suspend fun postDialLog(dialId: String, type: Int, status: Int): Any =
        call { downloadDialLog(body("userId" to uid(), "dialId" to dialId, "type" to type, "status" to status)) }

    override suspend fun querySportDetails(sportModleInfo: SportModleInfo?): Any {
        // A null argument becomes a new SportModleInfo. The Ref is passed so that whatever
        // querySportDetailsData leaves in element is what this returns.
        val ref = Ref.ObjectRef<SportModleInfo>().apply { element = sportModleInfo ?: SportModleInfo() }
        querySportDetailsData(uid(), ref.element, ref, this)
        return ref.element
    }

    override suspend fun uploadWorkouts(storageList: List<SportModleInfo>?): Any {
        // A null list is sent and returned as empty; the method returns the list it was given, not
        // a server reply.
        uploadExerciseData(storageList ?: emptyList())
        return storageList ?: emptyList<SportModleInfo>()
    }

    /** Deletes the workout with the given id (startDay) on the server and then locally; answers the day's workouts (endDay). */
    override suspend fun deleteSportRecord(startDay: String?, endDay: String?): Any {
        // The Ref starts with the stored workouts of endDay. delSportRecordData receives startDay
        // as the id to delete, with null arguments turned into empty strings, and this returns
        // whatever the Ref holds afterwards.
        val ref = Ref.ObjectRef<MutableList<SportModleInfo>>().apply { element = queryLocalSportRecords(endDay ?: "") }
        delSportRecordData(uid(), startDay ?: "", this, ref, endDay ?: "")
        return ref.element
    }

    /** The workouts of a day: the server's merged into the local ones (flag false: local only). */
    override suspend fun querySportRecordData(startDay: String?, flag: Boolean, typeCount: Int, type: String?): Any {
        // Starts from the local rows, so with flag false or no stored user id the answer is just
        // those rows.
        val ref = Ref.ObjectRef<MutableList<SportModleInfo>>().apply { element = queryLocalSportRecords(startDay ?: "") }
        if (flag && uid().isNotEmpty()) {
            // Fully qualified to name the package-level function of the same name rather than this
            // member.
            com.zaldevel.agmnexus.datasource.impl.querySportRecordData(startDay ?: "", uid(), typeCount, type ?: "", this, ref)
        }
        return ref.element
    }

    /**
     * A null result from ecgDataSource becomes Unit, so this never returns null.
     */
    override suspend fun loadEcgList(): Any = ecgDataSource.loadEcgList() ?: Unit

    override suspend fun saveOffEcg(offEcgDataBean: OffEcgDataBean?): Any {
        // The bean is converted by ecgDataSource.toEcgInfo and the result passed to saveWatchEcg;
        // a null answer becomes Unit.
        val info = ecgDataSource.toEcgInfo(offEcgDataBean)
        return ecgDataSource.saveWatchEcg(Global.deviceMac, null, null, info) ?: Unit
    }

    /** The user's workouts stored on this phone for a day (newest first); the flag is the callers' and changes nothing here. */
    fun queryLocalSportRecords(date: String, flag: Boolean = true): MutableList<SportModleInfo> =
        LitePal.where("userId = ? and date like ?", uid(), "$date%").order("sportTime desc")
            .find(SportModleInfo::class.java).toMutableList()

    /** Deletes the stored workout of the given id; -1 when none was deleted. */
    fun delDbSportRecordData(id: String): Int {
        // Matches both the stored user id and the given id, so another user's workout with the
        // same sportId is left alone.
        val rows = LitePal.deleteAll(SportModleInfo::class.java, "userId = ? and sportId = ?", uid(), id)
        // A count of 0 is reported as -1; any positive count, such as 2, is returned as it is.
        return if (rows > 0) rows else -1
    }

    /** A workout as the server takes it: a copy stamped with the user id. */
    fun transformSportInfo(info: SportModleInfo): SportModleInfo = info.apply { userId = uid() }

    /**
     * Sends workouts through uploadExerciseData; unlike the other list uploads below, it does not
     * go through uploadRows.
     */
    suspend fun uploadSportRecordList(list: List<SportModleInfo>) = uploadExerciseData(list)

    /**
     * Each of these goes through uploadRows, so on code 0000 every row in the list is flagged via
     * setUpLoad and saved.
     */
    suspend fun uploadDailyList(list: List<Daily>) = uploadRows(list) { api.uploadDailyExerciseBulk(it) }

    suspend fun uploadRingSleepRows(list: List<RingSleepResult>) = uploadRows(list) { api.uploadRingSleepBulk(it) }

    suspend fun uploadHeartRateRows(list: List<HeartRate>) = uploadRows(list) { api.uploadHeartRateBulk(it) }

    suspend fun uploadEffectiveStandRows(list: List<EffectiveStand>) = uploadRows(list) { api.uploadEffectiveStandingBulk(it) }

    suspend fun uploadSingleBloodOxygenRows(list: List<SingleBloodOxygen>) = uploadRows(list) { api.uploadSingleBloodOxygenBulk(it) }

    suspend fun uploadSingleHeartRateRows(list: List<SingleHeartRate>) = uploadRows(list) { api.uploadSingleHeartRateBulk(it) }

    suspend fun uploadSinglePressureRows(list: List<SinglePressure>) = uploadRows(list) { api.uploadSinglePressureBulk(it) }

    suspend fun uploadBloodOxygenRows(list: List<BloodOxygen>) = uploadRows(list) { api.uploadBloodOxygenBulk(it) }

    suspend fun uploadPressureRows(list: List<Pressure>) = uploadRows(list) { api.uploadPressureBulk(it) }

    /**
     * Sleep rows go to the sleep endpoint here and to the sleep nap endpoint in
     * uploadSleepNapRows; both take the same row type.
     */
    suspend fun uploadSleepRows(list: List<Sleep>) = uploadRows(list) { api.uploadSleepBulk(it) }

    suspend fun uploadSleepNapRows(list: List<Sleep>) = uploadRows(list) { api.uploadSleepNapBulk(it) }
}
