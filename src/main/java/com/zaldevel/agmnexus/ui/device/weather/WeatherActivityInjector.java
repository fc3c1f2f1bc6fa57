/*
 * Injection entry point that Hilt_WeatherActivity.inject() calls through its component.
 */
package com.zaldevel.agmnexus.ui.device.weather;

public interface WeatherActivityInjector {
    void injectWeatherActivity(WeatherActivity activity);
}
