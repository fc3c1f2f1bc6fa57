/*
 * Turns app-side settings and requests into the byte arrays sent to a device. The package-private
 * p helpers each fill one branch of a WearProtos.SEWear and return the unfinished builder. An
 * Apricot method finishes the builder through wear(), stamping the caller's function id. A
 * BerryCmd method stamps the minor number, appends the major number and wraps the result in a
 * Berry frame. The framing helpers and a few fixed byte arrays sit outside protobuf. The static
 * MTU fields, curPack and the Berry serial number are shared by every caller in the process.
 */
package com.zaldevel.ble;

import com.google.protobuf.ByteString;
import com.zaldevel.ble.bean.ActiveMeasureParamsBean;
import com.zaldevel.ble.bean.AlexaBean;
import com.zaldevel.ble.bean.BluetoothNameSettingBean;
import com.zaldevel.ble.bean.BodyTemperatureSettingBean;
import com.zaldevel.ble.bean.BreathingLightSettingsBean;
import com.zaldevel.ble.bean.ClassicBluetoothStateBean;
import com.zaldevel.ble.bean.ClockInfoBean;
import com.zaldevel.ble.bean.CommonReminderBean;
import com.zaldevel.ble.bean.ContactBean;
import com.zaldevel.ble.bean.ContinuousBloodOxygenSettingsBean;
import com.zaldevel.ble.bean.DiyWatchFaceConfigBean;
import com.zaldevel.ble.bean.DoNotDisturbModeBean;
import com.zaldevel.ble.bean.ESIMBigdataBean;
import com.zaldevel.ble.bean.EmergencyContactBean;
import com.zaldevel.ble.bean.EvDataInfoBean;
import com.zaldevel.ble.bean.EventInfoBean;
import com.zaldevel.ble.bean.ExamSettingsBean;
import com.zaldevel.ble.bean.FamilyContactListBean;
import com.zaldevel.ble.bean.FindWearSettingsBean;
import com.zaldevel.ble.bean.GlodFriendContactsBean;
import com.zaldevel.ble.bean.GlodFriendEmojiBean;
import com.zaldevel.ble.bean.HeartRateMonitorBean;
import com.zaldevel.ble.bean.MusicInfoBean;
import com.zaldevel.ble.bean.NotificationSettingsBean;
import com.zaldevel.ble.bean.PhoneSportDataBean;
import com.zaldevel.ble.bean.PhysiologicalCycleBean;
import com.zaldevel.ble.bean.PressureModeBean;
import com.zaldevel.ble.bean.RealTimeHeartRateConfigBean;
import com.zaldevel.ble.bean.RingAutoActiveSportConfigBean;
import com.zaldevel.ble.bean.RingSleepConfigBean;
import com.zaldevel.ble.bean.SchedulerBean;
import com.zaldevel.ble.bean.SchoolBean;
import com.zaldevel.ble.bean.ScreenDisplayBean;
import com.zaldevel.ble.bean.ScreenSettingBean;
import com.zaldevel.ble.bean.SendRingSportStatusBean;
import com.zaldevel.ble.bean.SettingTimeBean;
import com.zaldevel.ble.bean.SleepModeBean;
import com.zaldevel.ble.bean.SleepReminder;
import com.zaldevel.ble.bean.SportRequestBean;
import com.zaldevel.ble.bean.SportResponseBean;
import com.zaldevel.ble.bean.StockInfoBean;
import com.zaldevel.ble.bean.StockSymbolBean;
import com.zaldevel.ble.bean.TimeBean;
import com.zaldevel.ble.bean.UserInfo;
import com.zaldevel.ble.bean.WeatherDayBean;
import com.zaldevel.ble.bean.WeatherPerHourBean;
import com.zaldevel.ble.bean.WidgetBean;
import com.zaldevel.ble.bean.WorldClockBean;
import com.zaldevel.ble.bean.WristScreenBean;
import com.zaldevel.ble.bean.berry.BerryAlbumWatchFaceEditRequestBean;
import com.zaldevel.ble.bean.berry.BerryFitnessIdBean;
import com.zaldevel.ble.bean.berry.weather.BerryForecastWeatherBean;
import com.zaldevel.ble.bean.berry.weather.BerryLatestWeatherBean;
import com.zaldevel.ble.utils.BleUtils;
import com.zh.ble.sa_wear.protobuf.NotificationProtos.SEIOSNotification;
import com.zh.ble.wear.protobuf.BindAccountProtos;
import com.zh.ble.wear.protobuf.CommonProtos;
import com.zh.ble.wear.protobuf.DeviceProtos;
import com.zh.ble.wear.protobuf.FactoryProtos;
import com.zh.ble.wear.protobuf.FitnessProtos;
import com.zh.ble.wear.protobuf.LargeFileProtos;
import com.zh.ble.wear.protobuf.MicroFunctionProtos;
import com.zh.ble.wear.protobuf.MusicProtos;
import com.zh.ble.wear.protobuf.NotificationProtos;
import com.zh.ble.wear.protobuf.SettingMenuProtos;
import com.zh.ble.wear.protobuf.SportingProtos;
import com.zh.ble.wear.protobuf.SystemTimeProtos;
import com.zh.ble.wear.protobuf.UserProfilesProtos;
import com.zh.ble.wear.protobuf.WatchFaceProtos;
import com.zh.ble.wear.protobuf.WearProtos;

import java.util.List;
import java.util.TimeZone;

/**
 * Command encoder. An Apricot command is a serialized WearProtos.SEWear whose id is the function
 * id, sent in packets of MTU - 2 bytes after a start frame (see the framing helpers below). A
 * Berry command (BerryCmd) carries the same payload in a Berry frame, with the SEWear type and id
 * set to the command's major and minor number.
 */
public class BleCmd {
    /**
     * Number of packets of the command being sent, set by appStartCmd.
     */
    public static int curPack = 1;
    /**
     * Always kept inside minMtu..maxMtu by setBleMtu; getBleMtu sends this value to the device.
     */
    private static int bleMtu = 247;
    /**
     * The clamp bounds; both are replaced on every setBleMtu call and are not otherwise consulted.
     */
    private static int maxMtu = 512;
    private static int minMtu = 23;

    // ---------------------------------------------------------------- framing (Apricot)

    /**
     * Start frame of a command: 00 00 00 00 followed by the packet count (2 bytes, little-endian).
     */
    public static byte[] appStartCmd(int mtu, byte[] cmd) {
        // Each packet carries mtu - 2 bytes of the command, never less than 1. The count rounds
        // up: a 600-byte command at mtu 247 uses 245-byte packets, so curPack becomes 3. A null or
        // empty command still counts as one packet.
        int size = Math.max(1, mtu - 2);
        curPack = cmd == null ? 1 : Math.max(1, (cmd.length + size - 1) / size);
        // Four fixed bytes, then curPack in two bytes with int2Bytes' flag false, the same layout
        // the packet numbers use.
        return BleUtils.byteMerger(new byte[]{0x00, 0x00, 0x00, 0x00}, BleUtils.int2Bytes(curPack, 2, false));
    }

    /**
     * One packet of a command: its number (2 bytes, little-endian, from 1) and the bytes.
     */
    public static byte[] getProtoByte(byte[] chunk, int seq) {
        // The number comes first and the chunk follows unchanged. Splitting the command and
        // choosing the sequence numbers is left to the caller.
        return BleUtils.byteMerger(BleUtils.int2Bytes(seq, 2, false), chunk);
    }

    /**
     * Answer to the device's announcement of a reply: send the packets.
     */
    public static byte[] deviceStartCmd() {
        // A fixed six-byte reply with no variable part.
        return new byte[]{0x00, 0x00, 0x01, 0x01, 0x00, 0x00};
    }

    /**
     * All packets of a reply arrived.
     */
    public static byte[] appConfirm() {
        // Fixed like deviceStartCmd; it differs from it in one byte only.
        return new byte[]{0x00, 0x00, 0x01, 0x03, 0x00, 0x00};
    }

    /**
     * Ask the device to send packet number again.
     */
    public static byte[] packetLoss(int number) {
        // The four leading bytes are fixed, and the packet number follows in the same two-byte
        // layout getProtoByte uses.
        return BleUtils.byteMerger(new byte[]{0x00, 0x00, 0x01, 0x05}, BleUtils.int2Bytes(number, 2, false));
    }

    /**
     * Ask for the breakpoint of an interrupted large-file upload.
     */
    public static byte[] requestBreakpoint() {
        // An SEWear carrying only its id, with no payload fields.
        return cmd(0x94);
    }

    public static byte[] getBleMtu() {
        // Sends the stored, already clamped MTU in the change-MTU field, with id 0.
        return wear(0, WearProtos.SEWear.newBuilder().setChangeMtu(bleMtu));
    }

    /**
     * Bounds are stored before the clamp. With bounds 512 and 23, mtu 600 stores 512 and mtu 10
     * stores 23. If maxValue is below minValue, the result is minValue.
     */
    public static void setBleMtu(int mtu, int maxValue, int minValue) {
        maxMtu = maxValue;
        minMtu = minValue;
        bleMtu = Math.max(minMtu, Math.min(maxMtu, mtu));
    }

    // ---------------------------------------------------------------- helpers

    private static byte[] wear(int id, WearProtos.SEWear.Builder builder) {
        // Every Apricot command ends here. The id is set on the given builder itself, then the
        // whole message is serialized.
        return builder.setId(id).build().toByteArray();
    }

    private static byte[] cmd(int id) {
        // Used for requests with no arguments, where the id alone makes up the message.
        return wear(id, WearProtos.SEWear.newBuilder());
    }

    private static WearProtos.SEWear.Builder settingMenu(SettingMenuProtos.SESettingMenu.Builder menu) {
        // The p helpers for settings go through menu() and then settingMenu(), so each of them
        // sets exactly one field of the setting menu.
        return WearProtos.SEWear.newBuilder().setSettingMenu(menu);
    }

    private static SettingMenuProtos.SESettingMenu.Builder menu() {
        return SettingMenuProtos.SESettingMenu.newBuilder();
    }

    private static WearProtos.SEWear.Builder micro(MicroFunctionProtos.SEMicroFunction.Builder micro) {
        // Same pattern for micro-function payloads: one builder filled by the caller and set on a
        // fresh SEWear.
        return WearProtos.SEWear.newBuilder().setMicroFunction(micro);
    }

    private static WearProtos.SEWear.Builder notification(NotificationProtos.SENotification.Builder notification) {
        return WearProtos.SEWear.newBuilder().setNotification(notification);
    }

    private static WearProtos.SEWear.Builder sporting(SportingProtos.SESporting.Builder sporting) {
        return WearProtos.SEWear.newBuilder().setSporting(sporting);
    }

    private static WearProtos.SEWear.Builder user(UserProfilesProtos.SEUserSettings.Builder user) {
        return WearProtos.SEWear.newBuilder().setUserSettings(user);
    }

    private static String s(String value) {
        // Generated protobuf string setters reject null, so every optional text passes through
        // here and null is sent as the empty string.
        return value == null ? "" : value;
    }

    static CommonProtos.SETime time(SettingTimeBean bean) {
        // A null bean gives an SETime with no hour or minute set, rather than failing. The
        // reminder builders rely on this for absent times.
        CommonProtos.SETime.Builder b = CommonProtos.SETime.newBuilder();
        if (bean != null) {
            b.setHour(bean.hour).setMinute(bean.minuter);
        }
        return b.build();
    }

    static CommonProtos.SEDateTime dateTime(TimeBean bean) {
        // Same null rule as time(): a missing TimeBean is sent as an empty SEDateTime.
        CommonProtos.SEDateTime.Builder b = CommonProtos.SEDateTime.newBuilder();
        if (bean != null) {
            b.setYear(bean.year).setMonth(bean.month).setDay(bean.day).setHour(bean.hour).setMinute(bean.minute).setSecond(bean.second);
        }
        return b.build();
    }

    private static NotificationProtos.SEContacts.SEList contacts(List<ContactBean> list) {
        // A null list gives an empty SEList; entries keep the caller's order.
        NotificationProtos.SEContacts.SEList.Builder b = NotificationProtos.SEContacts.SEList.newBuilder();
        if (list != null) {
            for (ContactBean c : list) {
                b.addList(contact(c));
            }
        }
        return b.build();
    }

    private static NotificationProtos.SEContacts contact(ContactBean c) {
        // Name and number both pass through s(), so a contact without a number is still sent, with
        // an empty number.
        return NotificationProtos.SEContacts.newBuilder().setContactsName(s(c.contacts_name)).setContactsNumber(s(c.contacts_number)).build();
    }

    private static MicroFunctionProtos.SEWidget.SEList widgets(List<WidgetBean> list) {
        MicroFunctionProtos.SEWidget.SEList.Builder b = MicroFunctionProtos.SEWidget.SEList.newBuilder();
        if (list != null) {
            for (WidgetBean w : list) {
                // Each widget keeps its own order field, and list order is preserved as well. The
                // four flags are copied unchanged.
                b.addList(MicroFunctionProtos.SEWidget.newBuilder().setFunctionId(w.functionId).setOrder(w.order).setIsEnable(w.isEnable).setHaveHide(w.haveHide));
            }
        }
        return b.build();
    }

