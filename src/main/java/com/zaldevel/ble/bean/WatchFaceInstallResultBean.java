/*
 * Holds the result of a watch face install, the face id and an int result code, read from a
 * protobuf SEInstallResult.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class WatchFaceInstallResultBean implements Serializable {
    public String id;
    public int code;

    public WatchFaceInstallResultBean() {
    }

    public WatchFaceInstallResultBean(com.zh.ble.wear.protobuf.WatchFaceProtos.SEInstallResult bean) {
        this.id = bean.getId();
        this.code = bean.getCode();
    }
}
