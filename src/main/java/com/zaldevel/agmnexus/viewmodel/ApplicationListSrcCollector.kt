/*
 * Turns application list results into LiveData updates on the device model: a successful Response
 * posts its list and its code, and an error posts the fixed code "0001".
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.ApplicationListResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ApplicationListSrcCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(result: UiStateResult) {
        // A Success whose payload is not a Response posts nothing, and states other than Success
        // and Error are ignored.
        if (result is UiStateResult.Success<*>) {
            (result.result as? Response<*>)?.let {
                // The list goes out before its code; the code is optional.
                model.applicationListData.postValue(it.data as? ApplicationListResponse)
                it.code?.let { code ->
                    model.requestResultCode.postValue(code)
                }
            }
        } else if (result is UiStateResult.Error) model.requestResultCode.postValue("0001")
    }
}
