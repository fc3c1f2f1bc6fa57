/*
 * Serves as one HealthDataApi front that sends each health-data operation to one of two
 * collaborators. Remote reads and uploads go to the TrackingDataService. Saving device readings,
 * listing records not yet uploaded, caching responses and wiping stored data go to the
 * HealthDataRepository. Most methods pass their arguments through unchanged inside
 * callGetUiStateFun, so callers get a Flow of UiStateResult rather than the collaborator's raw
 * return value. The rest return Unit and call the collaborator directly, so anything they throw
 * reaches the caller unwrapped. The class keeps no state beyond the two constructor references and
 * imposes no call order of its own.
 */
package com.zaldevel.agmnexus.repository.impl

import com.zaldevel.agmnexus.db.model.sport.SportModleInfo
import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.Flow
import app.repository.HealthDataRepository
import app.repository.TrackingDataService
import app.repository2.HealthDataApi
import com.zaldevel.agmnexus.db.model.BloodOxygen
import com.zaldevel.agmnexus.db.model.Daily
import com.zaldevel.agmnexus.db.model.EffectiveStand
import com.zaldevel.agmnexus.db.model.HeartRate
import com.zaldevel.agmnexus.db.model.Pressure
import com.zaldevel.agmnexus.db.model.RingSleepResult
import com.zaldevel.agmnexus.db.model.SingleBloodOxygen
import com.zaldevel.agmnexus.db.model.SingleHeartRate
import com.zaldevel.agmnexus.db.model.SinglePressure
import com.zaldevel.agmnexus.db.model.Sleep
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
import com.zaldevel.agmnexus.net.https.response.PressureLatelyResponse
import com.zaldevel.agmnexus.net.https.response.PressureListResponse
import com.zaldevel.agmnexus.net.https.response.PressureResponse
import com.zaldevel.agmnexus.net.https.response.RingSleepDayResponse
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
import com.zaldevel.agmnexus.repository.callGetUiStateFun
import com.zaldevel.ble.bean.ContinuousBloodOxygenBean
import com.zaldevel.ble.bean.ContinuousHeartRateBean
import com.zaldevel.ble.bean.ContinuousPressureBean
import com.zaldevel.ble.bean.DailyBean
import com.zaldevel.ble.bean.EffectiveStandingBean
import com.zaldevel.ble.bean.OfflineBloodOxygenBean
import com.zaldevel.ble.bean.OfflineHeartRateBean
import com.zaldevel.ble.bean.OfflinePressureDataBean
import com.zaldevel.ble.bean.RingSleepResultBean
import com.zaldevel.ble.bean.SleepBean

/**
 * 日常数据仓库实现类
 */
class DailyRepositoryImpl(private val networkDataSource: TrackingDataService, private val dailyLocalDataSource: HealthDataRepository) : HealthDataApi {

    /**
     * Only the network source is called, so nothing in this class changes the local upload state
     * of these records after they are sent.
     */
    override suspend fun upLoadEffectiveStand(records: List<EffectiveStand>): Flow<UiStateResult> {
        // The call is placed in a lambda handed to callGetUiStateFun rather than made here, so
        // that helper decides when it runs and how its outcome becomes a UiStateResult. Every
        // wrapped method below follows this pattern.
        return callGetUiStateFun { networkDataSource.upLoadEffectiveStand(records) }
    }

    /**
     * The date string is forwarded as given, with no parsing or format check here, so any format
     * rule belongs to the network source.
     */
    override suspend fun getSingleBloodOxygenDataByDay(date: String): Flow<UiStateResult> {
        return callGetUiStateFun { networkDataSource.getSingleBloodOxygenDataByDay(date) }
    }

    /**
     * Device readings arrive as BLE beans and go to the local source, not the network. No
     * conversion to the db model types taken by the upLoad methods happens in this class.
     */
    override suspend fun saveDailyData(data: DailyBean): Flow<UiStateResult> {
        return callGetUiStateFun { dailyLocalDataSource.saveDailyData(data) }
    }

