/*
 * Uploads blood oxygen items through healthDataApi, suspending until the returned stream finishes,
 * and publishes successful non-null results.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.db.model.BloodOxygen

suspend fun DailyModel.upLoadBloodOxygen(items: List<BloodOxygen>){
    healthDataApi.upLoadBloodOxygen(items).collect{
        // Loading and error states are ignored.
        if (it is UiStateResult.Success<*>) {
            if (it.result != null) {
                bloodOxygenLiveData.postValue(it.result)
            }
        }
    }
}
