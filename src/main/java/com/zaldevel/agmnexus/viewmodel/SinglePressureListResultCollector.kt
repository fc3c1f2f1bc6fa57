/*
 * Forwards each non-null Success result from the flow to DailyModel's single pressure list
 * LiveData, so the list from each successful request reaches observers of that LiveData.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 压力测量结果收集器
 *
 * 该类实现了 [FlowCollector] 接口，用于接收并处理异步操作的结果。
 * 主要用途是从 Flow 中接收 [UiStateResult] 对象，并将其传递给 [postSinglePressureListResult] 方法进行处理。
 *
 */
class SinglePressureListResultCollector(private val model: DailyModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        postSinglePressureListResult(value)
    }

    private fun postSinglePressureListResult(result: UiStateResult) {
        if (result is UiStateResult.Success<*> && result.result != null) {
            // Results are posted in the order the flow emits them.
            DailyModel.singlePressureListLiveData(model).postValue(result.result!!)
        }
    }
}
