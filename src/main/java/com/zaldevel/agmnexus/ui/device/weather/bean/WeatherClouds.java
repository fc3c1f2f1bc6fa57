/*
 * Single text value named all; callers parse it if they need a number.
 */
package com.zaldevel.agmnexus.ui.device.weather.bean;

public class WeatherClouds {

    public String all;
}
