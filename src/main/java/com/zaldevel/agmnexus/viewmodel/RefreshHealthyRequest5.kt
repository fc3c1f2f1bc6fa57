/*
 * Passes the view model's current user ID to uploadStandingData.
 */
package com.zaldevel.agmnexus.viewmodel

suspend fun refreshHealthyRequest5(viewModel: DailyModel) {
    viewModel.uploadStandingData(viewModel.currentUserId())
}
