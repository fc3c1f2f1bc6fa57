/*
 * A singleton client for services that use kotlinx.serialization JSON and RxJava2 call types. Its
 * interceptor lets every response through unchanged but reports each response whose status is not
 * exactly 200 to tracking twice. The first report is a generic interception entry. The second is
 * an error entry that carries the request headers, the response body and the response line.
 */
package com.zaldevel.agmnexus.net.https

import com.zaldevel.agmnexus.db.model.track.TrackingLog
import com.zaldevel.agmnexus.net.https.converterfactory.asConverterFactory
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.io.IOException

object NoAuthRetrofitClient : BaseRetrofitClient() {
    /**
     * configureJson makes unknown JSON keys be ignored instead of failing decoding, and makes the
     * output pretty-printed.
     */
    private val json = Json { configureJson(this) }
    /**
     * This replaces the base Gson setup with the Json converter and adds the RxJava2 adapter, so
     * service methods can return Rx types.
     */
    override fun <T> createService(clazz: Class<T>, baseUrl: String?): T {
        return Retrofit.Builder()
            .client(createHttpClient())
            .baseUrl(baseUrl.toString())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(clazz)
    }

    override fun handleBuilder(builder: OkHttpClient.Builder) {
        builder.addInterceptor(object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                // newBuilder().build() passes an unchanged copy of the original request.
                val request = chain.request().newBuilder().build()
                val response = chain.proceed(request)

                // 上报非 200 的返回日志
                if (response.code != 200) {
                    // 1. 报告“请求拦截”类型
                    val intercept = TrackingLog.TYPEINSTANCT.getAppTypeTrack("网络请求拦截")
                    // Only code 200 passes silently. For example, a 201, a 304 or a 500 each
                    // trigger both reports.
                    AppTrackingManager.reportTrackingLog(22, intercept, specialSMS = true)

                    // 2. 报告“非200错误”类型
                    val nonOk = TrackingLog.TYPEINSTANCT.getAppTypeTrack("网络请求非200错误")
                    // peekBody reads a buffered copy, so the body of the response returned below
                    // can still be consumed. With Long.MAX_VALUE the whole body is copied.
                    nonOk.setLog("{headers:${request.headers},body:${response.peekBody(Long.MAX_VALUE).string()},request:${response}}")
                    AppTrackingManager.reportTrackingLog(22, nonOk, "2210", specialSMS = true)
                }
                return response
            }
        })

    }
    private fun configureJson(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
        builder.prettyPrint = true
    }
}
