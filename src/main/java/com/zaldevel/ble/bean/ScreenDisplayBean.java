/*
 * Holds screen display settings: a timing mode, start and end times as SettingTimeBean, and the
 * dial style wrapped in a DialStyleBean. All are built from an SEInformationScreenDisplay message.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class ScreenDisplayBean implements Serializable {
    public int timingMode;
    public SettingTimeBean startTime;
    public SettingTimeBean endTime;
    public DialStyleBean dialStyle;

    public ScreenDisplayBean() {
    }

    /**
     * The no-argument constructor leaves all three object fields null; only this constructor fills
     * them.
     */
    public ScreenDisplayBean(com.zh.ble.wear.protobuf.SettingMenuProtos.SEInformationScreenDisplay bean) {
        this.timingMode = bean.getTimingMode();
        this.startTime = new SettingTimeBean(bean.getStartTime());
        this.endTime = new SettingTimeBean(bean.getEndTime());
        this.dialStyle = new DialStyleBean(bean.getDialStyle());
    }
}
