/*
 * Forwards each non-null Success result from the flow to DailyModel's single blood-oxygen day
 * LiveData, and drops every other state.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 血氧数据流结果收集器
 * 用于处理单次血氧数据请求的结果，并将成功结果发布到对应的LiveData中
 *
 * @param model 数据模型实例
 */
class SingleBloodOxygenDayResultCollector(private val model: DailyModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        postSingleBloodOxygenDayResult(value)
    }

    private fun postSingleBloodOxygenDayResult(result: UiStateResult) {
        // The value is posted as is, with no check of its response code, so observers must read
        // the code themselves.
        if (result is UiStateResult.Success<*> && result.result != null) {
            DailyModel.singleBloodOxygenDayLiveData(model).postValue(result.result!!)
        }
    }
}
