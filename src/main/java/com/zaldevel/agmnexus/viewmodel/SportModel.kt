/*
 * Bridges the sport screens to the repository's sport operations and exposes their outcomes as
 * LiveData. Each action launches a coroutine in viewModelScope, collects a repository flow, acts
 * only on UiStateResult.Success and ignores every other state. Results are posted with postValue,
 * so the updates are safe from the IO dispatcher. Lock, pause, progress and statistics share state
 * across calls: start, pause, restart, stop and speed updates all post into the same statistics
 * holder. Two suspend functions instead wait for one repository answer within getRequestTimeout().
 */
package com.zaldevel.agmnexus.viewmodel

import holder.SportDataHolder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository2.SportApi
import com.zaldevel.agmnexus.base.BaseViewModel
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.db.model.sport.SportModleInfo
import com.zaldevel.agmnexus.ui.sport.bean.SportLock
import com.zaldevel.agmnexus.ui.sport.bean.SportStatistics
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.withTimeout

/**
 * The repository is the only data source; every public method delegates to it and never computes
 * sport values itself.
 */
class SportModel(private val repository: SportApi) : BaseViewModel() {

    /**
     * Last GPS signal level posted by setGPSRssl; it starts at 0 until the first successful
     * reading.
     */
    private val mutableProgress = MutableLiveData(0)
    val progress: LiveData<Int> = mutableProgress

    /**
     * True while the screen is locked; sportLock, seekBarStart and seekBarStop all write it, so
     * the most recent of those calls wins.
     */
    private val mutableLock = MutableLiveData(false)
    val lock: LiveData<Boolean> = mutableLock

    /**
     * Long-press unlock progress reported by the repository; it falls back to 0 when the lock
     * result is null.
     */
    private val mutableUnlockProgress = MutableLiveData(0)
    val unlockProgress: LiveData<Int> = mutableUnlockProgress

    private val mutablePause = MutableLiveData(false)
    val pause: LiveData<Boolean> = mutablePause

    /**
     * Obtained from SportDataHolder rather than created here; start, stop, pause, restart, speed
     * updates and clearStatistics all post into this one object.
     */
    private val mutableStatistics = SportDataHolder.getStatistics()

    val statistics: LiveData<SportStatistics> = mutableStatistics


    /**
     * Typed as Any because both the record query and record deletion post whatever payload their
     * flows return.
     */
    private val mutableRecords = MutableLiveData<Any>()
    val records: LiveData<Any> = mutableRecords

    private val mutableExerciseDays = MutableLiveData<Any?>()
    val exerciseDays: LiveData<Any?> = mutableExerciseDays

