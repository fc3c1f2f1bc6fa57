/*
 * Holds four notification flags: the master switch, light screen, vibration and noticeNotLightUp.
 * Each is copied from the matching getter of an SENotificationSettings message, and the
 * no-argument constructor leaves all four false.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class NotificationSettingsBean implements Serializable {
    public boolean isSwitch;
    public boolean isLightScreen;
    public boolean isVibration;
    public boolean noticeNotLightUp;

    public NotificationSettingsBean() {
    }

    public NotificationSettingsBean(com.zh.ble.wear.protobuf.SettingMenuProtos.SENotificationSettings bean) {
        this.isSwitch = bean.getSwitch();
        this.isLightScreen = bean.getLightScreen();
        this.isVibration = bean.getVibration();
        this.noticeNotLightUp = bean.getNoticeNotLightUp();
    }
}
