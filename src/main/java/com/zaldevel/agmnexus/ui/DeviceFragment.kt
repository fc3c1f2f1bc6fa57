/*
 * Builds the device tab from shared state. onResume reads the stored MAC and name from Global and
 * the live connection from ControlBleTools, shows each menu row by the watch's feature flags and
 * asks for the battery. Every row click goes through menuRow, which refuses while disconnected and
 * otherwise starts the Intent its lambda returns. The battery answer arrives through the static
 * CallBackUtils.deviceInfoCallBack and is stored in battery, then drawn once RefreshBatteryState
 * fires. The bind check runs once per connected MAC: a 30 s timeout task races the watch's
 * answers, and whichever comes first ends the loading dialog and the verifying flag.
 */
package com.zaldevel.agmnexus.ui

import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.android.cameraagm.util.CameraUtil
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.di.RepositoryHolder
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import com.zaldevel.agmnexus.databinding.FragmentDeviceBinding
import com.blankj.utilcode.util.ThreadUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.db.model.track.TrackingLog
import com.zaldevel.agmnexus.repository.impl.MsgNotifyRepositoryImpl
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.device.DevMoreSetActivity
import com.zaldevel.agmnexus.ui.device.DeviceManageActivity
import com.zaldevel.agmnexus.ui.device.DeviceSetActivity
import com.zaldevel.agmnexus.ui.device.HealthMonitorActivity
import com.zaldevel.agmnexus.ui.device.SettingsSearchActivity
import com.zaldevel.agmnexus.ui.device.backgroundpermission.BackgroundPermissionMainActivity
import com.zaldevel.agmnexus.ui.device.measure.MeasureActivity
import com.zaldevel.agmnexus.ui.device.setting.contacts.ContactsActivity
import com.zaldevel.agmnexus.ui.device.setting.notify.MsgNotifySetActivity
import com.zaldevel.agmnexus.ui.device.setting.remind.RemindSetActivity
import com.zaldevel.agmnexus.ui.device.theme.DialCenterActivity
import com.zaldevel.agmnexus.ui.device.weather.WeatherActivity
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.livedata.RefreshBatteryState
import com.zaldevel.agmnexus.ui.livedata.bean.BatteryBean
import com.zaldevel.agmnexus.utils.DeviceManager
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.PermissionUtils
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.DeviceInfoBean
import com.zaldevel.ble.callback.CallBackUtils
import com.zaldevel.ble.callback.DeviceInfoCallBack
import com.zaldevel.ble.callback.RequestDeviceBindStateCallBack
import com.zaldevel.ble.callback.VerifyUserIdCallBack
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * Device tab: the bound watch (name, connection, battery), a row to its device list (or to add a
 * watch while none is bound), the settings search and a row per device menu the watch supports.
 * Once the watch is connected it checks that the watch is still bound to this account, then
 * sends it the call and missed-call notice switches.
 */
@AndroidEntryPoint
class DeviceFragment : HiltDeviceFragment<FragmentDeviceBinding, DeviceModel>(DeviceFragmentInflater, DeviceModel::class.java) {

    /**
     * This must be set before onResume reaches the bind check, which hands it to RepositoryHolder.
     * Reading it while unset throws UninitializedPropertyAccessException.
     */
    lateinit var msgNotifyRepository: MsgNotifyRepositoryImpl
    val logTag: String = javaClass.simpleName
    /**
     * Built on first use from requireActivity, so the fragment must be attached. The battery tap
     * and the bind check share this one dialog.
     */
    val loadDialog: Dialog by lazy { DialogUtils.createTextDialog(requireActivity()) }
    var isShareConfirmPending = false
    /**
     * The pending 30 s timeout of the bind check. MyFRequestDeviceBindStateCallBack.finish cancels
     * it when the watch answers first.
     */
    var bindStateTimeOutTask: ThreadUtils.SimpleTask<Any?>? = null
    /**
     * MAC of the last watch whose binding was checked. Each newly connected watch is checked once
     * per fragment instead of on every resume.
     */
    private var checkedMac = ""
    /**
     * The last battery report. It stays null until the first onBatteryInfo, and showBattery draws
     * nothing while it is null.
     */
    private var battery: BatteryBean? = null

