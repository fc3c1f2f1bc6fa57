/*
 * Reports dial unfavorite outcomes through dialUnFavoriteLiveData as a code, where null means no
 * code was obtained; states other than Success and Error post nothing.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.net.https.Response
import kotlinx.coroutines.flow.FlowCollector

internal class DialUnFavoriteCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    override suspend fun emit(result: UiStateResult) {
        if (result is UiStateResult.Success<*>) {
            // A null payload posts a null code, as an error does.
            model.dialUnFavoriteLiveData.postValue((result.result as? Response<*>)?.code)
        } else if (result is UiStateResult.Error) model.dialUnFavoriteLiveData.postValue(null)
    }

}
