/*
 * Holds the settings for continuous blood-oxygen monitoring. Each constructor fills only part of
 * the fields: either the warning pair or the start and end time pair. The fields it skips keep
 * Java defaults.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class ContinuousBloodOxygenSettingsBean implements Serializable {
    public int mode;
    public int frequency;
    public boolean isWarning;
    public int warningValue;

    public ContinuousBloodOxygenSettingsBean() {
    }

    public ContinuousBloodOxygenSettingsBean(int mode, int frequency, boolean isWarning, int warningValue) {
        this.mode = mode;
        this.frequency = frequency;
        this.isWarning = isWarning;
        this.warningValue = warningValue;
    }

    /**
     * These stay null unless the time-window constructor is used; the protobuf constructor does
     * not set them.
     */
    public SettingTimeBean startTime;
    public SettingTimeBean endTime;

    /**
     * This constructor leaves isWarning false and warningValue 0.
     */
    public ContinuousBloodOxygenSettingsBean(int mode, int frequency, SettingTimeBean startTime, SettingTimeBean endTime) {
        this.mode = mode;
        this.frequency = frequency;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public ContinuousBloodOxygenSettingsBean(com.zh.ble.wear.protobuf.SettingMenuProtos.SEContinuousBloodOxygenSetting bean) {
        this.mode = bean.getMode();
        this.frequency = bean.getFrequency();
        this.isWarning = bean.getIsWarning();
        this.warningValue = bean.getWarningValue();
    }
}
