package com.zaldevel.agmnexus.ui.device.bean

/**
 * Progress and result of downloading a set of dial resources in one go.
 */
interface BulkDownloadListener {
    fun onProgress(totalSize: Int, currentSize: Int)

    fun onComplete()

    fun onFailed(msg: String)
}
