/*
 * Carries a Bluetooth name and a request type, both taken from an SEBluetoothNameSetting message.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class BluetoothNameSettingBean implements Serializable {
    public String name;
    public int settingRequestType;

    public BluetoothNameSettingBean() {
    }

    public BluetoothNameSettingBean(com.zh.ble.wear.protobuf.FactoryProtos.SEFactory.SEBluetoothNameSetting setting) {
        this.name = setting.getName();
        // Stores the enum's wire number as a plain int, so users of the bean do not need the
        // protobuf enum type.
        this.settingRequestType = setting.getSettingRequestType().getNumber();
    }
}