    private static SettingMenuProtos.SESedentaryReminder sedentary(CommonReminderBean bean) {
        // Sends two windows, the reminder window and the lunch-break window, each converted by
        // time(), so a null time is sent as an empty SETime.
        return SettingMenuProtos.SESedentaryReminder.newBuilder().setOn(bean.isOn).setStartTime(time(bean.startTime)).setEndTime(time(bean.endTime))
                .setFrequency(bean.frequency).setNoDisturbInLaunchBreak(bean.noDisturbInLaunch)
                .setNoDisturbInLaunchBreakStartTime(time(bean.startNoonTime)).setNoDisturbInLaunchBreakEndTime(time(bean.endNoonTime)).build();
    }

    private static SettingMenuProtos.SEEventInfo event(EventInfoBean bean) {
        // The event time goes through dateTime(), so a missing time is sent empty and the finished
        // flag is still set.
        return SettingMenuProtos.SEEventInfo.newBuilder().setDescription(s(bean.description)).setTime(dateTime(bean.time)).setEventIsFinish(bean.isFinish).build();
    }

    // ---------------------------------------------------------------- payloads shared with BerryCmd

    static WearProtos.SEWear.Builder pActiveMeasure(ActiveMeasureParamsBean bean) {
        // The measure type and the start/stop switch travel together in the app-message part of
        // the sporting branch.
        return sporting(SportingProtos.SESporting.newBuilder().setAppMessageType(SportingProtos.SEAppMessageType.newBuilder()
                .setMeasureType(bean.measureType).setSwitchMeasure(bean.isStart)));
    }

    static WearProtos.SEWear.Builder pRingSportStatus(SendRingSportStatusBean bean) {
        // bean.value fills the status field; the type and timestamp are copied unchanged.
        return sporting(SportingProtos.SESporting.newBuilder().setRingSportParamData(SportingProtos.SERingSportParamData.newBuilder()
                .setSportType(bean.sportType).setStatus(bean.value).setTimestamp(bean.timestamp)));
    }

    static WearProtos.SEWear.Builder pTime(long timeMillis, Boolean is12) {
        // The offset is in minutes for the zone in force at that instant, so daylight saving is
        // included. For example, a UTC+5:30 zone gives 19800000 / 60000 = 330.
        SystemTimeProtos.SESystemTimeInfo.Builder info = SystemTimeProtos.SESystemTimeInfo.newBuilder()
                .setTimestamp(timeMillis).setTimeZoneOffset(TimeZone.getDefault().getOffset(timeMillis) / 60000);
        // A null is12 leaves the 12-hour field unset in the message, so the same call serves
        // time-only updates.
        if (is12 != null) {
            info.setIs12HourFormat(is12);
        }
        return WearProtos.SEWear.newBuilder().setSystemTime(SystemTimeProtos.SESystemTime.newBuilder().setSystemTimeInfo(info));
    }

    static WearProtos.SEWear.Builder pWorldClocks(List<WorldClockBean> list) {
        // Each world clock keeps its order and carries the city id, name, offset and coordinates.
        // A null list sends an empty clock list.
        SystemTimeProtos.SEWorldClockInfo.SEList.Builder b = SystemTimeProtos.SEWorldClockInfo.SEList.newBuilder();
        if (list != null) {
            for (WorldClockBean w : list) {
                b.addList(SystemTimeProtos.SEWorldClockInfo.newBuilder().setCityId(w.cityId).setCityName(s(w.cityName))
                        .setOffset(w.offset).setLatitude(w.latitude).setLongitude(w.longitude));
            }
        }
        return WearProtos.SEWear.newBuilder().setSystemTime(SystemTimeProtos.SESystemTime.newBuilder().setWorldClockInfoList(b));
    }

    static WearProtos.SEWear.Builder pUserProfile(UserInfo info) {
        // The numeric profile fields and the weather switch are copied unchanged from UserInfo.
        UserProfilesProtos.SEUserProfile.Builder b = UserProfilesProtos.SEUserProfile.newBuilder()
                .setSex(info.sex).setAge(info.age).setHeight(info.height).setWeight(info.weight).setBirthday(info.birthday)
                .setStepGoal(info.stepGoal).setCalGoal(info.calGoal).setDistanceGoal(info.distanceGoal)
                .setGoalSleepMinute(info.goalSleepMinute).setAppWeatherSwitch(info.appWeatherSwitch);
        // Sleep times are set only when present, so an absent time stays unset rather than
        // becoming an empty SETime.
        if (info.userSleepStartTime != null) b.setUserSleepStartTime(time(info.userSleepStartTime));
        if (info.userSleepEndTime != null) b.setUserSleepEndTime(time(info.userSleepEndTime));
        return user(UserProfilesProtos.SEUserSettings.newBuilder().setUserProfile(b));
    }

    static WearProtos.SEWear.Builder pUserInformation(int gender, int weatherUnit, UserInfo info) {
        // A null info is replaced by a new UserInfo, so the command still carries a profile with
        // the given gender.
        UserInfo copy = info == null ? new UserInfo() : info;
        copy.sex = gender;
        WearProtos.SEWear.Builder b = pUserProfile(copy);
        // The temperature unit goes into the setting-menu summary of the same SEWear that already
        // holds the user profile.
        b.getSettingMenuBuilder().getSimpleSettingSummaryBuilder().setTemperatureUnit(weatherUnit);
        return b;
    }

    static WearProtos.SEWear.Builder pLanguage(int languageId) {
        // setSelectLanguageIdValue sets the enum as a raw number, so ids the generated enum does
        // not list are still sent.
        return user(UserProfilesProtos.SEUserSettings.newBuilder().setLanguageDetailed(UserProfilesProtos.SELanguageDetailed.newBuilder()
                .setSelectLanguageIdValue(languageId)));
    }

    static WearProtos.SEWear.Builder pTimeFormat(boolean is12) {
        // This and the next two helpers each build a summary with a single field set.
        return settingMenu(menu().setSimpleSettingSummary(SettingMenuProtos.SESimpleSettingSummary.newBuilder().setTimeFormat12(is12)));
    }

    static WearProtos.SEWear.Builder pDistanceUnit(int unit) {
        return settingMenu(menu().setSimpleSettingSummary(SettingMenuProtos.SESimpleSettingSummary.newBuilder().setDistanceUnit(unit)));
    }

    static WearProtos.SEWear.Builder pTemperatureUnit(int unit) {
        return settingMenu(menu().setSimpleSettingSummary(SettingMenuProtos.SESimpleSettingSummary.newBuilder().setTemperatureUnit(unit)));
    }

    static WearProtos.SEWear.Builder pDoNotDisturb(DoNotDisturbModeBean bean) {
        // Carries both switches and the quiet window; null times are sent empty through time().
        return settingMenu(menu().setDoNotDisturbMode(SettingMenuProtos.SEDoNotDisturbMode.newBuilder().setDoNotDisturbSwitch(bean.isSwitch)
                .setDoNotDisturbSmartSwitch(bean.isSmartSwitch).setStartTime(time(bean.startTime)).setEndTime(time(bean.endTime))));
    }

    static WearProtos.SEWear.Builder pSedentary(CommonReminderBean bean) {
        // Delegates to sedentary(), which the other reminder builders copy field for field.
        return settingMenu(menu().setSedentaryReminder(sedentary(bean)));
    }

    static WearProtos.SEWear.Builder pDrinkWater(CommonReminderBean bean) {
        // The same fields as the sedentary reminder, including the lunch-break window, but in the
        // drink-water message.
        return settingMenu(menu().setDrinkWaterReminder(SettingMenuProtos.SEDrinkWaterReminder.newBuilder().setOn(bean.isOn)
                .setStartTime(time(bean.startTime)).setEndTime(time(bean.endTime)).setFrequency(bean.frequency)
                .setNoDisturbInLaunchBreak(bean.noDisturbInLaunch).setNoDisturbInLaunchBreakStartTime(time(bean.startNoonTime))
                .setNoDisturbInLaunchBreakEndTime(time(bean.endNoonTime))));
    }

    static WearProtos.SEWear.Builder pWashHand(CommonReminderBean bean) {
        // The same layout as drink water, in the hand-washing message.
        return settingMenu(menu().setWashHandReminder(SettingMenuProtos.SEWashHandReminder.newBuilder().setOn(bean.isOn)
                .setStartTime(time(bean.startTime)).setEndTime(time(bean.endTime)).setFrequency(bean.frequency)
                .setNoDisturbInLaunchBreak(bean.noDisturbInLaunch).setNoDisturbInLaunchBreakStartTime(time(bean.startNoonTime))
                .setNoDisturbInLaunchBreakEndTime(time(bean.endNoonTime))));
    }

    static WearProtos.SEWear.Builder pMedication(CommonReminderBean bean) {
        // Unlike drink water and sedentary, no lunch-break fields are sent, only switch, window
        // and frequency.
        return settingMenu(menu().setMedicationReminder(SettingMenuProtos.SEMedicationReminder.newBuilder().setOn(bean.isOn)
                .setStartTime(time(bean.startTime)).setEndTime(time(bean.endTime)).setFrequency(bean.frequency)));
    }

    static WearProtos.SEWear.Builder pHaveMeals(CommonReminderBean bean) {
        // The same three fields as the medication reminder, in the meals message.
        return settingMenu(menu().setHaveMealsReminder(SettingMenuProtos.SEHaveMealsReminder.newBuilder().setOn(bean.isOn)
                .setStartTime(time(bean.startTime)).setEndTime(time(bean.endTime)).setFrequency(bean.frequency)));
    }

    static WearProtos.SEWear.Builder pClockInfoList(List<ClockInfoBean> list) {
        SettingMenuProtos.SEClockInfo.SEList.Builder b = SettingMenuProtos.SEClockInfo.SEList.newBuilder();
        if (list != null) {
            for (ClockInfoBean c : list) {
                // An entry with null data is sent disabled, with an empty name and time and
                // weekDays 0, keeping only its id.
                b.addList(SettingMenuProtos.SEClockInfo.newBuilder().setId(c.id).setIsEnable(c.data != null && c.data.isEnable).setDescription(s(c.data == null ? null : c.data.clockName))
                        .setTime(time(c.data == null ? null : c.data.time)).setWeekDays(c.data == null ? 0 : c.data.weekDays));
            }
        }
        return settingMenu(menu().setClockInfoList(b));
    }

    static WearProtos.SEWear.Builder pEventInfoList(List<EventInfoBean> list) {
        // Each event goes through event(); a null list sends an empty event list.
        SettingMenuProtos.SEEventInfo.SEList.Builder b = SettingMenuProtos.SEEventInfo.SEList.newBuilder();
        if (list != null) {
            for (EventInfoBean e : list) {
                b.addList(event(e));
            }
        }
        return settingMenu(menu().setEventInfoList(b));
    }

    static WearProtos.SEWear.Builder pScheduleReminder(SchedulerBean bean) {
        SettingMenuProtos.SEScheduleReminder.SEList.Builder b = SettingMenuProtos.SEScheduleReminder.SEList.newBuilder();
        // Each event is wrapped in its own SEScheduleReminder. A null bean or a null list gives an
        // empty list.
        if (bean != null && bean.list != null) {
            for (EventInfoBean e : bean.list) {
                b.addList(SettingMenuProtos.SEScheduleReminder.newBuilder().setEvent(event(e)));
            }
        }
        return settingMenu(menu().setScheduleReminderList(b));
    }

    static WearProtos.SEWear.Builder pExamReminder(List<ExamSettingsBean> list) {
        SettingMenuProtos.SEExamData.SEList.Builder b = SettingMenuProtos.SEExamData.SEList.newBuilder();
        if (list != null) {
            for (ExamSettingsBean e : list) {
                // Only each exam's data text is sent, with null as empty.
                b.addList(SettingMenuProtos.SEExamData.SEList.SEItem.newBuilder().setData(s(e.data)));
            }
        }
        return settingMenu(menu().setExamDataList(b));
    }

    static WearProtos.SEWear.Builder pWristScreen(WristScreenBean bean) {
        // The timing mode, the sensitivity and the active window are sent together.
        return settingMenu(menu().setWristScreen(SettingMenuProtos.SEWristScreen.newBuilder().setTimingMode(bean.timingMode)
                .setSensitivityMode(bean.sensitivityMode).setStartTime(time(bean.startTime)).setEndTime(time(bean.endTime))));
    }

    static WearProtos.SEWear.Builder pScreenDisplay(ScreenDisplayBean bean) {
        // A null dialStyle is sent as style 0.
        return settingMenu(menu().setInformationScreenDisplay(SettingMenuProtos.SEInformationScreenDisplay.newBuilder()
                .setTimingMode(bean.timingMode).setStartTime(time(bean.startTime)).setEndTime(time(bean.endTime))
                .setDialStyle(bean.dialStyle == null ? 0 : bean.dialStyle.Style)));
    }

