/*
 * Turns frames from a Berry device into calls on CallBackUtils listeners and into static state
 * read through the getters. parsingProtobuf decodes an SEWear and keeps any iOS notification list.
 * It then routes by type: account and watch-face replies by id, device info and battery directly,
 * and log-file status under the setting-menu type. parsingDeviceLargeFiles records how many daily
 * or sport records follow and raises the matching flag. The record handlers report each record's
 * index as progress and clear the flag once the index reaches that count. Private and big-data
 * frames are only logged.
 */
package com.zaldevel.ble.parsing;

import com.zaldevel.ble.BleCommonAttributes;
import com.zaldevel.ble.bean.DeviceInfoBean;
import com.zaldevel.ble.bean.LogFileStatusBean;
import com.zaldevel.ble.bean.berry.BerryAlbumBgResultBean;
import com.zaldevel.ble.bean.berry.BerryAlbumWatchFaceEditResponseBean;
import com.zaldevel.ble.bean.berry.BerryDeviceInfoBean;
import com.zaldevel.ble.bean.berry.BerryWatchFaceStatusReplyBean;
import com.zaldevel.ble.bean.berry.CmdDataBean;
import com.zaldevel.ble.callback.CallBackUtils;
import com.zaldevel.ble.utils.BleLogger;
import com.zaldevel.ble.utils.BleUtils;
import com.zh.ble.sa_wear.protobuf.NotificationProtos;
import com.zh.ble.sa_wear.protobuf.WearProtos;

import java.util.Arrays;

/**
 * Decodes what a Berry device sends: protobuf frames (an sa_wear SEWear whose type and id are
 * the major and minor command number), private commands, big data and the large-file records
 * of daily, sport and log data. Replies go to the listeners in CallBackUtils.
 */
public class BerryParsing {
    private static final String TAG = "BerryParsing";
    // minor numbers of the account (1), watch face (14) and setting menu (11) replies handled here
    private static final int ACCOUNT_BIND_STATUS = 1;
    private static final int ACCOUNT_BIND_SUCCESS = 2;
    private static final int ACCOUNT_USER_INFO = 3;
    private static final int WATCH_FACE_STATUS = 5;
    private static final int WATCH_FACE_ALBUM_EDIT = 6;
    private static final int WATCH_FACE_ALBUM_RESULT = 7;
    /**
     * Setting-menu id of the firmware log-file status reply.
     */
    private static final int LOG_FILE_STATUS = 142;

    public static String optionalUserid = "";
    public static String optionalPhoneType = "";
    public static String optionalAppVer = "";
    public static String optionalDeviceType = "";

    /**
     * volatile, so a read on another thread sees the latest write. parsingDeviceLargeFiles sets
     * these flags, and the record handlers clear them.
     */
    private static volatile boolean fitnessParsing = false;
    private static volatile boolean sportParsing = false;
    /**
     * Style value from the last album-edit reply; it stays 0 until one arrives.
     */
    private static int albumRadius = 0;
    /**
     * Becomes true on the first watch-face frame that carries an album edit, and is never reset to
     * false.
     */
    private static boolean supportCloudWatchFaceStyle = false;
    /**
     * The last iOS notification list seen in any protobuf frame, kept until a later frame replaces
     * it.
     */
    private static NotificationProtos.SEIOSNotification.SEList iosNotificationList;
    private static BerryRingDailyProgressCallBack berryRingDailyProgressCallBack;
    private static BerryRingSportProgressCallBack berryRingSportProgressCallBack;
    /**
     * Record counts from the last large-file head. They serve as the progress maximum and as the
     * end test for each record.
     */
    private static int dailyRecords = 0;
    private static int sportRecords = 0;

    public interface BerryRingDailyProgressCallBack {
        void onProgress(int progress, int max);
    }

    public interface BerryRingSportProgressCallBack {
        void onProgress(int index, int totalPkg);
    }

    public static void setBerryRingDailyProgressCallBack(BerryRingDailyProgressCallBack callBack) {
        berryRingDailyProgressCallBack = callBack;
    }

    public static void setBerryRingSportProgressCallBack(BerryRingSportProgressCallBack callBack) {
        berryRingSportProgressCallBack = callBack;
    }

    public static boolean isFitnessParsing() {
        return fitnessParsing;
    }

    public static boolean isSportParsing() {
        return sportParsing;
    }

    public static int getAlbumRadius() {
        return albumRadius;
    }

    public static boolean isIsSupportCloudWatchFaceStyle() {
        return supportCloudWatchFaceStyle;
    }

    public static NotificationProtos.SEIOSNotification.SEList getIosNotificationList() {
        return iosNotificationList;
    }

