/*
 * Shows a device-settings screen made of two RecyclerView lists, whose rows are chosen by
 * capability flags in the global device setting bean, and sends each row tap to a sub-screen, a
 * picker dialog or a device command. initView reads the launch extras and attaches adapters over
 * the mutable lists mainItems and secondaryItems. initData then fills those lists and refreshes
 * them, and rows are told apart only by their localized title text. The overlay and power-saving
 * toggle rows bind to view-model LiveData, while a set of flow collectors show and dismiss one
 * shared loading dialog and report command results as toasts. Connection state arrives through
 * EventBus messages and dims and disables the rows through the enabled flag, which the adapters
 * read again on every bind.
 */
package com.zaldevel.agmnexus.ui.device

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.databinding.ActivityDeviceSettingBinding
import app.ui.binding.SwitchItemBinding2
import com.zaldevel.agmnexus.expansion.launchRepeatOnStarted
import com.zaldevel.agmnexus.ui.adapter.MultiTypeBindingAdapter
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.device.devicecontrol.UnBindDeviceActivity
import com.zaldevel.agmnexus.ui.device.setting.more.ApplicationSortActivity
import com.zaldevel.agmnexus.ui.device.setting.more.DoNotDisturbActivity
import com.zaldevel.agmnexus.ui.device.setting.more.LightSetActivity
import com.zaldevel.agmnexus.ui.device.setting.more.ScreenDisplayActivity
import com.zaldevel.agmnexus.ui.device.setting.more.ShortReplyActivity
import com.zaldevel.agmnexus.ui.device.setting.sportmode.SportsModeActivity
import com.zaldevel.agmnexus.ui.device.wristbright.WristBrightActivity
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.agmnexus.utils.ActivityHelper
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.ImageLoader
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.agmnexus.utils.SendCmdUtils
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager
import com.zaldevel.agmnexus.view.wheelview.NumberPickerDialog
import com.zaldevel.agmnexus.view.wheelview.WheelPickerDialog
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.bean.SimpleSettingSummaryBean
import com.zaldevel.ble.parsing.SendCmdState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 设备设置
 */
