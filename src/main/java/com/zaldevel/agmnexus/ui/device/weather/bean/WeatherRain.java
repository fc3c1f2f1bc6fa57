/*
 * Holds the single text field _1h, which is null unless set.
 */
package com.zaldevel.agmnexus.ui.device.weather.bean;

public class WeatherRain {

    public String _1h;

}
