/*
 * Builds one library bean per world clock item, logs the whole list as JSON, then sends it to the
 * device and suspends until the shared listener reports the send state.
 */
package com.zaldevel.agmnexus.datasource.impl

import com.blankj.utilcode.util.GsonUtils
import com.zaldevel.agmnexus.ui.device.bean.WorldClockItem
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.WorldClockBean
import com.zaldevel.ble.parsing.SendCmdState
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun postWorldClockToDevice(
    impl: WearDataSourceImpl,
    worldClockList: List<WorldClockItem>,
    langType: Int
): SendCmdState? {
    return suspendCancellableCoroutine { continuation ->
        val data = ArrayList<WorldClockBean>()

        // Input order is kept, and an empty list still goes out as an empty ArrayList.
        worldClockList.forEach {
            val bean = WorldClockBean()
            bean.cityId = it.cityId
            // Localized city name, falling back to the item's own name when none is found
            bean.cityName = impl.localDataSource.getWorldClockCityName(it.cityId,impl.localDataSource.getLanguageCode(langType)).ifEmpty { it.cityName }
            bean.offset = it.offset
            bean.latitude = it.latitude
            bean.longitude = it.longitude
            data.add(bean)
        }

        // The JSON is built from the same list that is sent, so the log matches what the library
        // receives.
        LogManager.debug(impl.TAG,"setWorldClockList:"+GsonUtils.toJson(data))
        ControlBleTools.getInstance().setWorldClockList(data, impl.DefSendCmdStateListener(continuation))
    }
}
