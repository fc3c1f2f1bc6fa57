/*
 * Moves health records between a repository and the screens. Save methods take beans from the ble
 * package and start collecting the repository's result flow into a collector object built with
 * this model. Query methods do the same for one day, a date range or the latest values. Results
 * are kept in private MutableLiveData holders, which internal accessors and companion helpers hand
 * out for writing. upLoadFitnessData and refreshHealthyFromOnline are debounced batch entry
 * points: the first awaits each queryUnUpload call in turn, each under its own request timeout,
 * while the second runs the latest-value queries in parallel under one 30 s limit and then posts
 * to RefreshHealthyMainData. The request and result wrappers at the end put each fetch beside a
 * MediatorLiveData that passes on only Response values from a holder.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.MediatorLiveData
import com.zaldevel.agmnexus.net.https.response.SingleHeartRateResponse
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.zaldevel.agmnexus.base.BaseViewModel
import com.zaldevel.agmnexus.db.model.BloodOxygen
import com.zaldevel.agmnexus.db.model.Daily
import com.zaldevel.agmnexus.db.model.EffectiveStand
import com.zaldevel.agmnexus.db.model.HeartRate
import com.zaldevel.agmnexus.db.model.Pressure
import com.zaldevel.agmnexus.db.model.SingleBloodOxygen
import com.zaldevel.agmnexus.db.model.SingleHeartRate
import com.zaldevel.agmnexus.db.model.SinglePressure
import com.zaldevel.agmnexus.db.model.Sleep
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.SleepLatelyResponse
import com.zaldevel.agmnexus.net.https.response.SleepNapLatelyResponse
import com.zaldevel.agmnexus.ui.livedata.RefreshHealthyMainData
import com.zaldevel.agmnexus.utils.DateUtils
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.ble.bean.ContinuousBloodOxygenBean
import com.zaldevel.ble.bean.ContinuousHeartRateBean
import com.zaldevel.ble.bean.ContinuousPressureBean
import com.zaldevel.ble.bean.DailyBean
import com.zaldevel.ble.bean.EffectiveStandingBean
import com.zaldevel.ble.bean.OfflineBloodOxygenBean
import com.zaldevel.ble.bean.OfflineHeartRateBean
import com.zaldevel.ble.bean.OfflinePressureDataBean
import com.zaldevel.ble.bean.SleepBean
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import app.repository2.HealthDataApi

/**
 * The repository is the only data source, and every collector below is built from it or from this
 * model. Launched work runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
class DailyModel(private val repository: HealthDataApi) : BaseViewModel() {
    private val tag = DailyModel::class.java.simpleName
    /**
     * Each stream is a private MutableLiveData with a read-only LiveData view. Values are typed
     * Any, so readers must check the runtime type; responseOf below unwraps UiStateResult.Success
     * or a bare Response and skips anything else.
     */
    private val _dailyData = MutableLiveData<Any>()
    private val dailyData: LiveData<Any> = _dailyData
    private val _heartRateData = MutableLiveData<Any>()
    private val heartRateData: LiveData<Any> = _heartRateData
    private val _heartRateLately = MutableLiveData<Any>()
    private val heartRateLately: LiveData<Any> = _heartRateLately
    private val _pressureData = MutableLiveData<Any>()
    private val pressureData: LiveData<Any> = _pressureData
    private val _pressureLately = MutableLiveData<Any>()
    private val pressureLately: LiveData<Any> = _pressureLately
    private val _bloodOxygenData = MutableLiveData<Any>()
    private val bloodOxygenData: LiveData<Any> = _bloodOxygenData
    private val _bloodOxygenLately = MutableLiveData<Any>()
    private val bloodOxygenLately: LiveData<Any> = _bloodOxygenLately
    private val _sleepData = MutableLiveData<Any>()
    private val sleepData: LiveData<Any> = _sleepData
    private val _sleepLately = MutableLiveData<Any>()
    private val sleepLately: LiveData<Any> = _sleepLately
    private val _sleepNapData = MutableLiveData<Any>()
    private val sleepNapData: LiveData<Any> = _sleepNapData
    private val _sleepNapLately = MutableLiveData<Any>()
    private val sleepNapLately: LiveData<Any?> = MutableLiveData<Any?>("")
    private val _effectiveStand = MutableLiveData<Any>()
    private val effectiveStand: LiveData<Any> = _effectiveStand
    private val _effectiveStandLately = MutableLiveData<Any>()
    private val effectiveStandLately: LiveData<Any> = _effectiveStandLately
    private val _singleBloodOxygenData = MutableLiveData<Any>()
    private val singleBloodOxygenData: LiveData<Any> = _singleBloodOxygenData
    private val _singleBloodOxygenLately = MutableLiveData<Any>()
    private val singleBloodOxygenLately: LiveData<Any> = _singleBloodOxygenLately
    private val _singleHeartRateData = MutableLiveData<Any>()
    private val singleHeartRateData: LiveData<Any> = _singleHeartRateData
    private val _singleHeartRateLately = MutableLiveData<Any>()
    private val singleHeartRateLately: LiveData<Any> = _singleHeartRateLately
    private val _singlePressureData = MutableLiveData<Any>()
    private val singlePressureData: LiveData<Any> = _singlePressureData
    /**
     * A holder created with an initial value delivers that value to each new observer at once.
     * responseOf skips it because it is not a Response.
     */
    private val _singlePressureLately = MutableLiveData<Any?>("")
    private val singlePressureLately: LiveData<Any?> = _singlePressureLately
    private val _deviceIcon = MutableLiveData<Any>()
    private val deviceIcon: LiveData<Any> = _deviceIcon
    private val _sportRecord = MutableLiveData<Any>()
    private val sportRecord: LiveData<Any> = _sportRecord
    private val _refreshHealthy = MutableLiveData<Any>()
    private val refreshHealthy: LiveData<Any> = _refreshHealthy
    private val _deviceName = MutableLiveData<Any?>("")
    private val deviceName: LiveData<Any?> = _deviceName

    private val _sleepDay = MutableLiveData<Any>()
    private val sleepDay: LiveData<Any> = _sleepDay
    private val _sleepList = MutableLiveData<Any>()
    private val sleepList: LiveData<Any> = _sleepList
    private val _sleepNapList = MutableLiveData<Any>()
    private val sleepNapList: LiveData<Any> = _sleepNapList

    private val _bloodOxygenDay = MutableLiveData<Any>()
    private val bloodOxygenDay: LiveData<Any> = _bloodOxygenDay

    private val _heartRateDay = MutableLiveData<Any>()
    private val heartRateDay: LiveData<Any> = _heartRateDay
    private val _pressureDay = MutableLiveData<Any>()
    private val pressureDay: LiveData<Any> = _pressureDay
    /**
     * This holder has no read-only view. getEffectiveStandingLatestMutable hands it out as
     * mutable, and getEffectiveStandingLatelyData posts every result it collects into it.
     */
    private val _effectiveStandingLatest = MutableLiveData<Any>()
    private val _sleepNapDay = MutableLiveData<Any?>("")
    private val sleepNapDay: LiveData<Any?> = _sleepNapDay
    private val _sportData = MutableLiveData<Any>()
    private val sportData: LiveData<Any> = _sportData
    private val _sleepNapLatest = MutableLiveData<Any>()
    private val sleepNapLatest: LiveData<Any> = _sleepNapLatest

    private val _singleLastHeartRate = MutableLiveData<Any>()
    private val singleLastHeartRate: LiveData<Any> = _singleLastHeartRate
    private val _singleLastPressure = MutableLiveData<Any?>("")
    private val singleLastPressure: LiveData<Any?> = _singleLastPressure
    private val _dailyList = MutableLiveData<Any>()
    private val dailyList: LiveData<Any> = _dailyList

    private val _ringSleep = MutableLiveData<Any>()
    private val ringSleep: LiveData<Any> = _ringSleep

    /**
     * These are wall-clock stamps in milliseconds of the last accepted upload and the last
     * accepted refresh. The starting value of 0 lets the first call of each through the debounce.
     */
    private var lastUploadTime = 0L
    private var lastRefreshTime = 0L

    public fun getPressureDay(): LiveData<Any> {
        return pressureDay
    }

    /**
     * Returns at once. The launched coroutine collects the repository's save flow and hands each
     * emitted state to a new SaveSleepCollector bound to this model. The other save and
     * launch-based query methods follow the same pattern with their own collector types.
     */
    public fun saveSleepData(data: SleepBean) {
        viewModelScope.launch {
            repository.saveSleepData(data).collect(SaveSleepCollector(this@DailyModel))
        }
    }

    public fun getSleepData(): LiveData<Any> {
        return sleepData
    }

    public fun upLoadFitnessData() {
        // Debounce example: a call at 10000 ms stores the stamp, a call at 12000 returns early
        // (2000 < 3000), and a call at 13000 proceeds. Because abs is used, a clock that jumps
        // back by less than 3 s also blocks the call.
        val now = System.currentTimeMillis()
        // 防抖：连续快速调用时只触发一次实际上传
        if (abs(now - lastUploadTime) < 3000) return
        lastUploadTime = now

        viewModelScope.launch {
            try {
                LogManager.error(tag, "start upLoadFitnessData")
                // The queries run one after another in this order, and each suspends until its own
                // request timeout at most. The returned lists are not used here; only the
                // repository calls they make matter.
                queryUnUploadDailyData(true)
                queryUnUploadSleepData(true)
                queryUnUploadHeartRate(true)
                queryUnUploadSingleHeartRate(true)
                queryUnUploadBloodOxygen(true)
                queryUnUploadSingleBloodOxygen(true)
                queryUnUploadEffectiveStand(true)
                queryUnUploadPressure(true)
                queryUnUploadSinglePressure(true)
                queryUnUploadRingSleepData(true)
            } catch (e: Exception) {
                e.printStackTrace()
                LogManager.error(tag, "upLoadFitnessData:$e")
            }
        }
    }

    public fun getSleepDay(): LiveData<Any> {
        return sleepDay
    }

    public fun getSleepList(): LiveData<Any> {
        return sleepList
    }

    public fun getSingleHeartRateData(): LiveData<Any> {
        return singleHeartRateData
    }

    public fun getSingleHeartRateLately(): LiveData<Any> {
        return singleHeartRateLately
    }

    public fun getSportData(): LiveData<Any> {
        return sportData
    }

    public fun getSleepNapLatest(): LiveData<Any> {
        return sleepNapLatest
    }

    public fun getPressureLately(): LiveData<Any> {
        return pressureLately
    }

    public fun getBloodOxygen(): LiveData<Any> {
        return bloodOxygenData
    }

    /**
     * Fire-and-forget: the caller gets nothing back, and any outcome reaches the screens only
     * through what HeartRateDataByDayCollector does with the model.
     */
    fun getHeartRateDataByDay(date: String) {
        viewModelScope.launch {
            repository.getHeartRateDataByDay(date).collect(HeartRateDataByDayCollector(this@DailyModel))
        }
    }

    suspend fun getHeartRateLatelyData(date: String) {
        // The latest reading of the day goes into the real-time bean the health tab shows.
        repository.getHeartRateLatelyData(date).collect(HeartRateLatelyDataCollector(date))
    }

    fun getHeartRateListByDateRange(beginDate: String, endDate: String) {
        viewModelScope.launch {
            repository.getHeartRateListByDateRange(beginDate, endDate).collect(HeartRateListByDateRangeCollector(this@DailyModel))
        }
    }

    fun getPressureDataByDay(date: String) {
        viewModelScope.launch {
            repository.getPressureDataByDay(date).collect(PressureDataByDayCollector(this@DailyModel))
        }
    }

    /**
     * Unlike the launch-based getters, this suspends until the repository flow completes.
     * refreshHealthyFromOnline relies on that to know when every latest-value query has finished.
     */
    suspend fun getPressureLatelyData(date: String) {
        repository.getPressureLatelyData(date).collect(PressureLatelyResultCollector(date))
    }

    fun getPressureListByDateRange(beginDate: String, endDate: String) {
        viewModelScope.launch {
            repository.getPressureListByDateRange(beginDate, endDate).collect(PressureListResultCollector(this@DailyModel))
        }
    }

    fun getRingSleepDayData(date: String) {
        viewModelScope.launch {
            repository.getRingSleepDayData(date).collect(RingSleepDayResultCollector(this@DailyModel))
        }
    }

    fun getEffectiveStandingLatestMutable(): MutableLiveData<Any> {
        return _effectiveStandingLatest
    }

    fun getSingleBloodOxygenDataByDay(date: String) {
        viewModelScope.launch {
            repository.getSingleBloodOxygenDataByDay(date).collect(SingleBloodOxygenDayResultCollector(this@DailyModel))
        }
    }

    /**
     * This also suspends until its flow completes, which is why refreshHealthyFromOnline can await
     * it inside async.
     */
    suspend fun getSingleBloodOxygenLatelyData(date: String) {
        repository.getSingleBloodOxygenLatelyData(date).collect(SingleBloodOxygenLatelyResultCollector(date))
    }

    fun getSingleBloodOxygenListByDateRange(beginDate: String, endDate: String) {
        viewModelScope.launch {
            repository.getSingleBloodOxygenListByDateRange(beginDate, endDate).collect(SingleBloodOxygenListResultCollector(this@DailyModel))
        }
    }

    fun getSingleHeartRateDataByDay(date: String) {
        viewModelScope.launch {
            repository.getSingleHeartRateDataByDay(date).collect(SingleHeartRateDayResultCollector(this@DailyModel))
        }
    }

    /**
     * This launches, unlike getSingleLastPressureData, which suspends. A caller cannot await it.
     */
    fun getSingleLastHeartRateData(date: String) {
        viewModelScope.launch {
            repository.getSingleLastHeartRateData(date).collect(SingleLastHeartRateResultCollector(this@DailyModel))
        }
    }

    suspend fun getSingleLastPressureData(date: String) {
        repository.getSingleLastPressureData(date).collect(SingleLastPressureResultCollector(date))
    }

    fun getSinglePressureDataByDay(date: String) {
        viewModelScope.launch {
            repository.getSinglePressureDataByDay(date).collect(SinglePressureDayResultCollector(this@DailyModel))
        }
    }

    fun getSinglePressureListByDateRange(
        beginDate: String, type: Int, endDate: String
    ) {
        viewModelScope.launch {
            repository.getSinglePressureListByDateRange(beginDate, type, endDate).collect(SinglePressureListResultCollector(this@DailyModel))
        }
    }

    fun getSleepDayData(date: String) {
        viewModelScope.launch {
            repository.getSleepDayData(date).collect(SleepDayResultCollector(this@DailyModel))
        }
    }

    /**
     * The collector receives this model as well as the date, so it can act on the model, for
     * example through saveServerSleepData.
     */
    suspend fun getSleepLatelyData(date: String) {
        repository.getSleepLatelyData(date).collect(SleepLatelyCollector(date, this))
    }

    fun getSleepListByDateRange(beginDate: String, endDate: String) {
        viewModelScope.launch {
            repository.getSleepListByDateRange(beginDate, endDate).collect(SleepListByDateRangeCollector(this@DailyModel))
        }
    }

    suspend fun getSleepNapLatelyData(date: String) {
        repository.getSleepNapLatelyData(date).collect(SleepNapLatelyCollector(this))
    }

    /**
     * Bridges the repository flow into a plain return value. The caller suspends on a
     * continuation, a child coroutine collects the first success list and resumes it, and
     * withTimeout limits the wait to getRequestTimeout().
     */
    suspend fun queryUnUploadBloodOxygen(boolean: Boolean): List<BloodOxygen> {
        return withTimeout(getRequestTimeout()) {
            suspendCancellableCoroutine { cont ->
                viewModelScope.launch {
                    // The child belongs to viewModelScope, not to the caller's scope. A timeout
                    // therefore ends the wait but not the query, and a late resume of the
                    // cancelled continuation is ignored. If the flow throws, the exception stays
                    // in that child and the caller is released only by the timeout.
                    cont.resume(repository.queryUnUploadBloodOxygen(boolean).successList())
                }
            }
        }
    }

    /**
     * Same timeout-bounded bridge as queryUnUploadBloodOxygen, returning Daily rows, or an empty
     * list when no success is emitted.
     */
    suspend fun queryUnUploadDailyData(boolean: Boolean): List<Daily> {
        return withTimeout(getRequestTimeout()) {
            suspendCancellableCoroutine { cont ->
                viewModelScope.launch {
                    cont.resume(repository.queryUnUploadDailyData(boolean).successList())
                }
            }
        }
    }

    /**
     * Same bridge, returning EffectiveStand rows.
     */
    suspend fun queryUnUploadEffectiveStand(boolean: Boolean): List<EffectiveStand> {
        return withTimeout(getRequestTimeout()) {
            suspendCancellableCoroutine { cont ->
                viewModelScope.launch {
                    cont.resume(repository.queryUnUploadEffectiveStand(boolean).successList())
                }
            }
        }
    }

    fun getBloodOxygenDataByDay(date: String) {
        viewModelScope.launch {
            repository.getBloodOxygenDataByDay(date).collect(BloodOxygenDataByDayCollector(this@DailyModel))
        }
    }

    /**
     * Same bridge, returning HeartRate rows.
     */
    suspend fun queryUnUploadHeartRate(boolean: Boolean): List<HeartRate> {
        return withTimeout(getRequestTimeout()) {
            suspendCancellableCoroutine { cont ->
                viewModelScope.launch {
                    cont.resume(repository.queryUnUploadHeartRate(boolean).successList())
                }
            }
        }
    }

    suspend fun getBloodOxygenLatelyData(date: String) {
        repository.getBloodOxygenLatelyData(date).collect(BloodOxygenLatelyDataCollector(date))
    }

    /**
     * Same bridge, returning Pressure rows.
     */
    suspend fun queryUnUploadPressure(boolean: Boolean): List<Pressure> {
        return withTimeout(getRequestTimeout()) {
            suspendCancellableCoroutine { cont ->
                viewModelScope.launch {
                    cont.resume(repository.queryUnUploadPressure(boolean).successList())
                }
            }
        }
    }

    public fun getBloodOxygenListByDateRange(beginDate: String, endDate: String) {
        viewModelScope.launch {
            repository.getBloodOxygenListByDateRange(beginDate, endDate).collect(BloodOxygenListByDateRangeCollector(this@DailyModel))
        }
    }

    /**
     * Same bridge, returning SingleBloodOxygen rows.
     */
    suspend fun queryUnUploadSingleBloodOxygen(boolean: Boolean): List<SingleBloodOxygen> {
        return withTimeout(getRequestTimeout()) {
            suspendCancellableCoroutine { cont ->
                viewModelScope.launch {
                    cont.resume(repository.queryUnUploadSingleBloodOxygen(boolean).successList())
                }
            }
        }
    }

    /**
     * Formats the current time with the pattern yyyy-MM-dd in whatever time zone DateUtils
     * applies. refreshHealthyFromOnline passes this one string to all nine latest-value queries.
     */
    fun getCurrentDate(): String {
        return DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd")
    }

    /**
     * Same bridge, returning SingleHeartRate rows.
     */
    suspend fun queryUnUploadSingleHeartRate(boolean: Boolean): List<SingleHeartRate> {
        return withTimeout(getRequestTimeout()) {
            suspendCancellableCoroutine { cont ->
                viewModelScope.launch {
                    cont.resume(repository.queryUnUploadSingleHeartRate(boolean).successList())
                }
            }
        }
    }

    suspend fun getDailyLatelyData(date: String) {
        repository.getDailyLatelyData(date).collect(DailyLatelyDataCollector(date))
    }

    /**
     * Same bridge, returning SinglePressure rows.
     */
    suspend fun queryUnUploadSinglePressure(boolean: Boolean): List<SinglePressure> {
        return withTimeout(getRequestTimeout()) {
            suspendCancellableCoroutine { cont ->
                viewModelScope.launch {
                    cont.resume(repository.queryUnUploadSinglePressure(boolean).successList())
                }
            }
        }
    }

    fun getDailyListByDateRange(beginDate: String, endDate: String, type: Int) {
        viewModelScope.launch {
            repository.getDailyListByDateRange(beginDate, endDate, type).collect(DailyListByDateRangeCollector(this@DailyModel))
        }
    }

    /**
     * Same bridge, returning Sleep rows.
     */
    suspend fun queryUnUploadSleepData(boolean: Boolean): List<Sleep> {
        return withTimeout(getRequestTimeout()) {
            suspendCancellableCoroutine { cont ->
                viewModelScope.launch {
                    cont.resume(repository.queryUnUploadSleepData(boolean).successList())
                }
            }
        }
    }

    fun getDataByDay(date: String) {
        viewModelScope.launch {
            repository.getDataByDay(date).collect(DataByDayCollector(this@DailyModel))
        }
    }

    /**
     * This only calls the repository. Nothing here collects a result or writes a holder.
     */
    fun queryUnUploadSportRecordData() {
        viewModelScope.launch {
            repository.queryUnUploadSportRecord()
        }
    }

    fun getEffectiveStandDataByDay(date: String) {
        viewModelScope.launch {
            repository.getEffectiveStandDataByDay(date).collect(EffectiveStandDataByDayCollector(this@DailyModel))
        }
    }

    /**
     * Refreshes the latest values for today. The debounce window here is 1000 ms and inclusive, so
     * a second call exactly 1000 ms later is still dropped.
     */
    fun refreshHealthyFromOnline() {
        val now = System.currentTimeMillis()
        if (abs(now - lastRefreshTime) <= 1000) return
        lastRefreshTime = now

        viewModelScope.launch {
            // All nine queries share one 30 s limit. If it expires, the
            // TimeoutCancellationException ends the launched coroutine, so neither the log line
            // nor the RefreshHealthyMainData post runs.
            withTimeout(30000) {
                val date = getCurrentDate()
                // The async blocks run concurrently as children of the withTimeout scope. awaitAll
                // fails as soon as one of them throws, and the remaining siblings are cancelled.
                listOf(
                    async { getDailyLatelyData(date) },
                    async { getSleepLatelyData(date) },
                    async { getSleepNapLatelyData(date) },
                    async { getHeartRateLatelyData(date) },
                    async { getPressureLatelyData(date) },
                    async { getBloodOxygenLatelyData(date) },
                    async { getSingleBloodOxygenLatelyData(date) },
                    async { getSingleLastPressureData(date) },
                    async { getEffectiveStandingLatelyData(date) }
                ).awaitAll()
            }
            // This is reached only after all nine suspend queries have finished within the time
            // limit.
            LogUtils.i("refreshHealthyFromOnline await Finish")
            // postValue makes the change visible on the main thread. RefreshHealthyMainData is a
            // shared holder outside this model, so any screen observing it is told the refresh
            // finished.
            RefreshHealthyMainData.postValue(true)
        }
    }

    fun getEffectiveStandListByDateRange(beginDate: String, endDate: String) {
        viewModelScope.launch {
            repository.getEffectiveStandListByDateRange(beginDate, endDate).collect(EffectiveStandListByDateRangeCollector(this@DailyModel))
        }
    }

    fun saveBloodOxygenData(data: ContinuousBloodOxygenBean) {
        viewModelScope.launch {
            repository.saveBloodOxygenData(data).collect(SaveBloodOxygenCollector(this@DailyModel))
        }
    }

    /**
     * Every result is first posted to _effectiveStandingLatest and then passed to a new collector
     * for the same date, so observers of that holder see each state the flow emits. Because
     * postValue only delivers the newest pending value, rapid emissions may collapse into one.
     */
    suspend fun getEffectiveStandingLatelyData(date: String) {
        repository.getEffectiveStandingLatelyData(date).collect { result ->
            _effectiveStandingLatest.postValue(result)
            // A new collector is built per result rather than once per collection.
            EffectiveStandingLatelyDataCollector(date, this@DailyModel).emit(result)
        }
    }

    fun saveDailyData(data: DailyBean) {
        viewModelScope.launch {
            repository.saveDailyData(data).collect(SaveDailyCollector(this@DailyModel))
        }
    }

    fun getDeviceIcon(): LiveData<Any> {
        return deviceIcon
    }

    /**
     * Fire-and-forget: the repository call runs in viewModelScope and nothing is written to
     * deviceIcon here.
     */
    fun saveDeviceIcon(homeLogo: String) {
        viewModelScope.launch {
            repository.saveDeviceIcon(homeLogo)
        }
    }

    public fun getSportRecord(): LiveData<Any> {
        return sportRecord
    }

    fun saveEffectiveStandData(data: EffectiveStandingBean) {
        viewModelScope.launch {
            repository.saveEffectiveStandData(data).collect(SaveEffectiveStandCollector(this@DailyModel))
        }
    }

    public fun getHeartRateLately(): LiveData<Any> {
        return heartRateLately
    }

    fun saveHeartRateData(data: ContinuousHeartRateBean) {
        viewModelScope.launch {
            repository.saveHeartRateData(data).collect(SaveHeartRateCollector(this@DailyModel))
        }
    }

    public fun getHeartRate(): LiveData<Any> {
        return heartRateData
    }

    /**
     * A null bean is passed through to the repository unchanged.
     */
    fun savePressureData(
        data: ContinuousPressureBean?
    ) {
        viewModelScope.launch {
            repository.savePressureData(data).collect(SavePressureCollector(this@DailyModel))
        }
    }

    fun getDailyList(): LiveData<Any> {
        return dailyList
    }

    public fun getRingSleep(): LiveData<Any> {
        return ringSleep
    }

    public fun getEffectiveStand(): LiveData<Any> {
        return effectiveStand
    }

    fun saveSingleBloodOxygenData(
        data: OfflineBloodOxygenBean
    ) {
        viewModelScope.launch {
            repository.saveSingleBloodOxygenData(data).collect(SaveSingleBloodOxygenCollector(this@DailyModel))
        }
    }

    public fun getEffectiveStandLately(): LiveData<Any> {
        return effectiveStandLately
    }

    fun saveSingleHeartRateData(
        data: OfflineHeartRateBean
    ) {
        viewModelScope.launch {
            repository.saveSingleHeartRateData(data).collect(SaveSingleHeartRateCollector(this@DailyModel))
        }
    }

    public fun getHeartRateDay(): LiveData<Any> {
        return heartRateDay
    }

    /**
     * As with savePressureData, a null bean goes to the repository as is.
     */
    fun saveSinglePressureData(
        data: OfflinePressureDataBean?
    ) {
        viewModelScope.launch {
            repository.saveSinglePressureData(data).collect(SaveSinglePressureCollector(this@DailyModel))
        }
    }

    /**
     * Although marked suspend, this launches the save and returns without waiting for it. A caller
     * cannot tell when the response has been stored.
     */
    internal suspend fun saveServerNapSleepData(body: Response<SleepNapLatelyResponse>) {
        viewModelScope.launch {
            repository.saveResponseData(body)
        }
    }

    /**
     * Same fire-and-forget save as saveServerNapSleepData, for the regular sleep response.
     */
    internal suspend fun saveServerSleepData(body: Response<SleepLatelyResponse>) {
        viewModelScope.launch {
            repository.saveResponse(body)
        }
    }

    // Count of entries up to and including the last one that is neither blank nor "0".
    internal fun lastValidIndex(list: List<String>): String {
        // Example: ["3", " ", "0", "5", "0"] has its last valid entry at index 3, so the result is
        // "4". An empty or all-zero list gives "0". Entries are trimmed first, so " 0 " counts as
        // zero.
        var lastIndex = -1
        for (i in list.indices) {
            if (list[i].trim() != "" && list[i].trim() != "0") {
                lastIndex = i
            }
        }
        return (lastIndex + 1).toString()
    }

    /** The rows a queryUnUpload flow answers with (none when it fails). */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> Flow<UiStateResult>.successList(): List<T> =
        filterIsInstance<UiStateResult.Success<*>>().firstOrNull()?.result as? List<T> ?: emptyList()

    /**
     * These internal accessors hand the private mutable holders to code elsewhere in the module.
     * Several are aliases of one holder: bloodOxygenLiveData, getBloodOxygenLiveData,
     * getUpBloodOxygenLiveData and getBloodOxygenRangeLiveData all return _bloodOxygenData. A
     * write through any of them therefore reaches getBloodOxygen() and rangeData alike.
     */
    internal val healthDataApi: HealthDataApi get() = repository
    internal val bloodOxygenLiveData get() = _bloodOxygenData
    internal val effectiveStandLiveData get() = _effectiveStand
    internal val heartRateLiveData get() = _heartRateData
    internal val pressureLiveData get() = _pressureData
    internal val singleBloodOxygenLiveData get() = _singleBloodOxygenData
    internal val getBloodOxygenLiveData get() = _bloodOxygenData
    internal val getTotalDataLiveData get() = _dailyData
    /**
     * getEffectiveStandDataLiveData, effectiveStandLiveData and getEffectiveStandDayLiveData are
     * all the same _effectiveStand holder.
     */
    internal val getEffectiveStandDataLiveData get() = _effectiveStand
    internal val getHeartRateLiveData get() = _heartRateData
    internal val getPressureLiveData get() = _pressureData
    internal val getRingSleepLiveData get() = _ringSleep
    internal val getSaveSingleBloodOxygenLiveData get() = _singleBloodOxygenData
    internal val getSaveSingleHeartRateLiveData get() = _singleHeartRateData
    internal val getSaveSinglePressureLiveData get() = _singlePressureData
    internal val getSleepLiveData get() = _sleepData
    internal val getUpBloodOxygenLiveData get() = _bloodOxygenData
    internal val sleepListLiveData get() = _sleepList
    internal fun getBloodOxygenDayLiveData() = _bloodOxygenDay
    internal fun getBloodOxygenRangeLiveData() = _bloodOxygenData
    internal fun getDailyRangeLiveData() = _dailyList
    internal fun getEffectiveStandDayLiveData() = _effectiveStand
    /**
     * The effective-stand range accessor returns the "lately" holder, which
     * effectiveStandListResult reads.
     */
    internal fun getEffectiveStandRangeLiveData() = _effectiveStandLately
    internal fun getHeartRateRangeLiveData() = _heartRateData
    internal fun getHeartRateDayLiveData() = _heartRateDay
    internal fun getPressureDayLiveData() = _pressureDay
    /**
     * getResultLiveData, getSaveSinglePressureLiveData and singlePressureDayLiveData all share
     * _singlePressureData.
     */
    internal fun getResultLiveData() = _singlePressureData

    /**
     * Companion helpers reach the private holders of a given model instance. This works because a
     * companion object may read its class's private members.
     */
    companion object {
        internal fun pressureListLiveData(model: DailyModel) = model._pressureData
        internal fun ringSleepDayLiveData(model: DailyModel) = model._ringSleep
        /**
         * _ringSleepList is declared further down. That is fine here because the field is read
         * only when this helper is called, after construction.
         */
        internal fun ringSleepListLiveData(model: DailyModel) = model._ringSleepList
        internal fun singleBloodOxygenDayLiveData(model: DailyModel) = model._singleBloodOxygenData
        /**
         * The range helpers for single blood oxygen and single pressure return the "lately"
         * holders. getBloodOxygenListData and pressureListResult observe those same holders.
         */
        internal fun singleBloodOxygenListLiveData(model: DailyModel) = model._singleBloodOxygenLately
        internal fun singleHeartRateDayLiveData(model: DailyModel) = model._singleHeartRateData
        internal fun singleLastHeartRateLiveData(model: DailyModel) = model._singleLastHeartRate
        internal fun singlePressureDayLiveData(model: DailyModel) = model._singlePressureData
        internal fun singlePressureListLiveData(model: DailyModel) = model._singlePressureLately
        internal fun sleepDayLiveData(model: DailyModel) = model._sleepDay
    }
    /**
     * This holder has no read-only view. It is read only through getSleepListResult and the
     * companion helper, both of which are functions, so declaring it after the property
     * initialisers above is safe.
     */
    private val _ringSleepList = MutableLiveData<Any>()

    /**
     * Wraps a holder in a MediatorLiveData that republishes only Response values. Loading, error
     * or other states are skipped, so the mediator keeps its last Response. Each call creates a
     * new mediator, and it follows the source only while it has an active observer.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> responseOf(source: LiveData<Any>): LiveData<Response<T>?> = MediatorLiveData<Response<T>?>().apply {
        // Example: a source value UiStateResult.Success(result = r) with r a Response sets the
        // value to r. A bare Response is set as is. Anything else, including a Success whose
        // result is not a Response, leaves the value unchanged.
        addSource(source) { state -> ((state as? UiStateResult.Success<*>)?.result ?: state).let { if (it is Response<*>) value = it as Response<T> } }
    }

    /**
     * Property initialisers run in declaration order, so every holder wrapped by a val here must
     * be declared above it.
     */
    val singleHeartRateResult: LiveData<Response<SingleHeartRateResponse>?> = responseOf(singleHeartRateData)
    /**
     * The one-line request and get wrappers below only delegate to the fetch methods above. The
     * paired result views read a holder and do not start any request themselves.
     */
    fun querySingleHeartRate(date: String) = getSingleHeartRateDataByDay(date)

    fun getDayHeartRate(date: String) = getHeartRateDataByDay(date)
    fun getHeartRateRange(beginDate: String, endDate: String) = getHeartRateListByDateRange(beginDate, endDate)
    fun getLastHeartRate(date: String) = getSingleLastHeartRateData(date)
    /**
     * Each call returns a new mediator. A screen should observe one instance rather than calling
     * this again on every observation.
     */
    fun getDayHeartRateResult(): LiveData<Response<Any>?> = responseOf(heartRateDay)
    fun getHeartRateRangeResult(): LiveData<Response<Any>?> = responseOf(heartRateData)
    fun getLastHeartRateResult(): LiveData<Response<Any>?> = responseOf(singleLastHeartRate)

    fun requestSingleBloodOxygen(date: String) = getSingleBloodOxygenDataByDay(date)
    fun requestBloodOxygenList(beginDate: String, endDate: String) = getSingleBloodOxygenListByDateRange(beginDate, endDate)
    fun getSingleBloodOxygenData(): LiveData<Response<Any>?> = responseOf(singleBloodOxygenData)
    fun getBloodOxygenListData(): LiveData<Response<Any>?> = responseOf(singleBloodOxygenLately)

    fun requestDay(date: String) = getBloodOxygenDataByDay(date)
    fun requestRange(beginDate: String, endDate: String) = getBloodOxygenListByDateRange(beginDate, endDate)
    val dayData: LiveData<Response<Any>?> = responseOf(bloodOxygenDay)
    val rangeData: LiveData<Response<Any>?> = responseOf(bloodOxygenData)

    /**
     * With force set, the stamp is reset to 0, so for any current time more than 1000 ms past the
     * epoch the debounce check passes and the refresh runs.
     */
    fun refreshData(force: Boolean) {
        if (force) lastRefreshTime = 0L
        refreshHealthyFromOnline()
    }

    fun requestDayData(date: String) = getDataByDay(date)
    /**
     * A null begin or end date is turned into an empty string before it reaches the repository.
     */
    fun requestRangeData(beginDate: String?, endDate: String?, type: Int) = getDailyListByDateRange(beginDate.orEmpty(), endDate.orEmpty(), type)
    fun getDailyDayLiveData(): MutableLiveData<Any> = _dailyData
    /**
     * This repeats getDataByDay, collecting the same flow into a DataByDayCollector for this
     * model.
     */
    fun queryDailyDay(date: String) {
        viewModelScope.launch { repository.getDataByDay(date).collect(DataByDayCollector(this@DailyModel)) }
    }
    fun queryDailyList(beginDate: String, endDate: String, type: Int) = getDailyListByDateRange(beginDate, endDate, type)
    /**
     * dayDataLiveData reads _dailyData, the same holder that getDailyDayLiveData and
     * getTotalDataLiveData expose for writing.
     */
    fun dayDataLiveData(): LiveData<Response<Any>?> = responseOf(dailyData)
    fun listDataLiveData(): LiveData<Response<Any>?> = responseOf(dailyList)
    /**
     * listDataLiveData and getDailyListLiveData both wrap dailyList but return separate mediators.
     */
    fun getDailyListLiveData(): LiveData<Response<Any>?> = responseOf(dailyList)

    fun requestDayPressure(date: String) = getSinglePressureDataByDay(date)
    fun requestPressureList(beginDate: String, type: Int, endDate: String) = getSinglePressureListByDateRange(beginDate, type, endDate)
    val singlePressureResult: LiveData<Response<Any>?> = responseOf(singlePressureData)
    /**
     * The property getter would be named getPressureListResult, which clashes on the JVM with the
     * function of that name below. The JvmName gives the getter a different name. The unchecked
     * cast only changes the declared type; responseOf still skips any value that is not a
     * Response.
     */
    @Suppress("UNCHECKED_CAST")
    @get:JvmName("getSinglePressureListResult")
    val pressureListResult: LiveData<Response<Any>?> = responseOf(singlePressureLately as LiveData<Any>)

    fun requestEffectiveStand(date: String) = getEffectiveStandDataByDay(date)
    fun requestEffectiveStandList(beginDate: String, endDate: String) = getEffectiveStandListByDateRange(beginDate, endDate)
    val effectiveStandResult: LiveData<Response<Any>?> = responseOf(effectiveStand)
    val effectiveStandListResult: LiveData<Response<Any>?> = responseOf(effectiveStandLately)

    fun requestDaySleep(date: String) = getRingSleepDayData(date)
    /**
     * The range load runs in viewModelScope with this model passed in. getSleepListResult observes
     * _ringSleepList, the holder reachable through ringSleepListLiveData.
     */
    fun requestSleepList(beginDate: String, endDate: String) {
        viewModelScope.launch { loadRingSleepListByDateRange(this@DailyModel, beginDate, endDate) }
    }
    /**
     * The ringSleep holder is also exposed for writing through getRingSleepLiveData and
     * ringSleepDayLiveData.
     */
    fun getDaySleepResult(): LiveData<Response<Any>?> = responseOf(ringSleep)
    fun getSleepListResult(): LiveData<Response<Any>?> = responseOf(_ringSleepList)

    fun getDayPressure(date: String) = getPressureDataByDay(date)
    fun getPressureList(beginDate: String, endDate: String) = getPressureListByDateRange(beginDate, endDate)
    fun getDayPressureResult(): LiveData<Response<Any>?> = responseOf(pressureDay)
    /**
     * pressureData is the same holder that pressureListLiveData and the pressure accessors return
     * for writing.
     */
    fun getPressureListResult(): LiveData<Response<Any>?> = responseOf(pressureData)
}
