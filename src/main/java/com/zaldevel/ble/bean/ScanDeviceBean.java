package com.zaldevel.ble.bean;

public class ScanDeviceBean {
    public String name;
    public String address;
    public int rssi;
    public String deviceType;
    public String protocolName;
    public String headsetMac;
    public boolean isSupportHeadset;
    public boolean isDfu;
    public android.bluetooth.BluetoothDevice device;

    public ScanDeviceBean() {
    }
}
