/*
 * Holds one snapshot of current weather for a location identified by a BerryWeatherIdBean. It
 * carries an integer weather code, key-value beans for temperature, humidity, wind speed, wind
 * direction, UV index and AQI, a float pressure, and a list of alerts. The nested alert class
 * carries five text fields per alert. Everything is plain state with getters and setters and no
 * validation, filled either through the no-argument constructor and setters or through the
 * ten-argument constructor.
 */
package com.zaldevel.ble.bean.berry.weather;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 * 最新天气
 * </pre>
 */
public class BerryLatestWeatherBean implements Serializable {

    private BerryWeatherIdBean id;
    /**
     * 天气类型
     */
    private int weather;
    private BerryWeatherKeyValueBean temperature;
    private BerryWeatherKeyValueBean humidity;
    private BerryWeatherKeyValueBean windSpeed;
    private BerryWeatherKeyValueBean windDeg;
    private BerryWeatherKeyValueBean uvindex;
    private BerryWeatherKeyValueBean aqi;
    /**
     * Stays null after the no-argument constructor because nothing here creates a default list, so
     * callers iterating it must check for null first.
     */
    private List<WeatherAlertsListBean> alertsList;
    /**
     * As a primitive, pressure reads 0.0 when never set, which cannot be told apart from a real
     * reading of 0.0; the same holds for the int weather code.
     */
    private float pressure;

    @Override
    public String toString() {
        // Prints every field in declaration order, and pressure uses float formatting, so 1013
        // passed to setPressure prints as 1013.0.
        return "BerryLatestWeatherBean{" +
                "id=" + id +
                ", weather=" + weather +
                ", temperature=" + temperature +
                ", humidity=" + humidity +
                ", windSpeed=" + windSpeed +
                ", windDeg=" + windDeg +
                ", uvindex=" + uvindex +
                ", aqi=" + aqi +
                ", alertsList=" + alertsList +
                ", pressure=" + pressure +
                '}';
    }

    public BerryLatestWeatherBean() {
    }

    /**
     * Serializing the outer bean writes each element of alertsList, so this class must stay
     * Serializable.
     */
    public static class WeatherAlertsListBean implements Serializable {
        private String id;
        private String type;
        private String level;
        private String title;
        private String detail;

        @Override
        public String toString() {
            // Each string is wrapped in single quotes, so a null field prints as 'null', the same
            // text as the literal string "null".
            return "WeatherAlertsListBean{" +
                    "id='" + id + '\'' +
                    ", type='" + type + '\'' +
                    ", level='" + level + '\'' +
                    ", title='" + title + '\'' +
                    ", detail='" + detail + '\'' +
                    '}';
        }

        public WeatherAlertsListBean() {
        }

        public WeatherAlertsListBean(String id, String type, String level, String title, String detail) {
            this.id = id;
            this.type = type;
            this.level = level;
            this.title = title;
            this.detail = detail;
        }

        public String getDetail() {
            return detail;
        }

        public String getId() {
            return id;
        }

        public String getLevel() {
            return level;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Six of the ten parameters share the type BerryWeatherKeyValueBean, so passing humidity where
     * temperature belongs still compiles; match each argument to its parameter name. The list is
     * stored as given, not copied, so later changes to it show through this bean.
     */
    public BerryLatestWeatherBean(BerryWeatherIdBean id, int weather, BerryWeatherKeyValueBean temperature, BerryWeatherKeyValueBean humidity, BerryWeatherKeyValueBean windSpeed, BerryWeatherKeyValueBean windDeg, BerryWeatherKeyValueBean uvindex, BerryWeatherKeyValueBean aqi, List<WeatherAlertsListBean> alertsList, float pressure) {
        this.id = id;
        this.weather = weather;
        this.temperature = temperature;
        this.humidity = humidity;
        this.windSpeed = windSpeed;
        this.windDeg = windDeg;
        this.uvindex = uvindex;
        this.aqi = aqi;
        this.alertsList = alertsList;
        this.pressure = pressure;
    }

    /**
     * Returns the stored list itself, so edits made through it change this bean.
     */
    public List<WeatherAlertsListBean> getAlertsList() {
        return alertsList;
    }

    public BerryWeatherKeyValueBean getAqi() {
        return aqi;
    }

    public BerryWeatherKeyValueBean getHumidity() {
        return humidity;
    }

    public BerryWeatherIdBean getId() {
        return id;
    }

    public float getPressure() {
        return pressure;
    }

    public BerryWeatherKeyValueBean getTemperature() {
        return temperature;
    }

    public BerryWeatherKeyValueBean getUvindex() {
        return uvindex;
    }

    public int getWeather() {
        return weather;
    }

    public BerryWeatherKeyValueBean getWindDeg() {
        return windDeg;
    }

    public BerryWeatherKeyValueBean getWindSpeed() {
        return windSpeed;
    }

    public void setAlertsList(List<WeatherAlertsListBean> alertsList) {
        this.alertsList = alertsList;
    }

    public void setAqi(BerryWeatherKeyValueBean aqi) {
        this.aqi = aqi;
    }

    public void setHumidity(BerryWeatherKeyValueBean humidity) {
        this.humidity = humidity;
    }

    public void setId(BerryWeatherIdBean id) {
        this.id = id;
    }

    public void setPressure(float pressure) {
        this.pressure = pressure;
    }

    public void setTemperature(BerryWeatherKeyValueBean temperature) {
        this.temperature = temperature;
    }

    public void setUvindex(BerryWeatherKeyValueBean uvindex) {
        this.uvindex = uvindex;
    }

    public void setWeather(int weather) {
        this.weather = weather;
    }

    public void setWindDeg(BerryWeatherKeyValueBean windDeg) {
        this.windDeg = windDeg;
    }

    public void setWindSpeed(BerryWeatherKeyValueBean windSpeed) {
        this.windSpeed = windSpeed;
    }
}
