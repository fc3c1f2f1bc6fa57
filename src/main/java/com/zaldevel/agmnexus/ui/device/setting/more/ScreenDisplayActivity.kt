/*
 * Shows and edits a connected device's screen-display settings: a timing mode, a start and end
 * time, and one of two dial styles. initData observes the stored setting and fills the views from
 * it, keeping the hours in 24-hour form in fields while showing them in the phone's 12- or 24-hour
 * style. The pickers change the text views and fields, and commitSetting reads them back into a
 * ScreenDisplayBean for the view model. The state flows for the save, screen-display and
 * power-saving commands drive the loading dialog, the toasts and closing the screen. When power
 * saving is on, a commit first asks to turn it off, and that command's success resubmits the
 * commit.
 */
package com.zaldevel.agmnexus.ui.device.setting.more

import android.app.Dialog
import android.text.format.DateFormat
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.base.UiStateResult
import app.ui.binding.ActivityScreenDisplayBinding
import com.zaldevel.agmnexus.expansion.launchRepeatOnStarted
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.ImageLoader
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager
import com.zaldevel.agmnexus.view.wheelview.TimePickerDialog
import com.zaldevel.agmnexus.view.wheelview.WheelPickerDialog
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.bean.DialStyleBean
import com.zaldevel.ble.bean.ScreenDisplayBean
import com.zaldevel.ble.bean.SettingTimeBean
import com.zaldevel.ble.parsing.SendCmdState
import com.zaldevel.agmnexus.view.wheelview.TimeFormatter

/**
 * The displayed mode text is the only place the selected mode is held, and commitSetting maps it
 * back to a number by comparing it with the string resources.
 */
class ScreenDisplayActivity : Hilt_ScreenDisplayActivity<ActivityScreenDisplayBinding, DeviceModel>(ActivityScreenDisplayBinding::inflate, DeviceModel::class.java), View.OnClickListener {
    /**
     * Start and end hours are always stored in 24-hour form (0–23), whatever the phone's clock
     * style, because they go into SettingTimeBean as they are.
     */
    private var startHour = 0 // 开始小时(24小时)
    private var startMinute = 0 // 开始分钟
    private var endHour = 0 // 结束小时(24小时)
    private var endMinute = 0 // 结束分钟
    /**
     * Set by user edits and cleared after the device setting is applied or saved successfully.
     */
    private var hasChanges = false // 标记是否有未提交的修改
    /**
     * Created in initView before observeFlows starts the collectors that show and dismiss it, so
     * the lateinit field is set before any use.
     */
    private lateinit var loadDialog: Dialog
    /**
     * True when the stored 24-hour start hour is below 12; it picks the AM or PM suffix.
     */
    private var startIsAm = false // 开始是否为上午(12小时制)
    private var endIsAm = false // 结束是否为上午(12小时制)
    override fun initView() {
        super.initView()
        setTitleText(R.string.device_dialdisplay)
        loadDialog = DialogUtils.createTextDialog(this)
        // Every view in this list sends its clicks to onClick, which tells them apart by view id.
        val views: Array<View> = arrayOf(getBackView()!!, binding.layoutMode, binding.layoutStartTime, binding.layoutEndTime,
            binding.btnCommit)
        setOnClickListeners(this, *views)

        // 监听表盘样式的变更
        binding.rgDialStyle.setOnCheckedChangeListener { _, _ ->
            hasChanges = true
        }
    }

    /**
     * Besides returning the title bar id, this switches the status bar to non-light mode.
     */
    override fun getTitleBarViewId(): Int {
        setStatusBarLightMode(false)
        return binding.includeTitle.titleBar.id
    }

