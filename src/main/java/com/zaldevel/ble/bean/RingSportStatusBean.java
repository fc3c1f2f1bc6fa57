/*
 * Holds a ring workout's sport type, status, start result and timestamp, each copied from the
 * same-named getter of an SERingSportParamData message.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class RingSportStatusBean implements Serializable {
    public int sportType;
    public int status;
    public int startResult;
    public long timestamp;

    public RingSportStatusBean() {
    }

    public RingSportStatusBean(com.zh.ble.wear.protobuf.SportingProtos.SERingSportParamData bean) {
        this.sportType = bean.getSportType();
        this.status = bean.getStatus();
        this.startResult = bean.getStartResult();
        this.timestamp = bean.getTimestamp();
    }
}
