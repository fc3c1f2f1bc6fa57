/*
 * Passes the view model's current user ID to fetchOfflineStatus.
 */
package com.zaldevel.agmnexus.viewmodel

/**
 * 刷新请求
 */
suspend fun refreshHealthyRequest1(viewModel: DailyModel) {
    viewModel.fetchOfflineStatus(viewModel.currentUserId())
}
