/*
 * Holds the feature set of the bound watch model, with one boolean per feature split across four
 * nested groups. The top level holds identification fields and a length limit. The screens read
 * the flags to decide what to offer. Every flag defaults to false, so a model reports only the
 * features whose flags are set to true.
 */
package com.zaldevel.agmnexus.ui.device.bean;

/**
 * What the bound watch model supports, from the server's version info: one flag per feature, in
 * four groups. Stored as JSON under DEVICE_SETTING.
 */
public class DeviceSettingBean {
    /**
     * bluetoothName has no setter; it changes only through direct field access or when the object
     * is deserialized.
     */
    public String bluetoothName = "";
    /**
     * Zero until set by setPushLengthLimit or by stored data.
     */
    public int pushLengthLimit;
    public String deviceVersion = "";
    public String deviceType = "";
    /**
     * Each group starts as an empty instance, so a new bean has every flag false and no null
     * group. A stored null for a group would still replace it with null.
     */
    public ReminderRelated reminderRelated = new ReminderRelated();
    public SettingsRelated settingsRelated = new SettingsRelated();
    public FunctionRelated functionRelated = new FunctionRelated();
    public DataRelated dataRelated = new DataRelated();

    /**
     * The three setters only assign; they do no checks, so any value, including a negative limit
     * or null strings, is kept as given.
     */
    public void setPushLengthLimit(int pushLengthLimit) {
        this.pushLengthLimit = pushLengthLimit;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    // 提醒相关
    public static class ReminderRelated {
        /**
         * Reminder features: each flag is false unless the model's data sets it.
         */
        public boolean alarm_clock;
        public boolean notification;
        public boolean incoming_call_rejection;
        public boolean sedentary;
        public boolean drink_water;
        public boolean reminder_to_take_medicine;
        public boolean hand_washing_reminder;
        public boolean meeting;
        public boolean event_reminder;
        public boolean quick_reply;
        public boolean heart_rate_warning;
        public boolean bt_reminder;
        public boolean aod_reminder;
    }

    // 设置相关
    public static class SettingsRelated {
        /**
         * Settings features. Most names use snake_case; a few differ in case and are written as
         * they stand.
         */
        public boolean step_goal;
        public boolean calorie_goal;
        public boolean distance_target;
        public boolean sleep_goal;
        public boolean wearing_method;
        public boolean language;
        public boolean raise_your_wrist_to_brighten_the_screen;
        public boolean continuous_heart_rate_switch;
        public boolean continuous_blood_oxygen_switch;
        public boolean continuous_body_temperature_switch;
        public boolean sleep_rapid_eye_movement_switch;
        public boolean do_not_disturb;
        public boolean bright_adjustment;
        public boolean vibration_adjustment;
        public boolean off_screen_display;
        public boolean bright_screen_time;
        public boolean cover_the_screen_off;
        public boolean double_click_to_brighten_the_screen;
        public boolean familiar_with_not_turning_on_the_screen;
        public boolean application_list_sorting;
        public boolean card_sort_list;
        public boolean strava;
        public boolean googleFit;
        public boolean sleep_mode_settings;
        public boolean world_clock;
        public boolean multi_sport_sorting;
        public boolean device_disconnection_log;
        public boolean dev_trace_switch;
        public boolean dial_installation_completed;
        public boolean stay_active;
        public boolean sos;
        public boolean device_log;
    }

    // 功能相关
    public static class FunctionRelated {
        /**
         * Device function features, false unless the model's data sets them.
         */
        public boolean find_phone;
        public boolean find_device;
        public boolean shake_and_shake_to_take_pictures;
        public boolean music_control;
        public boolean dial;
        public boolean contacts;
        public boolean altitude;
        public boolean weather;
        public boolean secondary_screen_movement;
        public boolean auxiliary_exercise;
        public boolean AGPS;
        public boolean power_saving_mode;
        public boolean binding_language;
        public boolean diy;
        public boolean activity_duration;
        public boolean favorite_contacts_v2;
    }

    // 运动健康相关
    public static class DataRelated {
        /**
         * Health and sport data features, false unless the model's data sets them.
         */
        public boolean step_count;
        public boolean calories;
        public boolean distance;
        public boolean continuous_heart_rate;
        public boolean offline_heart_rate;
        public boolean continuous_body_temperature;
        public boolean offline_body_temperature;
        public boolean offline_blood_oxygen;
        public boolean menstrual_cycle;
        public boolean effective_standing;
        public boolean ecg;
        public boolean blood_pressure;
        public boolean continuous_blood_oxygen;
        public boolean pressure;
        public boolean continuous_pressure;
        public boolean offline_pressure;
        public boolean nap;
    }
}
