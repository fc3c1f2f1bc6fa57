package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.UnbindDeviceRep

import kotlinx.coroutines.flow.FlowCollector

class UnbindServerDeviceCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        // Only a successful, non-null result reaches mServerUnbind; loading and error states
        // are dropped here.
        if (value is UiStateResult.Success<*>) {
            if (value.result != null) {
                model.mServerUnbind.postValue(value.result as Response<UnbindDeviceRep?>?)
            }
        }
    }
}
