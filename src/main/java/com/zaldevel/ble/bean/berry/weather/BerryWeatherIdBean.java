/*
 * Identifies a weather report by its publish time, city and location names, a location key, and
 * whether it is marked as the current location. BerryForecastWeatherBean and
 * BerryLatestWeatherBean each hold one as their id, and both print it through this class's
 * toString.
 */
package com.zaldevel.ble.bean.berry.weather;

import java.io.Serializable;

public class BerryWeatherIdBean implements Serializable {

    private long pubTime;
    private String cityName;
    private String locationName;
    private String locationKey;
    /**
     * The field keeps the is prefix, while its accessors are isCurrentLocation and
     * setCurrentLocation, so bean introspection sees a property named currentLocation.
     */
    private boolean isCurrentLocation;

    @Override
    public String toString() {
        // The prefix is WeatherIdBean rather than the class name, and pubTime is quoted even
        // though it is a long, so a value of 42 prints as pubTime='42'.
        return "WeatherIdBean{" +
                "pubTime='" + pubTime + '\'' +
                ", cityName='" + cityName + '\'' +
                ", locationName='" + locationName + '\'' +
                ", locationKey='" + locationKey + '\'' +
                ", isCurrentLocation=" + isCurrentLocation +
                '}';
    }

    public BerryWeatherIdBean() {
    }

    public BerryWeatherIdBean(long pubTime, String cityName, String locationName, String locationKey, boolean isCurrentLocation) {
        this.pubTime = pubTime;
        this.cityName = cityName;
        this.locationName = locationName;
        this.locationKey = locationKey;
        this.isCurrentLocation = isCurrentLocation;
    }

    public String getCityName() {
        return cityName;
    }

    public String getLocationKey() {
        return locationKey;
    }

    public String getLocationName() {
        return locationName;
    }

    public long getPubTime() {
        return pubTime;
    }

    public boolean isCurrentLocation() {
        return isCurrentLocation;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCurrentLocation(boolean currentLocation) {
        isCurrentLocation = currentLocation;
    }

    public void setLocationKey(String locationKey) {
        this.locationKey = locationKey;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setPubTime(long pubTime) {
        this.pubTime = pubTime;
    }
}