    /**
     * Both bounds are Strings passed in the order startDate, endDate, so a call site that swaps
     * them still compiles.
     */
    override suspend fun getSingleBloodOxygenListByDateRange(startDate: String, endDate: String): Flow<UiStateResult> {
        return callGetUiStateFun { networkDataSource.getSingleBloodOxygenListByDateRange(startDate, endDate) }
    }

    /**
     * Accepts any Response and narrows it for the local source. saveResponse below does the same
     * but narrows to SleepLatelyResponse, so the two must not be interchanged.
     */
    override suspend fun saveResponseData(response: Response<*>) {
        // The cast checks at runtime only that the object is a Response, because the type argument
        // is erased. A Response carrying another payload passes this line, and any mismatch shows
        // up only where the local source reads the payload as SleepNapLatelyResponse.
        @Suppress("UNCHECKED_CAST")
        dailyLocalDataSource.saveResponseData(response as Response<SleepNapLatelyResponse>)
    }

    override suspend fun getEffectiveStandingLatelyData(date: String): Flow<UiStateResult> {
        return callGetUiStateFun { networkDataSource.getEffectiveStandingLatelyData(date) }
    }

    /**
     * Here type is the third argument, while getSinglePressureListByDateRange takes it second.
     * Each method forwards in its own declared order.
     */
    override suspend fun getDailyListByDateRange(startDate: String, endDate: String, type: Int): Flow<UiStateResult> {
        return callGetUiStateFun { networkDataSource.getDailyListByDateRange(startDate, endDate, type) }
    }

    /**
     * Ring sleep results go to a local method of their own, distinct from the one saveSleepData
     * uses for SleepBean.
     */
    override suspend fun saveRingSleepData(data: RingSleepResultBean): Flow<UiStateResult> {
        return callGetUiStateFun { dailyLocalDataSource.saveRingSleepData(data) }
    }

    /**
     * Continuous and single readings of a metric have separate upload methods with distinct record
     * types, such as BloodOxygen against SingleBloodOxygen, so the compiler keeps the two lists
     * apart.
     */
    override suspend fun upLoadSingleBloodOxygen(records: List<SingleBloodOxygen>): Flow<UiStateResult> {
        return callGetUiStateFun { networkDataSource.upLoadSingleBloodOxygen(records) }
    }

    override suspend fun getEffectiveStandDataByDay(date: String): Flow<UiStateResult> {
        return callGetUiStateFun { networkDataSource.getEffectiveStandDataByDay(date) }
    }

    override suspend fun saveSleepData(data: SleepBean): Flow<UiStateResult> {
        return callGetUiStateFun { dailyLocalDataSource.saveSleepData(data) }
    }

    /**
     * This call is not wrapped, so the caller gets no UiStateResult and must handle any exception
     * from the local source itself. The key is forwarded untouched.
     */
    override suspend fun deleteData(key: String) {
        dailyLocalDataSource.deleteData(key)
    }

    override suspend fun getSingleBloodOxygenLatelyData(date: String): Flow<UiStateResult> {
        return callGetUiStateFun { networkDataSource.getSingleBloodOxygenLatelyData(date) }
    }

    override suspend fun upLoadHeartRate(records: List<HeartRate>): Flow<UiStateResult> {
        return callGetUiStateFun { networkDataSource.upLoadHeartRate(records) }
    }

    override suspend fun getHeartRateListByDateRange(startDate: String, endDate: String): Flow<UiStateResult> {
        return callGetUiStateFun { networkDataSource.getHeartRateListByDateRange(startDate, endDate) }
    }

    /**
     * The flag goes straight to the local query and is interpreted there; this class gives it no
     * meaning of its own.
     */
    override suspend fun queryUnUploadEffectiveStand(flag: Boolean): Flow<UiStateResult> {
        return callGetUiStateFun { dailyLocalDataSource.queryUnUploadEffectiveStand(flag) }
    }

    override suspend fun getHeartRateDataByDay(date: String): Flow<UiStateResult> {
        return callGetUiStateFun { networkDataSource.getHeartRateDataByDay(date) }
    }

