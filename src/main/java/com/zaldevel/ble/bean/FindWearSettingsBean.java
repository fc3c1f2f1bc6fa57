/*
 * Holds the find-wear on/off switch and an integer ring mode, copied from an SEFindWearSetting
 * message or set directly.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class FindWearSettingsBean implements Serializable {
    public boolean isSwitch;
    public int ringMode;

    public FindWearSettingsBean() {
    }

    public FindWearSettingsBean(com.zh.ble.wear.protobuf.SettingMenuProtos.SEFindWearSetting bean) {
        this.isSwitch = bean.getSwitch();
        this.ringMode = bean.getRingMode();
    }
}
