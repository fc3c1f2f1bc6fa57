/*
 * Day, min, max and part-of-day temperatures, each stored as text.
 */
package com.zaldevel.agmnexus.ui.device.weather.bean;

public class WeatherTemp {

    public String day;
    public String min;
    public String max;
    public String night;
    public String eve;
    public String morn;

}
