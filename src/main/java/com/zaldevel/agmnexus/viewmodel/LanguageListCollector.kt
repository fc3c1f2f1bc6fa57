package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

class LanguageListCollector(private val model: DeviceModel) :
    FlowCollector<UiStateResult>  {
    override suspend fun emit(result: UiStateResult) {
        onLanguageListResult(result)
    }
    /**
     * Handles language list results.
     * Forwards each result to the model's flow.
     */
    private suspend fun onLanguageListResult(result: UiStateResult) {
        // Forwards each state without filtering, failures included.
        model.languageFlow.postValue(result)
    }}
