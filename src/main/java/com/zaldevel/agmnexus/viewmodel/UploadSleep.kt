/*
 * Passes sleep records to the health data API's bulk upload call.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.db.model.Sleep

internal suspend fun DailyModel.uploadSleep(list: List<Sleep>) {
    healthDataApi.uploadSleepBulk(list)
}
