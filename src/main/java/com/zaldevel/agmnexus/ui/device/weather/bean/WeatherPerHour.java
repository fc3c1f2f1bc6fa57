/*
 * Hourly forecast: status fields, a list of WeatherHour entries and their city. Each hour reuses
 * the shared holders for main readings, clouds, wind, rain and sys.
 */
package com.zaldevel.agmnexus.ui.device.weather.bean;

import java.util.ArrayList;

public class WeatherPerHour {

    public String cod;
    public String message;
    public String cnt;
    public ArrayList<WeatherHour> list;
    public WeatherCity city;
    /**
     * Inner class, tied to an enclosing WeatherPerHour instance.
     */
    public class WeatherHour {

        public String dt;
        public WeatherMain main;
        public WeatherClouds clouds;
        public WeatherWind wind;
        public String visibility;
        public String pop;
        public WeatherSys sys;
        public WeatherRain rain;
        public ArrayList<WeatherItem> weather;
    }
}