    static WearProtos.SEWear.Builder pScreenSetting(ScreenSettingBean bean) {
        // Brightness level, duration, switch and double-click setting are copied unchanged from
        // the bean.
        return settingMenu(menu().setScreenSetting(SettingMenuProtos.SEScreenSetting.newBuilder().setLevel(bean.level)
                .setDuration(bean.duration).setSwitch(bean.isSwitch).setDoubleClick(bean.doubleClick)));
    }

    static WearProtos.SEWear.Builder pOverlayScreen(boolean on) {
        return settingMenu(menu().setOverlayScreen(SettingMenuProtos.SEOverlayScreen.newBuilder().setOn(on)));
    }

    static WearProtos.SEWear.Builder pPowerSaving(boolean on) {
        return settingMenu(menu().setPowerSaving(SettingMenuProtos.SEPowerSaving.newBuilder().setOn(on)));
    }

    static WearProtos.SEWear.Builder pRapidEyeMovement(boolean on) {
        return settingMenu(menu().setRapidEyeMovement(SettingMenuProtos.SERapidEyeMovement.newBuilder().setOn(on)));
    }

    static WearProtos.SEWear.Builder pVibrationIntensity(int position) {
        // Sets the intensity enum by raw number, so any position is sent, including ones the enum
        // lacks.
        return settingMenu(menu().setVibrationIntensityModeValue(position));
    }

    static WearProtos.SEWear.Builder pVibrationDuration(int duration) {
        // The duration is sent in the menu's vibration-time field, alongside but separate from the
        // intensity field.
        return settingMenu(menu().setVibrationIntensityTime(duration));
    }

    static WearProtos.SEWear.Builder pHeartRateMonitor(HeartRateMonitorBean bean) {
        // The mode, frequency and warning threshold are sent together; warningValue is sent even
        // when isWarning is false.
        return settingMenu(menu().setHeartRateMonitor(SettingMenuProtos.SEHeartRateMonitor.newBuilder().setMode(bean.mode)
                .setFrequency(bean.frequency).setIsWarning(bean.isWarning).setWarningValue(bean.warningValue)));
    }

    static WearProtos.SEWear.Builder pBloodOxygen(ContinuousBloodOxygenSettingsBean bean) {
        // The same four fields as the heart-rate monitor, in the blood-oxygen message.
        return settingMenu(menu().setContinuousBloodOxygenSetting(SettingMenuProtos.SEContinuousBloodOxygenSetting.newBuilder()
                .setMode(bean.mode).setFrequency(bean.frequency).setIsWarning(bean.isWarning).setWarningValue(bean.warningValue)));
    }

    static WearProtos.SEWear.Builder pTemperature(BodyTemperatureSettingBean bean) {
        // Only the switch and the frequency are sent for body temperature.
        return settingMenu(menu().setContinuousBodyTemperature(SettingMenuProtos.SEContinuousBodyTemperature.newBuilder()
                .setSwitch(bean.isSwitch).setFrequency(bean.frequency)));
    }

    static WearProtos.SEWear.Builder pPressureMode(PressureModeBean bean) {
        return settingMenu(menu().setPressureMode(SettingMenuProtos.SEPressureMode.newBuilder().setPressureMode(bean.pressureMode)
                .setRelaxationReminder(bean.relaxationReminder)));
    }

    static WearProtos.SEWear.Builder pNotificationSettings(NotificationSettingsBean bean) {
        // The four flags are copied straight from the bean.
        return settingMenu(menu().setNotificationSettings(SettingMenuProtos.SENotificationSettings.newBuilder().setSwitch(bean.isSwitch)
                .setLightScreen(bean.isLightScreen).setVibration(bean.isVibration).setNoticeNotLightUp(bean.noticeNotLightUp)));
    }

    static WearProtos.SEWear.Builder pClassicBluetoothState(ClassicBluetoothStateBean bean) {
        // The switch and the name are sent together; a null name becomes empty.
        return settingMenu(menu().setClassicBluetoothState(SettingMenuProtos.SEClassicBluetoothState.newBuilder().setSwitch(bean.isSwitch)
                .setName(s(bean.name))));
    }

    static WearProtos.SEWear.Builder pMotionRecognition(boolean start, boolean stop) {
        // The start and stop detection switches are set independently.
        return settingMenu(menu().setAutomaticMotionRecognition(SettingMenuProtos.SEAutomaticMotionRecognition.newBuilder()
                .setSportStartSwitch(start).setSportStopSwitch(stop)));
    }

    static WearProtos.SEWear.Builder pSleepMode(SleepModeBean bean) {
        // The switch and sleep window; null times go out as empty SETime values.
        return settingMenu(menu().setSleepMode(SettingMenuProtos.SESleepMode.newBuilder().setSwitch(bean.isSwitch)
                .setStartTime(time(bean.startTime)).setEndTime(time(bean.endTime))));
    }

    static WearProtos.SEWear.Builder pSleepReminder(SleepReminder bean) {
        // A single reminder time plus its switch.
        return settingMenu(menu().setSleepReminderSetting(SettingMenuProtos.SESleepReminder.newBuilder().setSwitch(bean.isSwitch)
                .setTime(time(bean.time))));
    }

    static WearProtos.SEWear.Builder pSchoolMode(SchoolBean bean) {
        // Same shape as pSleepMode, in the school-mode message.
        return settingMenu(menu().setSchoolMode(SettingMenuProtos.SESchoolMode.newBuilder().setSwitch(bean.isSwitch)
                .setStartTime(time(bean.startTime)).setEndTime(time(bean.endTime))));
    }

    static WearProtos.SEWear.Builder pPhysiologicalCycle(PhysiologicalCycleBean bean) {
        // The last period date goes through dateTime(), so a null date is sent empty.
        return settingMenu(menu().setPhysiologicalCycle(SettingMenuProtos.SEPhysiologicalCycle.newBuilder().setPreset(bean.preset)
                .setMenstruationDays(bean.menstruationDays).setCycleDays(bean.cycleDays).setLastMenstruation(dateTime(bean.lastMenstruation))));
    }

    static WearProtos.SEWear.Builder pBreathingLight(BreathingLightSettingsBean bean) {
        return settingMenu(menu().setBreathingLightSettings(SettingMenuProtos.SEBreathingLightSettings.newBuilder().setSwitch(bean.isSwitch)));
    }

    static WearProtos.SEWear.Builder pFindWear(FindWearSettingsBean bean) {
        return settingMenu(menu().setFindWearSetting(SettingMenuProtos.SEFindWearSetting.newBuilder().setSwitch(bean.isSwitch)
                .setRingMode(bean.ringMode)));
    }

    static WearProtos.SEWear.Builder pCustomize(int cardNum) {
        // cardNum fills the customize left-click setting.
        return settingMenu(menu().setCustomizesetting(SettingMenuProtos.SECustomizeSetting.newBuilder().setCustomizeLeftClickSettings(cardNum)));
    }

    static WearProtos.SEWear.Builder pCallMode(int mode, int volume) {
        // The mode and volume are sent as the two fields of the call reminder settings.
        return settingMenu(menu().setCallReminderSetting(SettingMenuProtos.SECallReminderSettings.newBuilder().setMode(mode).setVolume(volume)));
    }

    static WearProtos.SEWear.Builder pRealTimeHeartRate(RealTimeHeartRateConfigBean bean) {
        // The status, frequency and overtime are copied unchanged.
        return settingMenu(menu().setRealTimeHeartRateSettings(SettingMenuProtos.SERealTimeHeartRateSettings.newBuilder()
                .setStatus(bean.status).setFrequency(bean.frequency).setOvertime(bean.overtime)));
    }

    static WearProtos.SEWear.Builder pRingSleep(RingSleepConfigBean bean) {
        // This and the next helper put their switch under user settings rather than the setting
        // menu.
        return user(UserProfilesProtos.SEUserSettings.newBuilder().setUserGomoreAlldaySleep(UserProfilesProtos.SEGomoreAlldaySleep.newBuilder().setSwitch(bean.isSwitch)));
    }

    static WearProtos.SEWear.Builder pRingAutoActiveSport(RingAutoActiveSportConfigBean bean) {
        return user(UserProfilesProtos.SEUserSettings.newBuilder().setUserGomoreAutoActiveSport(UserProfilesProtos.SEGomoreAutoActiveSport.newBuilder().setSwitch(bean.isSwitch)));
    }

    static WearProtos.SEWear.Builder pStockOrder(List<StockSymbolBean> list) {
        // Only symbols are sent, in list order. pStockInfo fills the same list type and adds name,
        // price and change.
        SettingMenuProtos.SEStockSymbol.List.Builder b = SettingMenuProtos.SEStockSymbol.List.newBuilder();
        if (list != null) {
            for (StockSymbolBean bean : list) {
                b.addList(SettingMenuProtos.SEStockSymbol.newBuilder().setSymbol(s(bean.symbol)));
            }
        }
        return settingMenu(menu().setStockSymbolList(b));
    }

    static WearProtos.SEWear.Builder pStockInfo(List<StockInfoBean> list) {
        // A null list gives an empty list here, just as in pStockOrder.
        SettingMenuProtos.SEStockSymbol.List.Builder b = SettingMenuProtos.SEStockSymbol.List.newBuilder();
        if (list != null) {
            for (StockInfoBean bean : list) {
                b.addList(SettingMenuProtos.SEStockSymbol.newBuilder().setSymbol(s(bean.symbol)).setName(s(bean.name))
                        .setPrice(bean.price).setChange(bean.change));
            }
        }
        return settingMenu(menu().setStockSymbolList(b));
    }

    static WearProtos.SEWear.Builder pDeleteStock(String symbol) {
        // A one-entry list in the same field pStockOrder uses, holding just the given symbol.
        return settingMenu(menu().setStockSymbolList(SettingMenuProtos.SEStockSymbol.List.newBuilder()
                .addList(SettingMenuProtos.SEStockSymbol.newBuilder().setSymbol(s(symbol)))));
    }

    static WearProtos.SEWear.Builder pEvDataInfo(EvDataInfoBean bean) {
        // The connection type is always set. The application data, and each of its parts, are
        // added only when present, so absent parts stay unset.
        SettingMenuProtos.SEEV_DATA_INFO_ST.Builder b = SettingMenuProtos.SEEV_DATA_INFO_ST.newBuilder().setDataConnectValue(bean.getDataConnectType());
        EvDataInfoBean.ApplicationData data = bean.getApplicationData();
        if (data != null) {
            SettingMenuProtos.SEEV_APPLICATION_DATA_ST.Builder a = SettingMenuProtos.SEEV_APPLICATION_DATA_ST.newBuilder().setCarStatusValue(data.getCarStatus());
            if (data.getTime() != null) a.setPubTime(dateTime(data.getTime()));
            // Charge status, remaining mileage, tire pressures and display figures each come from
            // their own sub-bean and are skipped whole when that sub-bean is null.
            if (data.getChargeStatus() != null) a.setChargeStatus(SettingMenuProtos.SEEV_CHARGE_STATUS_ST.newBuilder()
                    .setChargeStatusValue(data.getChargeStatus().getStatus()).setCurrentCharge(data.getChargeStatus().getCurrentCharge())
                    .setFullCharingTime(data.getChargeStatus().getFullChargeTime()));
            if (data.getRemainingMile() != null) a.setRemainingMileage(SettingMenuProtos.SEEV_REMAINING_MILE_ST.newBuilder()
                    .setEcoMode(data.getRemainingMile().getEcoMode()).setPwrMode(data.getRemainingMile().getPowerMode())
                    .setStrMode(data.getRemainingMile().getSportMode()));
            if (data.getTireGauge() != null) a.setTireGauge(SettingMenuProtos.SEEV_TIRE_GAUGE_ST.newBuilder()
                    .setFrontWheel(data.getTireGauge().getFrontWheel()).setRearWheel(data.getTireGauge().getRearWheel()));
            if (data.getDisplay() != null) a.setDisplay(SettingMenuProtos.SEEV_DISPLAY_ST.newBuilder()
                    .setCurrentDayAvgSpeed(data.getDisplay().getCurDayAvgSpeed()).setCurrentDayTotalDistance(data.getDisplay().getCurDayTotalDistance())
                    .setCurrentDayTotalDrinvingTime(data.getDisplay().getCurDayTotalDrivingTime())
                    .setTotalCarbonEmission(data.getDisplay().getTotalCarbonEmission()).setTotalDistance(data.getDisplay().getTotalDistance()));
            // The application data is attached only after all the optional parts have been filled
            // in.
            b.setApplicationData(a);
        }
        return settingMenu(menu().setEvDataInfoSt(b));
    }

    static WearProtos.SEWear.Builder pEvRemindStatus(int status) {
        return settingMenu(menu().setEvRemindStatusSt(SettingMenuProtos.SEEvRemindStatus.newBuilder().setVehicleRemindValue(status)));
    }

