/*
 * Response for blood oxygen over several days: a list of per-day Data entries plus top-level max,
 * min and average values. Every value is a string with a plain getter and setter, and this class
 * parses none of them.
 */
package com.zaldevel.agmnexus.net.https.response;

import java.util.ArrayList;
import java.util.List;

public class BloodOxygenListResponse {
    /**
     * Set here so a new instance returns an empty list, not null, from getDataList.
     */
    private List<Data> dataList = new ArrayList<>();
    /**
     * These three have no default, so any value the response lacks stays null.
     */
    private String maxBloodOxygen;
    private String minBloodOxygen;
    private String avgBloodOxygen;

    public List<Data> getDataList() {
        return dataList;
    }

    /**
     * Stores the reference as given, with no copy and no null check. Later changes to the passed
     * list show through getDataList, and passing null makes getDataList return null.
     */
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
     * One day's entry: its date, max, min and average, the data string, and the frequency string
     * that goes with it.
     */
    public static class Data {
        private String date;
        private String maxBloodOxygen;
        private String minBloodOxygen;
        private String avgBloodOxygen;
        /**
         * Kept as one raw string beside bloodOxygenFrequency; neither is split or checked here.
         */
        private String bloodOxygenData;
        private String bloodOxygenFrequency;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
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

        public String getBloodOxygenData() {
            return bloodOxygenData;
        }

        public void setBloodOxygenData(String bloodOxygenData) {
            this.bloodOxygenData = bloodOxygenData;
        }

        public String getBloodOxygenFrequency() {
            return bloodOxygenFrequency;
        }

        public void setBloodOxygenFrequency(String bloodOxygenFrequency) {
            this.bloodOxygenFrequency = bloodOxygenFrequency;
        }
    }
}
