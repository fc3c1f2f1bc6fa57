package com.zaldevel.agmnexus.net.https.download

/**
 * Told by ProgressResponseBody how much of a url's body has been read.
 */
interface ProgressListener {
    fun update(url: String, bytesRead: Long, contentLength: Long, done: Boolean)
}
