/*
 * Writes the latest blood-oxygen measurement into the shared real-time bean when its measure time
 * contains the date given at construction. A response code other than "0000" sets bloodOxygen to
 * "0". If the data body or its measure time is null, or the time does not contain the date, the
 * bean stays as it was.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.SingleBloodOxygenLastResponse
import com.zaldevel.agmnexus.utils.RealTimeRefreshDataUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * 血氧请求结果收集器
 * 用于处理最新的血氧请求结果
 * @param date 当前选中的日期
 */
class SingleBloodOxygenLatelyResultCollector(private val date: String) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        handleSingleBloodOxygenLatelyResult(value)
    }

    /**
     * contains is a substring test, so a match needs the date string to appear somewhere in
     * measureTime, not to equal it, unlike the exact date check in PressureLatelyResultCollector.
     */
    private fun handleSingleBloodOxygenLatelyResult(result: UiStateResult) {
        // Loading, error and null results skip the whole block, so they leave the real-time bean
        // untouched.
        if (result is UiStateResult.Success<*> && result.result != null) {
            // 获取实时数据工具
            val utils = RealTimeRefreshDataUtils
            // 判断是否获取数据成功
            if ((result.result as Response<*>).code == "0000") {
                // 获取数据
                val responseData = (result.result as Response<*>).data as SingleBloodOxygenLastResponse?
                // 判断时间是否存在
                if (responseData?.measureTime != null) {
                    // 判断时间是否包含当前选择时间
                    if (responseData.measureTime!!.contains(date)) {
                        // 更新实时数据中的血氧值（无实时数据时传入 null）
                        utils.setRealTimeBean(utils.getRealTimeBean()?.also { bean ->
                            bean.bloodOxygen = responseData.measureData ?: "0"
                        })
                    }
                }
            } else {
                // 请求失败时血氧值置为 0
                utils.setRealTimeBean(utils.getRealTimeBean()?.also { bean ->
                    bean.bloodOxygen = "0"
                })
            }
        }
    }

}
