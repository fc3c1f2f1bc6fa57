package com.zaldevel.agmnexus.net.https

import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.FitInfoStore
import okhttp3.OkHttpClient

/**
 * The client of the main server API (InfoWearApi). The server url comes from the manifest
 * meta-data, chosen by the "service_address" setting as the download client does.
 */
class MyRetrofitClient : BaseRetrofitClient() {

    private val service: InfoWearApi by lazy { createService(InfoWearApi::class.java, baseUrl()) }

    override fun handleBuilder(builder: OkHttpClient.Builder) {
    }

    fun getApiService(): InfoWearApi = service

    fun getApi(): InfoWearApi = service

    fun getInfoWearApi(): InfoWearApi = service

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

        fun getApiService(): InfoWearApi = instance.getApiService()
    }
}
