package com.zaldevel.ble;

import android.annotation.SuppressLint;
import com.zaldevel.ble.bean.CommonReminderBean;
import com.zaldevel.ble.bean.EvDataInfoBean;
import com.zaldevel.ble.bean.EventInfoBean;
import com.zaldevel.ble.bean.ExamSettingsBean;
import com.zaldevel.ble.bean.FamilyContactListBean;
import com.zaldevel.ble.bean.FindWearSettingsBean;
import com.zaldevel.ble.bean.GlodFriendContactsBean;
import com.zaldevel.ble.bean.GlodFriendEmojiBean;
import com.zaldevel.ble.bean.HeartRateMonitorBean;
import com.zaldevel.ble.bean.NotificationSettingsBean;
import com.zaldevel.ble.bean.PhysiologicalCycleBean;
import com.zaldevel.ble.bean.PressureModeBean;
import com.zaldevel.ble.bean.WidgetBean;
import com.zaldevel.ble.callback.NotificationClickCallBack;
import com.zaldevel.ble.callback.ZHInitStatusCallBack;
import com.zaldevel.ble.parsing.ParsingStateManager;
import com.zaldevel.ble.parsing.SendCmdState;
import com.zaldevel.ble.utils.BleLogModeUtils;
import com.zaldevel.ble.utils.BleLogger;
import com.zaldevel.ble.utils.NotificationClickReceiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every command setter follows one pattern. With no bound service it reports UNINITIALIZED and
 * stops. Otherwise it asks the service for its bound protocol and builds either an Apricot or a
 * Berry packet. If neither check passes, nothing is written and the listener is never called.
 */
@SuppressLint("StaticFieldLeak")
public class ControlBleTools {
    /**
     * Null until a service is attached. Each command setter checks it first and never writes while
     * it is null.
     */
    BluetoothService bluetoothLeService;
    private List<ZHInitStatusCallBack> initStatusCallBacks;

