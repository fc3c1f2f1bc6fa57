/*
 * Uploads single pressure readings; any non-null success result is posted to the model's live
 * data.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.db.model.SinglePressure

internal suspend fun DailyModel.uploadSinglePressure(list: List<SinglePressure>) {
    healthDataApi.upLoadSinglePressure(list).collect(PressureUploadCollector(this))
}
