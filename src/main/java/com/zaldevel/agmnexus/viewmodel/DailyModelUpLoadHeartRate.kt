/*
 * Uploads heart rate items through healthDataApi and forwards only successful, non-null results to
 * heartRateLiveData.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.db.model.HeartRate

suspend fun DailyModel.upLoadHeartRate(items: List<HeartRate>){
    healthDataApi.upLoadHeartRate(items).collect{
        if (it is UiStateResult.Success<*>) {
            // A Success carrying null posts nothing.
            if (it.result != null) {
                heartRateLiveData.postValue(it.result)
            }
        }
    }
}
