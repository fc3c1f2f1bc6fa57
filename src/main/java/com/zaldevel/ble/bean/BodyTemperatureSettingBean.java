/*
 * Copies the continuous body-temperature on/off switch and its frequency out of the protobuf
 * setting into public fields.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class BodyTemperatureSettingBean implements Serializable {
    public boolean isSwitch;
    public int frequency;

    public BodyTemperatureSettingBean() {
    }

    public BodyTemperatureSettingBean(com.zh.ble.wear.protobuf.SettingMenuProtos.SEContinuousBodyTemperature bean) {
        this.isSwitch = bean.getSwitch();
        this.frequency = bean.getFrequency();
    }
}
