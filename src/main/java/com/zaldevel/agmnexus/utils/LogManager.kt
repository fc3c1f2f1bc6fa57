/*
 * Holds five Logger instances (app, BLE, HTTP, single-file and debug), and init must build them
 * before any use. Until init runs, every write is skipped and every path getter returns an empty
 * string. Each logger gets its own subdirectory under log, in internal or external app storage
 * depending on isInternal, and prunes files older than three days when built. The level methods
 * send a message to logcat and to the app log file. logHttp puts a device and user header in front
 * of the first entry of an empty HTTP file.
 */
package com.zaldevel.agmnexus.utils

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.FileIOUtils
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.utils.log.Logger
import com.zaldevel.agmnexus.utils.log.LoggerBuilder
import java.io.File

object LogManager {
    private var appLogger: Logger? = null
    private var debugLogger: Logger? = null
    private var bleLogger: Logger? = null
    private var singleFileLogger: Logger? = null
    private var httpLogger: Logger? = null

    fun init(context: Context, isWriteLog: Boolean, isInternal: Boolean) {
        // 初始化普通日志
        appLogger = LoggerBuilder(context)
            .setWriteEnabled(isWriteLog)
            .setExpiredDays(3)
            .setLogDir(buildLogDir(context, isInternal, "app"))
            .setFilePrefix("APP")
            .build()

        // 初始化蓝牙日志
        bleLogger = LoggerBuilder(context)
            .setWriteEnabled(isWriteLog)
            .setExpiredDays(3)
            .setLogDir(buildLogDir(context, isInternal, "ble"))
            .setFilePrefix("BLE")
            .build()

        httpLogger = LoggerBuilder(context)
            .setWriteEnabled(isWriteLog)
            .setExpiredDays(3)
            .setLogDir(buildLogDir(context, isInternal, "http"))
            .setFilePrefix("HTTP")
            .build()

        singleFileLogger = LoggerBuilder(context)
            .setWriteEnabled(isWriteLog)
            .setExpiredDays(3)
            .setLogDir(buildLogDir(context, isInternal, "single"))
            .setFilePrefix("SINGLE")
            .build()

        debugLogger = LoggerBuilder(context)
            .setWriteEnabled(isWriteLog)
            .setExpiredDays(3)
            .setLogDir(buildLogDir(context, isInternal, "debug"))
            .setFilePrefix("DEBUG")
            .build()

        // After the loggers are built, any existing log/scanner directory under external files is
        // deleted along with its contents.
        AppUtils.createLogDir()
        val scannerLogDir = context.getExternalFilesDir("log/scanner")
        val scannerLogDirFile = FileUtils.getFileByPath(scannerLogDir?.absolutePath)
        if (scannerLogDirFile != null && scannerLogDirFile.exists()) {
            FileUtils.delete(scannerLogDirFile)
        }
    }

    // 统一构建日志目录
    private fun buildLogDir(context: Context, isInternal: Boolean, subDir: String): String {
        // When external storage is unavailable the result is empty, which makes setLogDir ignore
        // it, so the Logger keeps its default directory.
        return if (isInternal) {
            // 内部存储：context.filesDir + /log/xxx
            context.filesDir.absolutePath + File.separator + "log" + File.separator + subDir
        } else {
            // 外部存储：getExternalFilesDir + /log/xxx（自带上层目录，不需要重复加）
            context.getExternalFilesDir("log${File.separator}$subDir")?.absolutePath ?: ""
        }
    }

    // 写入普通日志
    @JvmStatic
    fun writeAppLog(tag: String?, msg: String?) {
        appLogger?.writeLog(tag, msg)
    }

    // 写入蓝牙日志
    @JvmStatic
    fun writeBleLog(tag: String?, msg: String?) {
        bleLogger?.writeLog(tag, msg)
    }

    @JvmStatic
    fun writeSingleLog(fileTag: String, msg: String?) {
        // The prefix is changed before every write, so each fileTag goes to its own
        // SINGLE_<fileTag>_yyyy-MM-dd file, and getSingleLogPath then reflects the last tag
        // written.
        singleFileLogger?.setFilePrefix("SINGLE_$fileTag")
        // With append false and plain style, each call replaces the file's content with msg alone,
        // with no timestamp or tag line.
        singleFileLogger?.writeLog(null, msg, false, false)
    }

    ///============= 扩展日志方法 =============//
    @JvmStatic
    fun debug(tag: String, msg: String) {
        // The file entry records no level, so debug, info, warn and error lines look alike in the
        // app log.
        Log.d(tag, msg)
        writeAppLog(tag, msg)
    }

    @JvmStatic
    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
        writeAppLog(tag, msg)
    }

    @JvmStatic
    fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
        writeAppLog(tag, msg)
    }

    @JvmStatic
    fun error(tag: String, msg: String) {
        Log.e(tag, msg)
        writeAppLog(tag, msg)
    }

    ///=============  获取指定类型日志路径 ============= //

    fun getAppLogPath(): String {
        return appLogger?.getLogFilePath() ?: ""
    }

    fun getBleLogPath(): String {
        return bleLogger?.getLogFilePath() ?: ""
    }

    fun getSingleLogPath(): String {
        return singleFileLogger?.getLogFilePath() ?: ""
    }

    fun writeDebugLog(msg: String?) {
        // Like writeSingleLog, each call overwrites the current debug file with msg alone.
        debugLogger?.writeLog(null, msg, false, false)
    }

    fun getDebugLogPath(): String {
        return debugLogger?.getLogFilePath() ?: ""
    }

    @JvmStatic
    fun logHttp(content: String) {
        // The header is added only when the file at the current HTTP path reads as empty or null,
        // so it normally heads the first entry of a file.
        if (TextUtils.isEmpty(FileIOUtils.readFile2String(httpLogger?.getLogFilePath()))) {
            val sb = StringBuffer()
            sb.append("EXAMPLEAPP HTTP LOG").append("\r\n")
            sb.append("appVersion ----> ").append(AppUtils.getAppVersionName()).append("\r\n")
            sb.append("UserId ----> ").append(FitInfoStore.getInfo("USER_ID", "0")).append("\r\n")
            if (!TextUtils.isEmpty(Global.deviceType)) {
                sb.append("deviceType ----> ").append(Global.deviceType).append("\r\n")
            }
            if (!TextUtils.isEmpty(Global.deviceVersion)) {
                sb.append("deviceVersion ----> ").append(Global.deviceVersion).append("\r\n")
            }
            sb.append("phoneModel ----> ").append("${Build.BRAND} ${Build.MODEL}").append("\r\n\n")
            // Header and content are written as one entry, so they share a single timestamp line.
            httpLogger?.writeLog("HttpLog", sb.toString() + content)
        } else {
            httpLogger?.writeLog("HttpLog", content)
        }
    }

}
