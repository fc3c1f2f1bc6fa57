/*
 * Splits a successful card list payload, a Pair, between two LiveData fields: the first element
 * must be non-null and goes to primaryLiveData, and the second goes to secondaryLiveData only when
 * present.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

internal class CardListCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(result: UiStateResult) {
        if (result is UiStateResult.Success<*>) {
            (result.result as Pair<*, *>?)?.let {
                model.primaryLiveData.postValue(it.first!!)
                it.second?.let { dialPage ->
                    model.secondaryLiveData.postValue(dialPage)
                }
            }
        }
    }
}
