package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 注册结果处理器
 *
 * 职责：处理注册请求的结果
 */
internal class RegisterResultCollector(private val model: UserModel) : FlowCollector<UiStateResult> {

    override suspend fun emit(value: UiStateResult) {
        handleRegisterResult(value)
    }

    /**
     * 处理注册请求的结果
     */
    private suspend fun handleRegisterResult(result: UiStateResult) {
        // A Success without a result posts nothing; every other state, errors included, reaches
        // registerResult, the holder its screens read.
        when (result) {
            is UiStateResult.Success<*> -> {
                val registerResult = result.result
                if (registerResult != null) {
                    model._registerResult.postValue(result)
                }
            }

            else -> {
                model._registerResult.postValue(result)
            }
        }
    }
}
