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
        // A Success without a result posts nothing; every other state, errors included, reaches
        // userBean, the holder its screens read.
        when (result) {
            is UiStateResult.Success<*> -> {
                val uploadResult = result.result
                if (uploadResult != null) {
                    model._userBean.postValue(result)
                }
            }

            else -> {
                model._userBean.postValue(result)
            }
        }
    }
}
