/*
 * Forwards each successful query result for one day's blood oxygen detail to the model's day
 * LiveData; non-Success states and null payloads are dropped.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 按日期查询血氧详细数据
 */
internal class BloodOxygenDataByDayCollector(private val model: DailyModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) = handleResult(value)

    suspend fun handleResult(result: UiStateResult) {
        if (result is UiStateResult.Success<*>) {
            val data = result.result
            if (data != null) {
                // postValue lets this collector run on any dispatcher.
                model.getBloodOxygenDayLiveData().postValue(data)
            }
        }
    }

}
