/*
 * Uploads single blood oxygen readings through healthDataApi and collects the returned stream
 * until it ends, so callers wait for completion.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.db.model.SingleBloodOxygen

suspend fun DailyModel.upLoadSingleBloodOxygen(items: List<SingleBloodOxygen>){
    healthDataApi.upLoadSingleBloodOxygen(items).collect{
        // Success<*> matches whatever payload type the API emits.
        if (it is UiStateResult.Success<*>) {
            if (it.result != null) {
                singleBloodOxygenLiveData.postValue(it.result)
            }
        }
    }
}
