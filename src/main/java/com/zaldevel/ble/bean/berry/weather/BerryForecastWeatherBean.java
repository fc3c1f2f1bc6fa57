/*
 * Models a weather forecast as plain serializable data. One BerryWeatherIdBean identifies the
 * report, and an ordered list of WeatherData entries carries the values for each entry. Each
 * WeatherData groups range values for weather and temperature, a unit string, a sunrise/sunset
 * pair, and key-value beans for api, wind speed and wind direction. The nested range and
 * sunrise/sunset classes are simple holders used inside WeatherData. No method computes or checks
 * anything: objects are built either empty and filled through setters, or in one step through the
 * all-argument constructors.
 */
package com.zaldevel.ble.bean.berry.weather;

import java.io.Serializable;
import java.util.List;

public class BerryForecastWeatherBean implements Serializable {

    private BerryWeatherIdBean id;
    /**
     * Unlike id, this list is public, so code may read or replace it directly as well as through
     * getData and setData; both paths share the one reference.
     */
    public List<WeatherData> data;

    @Override
    public String toString() {
        // The id and the list print through their own toString. A null id or list therefore shows
        // as null, and an empty standard list shows as [].
        return "BerryForecastWeatherBean{" +
                "id=" + id +
                ", data=" + data +
                '}';
    }

    public BerryForecastWeatherBean() {
    }

    /**
     * Serializing the outer bean writes each list element, so this class and every type it holds
     * must be serializable, or writing fails with NotSerializableException.
     */
    public static class WeatherData implements Serializable {
        public WeatherData() {
        }

        private BerryWeatherKeyValueBean api;
        private BerryWeatherRangeValueBean weather;
        private BerryWeatherRangeValueBean temperature;
        private String temperatureUnit;
        private BerryWeatherSunRiseSetBean sunRiseSet;
        private BerryWeatherKeyValueBean windSpeed;
        private BerryWeatherKeyValueBean windDeg;

        @Override
        public String toString() {
            return "WeatherData{" +
                    "api=" + api +
                    ", weather=" + weather +
                    ", temperature=" + temperature +
                    ", temperatureUnit='" + temperatureUnit + '\'' +
                    ", sunRiseSet=" + sunRiseSet +
                    ", windSpeed=" + windSpeed +
                    ", windDeg=" + windDeg +
                    '}';
        }

        /**
         * Arguments are positional. Weather and temperature share one type, as do api, windSpeed
         * and windDeg, so swapping them still compiles; match each argument to its parameter name.
         */
        public WeatherData(BerryWeatherKeyValueBean api, BerryWeatherRangeValueBean weather, BerryWeatherRangeValueBean temperature, String temperatureUnit, BerryWeatherSunRiseSetBean sunRiseSet, BerryWeatherKeyValueBean windSpeed, BerryWeatherKeyValueBean windDeg) {
            this.api = api;
            this.weather = weather;
            this.temperature = temperature;
            this.temperatureUnit = temperatureUnit;
            this.sunRiseSet = sunRiseSet;
            this.windSpeed = windSpeed;
            this.windDeg = windDeg;
        }

        /**
         * Getters return the stored references, not copies, so changing a returned bean changes
         * this entry.
         */
        public BerryWeatherKeyValueBean getApi() {
            return api;
        }

        public BerryWeatherSunRiseSetBean getSunRiseSet() {
            return sunRiseSet;
        }

        public BerryWeatherRangeValueBean getTemperature() {
            return temperature;
        }

        public String getTemperatureUnit() {
            return temperatureUnit;
        }

        public BerryWeatherRangeValueBean getWeather() {
            return weather;
        }

        public BerryWeatherKeyValueBean getWindDeg() {
            return windDeg;
        }

        public BerryWeatherKeyValueBean getWindSpeed() {
            return windSpeed;
        }

        public void setApi(BerryWeatherKeyValueBean api) {
            this.api = api;
        }

        public void setSunRiseSet(BerryWeatherSunRiseSetBean sunRiseSet) {
            this.sunRiseSet = sunRiseSet;
        }

        public void setTemperature(BerryWeatherRangeValueBean temperature) {
            this.temperature = temperature;
        }

        public void setTemperatureUnit(String temperatureUnit) {
            this.temperatureUnit = temperatureUnit;
        }

        public void setWeather(BerryWeatherRangeValueBean weather) {
            this.weather = weather;
        }

        public void setWindDeg(BerryWeatherKeyValueBean windDeg) {
            this.windDeg = windDeg;
        }

        public void setWindSpeed(BerryWeatherKeyValueBean windSpeed) {
            this.windSpeed = windSpeed;
        }
    }

    public BerryForecastWeatherBean(BerryWeatherIdBean id, List<WeatherData> data) {
        this.id = id;
        this.data = data;
    }

    public List<WeatherData> getData() {
        return data;
    }

    public BerryWeatherIdBean getId() {
        return id;
    }

    public void setData(List<WeatherData> data) {
        this.data = data;
    }

    public void setId(BerryWeatherIdBean id) {
        this.id = id;
    }

    public static class BerryWeatherSunRiseSetBean implements Serializable {
        /**
         * Both values are 0 after the no-argument constructor, and nothing here enforces a unit or
         * an order between them.
         */
        private long sunRise;
        private long sunSet;

        @Override
        public String toString() {
            return "BerryWeatherSunRiseSetBean{" +
                    "sunRise=" + sunRise +
                    ", sunSet=" + sunSet +
                    '}';
        }

        public BerryWeatherSunRiseSetBean() {
        }

        public BerryWeatherSunRiseSetBean(long sunRise, long sunSet) {
            this.sunRise = sunRise;
            this.sunSet = sunSet;
        }

        public long getSunRise() {
            return sunRise;
        }

        public long getSunSet() {
            return sunSet;
        }

        public void setSunRise(long sunRise) {
            this.sunRise = sunRise;
        }

        public void setSunSet(long sunSet) {
            this.sunSet = sunSet;
        }
    }

    /**
     * Nothing orders from and to, so a caller may store from greater than to. For example, new
     * BerryWeatherRangeValueBean(18, 25) prints as BerryWeatherRangeValueBean{from=18, to=25}, and
     * the no-argument form gives from=0, to=0.
     */
    public static class BerryWeatherRangeValueBean implements Serializable {
        private int from;
        private int to;

        @Override
        public String toString() {
            return "BerryWeatherRangeValueBean{" +
                    "from=" + from +
                    ", to=" + to +
                    '}';
        }

        public BerryWeatherRangeValueBean() {
        }

        public BerryWeatherRangeValueBean(int from, int to) {
            this.from = from;
            this.to = to;
        }

        public int getFrom() {
            return from;
        }

        public int getTo() {
            return to;
        }

        public void setFrom(int from) {
            this.from = from;
        }

        public void setTo(int to) {
            this.to = to;
        }
    }
}
