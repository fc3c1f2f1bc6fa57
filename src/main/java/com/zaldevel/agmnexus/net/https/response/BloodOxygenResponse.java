/*
 * Response for one day of blood oxygen: the date, the data string with its frequency string, and
 * max, min and average values. Each is a private string with a plain getter and setter and no
 * default, so any value the response lacks stays null.
 */
package com.zaldevel.agmnexus.net.https.response;

public class BloodOxygenResponse {
    private String date;
    /**
     * The readings as one string; this class neither splits nor parses it.
     */
    private String bloodOxygenData;
    private String bloodOxygenFrequency;
    private String maxBloodOxygen;
    private String minBloodOxygen;
    private String avgBloodOxygen;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getBloodOxygenData() {
        return bloodOxygenData;
    }

    /**
     * Like every setter here, it stores the value as given, null included, with no checks.
     */
    public void setBloodOxygenData(String bloodOxygenData) {
        this.bloodOxygenData = bloodOxygenData;
    }

    public String getBloodOxygenFrequency() {
        return bloodOxygenFrequency;
    }

    public void setBloodOxygenFrequency(String bloodOxygenFrequency) {
        this.bloodOxygenFrequency = bloodOxygenFrequency;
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
}
