package com.zaldevel.agmnexus.utils

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.zaldevel.agmnexus.net.https.response.BindListResponse
import com.zaldevel.agmnexus.ui.data.Global

/**
 * The watches bound to the signed-in account, as the server's bind list gives them (highest
 * deviceStatus first). The last list is kept in the "info_fit" preferences, so a failed request
 * leaves the devices of the last good answer.
 */
object DeviceManager {

    @JvmStatic
    val dataList: MutableList<BindListResponse.DeviceItem> = ArrayList()

    private var cursor = 0

    @JvmStatic
    fun updateDeviceList(list: List<BindListResponse.DeviceItem>) {
        dataList.clear()
        dataList.addAll(list)
        cursor = 0
        FitInfoStore.putInfo("BIND_DEVICE_LIST", GsonUtils.toJson(list))
    }

    /** The bind list could not be read: the stored list of the last good answer is used. */
    @JvmStatic
    fun handleBindListError() {
        val json = FitInfoStore.spUtils.getString("BIND_DEVICE_LIST", "")
        if (json.isEmpty()) return
        updateDeviceList(GsonUtils.fromJson<List<BindListResponse.DeviceItem>>(json,
            object : TypeToken<List<BindListResponse.DeviceItem>>() {}.type))
    }

    @JvmStatic
    fun getBoundDevices(): List<BindListResponse.DeviceItem> = dataList

    /** Each call gives the next bound device, round the list; null while there is none. */
    @JvmStatic
    fun nextDevice(): BindListResponse.DeviceItem? {
        if (dataList.isEmpty()) return null
        return dataList[cursor++ % dataList.size]
    }

    /** The bound device that is the current watch (Global.deviceMac). */
    @JvmStatic
    fun getConnectedDevice(): BindListResponse.DeviceItem? = dataList.firstOrNull { it.deviceMac == Global.deviceMac }

    @JvmStatic
    fun getDevices(): List<BindListResponse.DeviceItem> = dataList

    @JvmStatic
    fun getBindDevices(): List<BindListResponse.DeviceItem> = dataList

    @JvmStatic
    fun getDeviceList(): List<BindListResponse.DeviceItem> = dataList

    @JvmStatic
    fun getCurrentDevice(): BindListResponse.DeviceItem? = getConnectedDevice()

}
