package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.net.https.Response
import kotlinx.coroutines.flow.FlowCollector

/**
 * UiStateResult Flow 收集器
 *
 * 从 [DailyModel.getSleepListByDateRange] 的 lambda 中提取的独立 FlowCollector 实现，
 * 用于收集按日期范围查询睡眠列表的请求结果，并将结果推送至 LiveData。
 *
 */
internal class SleepListByDateRangeCollector(
    /** DailyModel 引用，用于更新 LiveData */
    private val model: DailyModel
) : FlowCollector<UiStateResult> {

    override suspend fun emit(value: UiStateResult) {
        if (value is UiStateResult.Success<*>) {
            // postValue can be called off the main thread. A non-Success state or a null result
            // posts nothing.
            value.result?.let { result -> model.sleepListLiveData.postValue(result) }
        }
    }
}
