/*
 * Holds a raw byte array. The constructor keeps the reference it is given without copying the
 * array.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class HeartRateLeakageRawBean implements Serializable {
    public byte[] data;

    public HeartRateLeakageRawBean() {
    }

    public HeartRateLeakageRawBean(byte[] data) {
        this.data = data;
    }
}