@SuppressLint("NotifyDataSetChanged")
open class DeviceSettingActivity :
    Hilt_DeviceSettingActivity<ActivityDeviceSettingBinding, DeviceModel>(
        ActivityDeviceSettingBinding::inflate, DeviceModel::class.java
    ) {
    private val tag = DeviceSettingActivity::class.java.simpleName

    /**
     * Launch extras read in initView, where an absent extra becomes an empty string; deviceType
     * and deviceMac are forwarded to the unbind screen.
     */
    private var deviceName = ""
    private var deviceType = ""
    private var deviceMac = ""

    /**
     * Captured once when the activity is constructed; when it is null, initData adds no rows and
     * sets up no observers, collectors or summary request.
     */
    private val settingBean = Global.getDeviceSettingBean()

    /**
     * Latest non-null summary from the simple-setting LiveData; it stays null until the first
     * emission, so the bind code reads it only when present, to seed the overlay switch.
     */
    private var settingSummary: SimpleSettingSummaryBean? = null

    /**
     * Each toggle row keeps a single observer reference so that a rebind can detach the previous
     * observer before attaching a new one; otherwise every notifyDataSetChanged would stack
     * another observer on the same LiveData.
     */
    private var overlayObserver: Observer<Boolean>? = null
    private var powerSavingObserver: Observer<Boolean>? = null

    /**
     * Starts true, so a first setConnectionEnabled(true) returns early; the adapters copy this
     * flag into the row and switch isEnabled on every bind.
     */
    private var enabled = true  // 是否可用

    /**
     * Shared by all observers, collectors and dialogs; being lateinit, it must be created in
     * initView before any of them run.
     */
    private lateinit var loadDialog: Dialog

    /**
     * The adapters hold these lists by reference: initData appends to them after the adapters are
     * attached and then calls notifyDataSetChanged, so the lists must not be reassigned.
     */
    private var mainItems = mutableListOf<ItemBean>()
    private var secondaryItems = mutableListOf<ItemBean>()

    /**
     * Does nothing when the state is unchanged; otherwise fades both labels and both lists to 0.5
     * alpha when disconnected (1 when connected) and rebinds every row so each picks up the new
     * enabled flag.
     */
    fun setConnectionEnabled(isEnable: Boolean) {
        if (isEnable == enabled) {
            return
        }
        enabled = isEnable

        val binding = binding as ActivityDeviceSettingBinding
        binding.textLabel.alpha = if (isEnable) 1f else 0.5f
        binding.textValue.alpha = if (isEnable) 1f else 0.5f

        binding.listFirst.alpha = if (isEnable) 1f else 0.5f
        binding.listSecond.alpha = if (isEnable) 1f else 0.5f

        binding.listFirst.adapter?.notifyDataSetChanged()
        binding.listSecond.adapter?.notifyDataSetChanged()
    }


    /**
     * Order matters: the loading dialog and extras are set up before setConnectionEnabled, and the
     * adapters are attached while both lists are still empty, to be filled in initData.
     */
    override fun initView() {
        super.initView()
        setTitleText(R.string.dev_device_menu2)

        // Matched by the unregister in onDestroy; registering here lets sticky connection events
        // reach onEventMessage as soon as the screen starts.
        AppUtils.registerEventBus(this)

        loadDialog = DialogUtils.createTextDialog(this)
        deviceName = intent.getStringExtra("name") ?: ""
        deviceType = intent.getStringExtra("type") ?: ""
        deviceMac = intent.getStringExtra("mac") ?: ""

        // Reflects the current link before any row binds; when connected this returns early
        // because enabled already starts true.
        setConnectionEnabled(viewModel.isDeviceConnected())

        // Nested scrolling is off so the lists move with the enclosing layout, and fixed size lets
        // RecyclerView skip relayout when only row content changes.
        binding.listFirst.apply {
            isNestedScrollingEnabled = false
            adapter = createMainAdapter()
            layoutManager = LinearLayoutManager(this@DeviceSettingActivity)
            setHasFixedSize(true)
        }
        binding.listSecond.apply {
            isNestedScrollingEnabled = false
            adapter = createSecondaryAdapter()
            layoutManager = LinearLayoutManager(this@DeviceSettingActivity)
            setHasFixedSize(true)
        }

        setOnClickListeners(this::onUnbindClick, binding.buttonSubmit)
    }

    /**
     * Builds the rows from capability flags, reveals the non-empty sections, then subscribes to
     * the summary LiveData, starts the collectors and requests a summary.
     */
    override fun initData() {
        super.initData()
        // Without a setting bean the method stops here, so neither list gets rows and no collector
        // is started.
        if (settingBean == null) return
        // 配置主要设置亮屏|息屏显示 + 盖屏设置
        settingBean?.let { settingBean ->
            settingBean.settingsRelated?.let { related ->
                //抬腕亮屏
                if (related.raise_your_wrist_to_brighten_the_screen) {
                    // Main rows are added in this order, each only when its flag is true: wrist
                    // raise, screen-off display, cover screen, quick reply.
                    val title = getString(R.string.set_01)
                    mainItems.add(ItemBean(R.mipmap.icon_set_short_08, title))
                }
                //息屏显示
                if (related.off_screen_display) {
                    val title = getString(R.string.set_04)
                    mainItems.add(ItemBean(R.mipmap.icon_set_short_03, title))
                }
                //盖屏设置
                if (related.cover_the_screen_off) {
                    val title = getString(R.string.set_02)
                    mainItems.add(ItemBean(R.mipmap.icon_set_short_02, title))
                }
            }

            settingBean.reminderRelated?.let {
                // 快捷回复
                if (it.quick_reply) {
                    val title = getString(R.string.set_06)
                    mainItems.add(ItemBean(R.mipmap.icon_set_short_05, title))
                }
            }

            // Power saving is checked first, so when supported it is the top row of the secondary
            // list.
            settingBean.functionRelated?.let {
                if (it.power_saving_mode) {
                    val title = getString(R.string.set_08)
                    secondaryItems.add(ItemBean(R.mipmap.icon_set_short_01, title))
                }
            }

            // One brightness row covers three capabilities; it is added when any of brightness
            // adjustment, screen-on time or double-tap wake is supported.
            settingBean.settingsRelated?.let { related ->
                if (related.bright_adjustment
                    || related.bright_screen_time
                    || related.double_click_to_brighten_the_screen
                ) {
                    val title = getString(R.string.set_10)
                    secondaryItems.add(ItemBean(R.mipmap.icon_set_short_wrist, title))
                }
                //请勿打扰模式
                if (related.do_not_disturb) {
                    val title = getString(R.string.set_12)
                    secondaryItems.add(ItemBean(R.mipmap.icon_set_short_06, title))
                }
            }

            //时间格式 12  or 24
            secondaryItems.add(
                ItemBean(
                    R.mipmap.icon_set_short_10,
                    getString(R.string.set_15)
                )
            )

            // The time-format row just above and the reset row at the end are added
            // unconditionally, so the secondary list always has at least two rows once the bean
            // exists.
            settingBean.settingsRelated?.let { related ->
                //震动
                if (related.vibration_adjustment) {
                    secondaryItems.add(
                        ItemBean(
                            R.mipmap.icon_set_short_07,
                            getString(R.string.set_16)
                        )
                    )
                }
                // 多运动排序
                if (related.multi_sport_sorting) {
                    secondaryItems.add(
                        ItemBean(
                            R.mipmap.icon_set_short_09,
                            getString(R.string.set_18)
                        )
                    )
                }
                // 应用列表排序
                if (related.application_list_sorting) {
                    secondaryItems.add(
                        ItemBean(
                            R.mipmap.icon_set_short_group,
                            getString(R.string.set_19)
                        )
                    )
                }
                // 卡片排序
                if (related.card_sort_list) {
                    secondaryItems.add(
                        ItemBean(
                            R.mipmap.icon_set_short_card,
                            getString(R.string.set_20)
                        )
                    )
                }
            }

            // 重置
            secondaryItems.add(
                ItemBean(
                    R.mipmap.icon_set_short_04,
                    getString(R.string.set_22)
                )
            )
        }

        // The main label and list are made visible only when at least one main row was added.
        if (mainItems.isNotEmpty()) {
            (binding as ActivityDeviceSettingBinding).textLabel.visibility = View.VISIBLE
            (binding as ActivityDeviceSettingBinding).listFirst.visibility = View.VISIBLE
            (binding as ActivityDeviceSettingBinding).listFirst.adapter?.notifyDataSetChanged()
        }

        // Because time format and reset are always present, this branch runs whenever the bean is
        // non-null.
        if (secondaryItems.isNotEmpty()) {
            (binding as ActivityDeviceSettingBinding).textValue.visibility = View.VISIBLE
            (binding as ActivityDeviceSettingBinding).listSecond.adapter?.notifyDataSetChanged()
        }

        // 简单设置
        viewModel.deviceSetting.getSimpleSummaryLiveData()
            .observe(this) { onSettingSummaryChanged(it) }

        // Starts one collector per command-result flow; they all share loadDialog.
        initFlowCollectors()

        // A summary is requested only when connected and Global.isSupported() holds; otherwise
        // rows keep their defaults until a summary arrives.
        if (viewModel.isDeviceConnected()) {
            if (Global.isSupported()) {
                viewModel.getSimpleSetting()
            }
        }

    }

    /**
     * A null summary is ignored so that an earlier one is kept; a valid one is stored and both
     * lists rebind so the overlay switch shows it.
     */
    private fun onSettingSummaryChanged(summary: SimpleSettingSummaryBean?) {
        if (summary == null) return
        LogUtils.i("简单设置汇总 ->${GsonUtils.toJson(summary)}")
        settingSummary = summary
        (binding as ActivityDeviceSettingBinding).listFirst.adapter?.notifyDataSetChanged()
        (binding as ActivityDeviceSettingBinding).listSecond.adapter?.notifyDataSetChanged()
    }

    /**
     * MAIN LIST
     */
    private fun createMainAdapter(): MultiTypeBindingAdapter<Any, ViewBinding> {
        // A single view type: every row uses the switch-item layout, and onBindItem shows either
        // the switch or the chevron image.
        return object :
            MultiTypeBindingAdapter<Any, ViewBinding>(mainItems) {
            override fun resolveItemType(item: Any) = 0

            override fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding {
                return SwitchItemBinding2.inflate(layoutInflater, parent, false)
            }

            override fun onBindItem(binding: ViewBinding, item: Any, position: Int) {
                // These casts assume the list holds only ItemBean values and that createBinding
                // returns this binding type.
                binding as SwitchItemBinding2
                item as ItemBean

                binding.root.isEnabled = enabled
                binding.materialSwitch.isEnabled = enabled

                binding.iconView.visibility = View.GONE
                ImageLoader.with(this@DeviceSettingActivity).load(item.img).into(binding.iconView)

                binding.textView1.text = item.text

                // Defaults are reset on every bind because views are recycled: the switch is
                // hidden and the chevron shown, and the cover-screen branch below overrides both.
                binding.materialSwitch.visibility = View.GONE
                binding.imageView.visibility = View.VISIBLE

                // Rows are matched by localized title, so this branch applies only to the row
                // whose text equals the cover-screen string.
                if (TextUtils.equals(
                        getString(R.string.set_02),
                        item.text
                    )
                ) {
                    // 覆盖息屏
                    binding.materialSwitch.visibility = View.VISIBLE
                    binding.imageView.visibility = View.GONE
                    // The initial switch state comes from the cached summary when one exists; the
                    // LiveData observer replaces it later.
                    settingSummary?.let { binding.materialSwitch.isChecked = it.isOverlayScreen }
                    // 移除观察者
                    overlayObserver?.let {
                        viewModel.deviceSetting.getOverlayLiveData().removeObserver(it)
                    }
                    // 添加观察者
                    overlayObserver = Observer {
                        Handler(
                            Looper.getMainLooper()
                        ).postDelayed({
                            if (loadDialog.isShowing) {
                                loadDialog.cancel()
                            }
                        }, 500)
                        LogUtils.i("覆盖息屏 ->${it}")
                        binding.materialSwitch.isChecked = it
                    }
                    val handler = Handler(Looper.getMainLooper())
                    // Attaching is delayed by 1000 ms; once attached, the observer receives the
                    // LiveData's current value, if it has one, and every later change.
                    handler.postDelayed({
                        viewModel.deviceSetting.getOverlayLiveData().observe(
                            this@DeviceSettingActivity,
                            overlayObserver!!
                        )
                    }, 1000)
                    // Asks the device for its current overlay setting, but only when connected and
                    // supported.
                    if (viewModel.isDeviceConnected()) {
                        if (Global.isSupported()) {
                            viewModel.loadOverlayScreen()
                        }
                    }
                    // The debounced handler first undoes the automatic toggle, so isChecked is the
                    // state before the tap, and then requests the opposite; for example, a switch
                    // showing off sends true. The observer then sets the final state.
                    ClickUtils.applySingleDebouncing(
                        binding.materialSwitch,
                        { view: View? ->
                            binding.materialSwitch.isChecked = !binding.materialSwitch.isChecked
                            if (viewModel.isDeviceConnected()) {
                                viewModel.setOverlayScreen(!binding.materialSwitch.isChecked)
                            } else ToastHelper.showResToast(R.string.dev_device_not_connected)
                        }
                    )
                }

                // Taps on the row body are routed by title; the cover-screen row has no branch
                // here, so only its switch does anything.
                ClickUtils.applySingleDebouncing(
                    binding.root,
                    { view: View? ->
                        if (item.text == getString(R.string.set_01)) {
                            // 抬腕亮屏
                            startActivity(
                                Intent(
                                    this@DeviceSettingActivity,
                                    WristBrightActivity::class.java
                                )
                            )
                        } else if (item.text == getString(R.string.set_04)) {
                            // 息屏显示
                            startActivity(
                                Intent(
                                    this@DeviceSettingActivity,
                                    ScreenDisplayActivity::class.java
                                )
                            )
                        } else if (item.text == getString(R.string.set_06)) {
                            // 快捷回复
                            startActivity(
                                Intent(
                                    this@DeviceSettingActivity,
                                    ShortReplyActivity::class.java
                                )
                            )
                        }
                    }
                )
            }
        }
    }

    /**
     * SECONDARY LIST
     */
    private fun createSecondaryAdapter(): MultiTypeBindingAdapter<Any, ViewBinding> {
        // Same layout, single view type and casting assumptions as the main adapter.
        return object :
            MultiTypeBindingAdapter<Any, ViewBinding>(secondaryItems) {
            override fun resolveItemType(item: Any) = 0

            override fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding {
                return SwitchItemBinding2.inflate(layoutInflater, parent, false)
            }

            override fun onBindItem(binding: ViewBinding, item: Any, position: Int) {
                binding as SwitchItemBinding2
                item as ItemBean

                binding.root.isEnabled = enabled
                binding.materialSwitch.isEnabled = enabled

                binding.iconView.visibility = View.GONE
                ImageLoader.with(this@DeviceSettingActivity).load(item.img).into(binding.iconView)

                binding.textView1.text = item.text

                binding.materialSwitch.visibility = View.GONE
                binding.imageView.visibility = View.VISIBLE

                // The power-saving row follows the same toggle pattern as the overlay row: hide
                // the chevron, replace the observer, and load the value from the device.
                if (TextUtils.equals(getString(R.string.set_08), item.text)) {
                    // 省电模式
                    binding.materialSwitch.visibility = View.VISIBLE
                    binding.imageView.visibility = View.GONE
                    // 移除观察者
                    powerSavingObserver?.let {
                        viewModel.deviceSetting.getPowerSavingLiveData().removeObserver(it)
                    }
                    // 添加观察者
                    powerSavingObserver = Observer {
                        // Each value cancels the loading dialog after 500 ms, shows the device
                        // state on the switch and saves it under DEVICE_POWER_SAVING in the shared
                        // store.
                        Handler(Looper.getMainLooper()).postDelayed({
                            if (loadDialog.isShowing) {
                                loadDialog.cancel()
                            }
                        }, 500)
                        LogUtils.i("省电设置 ->${it}")
                        binding.materialSwitch.isChecked = it
                        FitInfoStore.spUtils.put("DEVICE_POWER_SAVING", it)
                    }
                    // Unlike the overlay observer, this one is attached at once with no delay.
                    viewModel.deviceSetting.getPowerSavingLiveData()
                        .observe(this@DeviceSettingActivity, powerSavingObserver!!)
                    if (viewModel.isDeviceConnected()) {
                        if (Global.isSupported()) {
                            viewModel.loadPowerSaving()
                        }
                    }
                    binding.materialSwitch.setOnClickListener { view: View? ->
                        // 先恢复开关原状态，结果由观察者更新
                        binding.materialSwitch.isChecked = !binding.materialSwitch.isChecked
                        if (!viewModel.isDeviceConnected()) {
                            ToastHelper.showResToast(R.string.dev_device_not_connected)
                            return@setOnClickListener
                        }
                        // With the switch restored, checked means power saving is currently on:
                        // turning it off is sent directly, while turning it on first asks for
                        // confirmation through showPowerSavingDialog.
                        if (binding.materialSwitch.isChecked) {
                            viewModel.setPowerSaving(false)
                        } else showPowerSavingDialog()
                    }
                }

                ClickUtils.applySingleDebouncing(
                    binding.root,
                    {
                        // The title text decides the action. Card sorting opens the
                        // application-sort screen with a type extra of 1. A row matching no
                        // branch, such as power saving, ignores taps on its body.
                        if (item.text == getString(R.string.set_10)) {
                            // 亮度
                            startActivity(Intent(this@DeviceSettingActivity, LightSetActivity::class.java))
                        } else if (item.text == getString(R.string.set_12)) {
                            // 请勿打扰
                            startActivity(
                                Intent(
                                    this@DeviceSettingActivity,
                                    DoNotDisturbActivity::class.java
                                )
                            )
                        } else if (item.text == getString(R.string.set_15)) {
                            onTimeFormatClick()
                        } else if (item.text == getString(R.string.set_16)) {
                            // 震动强度
                            showVibrationDialog()
                        } else if (item.text == getString(R.string.set_18)) {
                            // 多运动排序
                            startActivity(
                                Intent(
                                    this@DeviceSettingActivity,
                                    SportsModeActivity::class.java
                                )
                            )
                        } else if (item.text == getString(R.string.set_19)) {
                            // 应用列表排序
                            startActivity(
                                Intent(
                                    this@DeviceSettingActivity,
                                    ApplicationSortActivity::class.java
                                )
                            )
                        } else if (item.text == getString(R.string.set_20)) {
                            // 卡片排序
                            startActivity(
                                Intent(
                                    this@DeviceSettingActivity,
                                    ApplicationSortActivity::class.java
                                ).putExtra(
                                    "type",
                                    1
                                )
                            )
                        } else if (item.text == getString(R.string.set_22)) {
                            // 重置
                            showResetConfirmDialog()
                        }
                    }
                )
            }
        }
    }

    // 显示震动强度
    private fun showVibrationDialog() {
        // The picker shows 1 to 3 while the device value is 0 to 2: selecting 3 sends 2, and a
        // stored mode of 0 is shown as 1.
        val dialog = NumberPickerDialog(this)
        dialog.setOnNumberSelectedListener { index, number ->
            val value = number.toInt() - 1
            viewModel.setDeviceVibrationIntensity(value)
        }

        dialog.setRange(1, 3, 1)
        // The summary seeds the current value; a vibration LiveData value, when present, is
        // applied second and therefore wins.
        settingSummary?.let { dialog.setCurrentValue(it.vibrationIntensityMode + 1) }
        viewModel.deviceSetting.getVibrationLiveData().getValue()?.let {
            dialog.setCurrentValue(it.toInt() + 1)
        }


        dialog.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_dialog_round_light))
        // A cyclic wheel lets the selection wrap from 3 back to 1.
        dialog.getWheelView().setCyclicEnabled(true)

        dialog.show()
    }

    /**
     * Confirms before power saving is turned on. Cancel does nothing. Confirm sends the command
     * only if the device is still connected and also reports a usage event; otherwise it shows a
     * not-connected toast.
     */
    private fun showPowerSavingDialog() {
        DialogUtils.createTitledRightMessageDialog(ActivityUtils.getTopActivity(),
            null,
            getString(R.string.set_10_04),
            getString(R.string.common_confirm),
            object : DialogUtils.ClickCallback {
                override fun onFirstButtonClick() {
                }

                override fun onSecondButtonClick() {
                    if (viewModel.isDeviceConnected()) {
                        viewModel.setPowerSaving(true)
                        AppTrackingManager.reportFunctionStatus("7", "14")
                    } else
                        ToastHelper.showResToast(R.string.dev_device_not_connected)
                }
            })
    }

    // 显示重置对话框
    private fun showResetConfirmDialog() {
        // Confirming calls rebootDevice on the view model and cancelling does nothing;
        // dialog?.show() skips showing when no dialog was created.
        val dialog = DialogUtils.createTitledMessageDialogWithLeft(
            ActivityUtils.getTopActivity(),
            getString(R.string.set_22),
            getString(R.string.set_22_01),
            getString(R.string.common_cancel),
            getString(R.string.common_confirm),
            object : DialogUtils.ClickCallback {
                override fun onFirstButtonClick() {
                }

                override fun onSecondButtonClick() {
                    viewModel.rebootDevice()
                }
            })
        dialog?.show()
    }

    // 显示重启对话框
    private fun showRebootDialog() {
        val dialog = DialogUtils.createTitledMessageDialogWithLeft(
            ActivityUtils.getTopActivity(),
            null,
            getString(R.string.set_03),
            getString(R.string.common_cancel),
            getString(R.string.common_confirm),
            object : DialogUtils.ClickCallback {
                override fun onFirstButtonClick() {
                }

                override fun onSecondButtonClick() {
                    loadDialog.show()
                    ThreadUtils.runOnUiThreadDelayed(
                        {
                            DialogUtils.scheduleDismiss(loadDialog)
                            showRebootDialog()
                        }, 1000
                    )
                }
            })
        dialog?.show()
    }

    // 选择时间格式
    private fun showTimeFormatDialog() {
        // Index 0 is 12-hour and index 1 is 24-hour; the stored flag picks the starting index, and
        // 24-hour is the default when no flag was ever saved.
        val options = mutableListOf("12", "24")

        val dialog = WheelPickerDialog(this)
        dialog.setOnItemSelectedListener { index, item -> onTimeFormatSelected(index, item) }
        dialog.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_dialog_round_light))

        dialog.setItems(options)
        dialog.setCurrentIndex(if (!FitInfoStore.spUtils.getBoolean("DEVICE_TIME_IS12", false)) 1 else 0)
        dialog.show()
    }

    // flows
    private fun initFlowCollectors() {
        // Most collectors share one pattern: Loading(true) shows the dialog unless it is already
        // showing, Loading(false) schedules its dismissal, and Success shows a toast for the
        // command state.
        launchRepeatOnStarted {
            viewModel.getTimeFlow().collect {
                if (it is UiStateResult.Loading) {
                    if (it.loading) {
                        if (!loadDialog.isShowing) loadDialog.show()
                    } else {
                        DialogUtils.scheduleDismiss(loadDialog)
                    }
                } else if (it is UiStateResult.Success<*>) {
                    ToastHelper.showCmdStateToast(it.result as SendCmdState?)
                }
            }
        }

        launchRepeatOnStarted {
            viewModel.getCardListState().collect {
                if (it is UiStateResult.Loading) {
                    if (it.loading) {
                        if (!loadDialog.isShowing) loadDialog.show()
                    } else {
                        DialogUtils.scheduleDismiss(loadDialog)
                    }
                } else if (it is UiStateResult.Success<*>) {
                    ToastHelper.showCmdStateToast(it.result as SendCmdState?)
                }
            }
        }

        // 覆盖息屏
        launchRepeatOnStarted {
            // Overlay ignores Loading(false). On SUCCEED it reloads the value, and the overlay
            // LiveData observer cancels the dialog; on any other state the dialog is dismissed
            // here.
            Global.overlayScreenFlow.collect {
                if (it is UiStateResult.Loading) {
                    if (it.loading) {
                        if (!loadDialog.isShowing) loadDialog.show()
                    }
                } else if (it is UiStateResult.Success<*>) {
                    val result = it.result
                    ToastHelper.showCmdStateToast(result as SendCmdState?)
                    if (result == SendCmdState.SUCCEED) {
                        viewModel.loadOverlayScreen()
                    } else {
                        DialogUtils.scheduleDismiss(loadDialog)
                    }
                }
            }
        }

        launchRepeatOnStarted {
            viewModel.getClassicBluetoothStateFlow().collect {
                if (it is UiStateResult.Loading) {
                    if (it.loading) {
                        if (!loadDialog.isShowing) loadDialog.show()
                    } else {
                        DialogUtils.scheduleDismiss(loadDialog)
                    }
                } else if (it is UiStateResult.Success<*>) {
                    ToastHelper.showCmdStateToast(it.result as SendCmdState?)
                }
            }
        }

        //省电模式
        launchRepeatOnStarted {
            // Same success path as overlay: SUCCEED reloads the value so the power-saving observer
            // can close the dialog, and any other state dismisses it here.
            viewModel.getPowerSavingFlow().collect {
                if (it is UiStateResult.Loading) {
                    if (it.loading) {
                        if (!loadDialog.isShowing) loadDialog.show()
                    }
                } else if (it is UiStateResult.Success<*>) {
                    val result = it.result
                    ToastHelper.showCmdStateToast(result as SendCmdState?)
                    if (result == SendCmdState.SUCCEED) {
                        viewModel.loadPowerSaving()
                    } else DialogUtils.scheduleDismiss(loadDialog)
                }
            }
        }

        launchRepeatOnStarted {
            viewModel.getWashHandFlow().collect {
                if (it is UiStateResult.Loading) {
                    if (it.loading) {
                        if (!loadDialog.isShowing) loadDialog.show()
                    } else {
                        DialogUtils.scheduleDismiss(loadDialog)
                    }
                } else if (it is UiStateResult.Success<*>) {
                    val result = it.result
                    ToastHelper.showCmdStateToast(result as SendCmdState?)
                }
            }
        }

        // 震动强度
        launchRepeatOnStarted {
            viewModel.getVibrationIntensityFlow().collect {
                if (it is UiStateResult.Loading) {
                    if (it.loading) {
                        if (!loadDialog.isShowing) loadDialog.show()
                    } else {
                        DialogUtils.scheduleDismiss(loadDialog)
                    }
                } else if (it is UiStateResult.Success<*>) {
                    val result = it.result
                    ToastHelper.showCmdStateToast(result as SendCmdState?)
                    // After a successful set the intensity is read again from the device.
                    if (result == SendCmdState.SUCCEED) {
                        // 更新震动强度
                        viewModel.getDeviceVibrationIntensity()
                    }
                }
            }
        }

        // 设备恢复出厂
        launchRepeatOnStarted {
            viewModel.getEventInfoFlow().collect {
                if (it is UiStateResult.Loading) {
                    if (it.loading) {
                        if (!loadDialog.isShowing) loadDialog.show()
                    } else {
                        DialogUtils.scheduleDismiss(loadDialog)
                    }
                } else if (it is UiStateResult.Success<*>) {
                    val result = it.result
                    ToastHelper.showCmdStateToast(result as SendCmdState?)

                    // On success, the device-manage screen and this screen are closed and the link
                    // is dropped; the restart command is sent 5000 ms later with the global device
                    // type, product and stored protocol.
                    ActivityHelper.finishActivity(DeviceManageActivity::class.java)
                    ActivityHelper.finishActivity(DeviceSettingActivity::class.java)
                    viewModel.disconnect()

                    ThreadUtils.runOnUiThreadDelayed({
                        LogManager.debug(
                            "CONNECT",
                            "调用重启设备"
                        )
                        // 发送重启指令
                        SendCmdUtils.sendRestartCommand(
                            Global.deviceType,
                            Global.getProduct(),
                            FitInfoStore.getDeviceProtocol()
                        )
                    }, 5000)


                }
            }
        }


    }

    /**
     * Besides returning the title bar id, this turns off window fitting every time the base class
     * asks for the id.
     */
    override fun getTitleBarViewId(): Int {
        fitWindow(false)
        return (binding as ActivityDeviceSettingBinding).includedTitle.titleBar.id
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Row model; click routing compares only text, so two rows with the same title would take the
     * same branch.
     */
    data class ItemBean(
        val img: Int = 0,
        val text: String = ""
    )

    /**
     * A sticky subscription: on registration the most recent sticky EventMessage is delivered, so
     * the screen starts from the last known connection event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventMessage(msg: EventMessage) {
        val action = msg.action
        /**
         * Any BLE status-change message disables the rows, only ACTION_DEVICE_CONNECTED enables
         * them, and all other actions are ignored.
         */
        if (action == "DEVICE_BLE_STATUS_CHANGE") {
            setConnectionEnabled(false)
        } else if (action == "ACTION_DEVICE_CONNECTED") {
            setConnectionEnabled(true)
        }
    }

    private fun onUnbindClick(view: View) {
        // The unbind screen receives the type and mac taken from this activity's launch intent,
        // which are empty strings if they were absent. It also receives this class as the clazz
        // extra (as opened: DeviceSetActivity and DevMoreSetActivity close too).
        startActivity(
            Intent(this, UnBindDeviceActivity::class.java)
                .putExtra("type", deviceType)
                .putExtra("mac", deviceMac)
                .putExtra("isEnable", true)
                .putExtra("clazz", javaClass)
        )
    }

    private fun onTimeFormatClick() {
        this.showTimeFormatDialog()
    }

    /**
     * The choice is saved first so the picker reopens on it, then the current time is sent with
     * the chosen format; picking "24" stores false.
     */
    private fun onTimeFormatSelected(index: Int, item: Any?) {
        val currentTime = System.currentTimeMillis()
        val is12Hour = item.toString() == "12"
        FitInfoStore.spUtils.put("DEVICE_TIME_IS12", is12Hour)
        viewModel.setTime(currentTime, is12Hour)
    }


}
