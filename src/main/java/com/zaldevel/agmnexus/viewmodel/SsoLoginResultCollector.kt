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
        // Non-success states and a null success payload are ignored. Only a real payload is posted
        // to feedbackTypeData, so observers keep older values.
        when (result) {
            is UiStateResult.Success<*> -> {
                val ssoResult = result.result
                if (ssoResult != null) {
                    model.feedbackTypeData.postValue(ssoResult)
                }
            }

            else -> {
            }
        }
    }
}
