/*
 * Declares one streaming GET whose @Url argument gives the download address; an absolute URL
 * replaces the base URL.
 */
package com.zaldevel.agmnexus.net.https.download

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadService {
    @GET
    @Streaming
    fun downloadFile(@Url url: String): Call<ResponseBody>
}
