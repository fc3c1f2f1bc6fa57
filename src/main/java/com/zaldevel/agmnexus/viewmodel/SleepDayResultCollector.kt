/*
 * Forwards each non-null Success result from the flow to DailyModel's sleep day LiveData through
 * postValue, and drops loading, error and null states.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 睡眠结果收集器
 * 用于将睡眠日数据发布到DailyModel的LiveData中
 *
 * @param model DailyModel实例
 */
class SleepDayResultCollector(private val model: DailyModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        postSleepDayResult(value)
    }

    private fun postSleepDayResult(result: UiStateResult) {
        if (result is UiStateResult.Success<*> && result.result != null) {
            DailyModel.sleepDayLiveData(model).postValue(result.result!!)
        }
    }
}
