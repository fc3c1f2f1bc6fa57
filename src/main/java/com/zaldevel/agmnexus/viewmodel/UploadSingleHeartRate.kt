/*
 * Uploads single heart-rate readings through the model's health data API and collects the returned
 * flow.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.db.model.SingleHeartRate

internal suspend fun DailyModel.uploadSingleHeartRate(list: List<SingleHeartRate>) {
    // Suspends until the returned flow completes.
    healthDataApi.upLoadSingleHeartRate(list).collect(SaveSingleHeartRateCollector(this))
}
