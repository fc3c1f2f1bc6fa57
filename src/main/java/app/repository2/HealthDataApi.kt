/*
 * Declares the health-data contract as families of methods for each metric. Save methods take a
 * bean from the watch, upLoad methods take a list of stored records, and queryUnUpload methods
 * mostly take a Boolean flag. Get methods take one date string, or a start and an end date. Every
 * member suspends and most return a Flow of UiStateResult, so results reach the caller as emitted
 * states. The bulk uploads, delete, clear, response saving, device icon, sport backlog and workout
 * members return nothing.
 */
package app.repository2

import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.db.model.BloodOxygen
import com.zaldevel.agmnexus.db.model.EffectiveStand
import com.zaldevel.agmnexus.db.model.HeartRate
import com.zaldevel.agmnexus.db.model.Pressure
import com.zaldevel.agmnexus.db.model.SingleBloodOxygen
import com.zaldevel.agmnexus.db.model.SingleHeartRate
import com.zaldevel.agmnexus.db.model.SinglePressure
import com.zaldevel.agmnexus.db.model.sport.SportModleInfo
import com.zaldevel.agmnexus.net.https.Response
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
import kotlinx.coroutines.flow.Flow

/**
 * The health data repository (DailyRepositoryImpl): saving what the watch syncs, uploading the
 * backlog, and the server's day, latest and range queries, as flows of UiStateResult.
 */
interface HealthDataApi {
    /**
     * Takes stored EffectiveStand records, unlike saveEffectiveStandData, which takes the watch's
     * EffectiveStandingBean. The other upLoad and save pairs split the same way.
     */
    suspend fun upLoadEffectiveStand(records: List<EffectiveStand>): Flow<UiStateResult>

    suspend fun getSingleBloodOxygenDataByDay(date: String): Flow<UiStateResult>

    /**
     * The DailyBean is non-null here. Among the save methods, only savePressureData and
     * saveSinglePressureData accept a null bean, so only those two must cope with a missing
     * payload.
     */
    suspend fun saveDailyData(data: DailyBean): Flow<UiStateResult>

    suspend fun getSingleBloodOxygenListByDateRange(startDate: String, endDate: String): Flow<UiStateResult>

    /**
     * Takes a Response of any body type. saveResponse has the same signature, so call sites tell
     * the two apart only by name.
     */
    suspend fun saveResponseData(response: Response<*>)

    /**
     * Lately and ByDay methods take one date and ListByDateRange methods take a start and an end
     * date. All of them are plain strings, so the types do not fix the date format.
     */
    suspend fun getEffectiveStandingLatelyData(date: String): Flow<UiStateResult>

    /**
     * Here the type Int comes last, after both dates.
     */
    suspend fun getDailyListByDateRange(startDate: String, endDate: String, type: Int): Flow<UiStateResult>

    suspend fun saveRingSleepData(data: RingSleepResultBean): Flow<UiStateResult>

    suspend fun upLoadSingleBloodOxygen(records: List<SingleBloodOxygen>): Flow<UiStateResult>

    suspend fun getEffectiveStandDataByDay(date: String): Flow<UiStateResult>

    suspend fun saveSleepData(data: SleepBean): Flow<UiStateResult>

    /**
     * Removes by a string key and returns nothing, so the caller gets no result confirming the
     * removal.
     */
    suspend fun deleteData(key: String)

    suspend fun getSingleBloodOxygenLatelyData(date: String): Flow<UiStateResult>

    suspend fun upLoadHeartRate(records: List<HeartRate>): Flow<UiStateResult>

    suspend fun getHeartRateListByDateRange(startDate: String, endDate: String): Flow<UiStateResult>

    suspend fun queryUnUploadEffectiveStand(flag: Boolean): Flow<UiStateResult>

    suspend fun getHeartRateDataByDay(date: String): Flow<UiStateResult>

    suspend fun getDailyLatelyData(date: String): Flow<UiStateResult>

    suspend fun getRingSleepListByDateRange(startDate: String, endDate: String): Flow<UiStateResult>

    suspend fun getSingleLastPressureData(date: String): Flow<UiStateResult>

    suspend fun upLoadSinglePressure(records: List<SinglePressure>): Flow<UiStateResult>

    /**
     * Unlike getDailyListByDateRange, type sits between startDate and endDate. Copying that call's
     * argument order here would not compile, because a String would land in the Int slot.
     */
    suspend fun getSinglePressureListByDateRange(startDate: String, type: Int, endDate: String): Flow<UiStateResult>

