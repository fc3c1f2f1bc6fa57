package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/** 上传反馈信息结果处理器 */
internal class UploadFeedbackResultCollector(private val model: UserModel) : FlowCollector<UiStateResult> {

    override suspend fun emit(value: UiStateResult) {
        handleUploadFeedbackResult(value)
    }

    /** 处理上传反馈信息结果 */
    private suspend fun handleUploadFeedbackResult(result: UiStateResult) {
        // A Success without a result posts nothing; every other state, errors included, reaches
        // feedbackMsg, the holder its screens read.
        when (result) {
            is UiStateResult.Success<*> -> {
                val uploadResult = result.result
                if (uploadResult != null) {
                    model._feedbackMsg.postValue(result)
                }
            }

            else -> {
                model._feedbackMsg.postValue(result)
            }
        }
    }
}
