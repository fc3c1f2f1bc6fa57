/*
 * Checks for a firmware upgrade for a device type given by the caller, sending product id "0"
 * instead of a stored one, and looks up the firmware platform for that type in Global's product
 * list. The request and reply are written into the given TrackingLog; codes other than "0000" and
 * "0012", and any exception, add a tracking entry under 19 and "1910". Every path hands a
 * FirewareUpgradeResponse to GlobalEventManager: the payload on "0000", a blank one with id "-1"
 * on "0012", and otherwise a blank one with an empty id. The upgrade-checked notice is sent last,
 * carrying showDialog and forceUpgrade through unchanged.
 */
package com.zaldevel.agmnexus.ui

import com.zaldevel.agmnexus.db.model.track.TrackingLog
import com.zaldevel.agmnexus.net.https.MyRetrofitClient
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.params.FirewareUpdateParam
import com.zaldevel.agmnexus.net.https.response.FirewareUpgradeResponse
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.LogManager as LogUtils2
import com.zaldevel.agmnexus.utils.RequestBodyBuilder
import com.zaldevel.agmnexus.utils.FitInfoStore as SpUtils
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException

suspend fun CoroutineScope.checkFirewareUpgradeByDeviceType(
    trackingLog: TrackingLog,
    deviceType: String,
    showDialog: Boolean,
    forceUpgrade: Boolean
) {
    try {
        val userId = SpUtils.getInfo("USER_ID", "")
        var platform: String = ""
        // The platform falls back to an empty string when no product matches deviceType or its
        // firmwarePlatform is null.
        val productInfo = Global.getProductList().find { it.deviceType == deviceType }

        if (productInfo != null) {
            platform = productInfo.firmwarePlatform ?: ""
        }
        trackingLog.startTime = TrackingLog.TYPEINSTANCT.getNowString()
        // The request JSON for the log is built from its own FirewareUpdateParam with the same
        // values as the sent request.
        trackingLog.serReqJson =
            AppUtils.toJson(
                FirewareUpdateParam(
                    deviceType,
                    "0",
                    platform,
                    userId
                )
            )
        val data =
            MyRetrofitClient.instance.getApiService()
                .getFirmwareUpgradeVersion(
                    RequestBodyBuilder.build(
                        FirewareUpdateParam(
                            deviceType,
                            "0",
                            platform,
                            userId
                        ),
                        FirewareUpdateParam::class.java
                    )
                )
        LogUtils2.error(GlobalEventManager.TAG, "checkFirewareUpgradeByDeviceType result = " + data)
        trackingLog.serResJson = AppUtils.toJson(data)
        // For example, code "1001" is recorded as 失败, adds the tracking entry below and yields a
        // blank response with an empty id.
        trackingLog.serResult = if (data.code == "0000" || data.code == "0012") {
            "成功"
        } else {
            "失败"
        }

        if (data.code != "0000" && data.code != "0012") {
            trackingLog.log = trackingLog.log + "\n请求失败/超时"
            trackingLog.keywords = "请求失败," + data.code
            AppTrackingManager.addTrackingLog(
                19,
                trackingLog,
                "1910",
                true
            )
        }

        if (data.code == "0000") {
            // A null data field fails this cast and falls through to the catch block.
            val firewareUpgradeResponse: FirewareUpgradeResponse =
                data.data as FirewareUpgradeResponse
            LogUtils2.error(GlobalEventManager.TAG, "${firewareUpgradeResponse}")
            GlobalEventManager.handleFirewareUpgradeResponse(firewareUpgradeResponse)
        } else {
            val response = FirewareUpgradeResponse()
            response.id = if (data.code == "0012") {
                "-1"
            } else {
                ""
            }
            GlobalEventManager.handleFirewareUpgradeResponse(
                response
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
        if (e is HttpException) {
            var content: String? =
                (e as HttpException).response()?.message()
            val httpCode: Int? =
                (e as HttpException).response()?.code()
            var msg: String = ""
            if (httpCode != null && content != null) {
                msg += "Http code = " + httpCode + " message: " + content + "\n";
            }
        }
        val elements = e.stackTrace
        // Reads the first stack frame only when the trace is non-empty.
        if (elements.isNotEmpty()) {
            val lineNumber = e.stackTrace[0].lineNumber
            val clazz = e.stackTrace[0].className
            LogUtils2.error(
                GlobalEventManager.TAG,
                "checkFirewareUpgrade e =" + e + "  =" + lineNumber + " calss = " + clazz
            )
            e.toString()
        }

        val response = FirewareUpgradeResponse()
        // The exception text goes into a Response so the logged reply has the same type as a real
        // one.
        val data = Response<FirewareUpgradeResponse>(
            "",
            msg = "checkFirewareUpgrade e =" + e + ""
            , "-1"
            , ""
            , response
        )
        trackingLog.serResJson = AppUtils.toJson(data)
        trackingLog.serResult = "失败"
        trackingLog.log = trackingLog.log + "\n请求失败/超时"
        trackingLog.keywords = "请求失败,Exception, " + data.code
        AppTrackingManager.addTrackingLog(
            19,
            trackingLog,
            "1910",
            true
        )
        GlobalEventManager.handleFirewareUpgradeResponse(
            response
        )
    }
    // This is sent after the try/catch, so callers are notified whether the check succeeded or
    // failed.
    GlobalEventManager.notifyFirewareUpgradeChecked(showDialog, forceUpgrade)
}
