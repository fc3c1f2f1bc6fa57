/*
 * Uploads pressure items via healthDataApi, suspending until the returned stream completes; each
 * success with a result reaches pressureLiveData.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.db.model.Pressure

suspend fun DailyModel.upLoadPressure(items: List<Pressure>){
    healthDataApi.upLoadPressure(items).collect{
        if (it is UiStateResult.Success<*>) {
            if (it.result != null) {
                pressureLiveData.postValue(it.result)
            }
        }
    }
}