    public void setEvDataInfo(EvDataInfoBean evDataInfoBean, ParsingStateManager.SendCmdStateListener stateListener) {
        // Without a service the listener gets UNINITIALIZED synchronously and nothing is sent. A
        // null listener is skipped, so the call then does nothing at all.
        if (bluetoothLeService == null) {
            if (stateListener != null)
                stateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "setEvDataInfo()" + evDataInfoBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            // Apricot replies are routed to listeners by command id. The listener must therefore
            // be registered under the same number that goes into the packet (748 here), and before
            // the write, so an early reply already finds it. Changing only one of the two numbers
            // breaks that pairing.
            ParsingStateManager.addSendCmdStateListener(748, stateListener);
            // Unlike most builders in this class, this one takes the id as the last argument.
            bluetoothLeService.writeCmd(BleCmd.setEvDataInfo(evDataInfoBean, 748));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            // The Berry path hands the listener over together with the packet instead of
            // registering it by id. Its two leading numbers are separate from the Apricot id.
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setEvDataInfo(11,
                    130, evDataInfoBean), stateListener);

        }

    }


    public void setEvRemindStatus(int evRemindStatus, ParsingStateManager.SendCmdStateListener stateListener) {
        if (bluetoothLeService == null) {
            if (stateListener != null)
                stateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "setEvRemindStatus()");

        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            // 750 must stay equal to the id passed to the builder on the next line.
            ParsingStateManager.addSendCmdStateListener(750, stateListener);
            // As with setEvDataInfo, the id comes after the value here.
            bluetoothLeService.writeCmd(BleCmd.setEvRemindStatus(evRemindStatus, 750));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setEvRemindStatus(11,
                    132, evRemindStatus), stateListener);

        }

    }

    public void setEventInfoList(List<EventInfoBean> eventInfoBeanList, ParsingStateManager.SendCmdStateListener stateListener) {
        if (bluetoothLeService == null) {
            if (stateListener != null)
                stateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        // Turns on set-mode logging ahead of the debug line. setEvDataInfo, setEvRemindStatus,
        // setFamilyContactData and setHeartRateRawSwitch do not do this.
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setEventInfoList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(212, stateListener);
            bluetoothLeService.writeCmd(BleCmd.setEventInfoList(212, eventInfoBeanList));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setEventInfoList(11,
                    4, eventInfoBeanList), stateListener);

        }
    }

    public void setExamReminderSettings(List<ExamSettingsBean> examSettingsBean, ParsingStateManager.SendCmdStateListener stateListener) {
        if (bluetoothLeService == null) {
            if (stateListener != null)
                stateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setExamSettings() bean:" + examSettingsBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(505, stateListener);
            bluetoothLeService.writeCmd(BleCmd.setExamReminderSettings(505, examSettingsBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setExamReminderSettings(11,
                    89, examSettingsBean), stateListener);

        }
    }

    public void setFamilyContactData(FamilyContactListBean familyContactListBean, ParsingStateManager.SendCmdStateListener stateListener) {
        if (bluetoothLeService == null) {
            if (stateListener != null)
                stateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "setFamilyContactList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(435, stateListener);
            bluetoothLeService.writeCmd(BleCmd.setFamilyContactData(435, familyContactListBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            // The family contact and GlodFriend commands use 9 as the first Berry number, where
            // most other settings here use 11.
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setFamilyContactData(9,
                    19, familyContactListBean), stateListener);

        }
    }

    public void setFindWearSettings(FindWearSettingsBean findWearSettingsBean, ParsingStateManager.SendCmdStateListener stateListener) {
        if (bluetoothLeService == null) {
            if (stateListener != null)
                stateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setFindWearSettings() bean:" + findWearSettingsBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(502, stateListener);
            bluetoothLeService.writeCmd(BleCmd.setFindWearSettings(502, findWearSettingsBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setFindWearSettings(11,
                    86, findWearSettingsBean), stateListener);

        }
    }

    public void setGlodFriendContactsList(List<GlodFriendContactsBean> glodFriendContactsList,
                                          ParsingStateManager.SendCmdStateListener stateListener) {
        if (bluetoothLeService == null) {
            if (stateListener != null)
                stateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setGlodFriendContactsBeanList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(438, stateListener);
            bluetoothLeService.writeCmd(BleCmd.setGlodFriendContactsList(438, glodFriendContactsList));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setGlodFriendContactsList(9,
                    22, glodFriendContactsList), stateListener);

        }
    }

    public void setGlodFriendEmoji(GlodFriendEmojiBean glodFriendEmojiBean, ParsingStateManager.SendCmdStateListener stateListener) {
        if (bluetoothLeService == null) {
            if (stateListener != null)
                stateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setGlodFriendEmoji()" + glodFriendEmojiBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(440, stateListener);
            bluetoothLeService.writeCmd(BleCmd.setGlodFriendEmoji(440, glodFriendEmojiBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setGlodFriendEmoji(9,
                    24, glodFriendEmojiBean), stateListener);

        }
    }

    /**
     * Pairs with setGlodFriendEmoji: the ids are consecutive on both protocols (440/441 for
     * Apricot, 24/25 for Berry), so keep them apart when editing either method.
     */
    public void setGlodFriendEmojiRequest(GlodFriendEmojiBean glodFriendEmojiBean, ParsingStateManager.SendCmdStateListener stateListener) {
        if (bluetoothLeService == null) {
            if (stateListener != null)
                stateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setGlodFriendEmojiRequest()" + glodFriendEmojiBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(441, stateListener);
            bluetoothLeService.writeCmd(BleCmd.setGlodFriendEmojiRequest(441, glodFriendEmojiBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setGlodFriendEmojiRequest(9,
                    25, glodFriendEmojiBean), stateListener);

        }
    }

    public void setHaveMealsWaterReminder(CommonReminderBean commonReminderBean, ParsingStateManager.SendCmdStateListener stateListener) {
        if (bluetoothLeService == null) {
            if (stateListener != null)
                stateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setHaveMealsWaterReminder() bean：" + commonReminderBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(472, stateListener);
            bluetoothLeService.writeCmd(BleCmd.setHaveMealsWaterReminder(472, commonReminderBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setHaveMealsWaterReminder(11,
                    56, commonReminderBean), stateListener);

        }
    }

    public void setHeartRateMonitor(HeartRateMonitorBean heartRateMonitorBean, ParsingStateManager.SendCmdStateListener stateListener) {
        if (bluetoothLeService == null) {
            if (stateListener != null)
                stateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setHeartRateMonitor()" + heartRateMonitorBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(215, stateListener);
            bluetoothLeService.writeCmd(BleCmd.setHeartRateMonitor(215, heartRateMonitorBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setHeartRateMonitor(11,
                    7, heartRateMonitorBean), stateListener);

        }
    }

    public void setHeartRateRawSwitch(boolean isSwitch, ParsingStateManager.SendCmdStateListener stateListener) {
        if (bluetoothLeService == null) {
            if (stateListener != null)
                stateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "phoneSendHeartRateSwitch() isSwitch:" + isSwitch);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            // 4098 is registered here and also passed to the builder. It must be the same value in
            // both places, like every other Apricot id.
            ParsingStateManager.addSendCmdStateListener(4098, stateListener);
            // The switch value comes before the id in this builder call.
            bluetoothLeService.writeCmd(BleCmd.setHeartRateRawSwitch(isSwitch, 4098));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            // Uses 12 as the first Berry number, unlike the settings setters that use 11.
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setHeartRateRawSwitch(12,
                    1, isSwitch), stateListener);

        }
    }

    /**
     * Queues the callback, and if bluetoothLeService is already set, calls onInitComplete on every
     * queued callback on the calling thread and then empties the queue. When the service is still
     * null, callbacks only wait in the list, because this method never drains them on a later call
     * unless the service is set by then. Registering the same callback twice before that point
     * makes it fire twice.
     */
    public void setInitStatusCallBack(ZHInitStatusCallBack initStatusCallBack) {
        BleLogger.d("ControlBleTools", "setInitStatusCallBack()");
        // The list is created lazily, so it stays null until the first registration.
        if (initStatusCallBacks == null)
            initStatusCallBacks = Collections.synchronizedList(new ArrayList<ZHInitStatusCallBack>());
        initStatusCallBacks.add(initStatusCallBack);
        // The new callback is added before this check, so a caller that registers after init is
        // still notified within the same call.
        if (bluetoothLeService != null) {
            for (ZHInitStatusCallBack initStatusCallBack1 : initStatusCallBacks) {
                initStatusCallBack1.onInitComplete();
            }
            // Clearing after the loop means each registration is notified at most once. A later
            // call only notifies the callbacks queued by then, not earlier ones again.
            initStatusCallBacks.clear();

        }
    }

    public void setLanguage(int languageId, ParsingStateManager.SendCmdStateListener stateListener) {
        if (bluetoothLeService == null) {
            if (stateListener != null)
                stateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setLanguage() languageId:" + languageId);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(64, stateListener);
            bluetoothLeService.writeCmd(BleCmd.setLanguage(64, languageId));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            // Language is sent with first Berry number 4 and second number 0.
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setLanguage(4,
                    0, languageId), stateListener);

        }
    }

    public void setMedicationReminder(CommonReminderBean commonReminderBean, ParsingStateManager.SendCmdStateListener stateListener) {
        if (bluetoothLeService == null) {
            if (stateListener != null)
                stateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setMedicationReminder() bean：" + commonReminderBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(224, stateListener);
            bluetoothLeService.writeCmd(BleCmd.setMedicationReminder(224, commonReminderBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setMedicationReminder(11,
                    16, commonReminderBean), stateListener);

        }
    }

    public void setMotionRecognition(boolean isRecognitionOpen, boolean isPauseOpen, ParsingStateManager.SendCmdStateListener stateListener) {
        if (bluetoothLeService == null) {
            if (stateListener != null)
                stateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setMotionRecognition() isRecognitionOpen:" + isRecognitionOpen
                + ",isPauseOpen:" + isPauseOpen);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(255, stateListener);
            // Both flags travel in one command, so changing one of them resends the other as
            // passed.
            bluetoothLeService.writeCmd(BleCmd.setMotionRecognition(255,
                    isRecognitionOpen, isPauseOpen));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setMotionRecognition(11,
                    47
                    , isRecognitionOpen, isPauseOpen), stateListener);

        }
    }


    /**
     * Needs no bound service and has no null check, so it works before init. It only forwards the
     * three values to BleCmd.
     */
    public void setMtu(int mtu, int maxValue, int minValue) {
        BleLogger.d("ControlBleTools", "setMtu() mut:" + mtu + ",maxValue:" + maxValue + ",minValue:" + minValue);
        BleCmd.setBleMtu(mtu, maxValue, minValue);
    }

    /**
     * The callback is held by NotificationClickReceiver, not by this instance, and no service is
     * needed.
     */
    public void setNotificationClickCallBack(NotificationClickCallBack notificationClickCallBack) {
        NotificationClickReceiver.setNotificationClickCallBack(notificationClickCallBack);
    }

    public void setNotificationSettings(NotificationSettingsBean notificationSettingsBean, ParsingStateManager.SendCmdStateListener stateListener) {
        if (bluetoothLeService == null) {
            if (stateListener != null)
                stateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setNotificationSettings() bean:" + notificationSettingsBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(496, stateListener);
            bluetoothLeService.writeCmd(BleCmd.setNotificationSettings(496, notificationSettingsBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setNotificationSettings(11,
                    80, notificationSettingsBean), stateListener);

        }
    }

    public void setOverlayScreen(boolean on, ParsingStateManager.SendCmdStateListener stateListener) {
        if (bluetoothLeService == null) {
            if (stateListener != null)
                stateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setOverlayScreen() isOn:" + on);

        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(239, stateListener);
            bluetoothLeService.writeCmd(BleCmd.setOverlayScreen(239, on));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setOverlayScreen(11,
                    31, on), stateListener);

        }
    }

    public void setPhysiologicalCycle(PhysiologicalCycleBean physiologicalCycleBean, ParsingStateManager.SendCmdStateListener stateListener) {
        if (bluetoothLeService == null) {
            if (stateListener != null)
                stateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setPhysiologicalCycle() bean:" + physiologicalCycleBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(245, stateListener);
            bluetoothLeService.writeCmd(BleCmd.setPhysiologicalCycle(245, physiologicalCycleBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setPhysiologicalCycle(11,
                    37, physiologicalCycleBean), stateListener);

        }
    }


    public void setPowerSaving(boolean on, ParsingStateManager.SendCmdStateListener stateListener) {
        if (bluetoothLeService == null) {
            if (stateListener != null)
                stateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setPowerSaving() isOn:" + on);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(236, stateListener);
            bluetoothLeService.writeCmd(BleCmd.setPowerSaving(236, on));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setPowerSaving(11,
                    28, on), stateListener);

        }
    }

    public void setPressureMode(PressureModeBean pressureModeBean, ParsingStateManager.SendCmdStateListener stateListener) {
        if (bluetoothLeService == null) {
            if (stateListener != null)
                stateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setPressureMode() bean:" + pressureModeBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(493, stateListener);
            bluetoothLeService.writeCmd(BleCmd.setPressureMode(493, pressureModeBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setPressureMode(11,
                    77, pressureModeBean), stateListener);

        }
    }

    public void setQuickWidgetList(List<WidgetBean> quickWidgetList, ParsingStateManager.SendCmdStateListener stateListener) {
        if (bluetoothLeService == null) {
            if (stateListener != null)
                stateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setQuickWidgetList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(171, stateListener);
            bluetoothLeService.writeCmd(BleCmd.setQuickWidgetList(171, quickWidgetList));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            // The quick widget list uses 8 and 11 on the Berry side, a different first number from
            // the reminder and settings commands.
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setQuickWidgetList(8,
                    11, quickWidgetList), stateListener);

        }
    }


}
