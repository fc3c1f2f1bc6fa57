/*
 * Holds the single switch flag read from an SEGomoreAutoActiveSport message; it is false when
 * built with no arguments.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class RingAutoActiveSportConfigBean implements Serializable {
    public boolean isSwitch;

    public RingAutoActiveSportConfigBean() {
    }

    public RingAutoActiveSportConfigBean(com.zh.ble.wear.protobuf.UserProfilesProtos.SEGomoreAutoActiveSport bean) {
        this.isSwitch = bean.getSwitch();
    }
}