    override suspend fun getDailyLatelyData(date: String): Flow<UiStateResult> {
        return callGetUiStateFun { networkDataSource.getDailyLatelyData(date) }
    }

    override suspend fun getRingSleepListByDateRange(startDate: String, endDate: String): Flow<UiStateResult> {
        return callGetUiStateFun { networkDataSource.getRingSleepListByDateRange(startDate, endDate) }
    }

    /**
     * In this class a Last read exists only for single pressure and single heart rate; single
     * blood oxygen uses a Lately read instead.
     */
    override suspend fun getSingleLastPressureData(date: String): Flow<UiStateResult> {
        return callGetUiStateFun { networkDataSource.getSingleLastPressureData(date) }
    }

    override suspend fun upLoadSinglePressure(records: List<SinglePressure>): Flow<UiStateResult> {
        return callGetUiStateFun { networkDataSource.upLoadSinglePressure(records) }
    }

    /**
     * The parameter order is startDate, type, endDate. Because type is an Int, placing it in a
     * date slot fails to compile. Swapping the two date Strings does not.
     */
    override suspend fun getSinglePressureListByDateRange(startDate: String, type: Int, endDate: String): Flow<UiStateResult> {
        return callGetUiStateFun { networkDataSource.getSinglePressureListByDateRange(startDate, type, endDate) }
    }

    override suspend fun getHeartRateLatelyData(date: String): Flow<UiStateResult> {
        return callGetUiStateFun { networkDataSource.getHeartRateLatelyData(date) }
    }

    /**
     * Takes an untyped List<*>, so element types are not checked here and the network source
     * receives the list as is. Like the other bulk uploads, it returns Unit and bypasses
     * callGetUiStateFun.
     */
    override suspend fun uploadDailyExerciseBulk(records: List<*>) {
        networkDataSource.uploadDailyExerciseBulk(records)
    }

    override suspend fun getSinglePressureDataByDay(date: String): Flow<UiStateResult> {
        return callGetUiStateFun { networkDataSource.getSinglePressureDataByDay(date) }
    }

    override suspend fun getPressureLatelyData(date: String): Flow<UiStateResult> {
        return callGetUiStateFun { networkDataSource.getPressureLatelyData(date) }
    }

    /**
     * Only the local source is cleared; the network source is not called, and no result is
     * reported back.
     */
    override suspend fun clearAll() {
        dailyLocalDataSource.clearAll()
    }

    /**
     * Uses the same erased cast as saveResponseData but assumes a SleepLatelyResponse payload. The
     * two methods differ only in which local method and payload type they target.
     */
    override suspend fun saveResponse(response: Response<*>) {
        @Suppress("UNCHECKED_CAST")
        dailyLocalDataSource.saveResponse(response as Response<SleepLatelyResponse>)
    }

    override suspend fun getRingSleepDayData(date: String): Flow<UiStateResult> {
        return callGetUiStateFun { networkDataSource.getRingSleepDayData(date) }
    }

    /**
     * This forwards to uploadSleepBulk, which is distinct from uploadDailyExerciseBulk, uploadRingSleepBulk,
     * uploadSleepNapBulk and uploadGoalSettingBulk. The five have the same shape, so a mix-up between them
     * would not be caught by the compiler.
     */
    override suspend fun uploadSleepBulk(records: List<*>) {
        networkDataSource.uploadSleepBulk(records)
    }

    override suspend fun queryUnUploadDailyData(flag: Boolean): Flow<UiStateResult> {
        return callGetUiStateFun { dailyLocalDataSource.queryUnUploadDailyData(flag) }
    }

    /**
     * The bean may be null and is forwarded as null, so any null handling is left to the local
     * source.
     */
    override suspend fun savePressureData(data: ContinuousPressureBean?): Flow<UiStateResult> {
        return callGetUiStateFun { dailyLocalDataSource.savePressureData(data) }
    }