    static WearProtos.SEWear.Builder pEsimBigdata(ESIMBigdataBean bean) {
        // The activation code and the HTTP data pass through s(); the HTTP code is copied as a
        // number.
        return settingMenu(menu().setEsimBigdata(SettingMenuProtos.SEESIMBigdata.newBuilder().setEsimActivationCodeData(s(bean.getEsimActivationCodeData()))
                .setEsimHttpCode(bean.getEsimHttpCode()).setEsimHttpData(s(bean.getEsimHttpData()))));
    }

    static WearProtos.SEWear.Builder pDelEsim(int subScriptionId) {
        // Only the subscription id is sent, in the common eSIM settings.
        return settingMenu(menu().setEsimCommonDataSettings(SettingMenuProtos.SEESIMCommondata.newBuilder().setEsimId(subScriptionId)));
    }

    static WearProtos.SEWear.Builder pDiyWatchFace(DiyWatchFaceConfigBean bean) {
        // Takes the config builder directly from the bean's getSEWatchFaceConfigBuilder.
        return WearProtos.SEWear.newBuilder().setWatchFace(WatchFaceProtos.SEWatchFace.newBuilder().setWatchFaceConfig(bean.getSEWatchFaceConfigBuilder()));
    }

    static WearProtos.SEWear.Builder pWatchFaceId(String id) {
        // Shared by the select and delete commands; both send a one-item watch-face list holding
        // just the id.
        return WearProtos.SEWear.newBuilder().setWatchFace(WatchFaceProtos.SEWatchFace.newBuilder().setWatchFaceList(WatchFaceProtos.SEWatchFaceItem.SEList.newBuilder()
                .addList(WatchFaceProtos.SEWatchFaceItem.newBuilder().setId(s(id)))));
    }

    static WearProtos.SEWear.Builder pWidgets(List<WidgetBean> list) {
        // This and the next four helpers differ only in which micro-function list receives the
        // converted widgets.
        return micro(MicroFunctionProtos.SEMicroFunction.newBuilder().setWidgetList(widgets(list)));
    }

    static WearProtos.SEWear.Builder pQuickWidgets(List<WidgetBean> list) {
        return micro(MicroFunctionProtos.SEMicroFunction.newBuilder().setQuickWidgetList(widgets(list)));
    }

    static WearProtos.SEWear.Builder pSportIcons(List<WidgetBean> list) {
        return micro(MicroFunctionProtos.SEMicroFunction.newBuilder().setSportIconList(widgets(list)));
    }

    static WearProtos.SEWear.Builder pSportOthers(List<WidgetBean> list) {
        return micro(MicroFunctionProtos.SEMicroFunction.newBuilder().setSportOtherList(widgets(list)));
    }

    static WearProtos.SEWear.Builder pSportWidgetSort(List<WidgetBean> list) {
        return micro(MicroFunctionProtos.SEMicroFunction.newBuilder().setSportIconInfowearList(widgets(list)));
    }

    static WearProtos.SEWear.Builder pPhotograph(int mode) {
        // The photograph mode is set as a raw enum number.
        return micro(MicroFunctionProtos.SEMicroFunction.newBuilder().setPhotographModeValue(mode));
    }

    static WearProtos.SEWear.Builder pContacts(List<ContactBean> list) {
        // pContacts and pCollectContacts convert the list the same way and differ only in the
        // notification field filled.
        return notification(NotificationProtos.SENotification.newBuilder().setContactsList(contacts(list)));
    }

    static WearProtos.SEWear.Builder pCollectContacts(List<ContactBean> list) {
        return notification(NotificationProtos.SENotification.newBuilder().setCollectionContactsList(contacts(list)));
    }

    static WearProtos.SEWear.Builder pContactLot(int maxCount, List<ContactBean> list, int total, int execute, int splitNum) {
        // Sends one batch of contacts with the counts the caller gives. maxCount, total, execute
        // and splitNum are passed through unchanged, and no splitting happens here.
        NotificationProtos.SEContactsCY_2.Builder b = NotificationProtos.SEContactsCY_2.newBuilder().setMaxCount(maxCount).setAllCount(total)
                .setExecute(execute).setSplitNum(splitNum);
        if (list != null) {
            for (ContactBean c : list) {
                b.addList(contact(c));
            }
        }
        return notification(NotificationProtos.SENotification.newBuilder().setContactsCy2(b));
    }

    static WearProtos.SEWear.Builder pEmergencyContacts(EmergencyContactBean bean) {
        // The switch and max are read directly from the bean; a null contact list sends none.
        NotificationProtos.SESOSContacts.Builder b = NotificationProtos.SESOSContacts.newBuilder().setSosSwitch(bean.sosSwitch).setMax(bean.max);
        if (bean.contactList != null) {
            for (ContactBean c : bean.contactList) {
                b.addContacts(contact(c));
            }
        }
        return notification(NotificationProtos.SENotification.newBuilder().setSosContacts(b));
    }

    static WearProtos.SEWear.Builder pFamilyContacts(FamilyContactListBean bean) {
        // Each family contact carries its name, number and whether it has an avatar; no image data
        // is sent here.
        NotificationProtos.SEContactsAvatarData.Builder b = NotificationProtos.SEContactsAvatarData.newBuilder();
        if (bean.list != null) {
            for (FamilyContactListBean.FamilyContactBean c : bean.list) {
                b.addList(NotificationProtos.SEContactsAvatar.newBuilder().setName(s(c.name)).setNumber(s(c.number)).setHasAvatar(c.hasAvatar));
            }
        }
        return notification(NotificationProtos.SENotification.newBuilder().setContactAvatarData(b));
    }

    static WearProtos.SEWear.Builder pGlodFriendContacts(List<GlodFriendContactsBean> list) {
        // Each entry carries a contact id and name, both made empty when null.
        NotificationProtos.SEGlodFriendContacts.SEList.Builder b = NotificationProtos.SEGlodFriendContacts.SEList.newBuilder();
        if (list != null) {
            for (GlodFriendContactsBean c : list) {
                b.addList(NotificationProtos.SEGlodFriendContacts.SEList.SEItem.newBuilder().setCallContactsId(s(c.callContactsId))
                        .setCallContactsName(s(c.callContactsName)));
            }
        }
        return notification(NotificationProtos.SENotification.newBuilder().setGlodFriendContacts(b));
    }

    static WearProtos.SEWear.Builder pGlodFriendEmoji(GlodFriendEmojiBean bean) {
        // A single emoji id sent to one contact id.
        return notification(NotificationProtos.SENotification.newBuilder().setGlodFriendEmoji(NotificationProtos.SEGlodFriendEmoji.newBuilder()
                .setContactsId(s(bean.contactsId)).setEmojiId(bean.emojiId)));
    }

    static WearProtos.SEWear.Builder pShortReplies(List<String> list) {
        // Each reply text becomes one entry; null texts are sent empty.
        NotificationProtos.SEQuickReply.SEList.Builder b = NotificationProtos.SEQuickReply.SEList.newBuilder();
        if (list != null) {
            for (String text : list) {
                b.addList(NotificationProtos.SEQuickReply.newBuilder().setText(s(text)));
            }
        }
        return notification(NotificationProtos.SENotification.newBuilder().setQuickReplyList(b));
    }

    static WearProtos.SEWear.Builder pCallState(int state) {
        // The call state is set as a raw enum number.
        return notification(NotificationProtos.SENotification.newBuilder().setCallStateValue(state));
    }

    static WearProtos.SEWear.Builder pAppNotification(String sourceId, String appName, String packageName, String title, String text, String time) {
        // All six texts pass through s(), so callers can leave any of them null.
        return notification(NotificationProtos.SENotification.newBuilder().setAppNotification(NotificationProtos.SEAppNotification.newBuilder()
                .setSourceId(s(sourceId)).setAppName(s(appName)).setPackageName(s(packageName)).setTitle(s(title)).setText(s(text)).setTime(s(time))));
    }

    static WearProtos.SEWear.Builder pSystemNotification(int type, String phoneNumber, String contactsInfo, String messageText) {
        // BerryCmd.sendSystemNotification later adds the source id, app name and package name to
        // this same builder.
        return notification(NotificationProtos.SENotification.newBuilder().setSystemNotification(NotificationProtos.SESystemNotification.newBuilder()
                .setType(type).setPhoneNumber(s(phoneNumber)).setContactsInfo(s(contactsInfo)).setMessageText(s(messageText))));
    }

    static WearProtos.SEWear.Builder pBluetoothName(BluetoothNameSettingBean bean) {
        // Goes into the factory branch, and the request type is set as a raw enum number.
        return WearProtos.SEWear.newBuilder().setFactory(FactoryProtos.SEFactory.newBuilder().setBluetoothNameSetting(
                FactoryProtos.SEFactory.SEBluetoothNameSetting.newBuilder().setName(s(bean.name)).setSettingRequestTypeValue(bean.settingRequestType)));
    }

    static WearProtos.SEWear.Builder pSportRequest(SportRequestBean bean) {
        // The state, sport type and timestamp of a sport request.
        return sporting(SportingProtos.SESporting.newBuilder().setSportRequest(SportingProtos.SESportRequest.newBuilder().setState(bean.state)
                .setSportType(bean.sportType).setTimestamp(bean.timestamp)));
    }

    static WearProtos.SEWear.Builder pSportResponse(SportResponseBean bean) {
        // The state and result code of a reply to a sport request.
        return sporting(SportingProtos.SESporting.newBuilder().setSportResponse(SportingProtos.SESportResponse.newBuilder().setState(bean.state).setCode(bean.code)));
    }

    static WearProtos.SEWear.Builder pPhoneSportData(PhoneSportDataBean bean) {
        // Six workout figures copied unchanged from the bean.
        return sporting(SportingProtos.SESporting.newBuilder().setWearSportData(SportingProtos.SEWearSportData.newBuilder()
                .setSportType(bean.sportType).setDuration(bean.duration).setDistance(bean.distance).setCalories(bean.calories)
                .setSteps(bean.steps).setHeartRate(bean.heartRate)));
    }

    static WearProtos.SEWear.Builder pMusic(MusicInfoBean bean) {
        // The title, state and both volume figures; a null title becomes empty.
        return WearProtos.SEWear.newBuilder().setMusic(MusicProtos.SEMusic.newBuilder().setTitle(s(bean.title)).setState(bean.state)
                .setVolume(bean.volume).setMaxVolume(bean.maxVolume));
    }

    static WearProtos.SEWear.Builder pWeatherDays(WeatherDayBean bean) {
        // Daily and hourly forecasts are encoded identically by weather(), differing only in which
        // bean is read.
        return WearProtos.SEWear.newBuilder().setWeather(weather(bean.cityName, bean.locationName, bean.year, bean.month, bean.day, bean.hour, bean.minute, bean.second, bean.list));
    }

    static WearProtos.SEWear.Builder pWeatherHours(WeatherPerHourBean bean) {
        return WearProtos.SEWear.newBuilder().setWeather(weather(bean.cityName, bean.locationName, bean.year, bean.month, bean.day, bean.hour, bean.minute, bean.second, bean.list));
    }

    private static SettingMenuProtos.SEWeather weather(String cityName, String locationName, int year, int month, int day, int hour, int minute, int second, List<WeatherDayBean.Data> list) {
        // The report time is built from the separate fields here rather than through dateTime().
        SettingMenuProtos.SEWeather.Builder b = SettingMenuProtos.SEWeather.newBuilder().setCityName(s(cityName)).setLocationName(s(locationName))
                .setTime(CommonProtos.SEDateTime.newBuilder().setYear(year).setMonth(month).setDay(day).setHour(hour).setMinute(minute).setSecond(second));
        if (list != null) {
            for (WeatherDayBean.Data d : list) {
                // Each data item becomes one SEItem. Texts go through s(), and numbers are copied
                // unchanged.
                b.addList(SettingMenuProtos.SEWeather.SEItem.newBuilder().setNowTemperature(d.now_temperature).setHighTemperature(d.high_temperature)
                        .setLowTemperature(d.low_temperature).setWeatherId(d.weather_id).setWeatherName(s(d.weather_name)).setAqi(d.aqi)
                        .setHumidity(d.humidity).setProbabilityOfRainfall(d.Probability_of_rainfall).setWindSpeed(d.Wind_speed)
                        .setWindInfo(d.wind_info).setSunRise(s(d.sun_rise)).setSunSet(s(d.sun_set)));
            }
        }
        return b.build();
    }

    static WearProtos.SEWear.Builder pPressure(float pressure) {
        // Only the pressure field of the weather message is set.
        return WearProtos.SEWear.newBuilder().setWeather(SettingMenuProtos.SEWeather.newBuilder().setPressure(pressure));
    }

    static WearProtos.SEWear.Builder pAlexa(int state, String speakingText, String requestText, String responseText) {
        // Null texts are sent empty; the sync methods below fill the texts they do not use with
        // empty strings.
        return WearProtos.SEWear.newBuilder().setAlexa(SettingMenuProtos.SEAlexa.newBuilder().setState(state).setSpeakingText(s(speakingText))
                .setRequestText(s(requestText)).setResponseText(s(responseText)));
    }

