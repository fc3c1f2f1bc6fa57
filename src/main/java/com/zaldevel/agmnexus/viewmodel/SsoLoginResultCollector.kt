package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.FlowCollector

/** SSO登录结果处理器 */
internal class SsoLoginResultCollector(private val model: UserModel) : FlowCollector<UiStateResult> {

    override suspend fun emit(value: UiStateResult) {
        handleSsoLoginResult(value)
    }

    /** 处理SSO登录结果 */
    private suspend fun handleSsoLoginResult(result: UiStateResult) {
        // A Success without a result posts nothing; every other state, errors included, reaches
        // ssoLogin, the holder its screens read.
        when (result) {
            is UiStateResult.Success<*> -> {
                val ssoResult = result.result
                if (ssoResult != null) {
                    model._ssoLogin.postValue(result)
                }
            }

            else -> {
                model._ssoLogin.postValue(result)
            }
        }
    }
}
