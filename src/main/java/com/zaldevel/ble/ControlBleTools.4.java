package com.zaldevel.ble;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.graphics.Bitmap;
import com.zaldevel.ble.bean.DiyWatchFaceConfigBean;
import com.zaldevel.ble.bean.diydial.NewDiyParamsBean;
import com.zaldevel.ble.bean.diydial.OldDiyParamsBean;
import com.zaldevel.ble.callback.DiyDialDataCallBack;
import com.zaldevel.ble.callback.DiyDialPreviewCallBack;
import com.zaldevel.ble.custom.DiyDialUtils;
import com.zaldevel.ble.parsing.FitnessParsing;
import com.zaldevel.ble.parsing.ParsingStateManager;
import com.zaldevel.ble.parsing.SendCmdState;
import com.zaldevel.ble.utils.BehaviorLogger;
import com.zaldevel.ble.utils.BleLogModeUtils;
import com.zaldevel.ble.utils.BleLogger;
import java.util.List;

/**
 * Entry point for device queries over the bound BluetoothService. Each query method follows one
 * pattern: report UNINITIALIZED when no service is set, otherwise choose the command format from
 * the bound protocol. The DIY dial helpers delegate to DiyDialUtils and skip that check.
 */
@SuppressLint("StaticFieldLeak")
public class ControlBleTools {
    /**
     * Stays null until it is assigned; every command method checks it first, and the notification
     * getters fall back to null or 0 while it is unset.
     */
    BluetoothService bluetoothLeService;

