/*
 * Downloads a URL into a file on external storage and reports start, progress, failure and success
 * through a DownloadCallback. download checks the URL and picks a directory and file name. It then
 * stores a new NetworkDownloadProgressListener in currentListener and enqueues a streaming request
 * built by RetrofitProvider. The provider's interceptor reads that listener through
 * getCurrentListener when the response arrives, so it must be set before the call is enqueued, and
 * a later download replaces it. Network progress fills up to 90 percent. writeFile then copies the
 * body to disk on an IO thread and posts its progress and the finished path to the UI thread.
 */
package com.zaldevel.agmnexus.net.https.download

import android.text.TextUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.PathUtils
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

object DownloadManager {
    private val TAG = DownloadManager::class.java.simpleName

    /***
     * 下载file
     * @param url 下载地址
     * @param fileDir 文件夹
     * @param fileName 文件名字
     * @param callback 回调
     */
    fun download(
        url: String,
        fileDir: String = "",
        fileName: String = "",
        callback: DownloadCallback? = null
    ) {
        if (TextUtils.isEmpty(url)) {
            callback?.onFailed("url is empty: $url")
            return
        }
        var dir = fileDir
        // An empty fileDir falls back to the app's external download folder. If that cannot be
        // created, the public downloads folder is tried before the download fails.
        if (TextUtils.isEmpty(dir)) {
            dir = PathUtils.getExternalAppDownloadPath()
        }
        if (!FileUtils.createOrExistsDir(dir)) {
            dir = PathUtils.getExternalDownloadsPath()
            LogUtils.i("fileDir$dir")
            if (!FileUtils.createOrExistsDir(dir)) {
                callback?.onFailed("fileDir is empty: $dir")
                return
            }
        }
        var name = fileName
        // Without a fileName, the file name taken from the URL is used, and the download fails if
        // that is empty.
        if (TextUtils.isEmpty(name)) {
            name = FileUtils.getFileName(url)
            if (TextUtils.isEmpty(name)) {
                callback?.onFailed("fileName is empty: $name")
                return
            }
        }
        this.currentListener = NetworkDownloadProgressListener(callback)
        callback?.onStart()
        val downloadService =
            RetrofitProvider.createDownloadService()
        val filePath = dir + File.separator + name
        downloadService.downloadFile(url).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                // Failures are posted to the UI thread. An HttpException puts its status code and
                // message ahead of the throwable text.
                ThreadUtils.runOnUiThread {
                    val stringBuilder = StringBuilder()
                    t.let {
                        if (t is HttpException) {
                            val errorBody = t.response()
                            val code = errorBody?.code()
                            val message = errorBody?.message()
                            if (code != null && message != null) {
                                stringBuilder.append("Http code = $code message: $message\n");
                            }
                        }
                    }
                    stringBuilder.append("download $url Failed : $t")
                    callback?.onFailed(stringBuilder.toString())
                }

            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (!response.isSuccessful) {
                    ThreadUtils.runOnUiThread {
                        callback?.onFailed("Http code = ${response.code()} message: ${response.message()}\ndownload $url Failed")
                    }
                    return
                }
                // createOrExistsFile checks that a file can be made at this path, and the file is
                // deleted at once so the new write starts from nothing.
                if (FileUtils.createOrExistsFile(filePath)) {
                    FileUtils.delete(filePath)
                    writeFile(filePath, response.body(), callback)
                } else {
                    ThreadUtils.runOnUiThread {
                        callback?.onFailed("file not exists: $filePath")
                    }
                }
            }

        })
    }

    /***
     * 回调到page页,进度和返回
     * @param path
     * @param body
     * @param callback
     */
    private fun writeFile(path: String, body: ResponseBody?, callback: DownloadCallback?) {
        ThreadUtils.executeByIo(object : ThreadUtils.Task<Boolean?>() {
            override fun onCancel() {

            }

            override fun onSuccess(result: Boolean?) {
                // doInBackground either returns true or throws, so the non-null assertion holds
                // whenever this runs.
                onWriteResult(result!!)
            }

            override fun onFail(t: Throwable?) {
                t?.printStackTrace()
                callback?.onFailed("download Failed :writeFile $t")
            }

            override fun doInBackground(): Boolean? {
                var isComplete = false
                val inputStream = body?.byteStream()
                val out = BufferedOutputStream(
                    FileOutputStream(FileUtils.getFileByPath(path)), 1024
                )
                val total: Long = body?.contentLength() ?: 0
                var curSize: Long = 0
                val data = ByteArray(1024)
                var len: Int
                try {
                    while (inputStream!!.read(data).also { len = it } != -1) {
                        out.write(data, 0, len)
                        curSize += len.toLong()
                        // readSize copies curSize so each posted lambda sees the count from when
                        // it was queued, not a later value.
                        val readSize = curSize
                        // 把进度在主线程通知
                        ThreadUtils.runOnUiThread {
                            // Before the end, the reported value leans toward total. For total
                            // 1000 and readSize 200 it is 1000*0.9 + 200*0.1 = 920. When readSize
                            // reaches total, 1000 is reported once, guarded by isComplete.
                            if (total != readSize) {
                                callback?.onProgress(total, (total * 0.9 + readSize * 0.1).toLong())
                            } else {
                                if (!isComplete) {
                                    isComplete = true
                                    callback?.onProgress(total, total)
                                }
                            }
                        }
                    }
                } finally {
                    // Both streams are closed in finally, even when a read or write throws; the
                    // exception then reaches onFail.
                    out.close()
                    inputStream?.close()
                }
                return true
            }

            /***
             * 把完成，成功的事件在主线程通知
             * @param result
             */
            fun onWriteResult(result: Boolean) {
                if (result) {
                    callback?.onSucceed(path)

                }

            }
        })
    }

    private var currentListener: NetworkDownloadProgressListener? = null

    /**
     * Receives byte counts from ProgressResponseBody and forwards them to the UI thread as the
     * first 90 percent of progress.
     */
    class NetworkDownloadProgressListener(
        callback: DownloadCallback?
    ) : ProgressListener {
        private var callback: DownloadCallback? = null
        /**
         * Becomes true once bytesRead equals contentLength. After that no more network progress is
         * sent, so repeated completion reports are dropped.
         */
        private var completed = false

        init {
            this.callback = callback
        }

        override fun update(url: String, bytesRead: Long, contentLength: Long, done: Boolean) {
            //忽略重复的完成消息
            ThreadUtils.runOnUiThread {
                notifyProgress(this, contentLength, bytesRead)
            }
        }

        /***
         * 通知进度
         * @param listener
         * @param total
         * @param progress
         */
        private fun notifyProgress(
            listener: NetworkDownloadProgressListener,
            total: Long,
            progress: Long
        ) {
            if (!listener.completed) {
                // For contentLength 1000 and bytesRead 500 this reports 450, and a full 1000 is
                // reported as 900.
                listener.callback?.onProgress(total, (progress * 0.9).toLong())
            }
            if (progress == total && !listener.completed) {
                listener.completed = true
            }
        }

    }

    fun getCurrentListener(): NetworkDownloadProgressListener? {
        return currentListener
    }
}
