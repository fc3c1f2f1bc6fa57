package com.zaldevel.ble;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import com.zaldevel.ble.callback.CallBackUtils;
import com.zaldevel.ble.callback.DeviceWatchFaceFileStatusListener;
import com.zaldevel.ble.callback.SportParsingProgressCallBack;
import com.zaldevel.ble.parsing.BerryParsing;
import com.zaldevel.ble.parsing.ParsingStateManager;
import com.zaldevel.ble.parsing.SendCmdState;
import com.zaldevel.ble.parsing.SportParsing;
import com.zaldevel.ble.utils.BehaviorLogger;
import com.zaldevel.ble.utils.BleLogModeUtils;
import com.zaldevel.ble.utils.BleLogger;

/**
 * Class for issuing device commands over the bound BluetoothService; every request method picks
 * its encoding from getBindProtocol() and reports to the caller through a listener, not a return
 * value.
 */
@SuppressLint("StaticFieldLeak")
public class ControlBleTools {

    /**
     * Stays null until a service is assigned; each public method checks it first and reports
     * without sending anything while it is null.
     */
    BluetoothService bluetoothLeService;

    /**
     * Same shape as most getters here: with no service the listener gets UNINITIALIZED. On the
     * Apricot path the listener is registered under the same id that is passed to the command
     * builder, and the two must stay equal. On the Berry path the listener goes straight to
     * writeBerryCmd. If the protocol matches neither, nothing is sent and the listener is never
     * called.
     */
    public void getDeviceVibrationIntensity(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "getDeviceVibrationIntensity()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            // Registration comes before the write so the listener is already in place when the
            // reply for this id is handled.
            ParsingStateManager.addSendCmdStateListener(232, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getDeviceVibrationIntensity(232));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 24), sendCmdStateListener);
        }
    }

    /**
     * This listener has no state callback, so every failure here is reported as timeOut(): no
     * service, a Berry binding, or any non-SUCCEED send state.
     */
    public void getDeviceWatchFace(String watch_face_id, int fileSize, boolean isReplace, DeviceWatchFaceFileStatusListener deviceWatchFaceFileStatusListener) {
        if (bluetoothLeService == null) {
            BleLogger.e("ControlBleTools", "getDeviceWatchFace() Cancel ! bluetoothLeService == null");
            if (null != deviceWatchFaceFileStatusListener) {
                deviceWatchFaceFileStatusListener.timeOut();
            }
            return;
        }

        // Berry bindings are refused for this request without writing anything.
        if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            BleLogger.e("ControlBleTools", "getDeviceWatchFace() Cancel !  Deprecated! ");

            if (null != deviceWatchFaceFileStatusListener) {
                deviceWatchFaceFileStatusListener.timeOut();
            }
            return;
        }

        BleLogger.d("ControlBleTools", "getDeviceWatchFace() watch_face_id:" + watch_face_id + ",fileSize:" + fileSize + ",isReplace:" + isReplace);
        // The listener is kept in a shared static slot rather than captured. A later call replaces
        // it, and any still-pending failure of an earlier call is then reported to the newer
        // listener.
        CallBackUtils.deviceWatchFaceFileStatusListener = deviceWatchFaceFileStatusListener;
        ParsingStateManager.addSendCmdStateListener(83, new ParsingStateManager.SendCmdStateListener() {
            @Override
            public void onState(SendCmdState state) {
                // SUCCEED is deliberately ignored here, so the result must reach the caller
                // through another path. Every other state is turned into timeOut().
                if (state != SendCmdState.SUCCEED) {
                    // Read at callback time, not at registration, so it picks up whatever listener
                    // is stored when the state arrives. It may be null by then.
                    DeviceWatchFaceFileStatusListener listener = CallBackUtils.deviceWatchFaceFileStatusListener;
                    if (null != listener) {
                        listener.timeOut();
                    }
                }
            }
        });
        bluetoothLeService.writeCmd(BleCmd.getDeviceWatchFace(watch_face_id, fileSize, isReplace));
    }

    public void getDisconnectReason(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (null != sendCmdStateListener)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "getDisconnectReason()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(34, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getLastDisconnectReason(34));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(2, 2), sendCmdStateListener);
        }
    }

    /**
     * Berry bindings get NOT_SUPPORT at once and nothing is written. Only Apricot sends the
     * request.
     */
    public void getDiyWatchFaceConfig(String id, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (null != sendCmdStateListener)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "getDiyWatchFaceConfig() id:" + id);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(85, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getDiyWatchFaceConfig(id, 85));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            // The listener is optional, so with a null listener a Berry call has no visible
            // effect.
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.NOT_SUPPORT);
            }
        }
    }

    public void getDoNotDisturbMode(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (null != sendCmdStateListener)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "getDoNotDisturbMode()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(229, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getDoNotDisturbMode(229));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 21), sendCmdStateListener);
        }
    }

    public void getDrinkWaterReminder(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (null != sendCmdStateListener)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "getDrinkWaterReminder()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(226, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getDrinkWaterReminder(226));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 18), sendCmdStateListener);
        }
    }

    public void getEmergencyContacts(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (null != sendCmdStateListener)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "getEmergencyContacts()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(188, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getSosContacts(188));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(9, 12), sendCmdStateListener);
        }
    }

    /**
     * Same pattern as getEsimEidSettings, but it uses its own listener id and Berry pair. Keep the
     * id passed to the builder equal to the registered one.
     */
    public void getEsimCommonDataSettings(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (null != sendCmdStateListener)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "getEsimCommonDataSettings()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(742, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getEsimEidSettings(742));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 118), sendCmdStateListener);
        }
    }

    public void getEsimEidSettings(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (null != sendCmdStateListener)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "getEsimEidSettings()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(740, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getEsimEidSettings(740));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 116), sendCmdStateListener);
        }
    }

    public void getEvDataInfo(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (null != sendCmdStateListener)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "getEvDataInfo()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(747, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getEvDataInfo(747));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 129), sendCmdStateListener);
        }
    }

    public void getEvRemindStatus(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (null != sendCmdStateListener)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "getEvRemindStatus()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(749, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getEvRemindStatus(749));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 131), sendCmdStateListener);
        }
    }

    public void getEventInfoList(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (null != sendCmdStateListener)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "getEventInfoList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(211, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getEventInfoList(211));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 3), sendCmdStateListener);
        }
    }

    public void getExamReminderSettings(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (null != sendCmdStateListener)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "getExamSettings()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(504, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getExamReminderSettings(504));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 88), sendCmdStateListener);
        }
    }

    public void getFamilyContactInfo(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (null != sendCmdStateListener)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "getFamilyContactInfo()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(434, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getFamilyContactList(434));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(9, 18), sendCmdStateListener);
        }
    }

    public void getFindWearSettings(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (null != sendCmdStateListener)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "getFindWearSettings()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(501, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getFindWearSettings(501));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 85), sendCmdStateListener);
        }
    }

    /**
     * Only Apricot can fetch this log. Berry reports NOT_SUPPORT without sending, while
     * getFirmwareTrackingLog does send on Berry.
     */
    public void getFirmwareLog(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (null != sendCmdStateListener)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "getFirmwareLog()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(4109, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getFirmwareLog(4109));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            BleLogger.d("ControlBleTools", "BERRY getFirmwareLog() NOT_SUPPORT !!!");

            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.NOT_SUPPORT);
            }
        }
    }

    public void getFirmwareTrackingLog(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (null != sendCmdStateListener)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "getDeviceTrackingLog()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(4110, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getFirmwareTrackingLog(4110));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(12, 13), sendCmdStateListener);
        }
    }

    /**
     * Starts a sport sync. A second request while one is still running is rejected with FAILED
     * rather than queued. The check is per protocol: SportParsing tracks Apricot and BerryParsing
     * tracks the Berry variants.
     */
    public void getFitnessSportIdsData(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (null != sendCmdStateListener)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        // Sport-mode logging and the behavior log entry are both started before the busy check, so
        // they are also recorded for requests that end up rejected.
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SPORT);
        BleLogger.d("ControlBleTools", "getFitnessSportIdsData()");
        BehaviorLogger.log("SDK", "SportSync", "Add cmd");

        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            // Returns before the listener is registered, so a rejected call leaves no entry in
            // ParsingStateManager under this id.
            if (SportParsing.getInstance().isSyncingSportData) {
                BleLogger.e("ERR", "isSyncingSportData == true");
                if (sendCmdStateListener != null) {
                    BleLogger.d("ControlBleTools", "");
                    sendCmdStateListener.onState(SendCmdState.FAILED);
                }
                return;
            }

            ParsingStateManager.addSendCmdStateListener(117, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getSportIdListData(117));
        } else if (TextUtils.equals(bluetoothLeService.getBindProtocol(), "Berry") || TextUtils.equals(bluetoothLeService.getBindProtocol(), "Berry-Test")) {
            if (BerryParsing.isSportParsing()) {
                BleLogger.e("ERR", "isSyncingSportData == true");
                if (sendCmdStateListener != null) {
                    BleLogger.d("ControlBleTools", "");
                    sendCmdStateListener.onState(SendCmdState.FAILED);
                }
                return;
            }
            // The last argument (7) is used in both Berry branches, so change them together if it
            // must change.
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getDailyOrSportHistoryData(11, 138, 7), sendCmdStateListener);
            //设置进度回调监听
            BerryParsing.setBerryRingSportProgressCallBack(new BerryParsing.BerryRingSportProgressCallBack() {
                @Override
                public void onProgress(int index, int totalPkg) {
                    SportParsingProgressCallBack progressCallBack = CallBackUtils.sportParsingProgressCallBack;
                    if (null != progressCallBack) {
                        progressCallBack.onProgress(index, totalPkg);
                    }
                }
            });
        } else if (TextUtils.equals(bluetoothLeService.getBindProtocol(), "Berry-Ring")) {
            // Uses the same BerryParsing busy flag as the other Berry branch, so a ring sync and a
            // watch sync cannot overlap on one binding.
            if (BerryParsing.isSportParsing()) {
                BleLogger.e("ERR", "isSyncingSportData == true");
                if (sendCmdStateListener != null) {
                    BleLogger.d("ControlBleTools", "");
                    sendCmdStateListener.onState(SendCmdState.FAILED);
                }
                return;
            }

            // The ring variant reports only through the state listener, because no progress
            // callback is set on this path.
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getRingDailyOrSportHistoryData(11, 143, 7), sendCmdStateListener);
        }
    }

    public void getGlodFriendContactsList(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (null != sendCmdStateListener)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "getGlodFriendContactsBeanList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(437, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getContactList(437));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(9, 21), sendCmdStateListener);
        }
    }

    public void getHaveMealsReminder(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (null != sendCmdStateListener)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "getHaveMealsReminder()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(471, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getHaveMealsReminder(471));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 55), sendCmdStateListener);
        }
    }

    public void getHeartRateMonitor(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (null != sendCmdStateListener)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "getHeartRateMonitor()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(214, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getHeartRateMonitor(214));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 6), sendCmdStateListener);
        }
    }

    public void getInquiryClassicBleConnectStatus(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (null != sendCmdStateListener)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "getInquiryClassicBleConnectStatus()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(25, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.inquiryClassicBleConnectStatus(25));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(1, 9), sendCmdStateListener);
        }
    }

    /**
     * Switches the log mode to MODE_SET before sending, like the sport request does with
     * MODE_SPORT. It runs only once the service is known to be present.
     */
    public void getLanguageList(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (null != sendCmdStateListener)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "getLanguageList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(65, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getLanguageList(65));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(4, 1), sendCmdStateListener);
        }
    }
}
