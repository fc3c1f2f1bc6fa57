package com.zaldevel.ble;

import android.annotation.SuppressLint;
import com.zaldevel.ble.bean.BodyTemperatureSettingBean;
import com.zaldevel.ble.bean.BreathingLightSettingsBean;
import com.zaldevel.ble.bean.ClassicBluetoothStateBean;
import com.zaldevel.ble.bean.ClockInfoBean;
import com.zaldevel.ble.bean.CommonReminderBean;
import com.zaldevel.ble.bean.ContactBean;
import com.zaldevel.ble.bean.ContactLotBean;
import com.zaldevel.ble.bean.ContinuousBloodOxygenSettingsBean;
import com.zaldevel.ble.bean.DiyWatchFaceConfigBean;
import com.zaldevel.ble.bean.DoNotDisturbModeBean;
import com.zaldevel.ble.bean.ESIMBigdataBean;
import com.zaldevel.ble.bean.EmergencyContactBean;
import com.zaldevel.ble.bean.SettingTimeBean;
import com.zaldevel.ble.callback.BleStateCallBack;
import com.zaldevel.ble.callback.DeviceLogCallBack;
import com.zaldevel.ble.parsing.ParsingStateManager;
import com.zaldevel.ble.parsing.SendCmdState;
import com.zaldevel.ble.utils.BleLogModeUtils;
import com.zaldevel.ble.utils.BleLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Title: ControlBleTools
 * <p>
 * Description: Sends settings commands to the bound device and handles the Bluetooth state callback
 */
@SuppressLint("StaticFieldLeak")
public class ControlBleTools {
    private BleStateCallBack bleStateCallBack;
    /**
     * Static, so one callback is shared by all instances; the last call to setDeviceLogCallBack
     * replaces any earlier one.
     */
    public static DeviceLogCallBack deviceLogCallBack;
    /**
     * A null value means not initialized; every sending method checks it first and reports
     * UNINITIALIZED instead of sending.
     */
    BluetoothService bluetoothLeService;

    /**
     * Set up Bluetooth state callbacks
     *
     * @param bleStateCallBack Bluetooth state callback
     */
    public void setBleStateCallBack(BleStateCallBack bleStateCallBack) {
        // The callback is stored even while no service exists, and is forwarded only when a
        // service is already present.
        BleLogger.d("ControlBleTools", "setBleStateCallBack()");
        this.bleStateCallBack = bleStateCallBack;
        if (bluetoothLeService != null) {
            bluetoothLeService.setBleStateCallBack(bleStateCallBack);
        }
    }

    /**
     * Description: Setting breathing lights
     *
     * @param breathLightBean: breathing light settings
     */
    public void setBreathingLightSettings(BreathingLightSettingsBean breathLightBean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Without a bound service, no command is built or logged; the listener, if any, gets
        // UNINITIALIZED. Every sending method below starts with this same guard.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setBreathingLightSettings()" + breathLightBean);
        // Every command follows the same dispatch. Apricot registers the listener under the
        // command id, then writes the packet. Berry hands the listener to writeBerryCmd along with
        // the packet. If the bound protocol is neither, nothing is sent and the listener is never
        // called.
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            // The listener is registered before the write so that a reply arriving immediately
            // after the write can still find it under this id.
            ParsingStateManager.addSendCmdStateListener(735, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setBreathingLightSettings(735, breathLightBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            // Berry commands are identified by a pair of numbers instead of the single Apricot id;
            // both must match what the device expects for this setting.
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setBreathingLightSettings(11, 111, breathLightBean), sendCmdStateListener);
        }
    }

