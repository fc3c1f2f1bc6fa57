/*
 * Holds a sport request read from a protobuf SESportRequest: an int state, the sport type and a
 * long timestamp, each copied field by field.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class SportRequestBean implements Serializable {
    public int state;
    public int sportType;
    public long timestamp;

    public SportRequestBean() {
    }

    public SportRequestBean(com.zh.ble.wear.protobuf.SportingProtos.SESportRequest bean) {
        this.state = bean.getState();
        this.sportType = bean.getSportType();
        this.timestamp = bean.getTimestamp();
    }
}
