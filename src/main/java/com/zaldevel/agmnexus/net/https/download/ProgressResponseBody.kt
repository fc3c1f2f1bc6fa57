/*
 * Wraps a response body so that every read from its source reports to a ProgressListener, tagged
 * with the request URL. Each report carries the running byte count, the content length and whether
 * the end was reached.
 */
package com.zaldevel.agmnexus.net.https.download

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

class ProgressResponseBody
/**
 * @param url Request url
 * @param body Actual response body
 * @param listener Progress listener
 */
constructor(
    private val url: String,
    private val body: ResponseBody?,
    private val listener: ProgressListener?
) : ResponseBody() {
    // Cached so that repeated source() calls return the same counting stream and the count does
    // not restart.
    private var bufferedSource: BufferedSource? = null

    override fun contentLength(): Long {
        // A null wrapped body reports a length of 0.
        return body?.contentLength() ?: 0;
    }

    override fun contentType(): MediaType? {

        return body?.contentType()
    }

    override fun source(): BufferedSource {
        return bufferedSource ?: wrapSource(body?.source())
            ?.let {
                it.buffer()
            }
            ?.also {
                bufferedSource = it
            } ?: throw NullPointerException("bufferedSource is an null object!")

    }

    // A null source yields null, which makes source() throw. A read returning -1 adds nothing to
    // the count and reports done as true.
    private fun wrapSource(source: Source?): Source? {
        if (source == null)
            return null
        return object : ForwardingSource(source) {
            var bytesRead: Long = 0
            override fun read(sink: Buffer, byteCount: Long): Long {

                return super.read(sink, byteCount).let {
                    bytesRead += if (it == -1L) 0L else it
                    listener?.update(url, bytesRead, body?.contentLength() ?: 0, it == -1L)
                    it
                }
            }
        }
    }
}
