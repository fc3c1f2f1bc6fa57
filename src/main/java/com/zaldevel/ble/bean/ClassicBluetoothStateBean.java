/*
 * Holds whether classic Bluetooth is switched on and its name. It is built either from the two
 * values or from an SEClassicBluetoothState message, field by field.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class ClassicBluetoothStateBean implements Serializable {
    public boolean isSwitch;
    public String name;

    public ClassicBluetoothStateBean() {
    }

    public ClassicBluetoothStateBean(boolean isSwitch, String name) {
        this.isSwitch = isSwitch;
        this.name = name;
    }

    public ClassicBluetoothStateBean(com.zh.ble.wear.protobuf.SettingMenuProtos.SEClassicBluetoothState bean) {
        this.isSwitch = bean.getSwitch();
        this.name = bean.getName();
    }
}
