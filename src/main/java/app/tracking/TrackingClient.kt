/*
 * Builds Retrofit clients for the tracking endpoints. createApi picks a base URL from the stored
 * service address and wires in a fresh OkHttp client. That client's interceptors first log each
 * call, then stamp identity and key headers on the request, and report any non-200 response
 * through AppTrackingManager. Both server URLs are read from app string values on first use and
 * then cached. Callbacks from every created API share one single-thread executor.
 */
package app.tracking

import retrofit2.converter.gson.GsonConverterFactory
import com.blankj.utilcode.util.AppUtils
import com.zaldevel.agmnexus.db.model.track.TrackingLog
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession
import com.zaldevel.agmnexus.utils.AppUtils as LocalAppUtils

internal object TrackingClient {

    /**
     * Read once on first access and then cached; the !! in the loader throws at that moment if the
     * stored value is null.
     */
    private val serverUrl: String by lazy { loadServerUrl() }
    private val foreignServerUrl: String by lazy { loadForeignServerUrl() }

    /**
     * Shared by every API from createApi, so Retrofit callbacks run one at a time, in order.
     */
    private val callbackExecutor = Executors.newSingleThreadExecutor()

    private fun createHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .hostnameVerifier(this::verifyHostname)
            .addInterceptor(
                HttpLoggingInterceptor().apply {
                    // Full bodies are logged only in debug builds. This interceptor is added
                    // before the header one, so the request it logs lacks the headers added there.
                    level =
                        if (isDebug()) HttpLoggingInterceptor.Level.BODY
                        else HttpLoggingInterceptor.Level.BASIC
                }
            )
            .addInterceptor(this::addRequestHeaders)
            .connectTimeout(30, TimeUnit.SECONDS)
            .callTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }

    /**
     * Delegates to the JDK default HTTPS hostname verifier, so it returns that verifier's result.
     */
    private fun verifyHostname(hostname: String, session: SSLSession): Boolean {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }

    private fun addRequestHeaders(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // addHeader appends rather than replaces, so headers set by the caller are kept alongside
        // these. The ut header is the epoch-millisecond time at interception.
        val requestBuilder = request.newBuilder()
            .addHeader("appId", "21")
            .apply {
                // The test key is used only when the debug environment is on and the server URL
                // lacks the production host. Because && short-circuits, serverUrl is read here
                // only in the debug environment.
                if (LocalAppUtils.isDebugEnvironment() && !serverUrl.contains("prod.tracker.example")){
                    addHeader("secretKey", "YOUR_TEST_SECRET_KEY")
                }else{
                    addHeader("secretKey", "YOUR_SECRET_KEY")
                }
            }
            .addHeader("content-type", "application/json")
            .addHeader("av", LocalAppUtils.getAppVersionName())
            .addHeader("ut", System.currentTimeMillis().toString())
            .addHeader("userId", getUserId())
            .addHeader("appType", "2")
            .addHeader("phoneModel", LocalAppUtils.getDeviceModel())
            .addHeader("osVersion", LocalAppUtils.getSystemVersion())
            .addHeader("cache-control", "no-cache")

        val newRequest = requestBuilder.build()
        val response = chain.proceed(newRequest)

        // Any code other than exactly 200, such as 204, is reported as a failure. The response is
        // still returned to the caller unchanged.
        if (response.code != 200) {
            recordFailure(newRequest, response)
        }

        return response
    }

    /**
     * Sends two tracking logs with id 22: first a plain interception marker, then a detailed entry
     * holding the request headers, the response body and a response summary.
     */
    private fun recordFailure(request: Request, response: Response) {
        AppTrackingManager.reportTrackingLog(
            22,
            TrackingLog.TYPEINSTANCT.getAppTypeTrack("网络请求拦截"),
            specialSMS = true
        )

        val log = TrackingLog.TYPEINSTANCT.getAppTypeTrack("网络请求非200错误").apply {
            // peekBody copies the body without consuming it, so the caller can still read it.
            // Long.MAX_VALUE means the whole body is buffered in memory.
            setLog("{headers:${request.headers},body:${response.peekBody(Long.MAX_VALUE).string()},request:$response}")
        }

        AppTrackingManager.reportTrackingLog(22, log, "2210", true)
    }

    private fun isDebug(): Boolean = AppUtils.isAppDebug()

    /**
     * Defaults to an empty string when no user id is stored.
     */
    private fun getUserId(): String = FitInfoStore.getInfo("USER_ID", "")


    private fun loadForeignServerUrl(): String {
        return LocalAppUtils.getStringValue("com.zaldevel.agmnexus.trackingForeignServerUrl")!!
    }

    private fun loadServerUrl(): String {
        return LocalAppUtils.getStringValue("com.zaldevel.agmnexus.trackingServerUrl")!!
    }

    /**
     * Each call builds a new client; all APIs share one single-thread callback executor.
     */
    fun createApi(): TrackingApi {
        // Retrofit rejects a base URL that does not end in '/'. For example, a service address of
        // '2' selects foreignServerUrl, while an unset address (default '0') selects serverUrl.
        return Retrofit.Builder()
            .client(createHttpClient())
            .baseUrl(
                // Any service address other than "0" and "1" selects the foreign server
                if (FitInfoStore.getInfo("service_address", "0") != "1" && FitInfoStore.getInfo("service_address", "0") != "0") foreignServerUrl else serverUrl
            )
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(callbackExecutor)
            .build()
            .create(TrackingApi::class.java)
    }
}
