/*
 * Holds two flags, pressure mode and relaxation reminder. They are copied from an SEPressureMode
 * message, or left false by the no-argument constructor.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class PressureModeBean implements Serializable {
    public boolean pressureMode;
    public boolean relaxationReminder;

    public PressureModeBean() {
    }

    public PressureModeBean(com.zh.ble.wear.protobuf.SettingMenuProtos.SEPressureMode bean) {
        this.pressureMode = bean.getPressureMode();
        this.relaxationReminder = bean.getRelaxationReminder();
    }
}