    /**
     * On Apricot, the listener is registered under the same number that goes into the command
     * builder. On Berry, the listener goes straight to writeBerryCmd with a pair of ids and is
     * never registered. If the bound protocol is neither, nothing is written and the listener is
     * never called.
     */
    public  void getLostAvatarFamilyContactInfo(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // The listener is optional. With no service it receives UNINITIALIZED once, and no command
        // is built or sent.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "getFamilyContactInfo()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            // 436 is both the listener key and the command argument on the next line. Change both
            // together, or the state for this request will not reach this listener.
            ParsingStateManager.addSendCmdStateListener(436, sendCmdStateListener);
            // The listener is registered before the write, so it is already in place when the
            // command goes out.
            bluetoothLeService.writeCmd(BleCmd.getLostAvatarFamilyContactList(436));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            // Berry commands carry two ids instead of a single number, and the listener travels
            // with the write.
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(9, 20), sendCmdStateListener);
        }
    }

    // 获得吃药提醒信息
    public  void getMedicationReminder(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         // Same guard as every query: a null listener is allowed and simply gets no state.
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogger.d("ControlBleTools", "getMedicationReminder()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             // 223 must stay equal to the argument of getMedicationReminder below.
             ParsingStateManager.addSendCmdStateListener(223, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getMedicationReminder(223));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 15), sendCmdStateListener);
         }
    }

    // 获取动作识别状态信息
    public  void getMotionRecognition(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogger.d("ControlBleTools", "getMotionRecognition()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             ParsingStateManager.addSendCmdStateListener(254, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getMotionRecognition(254));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 46), sendCmdStateListener);
         }
    }

    // 获取设备功耗日志数据
    public  void getMptPowerLogList(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogger.d("ControlBleTools", "getMptPowerLog()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             // The listener key 36 and the argument to getFirmwareLog are the same number and must
             // stay in step.
             ParsingStateManager.addSendCmdStateListener(36, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getFirmwareLog(36));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(2, 4), sendCmdStateListener);
         }
    }

    /**
     * 获取新盘新自定义表盘数据
     *
     * @param diyParamsBean     DiyParamsBean
     * @param diyDialDataCallBack DiyDialDataCallBack
     */
    public  void getNewDiyDialData(NewDiyParamsBean diyParamsBean, DiyDialDataCallBack diyDialDataCallBack) {
         // No service check: this only builds dial data through DiyDialUtils, and the result comes
         // back through the callback rather than a return value.
         DiyDialUtils.getNewDiyDialData(diyParamsBean, diyDialDataCallBack);
    }

    /**
     * 获取新自定义表盘预览背景图
     * Get new custom dial preview background map
     *
     * @param diyParamsBean      DiyParamsBean
     * @param diyDialPreviewBack DiyDialPreviewCallBack
     */
    public  void getNewPreviewBitmap(NewDiyParamsBean diyParamsBean, DiyDialPreviewCallBack diyDialPreviewBack) {
         // Like the data call above, this does not need a bound service; the preview arrives
         // through the callback.
         DiyDialUtils.getNewPreviewBitmap(diyParamsBean, diyDialPreviewBack);
    }

    /**
     * Returns null while no service is set, so callers must handle a missing notification.
     */
    public  Notification getNotification() {
         if (bluetoothLeService != null) {
             return bluetoothLeService.getNotification();
         }
         return null;
    }

    /**
     * Returns 0 while no service is set, alongside the null from getNotification.
     */
    public  int getNotificationId() {
         if (bluetoothLeService != null) {
             return bluetoothLeService.getNotificationId();
         }
         return 0;
    }

    // 通知设置列表
    public  void getNotificationSettings(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogger.d("ControlBleTools", "getNotificationSettings()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             // 495 is shared by the listener key and the command argument.
             ParsingStateManager.addSendCmdStateListener(495, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getNotificationSettings(495));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 79), sendCmdStateListener);
         }
    }

    /**
     * 获取旧自定义表盘数据
     *
     * @param diyParamsBean     DiyParamsBean
     * @param diyDialDataCallBack DiyDialDataCallBack
     */
    public  void getOldDiyDialData(OldDiyParamsBean diyParamsBean, DiyDialDataCallBack diyDialDataCallBack) {
         // Old-format DIY data goes through a separate DiyDialUtils entry from the new format, and
         // neither needs a connected service here.
         DiyDialUtils.getOldDiyDialData(diyParamsBean, diyDialDataCallBack);
    }

    /**
     * 获取旧自定义表盘预览背景图
     * Get old custom dial preview background map
     *
     * @param diyParamsBean      DiyParamsBean
     * @param diyDialPreviewBack DiyDialPreviewCallBack
     */
    public  void getOldPreviewBitmap(OldDiyParamsBean diyParamsBean, DiyDialPreviewCallBack diyDialPreviewBack) {
         DiyDialUtils.getOldPreviewBitmap(diyParamsBean, diyDialPreviewBack);
    }

    // 获取弹窗提醒
    public  void getOverlayScreen(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogger.d("ControlBleTools", "getOverlayScreen()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             ParsingStateManager.addSendCmdStateListener(238, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getOverlayScreen(238));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 30), sendCmdStateListener);
         }
    }

    /**
     * Same guard-and-dispatch pattern; 244 keys the listener and is passed to the command builder.
     */
    public  void getPhysiologicalCycle(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogger.d("ControlBleTools", "getPhysiologicalCycle()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             ParsingStateManager.addSendCmdStateListener(244, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getPhysiologicalCycle(244));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 36), sendCmdStateListener);
         }
    }

    // 获取省电模式设置
    public  void getPowerSaving(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogger.d("ControlBleTools", "getPowerSaving()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             ParsingStateManager.addSendCmdStateListener(235, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getPowerSaving(235));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 27), sendCmdStateListener);
         }
    }

    /**
     * 492 is both the listener key and the command argument; the Berry branch sends ids 11 and 76.
     */
    public  void getPressureMode(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogger.d("ControlBleTools", "getSleepMode()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             ParsingStateManager.addSendCmdStateListener(492, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getPressureMode(492));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 76), sendCmdStateListener);
         }
    }

    // 获取快捷应用列表
    public  void getQuickWidgetList(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogger.d("ControlBleTools", "getQuickWidgetList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             ParsingStateManager.addSendCmdStateListener(172, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getQuickWidgetList(172));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(8, 12), sendCmdStateListener);
         }
    }

    // 获取REM小节设置
    public  void getRapidEyeMovement(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogger.d("ControlBleTools", "getRapidEyeMovement()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             ParsingStateManager.addSendCmdStateListener(251, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getRapidEyeMovement(251));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 43), sendCmdStateListener);
         }
    }

    /**
     * 730 is both the listener key and the command argument; the Berry ids are 11 and 106.
     */
    public  void getRealTimeHeartRateConfig(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogger.d("ControlBleTools", "getRealTimeHeartRateConfig");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             ParsingStateManager.addSendCmdStateListener(730, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getRealTimeHeartRateConfig(730));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 106), sendCmdStateListener);
         }
    }

    //获取戒指全天睡眠参数配置
    public  void getRingAllDaySleepConfig(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogger.d("ControlBleTools", "getRingAllDaySleepConfig()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             // 72 keys the listener and is passed to getRingAllDaySleepConfig, so the two must
             // change together.
             ParsingStateManager.addSendCmdStateListener(72, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getRingAllDaySleepConfig(72));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(4, 8), sendCmdStateListener);
         }
    }

    // 自动运动侦测配置
    public  void getRingAutoActiveSportConfig(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogger.d("ControlBleTools", "getRingAutoActiveSportConfig()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             ParsingStateManager.addSendCmdStateListener(320, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getRingAutoActiveSportConfig(320));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(4, 10), sendCmdStateListener);
         }
    }

    /**
     * This is the only query with a second precondition. A fitness parse already in progress
     * blocks it, and Berry devices are refused instead of being sent a command.
     */
    public  void getRingNoSleepDailyHistoryData(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        // This runs before the parsing check, so the daily log mode is started even when the
        // request is then refused with DEPENDENCY_NOT_READY.
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_DAILY);
        // Only one fitness parse at a time. A call made while one is running gets
        // DEPENDENCY_NOT_READY, registers no listener and writes nothing.
        if (FitnessParsing.isParsing()) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.DEPENDENCY_NOT_READY);
             }
            BleLogger.d("ControlBleTools", "getRingNoSleepDailyHistoryData() return --> already paring");
             return;
         }
        BleLogger.d("ControlBleTools", "getRingNoSleepDailyHistoryData()");
        // The behavior log entry is written only once the request has passed both guards.
        BehaviorLogger.log("SDK", "DailySync", "Add");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             // 122 keys the listener and is passed to getFitnessIdListData; keep them equal.
             ParsingStateManager.addSendCmdStateListener(122, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getFitnessIdListData(122));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             // Berry devices get NOT_SUPPORT straight away; no listener is stored and no command
             // is written.
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.NOT_SUPPORT);
             }
         }
    }

    // 获取戒指运动状态设置
    public  void getRingSportStatus(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogger.d("ControlBleTools", "getRingSportStatus()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             // 356 is shared by the listener key and the command argument.
             ParsingStateManager.addSendCmdStateListener(356, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getRingSportStatus(356));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(5, 13), sendCmdStateListener);
         }
    }

    /**
     * 486 keys the listener and builds the command; the Berry ids are 11 and 70.
     */
    public  void getScheduleReminder(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogger.d("ControlBleTools", "getScheduleReminder()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             ParsingStateManager.addSendCmdStateListener(486, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getScheduleReminder(486));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 70), sendCmdStateListener);
         }
    }

    /**
     * 483 keys the listener and builds the command; the Berry ids are 11 and 67.
     */
    public  void getSchoolMode(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogger.d("ControlBleTools", "getSchoolMode()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             ParsingStateManager.addSendCmdStateListener(483, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getSchoolMode(483));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 67), sendCmdStateListener);
         }
    }

    // 获取屏显设置
    public  void getScreenDisplay(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogger.d("ControlBleTools", "getScreenDisplay()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             // 241 is shared by the listener key and the command argument.
             ParsingStateManager.addSendCmdStateListener(241, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getScreenDisplay(241));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 33), sendCmdStateListener);
         }
    }

    // 获取屏幕设置
    public  void getScreenSetting(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogger.d("ControlBleTools", "getScreenSetting()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             // 247 is shared by the listener key and the command argument.
             ParsingStateManager.addSendCmdStateListener(247, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getScreenSetting(247));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 39), sendCmdStateListener);
         }
    }

    /**
     * 217 keys the listener and builds the command; the Berry ids are 11 and 9.
     */
    public  void getSedentaryReminder(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogger.d("ControlBleTools", "getSedentaryReminder()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             ParsingStateManager.addSendCmdStateListener(217, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getSedentaryReminder(217));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 9), sendCmdStateListener);
         }
    }

    /**
     * 获取数字盘样式自定义表盘数据
     *
     * @param diyDialDataCallBack  DiyDialDataCallBack
     */
    public  void getSimpleNumberDiyDialData(
             List<Bitmap> bitmapList,
             Bitmap bitmapNumberArray,
             String numberBitmap, byte[] numberPosition, byte[] red,
             List<int[]> color, DiyWatchFaceConfigBean diyWatchFaceConfigBean,
             String filePath,
             DiyDialDataCallBack diyDialDataCallBack) {
         // All arguments pass to DiyDialUtils unchanged and in the same order. There is no service
         // check, and the result arrives through diyDialDataCallBack.
         DiyDialUtils.getSimpleNumberDiyDialData(
                    bitmapList,
                    bitmapNumberArray,
                    numberBitmap, numberPosition, red, color, diyWatchFaceConfigBean,
                    filePath,
                    diyDialDataCallBack);
    }

    /**
     * 获取简单指针样式自定义表盘数据
     *
     * @param diyDialDataCallBack  DiyDialDataCallBack
     */
    public  void getSimplePointerDiyDialData(
             List<Bitmap> bitmapList,
             Bitmap ringBitmap,
             byte[] redAndGreen, byte[] ringData, DiyWatchFaceConfigBean diyWatchFaceConfigBean,
             String filePath,
             DiyDialDataCallBack diyDialDataCallBack) {
         // Arguments pass to DiyDialUtils unchanged and in the same order, with no service check;
         // the result arrives through diyDialDataCallBack.
         DiyDialUtils.getSimplePointerDiyDialData(
                    bitmapList,
                    ringBitmap,
                    redAndGreen,
                    ringData
                    , diyWatchFaceConfigBean
                    , filePath, diyDialDataCallBack);
    }

    /**
     * 250 keys the listener and builds the command; the Berry ids are 11 and 42.
     */
    public  void getSimpleSetting(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogger.d("ControlBleTools", "getSimpleSetting()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             ParsingStateManager.addSendCmdStateListener(250, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getSimpleSetting(250));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 42), sendCmdStateListener);
         }
    }

    /**
     * 489 keys the listener and builds the command; the Berry ids are 11 and 73.
     */
    public  void getSleepMode(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
         if (bluetoothLeService == null) {
             if (sendCmdStateListener != null) {
                 sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
             }
             return;
         }
        BleLogger.d("ControlBleTools", "getSleepMode()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
             ParsingStateManager.addSendCmdStateListener(489, sendCmdStateListener);
             bluetoothLeService.writeCmd(BleCmd.getSleepMode(489));
         } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
             bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 73), sendCmdStateListener);
         }
    }

}
