/*
 * Holds pressure entries in a list, plus overall max, min and average values, through plain
 * getters and setters. The list starts as an empty ArrayList, and every string field starts null
 * until its setter runs.
 */
package com.zaldevel.agmnexus.net.https.response;

import java.util.ArrayList;
import java.util.List;

public class SinglePressureListResponse {
    /**
     * The getter returns this same list object, and setDataList stores whatever reference it gets,
     * null included. Edits a caller makes to a list it passed in or got back therefore change this
     * object's contents too.
     */
    private List<Data> dataList = new ArrayList<>();
    /**
     * Summary values are strings, so they must be parsed before comparison: as text, "120" sorts
     * before "80".
     */
    private String maxPressure;
    private String minPressure;
    private String avgPressure;

    public List<Data> getDataList() {
        return dataList;
    }

    public void setDataList(List<Data> dataList) {
        this.dataList = dataList;
    }

    public String getMaxPressure() {
        return maxPressure;
    }

    public void setMaxPressure(String maxPressure) {
        this.maxPressure = maxPressure;
    }

    public String getMinPressure() {
        return minPressure;
    }

    public void setMinPressure(String minPressure) {
        this.minPressure = minPressure;
    }

    public String getAvgPressure() {
        return avgPressure;
    }

    public void setAvgPressure(String avgPressure) {
        this.avgPressure = avgPressure;
    }

    /**
     * An entry carries both per-date summary fields and single-measurement fields, and any field
     * left unset stays null, so a reader checks each field it uses.
     */
    public static class Data {
        private String date;
        private String measureTime;
        private String measureData;
        private String maxPressure;
        private String minPressure;
        private String avgPressure;
        private String pressure;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getMeasureTime() {
            return measureTime;
        }

        public void setMeasureTime(String measureTime) {
            this.measureTime = measureTime;
        }

        public String getMeasureData() {
            return measureData;
        }

        public void setMeasureData(String measureData) {
            this.measureData = measureData;
        }

        public String getMaxPressure() {
            return maxPressure;
        }

        public void setMaxPressure(String maxPressure) {
            this.maxPressure = maxPressure;
        }

        public String getMinPressure() {
            return minPressure;
        }

        public void setMinPressure(String minPressure) {
            this.minPressure = minPressure;
        }

        public String getAvgPressure() {
            return avgPressure;
        }

        public void setAvgPressure(String avgPressure) {
            this.avgPressure = avgPressure;
        }

        public String getPressure() {
            return pressure;
        }

        public void setPressure(String pressure) {
            this.pressure = pressure;
        }
    }
}
