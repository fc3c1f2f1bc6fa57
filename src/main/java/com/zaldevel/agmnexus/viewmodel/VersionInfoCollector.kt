/*
 * Turns a device version-info response into a stored feature profile for the connected device.
 * emit ignores any state other than a non-null success, publishes each such response to the
 * model's _dialStateFlow, and then lets the response code choose the path. On "0000" with data,
 * four comma-separated capability strings are parsed into a DeviceSettingBean, which is saved as
 * JSON under "DEVICE_SETTING", followed by a Global refresh and an EventBus message. On "0012" the
 * stored setting is removed and the same refresh and event follow. Any other code only updates the
 * flow.
 */
package com.zaldevel.agmnexus.viewmodel

import com.blankj.utilcode.util.GsonUtils
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.VersionInfoResponse
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.device.bean.DeviceSettingBean
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.ble.ControlBleTools

import kotlinx.coroutines.flow.FlowCollector

import org.greenrobot.eventbus.EventBus

/**
 * Holds only the DeviceModel whose _dialStateFlow it writes and keeps no state of its own, so each
 * emission is handled independently of earlier ones.
 */
class VersionInfoCollector(private val model: DeviceModel) : FlowCollector<UiStateResult> {
    /**
     * All the work, including store writes, the EventBus post and the BLE call, runs inside emit,
     * so the upstream flow does not continue until this returns.
     */
    override suspend fun emit(value: UiStateResult) {
        // Loading and error states pass through with no effect, so a failed request leaves the
        // flow value and the stored device setting as they were.
        if (value is UiStateResult.Success<*>) {
            // A null result is dropped before any cast, so this collector never sets the flow to
            // null.
            if (value.result != null) {
                // Every non-null success is set on dialState before the code is checked.
                // Observers therefore also receive responses carrying "0012" or any other code.
                model._dialStateFlow.value = value.result as Response<VersionInfoResponse?>

                // The code is compared as a string. The generic cast is unchecked, so only the
                // Response type is verified at runtime, not the type of its data.
                if ((value.result as Response<VersionInfoResponse>).code == "0000") {
                    // A "0000" response without data updates the flow but leaves the stored
                    // setting, Global and the event bus untouched.
                    if ((value.result as Response<VersionInfoResponse>).data != null) {
                        // A fresh bean is built on every call, so no flag from a previously stored
                        // setting carries over. Any field not assigned below keeps the bean's own
                        // default.
                        val deviceSettingBean = DeviceSettingBean()
                        deviceSettingBean.bluetoothName =
                            ((value.result as Response<VersionInfoResponse>).data as VersionInfoResponse).bluetoothName
                        // pushLengthLimit arrives as text and falls back to 0 when it does not
                        // parse. For example, "120" gives 120, while "12a", " 120" (toIntOrNull
                        // does not trim) and null each give 0.
                        deviceSettingBean.setPushLengthLimit(
                            ((value.result as Response<VersionInfoResponse>).data as VersionInfoResponse).pushLengthLimit?.toIntOrNull() ?: 0
                        )
                        // The version and the type are copied unchanged from the response.
                        deviceSettingBean.setDeviceVersion(
                            ((value.result as Response<VersionInfoResponse>).data as VersionInfoResponse).deviceVersion
                        )
                        deviceSettingBean.setDeviceType(
                            ((value.result as Response<VersionInfoResponse>).data as VersionInfoResponse).deviceType
                        )

                        // Null becomes empty. trim only strips the outer ends, and split keeps
                        // inner spaces. For example, " alarm_clock, sedentary " yields
                        // ["alarm_clock", " sedentary"], so sedentary will not match. A null or
                        // blank field yields [""], which leaves every flag from that list false.
                        val reminderRelatedStr =
                            ((value.result as Response<VersionInfoResponse>).data as VersionInfoResponse).reminderRelated.orEmpty().trim()
                                .split(",")

                        // The settings, function and data lists below are parsed by the same
                        // null-to-empty, trim and split steps.
                        val settingsRelatedStr =
                            ((value.result as Response<VersionInfoResponse>).data as VersionInfoResponse).settingsRelated.orEmpty().trim()
                                .split(",")

                        val functionRelatedStr =
                            ((value.result as Response<VersionInfoResponse>).data as VersionInfoResponse).functionRelated.orEmpty().trim()
                                .split(",")

                        val dataRelatedStr =
                            ((value.result as Response<VersionInfoResponse>).data as VersionInfoResponse).dataRelated.orEmpty().trim()
                                .split(",")

                        // 提醒相关
                        deviceSettingBean.reminderRelated.alarm_clock =
                            reminderRelatedStr.contains("alarm_clock")
                        // List.contains tests whole-token equality, not substrings, so "meeting"
                        // is set only by that exact token and not by a longer one that contains
                        // it.
                        deviceSettingBean.reminderRelated.notification =
                            reminderRelatedStr.contains("notification")
                        deviceSettingBean.reminderRelated.incoming_call_rejection =
                            reminderRelatedStr.contains("incoming_call_rejection")
                        deviceSettingBean.reminderRelated.sedentary =
                            reminderRelatedStr.contains("sedentary")
                        deviceSettingBean.reminderRelated.drink_water =
                            reminderRelatedStr.contains("drink_water")
                        deviceSettingBean.reminderRelated.reminder_to_take_medicine =
                            reminderRelatedStr.contains("reminder_to_take_medicine")
                        deviceSettingBean.reminderRelated.hand_washing_reminder =
                            reminderRelatedStr.contains("hand_washing_reminder")
                        deviceSettingBean.reminderRelated.meeting =
                            reminderRelatedStr.contains("meeting")
                        deviceSettingBean.reminderRelated.event_reminder =
                            reminderRelatedStr.contains("event_reminder")
                        deviceSettingBean.reminderRelated.quick_reply =
                            reminderRelatedStr.contains("quick_reply")
                        deviceSettingBean.reminderRelated.heart_rate_warning =
                            reminderRelatedStr.contains("heart_rate_warning")
                        deviceSettingBean.reminderRelated.bt_reminder =
                            reminderRelatedStr.contains("bt_reminder")
                        deviceSettingBean.reminderRelated.aod_reminder =
                            reminderRelatedStr.contains("aod_reminder")

                        // 设置相关
                        deviceSettingBean.settingsRelated.step_goal =
                            settingsRelatedStr.contains("step_goal")
                        deviceSettingBean.settingsRelated.calorie_goal =
                            settingsRelatedStr.contains("calorie_goal")
                        deviceSettingBean.settingsRelated.distance_target =
                            settingsRelatedStr.contains("distance_target")
                        deviceSettingBean.settingsRelated.sleep_goal =
                            settingsRelatedStr.contains("sleep_goal")
                        // wearing_method is forced false whatever the settings list contains.
                        deviceSettingBean.settingsRelated.wearing_method = false
                        deviceSettingBean.settingsRelated.language =
                            settingsRelatedStr.contains("language")
                        deviceSettingBean.settingsRelated.raise_your_wrist_to_brighten_the_screen =
                            settingsRelatedStr.contains("raise_your_wrist_to_brighten_the_screen")
                        deviceSettingBean.settingsRelated.continuous_heart_rate_switch =
                            settingsRelatedStr.contains("continuous_heart_rate_switch")
                        deviceSettingBean.settingsRelated.continuous_blood_oxygen_switch =
                            settingsRelatedStr.contains("continuous_blood_oxygen_switch")
                        // continuous_body_temperature_switch is forced false regardless of the
                        // list.
                        deviceSettingBean.settingsRelated.continuous_body_temperature_switch =
                            false
                        deviceSettingBean.settingsRelated.sleep_rapid_eye_movement_switch =
                            settingsRelatedStr.contains("sleep_rapid_eye_movement_switch")
                        deviceSettingBean.settingsRelated.do_not_disturb =
                            settingsRelatedStr.contains("do_not_disturb")
                        deviceSettingBean.settingsRelated.bright_adjustment =
                            settingsRelatedStr.contains("bright_adjustment")
                        deviceSettingBean.settingsRelated.vibration_adjustment =
                            settingsRelatedStr.contains("vibration_adjustment")
                        deviceSettingBean.settingsRelated.off_screen_display =
                            settingsRelatedStr.contains("off_screen_display")
                        deviceSettingBean.settingsRelated.bright_screen_time =
                            settingsRelatedStr.contains("bright_screen_time")
                        deviceSettingBean.settingsRelated.cover_the_screen_off =
                            settingsRelatedStr.contains("cover_the_screen_off")
                        deviceSettingBean.settingsRelated.double_click_to_brighten_the_screen =
                            settingsRelatedStr.contains("double_click_to_brighten_the_screen")
                        deviceSettingBean.settingsRelated.familiar_with_not_turning_on_the_screen =
                            settingsRelatedStr.contains("familiar_with_not_turning_on_the_screen")
                        deviceSettingBean.settingsRelated.application_list_sorting =
                            settingsRelatedStr.contains("application_list_sorting")
                        deviceSettingBean.settingsRelated.card_sort_list =
                            settingsRelatedStr.contains("card_sort_list")
                        // Matching is case-sensitive. Only "Strava" and "GoogleFit" with these
                        // capitals set the two flags, while "strava" sets nothing.
                        deviceSettingBean.settingsRelated.strava =
                            settingsRelatedStr.contains("Strava")
                        deviceSettingBean.settingsRelated.googleFit =
                            settingsRelatedStr.contains("GoogleFit")
                        // sleep_mode_settings is forced false regardless of the list.
                        deviceSettingBean.settingsRelated.sleep_mode_settings = false
                        deviceSettingBean.settingsRelated.world_clock =
                            settingsRelatedStr.contains("world_clock")
                        deviceSettingBean.settingsRelated.multi_sport_sorting =
                            settingsRelatedStr.contains("multi_sport_sorting")
                        deviceSettingBean.settingsRelated.device_disconnection_log =
                            settingsRelatedStr.contains("device_disconnection_log")
                        // dev_trace_switch is forced false regardless of the list.
                        deviceSettingBean.settingsRelated.dev_trace_switch = false
                        deviceSettingBean.settingsRelated.dial_installation_completed =
                            settingsRelatedStr.contains("dial_installation_completed")
                        deviceSettingBean.settingsRelated.stay_active =
                            settingsRelatedStr.contains("stay_active")
                        // The sos flag needs the exact token "sos". A token such as "sos_v2"
                        // leaves it false.
                        deviceSettingBean.settingsRelated.sos = settingsRelatedStr.contains("sos")
                        // device_log and device_disconnection_log are separate tokens, and exact
                        // matching keeps them independent.
                        deviceSettingBean.settingsRelated.device_log =
                            settingsRelatedStr.contains("device_log")

                        // 功能相关
                        deviceSettingBean.functionRelated.find_phone =
                            functionRelatedStr.contains("find_phone")
                        deviceSettingBean.functionRelated.find_device =
                            functionRelatedStr.contains("find_device")
                        deviceSettingBean.functionRelated.shake_and_shake_to_take_pictures =
                            functionRelatedStr.contains("shake_and_shake_to_take_pictures")
                        deviceSettingBean.functionRelated.music_control =
                            functionRelatedStr.contains("music_control")
                        // "dial" matches only the bare token, so "dial_installation_completed" in
                        // the settings list does not affect this flag.
                        deviceSettingBean.functionRelated.dial = functionRelatedStr.contains("dial")
                        deviceSettingBean.functionRelated.contacts =
                            functionRelatedStr.contains("contacts")
                        deviceSettingBean.functionRelated.altitude =
                            functionRelatedStr.contains("altitude")
                        deviceSettingBean.functionRelated.weather =
                            functionRelatedStr.contains("weather")
                        // secondary_screen_movement is forced false regardless of the function
                        // list.
                        deviceSettingBean.functionRelated.secondary_screen_movement = false
                        deviceSettingBean.functionRelated.auxiliary_exercise =
                            functionRelatedStr.contains("auxiliary_exercise")
                        // AGPS is matched in upper case, so "agps" would leave it false.
                        deviceSettingBean.functionRelated.AGPS =
                            functionRelatedStr.contains("AGPS")
                        deviceSettingBean.functionRelated.power_saving_mode =
                            functionRelatedStr.contains("power_saving_mode")
                        // binding_language is forced false regardless of the list.
                        deviceSettingBean.functionRelated.binding_language = false
                        deviceSettingBean.functionRelated.diy =
                            functionRelatedStr.contains("diy")
                        deviceSettingBean.functionRelated.activity_duration =
                            functionRelatedStr.contains("activity_duration")
                        // favorite_contacts_v2 needs the token with its suffix. A bare
                        // "favorite_contacts" token sets nothing.
                        deviceSettingBean.functionRelated.favorite_contacts_v2 =
                            functionRelatedStr.contains("favorite_contacts_v2")

                        // 运动健康相关
                        deviceSettingBean.dataRelated.step_count =
                            dataRelatedStr.contains("step_count")
                        deviceSettingBean.dataRelated.calories =
                            dataRelatedStr.contains("calories")
                        deviceSettingBean.dataRelated.distance =
                            dataRelatedStr.contains("distance")
                        deviceSettingBean.dataRelated.continuous_heart_rate =
                            dataRelatedStr.contains("continuous_heart_rate")
                        // offline_heart_rate, continuous_body_temperature and
                        // offline_body_temperature are all forced false.
                        deviceSettingBean.dataRelated.offline_heart_rate = false
                        deviceSettingBean.dataRelated.continuous_body_temperature =
                            false
                        deviceSettingBean.dataRelated.offline_body_temperature = false
                        deviceSettingBean.dataRelated.offline_blood_oxygen =
                            dataRelatedStr.contains("offline_blood_oxygen")
                        deviceSettingBean.dataRelated.menstrual_cycle =
                            dataRelatedStr.contains("menstrual_cycle")
                        deviceSettingBean.dataRelated.effective_standing =
                            dataRelatedStr.contains("effective_standing")
                        // ecg and blood_pressure are forced false whatever the data list says.
                        deviceSettingBean.dataRelated.ecg = false
                        deviceSettingBean.dataRelated.blood_pressure = false
                        deviceSettingBean.dataRelated.continuous_blood_oxygen =
                            dataRelatedStr.contains("continuous_blood_oxygen")
                        // "pressure", "continuous_pressure" and "offline_pressure" are distinct
                        // tokens. A list of "continuous_pressure" alone sets only
                        // continuous_pressure.
                        deviceSettingBean.dataRelated.pressure =
                            dataRelatedStr.contains("pressure")
                        deviceSettingBean.dataRelated.continuous_pressure =
                            dataRelatedStr.contains("continuous_pressure")
                        deviceSettingBean.dataRelated.offline_pressure =
                            dataRelatedStr.contains("offline_pressure")
                        deviceSettingBean.dataRelated.nap = dataRelatedStr.contains("nap")

                        // The name is assigned again with the same expression, so the value stored
                        // is whatever the response carries.
                        deviceSettingBean.bluetoothName =
                            ((value.result as Response<VersionInfoResponse>).data as VersionInfoResponse).bluetoothName

                        // The old entry is removed before the new JSON is written under the same
                        // key.
                        FitInfoStore.spUtils.remove("DEVICE_SETTING")
                        // The whole bean is serialized, including the forced-false flags and any
                        // defaults, so the stored JSON reflects only this response.
                        val json = GsonUtils.toJson(deviceSettingBean)
                        FitInfoStore.putInfo("DEVICE_SETTING", json)
                        // Runs after the new JSON is stored and before the event is posted. The
                        // "0012" path keeps the same order.
                        Global.refreshDeviceSetting()
                        // The same event name is posted on both paths, so subscribers cannot tell
                        // a new profile from a cleared one by the message alone.
                        EventBus.getDefault()
                            .post(EventMessage("EVENT_REF_DEVICE_SETTING"))

                        // USER_KEEP_LIVE_SWITCH reads as false when absent, so keep-alive follows
                        // the device's stay_active token by default. When that key is true,
                        // KEEP_LIVE_SWITCH and the BLE call are left untouched.
                        if (!FitInfoStore.spUtils.getBoolean(
                                "USER_KEEP_LIVE_SWITCH",
                                false
                            )
                        ) {
                            // KEEP_LIVE_SWITCH mirrors the stay_active token. For example, it is
                            // true when the settings list contains "stay_active" and false
                            // otherwise.
                            FitInfoStore.spUtils.put(
                                "KEEP_LIVE_SWITCH",
                                deviceSettingBean.settingsRelated.stay_active
                            )
                            // The same stay_active flag is passed to the BLE tools with 5000L, so
                            // silence music is enabled or disabled to match the stored
                            // KEEP_LIVE_SWITCH.
                            ControlBleTools.getInstance().enableUseSilenceMusic(
                                deviceSettingBean.settingsRelated.stay_active,
                                5000L
                            )
                        }
                    }
                } else if ((value.result as Response<VersionInfoResponse>).code == "0012") {
                    // "0012" clears the stored setting without building a new bean and leaves the
                    // keep-alive keys and the BLE state unchanged.
                    FitInfoStore.spUtils.remove("DEVICE_SETTING")
                    // The refresh runs after the removal, matching the order used on the "0000"
                    // path.
                    Global.refreshDeviceSetting()
                    // The event follows the refresh here too, so listeners see it only after
                    // Global has been refreshed.
                    EventBus.getDefault()
                        .post(EventMessage("EVENT_REF_DEVICE_SETTING"))
                }
            }
        }
    }
}
