/*
 * Holds one date's offline blood-oxygen readings as a list of OfflineData. Each entry keeps its
 * timestamp and its value as strings, and the list starts empty.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OfflineBloodOxygenBean implements Serializable {
    public String date;
    public List<OfflineData> list = new ArrayList<>();

    public OfflineBloodOxygenBean() {
    }

    /**
     * The only constructor takes both strings, so each entry is created with its timestamp and
     * value together.
     */
    public static class OfflineData implements Serializable {
        public String measureTimestamp;
        public String measureData;

        public OfflineData(String measureTimestamp, String measureData) {
            this.measureTimestamp = measureTimestamp;
            this.measureData = measureData;
        }
    }
}
