/*
 * Posts each non-null Success result to DailyModel's latest heart-rate LiveData. It takes a model
 * and not a date, so there is no date filter here and no write to the real-time bean, unlike the
 * pressure and blood-oxygen "last" collectors.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 心率结果收集器类，用于处理最新的心率请求结果。
 *
 * @param model DailyModel的实例，用于访问与心率数据相关的LiveData。
 */
class SingleLastHeartRateResultCollector(private val model: DailyModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        postSingleLastHeartRateResult(value)
    }

    /**
     * 发布最新的心率结果。
     *
     * 如果结果是成功的，则更新LiveData。
     *
     * @param result 表示操作状态的UiStateResult对象。
     */
    private fun postSingleLastHeartRateResult(result: UiStateResult) {
        if (result is UiStateResult.Success<*> && result.result != null) {
            // The whole response is posted, so observers must check its code and data.
            DailyModel.singleLastHeartRateLiveData(model).postValue(result.result!!)
        }
    }
}
