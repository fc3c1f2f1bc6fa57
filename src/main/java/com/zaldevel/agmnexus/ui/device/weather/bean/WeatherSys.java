/*
 * Sun times and location fields, all held as text.
 */
package com.zaldevel.agmnexus.ui.device.weather.bean;

public class WeatherSys {
    public String pod;
    public String sunrise;
    public String sunset;
    /**
     * Starts as "unknown", so it is non-null unless set to null.
     */
    public String country = "unknown";

    public String type;
    public String id;
}
