package com.zaldevel.ble.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OfflineBloodOxygenBean implements Serializable {
    public String date;
    public List<OfflineData> list = new ArrayList<>();

    public OfflineBloodOxygenBean() {
    }

    public static class OfflineData implements Serializable {
        public long timestamp;
        public int value;

        public OfflineData(long timestamp, int value) {
            this.timestamp = timestamp;
            this.value = value;
        }
    }
}