    /**
     * The untyped list is forwarded unchanged, with no wrapper and no returned state, like
     * uploadDailyExerciseBulk.
     */
    override suspend fun uploadSleepNapBulk(records: List<*>) {
        networkDataSource.uploadSleepNapBulk(records)
    }

    override suspend fun getPressureListByDateRange(startDate: String, endDate: String): Flow<UiStateResult> {
        return callGetUiStateFun { networkDataSource.getPressureListByDateRange(startDate, endDate) }
    }

    override suspend fun saveBloodOxygenData(data: ContinuousBloodOxygenBean): Flow<UiStateResult> {
        return callGetUiStateFun { dailyLocalDataSource.saveBloodOxygenData(data) }
    }

    /**
     * Offline heart-rate beans go to the Single save path. Continuous beans use saveHeartRateData,
     * so the bean type picks the local method.
     */
    override suspend fun saveSingleHeartRateData(data: OfflineHeartRateBean): Flow<UiStateResult> {
        return callGetUiStateFun { dailyLocalDataSource.saveSingleHeartRateData(data) }
    }

    override suspend fun getBloodOxygenListByDateRange(startDate: String, endDate: String): Flow<UiStateResult> {
        return callGetUiStateFun { networkDataSource.getBloodOxygenListByDateRange(startDate, endDate) }
    }

    override suspend fun queryUnUploadPressure(flag: Boolean): Flow<UiStateResult> {
        return callGetUiStateFun { dailyLocalDataSource.queryUnUploadPressure(flag) }
    }

    override suspend fun uploadRingSleepBulk(records: List<*>) {
        networkDataSource.uploadRingSleepBulk(records)
    }

    override suspend fun queryUnUploadBloodOxygen(flag: Boolean): Flow<UiStateResult> {
        return callGetUiStateFun { dailyLocalDataSource.queryUnUploadBloodOxygen(flag) }
    }

    override suspend fun getPressureDataByDay(date: String): Flow<UiStateResult> {
        return callGetUiStateFun { networkDataSource.getPressureDataByDay(date) }
    }

    override suspend fun queryUnUploadSinglePressure(flag: Boolean): Flow<UiStateResult> {
        return callGetUiStateFun { dailyLocalDataSource.queryUnUploadSinglePressure(flag) }
    }

    override suspend fun getSleepListByDateRange(startDate: String, endDate: String): Flow<UiStateResult> {
        return callGetUiStateFun { networkDataSource.getSleepListByDateRange(startDate, endDate) }
    }

    /**
     * Like savePressureData, a null bean passes straight through to the local source.
     */
    override suspend fun saveSinglePressureData(data: OfflinePressureDataBean?): Flow<UiStateResult> {
        return callGetUiStateFun { dailyLocalDataSource.saveSinglePressureData(data) }
    }

    override suspend fun getSleepDayData(date: String): Flow<UiStateResult> {
        return callGetUiStateFun { networkDataSource.getSleepDayData(date) }
    }

    override suspend fun getBloodOxygenDataByDay(date: String): Flow<UiStateResult> {
        return callGetUiStateFun { networkDataSource.getBloodOxygenDataByDay(date) }
    }

    override suspend fun getSleepLatelyData(date: String): Flow<UiStateResult> {
        return callGetUiStateFun { networkDataSource.getSleepLatelyData(date) }
    }

    /**
     * The name carries no metric. It forwards to the network method of the same name, which alone
     * decides what data comes back.
     */
    override suspend fun getDataByDay(date: String): Flow<UiStateResult> {
        return callGetUiStateFun { networkDataSource.getDataByDay(date) }
    }

    override suspend fun getSingleLastHeartRateData(date: String): Flow<UiStateResult> {
        return callGetUiStateFun { networkDataSource.getSingleLastHeartRateData(date) }
    }

    override suspend fun saveSingleBloodOxygenData(data: OfflineBloodOxygenBean): Flow<UiStateResult> {
        return callGetUiStateFun { dailyLocalDataSource.saveSingleBloodOxygenData(data) }
    }

