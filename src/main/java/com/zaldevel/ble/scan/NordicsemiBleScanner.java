/*
 * Adapts the Nordic compat scanner to SimpleScanCallback. Results reach onBleScan as lists, and a
 * failed start, a failed scan and a stop each end in onBleScanStop with a MyBleScanState. The
 * isScanning flag of BaseBleScanner is set on a successful start and cleared on each failure and
 * stop.
 */
package com.zaldevel.ble.scan;

import android.content.Context;

import com.zaldevel.ble.utils.BleLogger;

import java.util.List;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

/**
 * Scans through the Nordic scanner compat library, reporting results in batches.
 */
public class NordicsemiBleScanner extends BaseBleScanner {
    private static final String TAG = "NordicsemiBleScanner";
    private final SimpleScanCallback callback;
    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // A single result is wrapped in a one-element list, so the callback gets the same
            // shape from both delivery paths.
            callback.onBleScan(java.util.Collections.singletonList(result));
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            callback.onBleScan(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            BleLogger.e(TAG, "onScanFailed " + errorCode);
            isScanning = false;
            callback.onBleScanStop(MyBleScanState.SCAN_FAILED);
        }
    };

    public NordicsemiBleScanner(Context context, SimpleScanCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStartBleScan() {
        try {
            // With a 500 ms report delay, results arrive batched through onBatchScanResults;
            // hardware batching is turned off.
            ScanSettings settings = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .setReportDelay(500)
                    .setUseHardwareBatchingIfSupported(false)
                    .build();
            // A null filter list scans for every advertising device.
            BluetoothLeScannerCompat.getScanner().startScan(null, settings, scanCallback);
            isScanning = true;
        } catch (Exception e) {
            BleLogger.e(TAG, "onStartBleScan " + e);
            isScanning = false;
            callback.onBleScanStop(MyBleScanState.SCAN_FAILED);
        }
    }

    @Override
    public void onStopBleScan() {
        try {
            // Errors from stopScan are only logged; the flag is still reset and SCAN_STOP
            // reported, even when no scan was running.
            BluetoothLeScannerCompat.getScanner().stopScan(scanCallback);
        } catch (Exception e) {
            BleLogger.e(TAG, "onStopBleScan " + e);
        }
        isScanning = false;
        callback.onBleScanStop(MyBleScanState.SCAN_STOP);
    }
}
