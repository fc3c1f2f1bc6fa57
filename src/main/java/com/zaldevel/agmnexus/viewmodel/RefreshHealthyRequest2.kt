/*
 * Calls syncEffectiveList on the view model with its current user ID.
 */
package com.zaldevel.agmnexus.viewmodel

suspend fun refreshHealthyRequest2(viewModel: DailyModel) {
    viewModel.syncEffectiveList(viewModel.currentUserId())
}
