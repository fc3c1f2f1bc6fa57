/*
 * Holds the state and result code of a sport response, both read from a protobuf SESportResponse
 * message.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class SportResponseBean implements Serializable {
    public int state;
    public int code;

    public SportResponseBean() {
    }

    public SportResponseBean(com.zh.ble.wear.protobuf.SportingProtos.SESportResponse bean) {
        this.state = bean.getState();
        this.code = bean.getCode();
    }
}
