/*
 * Collects the labels of the device settings that the connected watch reports it supports, and
 * lets the user search them by substring and open the matching screen. initData reads the
 * DeviceSettingBean once, adds one localized label per supported feature to settingNames, and
 * starts collecting the view model's worldClockFlow2. initView wires a TextWatcher whose every
 * edit runs filterSettings, which rebuilds searchResults, the same list the RecyclerView adapter
 * displays. A tapped row's label is compared against the same string resources to choose a target
 * activity or a BLE command, so the label text acts as the key end to end. loadDialog is assigned
 * only in initView, so the collector must not receive a Loading state before initView has run.
 */
package com.zaldevel.agmnexus.ui.device

import android.app.Dialog
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.ViewGroup
import com.android.cameraagm.CameraActivity
import com.android.cameraagm.util.CameraUtil
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.expansion.finishWithTransition
import com.zaldevel.agmnexus.expansion.getActivityThemeColor
import com.zaldevel.agmnexus.expansion.hide
import com.zaldevel.agmnexus.expansion.launchRepeatOnStarted
import com.zaldevel.agmnexus.expansion.show
import com.zaldevel.agmnexus.ui.adapter.BaseBindingAdapter
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.device.backgroundpermission.BackgroundPermissionMainActivity
import com.zaldevel.agmnexus.ui.device.bean.DeviceSettingBean
import com.zaldevel.agmnexus.ui.device.setting.contacts.ContactsActivity
import com.zaldevel.agmnexus.ui.device.setting.contacts.SosContactsActivity
import com.zaldevel.agmnexus.ui.device.setting.heartrate.HeartRateSettingActivity
import com.zaldevel.agmnexus.ui.device.setting.more.AgpsUpdateActivity
import com.zaldevel.agmnexus.ui.device.setting.more.ApplicationSortActivity
import com.zaldevel.agmnexus.ui.device.setting.more.DoNotDisturbActivity
import com.zaldevel.agmnexus.ui.device.setting.more.LanguageSetActivity
import com.zaldevel.agmnexus.ui.device.setting.more.LightSetActivity
import com.zaldevel.agmnexus.ui.device.setting.more.ScreenDisplayActivity
import com.zaldevel.agmnexus.ui.device.setting.more.ShortReplyActivity
import com.zaldevel.agmnexus.ui.device.setting.notify.MsgNotifySetActivity
import com.zaldevel.agmnexus.ui.device.setting.remind.CallSettingActivity
import com.zaldevel.agmnexus.ui.device.setting.remind.ClockEventReminderActivity
import com.zaldevel.agmnexus.ui.device.setting.remind.ReminderActivity
import com.zaldevel.agmnexus.ui.device.setting.sleep.SleepSettingActivity
import com.zaldevel.agmnexus.ui.device.setting.sportmode.SportsModeActivity
import com.zaldevel.agmnexus.ui.device.setting.stress.StressSetActivity
import com.zaldevel.agmnexus.ui.device.setting.worldclock.WorldClockActivity
import com.zaldevel.agmnexus.ui.device.theme.DialCenterActivity
import com.zaldevel.agmnexus.ui.device.weather.WeatherActivity
import com.zaldevel.agmnexus.ui.device.wristbright.WristBrightActivity
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.user.QuestionFeedbackActivity
import com.zaldevel.agmnexus.utils.DeviceManager
import com.zaldevel.agmnexus.utils.PermissionUtils
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.parsing.ParsingStateManager
import com.zaldevel.ble.parsing.SendCmdState
import com.zaldevel.agmnexus.databinding.ActivitySettingsSearchBinding
import app.ui.binding.SwitchItemBinding2
import androidx.viewbinding.ViewBinding

/**
 * Uses a Hilt-generated base class that is given the binding inflater and the DeviceModel class,
 * and implements View.OnClickListener so that onClick can serve both the back header and the
 * feedback link.
 */
