/*
 * Passes each successful, non-null blood oxygen result for a date range to the model's range
 * LiveData, ignoring every other UiStateResult.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 按日期区间查询血氧详细数据
 */
internal class BloodOxygenListByDateRangeCollector(private val model: DailyModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) = handleResult(value)

    suspend fun handleResult(result: UiStateResult) {
        if (result is UiStateResult.Success<*>) {
            val data = result.result
            if (data != null) {
                // postValue hands the value over to the main thread, so collection may happen off
                // it.
                model.getBloodOxygenRangeLiveData().postValue(data)
            }
        }
    }

}