    static WearProtos.SEWear.Builder pText(String text) {
        // pText, pFlag and pValue put a single text, flag or number in the bind-account message.
        // Each is reused by several commands below that differ only in their id.
        return WearProtos.SEWear.newBuilder().setBindAccount(BindAccountProtos.SEBindAccount.newBuilder().setText(s(text)));
    }

    static WearProtos.SEWear.Builder pFlag(boolean flag) {
        return WearProtos.SEWear.newBuilder().setBindAccount(BindAccountProtos.SEBindAccount.newBuilder().setFlag(flag));
    }

    static WearProtos.SEWear.Builder pValue(int value) {
        return WearProtos.SEWear.newBuilder().setBindAccount(BindAccountProtos.SEBindAccount.newBuilder().setValue(value));
    }

    // ---------------------------------------------------------------- Apricot commands

    public static byte[] SendRingSportStatus(SendRingSportStatusBean bean, int id) {
        // This and the following Apricot methods wrap one p helper with wear(id, ...). The caller
        // supplies the function id, except where a fixed id is shown.
        return wear(id, pRingSportStatus(bean));
    }

    public static byte[] activeMeasurementStart(ActiveMeasureParamsBean bean, int id) {
        return wear(id, pActiveMeasure(bean));
    }

    public static byte[] bindDeviceToConfirmation(int id) {
        // No payload; the id alone makes up the request.
        return cmd(id);
    }

    public static byte[] bindDeviceToVerificationCode(int id, String code) {
        // The verification code goes through the shared text field, so it reaches the device as
        // typed.
        return wear(id, pText(code));
    }

    public static byte[] changeTestMode() {
        // These six commands return fixed three-byte arrays built outside the SEWear encoding.
        return new byte[]{0x5A, 0x01, 0x01};
    }

    public static byte[] changeUserMode() {
        return new byte[]{0x5A, 0x01, 0x00};
    }

    public static byte[] heartLightLeakByProduction() {
        return new byte[]{0x5A, 0x02, 0x01};
    }

    public static byte[] oneKeyShutdown() {
        return new byte[]{0x5A, 0x03, 0x01};
    }

    public static byte[] resetByProduction() {
        return new byte[]{0x5A, 0x04, 0x01};
    }

    public static byte[] restartByProduction() {
        return new byte[]{0x5A, 0x05, 0x01};
    }

    public static byte[] confirmFitnessSportDataByIds(ByteString sportIds) {
        // Uses a fixed id and passes the sport id bytes through as given.
        return wear(118, WearProtos.SEWear.newBuilder().setFitness(FitnessProtos.SEFitness.newBuilder().setSportIds(sportIds)));
    }

    public static byte[] getFitnessSportDataByIds(ByteString sportIds) {
        // The same payload as confirmFitnessSportDataByIds, under a different fixed id.
        return wear(119, WearProtos.SEWear.newBuilder().setFitness(FitnessProtos.SEFitness.newBuilder().setSportIds(sportIds)));
    }

    public static byte[] confirmFitnessType(int id, FitnessProtos.SEFitnessTypeId typeId) {
        // Wraps one type id in a one-entry list.
        return wear(id, WearProtos.SEWear.newBuilder().setFitness(FitnessProtos.SEFitness.newBuilder().setFitnessTypeIdList(
                FitnessProtos.SEFitnessTypeId.SEList.newBuilder().addList(typeId))));
    }

    public static byte[] confirmFitnessTypes(int id, List<FitnessProtos.SEFitnessTypeId> typeIds) {
        // Sends all the type ids in one list under a single id.
        return wear(id, WearProtos.SEWear.newBuilder().setFitness(FitnessProtos.SEFitness.newBuilder().setFitnessTypeIdList(
                FitnessProtos.SEFitnessTypeId.SEList.newBuilder().addAllList(typeIds))));
    }

    public static byte[] getDailyDataById(int id, FitnessProtos.SEFitnessTypeId typeId) {
        // Builds exactly the same bytes as confirmFitnessType for the same arguments.
        return confirmFitnessType(id, typeId);
    }

    public static byte[] delEsimData(int subScriptionId, int id) {
        return wear(id, pDelEsim(subScriptionId));
    }

    public static byte[] deleteDeviceWatchFromId(int id, String appId) {
        // Delete and select produce identical payloads, so only the id tells them apart.
        return wear(id, pWatchFaceId(appId));
    }

    public static byte[] setDeviceWatchFromId(int id, String watchId) {
        return wear(id, pWatchFaceId(watchId));
    }

    public static byte[] deleteStockBySymbol(int id, String symbol) {
        // Uses pDeleteStock, the same list field as the order and info commands.
        return wear(id, pDeleteStock(symbol));
    }

    public static byte[] getWatchFaceList() {
        // A fixed id with no payload.
        return cmd(80);
    }

    public static byte[] getDeviceLargeFileState(boolean isPush, String fileVersion, String md5) {
        // Prepares a large-file transfer. The push flag, version and MD5 text are sent as given,
        // with null strings as empty.
        return wear(144, WearProtos.SEWear.newBuilder().setLargeFile(LargeFileProtos.SELargeFile.newBuilder().setPrepareOta(
                LargeFileProtos.SEPrepareOta.newBuilder().setIsPush(isPush).setFileVersion(s(fileVersion)).setMd5(s(md5)))));
    }

    public static byte[] getDeviceWatchFace(String watchFaceId, int fileSize, boolean isReplace) {
        // Announces a watch-face upload with its id, size and replace flag under a fixed id.
        return wear(83, WearProtos.SEWear.newBuilder().setWatchFace(WatchFaceProtos.SEWatchFace.newBuilder().setPrepareWatchFace(
                WatchFaceProtos.SEPrepareWatchFace.newBuilder().setId(s(watchFaceId)).setFileSize(fileSize).setIsReplace(isReplace))));
    }

    public static byte[] getDeviceDiyWatchFace(String watchFaceId, int imageLength, boolean goOn, DiyWatchFaceConfigBean config) {
        // goOn fills the replace flag, and the DIY config is attached only when one is given.
        WatchFaceProtos.SEPrepareWatchFace.Builder prepare = WatchFaceProtos.SEPrepareWatchFace.newBuilder().setId(s(watchFaceId))
                .setFileSize(imageLength).setIsReplace(goOn);
        WatchFaceProtos.SEWatchFace.Builder face = WatchFaceProtos.SEWatchFace.newBuilder().setPrepareWatchFace(prepare);
        if (config != null) {
            face.setWatchFaceConfig(config.getSEWatchFaceConfigBuilder());
        }
        return wear(84, WearProtos.SEWear.newBuilder().setWatchFace(face));
    }

    public static byte[] getDiyWatchFaceConfig(String watchId, int id) {
        // Asks for a face's config by sending a config message that holds only the face id.
        return wear(id, WearProtos.SEWear.newBuilder().setWatchFace(WatchFaceProtos.SEWatchFace.newBuilder().setWatchFaceConfig(
                WatchFaceProtos.SEWatchFaceConfig.newBuilder().setId(s(watchId)))));
    }

    public static byte[] setDiyWatchFaceConfig(DiyWatchFaceConfigBean bean, int id) {
        // Sends the whole config builder taken from the bean.
        return wear(id, pDiyWatchFace(bean));
    }

    public static byte[] replyDevSecondaryScreenSportRequest(SportResponseBean bean, int id) {
        // The same payload as replyDevSportRequest; only the parameter order differs.
        return wear(id, pSportResponse(bean));
    }

    public static byte[] replyDevSportRequest(int id, SportResponseBean bean) {
        return wear(id, pSportResponse(bean));
    }

    public static byte[] secondaryScreenSportRequest(SportRequestBean bean, int id) {
        // A sport request from the app, built by pSportRequest.
        return wear(id, pSportRequest(bean));
    }

    public static byte[] ringExecutesDeleteDailyData(int id, int fileIndex) {
        // The file index travels in the shared bind-account value field.
        return wear(id, pValue(fileIndex));
    }

    public static byte[] sendAppBindResult(int id, String result) {
        // The result text uses the same text field as the verification code and the user id.
        return wear(id, pText(result));
    }

    public static byte[] sendAppNotification(int id, String appName, String packageName, String title, String text, String time) {
        // The source id is always sent empty here; the Berry variant takes it from the caller.
        return wear(id, pAppNotification("", appName, packageName, title, text, time));
    }

    public static byte[] sendSystemNotification(int id, int type, String phoneNumber, String contactsInfo, String messageText) {
        // Passes the type and the three texts to pSystemNotification without the source fields.
        return wear(id, pSystemNotification(type, phoneNumber, contactsInfo, messageText));
    }

    public static byte[] sendBlueToothName(int id, BluetoothNameSettingBean bean) {
        return wear(id, pBluetoothName(bean));
    }

    public static byte[] sendCallState(int id, int state) {
        return wear(id, pCallState(state));
    }

    public static byte[] sendPhonePhotogragh(int id, int mode) {
        return wear(id, pPhotograph(mode));
    }

    public static byte[] sendPhoneSportData(int id, PhoneSportDataBean bean) {
        return wear(id, pPhoneSportData(bean));
    }

    public static byte[] sendPressureByWeather(int id, float pressure) {
        return wear(id, pPressure(pressure));
    }

    public static byte[] weatherDailyForecast(int id, WeatherDayBean bean) {
        // Daily forecast; the same weather() encoding as weatherPreHour.
        return wear(id, pWeatherDays(bean));
    }

    public static byte[] weatherPreHour(int id, WeatherPerHourBean bean) {
        return wear(id, pWeatherHours(bean));
    }

    public static byte[] setBreathingLightSettings(int id, BreathingLightSettingsBean bean) {
        return wear(id, pBreathingLight(bean));
    }

    public static byte[] setCYContactLotList(int id, int maxCount, List<ContactBean> list, int total, int execute, int splitNum) {
        // Forwards all batch counters unchanged to pContactLot.
        return wear(id, pContactLot(maxCount, list, total, execute, splitNum));
    }

    public static byte[] setCallModeSettings(int id, int mode, int status) {
        // The status argument fills the call reminder's volume field.
        return wear(id, pCallMode(mode, status));
    }

    public static byte[] setClassicBluetoothState(int id, ClassicBluetoothStateBean bean) {
        return wear(id, pClassicBluetoothState(bean));
    }

    public static byte[] setClockInfoList(int id, List<ClockInfoBean> list) {
        return wear(id, pClockInfoList(list));
    }

    public static byte[] setCollectContactList(int id, List<ContactBean> list) {
        return wear(id, pCollectContacts(list));
    }

    public static byte[] setContactList(int id, List<ContactBean> list) {
        return wear(id, pContacts(list));
    }

    public static byte[] setContinuousBloodOxygenSettings(int id, ContinuousBloodOxygenSettingsBean bean) {
        return wear(id, pBloodOxygen(bean));
    }

    public static byte[] setContinuousTemperature(int id, BodyTemperatureSettingBean bean) {
        return wear(id, pTemperature(bean));
    }

    public static byte[] setCustomizeSet(int cardNum, int id) {
        // The card number is the first argument here, unlike most Apricot methods, which take the
        // id first.
        return wear(id, pCustomize(cardNum));
    }

    public static byte[] setDevShortReplyData(int id, List<String> list) {
        return wear(id, pShortReplies(list));
    }

    public static byte[] setDeviceVibrationDuration(int id, int duration) {
        return wear(id, pVibrationDuration(duration));
    }

    public static byte[] setDeviceVibrationIntensity(int id, int position) {
        return wear(id, pVibrationIntensity(position));
    }

    public static byte[] setDistanceUnit(int id, int unit) {
        return wear(id, pDistanceUnit(unit));
    }

    public static byte[] setDoNotDisturbMode(int id, DoNotDisturbModeBean bean) {
        return wear(id, pDoNotDisturb(bean));
    }

    public static byte[] setDrinkWaterReminder(int id, CommonReminderBean bean) {
        return wear(id, pDrinkWater(bean));
    }

    public static byte[] setEmergencyContacts(int id, EmergencyContactBean bean) {
        return wear(id, pEmergencyContacts(bean));
    }

    public static byte[] setEsimBigdataSettings(ESIMBigdataBean bean, int id) {
        // The bean comes first and the id last in this method.
        return wear(id, pEsimBigdata(bean));
    }

    public static byte[] setEvDataInfo(EvDataInfoBean bean, int id) {
        // Only the parts of the EV bean that are present are encoded.
        return wear(id, pEvDataInfo(bean));
    }

    public static byte[] setEvRemindStatus(int status, int id) {
        return wear(id, pEvRemindStatus(status));
    }

    public static byte[] setEventInfoList(int id, List<EventInfoBean> list) {
        return wear(id, pEventInfoList(list));
    }

    public static byte[] setExamReminderSettings(int id, List<ExamSettingsBean> list) {
        return wear(id, pExamReminder(list));
    }

