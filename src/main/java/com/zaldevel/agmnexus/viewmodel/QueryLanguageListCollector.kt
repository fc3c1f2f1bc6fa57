/*
 * Splits each language-list result from a flow. A Success with a Response payload posts that
 * payload's data and code to two LiveData, and an Error is emitted to languageErrors as a
 * one-element list. Any other state is ignored.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.DeviceLanguageListResponse
import kotlinx.coroutines.flow.FlowCollector

@Suppress("INACCESSIBLE_TYPE", "RedundantSuspendModifier")
internal class QueryLanguageListCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    private suspend fun postLanguageList(result: UiStateResult) {
        if (result is UiStateResult.Success<*>) {
            val data = result.result
            if (data != null) {
                // The payload must be a Response, or the cast throws ClassCastException.
                val response = data as Response<*>
                val second = response.data
                if (second != null) {
                    // The data must be a DeviceLanguageListResponse, or the cast throws.
                    model.screenSettingLiveData.postValue(second as DeviceLanguageListResponse)
                }
                // The code is posted even when data is null, so screenDisplayLiveData updates for
                // every non-null Success payload.
                model.screenDisplayLiveData.postValue(response.code)
            }
        } else if (result is UiStateResult.Error) {
            model.languageErrors.emit(listOf(result))
        }
    }

    override suspend fun emit(value: UiStateResult) {
        postLanguageList(value)
    }
}
