/*
 * Injection entry point that Hilt_WeatherCitySearchActivity.inject() reaches through its
 * component.
 */
package com.zaldevel.agmnexus.ui.device.weather;

public interface WeatherCitySearchActivityInjector {
    void injectWeatherCitySearchActivity(WeatherCitySearchActivity activity);
}
