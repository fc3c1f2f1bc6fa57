package com.zaldevel.ble;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import com.zh.ble.wear.protobuf.FitnessProtos;
import com.zaldevel.ble.bean.DiyWatchFaceConfigBean;
import com.zaldevel.ble.callback.CallBackUtils;
import com.zaldevel.ble.callback.DeviceLargeFileStatusListener;
import com.zaldevel.ble.callback.DeviceWatchFaceFileStatusListener;
import com.zaldevel.ble.custom.DiyDialUtils;
import com.zaldevel.ble.manager.BerryLargeFileManager;
import com.zaldevel.ble.parsing.BerryParsing;
import com.zaldevel.ble.parsing.BleParsing;
import com.zaldevel.ble.parsing.FitnessParsing;
import com.zaldevel.ble.parsing.ParsingStateManager;
import com.zaldevel.ble.parsing.SendCmdState;
import com.zaldevel.ble.utils.BehaviorLogger;
import com.zaldevel.ble.utils.BleLogModeUtils;
import com.zaldevel.ble.utils.BleLogger;

@SuppressLint("StaticFieldLeak")
public class ControlBleTools {
    /**
     * Null until the service is attached. Every request checks it first and reports UNINITIALIZED,
     * or timeOut for file listeners, instead of writing.
     */
    BluetoothService bluetoothLeService;

    public void getDeviceBattery(ParsingStateManager.SendCmdStateListener sendCmdState) {
        // With no service, the caller is told UNINITIALIZED, and nothing is logged or sent.
        if (bluetoothLeService == null) {
            if (sendCmdState != null) {
                sendCmdState.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "getDeviceBattery()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            // The listener key and the id passed to the command builder are the same number. Keep
            // them equal so the reply's state reaches this listener. Registering before the write
            // means a fast reply already finds it.
            ParsingStateManager.addSendCmdStateListener(33, sendCmdState);
            bluetoothLeService.writeCmd(BleCmd.getDeviceBattery(33));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(2, 1), sendCmdState);
        }


    }


    public void getDeviceInfo(ParsingStateManager.SendCmdStateListener sendCmdState) {
        if (bluetoothLeService == null) {
            if (sendCmdState != null) {
                sendCmdState.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "getDeviceInfo()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(32, sendCmdState);
            bluetoothLeService.writeCmd(BleCmd.getDeviceInfo(32));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(2, 0)
                    , sendCmdState);
        }

    }

