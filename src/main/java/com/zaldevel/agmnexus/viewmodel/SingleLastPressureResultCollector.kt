/*
 * Writes the latest single pressure measurement into the shared real-time bean when its measure
 * time contains the date given at construction. A response code other than "0000" sets pressure to
 * "0". A null body or measure time, or a time without the date, leaves the bean unchanged.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.SinglePressureLastResponse
import com.zaldevel.agmnexus.utils.RealTimeRefreshDataUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * 最新压力结果接收类
 * 用于处理单次压力测量的结果更新
 *
 * @param date 当前选择的日期
 */
class SingleLastPressureResultCollector(private val date: String) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        handleSingleLastPressureResult(value)
    }

    /**
     * This follows the same steps as the blood-oxygen "lately" collector but writes the pressure
     * field, so both classes write to the same shared bean.
     */
    private fun handleSingleLastPressureResult(result: UiStateResult) {
        // Only a non-null Success gets past this check; all other states have no effect on the
        // bean.
        if (result is UiStateResult.Success<*> && result.result != null) {
            // 获取实时数据工具
            val utils = RealTimeRefreshDataUtils
            // 判断是否获取到数据
            if ((result.result as Response<*>).code == "0000") {
                // 获取数据
                val responseData = (result.result as Response<*>).data as SinglePressureLastResponse?
                // 判断当前测量的时间是否存在
                if (responseData?.measureTime != null) {
                    // 判断测量时间是否包含当前选择的日期
                    if (responseData.measureTime!!.contains(date)) {
                        // 更新实时数据中的压力值（无实时数据时传入 null）
                        utils.setRealTimeBean(utils.getRealTimeBean()?.also { bean ->
                            bean.pressure = responseData.measureData ?: "0"
                        })
                    }
                }
            } else {
                // 请求失败时压力值置为 0
                utils.setRealTimeBean(utils.getRealTimeBean()?.also { bean ->
                    bean.pressure = "0"
                })
            }
        }
    }
}
