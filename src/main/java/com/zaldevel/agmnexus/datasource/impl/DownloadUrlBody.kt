/*
 * Turns the callback-based DownloadManager.download into a suspending call that returns the saved
 * file path, or null after repeated failures. The caller stays suspended until a callback resumes
 * it. On success the url-to-path mapping is cached first. On failure the code either gives up or
 * launches another attempt in the receiver scope and passes that attempt's result through.
 */
package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.agmnexus.net.https.download.DownloadCallback
import com.zaldevel.agmnexus.net.https.download.DownloadManager
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.agmnexus.utils.UrlPathCache
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

// 定义一个名为 downloadUrlBody 的挂起函数，接受四个参数：url（文件的下载链接）、dataSource（本地数据源实现类实例）、fileName（文件名称）和 retryCount（重试次数）
suspend fun  CoroutineScope.downloadUrlBody(url: String, dataSource: WearLocalDataSourceImpl, fileName: String,retryCount:Int): String? = suspendCancellableCoroutine<String?> { continuation ->
        // 使用 DownloadManager 的 download 方法来执行实际的文件下载，传入文件下载链接、存储路径和回调接口
        DownloadManager.download(
            url,
            dataSource.getDialDirPath(fileName),
            callback = object : DownloadCallback {
                override fun onStart() {}

                // 下载进度更新时回调，显示总的文件大小和当前已下载大小
                override fun onProgress(totalSize: Long, currentSize: Long) {
                    LogManager.debug("downloadFile", "totalSize=$totalSize  currentSize=$currentSize")
                }

                // 下载成功时回调，返回文件的本地保存路径，并缓存下载好的文件路径
                override fun onSucceed(pathUrl: String) {
                    LogManager.debug(dataSource.TAG, "下载:$url 完成")
                    // The path is cached before resuming, so it is recorded by the time the caller
                    // continues.
                    UrlPathCache.putPath(url, pathUrl)
                    continuation.resume(pathUrl)
                }

                // 下载失败时回调，如果重试次数大于 4，则直接返回 null 值，否则启动一个新的协程，并在其中调用 downloadUrl 方法进行递归式的重试
                override fun onFailed(msg: String) {
                    LogManager.debug(dataSource.TAG, "下载:$url 失败, 失败次数：$retryCount")
                    // A failure with a count of 5 or more ends with null, while counts 0 to 4
                    // retry.
                    if (retryCount > 4) {
                        continuation.resume(null)
                    } else {
                        // The retry suspends, so it runs in a new coroutine of the receiver scope
                        // instead of inside the callback.
                        launch {
                            continuation.resume(dataSource.downloadUrl(fileName, url, retryCount + 1))
                        }
                    }
                }
            }
        )
    }
