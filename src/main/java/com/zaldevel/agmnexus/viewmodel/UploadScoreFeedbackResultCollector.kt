package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/** 上传评分结果处理器 */
internal class UploadScoreFeedbackResultCollector(private val model: UserModel) : FlowCollector<UiStateResult> {

    override suspend fun emit(value: UiStateResult) {
        handleUploadScoreFeedbackResult(value)
    }

    /** 处理上传评分结果 */
    private suspend fun handleUploadScoreFeedbackResult(result: UiStateResult) {
        // A Success without a result posts nothing; every other state, errors included, reaches
        // scoreFeedback, the holder its screens read.
        when (result) {
            is UiStateResult.Success<*> -> {
                val uploadResult = result.result
                if (uploadResult != null) {
                    model._scoreFeedback.postValue(result)
                }
            }

            else ->{
                model._scoreFeedback.postValue(result)
            }
        }
    }
}
