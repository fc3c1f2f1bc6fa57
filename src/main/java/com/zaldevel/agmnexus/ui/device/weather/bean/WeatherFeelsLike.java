/*
 * Feels-like values for four parts of the day, held as text.
 */
package com.zaldevel.agmnexus.ui.device.weather.bean;

public class WeatherFeelsLike {

    public String day;
    public String night;
    public String eve;
    public String morn;
}
