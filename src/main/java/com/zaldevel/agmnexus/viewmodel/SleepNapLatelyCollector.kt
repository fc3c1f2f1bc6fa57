/*
 * Handles each UiStateResult from the nap request, using only a Success that wraps a
 * Response<SleepNapLatelyResponse> with code "0000" and a non-empty napList. It saves the response
 * through the model, then adds the summed nap durations to the context of the matching entry in
 * the shared Global.healthyItems list, which is changed in place. All other values are ignored.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.SleepNapLatelyResponse
import com.zaldevel.agmnexus.ui.data.Global
import kotlinx.coroutines.flow.FlowCollector

/**
 * UiStateResult Flow 收集器
 *
 * 从 [DailyModel.getSleepNapLatelyData] 的 lambda 中提取的独立 FlowCollector 实现，
 * 用于收集午休睡眠数据请求结果，保存数据并更新 Global.healthyItems 中的睡眠条目。
 *
 */
internal class SleepNapLatelyCollector(
    /** DailyModel 引用，用于保存午休数据 */
    private val model: DailyModel
) : FlowCollector<UiStateResult> {

    override suspend fun emit(value: UiStateResult) {
        if (value is UiStateResult.Success<*>) {
            (value.result as? Response<SleepNapLatelyResponse>)?.let { response ->
                if (response.code == "0000") {
                    // A null or empty napList counts as no naps, so nothing is saved or changed.
                    val napData = response.data as SleepNapLatelyResponse?
                    if ((napData?.napList?.isNotEmpty()) == true) {
                        model.saveServerNapSleepData(response)
                        // 将午休时长累加到 Global.healthyItems 中睡眠条目的 context
                        val currentItems = Global.healthyItems
                        val index = currentItems.indexOfFirst {
                            it.topTitleText ==
                                    BaseApplication.instance.getString(
                                        R.string.string_10056
                                    )
                        }
                        // Without a matching entry the response is still saved, but no item
                        // changes.
                        if (index != -1) {
                            var napTotalSecs = 0
                            // napData is non-null here because the isNotEmpty check passed; a null
                            // napDuration counts as 0, so durations "600", null and "300" sum to
                            // 900.
                            for (nap in napData?.napList!!) {
                                napTotalSecs += (nap.napDuration ?: "0").toInt()
                            }
                            // An empty context stays empty instead of becoming the nap total.
                            if (currentItems[index].context.isNotEmpty()) {
                                currentItems[index].context =
                                    (currentItems[index].context.toInt() + napTotalSecs).toString()
                            }
                        }
                    }
                }
            }
        }
    }
}
