package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/** 上传头像结果处理器 */
internal class UploadAvatarResultCollector(private val model: UserModel) : FlowCollector<UiStateResult> {

    override suspend fun emit(value: UiStateResult) {
        handleUploadAvatarResult(value)
    }

    /** 处理上传头像结果 */
    private suspend fun handleUploadAvatarResult(result: UiStateResult) {
        // Only a non-null success payload reaches userBeanData. Every other state leaves the
        // observed value unchanged, because the else branch is empty.
        when (result) {
            is UiStateResult.Success<*> -> {
                val uploadResult = result.result
                if (uploadResult != null) {
                    model.userBeanData.postValue(uploadResult)
                }
            }

            else -> {
            }
        }
    }
}
