/*
 * Holds screen settings read from a protobuf SEScreenSetting message. The copying constructor
 * reads the level, duration, switch and double-click values field by field, and the empty
 * constructor leaves them zero or false.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class ScreenSettingBean implements Serializable {
    public int level;
    public int duration;
    public boolean isSwitch;
    public boolean doubleClick;

    public ScreenSettingBean() {
    }

    public ScreenSettingBean(com.zh.ble.wear.protobuf.SettingMenuProtos.SEScreenSetting bean) {
        this.level = bean.getLevel();
        this.duration = bean.getDuration();
        this.isSwitch = bean.getSwitch();
        this.doubleClick = bean.getDoubleClick();
    }
}