    public static byte[] setFamilyContactData(int id, FamilyContactListBean bean) {
        return wear(id, pFamilyContacts(bean));
    }

    public static byte[] setFindWearSettings(int id, FindWearSettingsBean bean) {
        return wear(id, pFindWear(bean));
    }

    public static byte[] setGlodFriendContactsList(int id, List<GlodFriendContactsBean> list) {
        return wear(id, pGlodFriendContacts(list));
    }

    public static byte[] setGlodFriendEmoji(int id, GlodFriendEmojiBean bean) {
        return wear(id, pGlodFriendEmoji(bean));
    }

    public static byte[] setGlodFriendEmojiRequest(int id, GlodFriendEmojiBean bean) {
        // Builds exactly the same bytes as setGlodFriendEmoji for the same arguments.
        return wear(id, pGlodFriendEmoji(bean));
    }

    public static byte[] setHaveMealsWaterReminder(int id, CommonReminderBean bean) {
        // Uses pHaveMeals, which has no lunch-break fields.
        return wear(id, pHaveMeals(bean));
    }

    public static byte[] setHealthInfoModel(int id, boolean isOpen) {
        // This and setHeartRateRawSwitch both send a single flag in the shared bind-account field.
        return wear(id, pFlag(isOpen));
    }

    public static byte[] setHeartRateMonitor(int id, HeartRateMonitorBean bean) {
        return wear(id, pHeartRateMonitor(bean));
    }

    public static byte[] setHeartRateRawSwitch(boolean isSwitch, int id) {
        return wear(id, pFlag(isSwitch));
    }

    public static byte[] setLanguage(int id, int languageId) {
        // The language id is sent as a raw enum number.
        return wear(id, pLanguage(languageId));
    }

    public static byte[] setMedicationReminder(int id, CommonReminderBean bean) {
        return wear(id, pMedication(bean));
    }

    public static byte[] setMotionRecognition(int id, boolean start, boolean stop) {
        return wear(id, pMotionRecognition(start, stop));
    }

    public static byte[] setNotificationSettings(int id, NotificationSettingsBean bean) {
        return wear(id, pNotificationSettings(bean));
    }

    public static byte[] setOverlayScreen(int id, boolean on) {
        return wear(id, pOverlayScreen(on));
    }

    public static byte[] setPhysiologicalCycle(int id, PhysiologicalCycleBean bean) {
        return wear(id, pPhysiologicalCycle(bean));
    }

    public static byte[] setPowerSaving(int id, boolean on) {
        return wear(id, pPowerSaving(on));
    }

    public static byte[] setPressureMode(int id, PressureModeBean bean) {
        return wear(id, pPressureMode(bean));
    }

    public static byte[] setQuickWidgetList(int id, List<WidgetBean> list) {
        return wear(id, pQuickWidgets(list));
    }

    public static byte[] setRapidEyeMovement(int id, boolean on) {
        return wear(id, pRapidEyeMovement(on));
    }

    public static byte[] setRealTimeHeartRateConfig(int id, RealTimeHeartRateConfigBean bean) {
        return wear(id, pRealTimeHeartRate(bean));
    }

    public static byte[] setRingAirplaneMode(int id) {
        // No payload; the id alone makes up the request.
        return cmd(id);
    }

    public static byte[] setRingAllDaySleepConfig(RingSleepConfigBean bean, int id) {
        // The ring sleep switch goes into user settings, not the setting menu.
        return wear(id, pRingSleep(bean));
    }

    public static byte[] setRingAutoActiveSportConfig(RingAutoActiveSportConfigBean bean, int id) {
        return wear(id, pRingAutoActiveSport(bean));
    }

    public static byte[] setScheduleReminder(int id, SchedulerBean bean) {
        return wear(id, pScheduleReminder(bean));
    }

    public static byte[] setSchoolMode(int id, SchoolBean bean) {
        return wear(id, pSchoolMode(bean));
    }

    public static byte[] setScreenDisplay(int id, ScreenDisplayBean bean) {
        return wear(id, pScreenDisplay(bean));
    }

    public static byte[] setScreenSetting(int id, ScreenSettingBean bean) {
        return wear(id, pScreenSetting(bean));
    }

    public static byte[] setSedentaryReminder(int id, CommonReminderBean bean) {
        return wear(id, pSedentary(bean));
    }

    public static byte[] setSleepMode(int id, SleepModeBean bean) {
        return wear(id, pSleepMode(bean));
    }

    public static byte[] setSleepReminder(int id, SleepReminder bean) {
        return wear(id, pSleepReminder(bean));
    }

    public static byte[] setSportTypeIconList(int id, List<WidgetBean> list) {
        return wear(id, pSportIcons(list));
    }

    public static byte[] setSportTypeOtherList(int id, List<WidgetBean> list) {
        return wear(id, pSportOthers(list));
    }

    public static byte[] setSportWidgetSortList(int id, List<WidgetBean> list) {
        return wear(id, pSportWidgetSort(list));
    }

    public static byte[] setStockSymbolOrder(List<StockSymbolBean> list, int id) {
        // Symbols only, in the caller's order.
        return wear(id, pStockOrder(list));
    }

    public static byte[] syncStockInfoList(List<StockInfoBean> list, int id) {
        // Full stock entries with name, price and change.
        return wear(id, pStockInfo(list));
    }

    public static byte[] setTemperatureUnit(int id, int unit) {
        return wear(id, pTemperatureUnit(unit));
    }

    public static byte[] setTime(int id, long timeMillis, Boolean is12) {
        // is12 may be null to leave the time format unset while still sending the time and zone
        // offset.
        return wear(id, pTime(timeMillis, is12));
    }

    public static byte[] setTimeFormat(int id, boolean is12) {
        return wear(id, pTimeFormat(is12));
    }

    public static byte[] setUserInformation(int id, int gender, int weatherUnit, UserInfo info) {
        // A null info still sends a profile, built from a new UserInfo with the given gender.
        return wear(id, pUserInformation(gender, weatherUnit, info));
    }

    public static byte[] setUserProfile(int id, UserInfo info) {
        return wear(id, pUserProfile(info));
    }

    public static byte[] setWashHandReminder(int id, CommonReminderBean bean) {
        return wear(id, pWashHand(bean));
    }

    public static byte[] setWidgetList(int id, List<WidgetBean> list) {
        return wear(id, pWidgets(list));
    }

    public static byte[] setWorldClockList(int id, List<WorldClockBean> list) {
        return wear(id, pWorldClocks(list));
    }

    public static byte[] setWristScreen(int id, WristScreenBean bean) {
        return wear(id, pWristScreen(bean));
    }

    public static byte[] syncAlexaSkillToDevice(int id, int state, AlexaBean bean) {
        // A null bean sends an empty speaking text.
        return wear(id, pAlexa(state, bean == null ? "" : bean.text, "", ""));
    }

    public static byte[] syncAlexaStatusToDevice(int id, int state) {
        return wear(id, pAlexa(state, "", "", ""));
    }

    public static byte[] syncAlexaTextToDevice(int id, String speakingText, String requestText, String responseText) {
        // The state is fixed at 0 whenever texts are pushed.
        return wear(id, pAlexa(0, speakingText, requestText, responseText));
    }

    public static byte[] syncMusicInfo(int id, MusicInfoBean bean) {
        return wear(id, pMusic(bean));
    }

    public static byte[] verifyUserId(int id, String userId) {
        // The user id goes through the shared text field.
        return wear(id, pText(userId));
    }

    // commands that carry only their id
    public static byte[] getAutoSportData(int id) { return cmd(id); }
    /**
     * For a given id, every method in this block returns the same bytes, so the id alone tells
     * these requests apart.
     */
    public static byte[] getBluetoothName(int id) { return cmd(id); }
    public static byte[] getBreathingLightSettings(int id) { return cmd(id); }
    public static byte[] getCallModeSettings(int id) { return cmd(id); }
    public static byte[] getClassicBluetoothState(int id) { return cmd(id); }
    public static byte[] getClockInfoList(int id) { return cmd(id); }
    public static byte[] getCollectContactList(int id) { return cmd(id); }
    public static byte[] getContactList(int id) { return cmd(id); }
    public static byte[] getContinuousBloodOxygenSettings(int id) { return cmd(id); }
    public static byte[] getContinuousTemperature(int id) { return cmd(id); }
    public static byte[] getCustomizeSet(int id) { return cmd(id); }
    public static byte[] getDevShortReplyData(int id) { return cmd(id); }
    public static byte[] getDeviceBattery(int id) { return cmd(id); }
    public static byte[] getDeviceInfo(int id) { return cmd(id); }
    public static byte[] getDeviceVibrationDuration(int id) { return cmd(id); }
    public static byte[] getDeviceVibrationIntensity(int id) { return cmd(id); }
    public static byte[] getDoNotDisturbMode(int id) { return cmd(id); }
    public static byte[] getDrinkWaterReminder(int id) { return cmd(id); }
    public static byte[] getEsimEidSettings(int id) { return cmd(id); }
    public static byte[] getEvDataInfo(int id) { return cmd(id); }
    public static byte[] getEvRemindStatus(int id) { return cmd(id); }
    public static byte[] getEventInfoList(int id) { return cmd(id); }
    public static byte[] getExamReminderSettings(int id) { return cmd(id); }
    public static byte[] getFamilyContactList(int id) { return cmd(id); }
    public static byte[] getFindWearSettings(int id) { return cmd(id); }
    public static byte[] getFirmwareLog(int id) { return cmd(id); }
    public static byte[] getFirmwareTrackingLog(int id) { return cmd(id); }
    public static byte[] getFitnessIdListData(int id) { return cmd(id); }
    public static byte[] getHaveMealsReminder(int id) { return cmd(id); }
    public static byte[] getHeartRateMonitor(int id) { return cmd(id); }
    public static byte[] getLanguageList(int id) { return cmd(id); }
    public static byte[] getLastDisconnectReason(int id) { return cmd(id); }
    public static byte[] getLostAvatarFamilyContactList(int id) { return cmd(id); }
    public static byte[] getMedicationReminder(int id) { return cmd(id); }
    public static byte[] getMotionRecognition(int id) { return cmd(id); }
    public static byte[] getNotificationSettings(int id) { return cmd(id); }
    public static byte[] getOverlayScreen(int id) { return cmd(id); }
    public static byte[] getPhysiologicalCycle(int id) { return cmd(id); }
    public static byte[] getPowerSaving(int id) { return cmd(id); }
    public static byte[] getPressureMode(int id) { return cmd(id); }
    public static byte[] getQuickWidgetList(int id) { return cmd(id); }
    public static byte[] getRapidEyeMovement(int id) { return cmd(id); }
    public static byte[] getRealTimeHeartRateConfig(int id) { return cmd(id); }
    public static byte[] getRingAllDaySleepConfig(int id) { return cmd(id); }
    public static byte[] getRingAutoActiveSportConfig(int id) { return cmd(id); }
    public static byte[] getRingSportStatus(int id) { return cmd(id); }
    public static byte[] getScheduleReminder(int id) { return cmd(id); }
    public static byte[] getSchoolMode(int id) { return cmd(id); }
    public static byte[] getScreenDisplay(int id) { return cmd(id); }
    public static byte[] getScreenSetting(int id) { return cmd(id); }
    public static byte[] getSedentaryReminder(int id) { return cmd(id); }
    public static byte[] getSimpleSetting(int id) { return cmd(id); }
    public static byte[] getSleepMode(int id) { return cmd(id); }
    public static byte[] getSleepReminder(int id) { return cmd(id); }
    public static byte[] getSosContacts(int id) { return cmd(id); }
    public static byte[] getSportIdListData(int id) { return cmd(id); }
    public static byte[] getSportStatus(int id) { return cmd(id); }
    public static byte[] getSportTypeIconList(int id) { return cmd(id); }
    public static byte[] getSportTypeOtherList(int id) { return cmd(id); }
    public static byte[] getSportWidgetSortList(int id) { return cmd(id); }
    public static byte[] getStockSymbolList(int id) { return cmd(id); }
    public static byte[] getUserProfile(int id) { return cmd(id); }
    public static byte[] getWashHandReminder(int id) { return cmd(id); }
    public static byte[] getWidgetList(int id) { return cmd(id); }
    public static byte[] getWorldClockList(int id) { return cmd(id); }
    public static byte[] getWristScreen(int id) { return cmd(id); }
    public static byte[] inquiryClassicBleConnectStatus(int id) { return cmd(id); }
    public static byte[] rebootDevice(int id) { return cmd(id); }
    public static byte[] requestAgpsState(int id) { return cmd(id); }
    public static byte[] requestDeviceBindState(int id) { return cmd(id); }
    public static byte[] requestEcgMeasurement(int id) { return cmd(id); }
    public static byte[] sendCloseFindPhone(int id) { return cmd(id); }
    public static byte[] sendFindWear(int id) { return cmd(id); }
    public static byte[] shutdownDevice(int id) { return cmd(id); }
    public static byte[] stopEcgMeasurement(int id) { return cmd(id); }
    /**
     * unbindDevice has the same shape as every request above; only its id separates it from, for
     * example, a battery query.
     */
    public static byte[] unbindDevice(int id) { return cmd(id); }

