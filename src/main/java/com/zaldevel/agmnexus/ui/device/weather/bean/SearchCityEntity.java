package com.zaldevel.agmnexus.ui.device.weather.bean;

/**
 * One city of the geocoding search (by name or by coordinates).
 */
public class SearchCityEntity {
    public String name;
    public LocalNames local_names;
    public String lat;
    public String lon;
    public String country;
    public String state;

    @Override
    public String toString() {
        return "SearchCityEntity{name='" + name + "', lat=" + lat + ", lon=" + lon + ", country='" + country + "', state='" + state + "'}";
    }
}
