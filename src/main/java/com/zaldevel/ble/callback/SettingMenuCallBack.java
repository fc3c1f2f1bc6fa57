/*
 * Listener for device setting replies, with one method per kind of setting. Most methods receive a
 * bean from com.zaldevel.ble.bean, while the rest receive plain booleans or ints. The clock and
 * event lists also carry a supportMax count. None of the methods has a default body, so an
 * implementation must provide every one of them. The interface itself sets no order in which the
 * results arrive.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.*;
import java.util.List;

public interface SettingMenuCallBack {
    void onSedentaryReminderResult(CommonReminderBean bean);

    void onDrinkWaterReminderResult(CommonReminderBean bean);

    void onMedicationReminderResult(CommonReminderBean bean);

    void onHaveMealsReminderResult(CommonReminderBean bean);

    void onWashHandReminderResult(CommonReminderBean bean);

    void onDoNotDisturbModeResult(DoNotDisturbModeBean bean);

    /**
     * The list and supportMax arrive in the same call. Nothing in the interface ties the list's
     * length to supportMax, so the two can differ.
     */
    void onClockInfoResult(List<ClockInfoBean> list, int supportMax);

    void onEventInfoResult(List<EventInfoBean> list, int supportMax);

    void onWorldClockResult(List<WorldClockBean> list);

    void onWristScreenResult(WristScreenBean bean);

    void onScreenDisplayResult(ScreenDisplayBean bean);

    void onScreenSettingResult(ScreenSettingBean bean);

    void onOverlayScreenResult(boolean isOn);

    void onPowerSavingResult(boolean isOn);

    void onRapidEyeMovementResult(boolean isOn);

    void onVibrationResult(int mode);

    void onVibrationDurationResult(int duration);

    void onHeartRateMonitorResult(HeartRateMonitorBean bean);

    void onContinuousBloodOxygenSetting(ContinuousBloodOxygenSettingsBean bean);

    void onPressureModeResult(PressureModeBean bean);

    void onNotificationSetting(NotificationSettingsBean bean);

    void onClassicBleStateSetting(ClassicBluetoothStateBean bean);

    void onSimpleSettingResult(SimpleSettingSummaryBean bean);

    /**
     * Both flags arrive together, one for sportStart and one for sportStop, rather than in
     * separate calls.
     */
    void onMotionRecognitionResult(boolean sportStart, boolean sportStop);

    void onSleepModeResult(SleepModeBean bean);

    void onSleepReminder(SleepReminder bean);

    void onSchedulerResult(SchedulerBean bean);

    void onSchoolModeResult(SchoolBean bean);

    void onPhysiologicalCycleResult(PhysiologicalCycleBean bean);

    void onBodyTemperatureSettingResult(BodyTemperatureSettingBean bean);

    void onBreathingLightSettings(BreathingLightSettingsBean bean);

    void onFindWearSettings(FindWearSettingsBean bean);

    void onCustomizeLeftClickSettings(int setting);

    void onEvDataInfo(EvDataInfoBean bean);

    void onEvRemindType(int type);
}
