/*
 * Wraps LocationManager for one caller at a time. startLocation first drops any earlier listener.
 * It then either answers from the newest last-known fix of the enabled GPS and network providers,
 * or registers one listener on all of them. That single stored listener is what stopLocation
 * removes; a request answered from a last-known fix leaves nothing to remove.
 */
package com.zaldevel.agmnexus.ui.device.weather.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.zaldevel.agmnexus.base.BaseApplication

/**
 * The phone's position for the weather, from the system location service: the last known fix
 * when there is one, then updates until stopLocation(). onFailure("close") means location is
 * switched off.
 */
object MapManagerUtils {

    interface MapCallback {
        fun onLocationChanged(gpsInfo: GpsInfo?)
        fun onFailure(msg: String)
    }

    class GpsInfo(val latitude: Double, val longitude: Double)

    private var listener: LocationListener? = null

    @SuppressLint("MissingPermission")
    fun startLocation(callback: MapCallback, lastKnownFirst: Boolean) {
        stopLocation()
        val manager = BaseApplication.getAppContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only enabled providers are used; with neither on, the caller gets "close" and nothing is
        // registered.
        val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .filter { manager.isProviderEnabled(it) }
        if (providers.isEmpty()) {
            callback.onFailure("close")
            return
        }
        try {
            if (lastKnownFirst) {
                // maxByOrNull on time picks the freshest fix across providers, for example a fix
                // with time 5000 over one with 3000. When neither provider has a fix, updates are
                // requested instead.
                providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }?.let {
                    callback.onLocationChanged(GpsInfo(it.latitude, it.longitude))
                    return
                }
            }
            val l = LocationListener { location: Location ->
                callback.onLocationChanged(GpsInfo(location.latitude, location.longitude))
            }
            listener = l
            // Updates come every 1000 ms with no minimum distance, on the main looper. One
            // listener serves both providers, so a caller may get fixes from either until
            // stopLocation.
            providers.forEach { manager.requestLocationUpdates(it, 1000L, 0f, l, Looper.getMainLooper()) }
        } catch (e: SecurityException) {
            // Raised when location permission is missing; it reaches the caller as onFailure with
            // the exception text.
            callback.onFailure(e.toString())
        }
    }

    fun stopLocation() {
        val l = listener ?: return
        listener = null
        val manager = BaseApplication.getAppContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        manager.removeUpdates(l)
    }
}