    override fun initView() {
        super.initView()
        binding.tvDeviceManage.setOnClickListener { startActivity(Intent(requireContext(), DeviceManageActivity::class.java)) }
        binding.tvSettingsSearch.setOnClickListener { startActivity(Intent(requireContext(), SettingsSearchActivity::class.java)) }
        binding.tvDeviceBattery.setOnClickListener {
            loadDialog.show()
            // Unlike the request in onResume, this one passes a listener tied to the loading
            // dialog and the lifecycle.
            requestBattery(ItemClickStateListener(loadDialog, lifecycle))
        }
        // As the settings search: each menu needs the connected watch, and opens with its extras.
        menuRow(binding.rowHealthMonitor) { open(HealthMonitorActivity::class.java) }
        menuRow(binding.rowReminders) { open(RemindSetActivity::class.java) }
        menuRow(binding.rowDeviceSet) { openDeviceSettings(DeviceSetActivity::class.java) }
        menuRow(binding.rowMoreSet) { openDeviceSettings(DevMoreSetActivity::class.java) }
        menuRow(binding.rowMeasure) { open(MeasureActivity::class.java).putExtra("TYPE", "heart_rate") }
        menuRow(binding.rowDialCenter) { open(DialCenterActivity::class.java) }
        menuRow(binding.rowNotifications) { open(MsgNotifySetActivity::class.java) }
        menuRow(binding.rowContacts) {
            // isLot is true only when functionRelated exists and favorite_contacts_v2 is true.
            open(ContactsActivity::class.java).putExtra("isLot", Global.getDeviceSettingBean().functionRelated?.favorite_contacts_v2 == true)
        }
        menuRow(binding.rowWeather) { open(WeatherActivity::class.java) }
        menuRow(binding.rowBackground) { open(BackgroundPermissionMainActivity::class.java) }
        menuRow(binding.rowCamera) {
            PermissionUtils.requestPermissions(lifecycle, getString(R.string.rationale_message), PermissionUtils.getCameraPermissions()) {
                CameraUtil.initialize(requireContext())
                viewmodel.sendPhonePhotogragh(0)
            }
            // Returning null means the row itself starts no screen. The photo command goes out
            // only after the camera permission is granted.
            null
        }
        menuRow(binding.rowFindDevice) { viewmodel.sendFindWear(); null }
    }

    override fun initData() {
        super.initData()
        // The camera remote: its command state, then the camera screen; finding the watch: its state.
        lifecycleScope.launch {
            // Both collectors keep only UiStateResult values and run until the fragment's
            // lifecycle scope ends.
            viewmodel.worldClockFlow2.filterIsInstance<UiStateResult>().collect(DeviceFragmentShareFlowCollector1(this@DeviceFragment))
        }
        lifecycleScope.launch {
            viewmodel.findWearState.filterIsInstance<UiStateResult>().collect(DeviceFragmentShareFlowCollector2(this@DeviceFragment))
        }
        // requestBattery's answer posts to RefreshBatteryState, which arrives here and redraws the
        // battery row.
        RefreshBatteryState.observe(this, DeviceFragmentObserver { showBattery() })
    }

    private fun open(screen: Class<*>) = Intent(requireContext(), screen)

    /** A menu row: with the watch connected, the intent it gives (if any) is started. */
    private fun menuRow(row: View, intent: () -> Intent?) = row.setOnClickListener {
        // While disconnected, the lambda is not run at all, so no permission prompt or command
        // goes out; only the toast is shown.
        if (!ControlBleTools.getInstance().isConnect) ToastHelper.showResToast(R.string.device_not_bind)
        else intent()?.let { startActivity(it) }
    }

    /** The settings screens take the connected watch's name, type and address, as the settings search gives them. */
    private fun openDeviceSettings(screen: Class<*>): Intent? = DeviceManager.getConnectedDevice()?.let {
        // With no connected device the function yields null, so the row click starts nothing and
        // shows no message. deviceType is passed as a string.
        open(screen).putExtra("name", it.deviceName).putExtra("type", it.deviceType.toString()).putExtra("mac", it.deviceMac)
    }

