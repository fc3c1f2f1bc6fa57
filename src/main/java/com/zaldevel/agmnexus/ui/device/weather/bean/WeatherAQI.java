/*
 * Air-quality result: coordinates plus a list of Aqi entries, each with an overall index in Main
 * and pollutant amounts in Components. Every reading is a String, so callers parse values before
 * doing any arithmetic.
 */
package com.zaldevel.agmnexus.ui.device.weather.bean;

import java.util.ArrayList;

public class WeatherAQI {

    public WeatherCoord coord;
    public ArrayList<Aqi> list;

    /**
     * Non-static inner class, so creating one directly needs an enclosing WeatherAQI instance; the
     * static Main and Components classes do not.
     */
    public class Aqi {

        public Main main;
        public Components components;
        public String dt;
    }

    public static class Main {

        public String aqi;

        @Override
        public String toString() {
            return "Main{" +
                    "aqi='" + aqi + '\'' +
                    '}';
        }
    }

    public static class Components {

        public String co;
        public String no;
        public String no2;
        public String o3;
        public String so2;
        public String pm2_5;
        public String pm10;
        public String nh3;

        @Override
        public String toString() {
            return "Components{" +
                    "co='" + co + '\'' +
                    ", no='" + no + '\'' +
                    ", no2='" + no2 + '\'' +
                    ", o3='" + o3 + '\'' +
                    ", so2='" + so2 + '\'' +
                    ", pm2_5='" + pm2_5 + '\'' +
                    ", pm10='" + pm10 + '\'' +
                    ", nh3='" + nh3 + '\'' +
                    '}';
        }
    }
}
