/*
 * Holds device identity and capability details built from the SEDeviceInfo message of either the
 * wear or the sa_wear protobuf package. The public string fields start as empty strings, so a null
 * message yields empty texts and false or zero values instead of nulls. The wear constructor reads
 * the capability flags and disconnect details from the message. The sa_wear constructor reads only
 * the four identity strings and gives every other field a fixed value. The SDK disconnect log is
 * never filled from a message and changes only through its setter.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.DeviceProtos;

import java.io.Serializable;
import java.util.Locale;

/**
 * @description: 设备信息
 */
public class DeviceInfoBean implements Serializable {
    /**
     * The empty-string defaults keep these fields non-null when a constructor receives null.
     */
    public String firmwareVersion = "";
    public String equipmentNumber = "";
    public String mac = "";
    public String serialNumber = "";
    /**
     * Public and false by default. The wear constructor copies it from the message, and the
     * sa_wear constructor forces it to true.
     */
    public boolean sppSupportFlat = false;
    private boolean remoteCamera;

    public DeviceInfoBean(DeviceProtos.SEDeviceInfo seDeviceInfo) {
        if (seDeviceInfo != null) {
            this.firmwareVersion = seDeviceInfo.getFirmwareVersion();
            this.equipmentNumber = seDeviceInfo.getEquipmentNumber();
            // Lower-casing with Locale.ENGLISH keeps the result independent of the phone's default
            // locale, so the same address always gives the same text.
            this.mac = seDeviceInfo.getMac().toLowerCase(Locale.ENGLISH);
            this.serialNumber = seDeviceInfo.getSerialNumber();
            // Optional flags fall back to false when absent, so "not sent" and "sent as false"
            // look the same.
            this.remoteCamera = seDeviceInfo.hasRemoteDeviceRemoteCameraSwitch() ? seDeviceInfo.getRemoteDeviceRemoteCameraSwitch() : false;
            this.isNewSportsIconProtocolSwitch = seDeviceInfo.hasSportsIconFunctionProtocolSwitch() ? seDeviceInfo.getSportsIconFunctionProtocolSwitch() : false;
            // The disconnect reason and timestamp are read without presence checks, so missing
            // values arrive as the getters' defaults.
            this.lastDisconnectReason = seDeviceInfo.getLastDisconnectReason();
            this.lastDisconnectTimestamp = seDeviceInfo.getLastDisconnectTimestamp();
            this.sppSupportFlat = seDeviceInfo.getSppSupportFlat();
        }
    }

    public DeviceInfoBean(com.zh.ble.sa_wear.protobuf.DeviceProtos.SEDeviceInfo deviceInfo) {
        if (deviceInfo != null) {
            this.firmwareVersion = deviceInfo.getFirmwareVersion();
            this.equipmentNumber = deviceInfo.getEquipmentNumber();
            this.mac = deviceInfo.getMac().toLowerCase(Locale.ENGLISH);
            this.serialNumber = deviceInfo.getSerialNumber();
            // These values are not taken from the sa_wear message: both flags become false, both
            // disconnect values become 0, and sppSupportFlat is set to true.
            this.remoteCamera = false;
            this.isNewSportsIconProtocolSwitch = false;
            this.lastDisconnectReason = 0;
            this.lastDisconnectTimestamp = 0;
            this.sppSupportFlat = true;
        }
    }

    public long getLastDisconnectReason() {
        return lastDisconnectReason;
    }

    public long getLastDisconnectTimestamp() {
        return lastDisconnectTimestamp;
    }

    /**
     * Returns "" unless setSdkLastDisconnectLog has stored something, because no constructor sets
     * it.
     */
    public String getSdkLastDisconnectLog() {
        return sdkLastDisconnectLog;
    }

    public boolean isNewSportsIconProtocolSwitch() {
        return isNewSportsIconProtocolSwitch;
    }

    public boolean isRemoteCamera() {
        return remoteCamera;
    }

    public void setLastDisconnectReason(long lastDisconnectReason) {
        this.lastDisconnectReason = lastDisconnectReason;
    }

    public void setLastDisconnectTimestamp(long lastDisconnectTimestamp) {
        this.lastDisconnectTimestamp = lastDisconnectTimestamp;
    }

    public void setNewSportsIconProtocolSwitch(boolean newSportsIconProtocolSwitch) {
        isNewSportsIconProtocolSwitch = newSportsIconProtocolSwitch;
    }

    public void setRemoteCamera(boolean remoteCamera) {
        this.remoteCamera = remoteCamera;
    }

    public void setSdkLastDisconnectLog(String sdkLastDisconnectLog) {
        this.sdkLastDisconnectLog = sdkLastDisconnectLog;
    }

    private boolean isNewSportsIconProtocolSwitch; // 新运动图标协议开关

    private long lastDisconnectReason;

    private long lastDisconnectTimestamp;

    /**
     * Field initializers run before any constructor body, so this field starts as "" even though
     * it is declared below the constructors.
     */
    private String sdkLastDisconnectLog = "";

    @Override
    public String toString() {
        return "DeviceInfoBean{" +
                "firmwareVersion='" + firmwareVersion + '\'' +
                ", equipmentNumber='" + equipmentNumber + '\'' +
                ", mac='" + mac + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                ", remoteCamera=" + remoteCamera +
                ", isNewSportsIconProtocolSwitch=" + isNewSportsIconProtocolSwitch +
                ", lastDisconnectReason=" + lastDisconnectReason +
                ", lastDisconnectTimestamp=" + lastDisconnectTimestamp +
                ", sdkLastDisconnectLog='" + sdkLastDisconnectLog + '\'' +
                ", sppSupportFlat=" + sppSupportFlat +
                '}';
    }
}
