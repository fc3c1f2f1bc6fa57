/*
 * Calls removeEntry on the view model with its current user ID.
 */
package com.zaldevel.agmnexus.viewmodel

suspend fun refreshHealthyRequest3(viewModel: DailyModel) {
    viewModel.removeEntry(viewModel.currentUserId())
}
