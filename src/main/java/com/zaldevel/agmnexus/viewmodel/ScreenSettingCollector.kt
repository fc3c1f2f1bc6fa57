/*
 * Forwards every screen-setting UiStateResult, success or not, unchanged into the model's
 * settingResultFlow, where collectors of that flow receive it in arrival order.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * [DeviceModel.getScreenSetting]：转发至 [DeviceModel.settingResultFlow]。
 */
internal class ScreenSettingCollector(
    private val model: DeviceModel
) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) = forwardScreenSetting(value)
    suspend fun forwardScreenSetting(result: UiStateResult) {
        model.settingResultFlow.emit(result)
    }
}
