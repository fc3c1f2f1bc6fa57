/*
 * Holds one date's heart rate data with its frequency and its max, min and average values, through
 * plain getters and setters. Every field is a String that starts null.
 */
package com.zaldevel.agmnexus.net.https.response;

public class HeartRateResponse {
    private String date;
    /**
     * The data is kept as a single string, and this class does not split or check it.
     */
    private String heartRateData;
    private String heartRateFrequency;
    /**
     * The three summary values are strings, so numeric use needs a null check and parsing first;
     * as text, "100" sorts before "95".
     */
    private String maxHeartRate;
    private String minHeartRate;
    private String avgHeartRate;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHeartRateData() {
        return heartRateData;
    }

    public void setHeartRateData(String heartRateData) {
        this.heartRateData = heartRateData;
    }

    public String getHeartRateFrequency() {
        return heartRateFrequency;
    }

    public void setHeartRateFrequency(String heartRateFrequency) {
        this.heartRateFrequency = heartRateFrequency;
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