    /** Shows each menu the watch supports (its features, as the settings search and settings screen read them). */
    private fun showMenu(bound: Boolean) {
        val features = Global.getDeviceSettingBean()
        val settings = features.settingsRelated
        val reminders = features.reminderRelated
        val functions = features.functionRelated
        fun View.shownIf(supported: Boolean) {
            // When no watch is bound, every row here is hidden, whatever the watch supports. A
            // null feature group counts as unsupported.
            visibility = if (bound && supported) View.VISIBLE else View.GONE
        }
        // Any one of these five flags is enough to show the health row.
        binding.rowHealthMonitor.shownIf(settings?.sleep_rapid_eye_movement_switch == true || features.dataRelated?.continuous_pressure == true
                || settings?.continuous_blood_oxygen_switch == true || settings?.continuous_heart_rate_switch == true || reminders?.heart_rate_warning == true)
        binding.rowReminders.shownIf(reminders?.run {
            // This is false when reminderRelated is null, so the row needs that group and at least
            // one of the six reminders.
            sedentary || drink_water || reminder_to_take_medicine || alarm_clock || hand_washing_reminder || event_reminder } == true)
        // These five rows need no feature flag and show whenever a watch is bound.
        listOf(binding.rowDeviceSet, binding.rowMoreSet, binding.rowMeasure, binding.rowDialCenter, binding.rowBackground).forEach { it.shownIf(true) }
        binding.rowNotifications.shownIf(reminders?.notification == true)
        binding.rowContacts.shownIf(functions?.contacts == true || functions?.favorite_contacts_v2 == true)
        binding.rowWeather.shownIf(functions?.weather == true)
        binding.rowCamera.shownIf(functions?.shake_and_shake_to_take_pictures == true)
        binding.rowFindDevice.shownIf(functions?.find_device == true)
    }

    /** Asks the watch for its battery; the answer refreshes the battery row. */
    private fun requestBattery(listener: ItemClickStateListener?) {
        // Replaces the single static callback, so any listener set there earlier no longer gets
        // answers. Device info is ignored.
        CallBackUtils.deviceInfoCallBack = object : DeviceInfoCallBack {
            override fun onDeviceInfo(info: DeviceInfoBean?) {}

            override fun onBatteryInfo(capacity: Int, chargeStatus: Int) {
                // Once the bean exists it is updated in place; it is only built on the first
                // answer. For example, capacity 80 with chargeStatus 1 sets both fields, and then
                // the row is refreshed.
                battery?.apply {
                    this.capacity = capacity
                    this.chargeStatus = chargeStatus
                } ?: run { battery = BatteryBean(capacity, chargeStatus) }
                RefreshBatteryState.postValue(true)
            }
        }
        ControlBleTools.getInstance().getDeviceBattery(listener)
    }

    private fun showBattery() {
        val shown = battery ?: return
        // Only the capacity is shown; chargeStatus is stored but not drawn here.
        binding.tvDeviceBattery.text = getString(R.string.device_tab_battery, shown.capacity)
        binding.tvDeviceBattery.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Set on resume and cleared on pause, so it is true only while the tab is resumed.
        Companion.isVisible = true
        // Bound means a MAC is stored, whether connected or not. A bound but disconnected watch
        // keeps its name and menu rows, while the battery is hidden.
        val bound = Global.connectDeviceMac().isNotEmpty()
        binding.tvDeviceName.text = if (bound) Global.connectDeviceName() else getString(R.string.device)
        binding.tvDeviceManage.setText(if (bound) R.string.device_tab_devices else R.string.device_tab_add)
        binding.tvDeviceState.setText(if (ControlBleTools.getInstance().isConnect) R.string.start_connected else R.string.device_not_connected_toast)
        showMenu(bound)
        // The battery is requested on every resume while connected.
        if (ControlBleTools.getInstance().isConnect) requestBattery(null) else binding.tvDeviceBattery.visibility = View.GONE
        // The bind check runs only for a MAC not yet checked. checkedMac is set before the
        // request, so a failed or timed-out check is not repeated for the same watch.
        if (ControlBleTools.getInstance().isConnect && checkedMac != Global.connectDeviceMac()) {
            checkedMac = Global.connectDeviceMac()
            RepositoryHolder.setThirdRepository(msgNotifyRepository)
            requestBindState()
        }
    }

    override fun onPause() {
        super.onPause()
        Companion.isVisible = false
    }

