/*
 * Delivers each successful, non-null heart rate result for one day to the model's day LiveData;
 * all other states are dropped.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 按日期查询心率详细数据
 */
internal class HeartRateDataByDayCollector(private val model: DailyModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) = handleResult(value)

    suspend fun handleResult(result: UiStateResult) {
        if (result is UiStateResult.Success<*>) {
            val data = result.result
            if (data != null) {
                // postValue allows collection on a background dispatcher.
                model.getHeartRateDayLiveData().postValue(data)
            }
        }
    }

}
