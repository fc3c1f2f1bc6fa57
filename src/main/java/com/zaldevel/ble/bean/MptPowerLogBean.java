/*
 * Holds the single long timestamp copied from an SEMptPowerLog message.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class MptPowerLogBean implements Serializable {
    public long timestamp;

    public MptPowerLogBean() {
    }

    public MptPowerLogBean(com.zh.ble.wear.protobuf.DeviceProtos.SEMptPowerLog bean) {
        this.timestamp = bean.getTimestamp();
    }
}
