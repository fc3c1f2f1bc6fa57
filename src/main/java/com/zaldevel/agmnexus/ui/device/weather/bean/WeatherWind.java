/*
 * Wind speed, direction and gust values, all kept as Strings.
 */
package com.zaldevel.agmnexus.ui.device.weather.bean;

public class WeatherWind {

    public String speed;
    public String deg;
    public String gust;

}
