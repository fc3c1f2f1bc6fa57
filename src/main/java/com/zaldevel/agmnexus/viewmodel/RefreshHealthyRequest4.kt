/*
 * Calls saveEntry on the view model with its current user ID.
 */
package com.zaldevel.agmnexus.viewmodel

suspend fun refreshHealthyRequest4(viewModel: DailyModel) {
    viewModel.saveEntry(viewModel.currentUserId())
}
