/*
 * Holds the user profile read from a protobuf SEUserProfile. It covers body data, daily step,
 * calorie, distance and sleep goals, the weather switch, and optional sleep start and end times as
 * SettingTimeBean objects.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class UserInfo implements Serializable {
    public int sex;
    public int age;
    public int height;
    public float weight;
    public long birthday;
    public int stepGoal;
    public int calGoal;
    public int distanceGoal;
    public int goalSleepMinute;
    public boolean appWeatherSwitch;
    public SettingTimeBean userSleepStartTime;
    public SettingTimeBean userSleepEndTime;

    public UserInfo() {
    }

    public UserInfo(com.zh.ble.wear.protobuf.UserProfilesProtos.SEUserProfile bean) {
        this.sex = bean.getSex();
        this.age = bean.getAge();
        this.height = bean.getHeight();
        this.weight = bean.getWeight();
        this.birthday = bean.getBirthday();
        this.stepGoal = bean.getStepGoal();
        this.calGoal = bean.getCalGoal();
        this.distanceGoal = bean.getDistanceGoal();
        this.goalSleepMinute = bean.getGoalSleepMinute();
        this.appWeatherSwitch = bean.getAppWeatherSwitch();
        // The sleep times are wrapped only when the message reports them present. Otherwise these
        // two fields stay null, so any reader must check them before use.
        if (bean.hasUserSleepStartTime()) this.userSleepStartTime = new SettingTimeBean(bean.getUserSleepStartTime());
        if (bean.hasUserSleepEndTime()) this.userSleepEndTime = new SettingTimeBean(bean.getUserSleepEndTime());
    }
}