    public static void parsingProtobuf(CmdDataBean cmd) {
        try {
            // Any parse failure or listener exception is caught and logged, so a bad frame
            // produces no further callbacks.
            WearProtos.SEWear seWear = WearProtos.SEWear.parseFrom(cmd.getData());
            int type = seWear.getTypeValue();
            int id = seWear.getId();
            BleLogger.i(TAG, "parsingProtobuf type = " + type + ", id = " + id + ", errorCode = " + seWear.getErrorCode());
            // This check comes before the type switch, so the list is kept whatever the frame's
            // type.
            if (seWear.hasIosNotificationList()) {
                iosNotificationList = seWear.getIosNotificationList();
            }
            switch (type) {
                case WearProtos.SEWear.Type.ACCOUNT_VALUE:
                    parsingAccount(seWear, id);
                    break;
                case WearProtos.SEWear.Type.DEVICE_VALUE:
                    // Device info and battery are independent: a frame carrying both fires both
                    // callbacks, in this order.
                    if (seWear.getDevice().hasDeviceInfo() && CallBackUtils.deviceInfoCallBack != null) {
                        CallBackUtils.deviceInfoCallBack.onDeviceInfo(new DeviceInfoBean(seWear.getDevice().getDeviceInfo()));
                    }
                    if (seWear.getDevice().hasDeviceBatteryStatus() && CallBackUtils.deviceInfoCallBack != null) {
                        CallBackUtils.deviceInfoCallBack.onBatteryInfo(seWear.getDevice().getDeviceBatteryStatus().getCapacity(),
                                seWear.getDevice().getDeviceBatteryStatus().getChargeStatusValue());
                    }
                    break;
                case WearProtos.SEWear.Type.WATCH_FACE_VALUE:
                    parsingWatchFace(seWear, id);
                    break;
                case WearProtos.SEWear.Type.SETTING_MENU_VALUE:
                    // The log status takes its fields from the bind-account value and the
                    // prepare-OTA file size of the same frame.
                    if (id == LOG_FILE_STATUS && CallBackUtils.berryFirmwareLogCallBack != null) {
                        CallBackUtils.berryFirmwareLogCallBack.onLogFileStatus(new LogFileStatusBean(seWear.getBindAccount().getValue(),
                                seWear.getLargeFile().getPrepareOta().getFileSize(), seWear.getErrorCodeValue()));
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            BleLogger.e(TAG, "parsingProtobuf Exception : " + e);
        }
    }

    private static void parsingAccount(WearProtos.SEWear seWear, int id) {
        // Without a bind listener, account frames are ignored entirely.
        if (CallBackUtils.berryBindCallBack == null) {
            return;
        }
        if (id == ACCOUNT_BIND_STATUS) {
            CallBackUtils.berryBindCallBack.onBindStatus(seWear.getBindAccount().getValue());
        } else if (id == ACCOUNT_BIND_SUCCESS) {
            CallBackUtils.berryBindCallBack.onBindSuccess(seWear.getBindAccount().getValue());
        } else if (id == ACCOUNT_USER_INFO) {
            // User info copies the bind-check fields, and the bind-account flag becomes isBind.
            BerryDeviceInfoBean bean = new BerryDeviceInfoBean();
            bean.userId = seWear.getBindAccount().getText();
            bean.deviceName = seWear.getBindAccount().getBindCheck().getName();
            bean.deviceMac = seWear.getBindAccount().getBindCheck().getMac();
            bean.deviceSn = seWear.getBindAccount().getBindCheck().getSerialNumber();
            bean.deviceType = seWear.getBindAccount().getBindCheck().getDeviceNumber();
            bean.deviceVersion = seWear.getBindAccount().getBindCheck().getFirmwareVersion();
            bean.isBind = seWear.getBindAccount().getFlag();
            CallBackUtils.berryBindCallBack.onUserIdResult(bean);
        }
    }

    private static void parsingWatchFace(WearProtos.SEWear seWear, int id) {
        // Each id needs its own listener; an id whose listener is null is skipped silently.
        if (id == WATCH_FACE_STATUS && CallBackUtils.berryWatchFaceStatusCallBack != null) {
            BerryWatchFaceStatusReplyBean bean = new BerryWatchFaceStatusReplyBean();
            bean.id = seWear.getWatchFace().getPrepareWatchFace().getId();
            bean.statusValue = seWear.getWatchFace().getWatchFaceResultInfo().getPrepareStatusValue();
            bean.expectedSliceLength = seWear.getWatchFace().getPrepareWatchFace().getBackgroundSize();
            CallBackUtils.berryWatchFaceStatusCallBack.onPrepareStatus(bean);
        } else if (id == WATCH_FACE_ALBUM_EDIT && CallBackUtils.berryAlbumWatchFaceEditResponseCallBack != null) {
            BerryAlbumWatchFaceEditResponseBean bean = new BerryAlbumWatchFaceEditResponseBean();
            bean.id = seWear.getWatchFace().getAlbumEdit().getId();
            bean.code = seWear.getErrorCodeValue();
            bean.expectedSliceLength = seWear.getWatchFace().getAlbumEdit().getBackgroundImageSize();
            // Stored before onResponse, so the listener can already read it through
            // getAlbumRadius.
            albumRadius = seWear.getWatchFace().getAlbumEdit().getStyle();
            CallBackUtils.berryAlbumWatchFaceEditResponseCallBack.onResponse(bean);
        } else if (id == WATCH_FACE_ALBUM_RESULT && CallBackUtils.berryAlbumBgResultCallBack != null) {
            BerryAlbumBgResultBean bean = new BerryAlbumBgResultBean();
            bean.id = seWear.getWatchFace().getInstallResult().getId();
            bean.code = seWear.getWatchFace().getInstallResult().getCode();
            CallBackUtils.berryAlbumBgResultCallBack.onResult(bean);
        }
        // Runs for every watch-face frame, whatever the id or the listeners.
        if (seWear.getWatchFace().hasAlbumEdit()) {
            supportCloudWatchFaceStyle = true;
        }
    }

    public static void parsingPrivate(CmdDataBean cmd) {
        // Private commands are only decoded and logged; no listener is called.
        CmdDataBean.PrivateDataBean bean = new CmdDataBean.PrivateDataBean(cmd.getData());
        BleLogger.i(TAG, "parsingPrivate cmdId = " + bean.getCmdId() + ", value = " + BleUtils.bytes2HexString(bean.getValue()));
    }

    public static void parsingBigData(CmdDataBean cmd) {
        BleLogger.i(TAG, "parsingBigData type = " + cmd.getType() + ", length = " + cmd.getData().length);
    }

    /**
     * The head of a large-file transfer from the device: its type (1 daily, 2 sport, 3 log) and
     * the number of records that follow.
     */
    public static void parsingDeviceLargeFiles(CmdDataBean cmd) {
        byte[] data = cmd.getData();
        // The count comes from the first two bytes; shorter data counts as 0. A count of 0 leaves
        // the matching flag false.
        int records = data.length >= 2 ? BleUtils.byte2Int(Arrays.copyOfRange(data, 0, 2), false) : 0;
        // Type 3 (log) only reaches the log line below; its count is not stored.
        if (cmd.getType() == 1) {
            fitnessParsing = records > 0;
            dailyRecords = records;
        } else if (cmd.getType() == 2) {
            sportParsing = records > 0;
            sportRecords = records;
        }
        BleLogger.i(TAG, "parsingDeviceLargeFiles type = " + cmd.getType() + ", records = " + records);
    }

    /**
     * One daily record: 3-byte head, length (2 bytes), record index (1 byte), then its bytes.
     */
    public static void deviceLargeFilesProcessDailyData(byte[] record) {
        // The index is the unsigned byte at offset 5, so 0x0A gives 10; records of 5 bytes or
        // fewer give 0.
        int index = record.length > 5 ? record[5] & 0xFF : 0;
        if (berryRingDailyProgressCallBack != null) {
            berryRingDailyProgressCallBack.onProgress(index, dailyRecords);
        }
        // With dailyRecords at 10, indexes 1 to 9 keep fitnessParsing true and index 10 clears it.
        // A count of 0 clears it on any record.
        if (index >= dailyRecords) {
            fitnessParsing = false;
        }
    }

    public static void deviceLargeFilesProcessSportData(byte[] record) {
        // Same layout and end rule as daily records, checked against sportRecords.
        int index = record.length > 5 ? record[5] & 0xFF : 0;
        if (berryRingSportProgressCallBack != null) {
            berryRingSportProgressCallBack.onProgress(index, sportRecords);
        }
        if (index >= sportRecords) {
            sportParsing = false;
        }
    }

    public static void deviceLargeFilesProcessLogData(byte[] record) {
        if (CallBackUtils.berryFirmwareLogCallBack != null) {
            // The length is taken from bytes 3 and 4 and passed as both progress and total, so
            // each record reports itself complete.
            int length = record.length > 5 ? BleUtils.byte2Int(Arrays.copyOfRange(record, 3, 5), false) : 0;
            CallBackUtils.berryFirmwareLogCallBack.onLogProgress(length, length);
        }
        // The record is only logged here; its bytes are not stored.
        BleLogger.d(TAG, "log record " + record.length + " bytes, head " + BleCommonAttributes.BERRY_HEAD_EVENT_LOG);
    }
}
