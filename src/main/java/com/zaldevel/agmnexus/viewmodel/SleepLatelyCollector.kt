/*
 * Reacts to each UiStateResult from the recent-sleep request, using only a Success that wraps a
 * Response<SleepLatelyResponse> with code "0000" and data dated [date]. That response is saved
 * through the model, and then the matching entry in the shared Global.healthyItems list is changed
 * in place. Every other value is ignored.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.SleepLatelyResponse
import com.zaldevel.agmnexus.ui.data.Global
import kotlinx.coroutines.flow.FlowCollector

/**
 * UiStateResult Flow 收集器
 *
 * 从 [DailyModel.getSleepLatelyData] 的 lambda 中提取的独立 FlowCollector 实现，
 * 用于收集最近睡眠数据请求结果，保存数据并更新 Global.healthyItems 中的睡眠条目。
 *
 */
internal class SleepLatelyCollector(
    /** 目标日期字符串 */
    private val date: String,
    /** DailyModel 引用，用于保存睡眠数据 */
    private val model: DailyModel
) : FlowCollector<UiStateResult> {

    override suspend fun emit(value: UiStateResult) {
        if (value is UiStateResult.Success<*>) {
            (value.result as? Response<SleepLatelyResponse>)?.let { response ->
                if (response.code == "0000") {
                    // Null data gives a null date, which never equals date, so nothing below runs.
                    val sleepData = response.data as SleepLatelyResponse?
                    // 校验返回数据的日期是否匹配请求日期
                    if (sleepData?.date == date) {
                        model.saveServerSleepData(response)

                        // 同步更新 Global.healthyItems 中睡眠条目的 context 与睡眠数据
                        val currentItems = Global.healthyItems
                        // The entry is found by comparing its topTitleText with the localized text
                        // of string_10056.
                        val index = currentItems.indexOfFirst {
                            it.topTitleText == BaseApplication.instance
                                .getString(R.string.string_10056)
                        }
                        if (index != -1) {
                            // An empty context is left unchanged; otherwise both it and
                            // sleepDuration must be integer strings, e.g. "420" plus "60" gives
                            // "480".
                            if (currentItems[index].context.isNotEmpty()) {
                                currentItems[index].context =
                                    (currentItems[index].context.toInt() +
                                            (sleepData?.sleepDuration ?: "0").toInt()).toString()
                            }
                            // The sleep data is attached even when context was empty.
                            currentItems[index].sleepData = response.data as SleepLatelyResponse?
                        }
                    }
                }
            }
        }
    }
}
