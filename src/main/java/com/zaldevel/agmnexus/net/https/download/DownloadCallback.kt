package com.zaldevel.agmnexus.net.https.download

/**
 * What DownloadManager reports of one download: its start, progress in bytes, the saved file's
 * path, or why it failed.
 */
interface DownloadCallback {
    fun onStart()
    fun onProgress(total: Long, current: Long)
    fun onSucceed(path: String)
    fun onFailed(msg: String)
}
