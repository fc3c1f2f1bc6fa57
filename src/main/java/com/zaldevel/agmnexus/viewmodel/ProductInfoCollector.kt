/*
 * Handles the product-info reply. Each non-null success is first posted to productLiveData; only
 * when its code is "0000" and data is present are its settings stored in FitInfoStore and pushed
 * into the BLE layer and Global. The applyServerSettings flag, fixed at construction, gates the
 * link settings: MTU, GPS type, protocol and packet interval. Dial shape, product classification,
 * screen size, platform and the Sifli DFU callback are updated either way. The product
 * classification lookup depends on Global.productList, which ProductListCollector fills.
 */
package com.zaldevel.agmnexus.viewmodel

import android.text.TextUtils
import com.blankj.utilcode.util.DeviceUtils
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.ProductInfoResponse
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.agmnexus.utils.DeviceManager
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.callback.CallBackUtils
import com.zaldevel.ble.callback.SifliDfuDeviceCallBack
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.EventBus

/**
 * [DeviceModel.getProductInfo]：转发至 [DeviceModel.productLiveData]，
 * 并按服务器返回的产品信息配置 MTU、GPS 类型、协议版本、发包间隔、表盘规则等。
 */
internal class ProductInfoCollector(
    private val model: DeviceModel,
    private val applyServerSettings: Boolean
) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) = handleProductInfo(value)

    suspend fun handleProductInfo(result: UiStateResult) {
        if (result is UiStateResult.Success<*> && result.result != null) {
            // Posted before the code check, so observers of productLiveData also receive replies
            // whose code is not "0000".
            model.productLiveData.postValue(result.result as Response<ProductInfoResponse>)
            val response = result.result as Response<ProductInfoResponse>
            if (response.code != "0000") return
            val data = response.data ?: return
            LogManager.error(model.logTag,
                "产品设备信息 -> mtu info = ${data.mtuList?.toTypedArray()?.contentToString()}")
            if (applyServerSettings) {
                val beans = data.mtuList
                if (!beans.isNullOrEmpty()) {
                    // If no entry matches, these stay "0". The "0" values are still saved below,
                    // and the BLE MTU is left untouched.
                    var mtu = "0"; var maxValue = "0"; var minValue = "0"
                    var isFind = false
                    // The loop has no break, so when several entries match this phone model and
                    // phoneSystem, the last one wins.
                    for (i in beans.indices) {
                        val bean = beans[i]
                        if (bean.phoneSystem == "2" && bean.phoneModel == DeviceUtils.getModel()) {
                            mtu = bean.mtu.trim()
                            maxValue = bean.maxValue.trim()
                            minValue = bean.minValue.trim()
                            isFind = true
                        }
                    }
                    if (!isFind) {
                        // Used only when no model-specific entry matched; the first 通用 entry with
                        // the same phoneSystem supplies all three values.
                        val tempList = beans.filter { it.phoneSystem == "2" && it.phoneModel == "通用" }
                        if (tempList.isNotEmpty()) {
                            mtu = tempList[0].mtu.trim()
                            maxValue = tempList[0].maxValue.trim()
                            minValue = tempList[0].minValue.trim()
                        }
                    }
                    FitInfoStore.saveServerValue("THE_SERVER_MTU_INFO_MTU", mtu)
                    FitInfoStore.saveServerValue("THE_SERVER_MTU_INFO_MAX_VALUE", maxValue)
                    FitInfoStore.saveServerValue("THE_SERVER_MTU_INFO_MIN_VALUE", minValue)
                    // For example, mtu "0" skips setMtu, while mtu "247" calls it with the parsed
                    // mtu, max and min values.
                    if (mtu.trim().toInt() > 0) {
                        ControlBleTools.getInstance().setMtu(mtu.trim().toInt(),
                            maxValue.trim().toInt(), minValue.trim().toInt())
                    }
                }
                // Any gpsType other than "01", null included, is stored as "02".
                if (TextUtils.equals(data.gpsType, "01")) {
                    FitInfoStore.spUtils.put("SERVER_GPS_TYPE", "01")
                } else {
                    FitInfoStore.spUtils.put("SERVER_GPS_TYPE", "02")
                }
                val protocolVersion = data.protocolVersion
                // Both "V2" and "2" select Berry; any other value, null included, selects Apricot
                // for this deviceType.
                if (protocolVersion == "V2" ||
                    protocolVersion == "2") {
                    FitInfoStore.saveDeviceProtocol(data.deviceType.orEmpty().trim(), "Berry")
                } else {
                    FitInfoStore.saveDeviceProtocol(data.deviceType.orEmpty().trim(), "Apricot")
                }
                var packSendTimeIntervalAndroid = data.packSendTimeIntervalAndroid
                // Out-of-range intervals fall back to 5. For example, -1 and 201 become 5, while 0
                // and 200 are kept and sent to setCmdDelayTime.
                if (packSendTimeIntervalAndroid < 0
                    || packSendTimeIntervalAndroid >= 201) packSendTimeIntervalAndroid = 5
                FitInfoStore.spUtils.put("SERVER_PACK_SEND_INTERVAL", packSendTimeIntervalAndroid)
                ControlBleTools.getInstance().setCmdDelayTime(packSendTimeIntervalAndroid)
            }
            // An empty rule counts as a circular dial. Otherwise only rules 1, 4, 5 and 8 do, so
            // "4" gives true and "2" gives false.
            if (data.dialRule.isEmpty()) Global.setCircleDial(true)
            else {
                val dialRule = data.dialRule.trim().toInt()
                Global.setCircleDial(
                    dialRule == 1 || dialRule == 4 ||
                            dialRule == 5 || dialRule == 8)
            }
            Global.setShape(data.shape)
            // Takes the first product whose deviceType equals Global.deviceType. With no match,
            // the earlier classification is kept.
            for (i in Global.productList.indices) {
                if (Global.deviceType == Global.productList[i].deviceType) {
                    Global.setProductClassification(Global.productList[i].productClassification)
                    break
                }
            }
            FitInfoStore.spUtils.put("CURRENT_FIRMWARE_PLATFORM", data.firmwarePlatform)
            // A null or empty width or height is stored as 0.
            FitInfoStore.spUtils.put("SCREEN_WIDTH", data.screenWidth.let { if (it.isNullOrEmpty()) 0 else it.toInt() })
            FitInfoStore.spUtils.put("SCREEN_HEIGHT", data.screenHeight.let { if (it.isNullOrEmpty()) 0 else it.toInt() })
            FitInfoStore.spUtils.put("SHAPE", data.shape)
            // Reads back the platform just stored, so the check follows this reply's
            // firmwarePlatform. Any other platform clears the callback, so one set for an earlier
            // device does not stay active.
            if (TextUtils.equals(FitInfoStore.spUtils.getString("CURRENT_FIRMWARE_PLATFORM", ""),
                    Global.SIFLI_PLATFORM)) {
                CallBackUtils.setSifliDfuDeviceCallBack(object : SifliDfuDeviceCallBack {
                    override fun onSifliDfuMac(mac: String) {
                        val item = DeviceManager.getConnectedDevice()
                        // The OTA-mode event is posted only when the DFU MAC equals the MAC of the
                        // currently connected device.
                        if (item != null && TextUtils.equals(item.deviceMac, mac))
                            EventBus.getDefault().post(EventMessage(
                                "ACTION_SIFLI_OTA_MODE_DEVICE", item))
                    }
                })
            } else CallBackUtils.setSifliDfuDeviceCallBack(null)
        }
    }
}
