/*
 * Forwards each non-null Success result from the flow to DailyModel's single pressure day LiveData
 * through postValue, so observers get it on the main thread.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 压力测量结果收集器
 * 用于将单日压力数据发布到对应的LiveData中
 */
class SinglePressureDayResultCollector(private val model: DailyModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        postSinglePressureDayResult(value)
    }

    private fun postSinglePressureDayResult(result: UiStateResult) {
        if (result is UiStateResult.Success<*> && result.result != null) {
            DailyModel.singlePressureDayLiveData(model).postValue(result.result!!)
        }
    }
}
