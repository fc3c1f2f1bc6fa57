/*
 * Calls syncRecords on the view model with its current user ID.
 */
package com.zaldevel.agmnexus.viewmodel

suspend fun refreshHealthyRequest7(viewModel: DailyModel) {
    viewModel.syncRecords(viewModel.currentUserId())
}
