/*
 * Uploads effective stand items via healthDataApi and collects every emission until the stream
 * completes.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.db.model.EffectiveStand

suspend fun DailyModel.upLoadEffectiveStand(items: List<EffectiveStand>){
    healthDataApi.upLoadEffectiveStand(items).collect{
        if (it is UiStateResult.Success<*>) {
            if (it.result != null) {
                // postValue works from any thread the collector runs on.
                effectiveStandLiveData.postValue(it.result)
            }
        }
    }
}
