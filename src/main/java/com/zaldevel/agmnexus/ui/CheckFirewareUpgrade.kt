/*
 * Asks the server whether a firmware upgrade exists for the current device type and product id,
 * records the request and reply in the given TrackingLog, and passes a FirewareUpgradeResponse to
 * GlobalEventManager on every path. Codes "0000" and "0012" count as success; any other code, or
 * any exception, adds a tracking entry under 19 and "1910". On success the server payload is
 * passed on, "0012" passes a blank response with id "-1", and other codes pass a blank one with an
 * empty id. notifyFirewareUpgradeChecked runs last, after the handler, whatever the outcome.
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

suspend fun CoroutineScope.checkFirewareUpgrade(
    trackingLog: TrackingLog,
    showDialog: Boolean,
    forceUpgrade: Boolean
) {
    try {
        val userId = SpUtils.getInfo("USER_ID", "")
        var platform: String = ""
        // Takes the first product whose deviceType matches; with no match or a null
        // firmwarePlatform the platform stays an empty string.
        val productInfo = Global.getProductList().find { it.deviceType == Global.getDeviceType() }

        if (productInfo != null) {
            platform = productInfo.firmwarePlatform ?: ""
        }
        trackingLog.startTime = TrackingLog.TYPEINSTANCT.getNowString()
        // The logged request JSON comes from a separate FirewareUpdateParam built from the same
        // four values as the one sent.
        trackingLog.serReqJson =
            AppUtils.toJson(
                FirewareUpdateParam(
                    Global.getDeviceType(),
                    Global.getProductId(),
                    platform,
                    userId
                )
            )
        val data =
            MyRetrofitClient.instance.getApiService()
                .getFirmwareUpgradeVersion(
                    RequestBodyBuilder.build(
                        FirewareUpdateParam(
                            Global.getDeviceType(),
                            Global.getProductId(),
                            platform,
                            userId
                        ),
                        FirewareUpdateParam::class.java
                    )
                )
        LogUtils2.error(GlobalEventManager.TAG, "queryFirewareUpgradeVersion result = " + data)
        trackingLog.serResJson = AppUtils.toJson(data)
        // For example, code "0012" is recorded as 成功, skips the failure entry below and later
        // yields a response with id "-1".
        trackingLog.serResult = if (data.code == "0000" || data.code == "0012") {
            "成功"
        } else {
            "失败"
        }

        if (data.code != "0000" && data.code != "0012") {
            trackingLog.log = trackingLog.log + "\n请求失败/超时"
            trackingLog.keywords = "请求失败，" + data.code
            AppTrackingManager.addTrackingLog(
                19,
                trackingLog,
                "1910",
                true
            )
        }

        if (data.code == "0000") {
            // A null data field makes this cast throw, which sends control to the catch block and
            // its failure path.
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
        // The top stack frame gives the class and line that are logged; the check avoids indexing
        // an empty stack trace.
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
        // Wraps the exception text in a Response so serResJson keeps the same type as a server
        // reply.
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
        // An empty response still reaches the handler, so a listener gets a result even when the
        // request failed.
        GlobalEventManager.handleFirewareUpgradeResponse(
            response
        )
    }
    // This sits outside the try, so it runs after both the success and failure branches.
    GlobalEventManager.notifyFirewareUpgradeChecked(showDialog, forceUpgrade)
}
