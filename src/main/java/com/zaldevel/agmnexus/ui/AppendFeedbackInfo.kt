/*
 * Zips the device log, plus the user log when one is given, into a timestamped archive and posts
 * it with the stored user id and the current feedback id as one multipart request. The upload and
 * the later sweep of zip files run only for a non-empty user id, and any exception from the call
 * is caught and logged.
 */
package com.zaldevel.agmnexus.ui

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ZipUtils
import com.zaldevel.agmnexus.net.https.MyRetrofitClient
import com.zaldevel.agmnexus.utils.LogManager as LogUtils2
import com.zaldevel.agmnexus.utils.FitInfoStore as SpUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 上传设备log日志
 */
suspend fun CoroutineScope.appendFeedbackInfo(
    zipDir: String,
    mWeatherCachePath: String,
    userLogPath: File?,
    mDeviceLogPath: File
) {
    val builder: MultipartBody.Builder = MultipartBody.Builder()
    val userId = SpUtils.getInfo("USER_ID", "")
    builder.addFormDataPart("userId", SpUtils.getInfo("USER_ID", ""))
    builder.addFormDataPart(
        "feedBackId",
        GlobalEventManager.getFeedbackId() ?: ""
    )

    var filePath = FileUtils.getFileByPath(zipDir)
        .parent
    // The name uses whole seconds, so 12345678 ms gives feedback_device_12345.zip, and the file is
    // placed in zipDir's parent folder.
    val file = FileUtils.getFileByPath(filePath + File.separator + "feedback_device_" + System.currentTimeMillis() / 1_000 + ".zip")

    // Both logs are zipped only when the weather cache path is non-empty and a user log exists;
    // otherwise only the device log is zipped.
    if (mWeatherCachePath.isNotEmpty() && userLogPath != null) {
        val fileList = arrayListOf(mDeviceLogPath, userLogPath)
        ZipUtils.zipFiles(fileList, file)
    } else {
        ZipUtils.zipFile(mDeviceLogPath, file)
    }

    val body: RequestBody =
        file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
    builder.addFormDataPart("deviceFile", file.name, body)
    val requestBody: MultipartBody = builder.build()
    try {
        if (userId.length > 0) {
            val result = MyRetrofitClient.instance.getApiService()
                .updateFeedback(requestBody)
            LogUtils2.error(GlobalEventManager.TAG, "appendFeedbackInfo result = $result")
            // remove the generated zip archives from the log directory
            FileUtils.deleteFilesInDirWithFilter(
                filePath
            ) { file -> file != null && file.absolutePath.endsWith("zip") }
        }
    } catch (e: Exception) {
        LogUtils2.error(GlobalEventManager.TAG, "appendFeedbackInfo e =$e")
    }
}
