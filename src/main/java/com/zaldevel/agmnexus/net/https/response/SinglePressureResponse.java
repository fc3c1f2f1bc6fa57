/*
 * Holds single pressure measurements in a list, plus overall max, min and average values, through
 * plain getters and setters. The list starts as an empty ArrayList, and each string starts null.
 */
package com.zaldevel.agmnexus.net.https.response;

import java.util.ArrayList;
import java.util.List;

public class SinglePressureResponse {
    /**
     * getDataList returns the stored list itself, not a copy, and setDataList keeps the caller's
     * reference, so mutations made on either side are shared.
     */
    private List<Data> dataList = new ArrayList<>();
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
     * Each measurement keeps a time string and a separate timestamp string, unconverted. To order
     * measurements, parse the timestamp, since text order puts "999" after "1000".
     */
    public static class Data {
        private String measureTime;
        private String measureTimestamp;
        private String measureData;
        private String singlePressureData;
        private String pressure;

        public String getMeasureTime() {
            return measureTime;
        }

        public void setMeasureTime(String measureTime) {
            this.measureTime = measureTime;
        }

        public String getMeasureTimestamp() {
            return measureTimestamp;
        }

        public void setMeasureTimestamp(String measureTimestamp) {
            this.measureTimestamp = measureTimestamp;
        }

        public String getMeasureData() {
            return measureData;
        }

        public void setMeasureData(String measureData) {
            this.measureData = measureData;
        }

        public String getSinglePressureData() {
            return singlePressureData;
        }

        public void setSinglePressureData(String singlePressureData) {
            this.singlePressureData = singlePressureData;
        }

        public String getPressure() {
            return pressure;
        }

        public void setPressure(String pressure) {
            this.pressure = pressure;
        }
    }
}
