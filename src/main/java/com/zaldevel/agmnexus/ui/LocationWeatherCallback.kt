/*
 * On success the weather switch is stored as on, the sync time is stored in epoch milliseconds and
 * syncWeather starts. On failure it only logs and drops every pending callback and message on
 * GlobalEventManager.handler, since a null token matches all of them.
 */
package com.zaldevel.agmnexus.ui

import com.blankj.utilcode.util.LogUtils
import com.zaldevel.agmnexus.ui.device.weather.utils.WeatherManagerUtils
import com.zaldevel.agmnexus.utils.FitInfoStore

/** 接收到经纬度，同步天气的回调  */
internal class LocationWeatherCallback : WeatherManagerUtils.WeatherCallback {
    override fun onSuccess(cityName: String) {
        LogUtils.i("通过经纬度获取当前天气-成功 cityName = $cityName")
        FitInfoStore.putInfo("WEATHER_SWITCH", "true")
        FitInfoStore.putInfo(
            "WEATHER_SYNC_TIME", System.currentTimeMillis().toString()
        )
        WeatherManagerUtils.syncWeather()
    }

    override fun onFailed(msg: String) {
        LogUtils.e("通过经纬度获取当前天气-失败")
        GlobalEventManager.handler.removeCallbacksAndMessages(null)
    }
}
