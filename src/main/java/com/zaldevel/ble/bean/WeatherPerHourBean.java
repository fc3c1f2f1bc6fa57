/*
 * Mirrors the city, location and date-time fields of WeatherDayBean and reuses WeatherDayBean.Data
 * for its entries. The list starts empty rather than null.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WeatherPerHourBean implements Serializable {
    public String cityName;
    public String locationName;
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
    public List<WeatherDayBean.Data> list = new ArrayList<>();

    public WeatherPerHourBean() {
    }
}