    /**
     * Berry frame encoder: head 66 66 48 5A, serial number, event, type, payload length (2 bytes,
     * little-endian), payload. A protobuf payload (event 1) is an sa_wear SEWear whose type and id
     * are the command's major and minor number; its other fields are laid out as in the Apricot
     * SEWear, so the Apricot payload builders serve both.
     */
    public static class BerryCmd {
        /**
         * Shared by all Berry frames. It starts at 0, so the first frame gets 1, and after 255 the
         * next number is 0.
         */
        private static int serialNo = 0;

        /**
         * The increment and the read happen under the class lock, so two threads cannot get the
         * same number from one step.
         */
        public static synchronized int nextSerialNo() {
            serialNo = (serialNo + 1) & 0xFF;
            return serialNo;
        }

        /**
         * Each call takes a fresh serial number, so building the same frame twice gives different
         * bytes. The length is written with int2Bytes' flag false; a 300-byte payload gives the
         * bytes 2C 01. The payload must not be null.
         */
        public static byte[] frame(int event, int type, byte[] payload) {
            byte[] head = BleUtils.byteMerger(BleCommonAttributes.BERRY_APP_REQ_DEV_HEAD, new byte[]{(byte) nextSerialNo(), (byte) event, (byte) type});
            return BleUtils.byteMerger(BleUtils.byteMerger(head, BleUtils.int2Bytes(payload.length, 2, false)), payload);
        }

        private static byte[] berry(int major, int minor, WearProtos.SEWear.Builder builder) {
            // Two serialized messages are concatenated: the SEWear with id set to minor, then an
            // sa_wear SEWear holding only type set to major. Protobuf parses concatenated messages
            // as their merge, so the receiver reads one message with both set.
            byte[] payload = BleUtils.byteMerger(builder.setId(minor).build().toByteArray(),
                    com.zh.ble.sa_wear.protobuf.WearProtos.SEWear.newBuilder().setTypeValue(major).build().toByteArray());
            // The frame's type byte is 0 for every protobuf command built here.
            return frame(BleCommonAttributes.BERRY_HEAD_EVENT_PROTOBUF, 0, payload);
        }

        private static byte[] only(int major, int minor) {
            // A Berry command with no payload fields, only its major and minor numbers.
            return berry(major, minor, WearProtos.SEWear.newBuilder());
        }

        /**
         * A private command (event 3): the 3-byte command id, then the bytes.
         */
        private static byte[] privateCmd(int cmdId, byte[] data) {
            // The command id uses 3 bytes with int2Bytes' flag true, whereas every other length
            // and number in this class passes false.
            return frame(BleCommonAttributes.BERRY_HEAD_EVENT_PRIVATE, 0, BleUtils.byteMerger(BleUtils.int2Bytes(cmdId, 3, true), data));
        }

