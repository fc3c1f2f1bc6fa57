/*
 * Lists the suspend server calls of the data layer, split by return type. Health reads by day, by
 * date range or latest return typed Response wrappers, as do a few others, while most remaining
 * calls, including device, dial, feedback, ECG, sport and upload calls, return Any, which a caller
 * must cast. Many calls end in a vararg TrackingLog that may be left empty. Uploads take either a
 * list of one model type or a star-projected List<*> that accepts rows of any type. Every member
 * suspends, so calls need a coroutine, and the interface fixes no call order.
 */
package app.repository

import com.zaldevel.agmnexus.db.model.BloodOxygen
import com.zaldevel.agmnexus.db.model.Ecg
import com.zaldevel.agmnexus.db.model.EffectiveStand
import com.zaldevel.agmnexus.db.model.HeartRate
import com.zaldevel.agmnexus.db.model.Pressure
import com.zaldevel.agmnexus.db.model.SingleBloodOxygen
import com.zaldevel.agmnexus.db.model.SingleHeartRate
import com.zaldevel.agmnexus.db.model.SinglePressure
import com.zaldevel.agmnexus.db.model.sport.SportModleInfo
import com.zaldevel.agmnexus.db.model.track.TrackingLog
import com.zaldevel.agmnexus.net.https.Response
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
import com.zaldevel.agmnexus.ui.user.bean.TargetBean
import com.zaldevel.agmnexus.ui.user.bean.UserBean
import com.zaldevel.ble.bean.OffEcgDataBean
import okhttp3.RequestBody

/**
 * The server calls of the data layer (NetworkDataSourceImpl, which Dagger provides as the network
 * data source). Each call returns the server's Response, or Any where its callers only pass it on.
 */
interface TrackingDataService {
    /**
     * Five positional Strings with no types to tell them apart; the argument order must match this
     * declaration.
     */
    suspend fun bindDevice(value: String, token: String, model: String, mac: String, serial: String): Any

    /**
     * Takes only log entries, possibly none; checkFirewareUpgradeByDeviceType adds a device type
     * before them.
     */
    suspend fun checkFirewareUpgrade(vararg logs: TrackingLog): Any

    suspend fun checkFirewareUpgradeByDeviceType(deviceType: String, vararg logs: TrackingLog): Any

    suspend fun getNewFeedbackReply(): Any

    suspend fun loadEcgList(): Any

    suspend fun updateDevice(command: String): Any

    /**
     * One of the few non-health calls with a typed result, so no cast is needed.
     */
    suspend fun getRatingScoreConfig(s: String): Response<ScoreConfigResponse>

    suspend fun dialCollectSave(id: String): Any

    suspend fun dialInfo(id: String, vararg logs: TrackingLog): Any

    suspend fun dialUnFavorite(id: String): Any

    /**
     * A required String, then optional logs; dialInfo, getDiyInfoById and siflidialInfo share this
     * shape.
     */
    suspend fun enableDevice(value: String, vararg logs: TrackingLog): Any

    suspend fun getApplicationListSrc(type: Int): Any

    suspend fun getBPDImageByPhoneType(phoneType: Int, value: String): Any

    /**
     * The by-day health reads each take one date String and return that metric's typed Response.
     */
    suspend fun getBloodOxygenDataByDay(date: String): Response<BloodOxygenResponse>

    suspend fun getBloodOxygenLatelyData(date: String): Response<BloodOxygenLatelyResponse>

    /**
     * Range reads take startDate, then endDate.
     */
    suspend fun getBloodOxygenListByDateRange(startDate: String, endDate: String): Response<BloodOxygenListResponse>

    suspend fun getCardList(type: Int): Any

    suspend fun getDailyLatelyData(date: String): Response<DailyLatelyResponse>

    /**
     * Here the Int type comes after both dates, but getSinglePressureListByDateRange puts it
     * between them.
     */
    suspend fun getDailyListByDateRange(startDate: String, endDate: String, type: Int): Response<DailyListResponse>

    suspend fun getDataByDay(date: String): Response<DailyDayResponse>

    suspend fun getDialCenterList(): Any

    suspend fun getDialCollectList(): Any

    suspend fun getDialSystemInfo(id: String): Any

    suspend fun getDiyHomeList(): Any

    suspend fun getDiyInfoById(id: String, vararg logs: TrackingLog): Any

    suspend fun getEffectiveStandDataByDay(date: String): Response<EffectiveStandResponse>

    suspend fun getEffectiveStandListByDateRange(startDate: String, endDate: String): Response<EffectiveStandListResponse>

