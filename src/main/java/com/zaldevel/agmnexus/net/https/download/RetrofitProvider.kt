/*
 * Builds DownloadService instances that share one lazily created OkHttpClient and one cached
 * thread pool for Retrofit callbacks. Every response passes through interceptResponse, which
 * reports non-200 statuses to AppTrackingManager. It then swaps the body for a
 * ProgressResponseBody tied to DownloadManager's current listener. The base URL is chosen on each
 * call, while both candidate URLs are read once and cached.
 */
package com.zaldevel.agmnexus.net.https.download

import com.zaldevel.agmnexus.db.model.track.TrackingLog
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitProvider {

    /**
     * Each URL is read on first access. A missing value makes the !! in its reader throw, and the
     * lazy value is then retried on the next access.
     */
    private val cachedServerUrl: String by lazy { readServerUrl() }
    private val cachedForeignServerUrl: String by lazy { readForeignServerUrl() }

    private val sharedHttpClient: OkHttpClient by lazy { createHttpClient() }
    /**
     * Retrofit delivers Callback methods on this pool rather than the main thread, which is why
     * DownloadManager posts its results with runOnUiThread.
     */
    private val sharedCallbackExecutor by lazy { Executors.newCachedThreadPool() }

    private fun createHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder().apply {
            hostnameVerifier { hostname: String, session: SSLSession ->
                verifyHost(
                    hostname,
                    session
                )
            }
        }
        val interceptor: HttpLoggingInterceptor = HttpLoggingInterceptor()
        // HEADERS logs request and response lines and headers but not bodies, so the logger does
        // not read streamed downloads.
        interceptor.level = HttpLoggingInterceptor.Level.HEADERS
        builder.addInterceptor(interceptor)
            .addInterceptor(interceptor=object :Interceptor{
                override fun intercept(chain: Interceptor.Chain): Response {
                    return interceptResponse(chain)
                }
            })
            .connectTimeout(30, TimeUnit.SECONDS)
            .callTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
        return builder.build()
    }

    private fun verifyHost(hostname: String, session: SSLSession): Boolean {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }

    private fun interceptResponse(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // Any status other than 200, including other 2xx codes, produces two tracking reports.
        // peekBody copies at most 4096 bytes, so the body stays readable.
        if (response.code != 200){
            AppTrackingManager.reportTrackingLog(22, trackingLog = TrackingLog.TYPEINSTANCT.getAppTypeTrack("网络请求拦截"), specialSMS = true)
            AppTrackingManager.reportTrackingLog(22, trackingLog = (TrackingLog.TYPEINSTANCT.getAppTypeTrack("网络请求非200错误")).apply {
                setLog("{headers:${request.headers},body:${response.peekBody(4096).string()},request:${response}}")
            }, code = "2210", true)

        }

        val originalResponse = response.newBuilder()
        // The body is wrapped whatever the status. The listener is whichever download set it last,
        // and it may be null.
        return originalResponse.body(ProgressResponseBody(chain.request().url.toUrl().toString(), response.body, DownloadManager.getCurrentListener())).build()
    }

    private fun getForeignServerUrl(): String {
        return cachedForeignServerUrl
    }

    private fun getServerUrl(): String {
        return cachedServerUrl
    }

    private fun readForeignServerUrl(): String {
        return AppUtils.getStringValue("com.zaldevel.agmnexus.foreignServerUrl")!!
    }

    private fun readServerUrl(): String {
        return AppUtils.getStringValue("com.zaldevel.agmnexus.serverUrl")!!
    }

    /**
     * A new Retrofit instance is built on every call; the client and callback executor are shared.
     */
    fun createDownloadService(): DownloadService {
        // A service_address of "0" (the default) or "1" selects the main server URL, and any other
        // value selects the foreign one.
        return Retrofit.Builder()
            .client(sharedHttpClient)
            .baseUrl(if (FitInfoStore.getInfo("service_address", "0") == "1" ||
                FitInfoStore.getInfo("service_address", "0") == "0"
            ) getServerUrl() else getForeignServerUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(sharedCallbackExecutor)
            .build()
            .create(DownloadService::class.java)
    }
}
