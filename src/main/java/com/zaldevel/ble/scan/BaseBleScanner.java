package com.zaldevel.ble.scan;

/**
 * A Bluetooth LE scanner that can be started and stopped.
 */
public abstract class BaseBleScanner {
    protected boolean isScanning = false;

    public boolean isScanning() {
        return isScanning;
    }

    public abstract void onStartBleScan();

    public abstract void onStopBleScan();
}
