/*
 * Multi-day forecast: status fields, a list of WeatherDay entries and the city they describe. Each
 * day nests temperature and feels-like breakdowns and keeps its other values as text.
 */
package com.zaldevel.agmnexus.ui.device.weather.bean;

import java.util.ArrayList;

public class WeatherDays {

    public String cod;
    public String message;
    public String cnt;
    public ArrayList<WeatherDay> list;
    public WeatherCity city;

    /**
     * Inner (non-static) class, so each instance is bound to an enclosing WeatherDays.
     */
    public class WeatherDay {

        public String dt;
        public String sunrise;
        public String sunset;
        public WeatherTemp temp;
        public WeatherFeelsLike feels_like;
        public String pressure;
        public String humidity;
        public ArrayList<WeatherItem> weather;
        public String speed;
        public String deg;
        public String gust;
        public String clouds;
        public String pop;
        public String rain;
    }
}
