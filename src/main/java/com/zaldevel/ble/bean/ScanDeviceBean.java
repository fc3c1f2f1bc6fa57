/*
 * Builds a scan entry from a scan result. The address and RSSI come from the result, and the name
 * from the scan record or the device. The protocol, device type and flags are decoded from the
 * first manufacturer-data entry when it is long enough.
 */
package com.zaldevel.ble.bean;

import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * A device found by a scan. The watch advertises manufacturer data: protocol (0 Apricot, 1 Berry, 2 Berry-Test, 3 Berry-Ring), device type (2 bytes), flags (bit 0 headset, bit 1 firmware update mode) and, with a headset, its MAC address.
 */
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

    public ScanDeviceBean(ScanResult result) {
        this.device = result.getDevice();
        this.address = device.getAddress();
        this.rssi = result.getRssi();
        ScanRecord record = result.getScanRecord();
        // Prefers the advertised name, and falls back to the device name when the record or its
        // name is missing.
        this.name = record != null && record.getDeviceName() != null ? record.getDeviceName() : device.getName();
        // This default stays when the manufacturer data is absent or shorter than 4 bytes;
        // deviceType then stays null.
        this.protocolName = "Apricot";
        byte[] data = null;
        if (record != null && record.getManufacturerSpecificData() != null && record.getManufacturerSpecificData().size() > 0) {
            // Takes the first entry by index, whatever its company id.
            data = record.getManufacturerSpecificData().valueAt(0);
        }
        if (data != null && data.length >= 4) {
            // Out-of-range codes are clamped to the last name: a first byte of 7 gives min(7, 3) =
            // 3, which is "Berry-Ring".
            this.protocolName = PROTOCOLS[Math.min(data[0] & 0xFF, PROTOCOLS.length - 1)];
            // Bytes 1 and 2 are read big-endian: 0x01 and 0x2C give 256 + 44 = 300.
            this.deviceType = String.valueOf(((data[1] & 0xFF) << 8) | (data[2] & 0xFF));
            this.isSupportHeadset = (data[3] & 0x01) != 0;
            this.isDfu = (data[3] & 0x02) != 0;
            // The headset MAC needs bytes 4 to 9, so with shorter data headsetMac stays null even
            // when the headset flag is set.
            if (isSupportHeadset && data.length >= 10) {
                // %02X prints each byte as two unsigned hex digits, so the byte -85 shows as AB.
                this.headsetMac = String.format("%02X:%02X:%02X:%02X:%02X:%02X", data[4], data[5], data[6], data[7], data[8], data[9]);
            }
        }
    }

    /**
     * Static, so it is set up before any constructor runs even though it is declared last.
     */
    private static final String[] PROTOCOLS = {"Apricot", "Berry", "Berry-Test", "Berry-Ring"};
}
