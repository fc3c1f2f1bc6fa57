package app.repository

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.Flow

/**
 * The live workout on the phone (SportLocalDataSourceImpl): start, pause, resume and stop with its
 * running statistics, the screen lock and its long-press unlock, the GPS signal level and the
 * countdown before a start. Each answer is a flow of UiStateResult.
 */
interface StatsRepository {
    fun unlockByLongPress(): Flow<UiStateResult>

    fun lockScreen(): Flow<UiStateResult>

    fun cancelUnlock(): Flow<UiStateResult>

    fun middleSignalLevel(start: Int, end: Int): Int

    fun sportCountdown(type: Int): Flow<UiStateResult>

    fun gpsSignalLevel(type: Int): Flow<UiStateResult>

    suspend fun pauseSport(): Flow<UiStateResult>

    suspend fun resumeSport(): Flow<UiStateResult>

    suspend fun sportStop(): Flow<UiStateResult>

    suspend fun sportStart(enabled: Boolean): Flow<UiStateResult>

    suspend fun setSpeed(threshold: Float): Flow<UiStateResult>
}