        public static byte[] getBerryCommonProtobufOnlyIdCmd(int major, int minor) { return only(major, minor); }
        /**
         * Empty data gives a private frame whose payload is only the 3-byte id.
         */
        public static byte[] internalGetProtocol() { return privateCmd(0x000001, new byte[0]); }
        /**
         * This and the next two commands use fixed major and minor numbers; most Berry methods
         * take them from the caller.
         */
        public static byte[] bindBerryDevice() { return only(1, 1); }
        public static byte[] bindBerryDeviceSuc(boolean isSuc) { return berry(1, 2, pFlag(isSuc)); }
        public static byte[] setUserId(String userId, String userName, String userEmail) {
            // The user id reuses the bind-account text field, and the name and e-mail are set
            // alongside it.
            return berry(1, 3, WearProtos.SEWear.newBuilder().setBindAccount(BindAccountProtos.SEBindAccount.newBuilder()
                    .setText(s(userId)).setUserName(s(userName)).setUserEmail(s(userEmail))));
        }
        public static byte[] berryRealTimeLog(int major, int minor, boolean isStart, int logLevel) {
            // The start flag and the log level share one bind-account message.
            return berry(major, minor, WearProtos.SEWear.newBuilder().setBindAccount(BindAccountProtos.SEBindAccount.newBuilder().setFlag(isStart).setValue(logLevel)));
        }
        public static byte[] realTimeDataSwitch(int major, int minor, boolean isOpen) { return berry(major, minor, pFlag(isOpen)); }
        public static byte[] requestLogStatusByType(int major, int minor, int type) { return berry(major, minor, pValue(type)); }
        public static byte[] requestUploadLogFile(int major, int minor, boolean isStart, int fileType, int packageSize) {
            // Sends the start flag, file type and requested package size for a log upload.
            return berry(major, minor, WearProtos.SEWear.newBuilder().setLargeFile(LargeFileProtos.SELargeFile.newBuilder()
                    .setLogFileRequest(LargeFileProtos.SELogFileRequest.newBuilder().setIsStart(isStart).setFileType(fileType).setPackageSize(packageSize))));
        }
        public static byte[] getBerryAlbumWatchFaceEditResponse(int major, int minor, BerryAlbumWatchFaceEditRequestBean bean) {
            // The album edit carries the face id, style, current flag and the background image's
            // size and MD5 text.
            return berry(major, minor, WearProtos.SEWear.newBuilder().setWatchFace(WatchFaceProtos.SEWatchFace.newBuilder().setAlbumEdit(
                    WatchFaceProtos.SEAlbumWatchFaceEdit.newBuilder().setId(s(bean.id)).setStyle(bean.style).setSetCurrent(bean.setCurrent)
                            .setBackgroundImageSize(bean.backgroundImageSize).setBackgroundImageMd5(s(bean.backgroundImageMD5)))));
        }
        public static byte[] getBerryWatchFaceStatus(int major, int minor, String watchFaceId, String style, int bgFileSize, int bgSize) {
            // Style is a text here, and both sizes are copied unchanged.
            return berry(major, minor, WearProtos.SEWear.newBuilder().setWatchFace(WatchFaceProtos.SEWatchFace.newBuilder().setPrepareWatchFace(
                    WatchFaceProtos.SEPrepareWatchFace.newBuilder().setId(s(watchFaceId)).setStyle(s(style)).setFileSize(bgFileSize).setBackgroundSize(bgSize))));
        }
        public static byte[] getDeviceLargeFileState(int major, int minor, byte[] fileContent, int dataType, int deviceType, String firmwareVersion) {
            // Size and MD5 are computed from the file bytes themselves, with the MD5 digest turned
            // into text by bytes2HexString. A null file sends size 0 and an empty MD5.
            return berry(major, minor, WearProtos.SEWear.newBuilder().setLargeFile(LargeFileProtos.SELargeFile.newBuilder().setPrepareOta(
                    LargeFileProtos.SEPrepareOta.newBuilder().setFileSize(fileContent == null ? 0 : fileContent.length).setDataType(dataType)
                            .setDeviceType(deviceType).setFileVersion(s(firmwareVersion))
                            .setMd5(fileContent == null ? "" : BleUtils.bytes2HexString(BleUtils.getBytesMD5(fileContent))))));
        }
        /**
         * This and the next method build the same bytes: the type travels in the bind-account
         * value field.
         */
        public static byte[] getDailyOrSportHistoryData(int major, int minor, int type) { return berry(major, minor, pValue(type)); }
        public static byte[] getRingDailyOrSportHistoryData(int major, int minor, int type) { return berry(major, minor, pValue(type)); }
        public static byte[] getRingDailyOrSportHistoryData(int major, int minor, int type, Integer dailyDataType, Integer sportDataType) {
            // Each of the two type fields is set only when its argument is non-null, so the other
            // stays unset.
            FitnessProtos.SEFitnessTypeId.Builder id = FitnessProtos.SEFitnessTypeId.newBuilder();
            if (dailyDataType != null) id.setDataType(dailyDataType);
            if (sportDataType != null) id.setSportType(sportDataType);
            // The fitness list is added to pValue's builder, so the type number and one type id
            // travel in the same message.
            return berry(major, minor, pValue(type).setFitness(FitnessProtos.SEFitness.newBuilder().setFitnessTypeIdList(
                    FitnessProtos.SEFitnessTypeId.SEList.newBuilder().addList(id))));
        }
        private static FitnessProtos.SEFitnessTypeId.SEList fitnessIds(List<BerryFitnessIdBean> ids) {
            FitnessProtos.SEFitnessTypeId.SEList.Builder b = FitnessProtos.SEFitnessTypeId.SEList.newBuilder();
            if (ids != null) {
                for (BerryFitnessIdBean id : ids) {
                    // Each id carries its data type, timestamp and size; a null list sends an
                    // empty list.
                    b.addList(FitnessProtos.SEFitnessTypeId.newBuilder().setDataType(id.dataType).setTimestamp(id.timestamp).setSize(id.size));
                }
            }
            return b.build();
        }
        public static byte[] nativeMethodConfirmFitness(int major, int minor, List<BerryFitnessIdBean> ids) {
            return berry(major, minor, WearProtos.SEWear.newBuilder().setFitness(FitnessProtos.SEFitness.newBuilder().setFitnessTypeIdList(fitnessIds(ids))));
        }
        public static byte[] requestUploadFitnessFileByBerryProtocol(int major, int minor, List<BerryFitnessIdBean> ids) {
            // Builds exactly the same bytes as nativeMethodConfirmFitness.
            return nativeMethodConfirmFitness(major, minor, ids);
        }
        public static byte[] nativeMethodConfirmSports(int major, int minor, byte[] map, List<Integer> lengths) {
            // A null map sends empty sport ids; lengths are added only when a list is given.
            FitnessProtos.SEFitness.Builder b = FitnessProtos.SEFitness.newBuilder().setSportIds(ByteString.copyFrom(map == null ? new byte[0] : map));
            if (lengths != null) b.addAllSportLengths(lengths);
            return berry(major, minor, WearProtos.SEWear.newBuilder().setFitness(b));
        }
        public static byte[] requestUploadSportFileByBerryProtocol(int major, int minor, byte[] sportIds, List<Integer> entries) {
            return nativeMethodConfirmSports(major, minor, sportIds, entries);
        }
        public static byte[] removeNotification(int major, int minor, List<String> packageNames) {
            NotificationProtos.SENotification.Builder b = NotificationProtos.SENotification.newBuilder();
            // Package names are added only when a list is given; otherwise the removal list is
            // empty.
            if (packageNames != null) b.addAllRemovePackageNames(packageNames);
            return berry(major, minor, notification(b));
        }
        public static byte[] setNotificationSwitch(int major, int minor, SEIOSNotification.SEList.Builder list) {
            // Unlike berry(), the type, id and notification list are all set on a single sa_wear
            // SEWear with no second message appended.
            return frame(BleCommonAttributes.BERRY_HEAD_EVENT_PROTOBUF, 0, com.zh.ble.sa_wear.protobuf.WearProtos.SEWear.newBuilder()
                    .setTypeValue(major).setId(minor).setIosNotificationList(list).build().toByteArray());
        }
        public static byte[] sendBerryLatestWeather(int major, int minor, BerryLatestWeatherBean bean) {
            // The whole bean is serialized to JSON with Gson and sent in the weather message's
            // JSON text field.
            return berry(major, minor, WearProtos.SEWear.newBuilder().setWeather(SettingMenuProtos.SEWeather.newBuilder().setJson(new com.google.gson.Gson().toJson(bean))));
        }
        public static byte[] sendBerryHourlyForecastWeather(int major, int minor, BerryForecastWeatherBean bean) {
            return berry(major, minor, WearProtos.SEWear.newBuilder().setWeather(SettingMenuProtos.SEWeather.newBuilder().setJson(new com.google.gson.Gson().toJson(bean))));
        }
        public static byte[] sendBerryDailyForecastWeather(int major, int minor, BerryForecastWeatherBean bean) {
            // Daily forecasts are encoded exactly like hourly ones.
            return sendBerryHourlyForecastWeather(major, minor, bean);
        }
        public static byte[] sendBerryPressureByWeather(int major, int minor, float pressure) { return berry(major, minor, pPressure(pressure)); }
        public static byte[] sendRingSportStatus(int major, int minor, SendRingSportStatusBean bean) { return berry(major, minor, pRingSportStatus(bean)); }
        public static byte[] updateBerryContactInfo(int major, int minor, String name, String number) {
            // Wraps the single name and number into a one-entry contact list for pContacts.
            ContactBean c = new ContactBean(name, number);
            return berry(major, minor, pContacts(java.util.Collections.singletonList(c)));
        }
        public static byte[] setCYContactLotList(int major, int minor, int maxCount, List<ContactBean> list, int total, int execute, int splitNum) {
            // The batch counters pass through unchanged, as in the Apricot setCYContactLotList.
            return berry(major, minor, pContactLot(maxCount, list, total, execute, splitNum));
        }
        public static byte[] sendAppNotification(int major, int minor, String sourceId, String appName, String packageName, String title, String text, String time) {
            // Unlike the Apricot version, the caller supplies the source id.
            return berry(major, minor, pAppNotification(sourceId, appName, packageName, title, text, time));
        }
        public static byte[] sendSystemNotification(int major, int minor, int type, String sysId, String sysName, String sysPageName, String phoneNumber, String contactsInfo, String messageText) {
            // Starts from the shared system notification and then sets source, app and package
            // names on that same builder.
            WearProtos.SEWear.Builder b = pSystemNotification(type, phoneNumber, contactsInfo, messageText);
            b.getNotificationBuilder().getSystemNotificationBuilder().setSourceId(s(sysId)).setAppName(s(sysName)).setPackageName(s(sysPageName));
            return berry(major, minor, b);
        }
        /**
         * From here on, each Berry method reuses the Apricot payload helper of the same name and
         * only changes the wrapping to berry().
         */
        public static byte[] activeMeasurementStart(int major, int minor, ActiveMeasureParamsBean bean) { return berry(major, minor, pActiveMeasure(bean)); }
        public static byte[] delEsimData(int major, int minor, int subScriptionId) { return berry(major, minor, pDelEsim(subScriptionId)); }
        /**
         * Delete and select send identical payloads; only the caller's major and minor numbers
         * differ.
         */
        public static byte[] deleteDeviceWatchFromId(int major, int minor, String id) { return berry(major, minor, pWatchFaceId(id)); }
        public static byte[] setDeviceWatchFromId(int major, int minor, String id) { return berry(major, minor, pWatchFaceId(id)); }
        public static byte[] deleteStockBySymbol(int major, int minor, String symbol) { return berry(major, minor, pDeleteStock(symbol)); }
        public static byte[] replyDevSecondaryScreenSportRequest(int major, int minor, SportResponseBean bean) { return berry(major, minor, pSportResponse(bean)); }
        public static byte[] replyDevSportRequest(int major, int minor, SportResponseBean bean) { return berry(major, minor, pSportResponse(bean)); }
        public static byte[] secondaryScreenSportRequest(int major, int minor, SportRequestBean bean) { return berry(major, minor, pSportRequest(bean)); }
        public static byte[] sendAppBindResult(int major, int minor, String result) { return berry(major, minor, pText(result)); }
        public static byte[] sendBlueToothName(int major, int minor, BluetoothNameSettingBean bean) { return berry(major, minor, pBluetoothName(bean)); }
        public static byte[] sendCallState(int major, int minor, int state) { return berry(major, minor, pCallState(state)); }
        public static byte[] sendPhonePhotogragh(int major, int minor, int mode) { return berry(major, minor, pPhotograph(mode)); }
        public static byte[] sendPhoneSportData(int major, int minor, PhoneSportDataBean bean) { return berry(major, minor, pPhoneSportData(bean)); }
        public static byte[] setBreathingLightSettings(int major, int minor, BreathingLightSettingsBean bean) { return berry(major, minor, pBreathingLight(bean)); }
        public static byte[] setCallModeSettings(int major, int minor, int mode, int status) { return berry(major, minor, pCallMode(mode, status)); }
        public static byte[] setClassicBluetoothState(int major, int minor, ClassicBluetoothStateBean bean) { return berry(major, minor, pClassicBluetoothState(bean)); }
        public static byte[] setClockInfoList(int major, int minor, List<ClockInfoBean> list) { return berry(major, minor, pClockInfoList(list)); }
        public static byte[] setCollectContactList(int major, int minor, List<ContactBean> list) { return berry(major, minor, pCollectContacts(list)); }
        public static byte[] setContactList(int major, int minor, List<ContactBean> list) { return berry(major, minor, pContacts(list)); }
        public static byte[] setContinuousBloodOxygenSettings(int major, int minor, ContinuousBloodOxygenSettingsBean bean) { return berry(major, minor, pBloodOxygen(bean)); }
        public static byte[] setContinuousTemperature(int major, int minor, BodyTemperatureSettingBean bean) { return berry(major, minor, pTemperature(bean)); }
        public static byte[] setCustomizeSet(int major, int minor, int cardNum) { return berry(major, minor, pCustomize(cardNum)); }
        public static byte[] setDevShortReplyData(int major, int minor, List<String> list) { return berry(major, minor, pShortReplies(list)); }
        public static byte[] setDeviceVibrationDuration(int major, int minor, int duration) { return berry(major, minor, pVibrationDuration(duration)); }
        public static byte[] setDeviceVibrationIntensity(int major, int minor, int position) { return berry(major, minor, pVibrationIntensity(position)); }
        public static byte[] setDistanceUnit(int major, int minor, int unit) { return berry(major, minor, pDistanceUnit(unit)); }
        public static byte[] setDoNotDisturbMode(int major, int minor, DoNotDisturbModeBean bean) { return berry(major, minor, pDoNotDisturb(bean)); }
        public static byte[] setDrinkWaterReminder(int major, int minor, CommonReminderBean bean) { return berry(major, minor, pDrinkWater(bean)); }
        public static byte[] setEmergencyContacts(int major, int minor, EmergencyContactBean bean) { return berry(major, minor, pEmergencyContacts(bean)); }
        public static byte[] setEsimBigdataSettings(int major, int minor, ESIMBigdataBean bean) { return berry(major, minor, pEsimBigdata(bean)); }
        public static byte[] setEvDataInfo(int major, int minor, EvDataInfoBean bean) { return berry(major, minor, pEvDataInfo(bean)); }
        public static byte[] setEvRemindStatus(int major, int minor, int status) { return berry(major, minor, pEvRemindStatus(status)); }
        public static byte[] setEventInfoList(int major, int minor, List<EventInfoBean> list) { return berry(major, minor, pEventInfoList(list)); }
        public static byte[] setExamReminderSettings(int major, int minor, List<ExamSettingsBean> list) { return berry(major, minor, pExamReminder(list)); }
        public static byte[] setFamilyContactData(int major, int minor, FamilyContactListBean bean) { return berry(major, minor, pFamilyContacts(bean)); }
        public static byte[] setFindWearSettings(int major, int minor, FindWearSettingsBean bean) { return berry(major, minor, pFindWear(bean)); }
        public static byte[] setGlodFriendContactsList(int major, int minor, List<GlodFriendContactsBean> list) { return berry(major, minor, pGlodFriendContacts(list)); }
        public static byte[] setGlodFriendEmoji(int major, int minor, GlodFriendEmojiBean bean) { return berry(major, minor, pGlodFriendEmoji(bean)); }
        public static byte[] setGlodFriendEmojiRequest(int major, int minor, GlodFriendEmojiBean bean) { return berry(major, minor, pGlodFriendEmoji(bean)); }
        public static byte[] setHaveMealsWaterReminder(int major, int minor, CommonReminderBean bean) { return berry(major, minor, pHaveMeals(bean)); }
        public static byte[] setHeartRateMonitor(int major, int minor, HeartRateMonitorBean bean) { return berry(major, minor, pHeartRateMonitor(bean)); }
        /**
         * The raw-data switch travels as the shared bind-account flag.
         */
        public static byte[] setHeartRateRawSwitch(int major, int minor, boolean isSwitch) { return berry(major, minor, pFlag(isSwitch)); }
        public static byte[] setLanguage(int major, int minor, int languageId) { return berry(major, minor, pLanguage(languageId)); }
        public static byte[] setMedicationReminder(int major, int minor, CommonReminderBean bean) { return berry(major, minor, pMedication(bean)); }
        public static byte[] setMotionRecognition(int major, int minor, boolean start, boolean stop) { return berry(major, minor, pMotionRecognition(start, stop)); }
        public static byte[] setNotificationSettings(int major, int minor, NotificationSettingsBean bean) { return berry(major, minor, pNotificationSettings(bean)); }
        public static byte[] setOverlayScreen(int major, int minor, boolean on) { return berry(major, minor, pOverlayScreen(on)); }
        public static byte[] setPhysiologicalCycle(int major, int minor, PhysiologicalCycleBean bean) { return berry(major, minor, pPhysiologicalCycle(bean)); }
        public static byte[] setPowerSaving(int major, int minor, boolean on) { return berry(major, minor, pPowerSaving(on)); }
        public static byte[] setPressureMode(int major, int minor, PressureModeBean bean) { return berry(major, minor, pPressureMode(bean)); }
        public static byte[] setQuickWidgetList(int major, int minor, List<WidgetBean> list) { return berry(major, minor, pQuickWidgets(list)); }
        public static byte[] setRapidEyeMovement(int major, int minor, boolean on) { return berry(major, minor, pRapidEyeMovement(on)); }
        public static byte[] setRealTimeHeartRateConfig(int major, int minor, RealTimeHeartRateConfigBean bean) { return berry(major, minor, pRealTimeHeartRate(bean)); }
        public static byte[] setRingAllDaySleepConfig(int major, int minor, RingSleepConfigBean bean) { return berry(major, minor, pRingSleep(bean)); }
        public static byte[] setRingAutoActiveSportConfig(int major, int minor, RingAutoActiveSportConfigBean bean) { return berry(major, minor, pRingAutoActiveSport(bean)); }
        public static byte[] setScheduleReminder(int major, int minor, SchedulerBean bean) { return berry(major, minor, pScheduleReminder(bean)); }
        public static byte[] setSchoolMode(int major, int minor, SchoolBean bean) { return berry(major, minor, pSchoolMode(bean)); }
        public static byte[] setScreenDisplay(int major, int minor, ScreenDisplayBean bean) { return berry(major, minor, pScreenDisplay(bean)); }
        public static byte[] setScreenSetting(int major, int minor, ScreenSettingBean bean) { return berry(major, minor, pScreenSetting(bean)); }
        public static byte[] setSedentaryReminder(int major, int minor, CommonReminderBean bean) { return berry(major, minor, pSedentary(bean)); }
        public static byte[] setSleepMode(int major, int minor, SleepModeBean bean) { return berry(major, minor, pSleepMode(bean)); }
        public static byte[] setSleepReminder(int major, int minor, SleepReminder bean) { return berry(major, minor, pSleepReminder(bean)); }
        public static byte[] setSportTypeIconList(int major, int minor, List<WidgetBean> list) { return berry(major, minor, pSportIcons(list)); }
        public static byte[] setSportTypeOtherList(int major, int minor, List<WidgetBean> list) { return berry(major, minor, pSportOthers(list)); }
        public static byte[] setSportWidgetSortList(int major, int minor, List<WidgetBean> list) { return berry(major, minor, pSportWidgetSort(list)); }
        public static byte[] setStockSymbolOrder(int major, int minor, List<StockSymbolBean> list) { return berry(major, minor, pStockOrder(list)); }
        public static byte[] syncStockInfoList(int major, int minor, List<StockInfoBean> list) { return berry(major, minor, pStockInfo(list)); }
        public static byte[] setTemperatureUnit(int major, int minor, int unit) { return berry(major, minor, pTemperatureUnit(unit)); }
        /**
         * is12 may be null to leave the time format unset.
         */
        public static byte[] setTime(int major, int minor, long timeMillis, Boolean is12) { return berry(major, minor, pTime(timeMillis, is12)); }
        /**
         * Uses the same profile-plus-temperature-unit payload as the Apricot setUserInformation.
         */
        public static byte[] setUserInformation(int major, int minor, int gender, int weatherUnit, UserInfo info) { return berry(major, minor, pUserInformation(gender, weatherUnit, info)); }
        public static byte[] setUserProfile(int major, int minor, UserInfo info) { return berry(major, minor, pUserProfile(info)); }
        public static byte[] setWashHandReminder(int major, int minor, CommonReminderBean bean) { return berry(major, minor, pWashHand(bean)); }
        public static byte[] setWidgetList(int major, int minor, List<WidgetBean> list) { return berry(major, minor, pWidgets(list)); }
        public static byte[] setWorldClockList(int major, int minor, List<WorldClockBean> list) { return berry(major, minor, pWorldClocks(list)); }
        public static byte[] setWristScreen(int major, int minor, WristScreenBean bean) { return berry(major, minor, pWristScreen(bean)); }
        /**
         * A null bean sends an empty speaking text.
         */
        public static byte[] syncAlexaSkillToDevice(int major, int minor, int state, AlexaBean bean) { return berry(major, minor, pAlexa(state, bean == null ? "" : bean.text, "", "")); }
        public static byte[] syncAlexaStatusToDevice(int major, int minor, int state) { return berry(major, minor, pAlexa(state, "", "", "")); }
        /**
         * The state is fixed at 0 when texts are pushed, as in the Apricot version.
         */
        public static byte[] syncAlexaTextToDevice(int major, int minor, String speakingText, String requestText, String responseText) { return berry(major, minor, pAlexa(0, speakingText, requestText, responseText)); }
        public static byte[] syncMusicInfo(int major, int minor, MusicInfoBean bean) { return berry(major, minor, pMusic(bean)); }
        /**
         * The user id travels in the same text field as sendAppBindResult.
         */
        public static byte[] verifyUserId(int major, int minor, String userId) { return berry(major, minor, pText(userId)); }
    }
}
