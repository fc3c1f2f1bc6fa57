package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 服务器注销结果处理器
 *
 * 职责：处理服务器退出登录结果
 */
internal class ServerLogoutResultCollector(private val model: UserModel) : FlowCollector<UiStateResult> {

    override suspend fun emit(value: UiStateResult) {
        handleServerLogoutResult(value)
    }

    /**
     * 处理服务器注销的结果
     */
    private suspend fun handleServerLogoutResult(result: UiStateResult) {
        // A Success without a result posts nothing; every other state, errors included, reaches
        // logoutStatus, the holder its screens read.
        when (result) {
            is UiStateResult.Success<*> -> {
                val logoutResult = result.result
                if (logoutResult != null) {
                    model._logoutStatus.postValue(result)
                }
            }

            else -> {
                model._logoutStatus.postValue(result)
            }
        }
    }
}
