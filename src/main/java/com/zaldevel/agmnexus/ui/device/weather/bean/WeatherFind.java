/*
 * Search result: status fields and a list of matches, each pairing a name and coordinates with
 * current conditions.
 */
package com.zaldevel.agmnexus.ui.device.weather.bean;

import java.util.ArrayList;

public class WeatherFind {

    public String message;
    public String cod;
    public String count;
    public ArrayList<WeatherFindItem> list;

    /**
     * Non-static, so an instance needs an enclosing WeatherFind to be constructed.
     */
    public class WeatherFindItem {

        public String id;
        public String name;
        public WeatherCoord coord;
        public WeatherMain main;
        public WeatherClouds clouds;
        public WeatherRain rain;
        public WeatherWind wind;
        public String dt;
        public WeatherSys sys;
        public ArrayList<WeatherItem> weather;
    }
}
