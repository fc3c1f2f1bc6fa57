/*
 * Passes sport records to the health data API's workout upload call.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.db.model.sport.SportModleInfo

internal suspend fun DailyModel.uploadSportRecord(list: List<SportModleInfo>) {
    healthDataApi.uploadWorkouts(list)
}