    public void getDeviceVibrationDuration(ParsingStateManager.SendCmdStateListener sendCmdState) {
        if (bluetoothLeService == null) {
            if (sendCmdState != null) {
                sendCmdState.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "getDeviceVibrationDuration()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(727, sendCmdState);
            bluetoothLeService.writeCmd(BleCmd.getDeviceVibrationDuration(727));

        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 103), sendCmdState);
        }

    }

    public void getDeviceLargeFileState(boolean isPush, String fileVersion, String md5, DeviceLargeFileStatusListener listener) {
        if (bluetoothLeService == null) {
            BleLogger.e("ControlBleTools", "getDeviceLargeFileState() Cancel !  bluetoothLeService == null");
            if (listener != null) {
                listener.timeOut();
            }
            return;
        }
        // Berry devices are turned away here with timeOut and must use
        // getDeviceLargeFileStateByBerry. Any protocol other than Berry falls through to the
        // Apricot command below.
        if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            BleLogger.e("ControlBleTools", "getDeviceLargeFileState() Cancel !  Deprecated! ");
            if (listener != null) {
                listener.timeOut();
            }
            return;
        }
        BleLogger.d("ControlBleTools", "getDeviceLargeFileState() isForce:" + isPush + ",version:" + fileVersion + ",md5:" + md5);
        // This static slot holds one listener at a time, so a second call replaces the first
        // caller's listener. The callback below reads the slot when it fires, so it notifies
        // whichever listener is current then.
        CallBackUtils.deviceLargeFileStatusListener = listener;
        ParsingStateManager.addSendCmdStateListener(144, new ParsingStateManager.SendCmdStateListener() {
            @Override
            public void onState(SendCmdState sendCmdState) {
                // Every state other than SUCCEED, not only TIMEOUT, is reported as timeOut.
                // Success calls nothing here, since the file status comes later through the stored
                // listener.
                if (sendCmdState != SendCmdState.SUCCEED) {
                    if (CallBackUtils.deviceLargeFileStatusListener != null) {
                        CallBackUtils.deviceLargeFileStatusListener.timeOut();
                    }
                }
            }
        });
        bluetoothLeService.writeCmd(BleCmd.getDeviceLargeFileState(isPush, fileVersion, md5));

    }


    public void getDeviceLargeFileStateByBerry(byte[] fileContent, String type, String deviceFileType, String firmwareVersion, DeviceLargeFileStatusListener deviceLargeFileStatusListener) {
        if (null == bluetoothLeService || null == fileContent) {
            BleLogger.e("ControlBleTools", "getDeviceLargeFileStateByBerry() Cancel !  bluetoothLeService == null || fileBytes == null");
            if (null != deviceLargeFileStatusListener) {
                deviceLargeFileStatusListener.timeOut();
            }
            return;
        }
        BleLogger.d("ControlBleTools", "getDeviceLargeFileStateByBerry() deviceType:" + deviceFileType + ",fileType:" + type + ",fileBytes:" + fileContent.length + ",firmwareVersion:" + firmwareVersion);
        // The shared listener is replaced before the protocol branch. A Berry request that is then
        // turned away below has still displaced the previous listener.
        CallBackUtils.deviceLargeFileStatusListener = deviceLargeFileStatusListener;
        // On Apricot, fileContent, type, deviceFileType and firmwareVersion are ignored. A forced
        // request goes out with an empty version and md5, although fileContent was still required
        // to be non-null above.
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(144, new ParsingStateManager.SendCmdStateListener() {
                @Override
                public void onState(SendCmdState sendCmdState) {
                    if (sendCmdState != SendCmdState.SUCCEED) {
                        if (null != CallBackUtils.deviceLargeFileStatusListener) {
                            CallBackUtils.deviceLargeFileStatusListener.timeOut();
                        }
                    }
                }
            });

            bluetoothLeService.writeCmd(BleCmd.getDeviceLargeFileState(true, "", ""));

        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            // Only one Berry large-file transfer may run at a time. A second request fails at once
            // with timeOut instead of queuing.
            if (BerryLargeFileManager.getInstance().isLargeFileSending()) {
                if (null != deviceLargeFileStatusListener) {
                    deviceLargeFileStatusListener.timeOut();
                }
                return;
            }
            int dataType;
            // Maps the file type to a Berry data type: "ota" 4, "lto" 6, "watch" 5,
            // "albumBackground" 14. Any other type, including null, is rejected with timeOut.
            if (TextUtils.equals(type, "ota")) {
                dataType = 4;
            } else if (TextUtils.equals(type, "lto")) {
                dataType = 6;
            } else if (TextUtils.equals(type, "watch")) {
                dataType = 5;
            } else if (TextUtils.equals(type, "albumBackground")) {
                dataType = 14;
            } else {
                BleLogger.e("ControlBleTools", "getDeviceLargeFileStateByBerry() type:" + type + " Not supported yet！");
                if (null != deviceLargeFileStatusListener) {
                    deviceLargeFileStatusListener.timeOut();
                }
                return;
            }
            int deviceType = 0;
            try {
                // The device type must be exactly 5 characters and parse as an int, as in "10000"
                // giving 10000. Integer.parseInt accepts a sign, so "-1234" passes as -1234.
                // Non-digits throw and are caught below.
                if (TextUtils.isEmpty(deviceFileType) || deviceFileType.length() != 5) {
                    BleLogger.e("ControlBleTools", "getDeviceLargeFileStateByBerry() deviceType:" + deviceFileType + " illegal！For example:10000");
                    if (null != deviceLargeFileStatusListener) {
                        deviceLargeFileStatusListener.timeOut();
                    }
                    return;
                }
                deviceType = Integer.parseInt(deviceFileType);
            } catch (Exception e) {
                e.printStackTrace();
                BleLogger.e("ControlBleTools", "getDeviceLargeFileStateByBerry() deviceType:" + deviceFileType + " illegal！ For example:10000");
                if (null != deviceLargeFileStatusListener) {
                    deviceLargeFileStatusListener.timeOut();
                }
                return;
            }
            // OTA files need a firmware version of the form x.y.z
            try {
                // Only OTA files are checked here. split drops trailing empty parts, so "1.2.3"
                // and "1.2.3." both give 3 parts and pass, "1..3" also gives 3 parts, and "1.2"
                // gives 2 and is rejected.
                if (dataType == 4 && (TextUtils.isEmpty(firmwareVersion) || !firmwareVersion.contains(".") || firmwareVersion.split("\\.").length != 3)) {
                    BleLogger.e("ControlBleTools", "getDeviceLargeFileStateByBerry() version:" + firmwareVersion + " illegal！ For example:0.0.0");
                    if (null != deviceLargeFileStatusListener) {
                        deviceLargeFileStatusListener.timeOut();
                    }
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                BleLogger.e("ControlBleTools", "getDeviceLargeFileStateByBerry() version:" + firmwareVersion + " illegal！ For example:0.0.0");
                if (null != deviceLargeFileStatusListener) {
                    deviceLargeFileStatusListener.timeOut();
                }
                return;
            }

            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getDeviceLargeFileState(11, 134, fileContent, dataType, deviceType, firmwareVersion), new ParsingStateManager.SendCmdStateListener() {
                @Override
                public void onState(SendCmdState state) {
                    if (state != SendCmdState.SUCCEED) {
                        if (null != CallBackUtils.deviceLargeFileStatusListener) {
                            CallBackUtils.deviceLargeFileStatusListener.timeOut();
                        }
                    }
                }
            });

        }

    }

    public void getContinuousTemperature(ParsingStateManager.SendCmdStateListener sendCmdState) {
        if (bluetoothLeService == null) {
            if (sendCmdState != null) {
                sendCmdState.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "getContinuousTemperature()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(477, sendCmdState);
            bluetoothLeService.writeCmd(BleCmd.getContinuousTemperature(477));

        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 61), sendCmdState);
        }

    }

    public void getCustomizeSet(ParsingStateManager.SendCmdStateListener sendCmdState) {
        if (bluetoothLeService == null) {
            if (sendCmdState != null) {
                sendCmdState.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "getCustomizeSet");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(724, sendCmdState);
            bluetoothLeService.writeCmd(BleCmd.getCustomizeSet(724));

        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 100), sendCmdState);
        }
    }

    public void getDailyHistoryData(ParsingStateManager.SendCmdStateListener sendCmdState) {
        if (bluetoothLeService == null) {
            if (sendCmdState != null) {
                sendCmdState.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        // The daily log mode and behavior log start before the parsing check, so they run even
        // when the request is then refused.
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_DAILY);
        BleLogger.d("ControlBleTools", "getDailyHistoryData()");
        BehaviorLogger.log("SDK", "DailySync", "Add");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            // A sync that is still parsing blocks a new one. The caller gets DEPENDENCY_NOT_READY
            // and nothing is written.
            if (FitnessParsing.isParsing()) {
                if (sendCmdState != null) {
                    sendCmdState.onState(SendCmdState.DEPENDENCY_NOT_READY);
                }
                BleLogger.d("ControlBleTools", "getDailyHistoryData() return --> already paring");
                return;
            }
            ParsingStateManager.addSendCmdStateListener(112, sendCmdState);
            bluetoothLeService.writeCmd(BleCmd.getFitnessIdListData(112));

        } else if (TextUtils.equals(bluetoothLeService.getBindProtocol(), "Berry") || TextUtils.equals(bluetoothLeService.getBindProtocol(), "Berry-Test")) {
            if (BerryParsing.isFitnessParsing()) {
                if (sendCmdState != null) {
                    sendCmdState.onState(SendCmdState.DEPENDENCY_NOT_READY);
                }
                BleLogger.d("ControlBleTools", "getDailyHistoryData() return --> already paring");
                return;
            }
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getDailyOrSportHistoryData(11, 138, 15), sendCmdState);
            BerryParsing.setBerryRingDailyProgressCallBack(new BerryParsing.BerryRingDailyProgressCallBack() {
                @Override
                public void onProgress(int progress, int max) {
                    if (null != CallBackUtils.fitnessDataCallBack) {
                        CallBackUtils.fitnessDataCallBack.onProgress(progress, max);
                    }
                }
            });
        } else if (TextUtils.equals(bluetoothLeService.getBindProtocol(), "Berry-Ring")) {
            if (BerryParsing.isFitnessParsing()) {
                if (sendCmdState != null) {
                    sendCmdState.onState(SendCmdState.DEPENDENCY_NOT_READY);
                }
                BleLogger.d("ControlBleTools", "getDailyHistoryData() return --> already paring");
                return;
            }
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getRingDailyOrSportHistoryData(11, 143, 15), sendCmdState);
        }
    }

    /**
     * Only Apricot supports fetching one daily data id. Every other protocol reports NOT_SUPPORT
     * without writing.
     */
    public void getDailyDataById(FitnessProtos.SEFitnessTypeId id, ParsingStateManager.SendCmdStateListener sendCmdState) {
        if (bluetoothLeService == null) {
            if (sendCmdState != null) {
                sendCmdState.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }

        BleLogger.d("ControlBleTools", "getDailyDataById() " + id);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(113, sendCmdState);
            bluetoothLeService.writeCmd(BleCmd.getDailyDataById(113, id));
        } else {
            if (sendCmdState != null) {
                sendCmdState.onState(SendCmdState.NOT_SUPPORT);
            }
        }

    }

    public void getDevShortReplyData(ParsingStateManager.SendCmdStateListener sendCmdState) {
        if (bluetoothLeService == null) {
            if (sendCmdState != null) {
                sendCmdState.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }

        BleLogger.d("ControlBleTools", "getDevShortReplyData()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(181, sendCmdState);
            bluetoothLeService.writeCmd(BleCmd.getDevShortReplyData(181));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(9, 5), sendCmdState);
        }
    }

    public void getContactLotList(ParsingStateManager.SendCmdStateListener sendCmdState) {
        if (bluetoothLeService == null) {
            if (sendCmdState != null) {
                sendCmdState.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }

        BleLogger.d("ControlBleTools", "getContactLotList()");
        // Cleared before each request, so the value left there comes from this request's reply
        // rather than an earlier one.
        BleParsing.nativeContactLotBean = null;
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(190, sendCmdState);
            bluetoothLeService.writeCmd(BleCmd.getQuickWidgetList(190));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(9, 14), sendCmdState);
        }

    }

    public void getCollectContactList(ParsingStateManager.SendCmdStateListener sendCmdState) {
        if (bluetoothLeService == null) {
            if (sendCmdState != null) {
                sendCmdState.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }

        BleLogger.d("ControlBleTools", "getCollectContactList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(186, sendCmdState);
            bluetoothLeService.writeCmd(BleCmd.getCollectContactList(186));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(9, 10), sendCmdState);
        }
    }

    public void getContactList(ParsingStateManager.SendCmdStateListener sendCmdState) {
        if (bluetoothLeService == null) {
            if (sendCmdState != null) {
                sendCmdState.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }

        BleLogger.d("ControlBleTools", "getContactList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(184, sendCmdState);
            bluetoothLeService.writeCmd(BleCmd.getContactList(184));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(9, 8), sendCmdState);
        }
    }


    public void getClockInfoList(ParsingStateManager.SendCmdStateListener sendCmdState) {
        if (bluetoothLeService == null) {
            if (sendCmdState != null) {
                sendCmdState.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "getClockInfoList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(220, sendCmdState);
            bluetoothLeService.writeCmd(BleCmd.getClockInfoList(220));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 12), sendCmdState);
        }
    }

    public void getContinuousBloodOxygenSettings(ParsingStateManager.SendCmdStateListener sendCmdState) {
        if (bluetoothLeService == null) {
            if (sendCmdState != null) {
                sendCmdState.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "getContinuousBloodOxygenSettings()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(498, sendCmdState);
            bluetoothLeService.writeCmd(BleCmd.getContinuousBloodOxygenSettings(498));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 82), sendCmdState);
        }
    }


    /**
     * Sends the user profile request. The day-time sleep data comes back with that reply.
     */
    public void getDayTimeSleep(ParsingStateManager.SendCmdStateListener sendCmdState) {
        getUserProfile(sendCmdState);
    }

    public void getDeviceDiyWatchFace(String watchFaceId, int imageLength, boolean go_on, DiyWatchFaceConfigBean diyConfigBean, DeviceWatchFaceFileStatusListener deviceWatchFaceFileStatusListener) {
        if (bluetoothLeService == null) {
            if (null != deviceWatchFaceFileStatusListener) {
                deviceWatchFaceFileStatusListener.timeOut();
            }
            return;
        }
        BleLogger.d("ControlBleTools", "getDeviceWatchFace() watch_face_id:" + watchFaceId + ",fileSize:" + imageLength + ",isReplace:" + go_on + ",configBean:" + diyConfigBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            CallBackUtils.deviceWatchFaceFileStatusListener = deviceWatchFaceFileStatusListener;
            ParsingStateManager.addSendCmdStateListener(83, new ParsingStateManager.SendCmdStateListener() {
                @Override
                public void onState(SendCmdState sendCmdState) {
                    // Only TIMEOUT is passed on. Other failure states reach no listener, unlike
                    // the large-file requests, which report any state other than SUCCEED.
                    if (sendCmdState == SendCmdState.TIMEOUT) {
                        if (null != CallBackUtils.deviceWatchFaceFileStatusListener) {
                            CallBackUtils.deviceWatchFaceFileStatusListener.timeOut();
                        }
                    }
                }
            });
            bluetoothLeService.writeCmd(BleCmd.getDeviceDiyWatchFace(watchFaceId, imageLength, go_on, diyConfigBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            if (null != deviceWatchFaceFileStatusListener) {
                deviceWatchFaceFileStatusListener.timeOut();
            }
            return;
        }

    }

    /**
     * Pure delegation with no device traffic, so it needs no service check.
     */
    public DiyWatchFaceConfigBean getDefDiyWatchFaceConfig(String powerFlag) {
        return DiyDialUtils.getDefDiyWatchFaceConfig(powerFlag);
    }

    /**
     * Reads BluetoothService's static fields directly, so it works even while bluetoothLeService
     * is null.
     */
    public String getCurrentDeviceMac() {
        return BluetoothService.bindAddress;
    }

    public String getCurrentDeviceName() {
        return BluetoothService.bindName;
    }

    public String getCurrentProtocol() {
        return BluetoothService.bindProtocol;
    }


}
