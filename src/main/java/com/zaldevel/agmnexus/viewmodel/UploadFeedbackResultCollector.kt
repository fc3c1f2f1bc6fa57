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
        // Only a non-null success payload is posted, to logoutStatusData. Every other state, and a
        // null payload, leaves observers with their last value.
        when (result) {
            is UiStateResult.Success<*> -> {
                val uploadResult = result.result
                if (uploadResult != null) {
                    model.logoutStatusData.postValue(uploadResult)
                }
            }

            else -> {
            }
        }
    }
}
