/*
 * Abstract class whose five methods all have empty bodies, so a subclass overrides only the events
 * it cares about and the rest are silently ignored.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.DeviceFileUploadStatusBean;
import com.zaldevel.ble.bean.LogFileStatusBean;

public abstract class BerryFirmwareLogCallBack {
    public void onDeviceRequestAppGetLog() {
    }

    public void onLogFileStatus(LogFileStatusBean bean) {
    }

    public void onLogFileUploadStatus(DeviceFileUploadStatusBean status) {
    }

    public void onLogProgress(int curPiece, int allPiece) {
    }

    public void onLogFilePath(int type, String path) {
    }

    /**
     * LogFileType codes run 0 to 2 and match the constants' ordinals.
     */
    public enum LogFileType {
        LOG(0),
        DIMENSION_LOG(1),
        DUMP_LOG(2);

        public final int type;

        LogFileType(int type) {
            this.type = type;
        }
    }
}
