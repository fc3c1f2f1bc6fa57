/*
 * Posts dial collect save outcomes to dialCollectSaveLiveData: Success posts the Response code, or
 * null if the payload is not a Response; Error posts null; other states post nothing.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.net.https.Response
import kotlinx.coroutines.flow.FlowCollector

internal class DialCollectSaveCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(result: UiStateResult) {
        if (result is UiStateResult.Success<*>) {
            model.dialCollectSaveLiveData.postValue((result.result as? Response<*>)?.code)
        } else if (result is UiStateResult.Error) model.dialCollectSaveLiveData.postValue(null)
    }

}
