/*
 * Holds a sport status as a sport type, an int value and a long timestamp. The three-argument
 * constructor sets all three together, and the empty one leaves them zero.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class SendRingSportStatusBean implements Serializable {
    public int sportType;
    public int value;
    public long timestamp;

    public SendRingSportStatusBean() {
    }

    public SendRingSportStatusBean(int sportType, int value, long timestamp) {
        this.sportType = sportType;
        this.value = value;
        this.timestamp = timestamp;
    }

    public int getSportType() {
        return sportType;
    }
}
