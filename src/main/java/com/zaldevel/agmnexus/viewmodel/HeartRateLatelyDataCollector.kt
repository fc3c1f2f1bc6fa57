/*
 * Sets the heart rate in the shared real-time bean from a latest-heart-rate response. A response
 * dated date copies lastHeartRate, or "0" when it is null. A code other than "0000" also sets "0",
 * and other dates leave the bean unchanged.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.HeartRateLatelyResponse
import com.zaldevel.agmnexus.utils.RealTimeRefreshDataUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * 最新心率数据
 */
internal class HeartRateLatelyDataCollector(private val date: String) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) = handleResult(value)

    suspend fun handleResult(result: UiStateResult) {
        if (result is UiStateResult.Success<*> && result.result != null) {
            val dataBean = result.result as Response<*>
            if (dataBean.code == "0000") {
                // Null data gives a null date, which fails this check, so nothing is written.
                if ((dataBean.data as HeartRateLatelyResponse?)?.date == date) {
                    val realTimeBean = RealTimeRefreshDataUtils.getRealTimeBean()
                    if (realTimeBean != null) {
                        realTimeBean.heartRate =
                            (dataBean.data as HeartRateLatelyResponse?)?.lastHeartRate ?: "0"
                    }
                    // The bean is stored back through setRealTimeBean whether or not it was null,
                    // as in the error branch.
                    RealTimeRefreshDataUtils.setRealTimeBean(realTimeBean)
                }
            } else {
                val realTimeBean = RealTimeRefreshDataUtils.getRealTimeBean()
                if (realTimeBean != null) {
                    realTimeBean.heartRate = "0"
                }
                RealTimeRefreshDataUtils.setRealTimeBean(realTimeBean)
            }
        }
    }

}
