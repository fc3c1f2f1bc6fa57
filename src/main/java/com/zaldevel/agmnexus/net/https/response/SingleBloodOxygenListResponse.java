/*
 * Holds blood oxygen entries in a list, plus overall max, min and average values, through plain
 * getters and setters. The list starts as an empty ArrayList, and every string field starts null
 * until its setter runs.
 */
package com.zaldevel.agmnexus.net.https.response;

import java.util.ArrayList;
import java.util.List;

public class SingleBloodOxygenListResponse {
    /**
     * The getter returns this same list object, and setDataList stores the reference it receives.
     * A caller's later changes to that list are therefore seen here, and passing null makes
     * getDataList return null.
     */
    private List<Data> dataList = new ArrayList<>();
    /**
     * Summary values are strings, and comparing them as text misorders them: "100" sorts before
     * "95". Parse them before taking a max or min.
     */
    private String maxBloodOxygen;
    private String minBloodOxygen;
    private String avgBloodOxygen;

    public List<Data> getDataList() {
        return dataList;
    }

    public void setDataList(List<Data> dataList) {
        this.dataList = dataList;
    }

    public String getMaxBloodOxygen() {
        return maxBloodOxygen;
    }

    public void setMaxBloodOxygen(String maxBloodOxygen) {
        this.maxBloodOxygen = maxBloodOxygen;
    }

    public String getMinBloodOxygen() {
        return minBloodOxygen;
    }

    public void setMinBloodOxygen(String minBloodOxygen) {
        this.minBloodOxygen = minBloodOxygen;
    }

    public String getAvgBloodOxygen() {
        return avgBloodOxygen;
    }

    public void setAvgBloodOxygen(String avgBloodOxygen) {
        this.avgBloodOxygen = avgBloodOxygen;
    }

    /**
     * An entry has both per-date summary fields and single-measurement fields. Any field that was
     * not set stays null, so readers should check each one before use.
     */
    public static class Data {
        private String date;
        private String measureTime;
        private String measureData;
        private String maxBloodOxygen;
        private String minBloodOxygen;
        private String avgBloodOxygen;
        private String bloodOxygen;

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

        public String getMaxBloodOxygen() {
            return maxBloodOxygen;
        }

        public void setMaxBloodOxygen(String maxBloodOxygen) {
            this.maxBloodOxygen = maxBloodOxygen;
        }

        public String getMinBloodOxygen() {
            return minBloodOxygen;
        }

        public void setMinBloodOxygen(String minBloodOxygen) {
            this.minBloodOxygen = minBloodOxygen;
        }

        public String getAvgBloodOxygen() {
            return avgBloodOxygen;
        }

        public void setAvgBloodOxygen(String avgBloodOxygen) {
            this.avgBloodOxygen = avgBloodOxygen;
        }

        public String getBloodOxygen() {
            return bloodOxygen;
        }

        public void setBloodOxygen(String bloodOxygen) {
            this.bloodOxygen = bloodOxygen;
        }
    }
}
