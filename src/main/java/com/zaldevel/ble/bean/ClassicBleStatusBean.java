/*
 * Holds the integer status read from an SEClassicBluetoothStatus message, or set directly after
 * the no-argument constructor.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class ClassicBleStatusBean implements Serializable {
    public int status;

    public ClassicBleStatusBean() {
    }

    public ClassicBleStatusBean(com.zh.ble.wear.protobuf.BindAccountProtos.SEClassicBluetoothStatus bean) {
        this.status = bean.getStatus();
    }
}
