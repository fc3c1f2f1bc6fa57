/*
 * Holds per-date heart rate summaries in a list, plus overall max, min and average values, through
 * plain getters and setters. The list starts as an empty ArrayList, and the string fields start
 * null.
 */
package com.zaldevel.agmnexus.net.https.response;

import java.util.ArrayList;
import java.util.List;

public class HeartRateListResponse {
    /**
     * The getter hands out this live list, so changes made by a caller show up here. setDataList
     * stores the given reference as it is, null included.
     */
    private List<Data> dataList = new ArrayList<>();
    private String maxHeartRate;
    private String minHeartRate;
    private String avgHeartRate;

    public List<Data> getDataList() {
        return dataList;
    }

    public void setDataList(List<Data> dataList) {
        this.dataList = dataList;
    }

    /**
     * The values stay strings, so a caller comparing them must parse them first: in text order "9"
     * sorts after "10".
     */
    public String getMaxHeartRate() {
        return maxHeartRate;
    }

    public void setMaxHeartRate(String maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public String getMinHeartRate() {
        return minHeartRate;
    }

    public void setMinHeartRate(String minHeartRate) {
        this.minHeartRate = minHeartRate;
    }

    public String getAvgHeartRate() {
        return avgHeartRate;
    }

    public void setAvgHeartRate(String avgHeartRate) {
        this.avgHeartRate = avgHeartRate;
    }

    /**
     * Each entry holds one date's max, min and average, all null until set.
     */
    public static class Data {
        private String date;
        private String maxHeartRate;
        private String minHeartRate;
        private String avgHeartRate;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getMaxHeartRate() {
            return maxHeartRate;
        }

        public void setMaxHeartRate(String maxHeartRate) {
            this.maxHeartRate = maxHeartRate;
        }

        public String getMinHeartRate() {
            return minHeartRate;
        }

        public void setMinHeartRate(String minHeartRate) {
            this.minHeartRate = minHeartRate;
        }

        public String getAvgHeartRate() {
            return avgHeartRate;
        }

        public void setAvgHeartRate(String avgHeartRate) {
            this.avgHeartRate = avgHeartRate;
        }
    }
}
