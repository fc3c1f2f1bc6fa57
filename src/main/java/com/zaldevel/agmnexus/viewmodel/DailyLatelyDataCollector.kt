/*
 * Handles a latest-daily-data response dated for the requested day. It stores the step, calorie
 * and distance totals in Global, saves them as JSON in FitInfoStore under a per-user,
 * per-calendar-day key, and broadcasts them over EventBus. A response code other than "0000"
 * resets Global to an empty SyncDailyInfoBean.
 */
package com.zaldevel.agmnexus.viewmodel

import com.blankj.utilcode.util.GsonUtils
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.DailyLatelyResponse
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.agmnexus.ui.healthy.bean.SyncDailyInfoBean
import com.zaldevel.agmnexus.utils.FitInfoStore
import java.util.Calendar
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.EventBus

/**
 * 最新日常数据
 */
internal class DailyLatelyDataCollector(private val date: String) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) = handleResult(value)

    suspend fun handleResult(result: UiStateResult) {
        if (result is UiStateResult.Success<*> && result.result != null) {
            val dataBean = result.result as Response<*>
            if (dataBean.code == "0000") {
                // A "0000" response with null data leaves Global, the store and subscribers
                // unchanged.
                if (dataBean.data != null) {
                    //与请求日期一致的最新日常数据
                    if ((dataBean.data as DailyLatelyResponse?)?.date == date) {
                        // Global is set first because the saved JSON and the posted event both
                        // read the bean back through Global.getSyncDailyInfo().
                        Global.setSyncDailyInfo(SyncDailyInfoBean(
                            (dataBean.data as DailyLatelyResponse?)?.totalStep,
                            (dataBean.data as DailyLatelyResponse?)?.totalCalorie,
                            (dataBean.data as DailyLatelyResponse?)?.totalDistance
                        ))
                        val calendar = Calendar.getInstance()
                        // Calendar months are zero-based, hence the +1; the key uses the device's
                        // current date, not date.
                        val month = calendar[Calendar.MONTH] + 1
                        val day = calendar[Calendar.DAY_OF_MONTH]
                        // Example: user ID "42" on 5 March gives the key "DAILY_INFO4235".
                        FitInfoStore.putInfo(
                            "DAILY_INFO${FitInfoStore.getInfo("USER_ID", "")}$month$day",
                            GsonUtils.toJson(Global.getSyncDailyInfo())
                        )

                        EventBus.getDefault().post(EventMessage("ACTION_SYNC_DAILY_INFO", Global.getSyncDailyInfo()))
                    }
                }
            } else {
                Global.setSyncDailyInfo(SyncDailyInfoBean())
            }
        }
    }

}
