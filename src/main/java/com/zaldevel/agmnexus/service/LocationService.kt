package com.zaldevel.agmnexus.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.zaldevel.agmnexus.ui.LocationWeatherCallback
import com.zaldevel.agmnexus.ui.device.weather.utils.MapManagerUtils
import com.zaldevel.agmnexus.ui.device.weather.utils.WeatherManagerUtils
import com.zaldevel.agmnexus.utils.PermissionUtils

/**
 * Finds the phone once and makes its city the weather place; LocationWeatherCallback then switches
 * the weather on and sends the forecast to the watch. Without the location permission it stops at once.
 */
class LocationService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (!PermissionUtils.hasPermissions(*PermissionUtils.getLocationPermissions())) {
            stopSelf()
            return START_NOT_STICKY
        }
        MapManagerUtils.startLocation(object : MapManagerUtils.MapCallback {
            override fun onLocationChanged(gpsInfo: MapManagerUtils.GpsInfo?) {
                MapManagerUtils.stopLocation()
                if (gpsInfo != null) {
                    WeatherManagerUtils.requestCityByLocation(true, false, gpsInfo.latitude, gpsInfo.longitude, LocationWeatherCallback())
                }
                stopSelf()
            }

            override fun onFailure(msg: String) {
                stopSelf()
            }
        }, true)
        return START_NOT_STICKY
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startService(Intent(context, LocationService::class.java))
        }
    }
}