    /**
     * Description: Set call reminder mode
     *
     * @param remindMode mode
     * @param status     state
     */
    public void setCallModeSettings(int remindMode, int status, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setCallModeSettings()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(508, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setCallModeSettings(508, remindMode, status));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            // The mode and status are forwarded unchanged to both protocols; no range check is
            // done here.
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setCallModeSettings(11, 92, remindMode, status), sendCmdStateListener);
        }
    }

    /**
     * Description: Set Bluetooth status
     *
     * @param classicBluetoothStateBean Bluetooth bean class
     */
    public void setClassicBluetoothState(ClassicBluetoothStateBean classicBluetoothStateBean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setClassicBluetoothState()" + classicBluetoothStateBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(481, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setClassicBluetoothState(481, classicBluetoothStateBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setClassicBluetoothState(11, 65, classicBluetoothStateBean), sendCmdStateListener);
        }
    }

    /**
     * Description: Set clock information
     *
     * @param clockInfoList: clock information list
     */
    public void setClockInfoList(List<ClockInfoBean> clockInfoList, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setClockInfoList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(221, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setClockInfoList(221, clockInfoList));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            // The list is passed as given; a null or empty list is not checked before building the
            // command.
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setClockInfoList(11, 13, clockInfoList), sendCmdStateListener);
        }
    }

    /**
     * Sets the command delay.
     *
     * @param time delay time
     */
    public void setCmdDelayTime(int time) {
        BleLogger.d("ControlBleTools", "setCmdDelayTime() -->" + time);
        // This writes a static field, so the delay applies to every instance and every later
        // command. It is not range-checked; a negative or zero value is stored as given.
        BluetoothService.CMD_DELAY_TIME = time;
    }

    /**
     * Description: Set the favourite contact list
     *
     * @param contactList: Contact List
     */
    public void setCollectContactList(List<ContactBean> contactList, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setCollectContactList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(187, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setCollectContactList(187, contactList));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setCollectContactList(9, 11, contactList), sendCmdStateListener);
        }
    }

    /**
     * Set Contact List
     *
     * @param contactList contact list
     */
    public void setContactList(List<ContactBean> contactList, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setContactList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(185, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setContactList(185, contactList));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            // Unlike setContactLotList, this method does not truncate or split the list; the whole
            // list goes into one command.
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setContactList(9, 9, contactList), sendCmdStateListener);
        }
    }



    /**
     * Set Contact List
     * <p>
     * Only the first 100 contacts are sent, in groups of up to 25 contacts
     *
     * @param contactLotBean contact list
     */
    public void setContactLotList(ContactLotBean contactLotBean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {

        // A null bean reports UNINITIALIZED rather than PARAM_ERROR, and it is checked before the
        // service so that a null bean never reaches the field reads below.
        if (contactLotBean == null) {
            BleLogger.d("ControlBleTools", "setContactLotList() contactLotBean == null");
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        // The list is read before the service check; only its null state is tested further down.
        List<ContactBean> data = contactLotBean.data;
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }

        // A null list inside a valid bean is reported as PARAM_ERROR, not as an empty send, and
        // this check runs only once the service is known to exist.
        if (data == null) {
            BleLogger.d("ControlBleTools", "setContactLotList() contactLotBean.data == null");
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.PARAM_ERROR);
            }
            return;
        }

        // Either a view of the first 100 entries or the caller's own list; it is never a copy.
        List<ContactBean> contactList;
        // Only the first 100 contacts are kept; the rest are dropped without a report. subList
        // returns a view backed by data, not a copy, so data should not be structurally changed
        // while these views are in use.
        if (data.size() > 100) {
            contactList = data.subList(0, 100);
        } else {
            contactList = data;
        }

        // Splits the kept contacts into consecutive groups of up to 25. For example, 60 contacts
        // give [0,25), [25,50) and [50,60), and 100 contacts give exactly four groups of 25.
        List<List<ContactBean>> listGroup = new ArrayList<>();
        // The size after truncation, so it is at most 100.
        int listSize = contactList.size();//总大小
        int listGroupNum = 25;
        for (int i = 0; i < listSize; i += listGroupNum) {
            // Math.min clamps the end of the last, shorter group; without it, subList would throw
            // IndexOutOfBoundsException whenever the size is not a multiple of 25.
            listGroup.add(contactList.subList(i, Math.min(i + listGroupNum, contactList.size())));
        }

        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setContactLotList()");
        // The sending chain starts at group index 0 with the first group. The total passed is the
        // count after truncation, never the original data size, and maxCount is passed through
        // unchanged.
        if (listGroup.size() > 0) {
            sendCYContactLot(contactLotBean.maxCount, contactList.size(), 0, listGroup, listGroup.get(0), sendCmdStateListener);
        } else {
            // An empty list yields no groups, so the empty contact list itself is sent as the
            // current group. This still gives the device an empty-list command and lets the
            // listener receive a result.
            sendCYContactLot(contactLotBean.maxCount, contactList.size(), 0, listGroup, contactList, sendCmdStateListener);
        }

    }

    /**
     * Description: Continuous Blood Oxygen Control Settings
     *
     * @param continuousBloodOxygenSettingsBean: Blood Oxygen Continuous Monitoring Settings
     */
    public void setContinuousBloodOxygenSettings(ContinuousBloodOxygenSettingsBean continuousBloodOxygenSettingsBean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setContinuousBloodOxygenSettings() bean:" + continuousBloodOxygenSettingsBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(499, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setContinuousBloodOxygenSettings(499, continuousBloodOxygenSettingsBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setContinuousBloodOxygenSettings(11, 83, continuousBloodOxygenSettingsBean), sendCmdStateListener);
        }
    }

    /**
     * Description: Continuous Body Temperature Control Settings
     *
     * @param continuousTemperatureBean:Continuous Body Temperature Monitoring Settings
     */
    public void setContinuousTemperature(BodyTemperatureSettingBean continuousTemperatureBean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setContinuousTemperature() bean:" + continuousTemperatureBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(478, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setContinuousTemperature(478, continuousTemperatureBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setContinuousTemperature(11, 62, continuousTemperatureBean), sendCmdStateListener);
        }
    }

    /**
     * Description: Setting of custom dial card sequences
     *
     * @param cardNum: Dial card index
     */
    public void setCustomizeSet(int cardNum, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        // This method does not start MODE_SET logging, unlike most setters in this class;
        // setDeviceVibrationDuration and setEsimBigdataSettings are the same.
        BleLogger.d("ControlBleTools", "setCustomizeSet :" + cardNum);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(725, sendCmdStateListener);
            // Unlike most builders here, this Apricot builder takes the command id as its last
            // argument. setDiyWatchFaceConfig and setEsimBigdataSettings follow the same order, so
            // swapping the arguments would send the id as the value.
            bluetoothLeService.writeCmd(BleCmd.setCustomizeSet(cardNum, 725));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setCustomizeSet(11, 101, cardNum), sendCmdStateListener);
        }
    }

    /**
     * Set the daytime sleep function
     *
     * @param isOpen: true sets the sleep time to 08:00-20:00, false to 20:00-08:00
     */
    public void setDaytimeSleep(boolean isOpen, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Both branches use the same two times with start and end swapped. With false, the range
        // 20:00 to 08:00 crosses midnight, so the end comes before the start on the clock.
        if (isOpen) {
            setUserSleepTime(new SettingTimeBean(8, 0), new SettingTimeBean(20, 0), sendCmdStateListener);
        } else {
            setUserSleepTime(new SettingTimeBean(20, 0), new SettingTimeBean(8, 0), sendCmdStateListener);
        }
    }

    /**
     * Setting Reply Messages for Devices
     *
     * @param replyList List of messages replied through the device
     */
    public void setDevShortReplyData(List<String> replyList, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setDevShortReplyData()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(182, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setDevShortReplyData(182, replyList));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setDevShortReplyData(9, 6, replyList), sendCmdStateListener);
        }

    }

    /**
     * Set device log callbacks
     *
     * @param deviceLogCallBack device log callback
     */
    public void setDeviceLogCallBack(DeviceLogCallBack deviceLogCallBack) {
        // This assigns the shared static field, so a null argument clears the callback for every
        // instance.
        ControlBleTools.deviceLogCallBack = deviceLogCallBack;
        BleLogger.d("ControlBleTools", "setDeviceLogCallBack()");
        BleLogger.d("sdkVersionCode", "ZH_SDK_20250227_V2.0.6");
    }

    /**
     * Set the device vibration duration
     *
     * @param duration: Vibration duration
     */
    public void setDeviceVibrationDuration(int duration, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "setDeviceVibrationDuration() duration:" + duration);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(728, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setDeviceVibrationDuration(728, duration));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setDeviceVibrationDuration(11, 104, duration), sendCmdStateListener);
        }
    }

    /**
     * Set the vibration strength of the device
     *
     * @param position: vibration intensity mode
     */
    public void setDeviceVibrationIntensity(int position, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {

        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }

        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setDeviceVibrationIntensity() mode:" + position);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(233, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setDeviceVibrationIntensity(233, position));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setDeviceVibrationIntensity(11, 25, position), sendCmdStateListener);
        }
    }

    /**
     * Sends the given id to the device
     *
     * @param id id to set
     */
    public void setDeviceWatchFromId(String id, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {

        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setDeviceWatchFromId() id:" + id);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(81, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setDeviceWatchFromId(81, id));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setDeviceWatchFromId(14, 1, id), sendCmdStateListener);
        }
    }


    /**
     * Set the device unit of measurement
     *
     * @param distanceUnit   distance unit
     */
    public void setDistanceUnit(int distanceUnit, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {

        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setDistanceUnit() distanceUnit:" + distanceUnit);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(66, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setDistanceUnit(66, distanceUnit));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setDistanceUnit(4, 2, distanceUnit), sendCmdStateListener);
        }
    }


    /**
     * Set up a custom watchface style
     * <p>
     * Not supported with the Berry protocol
     *
     * @param watchFaceStyleBean Custom watchface style configuration
     */
    public void setDiyWatchFaceConfig(DiyWatchFaceConfigBean watchFaceStyleBean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {

        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setDiyWatchFaceConfig()  bean：" + watchFaceStyleBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(86, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setDiyWatchFaceConfig(watchFaceStyleBean, 86));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            // Berry-bound devices get no packet at all; the caller learns this only through
            // NOT_SUPPORT, and gets nothing if it passed no listener.
            if (sendCmdStateListener != null)
                sendCmdStateListener.onState(SendCmdState.NOT_SUPPORT);
        }
    }

    /**
     * Set Do Not Disturb Mode
     *
     * @param bean Do Not Disturb Mode Bean class
     */
    public void setDoNotDisturbMode(DoNotDisturbModeBean bean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {

        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setDoNotDisturbMode() bean:" + bean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(230, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setDoNotDisturbMode(230, bean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setDoNotDisturbMode(11, 22, bean), sendCmdStateListener);
        }
    }

    /**
     * Set the Drink Water Reminders
     *
     * @param bean Drink water reminders bean class
     */
    public void setDrinkWaterReminder(CommonReminderBean bean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {

        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setDrinkWaterReminder() bean：" + bean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(227, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setDrinkWaterReminder(227, bean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setDrinkWaterReminder(11, 19, bean), sendCmdStateListener);
        }

    }

    /**
     * Set the emergency contacts
     *
     * @param bean emergency contact bean class
     */
    public void setEmergencyContacts(EmergencyContactBean bean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {

        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setEmergencyContacts()" + bean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(189, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setEmergencyContacts(189, bean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setEmergencyContacts(9, 13, bean), sendCmdStateListener);
        }
    }

    /**
     * Set eSIM big data collection settings
     * <p>
     * Bind App protocol: Apricot，Berry
     *
     * @param eSIMBigdataBean eSIM big data collection settings
     */
    public void setEsimBigdataSettings(ESIMBigdataBean eSIMBigdataBean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "setEsimBigdataSettings() :" + eSIMBigdataBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(741, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setEsimBigdataSettings(eSIMBigdataBean, 741));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setEsimBigdataSettings(11, 117, eSIMBigdataBean), sendCmdStateListener);
        }
    }



}
