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
        // A Success without a result posts nothing; every other state, errors included, reaches
        // avatarResult, the holder its screens read.
        when (result) {
            is UiStateResult.Success<*> -> {
                val uploadResult = result.result
                if (uploadResult != null) {
                    model._avatarResult.postValue(result)
                }
            }

            else -> {
                model._avatarResult.postValue(result)
            }
        }
    }
}
