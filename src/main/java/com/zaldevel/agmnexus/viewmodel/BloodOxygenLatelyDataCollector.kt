/*
 * Updates the blood oxygen tile in Global.healthyItems from a latest-reading response. The item is
 * found by its localized title. Its context is set to the last reading when the response date
 * equals the constructor's date, and reset to "0" when the response code is not "0000".
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.BloodOxygenLatelyResponse
import com.zaldevel.agmnexus.ui.data.Global
import kotlinx.coroutines.flow.FlowCollector

/**
 * 最新血氧数据
 */
internal class BloodOxygenLatelyDataCollector(private val date: String) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) = handleResult(value)

    suspend fun handleResult(result: UiStateResult) {
        if (result is UiStateResult.Success<*> && result.result != null) {
            // The payload must be a Response; any other type makes this cast throw.
            val dataBean = result.result as Response<*>
            val healthyItemData = Global.healthyItems
            // An index of -1 means no item has the blood oxygen title, and then neither branch
            // writes anything.
            val index = healthyItemData.indexOfFirst { it.topTitleText == BaseApplication.getAppContext().getString(R.string.blood_oxygen) }
            if (dataBean.code == "0000") {
                // Null data yields a null date, which never equals date, so the item is left
                // untouched; a different date likewise changes nothing.
                if ((dataBean.data as BloodOxygenLatelyResponse?)?.date == date) {
                    if (index != -1) {
                        healthyItemData[index].context =
                                (dataBean.data as BloodOxygenLatelyResponse?)?.lastBloodOxygen ?: "0"
                    }
                }
            } else {
                if (index != -1) {
                    healthyItemData[index].context = "0"
                }
            }
        }
    }

}
