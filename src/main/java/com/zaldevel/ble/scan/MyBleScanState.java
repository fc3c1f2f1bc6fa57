package com.zaldevel.ble.scan;

/**
 * Why a scan stopped.
 */
public enum MyBleScanState {
    SCAN_STOP,
    SCAN_TIMEOUT,
    SCAN_FAILED
}
