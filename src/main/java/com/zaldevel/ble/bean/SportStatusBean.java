/*
 * Holds an int sport status and whether the app is launched, both read from a protobuf
 * SESportStatus message.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class SportStatusBean implements Serializable {
    public int status;
    public boolean isAppLaunched;

    public SportStatusBean() {
    }

    public SportStatusBean(com.zh.ble.wear.protobuf.SportingProtos.SESportStatus bean) {
        this.status = bean.getStatus();
        this.isAppLaunched = bean.getIsAppLaunched();
    }
}
