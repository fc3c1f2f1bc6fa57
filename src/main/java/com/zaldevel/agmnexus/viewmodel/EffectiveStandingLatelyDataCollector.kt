/*
 * Refreshes the effective standing hour in the shared real-time bean from a latest-effective-stand
 * response. When the response date equals date, the comma-separated standing data goes through
 * model.lastValidIndex and the result is stored. A response code other than "0000" sets the hour
 * to "0". Both paths write the bean back with RealTimeRefreshDataUtils.setRealTimeBean.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.EffectiveStandLatelyResponse
import com.zaldevel.agmnexus.utils.RealTimeRefreshDataUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * 最新有效站立数据
 */
internal class EffectiveStandingLatelyDataCollector(private val date: String, private val model: DailyModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) = handleResult(value)

    suspend fun handleResult(result: UiStateResult) {
        if (result is UiStateResult.Success<*> && result.result != null) {
            val dataBean = result.result as Response<*>
            if (dataBean.code == "0000") {
                if ((dataBean.data as EffectiveStandLatelyResponse?)?.date == date) {
                    val realTimeBean = RealTimeRefreshDataUtils.getRealTimeBean()
                    if (realTimeBean != null) {
                        realTimeBean.effectiveStandingHour =
                            if (dataBean.data != null) {
                                // trim only strips the ends of the whole string, so " 0,1, 1 "
                                // splits into ["0","1"," 1"]. Null standing data becomes ""
                                // through orEmpty and splits to a single empty string.
                                model.lastValidIndex(
                                    (dataBean.data as EffectiveStandLatelyResponse).effectiveStandingData.orEmpty()
                                        .trim()
                                        .split(",")
                                        .toList()
                                )
                            } else {
                                "0"
                            }
                    }
                    // Writing the bean back after the change means the update does not rely on
                    // getRealTimeBean returning a shared instance.
                    RealTimeRefreshDataUtils.setRealTimeBean(realTimeBean)
                }
            } else {
                val realTimeBean = RealTimeRefreshDataUtils.getRealTimeBean()
                if (realTimeBean != null) {
                    realTimeBean.effectiveStandingHour = "0"
                }
                RealTimeRefreshDataUtils.setRealTimeBean(realTimeBean)
            }
        }
    }

}
