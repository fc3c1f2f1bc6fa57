/*
 * Single no-argument listener method, onRequestWeather; nothing is passed back.
 */
package com.zaldevel.ble.callback;

public interface WeatherCallBack {
    void onRequestWeather();
}
