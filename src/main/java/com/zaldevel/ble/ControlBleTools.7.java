package com.zaldevel.ble;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import com.zh.ble.sa_wear.protobuf.NotificationProtos;
import com.zaldevel.ble.bean.BluetoothNameSettingBean;
import com.zaldevel.ble.bean.PhoneSportDataBean;
import com.zaldevel.ble.bean.SendRingSportStatusBean;
import com.zaldevel.ble.bean.UserInfo;
import com.zaldevel.ble.bean.WeatherDayBean;
import com.zaldevel.ble.bean.WeatherPerHourBean;
import com.zaldevel.ble.bean.WidgetBean;
import com.zaldevel.ble.parsing.BerryParsing;
import com.zaldevel.ble.parsing.ParsingStateManager;
import com.zaldevel.ble.parsing.SendCmdState;
import com.zaldevel.ble.utils.BleLogModeUtils;
import com.zaldevel.ble.utils.BleLogger;
import java.util.List;

/**
 * This class turns app requests into device commands for whichever protocol is bound. The Apricot
 * path registers the listener under a numeric command id and then writes the command. The Berry
 * path passes a pair of ids and the listener to writeBerryCmd. When the bound protocol matches
 * neither check, most methods send nothing and never call the listener.
 */
@SuppressLint("StaticFieldLeak")
public class ControlBleTools {

    /**
     * This may be null, and every method checks it first and reports UNINITIALIZED. No command is
     * built or logged before that check.
     */
    BluetoothService bluetoothLeService;

    /**
     * Send a system notification to the device; the three leading text fields are left empty.
     *
     * @param type  Notification type.
     * @param s     Notification text.
     * @param s1    Notification text.
     * @param s2    Notification text.
     * @param state Results of sending.
     */
    public void sendSystemNotification(int type, String s, String s1, String s2,
                                       ParsingStateManager.SendCmdStateListener state) {
        // The three empty strings fill the leading text fields of the full overload. s, s1 and s2
        // go into the fields after them.
        sendSystemNotification(type, "", "", "", s, s1, s2, state);
    }

