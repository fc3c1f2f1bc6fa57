/*
 * Holds a weather report for a city and location with a date-time stamp and a list of Data
 * entries. Each entry carries temperatures, a weather id and name, air quality, humidity, rain
 * probability, wind values, and sunrise and sunset strings.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WeatherDayBean implements Serializable {
    public String cityName;
    public String locationName;
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
    /**
     * Starts as an empty list rather than null, so entries can be added directly.
     */
    public List<Data> list = new ArrayList<>();

    public WeatherDayBean() {
    }

    public static class Data implements Serializable {
        public int now_temperature;
        public int high_temperature;
        public int low_temperature;
        public int weather_id;
        public String weather_name;
        public int aqi;
        public int humidity;
        public int Probability_of_rainfall;
        public int Wind_speed;
        public int wind_info;
        public String sun_rise;
        public String sun_set;

        public Data() {
        }
    }
}
