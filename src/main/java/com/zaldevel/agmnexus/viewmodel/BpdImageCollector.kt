/*
 * Posts each non-null Success payload to bpdImageLiveData; errors, other states and null payloads
 * leave it unchanged.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

internal class BpdImageCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {

    override suspend fun emit(result: UiStateResult) {
        if (result is UiStateResult.Success<*>) {
            result.result?.let {
                model.bpdImageLiveData.postValue(it)
            }
        }
    }

}
