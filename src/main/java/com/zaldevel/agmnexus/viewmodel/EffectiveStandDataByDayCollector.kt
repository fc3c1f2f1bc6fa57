/*
 * Forwards successful, non-null effective-standing detail for one day to the model's day LiveData;
 * other UiStateResult values are ignored.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 按日期查询有效站立详细数据
 */
internal class EffectiveStandDataByDayCollector(private val model: DailyModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) = handleResult(value)

    suspend fun handleResult(result: UiStateResult) {
        if (result is UiStateResult.Success<*>) {
            val data = result.result
            if (data != null) {
                // postValue keeps this usable from any dispatcher.
                model.getEffectiveStandDayLiveData().postValue(data)
            }
        }
    }

}
