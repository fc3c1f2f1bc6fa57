package com.zaldevel.agmnexus.datasource.impl

import android.content.Context
import app.repository.StatsRepository
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.ui.sport.bean.SportLock
import com.zaldevel.agmnexus.ui.sport.bean.SportStatistics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The workout running on the phone: its statistics (time in ms, distance in m from the speed
 * updates, calories from the distance), pause and resume, the screen lock with a long-press
 * unlock (progress 0..50), the GPS signal level and the countdown before the start.
 */
class SportLocalDataSourceImpl(
    private val context: Context,
    private val dispatcher: CoroutineDispatcher
) : StatsRepository {
    private var statistics = SportStatistics()
    private var runningSince = 0L
    private var lastSpeedUpdate = 0L
    @Volatile
    private var running = false
    private val lock = SportLock()

    private fun answer(value: Any?): Flow<UiStateResult> = flow { emit(UiStateResult.Success(value)) }

    /** Adds the time since the last start or resume to the workout time. */
    private fun addRunningTime(now: Long) {
        if (!statistics.isPause && runningSince > 0) statistics.sportTime += now - runningSince
        runningSince = now
    }

    /** The statistics now: the time includes the run since the last start or resume. */
    private fun copy(): SportStatistics {
        val runTime = if (!statistics.isPause && runningSince > 0) System.currentTimeMillis() - runningSince else 0L
        return SportStatistics(statistics.sportTime + runTime, statistics.isPause, statistics.calories,
            statistics.distance, statistics.speed)
    }

    /** Starts a workout: its statistics once a second (the time grows while it runs) until it stops. */
    override suspend fun sportStart(enabled: Boolean): Flow<UiStateResult> {
        if (enabled) {
            statistics = SportStatistics()
            runningSince = System.currentTimeMillis()
            lastSpeedUpdate = runningSince
            lock.isLock = false
            lock.unlockProgress = 0
        }
        running = enabled
        val started = statistics
        return flow {
            emit(UiStateResult.Success(copy()))
            while (running && statistics === started) {
                delay(TICK_MS)
                emit(UiStateResult.Success(copy()))
            }
        }.flowOn(dispatcher)
    }

    /** Pauses: the time so far is kept and no longer grows. */
    override suspend fun pauseSport(): Flow<UiStateResult> {
        addRunningTime(System.currentTimeMillis())
        statistics.isPause = true
        return answer(copy())
    }

    /** Resumes after a pause. */
    override suspend fun resumeSport(): Flow<UiStateResult> {
        runningSince = System.currentTimeMillis()
        lastSpeedUpdate = runningSince
        statistics.isPause = false
        return answer(copy())
    }

    /** Stops: the final statistics. */
    override suspend fun sportStop(): Flow<UiStateResult> {
        addRunningTime(System.currentTimeMillis())
        statistics.isPause = true
        running = false
        return answer(copy())
    }

    /** A new speed (m/s): the distance grows by the time since the last one at this speed. */
    override suspend fun setSpeed(threshold: Float): Flow<UiStateResult> {
        val now = System.currentTimeMillis()
        if (!statistics.isPause) {
            statistics.distance += threshold * (now - lastSpeedUpdate) / 1000f
            statistics.calories = (statistics.distance * CALORIES_PER_METER).toInt()
            addRunningTime(now)
        }
        lastSpeedUpdate = now
        statistics.speed = threshold
        return answer(copy())
    }

    /** Locks the screen. */
    override fun lockScreen(): Flow<UiStateResult> {
        lock.isLock = true
        lock.unlockProgress = 0
        return answer(SportLock(lock.isLock, lock.unlockProgress))
    }

    /** A long press on the lock, or while paused: the progress runs to 50, then the screen unlocks (or the workout ends). */
    override fun unlockByLongPress(): Flow<UiStateResult> = flow {
        while ((lock.isLock || statistics.isPause) && lock.unlockProgress < UNLOCK_PROGRESS) {
            delay(UNLOCK_STEP_MS)
            lock.unlockProgress++
            if (lock.unlockProgress >= UNLOCK_PROGRESS) lock.isLock = false
            emit(UiStateResult.Success(SportLock(lock.isLock, lock.unlockProgress)))
        }
    }.flowOn(dispatcher)

    /** The long press ends: the next one starts over. */
    override fun cancelUnlock(): Flow<UiStateResult> {
        lock.unlockProgress = 0
        return answer(SportLock(lock.isLock, lock.unlockProgress))
    }

    /** The GPS signal level (0..100) of a signal-to-noise value. */
    override fun gpsSignalLevel(type: Int): Flow<UiStateResult> = answer(type.coerceIn(0, 100))

    /** The level between the strongest and the weakest satellite signal. */
    override fun middleSignalLevel(start: Int, end: Int): Int = (start + end) / 2

    /** The countdown before a workout: type, type - 1, ... 0, one a second. */
    override fun sportCountdown(type: Int): Flow<UiStateResult> = flow {
        for (i in type downTo 0) {
            emit(UiStateResult.Success(i))
            if (i > 0) delay(1000)
        }
    }

    companion object {
        private const val UNLOCK_PROGRESS = 50
        private const val UNLOCK_STEP_MS = 20L
        private const val TICK_MS = 1000L
        private const val CALORIES_PER_METER = 0.06f
    }
}