    suspend fun getEffectiveStandingLatelyData(date: String): Response<EffectiveStandLatelyResponse>

    suspend fun getHeartRateDataByDay(date: String): Response<HeartRateResponse>

    suspend fun getHeartRateLatelyData(date: String): Response<HeartRateLatelyResponse>

    suspend fun getHeartRateListByDateRange(startDate: String, endDate: String): Response<HeartRateListResponse>

    /**
     * Takes no arguments, as do getDialCenterList, getDialCollectList, getDiyHomeList, getSosInfo,
     * getTopHotDial, getNewFeedbackReply, loadEcgList, getLatestEcg and reportAppStart.
     */
    suspend fun getHomeByProductList(): Any

    suspend fun getPressureDataByDay(date: String): Response<PressureResponse>

    suspend fun getPressureLatelyData(date: String): Response<PressureLatelyResponse>

    suspend fun getPressureListByDateRange(startDate: String, endDate: String): Response<PressureListResponse>

    suspend fun getProductInfo(id: String, flag: Boolean): Any

    suspend fun getProductList(vararg logs: TrackingLog): Any

    suspend fun getRingSleepDayData(date: String): Response<RingSleepDayResponse>

    /**
     * Its response type comes from the params package, not the response package used by the other
     * reads.
     */
    suspend fun getRingSleepListByDateRange(startDate: String, endDate: String): Response<RingSleepListResponse>

    suspend fun getSingleBloodOxygenDataByDay(date: String): Response<SingleBloodOxygenResponse>

    suspend fun getSingleBloodOxygenLatelyData(date: String): Response<SingleBloodOxygenLastResponse>

    suspend fun getSingleBloodOxygenListByDateRange(startDate: String, endDate: String): Response<SingleBloodOxygenListResponse>

    suspend fun getSingleHeartRateDataByDay(date: String): Response<SingleHeartRateResponse>

    suspend fun getSingleLastHeartRateData(date: String): Response<SingleHeartRateLastResponse>

    suspend fun getSingleLastPressureData(date: String): Response<SinglePressureLastResponse>

    suspend fun getSinglePressureDataByDay(date: String): Response<SinglePressureResponse>

    /**
     * The argument order is startDate, type, endDate.
     */
    suspend fun getSinglePressureListByDateRange(startDate: String, type: Int, endDate: String): Response<SinglePressureListResponse>

    suspend fun getSleepDayData(date: String): Response<SleepDayResponse>

    /**
     * Its Response type matches the parameter of HealthDataRepository.saveResponse, so a result
     * can be passed straight there.
     */
    suspend fun getSleepLatelyData(date: String): Response<SleepLatelyResponse>

    suspend fun getSleepListByDateRange(startDate: String, endDate: String): Response<SleepListResponse>

    /**
     * The same holds here for HealthDataRepository.saveResponseData.
     */
    suspend fun getSleepNapLatelyData(date: String): Response<SleepNapLatelyResponse>

    suspend fun getSosInfo(): Any

    suspend fun getTopHotDial(): Any

    /**
     * Can be called with no arguments at all, since its only parameter is vararg.
     */
    suspend fun getUserInfo(vararg trackingLog: TrackingLog): Any

    /**
     * Accepts a null Ecg; saveOffEcg, uploadWorkouts, querySportDetails and uploadEcgRecord also
     * accept null inputs.
     */
    suspend fun getEcgDetails(ecg: Ecg?): Any

    suspend fun saveOffEcg(offEcgDataBean: OffEcgDataBean?): Any

    /**
     * The list itself may be null.
     */
    suspend fun uploadWorkouts(sportModleInfoList: List<SportModleInfo>?): Any

    suspend fun queryCalibrationByUser(vararg trackingLog: TrackingLog): Any

    suspend fun querySportDetails(sportModleInfo: SportModleInfo?): Any

    /**
     * Seven positional values, Long, Int, Int, String, Long, String, String; the compiler cannot
     * catch the last two Strings being swapped.
     */
    suspend fun submitRatingComment(aLong: Long, i: Int, i1: Int, v: String, aLong1: Long, s1: String, s2: String): Any

    /**
     * Four positional Strings; their order matters.
     */
    suspend fun saveTrace(module: String, function: String, shake: String, content: String): Any

    suspend fun getLatestEcg(): Any

    suspend fun reportAppStart(): Any

    suspend fun getMedalInfo(): Response<MedalInfoResponse>

    suspend fun moreDialPageByProductList(value: String, extra: String, flag: Boolean): Any

    /**
     * The dial id is a String, followed by two Int codes.
     */
    suspend fun postDialLog(dialId: String, type: Int, status: Int): Any

