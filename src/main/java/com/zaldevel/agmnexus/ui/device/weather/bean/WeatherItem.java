/*
 * One condition entry whose id, main, description and icon are all text.
 */
package com.zaldevel.agmnexus.ui.device.weather.bean;

public class WeatherItem {

    public String id;
    public String main;
    public String description;
    public String icon;
}
