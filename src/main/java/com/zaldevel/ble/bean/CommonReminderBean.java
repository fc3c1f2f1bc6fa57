/*
 * Holds one reminder's settings in public fields, shared by the sedentary, drink-water,
 * medication, meal and hand-wash reminders. There is one constructor for each of these reminder
 * messages in both the wear and sa_wear SettingMenuProtos packages, ten in all, plus a no-argument
 * constructor and an explicit one. Each message constructor copies the on flag, start and end
 * times and frequency, wrapping each time in a new SettingTimeBean. Only the sedentary,
 * drink-water and hand-wash variants also copy the lunch-break fields. For medication and meal
 * reminders, noDisturbInLaunch stays false and both noon times stay null.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.SettingMenuProtos;

import java.io.Serializable;

public class CommonReminderBean implements Serializable {
    public boolean isOn;
    /**
     * The fields are public and mutable, and callers read and write them directly. Whether a time
     * field is null depends on which constructor built the bean.
     */
    public com.zaldevel.ble.bean.SettingTimeBean startTime;
    public com.zaldevel.ble.bean.SettingTimeBean endTime;
    public int frequency;
    public boolean noDisturbInLaunch;
    /**
     * Set only by the sedentary, drink-water and hand-wash constructors; every other constructor
     * leaves it null.
     */
    public com.zaldevel.ble.bean.SettingTimeBean startNoonTime;
    public com.zaldevel.ble.bean.SettingTimeBean endNoonTime;

    public CommonReminderBean() {
    }

    /**
     * Sets five fields only. startNoonTime and endNoonTime stay null even when noDisturbInLaunch
     * is true, so the noon times have to be assigned separately.
     */
    public CommonReminderBean(boolean isOn, SettingTimeBean startTime, SettingTimeBean endTime, int frequency, boolean noDisturbInLaunch) {
        this.isOn = isOn;
        this.startTime = startTime;
        this.endTime = endTime;
        this.frequency = frequency;
        this.noDisturbInLaunch = noDisturbInLaunch;
    }

    /**
     * Each time field gets its own SettingTimeBean built from the matching proto time, so the bean
     * does not keep the message itself.
     */
    public CommonReminderBean(SettingMenuProtos.SESedentaryReminder bean) {
        isOn = bean.getOn();
        startTime = new SettingTimeBean(bean.getStartTime());
        endTime = new SettingTimeBean(bean.getEndTime());
        frequency = bean.getFrequency();
        noDisturbInLaunch = bean.getNoDisturbInLaunchBreak();
        startNoonTime = new SettingTimeBean(bean.getNoDisturbInLaunchBreakStartTime());
        endNoonTime = new SettingTimeBean(bean.getNoDisturbInLaunchBreakEndTime());
    }

    public CommonReminderBean(SettingMenuProtos.SEDrinkWaterReminder bean) {
        isOn = bean.getOn();
        startTime = new SettingTimeBean(bean.getStartTime());
        endTime = new SettingTimeBean(bean.getEndTime());
        frequency = bean.getFrequency();
        noDisturbInLaunch = bean.getNoDisturbInLaunchBreak();
        startNoonTime = new SettingTimeBean(bean.getNoDisturbInLaunchBreakStartTime());
        endNoonTime = new SettingTimeBean(bean.getNoDisturbInLaunchBreakEndTime());
    }

    /**
     * No lunch-break values are read for medication reminders, so noDisturbInLaunch stays false
     * and both noon times stay null.
     */
    public CommonReminderBean(SettingMenuProtos.SEMedicationReminder bean) {
        isOn = bean.getOn();
        startTime = new SettingTimeBean(bean.getStartTime());
        endTime = new SettingTimeBean(bean.getEndTime());
        frequency = bean.getFrequency();
    }

    /**
     * Uses the same reduced mapping as the medication constructor: no lunch-break fields.
     */
    public CommonReminderBean(SettingMenuProtos.SEHaveMealsReminder bean) {
        isOn = bean.getOn();
        startTime = new SettingTimeBean(bean.getStartTime());
        endTime = new SettingTimeBean(bean.getEndTime());
        frequency = bean.getFrequency();
    }

    public CommonReminderBean(SettingMenuProtos.SEWashHandReminder bean) {
        isOn = bean.getOn();
        startTime = new SettingTimeBean(bean.getStartTime());
        endTime = new SettingTimeBean(bean.getEndTime());
        frequency = bean.getFrequency();
        noDisturbInLaunch = bean.getNoDisturbInLaunchBreak();
        startNoonTime = new SettingTimeBean(bean.getNoDisturbInLaunchBreakStartTime());
        endNoonTime = new SettingTimeBean(bean.getNoDisturbInLaunchBreakEndTime());
    }

    /**
     * Uses the same mapping as the wear sedentary constructor, but takes the sa_wear message type;
     * the two must be kept in step.
     */
    public CommonReminderBean(com.zh.ble.sa_wear.protobuf.SettingMenuProtos.SESedentaryReminder bean) {
        isOn = bean.getOn();
        startTime = new SettingTimeBean(bean.getStartTime());
        endTime = new SettingTimeBean(bean.getEndTime());
        frequency = bean.getFrequency();
        noDisturbInLaunch = bean.getNoDisturbInLaunchBreak();
        startNoonTime = new SettingTimeBean(bean.getNoDisturbInLaunchBreakStartTime());
        endNoonTime = new SettingTimeBean(bean.getNoDisturbInLaunchBreakEndTime());
    }

    public CommonReminderBean(com.zh.ble.sa_wear.protobuf.SettingMenuProtos.SEDrinkWaterReminder bean) {
        isOn = bean.getOn();
        startTime = new SettingTimeBean(bean.getStartTime());
        endTime = new SettingTimeBean(bean.getEndTime());
        frequency = bean.getFrequency();
        noDisturbInLaunch = bean.getNoDisturbInLaunchBreak();
        startNoonTime = new SettingTimeBean(bean.getNoDisturbInLaunchBreakStartTime());
        endNoonTime = new SettingTimeBean(bean.getNoDisturbInLaunchBreakEndTime());
    }

    /**
     * Like its wear counterpart, this copies no lunch-break fields, leaving them false and null.
     */
    public CommonReminderBean(com.zh.ble.sa_wear.protobuf.SettingMenuProtos.SEMedicationReminder bean) {
        isOn = bean.getOn();
        startTime = new SettingTimeBean(bean.getStartTime());
        endTime = new SettingTimeBean(bean.getEndTime());
        frequency = bean.getFrequency();
    }

    public CommonReminderBean(com.zh.ble.sa_wear.protobuf.SettingMenuProtos.SEHaveMealsReminder bean) {
        isOn = bean.getOn();
        startTime = new SettingTimeBean(bean.getStartTime());
        endTime = new SettingTimeBean(bean.getEndTime());
        frequency = bean.getFrequency();
    }

    /**
     * Copies the full field set, including the lunch-break fields, like the wear hand-wash
     * constructor.
     */
    public CommonReminderBean(com.zh.ble.sa_wear.protobuf.SettingMenuProtos.SEWashHandReminder bean) {
        isOn = bean.getOn();
        startTime = new SettingTimeBean(bean.getStartTime());
        endTime = new SettingTimeBean(bean.getEndTime());
        frequency = bean.getFrequency();
        noDisturbInLaunch = bean.getNoDisturbInLaunchBreak();
        startNoonTime = new SettingTimeBean(bean.getNoDisturbInLaunchBreakStartTime());
        endNoonTime = new SettingTimeBean(bean.getNoDisturbInLaunchBreakEndTime());
    }

    /**
     * Null time fields print as null; the others use SettingTimeBean's own toString.
     */
    @Override
    public String toString() {
        return "CommonReminderBean{" +
                "isOn=" + isOn +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", frequency=" + frequency +
                ", noDisturbInLaunch=" + noDisturbInLaunch +
                ", startNoonTime=" + startNoonTime +
                ", endNoonTime=" + endNoonTime +
                '}';
    }
}
