/*
 * Forwards each non-null Success result from the flow to DailyModel's single blood-oxygen list
 * LiveData through postValue; any other state is discarded.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 血氧结果流收集器
 *
 * 此类实现了 FlowCollector 接口，用于处理血氧结果的收集和传递到UI层
 */
class SingleBloodOxygenListResultCollector(private val model: DailyModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        postSingleBloodOxygenListResult(value)
    }

    private fun postSingleBloodOxygenListResult(result: UiStateResult) {
        if (result is UiStateResult.Success<*> && result.result != null) {
            DailyModel.singleBloodOxygenListLiveData(model).postValue(result.result!!)
        }
    }
}
