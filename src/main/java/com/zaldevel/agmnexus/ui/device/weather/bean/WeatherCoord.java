/*
 * Longitude and latitude as doubles, the only numeric fields among these holders.
 */
package com.zaldevel.agmnexus.ui.device.weather.bean;

public class WeatherCoord {

    public double lon;
    public double lat;
}
