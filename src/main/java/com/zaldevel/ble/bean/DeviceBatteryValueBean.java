/*
 * Holds the battery value a device reports in an SEDeviceBatteryValue message, or 0 when none is
 * reported.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.DeviceProtos;

import java.io.Serializable;

public class DeviceBatteryValueBean implements Serializable {
    private int deviceBatteryValue;

    public DeviceBatteryValueBean(DeviceProtos.SEDeviceBatteryValue seDeviceBatteryValue) {
        // A message without the field yields 0, so a missing reading cannot be told apart from a
        // reported 0.
        this.deviceBatteryValue = seDeviceBatteryValue.hasDeviceBatteryValue() ? seDeviceBatteryValue.getDeviceBatteryValue() : 0;
    }

    /**
     * Leaves the value at 0 until setDeviceBatteryValue is called.
     */
    public DeviceBatteryValueBean() {
    }

    public int getDeviceBatteryValue() {
        return deviceBatteryValue;
    }

    public void setDeviceBatteryValue(int deviceBatteryValue) {
        this.deviceBatteryValue = deviceBatteryValue;
    }

    @Override
    public String toString() {
        return "DeviceBatteryValueBean{" +
                "deviceBatteryValue=" + deviceBatteryValue +
                '}';
    }
}
