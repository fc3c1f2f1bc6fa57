/*
 * Passes ring sleep results to healthDataApi's bulk upload without updating any LiveData.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.db.model.RingSleepResult

suspend fun DailyModel.upLoadRingSleep(items: List<RingSleepResult>){
    healthDataApi.uploadRingSleepBulk(items)
}
