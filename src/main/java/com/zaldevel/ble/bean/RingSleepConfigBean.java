/*
 * Holds the single switch flag read from an SEGomoreAlldaySleep message; it is false otherwise.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class RingSleepConfigBean implements Serializable {
    public boolean isSwitch;

    public RingSleepConfigBean() {
    }

    public RingSleepConfigBean(com.zh.ble.wear.protobuf.UserProfilesProtos.SEGomoreAlldaySleep bean) {
        this.isSwitch = bean.getSwitch();
    }
}
