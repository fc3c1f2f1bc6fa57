/*
 * Holds an ECG sample list with its timestamp and sampling frequency. The list starts empty.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OffEcgDataBean implements Serializable {
    public long timestamp;
    public int frequency;
    public List<Integer> ecgData = new ArrayList<>();

    public OffEcgDataBean() {
    }
}
