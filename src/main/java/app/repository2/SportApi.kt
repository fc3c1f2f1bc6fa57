/*
 * Declares the sport contract. Every member suspends, and most return a Flow of UiStateResult, so
 * results arrive as emitted states. Commands such as pause, resume, stop and lock take no
 * arguments.
 */
package app.repository2

import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.db.model.sport.SportModleInfo
import kotlinx.coroutines.flow.Flow

/**
 * The sport repository (SportRepositoryImpl): the workout records on the server and the phone,
 * and the live workout state, as flows of UiStateResult.
 */
interface SportApi {
    suspend fun querySportDetailsData(sportModleInfo: SportModleInfo?): Flow<UiStateResult>

    suspend fun queryExerciseListDaysList(id: String?): Flow<UiStateResult>

    suspend fun sportStart(isStart: Boolean): Flow<UiStateResult>

    suspend fun pauseSport(): Flow<UiStateResult>

    suspend fun uploadWorkouts(sportModleInfoList: List<SportModleInfo>?)

    suspend fun sportStop(): Flow<UiStateResult>

    suspend fun setSpeed(statsSpeed: Float): Flow<UiStateResult>

    suspend fun resumeSport(): Flow<UiStateResult>

    suspend fun lockScreen(): Flow<UiStateResult>

    suspend fun delSportRecordData(startDay: String?, endDay: String?): Flow<UiStateResult>

    suspend fun unlockByLongPress(): Flow<UiStateResult>

    suspend fun sportCountdown(sportType: Int): Flow<UiStateResult>

    /**
     * One of two members that return no flow; its Int result comes back directly.
     */
    suspend fun middleSignalLevel(startDay: Int, endDay: Int): Int

    suspend fun gpsSignalLevel(level: Int): Flow<UiStateResult>

    suspend fun cancelUnlock(): Flow<UiStateResult>

    /**
     * Takes four positional arguments. startDay and type are both String?, so swapping them still
     * compiles.
     */
    suspend fun querySportRecordData(startDay: String?, flag: Boolean, typeCount: Int, type: String?): Flow<UiStateResult>
}
