/*
 * Posts the payload of each successful UiStateResult from a flow to moreDialPageLiveData, and
 * drops every other state.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

@Suppress("INACCESSIBLE_TYPE", "RedundantSuspendModifier")
internal class MoreDialPageByProductListCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    private suspend fun postMoreDialPageByProductList(result: UiStateResult) {
        if (result is UiStateResult.Success<*>) {
            val data = result.result
            // A null payload is skipped, so observers keep whatever value the LiveData last held.
            if (data != null) {
                model.moreDialPageLiveData.postValue(data)
            }
        }
    }

    override suspend fun emit(value: UiStateResult) {
        postMoreDialPageByProductList(value)
    }
}
