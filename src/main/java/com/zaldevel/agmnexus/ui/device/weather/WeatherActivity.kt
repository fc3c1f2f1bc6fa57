/*
 * Lets the user turn watch weather on or off and choose its city, keeping both in FitInfoStore,
 * where WeatherManagerUtils reads them. Turning the switch on sends the command to the watch. It
 * then either syncs the forecast or, when no position is stored, locates the phone and stores the
 * city found there. A city returned from the search screen is shown and, if the switch is on,
 * synced at once. Any location listener still registered is removed when the screen is destroyed.
 */
package com.zaldevel.agmnexus.ui.device.weather

import android.content.Intent
import app.ui.binding.SwitchSettingsBinding3
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.ui.device.weather.utils.MapManagerUtils
import com.zaldevel.agmnexus.ui.device.weather.utils.WeatherManagerUtils
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.parsing.ParsingStateManager
import com.zaldevel.ble.parsing.SendCmdState
import dagger.hilt.android.AndroidEntryPoint

/**
 * Weather on the watch: the switch (WEATHER_SWITCH) and the city whose forecast is sent. The city
 * is picked in WeatherCitySearchActivity, or found from the phone's position when none is set.
 */
@AndroidEntryPoint
class WeatherActivity : Hilt_WeatherActivity<SwitchSettingsBinding3, DeviceModel>(
    SwitchSettingsBinding3::inflate, DeviceModel::class.java
) {

    override fun initView() {
        super.initView()
        setTitleText(R.string.string_weather)
        binding.textView1.text = getString(R.string.string_weather)
        binding.textView2.text = getString(R.string.select_city)
        // The stored flag is the text "true" or "false"; any other value, including the empty
        // default, shows the switch off. It is set before the listener below is attached, so
        // restoring it does not resend the command.
        binding.materialSwitch.isChecked = FitInfoStore.getInfo("WEATHER_SWITCH", "") == "true"
        binding.materialSwitch.setOnCheckedChangeListener { _, checked -> setWeatherSwitch(checked) }
        binding.constraintLayout1.setOnClickListener {
            startActivityForResult(Intent(this, WeatherCitySearchActivity::class.java), REQUEST_CITY)
        }
        showCity()
    }

    override fun getTitleBarViewId(): Int = binding.titleBar.root.id

    private fun showCity() {
        binding.textView3.text = FitInfoStore.getInfo("WEATHER_CITY_NAME", "")
    }

    private fun setWeatherSwitch(open: Boolean) {
        // The choice is stored before the command goes out, so it is kept even when sending fails;
        // the toast only reports the command state.
        FitInfoStore.putInfo("WEATHER_SWITCH", open.toString())
        ControlBleTools.getInstance().setAppWeatherSwitch(open, object : ParsingStateManager.SendCmdStateListener(lifecycle) {
            override fun onState(state: SendCmdState) {
                ToastHelper.showCmdStateToast(state)
            }
        })
        if (!open) return
        // An empty stored position means no city has been chosen yet. syncWeather also returns
        // quietly when the watch is not connected or a sync is already running.
        if (FitInfoStore.getInfo("WEATHER_LONGITUDE_LATITUDE", "").isEmpty()) locate() else WeatherManagerUtils.syncWeather()
    }

    /** No city yet: the one at the phone's position becomes the weather city. */
    private fun locate() {
        // With true, a last-known fix can answer at once. The first position reported stops
        // updates, and a null one ends here without a city.
        MapManagerUtils.startLocation(object : MapManagerUtils.MapCallback {
            override fun onLocationChanged(gpsInfo: MapManagerUtils.GpsInfo?) {
                MapManagerUtils.stopLocation()
                val info = gpsInfo ?: return
                // save and sync are both true, so the position and city are stored and the
                // forecast is pushed. Only onSuccess is overridden here, and it refreshes the
                // label on the UI thread.
                WeatherManagerUtils.requestCityByLocation(true, true, info.latitude, info.longitude,
                    object : WeatherManagerUtils.WeatherCallback {
                        override fun onSuccess(cityName: String) {
                            runOnUiThread { showCity() }
                        }

                        override fun onFailed(msg: String) {
                            runOnUiThread { ToastHelper.showResToast(R.string.weather_location_error) }
                        }
                    })
            }

            override fun onFailure(msg: String) {
                MapManagerUtils.stopLocation()
                ToastHelper.showResToast(R.string.weather_location_error)
            }
        }, true)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed pick counts; a cancelled search leaves the shown city and the watch
        // unchanged.
        if (requestCode == REQUEST_CITY && resultCode == RESULT_OK) {
            showCity()
            if (binding.materialSwitch.isChecked) WeatherManagerUtils.syncWeather()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pending listener left by locate(), if any, so location updates end with the
        // screen.
        MapManagerUtils.stopLocation()
    }

    companion object {
        private const val REQUEST_CITY = 1
    }
}
