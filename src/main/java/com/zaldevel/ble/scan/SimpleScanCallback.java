/*
 * Receives scan output as a batch of library scan results or as one raw device with its signal
 * strength and advertising bytes, plus a stop reason.
 */
package com.zaldevel.ble.scan;

import android.bluetooth.BluetoothDevice;

import java.util.List;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * Results of a Bluetooth LE scan.
 */
public interface SimpleScanCallback {
    void onBleScan(List<ScanResult> results);

    void onBleScan(BluetoothDevice device, int rssi, byte[] scanRecord);

    void onBleScanStop(MyBleScanState state);
}
