/*
 * Holds the breathing-light on/off flag, set by hand or copied from an SEBreathingLightSettings
 * message.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class BreathingLightSettingsBean implements Serializable {
    public boolean isSwitch;

    public BreathingLightSettingsBean() {
    }

    public BreathingLightSettingsBean(com.zh.ble.wear.protobuf.SettingMenuProtos.SEBreathingLightSettings bean) {
        this.isSwitch = bean.getSwitch();
    }
}