    /**
     * After a deletion, the success payload replaces the record list, and observers of records see
     * it like a fresh query.
     */
    fun delSportRecordData(sportId: String, mSelectionDate: String) {
        viewModelScope.launch {
            repository.delSportRecordData(sportId, mSelectionDate).collect { result ->
                when (result) {
                    is UiStateResult.Success<*> -> {
                        // A null payload posts nothing, so observers keep the previous record
                        // list.
                        result.result?.let { mutableRecords.postValue(it) }
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Posts the days that have exercise data for the selected date; failures leave the previous
     * value in place.
     */
    fun queryExerciseListDaysList(mSelectionDate: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.queryExerciseListDaysList(mSelectionDate).collect { result ->
                when (result) {
                    is UiStateResult.Success<*> -> {
                        result.result?.let {
                            mutableExerciseDays.postValue(it)
                        }
                    }
                    else -> Unit
                }
            }
        }
    }


    // Waits for the first successful result of the detail query, bounded by the view model's timeout
    suspend fun querySportDetailsData(recordInfo: SportModleInfo): SportModleInfo? {
        return  withTimeout(getRequestTimeout())  {
            suspendCancellableCoroutine { continuation ->
                viewModelScope.launch(Dispatchers.IO) {
                    // The collector is launched separately, so the continuation is the only link
                    // between this flow and the waiting caller.
                    repository.querySportDetailsData(recordInfo).collect { result ->
                        when (result) {
                            is UiStateResult.Success<*> -> {
                                // A null detail result resumes the caller with null, not a
                                // timeout; withTimeout only fires if no success arrives in time.
                                continuation.resume(result.result as SportModleInfo?)
                            }
                            else -> Unit
                        }
                    }

                }
            }

        }


    }


    /**
     * Defaults request the first page with 20 items as a refresh; pageSize is passed to the
     * repository as text.
     */
    fun querySportRecordData(
        mSelectionDate: String,
        isRefresh: Boolean = true,
        pageNum: Int = 1,
        pageSize: String = "20"
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.querySportRecordData(mSelectionDate, isRefresh, pageNum, pageSize).collect { result ->
                when (result) {
                    is UiStateResult.Success<*> -> {
                        result.result?.let { mutableRecords.postValue(it) }
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Posts a fresh SportStatistics, which holds whatever defaults that class defines, so every
     * statistics observer sees the reset.
     */
    fun clearStatistics() {
        mutableStatistics.postValue(
            SportStatistics()
        )
    }

    /**
     * Starts the long-press unlock; a null SportLock posts lock false and progress 0, so the
     * screen reads as unlocked.
     */
    fun seekBarStart() {
        viewModelScope.launch {
            repository.unlockByLongPress().collect { result ->
                when (result) {
                    is UiStateResult.Success<*> -> {
                        (result.result as SportLock?).let {
                            mutableLock.postValue(it?.isLock ?: false)
                            mutableUnlockProgress.postValue(it?.unlockProgress ?: 0)
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Cancels an unlock in progress and posts the repository's resulting lock state and progress,
     * with the same null fallbacks as seekBarStart.
     */
    fun seekBarStop() {
        viewModelScope.launch {
            repository.cancelUnlock().collect { result ->
                when (result) {
                    is UiStateResult.Success<*> -> {
                        (result.result as SportLock?).let {
                            mutableLock.postValue(it?.isLock ?: false)
                            mutableUnlockProgress.postValue(it?.unlockProgress ?: 0)
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * The success payload is cast to Int and becomes the progress value, so the repository must
     * report the level as an Int.
     */
    fun setGPSRssl(rssi: Int) {
        viewModelScope.launch {
            repository.gpsSignalLevel(rssi).collect { result ->
                when (result) {
                    is UiStateResult.Success<*> -> {
                        result.result?.let { mutableProgress.postValue(it as Int) }
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Only the lock flag is updated here; unlockProgress keeps its last value.
     */
    fun sportLock() {
        viewModelScope.launch {
            repository.lockScreen().collect { result ->
                when (result) {
                    is UiStateResult.Success<*> -> {
                        (result.result as SportLock?).let {
                            mutableLock.postValue(it?.isLock ?: false)
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Pause returns full statistics: isPause drives the pause flag, falling back to false, and the
     * same object replaces the shared statistics.
     */
    fun sportPause() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.pauseSport().collect { result ->
                when (result) {
                    is UiStateResult.Success<*> -> {
                        (result.result as SportStatistics?).let {
                            mutablePause.postValue(it?.isPause ?: false)
                            result.result?.let { Statistics -> mutableStatistics.postValue(Statistics) }
                        }

                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Resume mirrors sportPause, but it reads the current pause value first.
     */
    fun sportRestart() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.resumeSport().collect { result ->
                when (result) {
                    is UiStateResult.Success<*> -> {
                        // Only post the pause state when it actually changed
                        if (mutablePause.value != (result.result as SportStatistics?)?.isPause) {
                            mutablePause.postValue((result.result as SportStatistics?)?.isPause ?: false)
                        }
                        result.result?.let { mutableStatistics.postValue(it) }
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * shareIn with WhileSubscribed runs the countdown upstream only while at least one collector
     * is present; each call builds a new shared flow.
     */
    suspend fun startCountDown(dataType: Int) = repository.sportCountdown(dataType)
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    /**
     * Starts a session through sportStart(true) and publishes the starting statistics to the
     * shared holder.
     */
    fun sportStart() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.sportStart(true).collect { result ->
                when (result) {
                    is UiStateResult.Success<*> -> {
                        result.result?.let { mutableStatistics.postValue(it as SportStatistics) }
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * The final statistics from stopping replace the shared value, so screens observing statistics
     * show the finished session.
     */
    fun sportStop() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.sportStop().collect { result ->
                when (result) {
                    is UiStateResult.Success<*> -> {
                        result.result?.let { mutableStatistics.postValue(it as SportStatistics) }
                    }
                    else -> Unit
                }
            }
        }
    }


    /**
     * Nothing is posted back; the upload's outcome is not observed by this view model.
     */
    fun uploadExerciseData(infos: List<SportModleInfo>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.uploadWorkouts(infos)
        }
    }


    // Runs the GPS calculation on the IO dispatcher and waits for its result, bounded by the view model's timeout
    suspend fun  calculateGPS(rssiMax:Int,rssiMin:Int): Int = withTimeout(getRequestTimeout()){
          // The launched job outlives a timeout too, so middleSignalLevel still runs to completion
          // after the caller has given up.
          suspendCancellableCoroutine{ continuation ->
              viewModelScope.launch(Dispatchers.IO){
                  // The repository's computed level is handed straight to the waiting caller
                  // without any further processing.
                  val result= repository.middleSignalLevel(rssiMax, rssiMin)
              continuation.resume(result)

              }
          }
    }



    /**
     * Each speed sample goes to the repository, and the recalculated statistics it returns replace
     * the shared value.
     */
    fun calculateSportData(speed:Float){
        viewModelScope.launch {
            repository.setSpeed(speed).collect { result ->
                when (result) {
                    is UiStateResult.Success<*> -> {
                        result.result?.let { mutableStatistics.postValue(it as SportStatistics) }
                    }
                    else -> Unit
                }
            }

        }
    }



}