    suspend fun getEcgByDay(dayTime: String?): Any

    /**
     * Three positional Strings whose order the compiler cannot check.
     */
    suspend fun resetPassword(s1: String, s2: String, s3: String): Any

    suspend fun getFeedbackReplyDetails(id: String): Any

    suspend fun queryLanguageList(type: Int): Any

    /**
     * Three positional Strings, in the order declared.
     */
    suspend fun requestVerificationCode(d: String, id: String, name: String): Any

    suspend fun markFeedbackSolved(mac: String): Any

    /**
     * Two Int bounds follow the String value.
     */
    suspend fun listDiyPages(value: String, min: Int, max: Int): Any

    suspend fun logoutUser(name: String): Any

    suspend fun listExerciseDays(id: String?): Any

    /**
     * Both Strings may be null; the Boolean and the Int sit between them.
     */
    suspend fun querySportRecordData(startDay: String?, flag: Boolean, typeCount: Int, type: String?): Any

    /**
     * Paging takes page, then pageSize, both Int.
     */
    suspend fun listFeedbackReplies(page: Int, pageSize: Int): Any

    /**
     * Both days may be null.
     */
    suspend fun deleteSportRecord(startDay: String?, endDay: String?): Any

    suspend fun markFeedbackMessageRead(phone: String): Any

    suspend fun saveUser(userBean: UserBean): Any

    suspend fun listBoundDevices(enabledFlag: Boolean): Any

    suspend fun siflidialInfo(id: String, vararg logs: TrackingLog): Any

    /**
     * List<*> accepts a list of any element type, so the caller chooses the row type; the same
     * holds for the other star-projected uploads.
     */
    suspend fun uploadGoalSettingBulk(records: List<*>): Any

    suspend fun uploadSleepNapBulk(records: List<*>): Any

    suspend fun uploadRingSleepBulk(records: List<*>): Any

    /**
     * Takes an already-built okhttp RequestBody, as saveFeedback does, instead of model objects.
     */
    suspend fun saveFeedbackMessage(body: RequestBody): Any

    suspend fun unbindServerDevice(first: String, second: String, vararg logs: TrackingLog): Any

    /**
     * Typed uploads each take a non-null list of one model, the same model types that
     * HealthDataRepository's queryUnUpload methods return.
     */
    suspend fun upLoadBloodOxygen(records: List<BloodOxygen>): Any

    suspend fun upLoadEffectiveStand(records: List<EffectiveStand>): Any

    suspend fun upLoadHeartRate(records: List<HeartRate>): Any

    suspend fun upLoadPressure(records: List<Pressure>): Any

    suspend fun upLoadSingleBloodOxygen(records: List<SingleBloodOxygen>): Any

    suspend fun upLoadSingleHeartRate(records: List<SingleHeartRate>): Any

    /**
     * The last typed upload; its list must be non-null.
     */
    suspend fun upLoadSinglePressure(records: List<SinglePressure>): Any

    suspend fun uploadHeadUrl(mac: String, vararg trackingLog: TrackingLog): Any

    /**
     * Combines a typed Response with trailing logs; queryUserByLoginName shares both this shape
     * and QureyLoginAccountResponse.
     */
    suspend fun queryChinaUserByLoginName(key: String, vararg trackingLog: TrackingLog): Response<QureyLoginAccountResponse>

    /**
     * One String, then optional logs.
     */
    suspend fun loginWithThirdParty(mac: String, vararg trackingLog: TrackingLog): Any

    suspend fun queryUserByLoginName(date: String, vararg trackingLog: TrackingLog): Response<QureyLoginAccountResponse>

    /**
     * Three positional Strings before the optional logs.
     */
    suspend fun loginUser(longS: String, longS1: String, s: String, vararg trackingLog: TrackingLog): Any

    suspend fun uploadDailyExerciseBulk(records: List<*>): Any

    suspend fun uploadEcgRecord(ecgRecord: Ecg?): Any

    suspend fun uploadSleepBulk(records: List<*>): Any

    suspend fun saveFeedback(body: RequestBody): Any

    /**
     * Four positional Strings before the logs; only their order tells them apart.
     */
    suspend fun registerUser(type: String, name: String, space: String, code: String, vararg trackingLog: TrackingLog): Any

    /**
     * Takes both a UserBean and a TargetBean, then optional logs.
     */
    suspend fun uploadUserTarget(userBean: UserBean, targetBean: TargetBean, vararg trackingLog: TrackingLog): Any

    suspend fun versionInfo(first: String, second: String): Any
}
