/*
 * Posts each non-null Success payload to dialInfoLiveData; errors, other states and null payloads
 * leave it unchanged.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

internal class DialInfoCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(result: UiStateResult) {
        if (result is UiStateResult.Success<*>) {
            result.result?.let {
                model.dialInfoLiveData.postValue(it)
            }
        }
    }
}
