/*
 * Forwards each non-null Success result from the flow to DailyModel's ring sleep day LiveData
 * through postValue; every other state is dropped.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 戒指睡眠日数据结果收集器
 */
class RingSleepDayResultCollector(private val model: DailyModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        postRingSleepDayResult(value)
    }

    private fun postRingSleepDayResult(result: UiStateResult) {
        if (result is UiStateResult.Success<*> && result.result != null) {
            DailyModel.ringSleepDayLiveData(model).postValue(result.result!!)
        }
    }
}
