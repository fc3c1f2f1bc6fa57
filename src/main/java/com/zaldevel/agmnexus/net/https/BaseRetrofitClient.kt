/*
 * Builds Retrofit services on an OkHttp client. The client logs full bodies in debug builds and
 * only basic lines otherwise, and uses 30-second timeouts with retry on connection failure.
 * Subclasses customise the builder through handleBuilder just before build. Each createService
 * call builds a new client and uses a Gson converter.
 */
package com.zaldevel.agmnexus.net.https

import com.blankj.utilcode.util.AppUtils
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import app.converter.GsonConverterFactory
import java.util.concurrent.TimeUnit

abstract class BaseRetrofitClient {

    /**
     * 子类实现：对 OkHttpClient.Builder 的个性化处理
     */
    protected abstract fun handleBuilder(builder: OkHttpClient.Builder)

    fun createHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()

        // 日志拦截器
        val logging = HttpLoggingInterceptor()
        if (AppUtils.isAppDebug()) {
            logging.level = HttpLoggingInterceptor.Level.BODY
        } else {
            logging.level = HttpLoggingInterceptor.Level.BASIC
        }
        builder.addInterceptor(logging)

        // 通用超时
        builder
            .connectTimeout(30, TimeUnit.SECONDS)
            .callTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)

        // 留给子类做自定义
        handleBuilder(builder)

        return builder.build()
    }

    open fun <T> createService(clazz: Class<T>, baseUrl: String?): T {
        return Retrofit.Builder()
            .client(createHttpClient())
            .addConverterFactory(GsonConverterFactory.createDefault())
            .baseUrl(baseUrl.toString())
            .build()
            .create(clazz)
    }

    companion object
}
