/*
 * Declares the suspend reads and writes of the local health store. Save methods turn one watch
 * bean or one server Response into stored data, returning a single model that may be null, a list,
 * or nothing. Most queryUnUpload methods take a sync_switch flag and return lists of the same
 * model types. Every member suspends, so it must be called from a coroutine, and the interface
 * fixes no order of calls.
 */
package app.repository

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
import com.zaldevel.agmnexus.net.https.response.SleepLatelyResponse
import com.zaldevel.agmnexus.net.https.response.SleepNapLatelyResponse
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
 * The local health data source (DailyLocalDataSourceImpl): saves what the watch syncs and the
 * server's latest sleep, and reads the rows not yet uploaded (uploading them when asked).
 */
interface HealthDataRepository {
    /**
     * Takes the whole Response wrapper, not its data, and returns nothing.
     */
    suspend fun saveResponseData(response: Response<SleepNapLatelyResponse>)

    suspend fun saveResponse(response: Response<SleepLatelyResponse>)

    /**
     * Nullable result: callers must handle null.
     */
    suspend fun saveDailyData(dailyBean: DailyBean): Daily?

    suspend fun saveRingSleepData(ringSleepResultBean: RingSleepResultBean): RingSleepResult?

    suspend fun saveSleepData(sleepBean: SleepBean): Sleep?

    suspend fun queryUnUploadSportRecord()

    /**
     * Every list-returning queryUnUpload method takes this same Boolean flag.
     */
    suspend fun queryUnUploadDailyData(sync_switch: Boolean): List<Daily>

    /**
     * Both the bean and the returned list may be null, unlike saveSingleHeartRateData, whose
     * parameter and list are non-null.
     */
    suspend fun saveSinglePressureData(offlinePressureBean: OfflinePressureDataBean?): List<SinglePressure>?

    suspend fun savePressureData(continuousPressureBean: ContinuousPressureBean?): Pressure?

    suspend fun saveDeviceIcon(address: String)

    /**
     * Returns RingSleepResult rows, the type saveRingSleepData returns.
     */
    suspend fun queryUnUploadRingSleepData(sync_switch: Boolean): List<RingSleepResult>

    suspend fun saveSingleHeartRateData(offlineHeartRateBean: OfflineHeartRateBean): List<SingleHeartRate>

    suspend fun queryUnUploadHeartRate(sync_switch: Boolean): List<HeartRate>

    suspend fun queryUnUploadEffectiveStand(sync_switch: Boolean): List<EffectiveStand>

    /**
     * Non-null bean in, nullable row out.
     */
    suspend fun saveEffectiveStandData(effectiveStandingBean: EffectiveStandingBean): EffectiveStand?

    suspend fun saveHeartRateData(heartRateBean: ContinuousHeartRateBean): HeartRate?

    suspend fun queryUnUploadSingleBloodOxygen(sync_switch: Boolean): List<SingleBloodOxygen>

    suspend fun queryUnUploadSingleHeartRate(sync_switch: Boolean): List<SingleHeartRate>

    suspend fun queryUnUploadSinglePressure(sync_switch: Boolean): List<SinglePressure>

    suspend fun queryUnUploadBloodOxygen(sync_switch: Boolean): List<BloodOxygen>

    suspend fun queryUnUploadPressure(sync_switch: Boolean): List<Pressure>

    /**
     * Returns Sleep rows, the type saveSleepData produces.
     */
    suspend fun queryUnUploadSleepData(sync_switch: Boolean): List<Sleep>

    suspend fun saveBloodOxygenData(oxygenBean: ContinuousBloodOxygenBean): BloodOxygen?

    suspend fun saveSingleBloodOxygenData(offlineBloodOxygenBean: OfflineBloodOxygenBean): List<SingleBloodOxygen>?

    suspend fun deleteData(key: String)

    /**
     * Takes no key, unlike deleteData, and returns nothing.
     */
    suspend fun clearAll()
}