    override fun initData() {
        super.initData()
        // Each emission of the stored screen-display setting rewrites every control on screen, so
        // device data replaces any unsaved edits.
        val settingLiveData = viewModel.deviceSetting.getScreenDisplayLiveData()
        settingLiveData.observe(this, Observer { value ->
            if (value == null) return@Observer
            LogUtils.i("息屏设置 ->" + GsonUtils.toJson(value))
            // 设置模式
            binding.tvMode.setText(when (value.timingMode) {
                // Mode codes map to text this way: 1 is custom, 2 is click, and any other value
                // shows the default text. commitSetting reverses this mapping to codes 0, 1 and 2.
                1 -> getString(R.string.app_setting_custom)
                2 -> getString(R.string.app_setting_click)
                else -> getString(R.string.app_setting_ok)
            })
            // The time rows can be used only in custom mode (1).
            binding.layoutStartTime.setEnabled(value.timingMode == 1)
            binding.layoutEndTime.setEnabled(value.timingMode == 1)
            binding.tvStartTime.setEnabled(value.timingMode == 1)
            binding.tvEndTime.setEnabled(value.timingMode == 1)
            binding.tvEndTimeLabel.setEnabled(value.timingMode == 1)
            binding.tvStartTimeLabel.setEnabled(value.timingMode == 1)
            // The dial style radios are disabled only in click mode (2).
            binding.rbDialStyle0.setEnabled(value.timingMode != 2)
            binding.rbDialStyle1.setEnabled(value.timingMode != 2)

            // clearCheck and setChecked fire the group's change listener, which sets hasChanges.
            // For that reason hasChanges is reset at the end of this observer, after the views are
            // filled.
            binding.rgDialStyle.clearCheck()
            // A style other than 0 or 1 leaves both radios unchecked, and commitSetting then
            // refuses to submit until a style is picked.
            if (value.dialStyle.Style == 0) {
                binding.rbDialStyle0.setChecked(true)
            } else if (value.dialStyle.Style == 1) {
                binding.rbDialStyle1.setChecked(true)
            }
            // Read again on each emission, so a change to the system clock style shows the next
            // time the setting is emitted.
            val is12Hour = !DateFormat.is24HourFormat(BaseApplication.getAppContext())
            // 显示用的小时, 字段保持24小时制
            var startHourShow = value.startTime.hour
            // The field keeps the raw 24-hour value, and only startHourShow is turned into the
            // 12-hour form.
            startHour = startHourShow
            startMinute = value.startTime.minuter
            startIsAm = startHourShow < 12
            // Example in 12-hour style: hour 15 becomes 3 with startIsAm false, shown as "03:05
            // PM" for minute 5. Hour 12 is not reduced and shows as "12:xx PM".
            if (is12Hour && startHourShow > 12) {
                startHourShow -= 12
            }
            // Hour 0 shows as "12" in 12-hour style (AM, since 0 < 12) and as "0" in 24-hour
            // style. Hours 1–9 get a leading zero.
            val startHourStr = if (startHourShow < 10) {
                if (startHourShow == 0) {
                    if (is12Hour) "12" else "0"
                } else "0$startHourShow"
            } else startHourShow.toString()
            val startMinuterStr = if (startMinute < 10) "0$startMinute" else startMinute.toString()
            if (is12Hour) {
                if (startIsAm) {
                    binding.tvStartTime.setText(AppUtils.formatDisplayText("$startHourStr:$startMinuterStr AM"))
                } else {
                    binding.tvStartTime.setText(AppUtils.formatDisplayText("$startHourStr:$startMinuterStr PM"))
                }
            } else {
                binding.tvStartTime.setText(AppUtils.formatDisplayText("$startHourStr:$startMinuterStr"))
            }

            // The end time goes through the same conversion as the start time, into endHour,
            // endMinute and endIsAm.
            var endHourShow = value.endTime.hour
            endHour = endHourShow
            endMinute = value.endTime.minuter
            endIsAm = endHourShow < 12
            if (is12Hour && endHourShow > 12) {
                endHourShow -= 12
            }
            val endHourStr = if (endHourShow < 10) {
                if (endHourShow == 0) {
                    if (is12Hour) "12" else "0"
                } else "0$endHourShow"
            } else endHourShow.toString()
            val endMinuterStr = if (endMinute < 10) "0$endMinute" else endMinute.toString()
            if (is12Hour) {
                if (endIsAm) {
                    binding.tvEndTime.setText(AppUtils.formatDisplayText("$endHourStr:$endMinuterStr AM"))
                } else {
                    binding.tvEndTime.setText(AppUtils.formatDisplayText("$endHourStr:$endMinuterStr PM"))
                }
            } else {
                binding.tvEndTime.setText(AppUtils.formatDisplayText("$endHourStr:$endMinuterStr"))
            }
            // 重置修改标记
            hasChanges = false

            // 启用提交按钮
            enableConfirm(value.timingMode == 1)
        })
        // Asks the view model for the current setting once the observer above is attached.
        viewModel.getScreenDisplay()
        // The product LiveData is cast to a Response of ProductInfoResponse so its fields can be
        // read in the observer.
        val productLiveData = viewModel.productLiveData as androidx.lifecycle.LiveData<com.zaldevel.agmnexus.net.https.Response<com.zaldevel.agmnexus.net.https.response.ProductInfoResponse>?>
        productLiveData.observe(this, Observer { productInfoResponse ->
            if (productInfoResponse == null) return@Observer
            // Only code "0000" counts as a success. Any other code shows a network error toast and
            // leaves the bundled preview images.
            if (productInfoResponse.code == "0000") {
                LogUtils.e("产品设备信息 -> " + GsonUtils.toJson(productInfoResponse))
                if (productInfoResponse.data != null) {
                    val screenList = productInfoResponse.data!!.screenList
                    if (screenList != null && !screenList.isEmpty()) {
                        for (screenInfo in productInfoResponse.data!!.screenList!!) {
                            if (screenInfo.key.isNotEmpty() && screenInfo.url.isNotEmpty()) {
                                // Screen entries with key "1" or "2" replace the first or second
                                // preview image. The bundled image stays on as placeholder and on
                                // load error. Other keys and entries with an empty key or url are
                                // ignored.
                                if (screenInfo.key == "1") {
                                    ImageLoader.with(this).load(screenInfo.url).placeholder(R.mipmap.img_screen_style1).error(R.mipmap.img_screen_style1).into(binding.ivScreenStyle1)
                                } else if (screenInfo.key == "2") {
                                    ImageLoader.with(this).load(screenInfo.url).placeholder(R.mipmap.img_screen_style2).error(R.mipmap.img_screen_style2).into(binding.ivScreenStyle2)
                                }
                            }
                        }
                    }
                }
            } else {
                ToastHelper.showResToast(R.string.app_error_network)
            }
        })
        viewModel.loadProductInfo(com.zaldevel.agmnexus.ui.data.Global.deviceType, false)
        // Collectors start only after the LiveData observers and the initial requests are set up.
        observeFlows()

    }

