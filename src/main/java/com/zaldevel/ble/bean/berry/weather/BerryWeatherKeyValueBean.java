package com.zaldevel.ble.bean.berry.weather;

import java.io.Serializable;

/**
 * One named weather value, such as the air quality index or the wind speed.
 */
public class BerryWeatherKeyValueBean implements Serializable {
    private String key;
    private int value;

    public BerryWeatherKeyValueBean() {
    }

    public BerryWeatherKeyValueBean(String key, int value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public int getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