class SettingsSearchActivity : Hilt_SettingsSearchActivity<ActivitySettingsSearchBinding, DeviceModel>(
    ActivitySettingsSearchBinding::inflate, DeviceModel::class.java
), View.OnClickListener {

    /**
     * Holds the full set of searchable labels in insertion order, and that order is the order
     * results appear in. It is filled only in initData, and its strings are the same ones
     * handleItemClick matches against.
     */
    private val settingNames = mutableListOf<String>()
    /**
     * Is the exact list instance handed to initAdapter, so filterSettings changes what the adapter
     * shows by mutating it in place and then notifying the adapter.
     */
    private val searchResults = mutableListOf<String>()


    /**
     * Is lateinit: it is set in initView, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loadDialog: Dialog

    /**
     * When this is null, every "== true" check below is false, so only the five unconditional
     * labels are searchable: dial center, background permissions, data sync, unit settings and
     * device info.
     */
    private var deviceSettingBean: DeviceSettingBean? = null

    override fun initData() {
        super.initData()
        // Read once here. Later changes to the global bean do not rebuild settingNames, although
        // handleItemClick reads this field again for the contacts choice.
        deviceSettingBean = Global.getDeviceSettingBean()

        // The dial center entry is always added, whatever the device reports.
        settingNames.add(getString(R.string.dial_center))
        if (deviceSettingBean?.settingsRelated?.sleep_rapid_eye_movement_switch == true) {
            settingNames.add(getString(R.string.sleep))
        }

        // The else-if adds the heart rate label at most once. With both
        // continuous_heart_rate_switch and heart_rate_warning true, the list still gets one entry,
        // so the search never shows a duplicate row.
        if (deviceSettingBean?.settingsRelated?.continuous_heart_rate_switch == true) {
            settingNames.add(getString(R.string.heart_rate))
        }else if (deviceSettingBean?.reminderRelated?.heart_rate_warning == true) {
            settingNames.add(getString(R.string.heart_rate))
        }

        if (deviceSettingBean?.dataRelated?.continuous_pressure == true) {
            settingNames.add(getString(R.string.stress))
        }

        if (deviceSettingBean?.reminderRelated?.notification == true) {
            settingNames.add(getString(R.string.notification))
        }

        // Either contacts flag adds the single contacts label. On click, favorite_contacts_v2 then
        // decides whether the "isLot" extra is sent.
        if (deviceSettingBean?.functionRelated?.contacts == true) {
            settingNames.add(getString(R.string.contacts))
        }else if (deviceSettingBean?.functionRelated?.favorite_contacts_v2 == true) {
            settingNames.add(getString(R.string.contacts))
        }

        if (deviceSettingBean?.reminderRelated?.alarm_clock == true) {
            settingNames.add(getString(R.string.alarm))
        }

        if (deviceSettingBean?.reminderRelated?.event_reminder == true) {
            settingNames.add(getString(R.string.event_reminder))
        }

        if (deviceSettingBean?.reminderRelated?.sedentary == true) {
            settingNames.add(getString(R.string.sedentary_reminder))
        }

        if (deviceSettingBean?.reminderRelated?.drink_water == true) {
            settingNames.add(getString(R.string.water_reminder))
        }

        if (deviceSettingBean?.reminderRelated?.reminder_to_take_medicine == true) {
            settingNames.add(getString(R.string.medicine_reminder))
        }

        if (deviceSettingBean?.reminderRelated?.hand_washing_reminder == true) {
            settingNames.add(getString(R.string.hand_wash_reminder))
        }


        // Background permissions is added without a device check because it concerns the phone
        // side.
        settingNames.add(getString(R.string.background_permissions))

        if (deviceSettingBean?.functionRelated?.weather == true) {
            settingNames.add(getString(R.string.string_weather))
        }

        if (deviceSettingBean?.settingsRelated?.sos == true) {
            settingNames.add(getString(R.string.sos))
        }

        if (deviceSettingBean?.reminderRelated?.bt_reminder == true) {
            settingNames.add(getString(R.string.call_text_reminder))
        }

        if (deviceSettingBean?.functionRelated?.shake_and_shake_to_take_pictures == true) {
            settingNames.add(getString(R.string.camera))
        }

        if (deviceSettingBean?.functionRelated?.find_device == true) {
            settingNames.add(getString(R.string.find_device))
        }

        if (deviceSettingBean?.settingsRelated?.language == true) {
            settingNames.add(getString(R.string.language))
        }

        if (deviceSettingBean?.functionRelated?.AGPS == true) {
            settingNames.add(getString(R.string.AGPS))
        }

        if (deviceSettingBean?.settingsRelated?.world_clock == true) {
            settingNames.add(getString(R.string.world_clock))
        }

        if (deviceSettingBean?.functionRelated?.power_saving_mode == true) {
            settingNames.add(getString(R.string.energy_saving_mode))
        }

        if (deviceSettingBean?.settingsRelated?.raise_your_wrist_to_brighten_the_screen == true) {
            settingNames.add(getString(R.string.wrist_bright))
        }

        if (deviceSettingBean?.settingsRelated?.do_not_disturb == true) {
            settingNames.add(getString(R.string.do_not_disturb))
        }

        if (deviceSettingBean?.settingsRelated?.application_list_sorting == true) {
            settingNames.add(getString(R.string.apps_list))
        }

        if (deviceSettingBean?.settingsRelated?.card_sort_list == true) {
            settingNames.add(getString(R.string.card_list))
        }

        if (deviceSettingBean?.settingsRelated?.off_screen_display == true) {
            settingNames.add(getString(R.string.off_screen_display))
        }

        if (deviceSettingBean?.reminderRelated?.quick_reply == true) {
            settingNames.add(getString(R.string.short_reply_setting_title))
        }

        if (deviceSettingBean?.settingsRelated?.multi_sport_sorting == true) {
            settingNames.add(getString(R.string.sport_mode))
        }

        if (deviceSettingBean?.settingsRelated?.cover_the_screen_off == true) {
            settingNames.add(getString(R.string.cover_turn_off_hint))
        }

        // Data sync is always listed. Its click still needs a connected device from DeviceManager
        // before it opens anything.
        settingNames.add(getString(R.string.data_sync))


        //亮度调节、亮屏时间、双击亮屏
        if (deviceSettingBean?.settingsRelated?.bright_adjustment == true ||
            deviceSettingBean?.settingsRelated?.bright_screen_time == true ||
            deviceSettingBean?.settingsRelated?.double_click_to_brighten_the_screen == true
        ) {
            // Any one of the three brightness-related flags adds the single brightness label. With
            // two or three of them true, the label still appears once, because the check is one OR
            // condition.
            settingNames.add(getString(R.string.brightness_adjustment))
        }

        if (deviceSettingBean?.settingsRelated?.vibration_adjustment == true) {
            settingNames.add(getString(R.string.vibration_intensity_adjustment))
        }

        // Unit settings and device info, next line, are the last two entries and are always
        // present.
        settingNames.add(getString(R.string.unit_setting_tip))

        settingNames.add(getString(R.string.device_info))

        // Starts collecting the view model flow only after settingNames has been built.
        initShareFlowCollectCallBack()

    }


    override fun initView() {
        super.initView()

        // Creates the text dialog that the flow collector shows while a command is loading.
        val bindingUtil = DialogUtils.createTextDialog(this)
        loadDialog = bindingUtil

        // Registers this activity for both views, so the ids in onClick must match exactly these
        // two views.
        setOnClickListeners(this, binding.headerLabel, binding.tvGotoFeedback)

        binding.rvSettingsSearch.apply {
            layoutManager = LinearLayoutManager(this@SettingsSearchActivity)
            setHasFixedSize(true)
            // Passes searchResults by reference, so the adapter and filterSettings share one list.
            adapter = initAdapter(searchResults)
        }

        // 设置搜索框提示文本颜色
        binding.searchInput.setHintTextColor(
            ColorUtils.setAlphaComponent(
                this.getActivityThemeColor(R.attr.color_item_title), 0.5f
            )
        )

        // 添加 TextWatcher 到 SearchInput
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Reads the whole field instead of using the s argument, and trims it. A query of
                // "  sleep " matches like "sleep", and input made only of spaces becomes empty,
                // which hides the results.
                val query = binding.searchInput.text.toString().trim()
                filterSettings(query)
            }
        })

        // 添加键盘监听器
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            if (height == 0) {
                // A reported height of 0 means the soft keyboard has closed, so focus is cleared
                // and the cursor does not stay in the field.
                binding.searchInput.clearFocus()
            }
        }

    }

    /**
     * Handles two kinds of state from worldClockFlow2. Loading shows or schedules the dismissal of
     * loadDialog, depending on its flag. Success casts its result to SendCmdState, shows the
     * matching toast, and opens CameraActivity only on SUCCEED. Any other state is ignored. The
     * cast throws ClassCastException if a Success ever carries a different type.
     */
    private fun initShareFlowCollectCallBack() {
        launchRepeatOnStarted {
            viewModel.worldClockFlow2.collect {
                if (it is UiStateResult.Loading) {
                    if (it.loading) {
                        // Prevents a second show() call when several Loading(true) states arrive
                        // in a row.
                        if (!loadDialog.isShowing) {
                            loadDialog.show()
                        }
                    } else {
                        // Dismissal goes through DialogUtils.scheduleDismiss rather than an
                        // immediate dismiss().
                        DialogUtils.scheduleDismiss(loadDialog)

                    }
                } else if (it is UiStateResult.Success<*>) {
                    ToastHelper.showCmdStateToast(it.result as SendCmdState)
                    if (it.result == SendCmdState.SUCCEED) {
                        startActivity(Intent(this@SettingsSearchActivity, CameraActivity::class.java))
                    }
                }
            }
        }
    }

    override fun getTitleBarViewId(): Int {
        // Gives the base class the divider's id as the title bar view.
        return binding.divider.id
    }


    // 适配器实现
    private fun initAdapter(
        list: List<String>
    ) = object : BaseBindingAdapter<String, ViewBinding>(list) {
        override fun onBindItem(binding: ViewBinding, item: String, position: Int) {
            // The cast holds because createBinding in this adapter only ever inflates
            // SwitchItemBinding2.
            bindItem(binding as SwitchItemBinding2, item, position)
        }

        override fun createBinding(
            parent: ViewGroup, viewType: Int
        ): SwitchItemBinding2 = SwitchItemBinding2.inflate(layoutInflater, parent, false)

        // Hides the row icon, shows the label, and captures the label string in the click
        // listener, so a tap resolves by text rather than by position.
        private fun bindItem(binding: SwitchItemBinding2, item: String, position: Int) {
            binding.iconView.hide()
            binding.textView1.text = item
            binding.root.setOnClickListener {
                handleItemClick(item)
            }
        }

        // Every entry first requires ControlBleTools to report a connection. Without one, a
        // "device not bound" toast is shown and nothing else happens, even for phone-side entries
        // such as background permissions.
        private fun handleItemClick(item: String) {
            if (!ControlBleTools.getInstance().isConnect) {
                ToastHelper.showResToast(R.string.device_not_bind)
                return
            }
            // Branches are compared by equality with freshly resolved strings and tried in order.
            // If two of these resources ever resolved to the same text, only the first matching
            // branch would ever run. A label with no branch does nothing.
            when (item) {
                getString(R.string.dial_center) -> {
                    startActivity(Intent(this@SettingsSearchActivity, DialCenterActivity::class.java))
                }

                getString(R.string.sleep) -> {
                    startActivity(Intent(this@SettingsSearchActivity, SleepSettingActivity::class.java))

                }

                getString(R.string.heart_rate) -> {
                    startActivity(Intent(this@SettingsSearchActivity, HeartRateSettingActivity::class.java))
                }

                getString(R.string.stress) -> {
                    startActivity(Intent(this@SettingsSearchActivity, StressSetActivity::class.java))
                }

                getString(R.string.notification) -> {
                    startActivity(Intent(this@SettingsSearchActivity, MsgNotifySetActivity::class.java))
                }

                getString(R.string.contacts) -> {
                    // The contacts screen is the same activity either way. favorite_contacts_v2
                    // only adds the boolean extra "isLot" set to true.
                    if (deviceSettingBean?.functionRelated?.favorite_contacts_v2 == true) {
                        startActivity(
                            Intent(
                                this@SettingsSearchActivity, ContactsActivity::class.java
                            ).putExtra("isLot", true)
                        )
                    } else {
                        startActivity(Intent(this@SettingsSearchActivity, ContactsActivity::class.java))
                    }
                }

                getString(R.string.alarm) -> {
                        // Alarm and event reminder share ClockEventReminderActivity and differ
                        // only in the "type" extra, 12 here and 13 below.
                        startActivity(
                            Intent(
                                this@SettingsSearchActivity, ClockEventReminderActivity::class.java
                            ).putExtra("type", 12)
                        )
                }

                getString(R.string.event_reminder) -> {

                        startActivity(
                            Intent(
                                this@SettingsSearchActivity, ClockEventReminderActivity::class.java
                            ).putExtra("type", 13)
                        )

                }

                getString(R.string.sedentary_reminder) -> {
                    // Sedentary, water, medicine and hand-wash reminders all open ReminderActivity
                    // and differ only in the "type" extra: 9, 10, 11 and 14.
                    startActivity(
                        Intent(
                            this@SettingsSearchActivity, ReminderActivity::class.java
                        ).putExtra("type", 9)
                    )
                }

                getString(R.string.water_reminder) -> {
                    startActivity(
                        Intent(
                            this@SettingsSearchActivity, ReminderActivity::class.java
                        ).putExtra("type", 10)
                    )
                }

                getString(R.string.medicine_reminder) -> {
                    startActivity(
                        Intent(
                            this@SettingsSearchActivity, ReminderActivity::class.java
                        ).putExtra("type", 11)
                    )
                }

                getString(R.string.hand_wash_reminder) -> {
                    startActivity(
                        Intent(
                            this@SettingsSearchActivity, ReminderActivity::class.java
                        ).putExtra("type", 14)
                    )
                }

                getString(R.string.background_permissions) -> {
                        startActivity(Intent(this@SettingsSearchActivity, BackgroundPermissionMainActivity::class.java))
                }

                getString(R.string.string_weather) -> {
                        startActivity(Intent(this@SettingsSearchActivity, WeatherActivity::class.java))
                }

                getString(R.string.sos) -> {
                        startActivity(Intent(this@SettingsSearchActivity, SosContactsActivity::class.java))
                    }
                getString(R.string.call_text_reminder) -> {
                    startActivity(Intent(this@SettingsSearchActivity, CallSettingActivity::class.java))

                }

                getString(R.string.camera) -> {
                        // Requests the camera permissions tied to this lifecycle with a rationale
                        // message, and passes openCamera as the callback, so the camera is
                        // prepared only through PermissionUtils.
                        PermissionUtils.requestPermissions(
                            lifecycle,
                            getString(R.string.rationale_message),
                            PermissionUtils.getCameraPermissions(),
                        ) { openCamera(this@SettingsSearchActivity) }

                }

                getString(R.string.find_device) -> {
                    // Sends the find-device command with no new screen. The listener is tied to
                    // the lifecycle, reports the fixed tracking codes only on SUCCEED, and shows a
                    // toast for every state, including failures.
                    ControlBleTools.getInstance().sendFindWear(
                        object : ParsingStateManager.SendCmdStateListener(lifecycle) {
                            override fun onState(state: SendCmdState) {
                                if (state === SendCmdState.SUCCEED) {
                                    AppTrackingManager.reportFunctionStatus("7","17")
                                }
                                ToastHelper.showCmdStateToast(state)
                            }
                        })
                }

                getString(R.string.language) -> {
                        startActivity(
                            Intent(
                                this@SettingsSearchActivity, LanguageSetActivity::class.java
                            )
                        )
                    }
                    getString(R.string.AGPS) -> {
                        startActivity(
                            Intent(this@SettingsSearchActivity, AgpsUpdateActivity::class.java)
                        )
                    }

                    getString(R.string.world_clock) -> {
                        startActivity(Intent(this@SettingsSearchActivity, WorldClockActivity::class.java))
                    }

                    getString(R.string.energy_saving_mode) -> {
                        // This branch and the cover, data sync, vibration and unit branches all
                        // open DeviceSettingActivity with the same name, type and mac extras and
                        // request code 3. If DeviceManager returns no connected device, the tap is
                        // silently ignored, even though the isConnect check above passed.
                        val deviceNow = DeviceManager.getConnectedDevice()
                        if (deviceNow != null) {
                            val intent = Intent(this@SettingsSearchActivity, DeviceSettingActivity::class.java)
                            intent.putExtra("name", deviceNow.deviceName)
                            // deviceType is sent as a String, so the receiving screen has to read
                            // this extra as a String and not as a number.
                            intent.putExtra("type", deviceNow.deviceType.toString())
                            intent.putExtra("mac", deviceNow.deviceMac)
                            startActivityForResult(intent,3)
                        }

                    }

                    getString(R.string.wrist_bright) -> {
                        startActivity(Intent(this@SettingsSearchActivity, WristBrightActivity::class.java))
                    }

                    getString(R.string.off_screen_display) -> {
                        startActivity(Intent(this@SettingsSearchActivity, ScreenDisplayActivity::class.java))
                    }

                    getString(R.string.do_not_disturb) -> {
                        startActivity(Intent(this@SettingsSearchActivity, DoNotDisturbActivity::class.java))
                    }

                    getString(R.string.short_reply_setting_title) -> {
                        startActivity(Intent(this@SettingsSearchActivity, ShortReplyActivity::class.java))
                    }

                    getString(R.string.apps_list) -> {
                        startActivity(
                            Intent(
                                this@SettingsSearchActivity, ApplicationSortActivity::class.java
                            )
                        )

                    }
                getString(R.string.card_list) -> {
                    // Card list and apps list share ApplicationSortActivity. Only card list adds
                    // "type" set to 1, while apps list sends no extra.
                    startActivity(
                        Intent(
                            this@SettingsSearchActivity, ApplicationSortActivity::class.java
                        ).putExtra("type", 1)
                    )

                }



                    getString(R.string.sport_mode) -> {
                        startActivity(Intent(this@SettingsSearchActivity, SportsModeActivity::class.java))
                    }

                    getString(R.string.brightness_adjustment) -> {
                        startActivity(Intent(this@SettingsSearchActivity, LightSetActivity::class.java))
                    }


                    getString(R.string.cover_turn_off_hint) -> {
                        val deviceNow = DeviceManager.getConnectedDevice()
                        if (deviceNow != null) {
                            val intent = Intent(this@SettingsSearchActivity, DeviceSettingActivity::class.java)
                            intent.putExtra("name", deviceNow.deviceName)
                            intent.putExtra("type", deviceNow.deviceType.toString())
                            intent.putExtra("mac", deviceNow.deviceMac)
                            startActivityForResult(intent,3)
                        }
                    }

                    getString(R.string.data_sync) -> {
                        val deviceNow = DeviceManager.getConnectedDevice()
                        if (deviceNow != null) {
                            val intent = Intent(this@SettingsSearchActivity, DeviceSettingActivity::class.java)
                            intent.putExtra("name", deviceNow.deviceName)
                            intent.putExtra("type", deviceNow.deviceType.toString())
                            intent.putExtra("mac", deviceNow.deviceMac)
                            startActivityForResult(intent,3)
                        }
                    }

                    getString(R.string.vibration_intensity_adjustment) -> {
                        val deviceNow = DeviceManager.getConnectedDevice()
                        if (deviceNow != null) {
                            val intent = Intent(this@SettingsSearchActivity, DeviceSettingActivity::class.java)
                            intent.putExtra("name", deviceNow.deviceName)
                            intent.putExtra("type", deviceNow.deviceType.toString())
                            intent.putExtra("mac", deviceNow.deviceMac)
                            startActivityForResult(intent,3)
                        }
                    }

                    getString(R.string.unit_setting_tip) -> {
                        val deviceNow = DeviceManager.getConnectedDevice()
                        if (deviceNow != null) {
                            val intent = Intent(this@SettingsSearchActivity, DeviceSettingActivity::class.java)
                            intent.putExtra("name", deviceNow.deviceName)
                            intent.putExtra("type", deviceNow.deviceType.toString())
                            intent.putExtra("mac", deviceNow.deviceMac)
                            startActivityForResult(intent,3)
                        }
                    }

                    getString(R.string.device_info) -> {
                        startActivity(Intent(this@SettingsSearchActivity, AboutDeviceActivity::class.java))
                    }


                }
            }

        // Initializes CameraUtil with this activity before asking the view model to send the phone
        // photo request with argument 0. The CameraActivity launch happens separately, in the flow
        // collector, on a SUCCEED result.
        private fun openCamera(activity: SettingsSearchActivity) {
            CameraUtil.initialize(activity)
            activity.viewModel.sendPhonePhotogragh(0)
        }
    }

    /**
     * Rebuilds searchResults from settingNames each time the text changes, so nothing from a
     * previous query carries over. Matching is a case-insensitive substring test, so the query
     * "ALA" matches the label "Alarm", and several labels can match one query. An empty query
     * hides the list and both empty-state views.
     */
    private fun filterSettings(query: String) {
        // 清空搜索结果列表
        searchResults.clear()

        if (query.isEmpty()) {
            // 如果搜索查询为空，隐藏搜索结果
            binding.rvSettingsSearch.hide()
            binding.tvSearchNoData.hide()
            binding.tvGotoFeedback.hide()
            // Notifies the adapter even when everything is hidden, so the cleared list is
            // reflected before the list is shown again.
            binding.rvSettingsSearch.adapter?.notifyDataSetChanged()
        } else {

            // 过滤所有设置项，找到匹配的项
            for (settingName in settingNames) {
                // Uses contains with ignoreCase, so a match can sit anywhere in the label, not
                // only at its start.
                if (settingName.contains(query, ignoreCase = true)) {
                    searchResults.add(settingName)
                }
            }

            // 如果有匹配项，显示并更新结果列表
            if (searchResults.isNotEmpty()) {
                // 显示结果列表
                binding.rvSettingsSearch.show()
                // 隐藏无数据提示和反馈入口
                binding.tvSearchNoData.hide()
                binding.tvGotoFeedback.hide()
                // 通知适配器数据已更改
                binding.rvSettingsSearch.adapter?.notifyDataSetChanged()
            } else {
                // 如果没有匹配项，隐藏结果列表并显示空结果文本
                binding.tvSearchNoData.show()
                // With no matches, the no-data text and the feedback link are shown together, and
                // the list is hidden.
                binding.tvGotoFeedback.show()
                binding.rvSettingsSearch.hide()
            }
        }
    }

    /**
     * Dispatches by view id. The header closes the screen with a transition, and the feedback link
     * opens QuestionFeedbackActivity. A null view yields a null id, which matches neither branch,
     * so nothing happens.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.headerLabel.id -> {
                finishWithTransition()
            }

            binding.tvGotoFeedback.id -> {
                startActivity(Intent(this, QuestionFeedbackActivity::class.java))
            }
        }
    }
}
