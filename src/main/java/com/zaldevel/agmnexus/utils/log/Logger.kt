/*
 * Writes text to one file per prefix and day, named prefix_yyyy-MM-dd.zh, in a directory that
 * defaults to the external log folder. Every writeLog recomputes and creates that file from the
 * current prefix and date, so a prefix change or a new day moves later writes to a new file.
 * deleteExpiredLogs reads the date back from each file name and removes files older than
 * expiredDays.
 */
package com.zaldevel.agmnexus.utils.log

import android.content.Context
import android.text.TextUtils
import java.io.BufferedWriter
import java.io.File
import java.io.FileFilter
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class Logger(mContext: Context) {

    private var logDirPath: String = ""
    private var currentFilePath: String = ""
    private var currentFile: File? = null
    private var filePrefix: String = "LOG"
    private var fileExtension: String = "zh"
    private var writeEnabled: Boolean = true
    private var expiredDays: Int = 10
    private var fileBaseName: String = "log"

    init {
        // 默认目录：外部存储/xxx/log
        val externalDir = mContext.getExternalFilesDir("log")
        // This is empty when external storage is unavailable; setLogDir can replace it.
        logDirPath = externalDir?.absolutePath ?: ""
    }

    companion object {
        private fun isLogFile(file: File?): Boolean {
            file ?: return false
            // Matching is by suffix only, so any name ending in txt or zh counts, including names
            // without a dot.
            return file.absolutePath.endsWith("txt") || file.absolutePath.endsWith("zh")
        }
    }

    private val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.ENGLISH)

    // 创建日志文件
    private fun createLogFile() {
        fileBaseName = buildFileName()
        try {
            // A creation failure is only printed. currentFile is still set, and writeToFile then
            // returns false because the file does not exist.
            val file = File(File(logDirPath), fileBaseName + "." + fileExtension)
            currentFile = file
            currentFilePath = file.absolutePath
            if (!file.exists()) file.createNewFile()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun buildFileName(): String {
        return "${filePrefix}_${dayFormat.format(Date())}"
    }

    // 获取文件名（去掉扩展名）
    private fun getFileNameWithoutExt(filePath: String?): String {
        try {
            if (filePath.isNullOrEmpty()) return ""
            val dotIndex = filePath.lastIndexOf('.')
            val sepIndex = filePath.lastIndexOf(File.separator)
            // A dot before the last separator belongs to a directory name, so "/a.b/c" gives "c"
            // and "/log/APP_yyyy-MM-dd.zh" gives "APP_yyyy-MM-dd".
            return if (sepIndex == -1)
                if (dotIndex == -1) filePath else filePath.substring(0, dotIndex)
            else if (dotIndex == -1 || sepIndex > dotIndex)
                filePath.substring(sepIndex + 1)
            else
                filePath.substring(sepIndex + 1, dotIndex)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return ""
        }
    }

    //查看该目录文件
    private fun listLogFiles(dir: File?, filter: FileFilter, isRecursive: Boolean): List<File>? {
        try {
            val output = ArrayList<File>()
            // A missing or non-directory path yields an empty list, while an exception yields
            // null, which deleteExpiredLogs treats as nothing to delete.
            if (dir == null || !dir.exists() || !dir.isDirectory) return output
            dir.listFiles()?.takeIf { it.isNotEmpty() }
                ?.forEach { file ->
                    if (filter.accept(file)) {
                        output.add(file)
                    }
                    if (isRecursive && file.isDirectory) {
                        listLogFiles(file, filter, true)?.let { output.addAll(it) }
                    }
                }
            return output
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    // 当前时间字符串
    private fun currentTimestamp(): String = dateTimeFormat.format(Date())

    // 删除过期日志
    fun deleteExpiredLogs() {
        try {
            val dir = File(logDirPath)
            val list = listLogFiles(dir, { isLogFile(it) }, false)
            list?.forEachIndexed { index, file ->
                val dateStr =
                    getFileNameWithoutExt(file.absolutePath).replace(filePrefix + "_", "")
                val fileDate = try {
                    dayFormat.parse(dateStr)?.time ?: 0L
                } catch (e: java.lang.Exception) {
                    return@forEachIndexed
                }
                // abs makes future-dated files count too. With expiredDays 3 the limit is
                // 259,200,000 ms, so a file named for day D is deleted once three days past D's
                // midnight have passed.
                val diff = Math.abs(System.currentTimeMillis() - fileDate)
                if (diff > expiredDays * 86400 * 1000L && file.isFile) {
                    file.delete()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    ///============ 公共 ===========//

    fun getLogFilePath(): String {
        // The file is created lazily only the first time. After that this returns the path of the
        // last file used by writeLog, even if the day has changed since.
        if (currentFilePath.isEmpty()) createLogFile()
        return currentFilePath
    }

    // 设置日志保存天数
    fun setExpiredDays(expiredDay: Int) {
        this.expiredDays = expiredDay
    }

    // 自定义日志目录
    fun setLogDir(dir: String?) {
        if (dir.isNullOrEmpty()) return
        val file = File(dir)
        // A path that cannot serve as a directory is ignored, and the earlier directory stays in
        // effect.
        val hasDir = if (file.exists()) file.isDirectory else file.mkdirs()
        if (hasDir) {
            logDirPath = dir
        }
    }

    // 开关写日志
    fun setWriteEnabled(isWriteLog: Boolean) {
        this.writeEnabled = isWriteLog
    }

    // 自定义日志模块
    fun setFilePrefix(flag: String?) {
        if (!flag.isNullOrEmpty()) {
            this.filePrefix = flag
        }
    }

    // 统一写日志
    fun writeLog(
        tag: String?,
        msg: String?,
        append: Boolean = true,
        isMainStyle: Boolean = true
    ) {
        if (!writeEnabled) return
        createLogFile()
        try {
            if (isMainStyle) {
                // Example: tag "HttpLog" becomes "httplog" (seven characters), so 18 dashes pad it
                // to 25 before "> msg". A tag of 25 or more characters gets no dashes.
                var targetTag = if (tag.isNullOrEmpty()) "" else tag.lowercase(Locale.getDefault())
                val sb = StringBuffer().apply {
                    append("${currentTimestamp()} ----> $targetTag ")
                    var count = targetTag.length
                    while (count < 25) {
                        append("-")
                        count++
                    }
                    append("> $msg\r\n")
                }
                writeToFile(currentFile, sb.toString(), append)
            } else {
                // Plain style writes msg as is, with no timestamp or line break, and a null msg
                // writes an empty string.
                val sb = StringBuffer().apply {
                    msg?.let { append(it) }
                }
                writeToFile(currentFile, sb.toString(), append)
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    // 写入文件
    fun writeToFile(file: File?, content: String?, append: Boolean): Boolean {
        // Returns false without writing when the file is null, missing or not a regular file, or
        // when content is null.
        if (file == null || content == null || !file.isFile || !file.exists()) return false
        var writer: BufferedWriter? = null
        try {
            writer = BufferedWriter(FileWriter(file, append))
            writer.write(content)
            return true
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            if (writer != null) {
                try {
                    writer.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return false
    }
}
