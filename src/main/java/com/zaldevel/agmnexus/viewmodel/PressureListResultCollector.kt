/*
 * Forwards each non-null Success result from the flow to DailyModel's pressure list LiveData
 * through postValue; loading, error and null results are dropped without notice.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 压力列表结果收集器
 */
class PressureListResultCollector(private val model: DailyModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        postPressureListResult(value)
    }

    private fun postPressureListResult(result: UiStateResult) {
        if (result is UiStateResult.Success<*> && result.result != null) {
            DailyModel.pressureListLiveData(model).postValue(result.result!!)
        }
    }
}
