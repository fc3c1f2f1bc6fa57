/*
 * Holds a device's report on sending a log file, taken from a SELogFileDeviceContorlSendStatus
 * message: the file type as its enum number, a success flag and the file size.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.sa_wear.protobuf.SettingMenuProtos;

import java.io.Serializable;

public class DeviceFileUploadStatusBean implements Serializable {
    private int type;
    private boolean isSuccessful;
    private int fileSize;

    public DeviceFileUploadStatusBean(SettingMenuProtos.SELogFileDeviceContorlSendStatus status) {
        // Stores the enum's protocol number rather than the enum.
        this.type = status.getType().getNumber();
        // Only status number 1 maps to true; every other status number counts as unsuccessful.
        this.isSuccessful = status.getStatus().getNumber() == 1;
        this.fileSize = status.getFileSize();
    }

    public DeviceFileUploadStatusBean() {
    }

    public int getFileSize() {
        return fileSize;
    }

    public int getType() {
        return type;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setSuccessful(boolean successful) {
        isSuccessful = successful;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "DeviceFileUploadStatusBean{" +
                "type=" + type +
                ", isSuccessful=" + isSuccessful +
                ", fileSize=" + fileSize +
                '}';
    }
}