    /**
     * Set the hourly weather information.
     *
     * @param weatherPerHour Hourly weather information.
     * @param state          Results of sending.
     */
    public void sendWeatherPreHour(WeatherPerHourBean weatherPerHour, ParsingStateManager.SendCmdStateListener
            state) {
        // A null state is allowed; every result callback here is guarded.
        if (bluetoothLeService == null) {
            if (state != null) {
                state.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_WEATHER);
        BleLogger.d("ControlBleTools", "sendWeatherPreHour()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            // The listener is registered under 128 before the write, so it is in place when the
            // reply for that id is handled. The id passed to addSendCmdStateListener must match
            // the one given to the command builder.
            ParsingStateManager.addSendCmdStateListener(128, state);
            bluetoothLeService.writeCmd(BleCmd.weatherPreHour(128, weatherPerHour));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            if (state != null) {
                // On Berry, hourly weather is reported as NOT_SUPPORT without writing anything.
                state.onState(SendCmdState.NOT_SUPPORT);
            }
        }
    }

    /**
     * Set the daily weather forecast.
     *
     * @param weatherDay Daily weather data.
     * @param state      Results of sending.
     */
    public void sendWeatherDailyForecast(WeatherDayBean weatherDay, ParsingStateManager.SendCmdStateListener
            state) {
        if (bluetoothLeService == null) {
            if (state != null) {
                state.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_WEATHER);
        BleLogger.d("ControlBleTools", "sendWeatherDailyForecast()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            // The listener id 129 must match the id given to weatherDailyForecast.
            ParsingStateManager.addSendCmdStateListener(129, state);
            bluetoothLeService.writeCmd(BleCmd.weatherDailyForecast(129, weatherDay));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            // On Berry, the daily forecast is reported as NOT_SUPPORT without writing anything.
            if (state != null) {
                state.onState(SendCmdState.NOT_SUPPORT);
            }
        }
    }

    /**
     * Set the pressure value according to the weather information pressure.
     *
     * @param pressure        Pressure value.
     * @param settingPressure Results of sending.
     */
    public void sendPressureByWeather(float pressure, ParsingStateManager.SendCmdStateListener
            settingPressure) {
        if (bluetoothLeService == null) {
            if (settingPressure != null) {
                settingPressure.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "sendPressureByWeather() pressure:" + pressure);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            // The listener id 131 must match the id given to sendPressureByWeather.
            ParsingStateManager.addSendCmdStateListener(131, settingPressure);
            bluetoothLeService.writeCmd(BleCmd.sendPressureByWeather(131, pressure));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            // On Berry, use sendBerryPressureByWeather; this method reports NOT_SUPPORT there.
            if (settingPressure != null) {
                settingPressure.onState(SendCmdState.NOT_SUPPORT);
            }
        }
    }

    /**
     * Set the pressure value according to the weather information pressure (Berry protocol only).
     *
     * @param pressure        Pressure value.
     * @param settingPressure Results of sending.
     */
    public void sendBerryPressureByWeather(float pressure, ParsingStateManager.SendCmdStateListener
            settingPressure) {
        if (bluetoothLeService == null) {
            if (settingPressure != null) {
                settingPressure.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "sendBerryPressureByWeather() pressure:" + pressure);
        // This is the Berry counterpart of sendPressureByWeather. Every protocol other than Berry,
        // including an unmatched one, gets NOT_SUPPORT.
        if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.sendBerryPressureByWeather(15, 4, pressure), settingPressure);
        } else if (settingPressure != null) {
            settingPressure.onState(SendCmdState.NOT_SUPPORT);
        }
    }

    /**
     * Send Phone sport data
     * Send the phone sports information to the device.
     *
     * @param sportDataBean Phone motion data.
     * @param settingState  Sending results.
     */
    public void sendPhoneSportData(PhoneSportDataBean sportDataBean, ParsingStateManager.SendCmdStateListener settingState) {
        if (bluetoothLeService == null) {
            if (settingState != null) {
                settingState.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "sendPhoneSportData() bean：" + sportDataBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            // The Apricot id 98 must match the builder's id. Berry uses the id pair (5, 2).
            ParsingStateManager.addSendCmdStateListener(98, settingState);
            bluetoothLeService.writeCmd(BleCmd.sendPhoneSportData(98, sportDataBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.sendPhoneSportData(5, 2, sportDataBean), settingState);
        }
    }

    /**
     * Send the ring sport status to the device.
     * Sport types 0xce to 0xd7 are accepted; others report PARAM_ERROR.
     *
     * @param phoneSport   Sport status.
     * @param settingState Sending results.
     */
    public void sendRingSportStatus(SendRingSportStatusBean phoneSport, ParsingStateManager.SendCmdStateListener settingState) {
        if (bluetoothLeService == null) {
            if (settingState != null) {
                settingState.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        // A null bean skips this check and reaches the command builders. A non-null bean must
        // carry one of the ten contiguous sport types 0xce through 0xd7 (206 to 215). Any other
        // type, for example 0xcd or 0xd8, reports PARAM_ERROR and sends nothing.
        if (phoneSport != null && (phoneSport.getSportType() != 0xce && phoneSport.getSportType() != 0xcf && phoneSport.getSportType() != 0xd0 &&
                phoneSport.getSportType() != 0xd1 && phoneSport.getSportType() != 0xd2 && phoneSport.getSportType() != 0xd3 && phoneSport.getSportType() != 0xd4 &&
                phoneSport.getSportType() != 0xd5 && phoneSport.getSportType() != 0xd6 && phoneSport.getSportType() != 0xd7)) {
            if (settingState != null) {
                settingState.onState(SendCmdState.PARAM_ERROR);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "SendRingSportStatus() bean:" + phoneSport);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            // On Apricot the bean comes before the id in this builder's arguments, unlike the
            // other builders.
            ParsingStateManager.addSendCmdStateListener(355, settingState);
            bluetoothLeService.writeCmd(BleCmd.SendRingSportStatus(phoneSport, 355));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.sendRingSportStatus(5, 12, phoneSport), settingState);
        }
    }

    /**
     * Set the Bluetooth name.
     *
     * @param name         Bluetooth name.
     * @param settingState Sending results.
     */
    public void sendBlueToothName(BluetoothNameSettingBean name, ParsingStateManager
            .SendCmdStateListener settingState) {
        if (bluetoothLeService == null) {
            if (settingState != null) {
                settingState.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "sendBlueToothName() bean:" + name);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            // The listener id 4103 must match the id passed to sendBlueToothName.
            ParsingStateManager.addSendCmdStateListener(4103, settingState);
            bluetoothLeService.writeCmd(BleCmd.sendBlueToothName(4103, name));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.sendBlueToothName(12, 6, name), settingState);
        }
    }

    /**
     * Find the Watch
     *
     * @param settingState Sending results.
     */
    public void sendFindWear(ParsingStateManager.SendCmdStateListener settingState) {
        // Only this method also treats an empty bound protocol as uninitialized. The Apricot find
        // command goes through writePrioritizedCmd rather than writeCmd.
        if (bluetoothLeService == null || TextUtils.isEmpty(bluetoothLeService.getBindProtocol())) {
            if (settingState != null) {
                settingState.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "sendFindWear()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(161, settingState);
            bluetoothLeService.writePrioritizedCmd(BleCmd.sendFindWear(161));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            // Berry find-watch carries only the id pair (8, 1) with no payload.
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(8, 1), settingState);
        }
    }


    /**
     * Phone call state
     *
     * @param callState    Call state.
     * @param settingState Sending results.
     */
    public void sendCallState(int callState, ParsingStateManager.SendCmdStateListener settingState) {
        if (bluetoothLeService == null) {
            if (settingState != null) {
                settingState.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_NOTIFICATION);
        BleLogger.d("ControlBleTools", "sendCallState() state:" + callState);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            // The listener id 180 must match the id passed to sendCallState.
            ParsingStateManager.addSendCmdStateListener(180, settingState);
            bluetoothLeService.writeCmd(BleCmd.sendCallState(180, callState));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.sendCallState(9, 4, callState), settingState);
        }
    }

    /**
     * Close "find phone" on the device
     *
     * @param settingState Sending results.
     */
    public void sendCloseFindPhone(ParsingStateManager.SendCmdStateListener settingState) {
        if (bluetoothLeService == null) {
            if (settingState != null) {
                settingState.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "sendCloseFindPhone()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(170, settingState);
            bluetoothLeService.writeCmd(BleCmd.sendCloseFindPhone(170));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            // Berry close-find-phone carries only the id pair (8, 10) with no payload.
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(8, 10), settingState);
        }
    }

    /**
     * Phone camera and watch in synergy
     *
     * @param mode         Camera mode.
     * @param settingState Sending results.
     */
    public void sendPhonePhotogragh(int mode, ParsingStateManager.SendCmdStateListener settingState) {
        if (bluetoothLeService == null) {
            if (settingState != null) {
                settingState.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "sendPhonePhotogragh() mode:" + mode);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            // The listener id 162 must match the id passed to sendPhonePhotogragh.
            ParsingStateManager.addSendCmdStateListener(162, settingState);
            bluetoothLeService.writeCmd(BleCmd.sendPhonePhotogragh(162, mode));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.sendPhonePhotogragh(8, 2, mode), settingState);
        }
    }

    /**
     * The app weather push switch, sent through the user profile
     *
     * @param open  Whether the switch is on.
     * @param state Sending results.
     */
    public void setAppWeatherSwitch(boolean open, ParsingStateManager.SendCmdStateListener state) {
        // A fresh UserInfo is sent with only appWeatherSwitch set, and every other field keeps its
        // Java default. The null-service check and the result reporting are left to
        // setUserProfile.
        UserInfo userInfo = new UserInfo();
        userInfo.appWeatherSwitch = open;
        setUserProfile(userInfo, state);
    }

    /**
     * Set application list
     *
     * @param list        List.
     * @param settingList Sending results.
     */
    public void setApplicationList(List<WidgetBean> list, ParsingStateManager.SendCmdStateListener settingList) {
        if (bluetoothLeService == null) {
            if (settingList != null) {
                settingList.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setApplicationList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            // The listener id 168 must match the id passed to setWidgetList. Berry uses the id
            // pair (8, 8).
            ParsingStateManager.addSendCmdStateListener(168, settingList);
            bluetoothLeService.writeCmd(BleCmd.setWidgetList(168, list));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setWidgetList(8, 8, list), settingList);
        }
    }

    /**
     * @param isCall      Enable incoming call notifications
     * @param isMissed    Enable missed call notifications
     * @param settingList Sending results.
     * 一 设置来电和未接来电提醒
     */
    public void setBerryCallNotificationSwitch(final boolean isCall, final boolean isMissed, final ParsingStateManager.SendCmdStateListener settingList) {
        if (bluetoothLeService == null) {
            if (settingList != null) {
                settingList.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "setBerryCallNotificationSwitch() isCallOpen : " + isCall +
                ", isMissCallOpen : " + isMissed);
        // Call reminder switches exist only on Berry, so Apricot reports NOT_SUPPORT.
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            if (settingList != null) {
                settingList.onState(SendCmdState.NOT_SUPPORT);
            }
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            //获取数据
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(9, 1), new
                    ParsingStateManager.SendCmdStateListener() {
                        @Override
                        public void onState(SendCmdState state) {
                            // This is a read-modify-write. The current list is fetched with ids
                            // (9, 1), the call-related switches are changed, and the whole list is
                            // written back with (9, 0). A failed read passes its own state to the
                            // caller, and no write is attempted.
                            if (state != SendCmdState.SUCCEED) {
                                BleLogger.d("ControlBleTools", "setBerryCallNotificationSwitch() getList failed, state:" + state);
                                if (settingList != null) {
                                    settingList.onState(state);
                                }
                            } else {
                                // A null or empty list after a successful read reports FAILED with
                                // nothing written. Writing back an empty list would carry no
                                // entries.
                                if (BerryParsing.getIosNotificationList() == null ||
                                        BerryParsing.getIosNotificationList().getListCount() == 0) {
                                    if (settingList != null) {
                                        settingList.onState(SendCmdState.FAILED);
                                    }
                                    BleLogger.d("ControlBleTools", "setBerryCallNotificationSwitch() FAILED, list is null");
                                    return;
                                }
                                //修改设置
                                NotificationProtos.SEIOSNotification.SEList.Builder berryNotificationList =
                                        NotificationProtos.SEIOSNotification.SEList.newBuilder();
                                // Every entry is copied with its app type and current switch, in
                                // device order. Only the main, call and missed-call entries are
                                // then overridden, so all other app switches are resent unchanged.
                                for (int i = 0; i < BerryParsing.getIosNotificationList().getListCount(); i++) {
                                    NotificationProtos.SEIOSNotification.Builder berryNotification =
                                            NotificationProtos.SEIOSNotification.newBuilder();
                                    berryNotification.setAppType(BerryParsing.getIosNotificationList().getList(i).getAppType());
                                    berryNotification.setEnableSwitch(BerryParsing.getIosNotificationList().getList(i).getEnableSwitch());
                                    if (BerryParsing.getIosNotificationList().getList(i).getAppType() == NotificationProtos.SEIOSAppTag.APP_MAIN) {
                                        // The main switch stays on while either call reminder is
                                        // on. For example, isCall false and isMissed true gives
                                        // main true; both false gives main false.
                                        berryNotification.setEnableSwitch((isCall || isMissed));
                                    }
                                    if (BerryParsing.getIosNotificationList().getList(i).getAppType() == NotificationProtos.SEIOSAppTag.APP_CALL) {
                                        berryNotification.setEnableSwitch(isCall);
                                    }
                                    if (BerryParsing.getIosNotificationList().getList(i).getAppType() == NotificationProtos.SEIOSAppTag.APP_MISS_CALL) {
                                        berryNotification.setEnableSwitch(isMissed);
                                    }
                                    berryNotificationList.addList(berryNotification);
                                }
                                // The write's result goes straight to the caller's listener, so
                                // the caller hears one final state for the whole sequence.
                                bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setNotificationSwitch(9,
                                        0, berryNotificationList), settingList);
                            }
                        }
                    });
        }
    }

    /**
     * @param isOpen      Enable incoming call notifications
     * @param settingList Sending results.
     * 设置来电提醒
     */
    public void setBerryIncomingCallNotificationSwitch(final boolean isOpen, final ParsingStateManager.SendCmdStateListener settingList) {
        if (bluetoothLeService == null) {
            if (settingList != null) {
                settingList.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "setBerryIncomingCallNotificationSwitch() isOpen：" + isOpen);
        // Call reminder switches exist only on Berry, so Apricot reports NOT_SUPPORT.
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            if (settingList != null) {
                settingList.onState(SendCmdState.NOT_SUPPORT);
            }
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            //获取数据
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(9, 1), new
                    ParsingStateManager.SendCmdStateListener() {
                        @Override
                        public void onState(SendCmdState state) {
                            // A failed read passes its own state to the caller, and no write
                            // follows.
                            if (state != SendCmdState.SUCCEED) {
                                BleLogger.d("ControlBleTools", "setBerryIncomingCallNotificationSwitch() getList failed, state:" + state);
                                if (settingList != null) {
                                    settingList.onState(state);
                                }
                            } else {
                                // A null or empty list reports FAILED with nothing written.
                                if (BerryParsing.getIosNotificationList() == null ||
                                        BerryParsing.getIosNotificationList().getListCount() == 0) {
                                    if (settingList != null) {
                                        settingList.onState(SendCmdState.FAILED);
                                    }
                                    BleLogger.d("ControlBleTools", "setBerryIncomingCallNotificationSwitch() FAILED, list is null");
                                    return;
                                }
                                //获取未接来电的状态
                                boolean missCallSwitch = false;
                                for (int i = 0; i < BerryParsing.getIosNotificationList().getListCount(); i++) {
                                    if (BerryParsing.getIosNotificationList().getList(i).getAppType() == NotificationProtos.SEIOSAppTag.APP_MISS_CALL) {
                                        missCallSwitch = BerryParsing.getIosNotificationList().getList(i).getEnableSwitch();
                                    }
                                }
                                //修改设置
                                NotificationProtos.SEIOSNotification.SEList.Builder berryNotificationList =
                                        NotificationProtos.SEIOSNotification.SEList.newBuilder();
                                // The missed-call entry keeps its device value. Only the main and
                                // call entries change, and main is on if either call reminder is
                                // on.
                                for (int i = 0; i < BerryParsing.getIosNotificationList().getListCount(); i++) {
                                    NotificationProtos.SEIOSNotification.Builder berryNotification =
                                            NotificationProtos.SEIOSNotification.newBuilder();
                                    berryNotification.setAppType(BerryParsing.getIosNotificationList().getList(i).getAppType());
                                    berryNotification.setEnableSwitch(BerryParsing.getIosNotificationList().getList(i).getEnableSwitch());
                                    if (BerryParsing.getIosNotificationList().getList(i).getAppType() == NotificationProtos.SEIOSAppTag.APP_MAIN) {
                                        // For example, isOpen false with missed calls already on
                                        // keeps main true, so turning off incoming calls does not
                                        // silence missed calls.
                                        berryNotification.setEnableSwitch(isOpen || missCallSwitch);
                                    }
                                    if (BerryParsing.getIosNotificationList().getList(i).getAppType() == NotificationProtos.SEIOSAppTag.APP_CALL) {
                                        berryNotification.setEnableSwitch(isOpen);
                                    }
                                    berryNotificationList.addList(berryNotification);
                                }
                                bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setNotificationSwitch(9,
                                        0, berryNotificationList), settingList);
                            }
                        }
                    });

        }
    }

    /**
     * @param isOpen      Enable missed call notifications
     * @param settingList Sending results.
     * 设置未接来电提醒
     */
    public void setBerryMissCallNotificationSwitch(final boolean isOpen, final ParsingStateManager.SendCmdStateListener settingList) {
        if (bluetoothLeService == null) {
            if (settingList != null) {
                settingList.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "setBerryMissCallNotificationSwitch() isOpen：" + isOpen);
        // Call reminder switches exist only on Berry, so Apricot reports NOT_SUPPORT.
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            if (settingList != null) {
                settingList.onState(SendCmdState.NOT_SUPPORT);
            }
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            //获取数据
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(9, 1), new
                    ParsingStateManager.SendCmdStateListener() {
                        @Override
                        public void onState(SendCmdState state) {
                            // A failed read passes its own state to the caller, and no write
                            // follows.
                            if (state != SendCmdState.SUCCEED) {
                                BleLogger.d("ControlBleTools", "setBerryMissCallNotificationSwitch() getList failed, state:" + state);
                                if (settingList != null) {
                                    settingList.onState(state);
                                }
                            } else {
                                // A null or empty list reports FAILED with nothing written.
                                if (BerryParsing.getIosNotificationList() == null ||
                                        BerryParsing.getIosNotificationList().getListCount() == 0) {
                                    if (settingList != null) {
                                        settingList.onState(SendCmdState.FAILED);
                                    }
                                    BleLogger.d("ControlBleTools", "setBerryMissCallNotificationSwitch() FAILED, list is null");
                                    return;
                                }
                                //获取来电的状态
                                boolean callSwitch = false;
                                // This stays false when the device list has no call entry. If
                                // several such entries exist, the last one wins.
                                for (int i = 0; i < BerryParsing.getIosNotificationList().getListCount(); i++) {
                                    if (BerryParsing.getIosNotificationList().getList(i).getAppType() == NotificationProtos.SEIOSAppTag.APP_CALL) {
                                        callSwitch = BerryParsing.getIosNotificationList().getList(i).getEnableSwitch();
                                    }
                                }
                                //修改设置
                                NotificationProtos.SEIOSNotification.SEList.Builder berryNotificationList =
                                        NotificationProtos.SEIOSNotification.SEList.newBuilder();
                                // The call entry keeps its device value. Only the main and
                                // missed-call entries change, and main is on if either call
                                // reminder is on.
                                for (int i = 0; i < BerryParsing.getIosNotificationList().getListCount(); i++) {
                                    NotificationProtos.SEIOSNotification.Builder berryNotification =
                                            NotificationProtos.SEIOSNotification.newBuilder();
                                    berryNotification.setAppType(BerryParsing.getIosNotificationList().getList(i).getAppType());
                                    berryNotification.setEnableSwitch(BerryParsing.getIosNotificationList().getList(i).getEnableSwitch());
                                    if (BerryParsing.getIosNotificationList().getList(i).getAppType() == NotificationProtos.SEIOSAppTag.APP_MAIN) {
                                        // For example, isOpen false with incoming calls already on
                                        // keeps main true.
                                        berryNotification.setEnableSwitch(isOpen || callSwitch);
                                    }
                                    if (BerryParsing.getIosNotificationList().getList(i).getAppType() == NotificationProtos.SEIOSAppTag.APP_MISS_CALL) {
                                        berryNotification.setEnableSwitch(isOpen);
                                    }
                                    berryNotificationList.addList(berryNotification);
                                }
                                bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setNotificationSwitch(9,
                                        0, berryNotificationList), settingList);
                            }
                        }
                    });
        }
    }

}
