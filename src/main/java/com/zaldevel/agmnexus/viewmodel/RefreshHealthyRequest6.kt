/*
 * Chooses at most one pressure upload for the current user from global device settings.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.ui.data.Global

suspend fun refreshHealthyRequest6(viewModel: DailyModel) {
    Global.getDeviceSettingBean()?.let {
        // Offline pressure takes priority over plain pressure; null settings upload nothing.
        if (it.dataRelated.offline_pressure) {
            viewModel.uploadOfflinePressure(viewModel.currentUserId())
        } else if (it.dataRelated.pressure) {
            viewModel.uploadPressure(viewModel.currentUserId())
        }
    }
}