    /**
     * flows监听
     */
    private fun observeFlows() {
        // Save command state: loading toggles the shared dialog, and on success the command-state
        // toast is shown with finish as its callback.
        launchRepeatOnStarted {
            viewModel.getSaveStateFlow().collect { state ->
                when (state) {
                    is UiStateResult.Loading -> {
                        if (state.loading) {
                            if (!loadDialog.isShowing) loadDialog.show()
                        } else {
                            DialogUtils.dismissDialog(loadDialog)
                        }
                    }

                    is UiStateResult.Success<*> -> {
                        ToastHelper.showCmdStateToast(state.result as SendCmdState?) { finish() }
                    }

                    else -> {}
                }
            }
        }
        launchRepeatOnStarted {
            // Screen-display command state. It shares loadDialog with the other two collectors, so
            // whichever finishes loading dismisses the dialog.
            viewModel.getScreenDisplayFlowValue().collect { state ->
                when (state) {
                    is UiStateResult.Loading -> {
                        if (state.loading) {
                            if (!loadDialog.isShowing) loadDialog.show()
                        } else {
                            DialogUtils.dismissDialog(loadDialog)
                        }
                    }

                    is UiStateResult.Success<*> -> {
                        ToastHelper.showCmdStateToast(state.result as SendCmdState?)
                        // Only SUCCEED reports usage, shows the success toast, clears hasChanges
                        // and closes the screen. Other results show only the command-state toast.
                        if (state.result == SendCmdState.SUCCEED) {
                            AppTrackingManager.reportFunctionStatus("7", "16")
                            ToastHelper.showResToast(R.string.app_setting_succeeded)
                            hasChanges = false
                            finish()
                        }
                    }

                    else -> {}
                }
            }
        }
        launchRepeatOnStarted {
            // Power-saving command state, reached after the user agrees in showUnsavedDialog to
            // turn power saving off.
            viewModel.getPowerSavingFlow().collect { state ->
                when (state) {
                    is UiStateResult.Loading -> {
                        if (state.loading) {
                            if (!loadDialog.isShowing) loadDialog.show()
                        } else {
                            DialogUtils.dismissDialog(loadDialog)
                        }
                    }
                    is UiStateResult.Success<*> -> {
                        ToastHelper.showCmdStateToast(state.result as SendCmdState?)
                        if (state.result == SendCmdState.SUCCEED) {
                            // Resubmits with isShowPowerSaving false so the power-saving prompt is
                            // skipped, which would otherwise loop. It then reloads the
                            // power-saving state.
                            commitSetting(false)
                            viewModel.loadPowerSaving()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * 点击事件
     */
    override fun onClick(v: View) {
        // Clicks are told apart by view id. The back view may be null, so it is checked before its
        // id is compared.
        val resId: Int = v.id
        val backView = getBackView()
        if (backView != null && resId == backView.id) {
            finish()
        } else if (resId == binding.layoutMode.id) {
            // The current mode text is passed in so the picker can start on the matching entry.
            showModePicker(binding.tvMode.text.toString().trim())
        } else if (resId == binding.layoutStartTime.id) {
            // The stored 24-hour values seed the picker, not the text shown.
            showTimePicker(startHour, startMinute, true)
        } else if (resId == binding.layoutEndTime.id) {
            showTimePicker(endHour, endMinute, false)
        } else if (resId == binding.btnCommit.id) {
            commitSetting()
        }
    }

    /**
     * 提交设置
     */
    fun commitSetting(isShowPowerSaving: Boolean = true) {
        // Nothing is built or sent while the device is disconnected. Only a toast is shown.
        if (!viewModel.isDeviceConnected()) {
            ToastHelper.showResToast(R.string.app_ble_not_connect)
            return
        }
        // Starts at -1 so that having neither radio checked can be detected. If both were checked,
        // style 0 would win because it is checked last.
        var theDialSeleccted = -1
        if (binding.rbDialStyle1.isChecked) {
            theDialSeleccted = 1
        }
        if (binding.rbDialStyle0.isChecked) {
            theDialSeleccted = 0
        }
        if (theDialSeleccted == -1) {
            val c = getString(R.string.app_setting_fail) + getString(R.string.app_tips_not_select_style)
            ToastHelper.showToast(c)
            return
        }

        // 获取当前选择的模式
        val modeStr = binding.tvMode.text.toString().trim()
        // Example: if the mode text equals the custom string, the mode is 1. Text matching none of
        // the three resources gives -1 and stops the commit.
        val mode = if (modeStr == getString(R.string.app_setting_ok)) 0
            else if (modeStr == getString(R.string.app_setting_custom)) 1
            else if (modeStr == getString(R.string.app_setting_click)) 2 else -1
        if (mode == -1) {
            val c = getString(R.string.app_setting_fail) + getString(R.string.app_tips_not_select_mode)
            ToastHelper.showToast(c)
            return
        }
        // 节电模式开启时先弹出提示
        if (isShowPowerSaving && FitInfoStore.spUtils.getBoolean("DEVICE_POWER_SAVING") && (mode == 1 || mode == 0)) {
            // Shown only when the stored DEVICE_POWER_SAVING flag is true, the mode is 0 or 1, and
            // isShowPowerSaving is true. The setting is sent later from the power-saving flow.
            showUnsavedDialog()
            return
        }
        // The bean takes the 24-hour fields directly. With mode 1, startHour 22 and endHour 7, it
        // sends 22:mm and 07:mm.
        val bean = ScreenDisplayBean()
        bean.timingMode = mode
        bean.startTime = SettingTimeBean(startHour, startMinute)
        bean.endTime = SettingTimeBean(endHour, endMinute)
        bean.dialStyle = DialStyleBean(theDialSeleccted)
        LogUtils.i("息屏设置 设置 ->" + GsonUtils.toJson(bean))
        viewModel.setScreenDisplay(bean) // 息屏时间设置

    }
    /**
     * The first button only closes the dialog. The second sends the command to turn power saving
     * off, whose success is handled in observeFlows.
     */
    private fun showUnsavedDialog() {
        // The dialog is built on the top activity from ActivityUtils, and the null-safe show skips
        // it if no dialog is returned.
        val dialog = DialogUtils.createTitledMessageDialogWithLeft(ActivityUtils.getTopActivity(), null, getString(R.string.app_setting_dialog_display_tip), getString(R.string.app_common_no),
            getString(R.string.app_setting_dialog_display_btn), object : DialogUtils.ClickCallback {
                override fun onFirstButtonClick() {

                }

                override fun onSecondButtonClick() {
                    viewModel.setPowerSaving(false)
                }

            })
        dialog?.show()
    }

    private fun showModePicker(currentMode: String) {
        // 创建选项列表
        val titles = ArrayList<String>()
        // The list order matches the mode codes 0, 1 and 2, so a picked position can be used
        // directly as the mode.
        titles.add(getString(R.string.app_setting_ok))
        titles.add(getString(R.string.app_setting_custom))
        titles.add(getString(R.string.app_setting_click))
        // 查找当前选中的索引
        var selectedIndex = -1
        // If the current text matches no entry, selectedIndex stays -1 and the picker starts at
        // position 0.
        for (i in titles.indices) {
            if (titles[i] == currentMode) {
                selectedIndex = i
                break
            }
        }
        val wheelPickerDialog = WheelPickerDialog(this)
        // Applies the same enable rules as initData, using position as the mode, but only changes
        // the views. Nothing is sent until commit.
        wheelPickerDialog.setOnOptionPickedListener { position, item ->
            binding.tvMode.setText(item.toString())
            // 标记有待处理的更改
            hasChanges = true
            binding.layoutStartTime.setEnabled(position == 1)
            binding.layoutEndTime.setEnabled(position == 1)
            binding.tvStartTime.setEnabled(position == 1)
            binding.tvEndTime.setEnabled(position == 1)
            binding.tvEndTimeLabel.setEnabled(position == 1)
            binding.tvStartTimeLabel.setEnabled(position == 1)

            binding.rbDialStyle0.setEnabled(position != 2)
            binding.rbDialStyle1.setEnabled(position != 2)
            // 启用提交按钮
            enableConfirm(position == 1)
        }
        wheelPickerDialog.setDialogBackground(ContextCompat.getDrawable(this, R.drawable.shape_common_bg))
        wheelPickerDialog.setData(titles)
        wheelPickerDialog.setDefaultPosition(if (selectedIndex == -1) 0 else selectedIndex)
        wheelPickerDialog.show()
    }

    /**
     * Edits either the start or the end time, chosen by isStart. The picker follows the system
     * 12/24-hour setting.
     */
    private fun showTimePicker(inHour: Int, inMinute: Int, isStart: Boolean) {
        val timePickerDialog = TimePickerDialog(this)
        timePickerDialog.set24HourFormat(DateFormat.is24HourFormat(BaseApplication.getAppContext()))
        timePickerDialog.setDialogBackground(ContextCompat.getDrawable(this, R.drawable.shape_common_bg))
        timePickerDialog.setOnTimePickedListener { hour, minute, second, showTime ->
            val is12Hour = !DateFormat.is24HourFormat(BaseApplication.getAppContext())
            var maxHour = hour
            var maxMinute = minute
            // isAm is true only when the picker's showTime string equals "true".
            val isAm = showTime == java.lang.String.valueOf(true)
            // 转换为24小时制
            if (is12Hour) {
                if (isStart) {
                    // Converts 12-hour input to 24-hour form: 12 AM gives 0, 3 AM gives 3, 12 PM
                    // gives 12, and 3 PM gives 15.
                    maxHour = if (isAm) { if (hour == 12) 0 else hour } else { if (hour == 12) 12 else hour + 12 }
                    startHour = maxHour
                    startMinute = maxMinute
                } else {
                    maxHour = if (isAm) { if (hour == 12) 0 else hour } else { if (hour == 12) 12 else hour + 12 }
                    endHour = maxHour
                    endMinute = maxMinute
                }
            } else {
                if (isStart) {
                    startHour = maxHour
                    startMinute = maxMinute
                } else {
                    endHour = maxHour
                    endMinute = maxMinute
                }
            }

            // 更新UI显示(显示选择器中的小时)
            val hourStr = if (hour < 10) "0$hour" else hour.toString()
            // The label is built from the hour as picked in the picker, not the converted value.
            // For example, 3 PM shows "03:mm PM" while the field stores 15.
            val minuteStr = if (maxMinute < 10) "0$maxMinute" else maxMinute.toString()
            if (isStart) {
                startIsAm = isAm
                if (is12Hour) binding.tvStartTime.text = AppUtils.formatDisplayText("$hourStr:$minuteStr ${if (isAm) "AM" else "PM"}") else binding.tvStartTime.text = AppUtils.formatDisplayText("$hourStr:$minuteStr")
            } else {
                endIsAm = isAm
                if (is12Hour) binding.tvEndTime.text = AppUtils.formatDisplayText("$hourStr:$minuteStr ${if (isAm) "AM" else "PM"}") else binding.tvEndTime.text = AppUtils.formatDisplayText("$hourStr:$minuteStr")
            }
            // 标记有待处理的更改
            hasChanges = true
            // 启用提交按钮
            enableConfirm(true)
        }
        val wheelLayout = timePickerDialog.wheelLayout
        // Sets the separators placed after the hour, minute and second wheels.
        wheelLayout.setTimeLabel(":", " ", "")
        // The default value is built from the stored 24-hour hour and minute, with seconds set to
        // 0.
        val setDefTime = TimeFormatter.of(inHour, inMinute, 0)
        wheelLayout.setDefaultValue(setDefTime)
        wheelLayout.setLinkageReset(true, true)
        timePickerDialog.show()
    }

    /**
     * 启用确认按钮
     */
    private fun enableConfirm(isNeedChecked: Boolean) {
        binding.btnCommit.setEnabled(true)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }
}
