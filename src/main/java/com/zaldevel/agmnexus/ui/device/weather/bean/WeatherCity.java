/*
 * City record; every field is text except coord, which holds the longitude and latitude.
 */
package com.zaldevel.agmnexus.ui.device.weather.bean;

public class WeatherCity {

    public String id;
    public String name;
    public WeatherCoord coord;
    public String country;
    public String population;
    public String timezone;
}
