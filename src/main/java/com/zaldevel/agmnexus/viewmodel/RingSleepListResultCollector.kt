/*
 * Receives each value of the flow built in loadRingSleepListByDateRange and posts non-null Success
 * results to DailyModel's ring sleep list LiveData, so observers of that LiveData get the list for
 * the requested range.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 戒指睡眠数据列表加载完成后的回调收集类
 *
 * 该类用于接收异步操作完成后的结果，并将成功获取的数据列表通过LiveData发布出去，
 * 以便UI层能够响应数据变化并更新界面显示
 *
 * @param model DailyModel数据模型实例
 */
class RingSleepListResultCollector(private val model: DailyModel) : FlowCollector<UiStateResult> {
    /**
     * 处理异步操作完成后的结果
     *
     * 该方法实现了FlowCollector接口的emit方法，用于接收Flow中发射的UiStateResult结果，
     * 并将其传递给postRingSleepListResult方法进行处理
     *
     * @param value 包含操作结果的UiStateResult对象
     */
    override suspend fun emit(value: UiStateResult) {
        postRingSleepListResult(value)
    }

    /**
     * 处理戒指睡眠数据列表的请求结果并更新LiveData
     *
     * 当收到成功的响应结果时，将数据发布到对应的LiveData中，以便UI层观察并更新显示
     *
     * @param result UiStateResult对象，表示请求的结果状态
     */
    private fun postRingSleepListResult(result: UiStateResult) {
        if (result is UiStateResult.Success<*> && result.result != null) {
            // postValue hands delivery to the main thread, so several quick posts may reach
            // observers as only the last one.
            DailyModel.ringSleepListLiveData(model).postValue(result.result!!)
        }
    }
}
