/*
 * Shows one switch for a keep-alive mode and keeps it in step with stored preferences and device
 * settings. refreshKeepAliveState takes the switch state from the stored user choice if there is
 * one. Otherwise it uses the device setting's stay_active flag, and in that case also stores the
 * result and calls enableUseSilenceMusic. Tapping the switch reverts it at once and opens a
 * confirm dialog; only confirming writes both preference keys, calls enableUseSilenceMusic and
 * flips the switch. The screen registers with EventBus in initView, unregisters in onDestroy, and
 * refreshes whenever device settings change.
 */
package com.zaldevel.agmnexus.ui.device.backgroundpermission

import com.blankj.utilcode.util.ActivityUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.device.bean.DeviceSettingBean
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.ControlBleTools
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SwitchTitleRowBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class KeepaliveActivity :
    Hilt_KeepaliveActivity<SwitchTitleRowBinding, DeviceModel>({
        SwitchTitleRowBinding.inflate(it as android.view.LayoutInflater) }, DeviceModel::class.java) {

    override fun initView() {
        super.initView()
        AppUtils.registerEventBus(this)
        setTitleText(R.string.keep_alive)
        deviceSetting = Global.getDeviceSettingBean()
        refreshKeepAliveState()
    }

    override fun getTitleBarViewId(): Int {
        return binding.titleBinding.toolbar.id
    }

    // Latest device settings, reloaded from Global at start and on every settings refresh event.
    // Null means there is no stay_active value, which refreshKeepAliveState treats as off.
    private var deviceSetting: DeviceSettingBean? = null


    // Receives the switch state just after the tap, so true means the user is turning the mode on.
    private fun applyKeepAliveSwitch(enabled: Boolean) {
        if (enabled) showEnableDialog() else showDisableDialog()
    }

    private fun showEnableDialog() {
        val dialog = DialogUtils.createTitledMessageDialogWithLeft(
            ActivityUtils.getTopActivity(),
            null,
            getString(R.string.keep_alive_desc2),
            BaseApplication.getAppContext().getString(R.string.cancel),
            BaseApplication.getAppContext().getString(R.string.confirm),
            object : DialogUtils.ClickCallback {
                override fun onFirstButtonClick() {}

                // Marks the state as the user's own choice, so refreshKeepAliveState trusts
                // KEEP_LIVE_SWITCH from then on instead of the device setting.
                override fun onSecondButtonClick() {
                    FitInfoStore.spUtils.put(
                        "USER_KEEP_LIVE_SWITCH",
                        true
                    )
                    FitInfoStore.spUtils.put(
                        "KEEP_LIVE_SWITCH",
                        true
                    )
                    ControlBleTools.getInstance().enableUseSilenceMusic(true, 5000)
                    // Flips the switch back to the tapped state, undoing the revert done in the
                    // click handler.
                    binding.toggleSwitch.isChecked = !binding.toggleSwitch.isChecked
                    val behaviorLog = AppTrackingManager.createBehaviorLog("12", "42")
                    behaviorLog.functionStatus = "1"
                    behaviorLog.functionSwitchStatus = "1"
                    AppTrackingManager.saveBehaviorLog(behaviorLog)
                }
            }
        )
        dialog?.show()
    }

    private fun showDisableDialog() {
        val dialog = DialogUtils.createTitledMessageDialogWithLeft(
            ActivityUtils.getTopActivity(),
            null,
            getString(R.string.keep_alive_desc),
            BaseApplication.getAppContext().getString(R.string.cancel),
            BaseApplication.getAppContext().getString(R.string.confirm),
            object : DialogUtils.ClickCallback {
                override fun onFirstButtonClick() {}

                // USER_KEEP_LIVE_SWITCH is set to true here as well, so turning the mode off also
                // counts as a user choice.
                override fun onSecondButtonClick() {
                    FitInfoStore.spUtils.put(
                        "USER_KEEP_LIVE_SWITCH",
                        true
                    )
                    FitInfoStore.spUtils.put(
                        "KEEP_LIVE_SWITCH",
                        false
                    )
                    ControlBleTools.getInstance().enableUseSilenceMusic(false, 5000)
                    binding.toggleSwitch.isChecked = !binding.toggleSwitch.isChecked
                    val behaviorLog = AppTrackingManager.createBehaviorLog("12", "42")
                    behaviorLog.functionStatus = "1"
                    behaviorLog.functionSwitchStatus = "0"
                    AppTrackingManager.saveBehaviorLog(behaviorLog)
                }
            }
        )
        dialog?.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

   override fun initData() {
        super.initData()
        // Reading the state and then reverting keeps the switch showing its old state while the
        // dialog is open. Pressing cancel leaves it that way.
        setOnClickListeners(
            {
                applyKeepAliveSwitch(binding.toggleSwitch.isChecked)
                binding.toggleSwitch.isChecked = !binding.toggleSwitch.isChecked
            },
            binding.toggleSwitch
        )
    }


    // Runs on the main thread because it updates the switch.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMsg(event: EventMessage) {
        if (event.action == "EVENT_REF_DEVICE_SETTING") {
            deviceSetting = Global.getDeviceSettingBean()
            refreshKeepAliveState()
        }
    }


    // Example: with no stored user choice and stay_active true, the switch turns on,
    // KEEP_LIVE_SWITCH becomes true and enableUseSilenceMusic(true, 5000) is sent. Once the user
    // has confirmed either dialog, only the stored KEEP_LIVE_SWITCH decides the switch (true if it
    // was never stored), and nothing is sent.
    fun refreshKeepAliveState() {
        val userState = FitInfoStore.spUtils.getBoolean("USER_KEEP_LIVE_SWITCH", false)
        if (userState) {
            binding.toggleSwitch.isChecked =
                FitInfoStore.spUtils.getBoolean("KEEP_LIVE_SWITCH", true)
            return
        }

        // Null settings, a null settingsRelated or a null flag all lead to the off branch.
        val stayActive = deviceSetting?.settingsRelated?.stay_active
        if (stayActive != null && stayActive) {
            binding.toggleSwitch.isChecked = true
            FitInfoStore.spUtils.put(
                "KEEP_LIVE_SWITCH",
                true
            )
            ControlBleTools.getInstance().enableUseSilenceMusic(true, 5000)
        } else {
            binding.toggleSwitch.isChecked = false
            FitInfoStore.spUtils.put(
                "KEEP_LIVE_SWITCH",
                false
            )
            ControlBleTools.getInstance().enableUseSilenceMusic(false, 5000)
        }
    }
}
