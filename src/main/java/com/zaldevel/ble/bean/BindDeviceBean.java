/*
 * Holds a device's identity for binding. The message constructor copies name, MAC, serial number,
 * device number and firmware version from an SEBindCheck message.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class BindDeviceBean implements Serializable {
    public String name;
    public String mac;
    public String serialNumber;
    public String deviceNumber;
    public String firmwareVersion;
    /**
     * The message constructor never sets these two fields, so deviceVerify stays true and
     * deviceVerifyCode stays 0 unless a caller changes them afterwards.
     */
    public boolean deviceVerify = true;
    public int deviceVerifyCode;

    public BindDeviceBean() {
    }

    public BindDeviceBean(com.zh.ble.wear.protobuf.BindAccountProtos.SEBindCheck check) {
        this.name = check.getName();
        this.mac = check.getMac();
        this.serialNumber = check.getSerialNumber();
        this.deviceNumber = check.getDeviceNumber();
        this.firmwareVersion = check.getFirmwareVersion();
    }
}
