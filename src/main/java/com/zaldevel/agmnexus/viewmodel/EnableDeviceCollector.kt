/*
 * Posts each non-null Success payload to enableDeviceLiveData; errors, other states and null
 * payloads post nothing.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

internal class EnableDeviceCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {

    override suspend fun emit(result: UiStateResult) {
        if (result is UiStateResult.Success<*>) {
            result.result?.let {
                model.enableDeviceLiveData.postValue(it)
            }
        }
    }

}
