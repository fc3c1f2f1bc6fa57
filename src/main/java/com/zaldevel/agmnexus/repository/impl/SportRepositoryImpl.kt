/*
 * Chooses a source for each sport call made through SportApi. Live workout controls go to
 * localDataSource, which returns its own Flow where the type is Flow: start, pause, resume, stop,
 * speed, screen lock and unlock, countdown and signal levels. Record queries, deletion and workout
 * upload go to networkDataSource. Every network query or deletion is wrapped in callGetUiStateFun
 * to become a Flow of UiStateResult. No state is kept beyond the two sources.
 */
package com.zaldevel.agmnexus.repository.impl

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.Flow
import app.repository.StatsRepository
import app.repository.TrackingDataService
import app.repository2.SportApi
import com.zaldevel.agmnexus.db.model.sport.SportModleInfo
import com.zaldevel.agmnexus.net.https.response.ExerciseListDaysResponse
import com.zaldevel.agmnexus.repository.callGetUiStateFun

class SportRepositoryImpl(
    private val localDataSource: StatsRepository,
    private val networkDataSource: TrackingDataService
) : SportApi {
    override suspend fun querySportDetailsData(sportModleInfo: SportModleInfo?): Flow<UiStateResult> =
        callGetUiStateFun {
            networkDataSource.querySportDetails(sportModleInfo)
        }

    override suspend fun queryExerciseListDaysList(id: String?): Flow<UiStateResult> =
        callGetUiStateFun {
            networkDataSource.listExerciseDays(id)
        }

    /**
     * Unlike the network queries, these control calls hand back localDataSource's Flow as is,
     * without callGetUiStateFun.
     */
    override suspend fun sportStart(isStart: Boolean): Flow<UiStateResult> =
        localDataSource.sportStart(isStart)

    override suspend fun pauseSport(): Flow<UiStateResult> =
        localDataSource.pauseSport()

    /**
     * A null or empty list is forwarded unchanged; no filtering happens here.
     */
    override suspend fun uploadWorkouts(sportModleInfoList: List<SportModleInfo>?) {
        networkDataSource.uploadWorkouts(sportModleInfoList)
    }

    override suspend fun sportStop(): Flow<UiStateResult> =
        localDataSource.sportStop()

    override suspend fun setSpeed(statsSpeed: Float): Flow<UiStateResult> =
        localDataSource.setSpeed(statsSpeed)

    override suspend fun resumeSport(): Flow<UiStateResult> =
        localDataSource.resumeSport()

    /**
     * This and the later expression-bodied overrides take their return type from localDataSource,
     * which must stay compatible with the SportApi declarations.
     */
    override suspend fun lockScreen() =
        localDataSource.lockScreen()

    /**
     * Runs deleteSportRecord over startDay to endDay through callGetUiStateFun and returns its
     * list.
     */
    override suspend fun delSportRecordData(startDay: String?, endDay: String?): Flow<UiStateResult> =
        callGetUiStateFun {
            networkDataSource.deleteSportRecord(startDay, endDay)
        }

    override suspend fun unlockByLongPress() =
        localDataSource.unlockByLongPress()

    override suspend fun sportCountdown(sportType: Int) =
        localDataSource.sportCountdown(sportType)

    /**
     * startDay and endDay are Ints here, unlike the String days of the network record calls, and
     * are passed on untouched.
     */
    override suspend fun middleSignalLevel(startDay: Int, endDay: Int) =
        localDataSource.middleSignalLevel(startDay, endDay)

    override suspend fun gpsSignalLevel(level: Int) =
        localDataSource.gpsSignalLevel(level)

    override suspend fun cancelUnlock() =
        localDataSource.cancelUnlock()

    /**
     * All four filters, including the nullable startDay and type, reach querySportRecordData
     * unchanged, so any null handling is left to the network source.
     */
    override suspend fun querySportRecordData(
        startDay: String?,
        flag: Boolean,
        typeCount: Int,
        type: String?
    ): Flow<UiStateResult> =
        callGetUiStateFun {
            networkDataSource.querySportRecordData(startDay, flag, typeCount, type)
        }
}
