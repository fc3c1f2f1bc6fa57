/*
 * Fetches AGPS download info from the server and records the request time and result in the given
 * TrackingLog. Any exception is caught and turned into a locally built Response. That way
 * GlobalEventManager.handleAgpsResponse gets a response on both the normal path and the exception
 * path.
 */
package com.zaldevel.agmnexus.ui

import com.zaldevel.agmnexus.db.model.track.TrackingLog
import com.zaldevel.agmnexus.net.https.MyRetrofitClient
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.AgpsResponse
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.LogManager
import retrofit2.HttpException

internal suspend fun serRequestAgpsInfo(log: TrackingLog) {
    var response: Response<AgpsResponse?>?
    try {
        log.startTime = TrackingLog.TYPEINSTANCT.getNowString()
        log.serReqJson = ""
        response = MyRetrofitClient.instance.getApi().downloadAgpsLto()
        LogManager.error(GlobalEventManager.TAG, "requestAgpsInfo result = ${response.data?.dataUrl}")
        log.serResJson = AppUtils.toJson(response)
        // Only code "0000" is logged as success; responses with other codes still reach
        // handleAgpsResponse.
        log.serResult = if (response.code == "0000") "成功" else "失败"
    } catch (e: Exception) {
        val errMsg = StringBuilder()
        // The HTTP line is added only when both the status code and the message are present. The
        // exception text is added only when it has a stack trace, so errMsg can end up empty.
        if (e is HttpException) {
            val errMessage = e.response()?.message()
            val httpErrCode = e.response()?.code()
            if (httpErrCode != null && errMessage != null) {
                errMsg.append("Http code = $httpErrCode message: $errMessage\n")
            }
        }
        if (e.stackTrace.isNotEmpty()) {
            val stackTrace = e.stackTrace[0]
            val errorLine = stackTrace.lineNumber
            val errorClassName = stackTrace.className
            LogManager.error(
                GlobalEventManager.TAG,
                "requestAgpsInfo e =$e  =$errorLine calss = " + errorClassName
            )
            errMsg.append(e)
        }
        response = Response("", errMsg.toString(), "0001", "", AgpsResponse())
        log.serResJson = AppUtils.toJson(response)
        log.serResult = "失败"
    }
    GlobalEventManager.handleAgpsResponse(response)

}
