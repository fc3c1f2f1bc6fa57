/*
 * Temperature, pressure and humidity readings kept as Strings; callers must parse them before
 * comparing or computing.
 */
package com.zaldevel.agmnexus.ui.device.weather.bean;

public class WeatherMain {

    public String temp;
    public String feels_like;
    public String temp_min;
    public String temp_max;
    public String pressure;
    public String humidity;
    public String sea_level;
    public String grnd_level;
    public String temp_kf;
}
