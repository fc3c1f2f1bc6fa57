package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

@Suppress("INACCESSIBLE_TYPE", "RedundantSuspendModifier")
internal class QueryLanguageListCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    private suspend fun postLanguageList(result: UiStateResult) {
        if (result is UiStateResult.Success<*>) {
            val data = result.result
            if (data != null) {
                // The payload must be a Pair, or the cast throws ClassCastException.
                val pair = data as Pair<*, *>
                val second = pair.second
                if (second != null) {
                    // second is posted only when it is non-null.
                    model.bloodOxygenState.postValue(second)
                }
                // A null first throws NullPointerException, and by then any non-null second has
                // already been posted.
                model.shortReplyLive.postValue(pair.first!!)
            }
        }
    }

    override suspend fun emit(value: UiStateResult) {
        postLanguageList(value)
    }
}