    override suspend fun getSingleHeartRateDataByDay(date: String): Flow<UiStateResult> {
        return callGetUiStateFun { networkDataSource.getSingleHeartRateDataByDay(date) }
    }

    override suspend fun queryUnUploadSingleHeartRate(flag: Boolean): Flow<UiStateResult> {
        return callGetUiStateFun { dailyLocalDataSource.queryUnUploadSingleHeartRate(flag) }
    }

    override suspend fun saveEffectiveStandData(data: EffectiveStandingBean): Flow<UiStateResult> {
        return callGetUiStateFun { dailyLocalDataSource.saveEffectiveStandData(data) }
    }

    /**
     * Goal settings travel the same Unit-returning bulk path as the health records, with no
     * UiStateResult for the caller.
     */
    override suspend fun uploadGoalSettingBulk(records: List<*>) {
        networkDataSource.uploadGoalSettingBulk(records)
    }

    /**
     * Continuous heart-rate beans go here, separate from saveSingleHeartRateData for offline
     * beans.
     */
    override suspend fun saveHeartRateData(data: ContinuousHeartRateBean): Flow<UiStateResult> {
        return callGetUiStateFun { dailyLocalDataSource.saveHeartRateData(data) }
    }

    override suspend fun getEffectiveStandListByDateRange(startDate: String, endDate: String): Flow<UiStateResult> {
        return callGetUiStateFun { networkDataSource.getEffectiveStandListByDateRange(startDate, endDate) }
    }

    override suspend fun getBloodOxygenLatelyData(date: String): Flow<UiStateResult> {
        return callGetUiStateFun { networkDataSource.getBloodOxygenLatelyData(date) }
    }

    override suspend fun queryUnUploadRingSleepData(flag: Boolean): Flow<UiStateResult> {
        return callGetUiStateFun { dailyLocalDataSource.queryUnUploadRingSleepData(flag) }
    }

    override suspend fun getSleepNapLatelyData(date: String): Flow<UiStateResult> {
        return callGetUiStateFun { networkDataSource.getSleepNapLatelyData(date) }
    }

    override suspend fun queryUnUploadHeartRate(flag: Boolean): Flow<UiStateResult> {
        return callGetUiStateFun { dailyLocalDataSource.queryUnUploadHeartRate(flag) }
    }

    override suspend fun upLoadSingleHeartRate(records: List<SingleHeartRate>): Flow<UiStateResult> {
        return callGetUiStateFun { networkDataSource.upLoadSingleHeartRate(records) }
    }

    override suspend fun upLoadBloodOxygen(records: List<BloodOxygen>): Flow<UiStateResult> {
        return callGetUiStateFun { networkDataSource.upLoadBloodOxygen(records) }
    }

    override suspend fun queryUnUploadSingleBloodOxygen(flag: Boolean): Flow<UiStateResult> {
        return callGetUiStateFun { dailyLocalDataSource.queryUnUploadSingleBloodOxygen(flag) }
    }

    override suspend fun queryUnUploadSleepData(flag: Boolean): Flow<UiStateResult> {
        return callGetUiStateFun { dailyLocalDataSource.queryUnUploadSleepData(flag) }
    }

    override suspend fun upLoadPressure(records: List<Pressure>): Flow<UiStateResult> {
        return callGetUiStateFun { networkDataSource.upLoadPressure(records) }
    }

    /**
     * The url goes only to local storage and is neither fetched nor checked here.
     */
    override suspend fun saveDeviceIcon(url: String) {
        dailyLocalDataSource.saveDeviceIcon(url)
    }

    /**
     * Returns Unit, so unlike the other queryUnUpload methods the caller gets no Flow and no query
     * result through this method.
     */
    override suspend fun queryUnUploadSportRecord() {
        dailyLocalDataSource.queryUnUploadSportRecord()
    }

    /**
     * Unlike the bulk uploads, this takes a typed List<SportModleInfo>. It is still forwarded
     * directly, without the UiStateResult wrapper.
     */
    override suspend fun uploadWorkouts(list: List<SportModleInfo>) {
        networkDataSource.uploadWorkouts(list)
    }
}
