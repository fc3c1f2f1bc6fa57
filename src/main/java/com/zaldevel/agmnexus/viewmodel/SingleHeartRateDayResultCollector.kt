/*
 * Forwards each non-null Success result from the flow to DailyModel's single heart-rate day
 * LiveData, unlike the pressure and blood-oxygen "last" collectors, which write to the real-time
 * bean.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 心率结果数据收集器，通过flow方式在Model中将结果收集并发布到对应的LiveData对象中。
 *
 * @param model 数据模型实例，当前为DailyModel类型
 */
class SingleHeartRateDayResultCollector(private val model: DailyModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        postSingleHeartRateDayResult(value)
    }

    /**
     * 处理心率数据的发布
     * 当收到成功的响应结果时，将数据发布到对应的LiveData中
     *
     * @param result UI状态结果对象，包含请求的结果状态
     */
    private fun postSingleHeartRateDayResult(result: UiStateResult) {
        if (result is UiStateResult.Success<*> && result.result != null) {
            // The non-null check above makes the double-bang assertion hold here.
            DailyModel.singleHeartRateDayLiveData(model).postValue(result.result!!)
        }
    }
}
