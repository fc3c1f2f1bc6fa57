package com.zaldevel.agmnexus.net.https

import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.FitInfoStore
import okhttp3.OkHttpClient

/**
 * The client of the main server API (InfoWearApi). The server url comes from the manifest
 * meta-data, chosen by the "service_address" setting as the download client does.
 */
class MyRetrofitClient : BaseRetrofitClient() {

    private val api: InfoWearApi by lazy { createService(InfoWearApi::class.java, baseUrl()) }

    override fun handleBuilder(builder: OkHttpClient.Builder) {
    }

    fun getApiService(): InfoWearApi = api

    fun getApi(): InfoWearApi = api

    fun getInfoWearApi(): InfoWearApi = api

    private fun baseUrl(): String? {
        val address = FitInfoStore.getInfo("service_address", "0")
        return if (address == "0" || address == "1") {
            AppUtils.getStringValue("com.zaldevel.agmnexus.serverUrl")
        } else {
            AppUtils.getStringValue("com.zaldevel.agmnexus.foreignServerUrl")
        }
    }

    companion object {
        val instance: MyRetrofitClient by lazy { MyRetrofitClient() }

        val client: MyRetrofitClient get() = instance

        @JvmStatic
        fun getApiService(): InfoWearApi = instance.getApiService()
    }
}