    suspend fun getHeartRateLatelyData(date: String): Flow<UiStateResult>

    /**
     * Takes an untyped list and returns nothing, so the element type is not checked at compile
     * time. The other bulk uploads share this shape.
     */
    suspend fun uploadDailyExerciseBulk(records: List<*>)

    suspend fun getSinglePressureDataByDay(date: String): Flow<UiStateResult>

    suspend fun getPressureLatelyData(date: String): Flow<UiStateResult>

    suspend fun clearAll()

    suspend fun saveResponse(response: Response<*>)

    suspend fun getRingSleepDayData(date: String): Flow<UiStateResult>

    suspend fun uploadSleepBulk(records: List<*>)

    suspend fun queryUnUploadDailyData(flag: Boolean): Flow<UiStateResult>

    suspend fun savePressureData(data: ContinuousPressureBean?): Flow<UiStateResult>

    suspend fun uploadSleepNapBulk(records: List<*>)

    suspend fun getPressureListByDateRange(startDate: String, endDate: String): Flow<UiStateResult>

    suspend fun saveBloodOxygenData(data: ContinuousBloodOxygenBean): Flow<UiStateResult>

    suspend fun saveSingleHeartRateData(data: OfflineHeartRateBean): Flow<UiStateResult>

    suspend fun getBloodOxygenListByDateRange(startDate: String, endDate: String): Flow<UiStateResult>

    suspend fun queryUnUploadPressure(flag: Boolean): Flow<UiStateResult>

    suspend fun uploadRingSleepBulk(records: List<*>)

    suspend fun queryUnUploadBloodOxygen(flag: Boolean): Flow<UiStateResult>

    suspend fun getPressureDataByDay(date: String): Flow<UiStateResult>

    suspend fun queryUnUploadSinglePressure(flag: Boolean): Flow<UiStateResult>

    suspend fun getSleepListByDateRange(startDate: String, endDate: String): Flow<UiStateResult>

    suspend fun saveSinglePressureData(data: OfflinePressureDataBean?): Flow<UiStateResult>

    suspend fun getSleepDayData(date: String): Flow<UiStateResult>

    suspend fun getBloodOxygenDataByDay(date: String): Flow<UiStateResult>

    suspend fun getSleepLatelyData(date: String): Flow<UiStateResult>

    /**
     * Takes only a date and names no metric, unlike the per-metric ByDay methods.
     */
    suspend fun getDataByDay(date: String): Flow<UiStateResult>

    suspend fun getSingleLastHeartRateData(date: String): Flow<UiStateResult>

    suspend fun saveSingleBloodOxygenData(data: OfflineBloodOxygenBean): Flow<UiStateResult>

    suspend fun getSingleHeartRateDataByDay(date: String): Flow<UiStateResult>

    suspend fun queryUnUploadSingleHeartRate(flag: Boolean): Flow<UiStateResult>

    suspend fun saveEffectiveStandData(data: EffectiveStandingBean): Flow<UiStateResult>

    suspend fun uploadGoalSettingBulk(records: List<*>)

    suspend fun saveHeartRateData(data: ContinuousHeartRateBean): Flow<UiStateResult>

    suspend fun getEffectiveStandListByDateRange(startDate: String, endDate: String): Flow<UiStateResult>

    suspend fun getBloodOxygenLatelyData(date: String): Flow<UiStateResult>

    suspend fun queryUnUploadRingSleepData(flag: Boolean): Flow<UiStateResult>

    suspend fun getSleepNapLatelyData(date: String): Flow<UiStateResult>

    suspend fun queryUnUploadHeartRate(flag: Boolean): Flow<UiStateResult>

    suspend fun upLoadSingleHeartRate(records: List<SingleHeartRate>): Flow<UiStateResult>

    suspend fun upLoadBloodOxygen(records: List<BloodOxygen>): Flow<UiStateResult>

    suspend fun queryUnUploadSingleBloodOxygen(flag: Boolean): Flow<UiStateResult>

    suspend fun queryUnUploadSleepData(flag: Boolean): Flow<UiStateResult>

    suspend fun upLoadPressure(records: List<Pressure>): Flow<UiStateResult>

    suspend fun saveDeviceIcon(url: String)

    /**
     * Unlike the other queryUnUpload methods, this one takes no flag and returns nothing, so no
     * outcome comes back to the caller.
     */
    suspend fun queryUnUploadSportRecord()

    /**
     * Takes a non-null list, whereas SportApi.uploadWorkouts accepts a nullable one.
     */
    suspend fun uploadWorkouts(list: List<SportModleInfo>)
}