    /** Asks the watch whether it is bound; a bound watch must belong to this account. */
    private fun requestBindState() {
        // The verifying flag is set here and cleared at every end: by the timeout, and by finish
        // on each watch answer.
        Global.setUserIdVerifying(true)
        loadDialog.show()
        val callBack = MyFRequestDeviceBindStateCallBack(this)
        // The callback is registered before the request goes out, so it is in place when the
        // answer arrives.
        CallBackUtils.requestDeviceBindStateCallBack = callBack
        bindStateTimeOutTask = object : ThreadUtils.SimpleTask<Any?>() {
            override fun doInBackground(): Any? = null
            // This runs only if 30 s pass without finish cancelling the task. It clears the flag,
            // hides the dialog and shows the failure dialog.
            override fun onSuccess(result: Any?) {
                Global.setUserIdVerifying(false)
                hideLoadingDialog()
                showVerifyUserIdTimeoutDialog()
            }
        }
        ThreadUtils.executeByCachedWithDelay(bindStateTimeOutTask, 30, TimeUnit.SECONDS)
        ControlBleTools.getInstance().requestDeviceBindState(
            DeviceFragmentBindStateListener(TrackingLog.getAppTypeTrack("BIND_STATE"), callBack))
    }

    fun hideLoadingDialog() {
        DialogUtils.scheduleDismiss(loadDialog)
    }

    fun showVerifyUserIdTimeoutDialog() {
        // A timeout or answer that arrives after the fragment has left shows no dialog, since
        // requireActivity would throw.
        if (!isAdded) return
        DialogUtils.createTitledRightMessageDialog(requireActivity(), getString(R.string.string_verify_failed),
            getString(R.string.str_connect_failed), getString(R.string.common_confirm), DeviceFragmentConnectFailClickCallback())
    }

    /** The watch's answer: a bound watch has its user id checked against the signed-in one. */
    class MyFRequestDeviceBindStateCallBack(fragment: DeviceFragment) : RequestDeviceBindStateCallBack, VerifyUserIdCallBack {
        /**
         * Held weakly because the callback is kept in static CallBackUtils fields. Once the
         * fragment is collected, every answer is dropped.
         */
        val fragmentRef: WeakReference<DeviceFragment>? = WeakReference(fragment)

        /**
         * A bound watch goes on to user verification through this same object. An unbound one just
         * ends the check, with no dialog.
         */
        override fun onBindState(state: Boolean) {
            val fragment = fragmentRef?.get() ?: return
            fragment.activity?.runOnUiThread {
                if (state) {
                    CallBackUtils.verifyUserIdCallBack = this
                    ControlBleTools.getInstance().verifyUserId(FitInfoStore.getInfo("USER_ID", ""),
                        DeviceFragmentBindStateListener(TrackingLog.getAppTypeTrack("VERIFY_USER"), this))
                } else {
                    finish(fragment)
                }
            }
        }

        override fun onState(bindedUserId: Int) {
            val fragment = fragmentRef?.get() ?: return
            fragment.activity?.runOnUiThread {
                finish(fragment)
                // The watch's id is compared as text with the stored USER_ID, whose default is
                // "0". For example, a watch answering 12345 against a stored "12345" goes on to
                // sync the call notice switches; any other value shows the failure dialog.
                if (bindedUserId.toString() != FitInfoStore.getInfo("USER_ID", "0")) fragment.showVerifyUserIdTimeoutDialog()
                else fragment.lifecycleScope.launch { syncCallNotificationSwitch() }
            }
        }

        override fun onVerifyState(state: Int) {
            val fragment = fragmentRef?.get() ?: return
            fragment.activity?.runOnUiThread {
                finish(fragment)
                // Zero means the watch accepted the user; any other state shows the failure
                // dialog.
                if (state != 0) fragment.showVerifyUserIdTimeoutDialog()
            }
        }

        private fun finish(fragment: DeviceFragment) {
            // Each answer path runs this first, so the pending timeout is cancelled before the
            // answer is acted on.
            ThreadUtils.cancel(fragment.bindStateTimeOutTask)
            Global.setUserIdVerifying(false)
            fragment.hideLoadingDialog()
        }
    }

    companion object {
        /** Whether the tab is on screen; Home keeps the real-time values refreshed while it is. */
        var isVisible = false
    }
}
