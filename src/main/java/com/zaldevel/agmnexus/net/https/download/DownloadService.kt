package com.zaldevel.agmnexus.net.https.download

import okhttp3.ResponseBody
import retrofit2.Call
import v2.f_2
import v2.w_2
import v2.y_2

/**
 * Used by DownloadManager; each call takes the complete download url.
 */
interface DownloadService {
    @w_2
    @f_2
    fun downloadFile(@y_2 url: String): Call<ResponseBody>
}
