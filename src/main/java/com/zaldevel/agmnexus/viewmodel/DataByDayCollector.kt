/*
 * Sends each successful, non-null per-day daily-activity result to the model's daily day LiveData
 * and drops everything else.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 按日期查询日常详细数据
 */
internal class DataByDayCollector(private val model: DailyModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) = handleResult(value)

    suspend fun handleResult(result: UiStateResult) {
        if (result is UiStateResult.Success<*>) {
            val data = result.result
            if (data != null) {
                // postValue lets the flow be collected off the main thread.
                model.getDailyDayLiveData().postValue(data)
            }
        }
    }

}
