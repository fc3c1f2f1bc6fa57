/*
 * Copies the latest pressure reading from a network response into the shared real-time bean held
 * by RealTimeRefreshDataUtils, and only when the reading's date equals the date given at
 * construction. Each emitted value goes straight from emit to the handler, which ignores any state
 * other than a non-null Success and sets pressure to "0" when the response code is not "0000".
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.PressureLatelyResponse
import com.zaldevel.agmnexus.utils.RealTimeRefreshDataUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * 最新压力数据结果收集器，将结果写入实时数据
 */
class PressureLatelyResultCollector(private val date: String) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) {
        handlePressureLatelyResult(value)
    }

    private fun handlePressureLatelyResult(result: UiStateResult) {
        if (result is UiStateResult.Success<*> && result.result != null) {
            val utils = RealTimeRefreshDataUtils
            // Code "0000" is the only one treated as success; any other code goes to the else
            // branch, which writes "0".
            if ((result.result as Response<*>).code == "0000") {
                // If the data body is null, its date is null and can never equal the non-null
                // date, so nothing is written.
                val responseData = (result.result as Response<*>).data as PressureLatelyResponse?
                // 仅当数据日期与当前日期一致时更新
                if (responseData?.date == date) {
                    // 更新实时数据中的压力值（无实时数据时传入 null）
                    utils.setRealTimeBean(utils.getRealTimeBean()?.also { bean ->
                        bean.pressure = responseData?.lastPressure ?: "0"
                    })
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
