package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/** 上传用户信息结果处理器 */
internal class UploadUserInfoResultCollector(private val model: UserModel) : FlowCollector<UiStateResult> {

    override suspend fun emit(value: UiStateResult) {
        handleUploadUserInfoResult(value)
    }

    /** 处理上传用户信息结果 */
    private suspend fun handleUploadUserInfoResult(result: UiStateResult) {
        // A success with a null payload is ignored, as is every other state. Only a real payload
        // is posted to targetInfoData.
        when (result) {
            is UiStateResult.Success<*> -> {
                val uploadResult = result.result
                if (uploadResult != null) {
                    model.targetInfoData.postValue(uploadResult)
                }
            }

            else -> {

            }
        }
    }
}
