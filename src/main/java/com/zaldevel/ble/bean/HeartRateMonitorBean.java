/*
 * Holds heart-rate monitoring settings: mode, frequency, a warning flag and a warning value. Each
 * is copied one to one from an SEHeartRateMonitor message.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class HeartRateMonitorBean implements Serializable {
    public int mode;
    public int frequency;
    public boolean isWarning;
    public int warningValue;

    public HeartRateMonitorBean() {
    }

    public HeartRateMonitorBean(com.zh.ble.wear.protobuf.SettingMenuProtos.SEHeartRateMonitor bean) {
        this.mode = bean.getMode();
        this.frequency = bean.getFrequency();
        this.isWarning = bean.getIsWarning();
        this.warningValue = bean.getWarningValue();
    }
}
