package com.zaldevel.agmnexus.ui

import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zaldevel.agmnexus.di.RepositoryHolder
import kotlinx.coroutines.launch
import com.zaldevel.agmnexus.databinding.FragmentDeviceBinding
import com.blankj.utilcode.util.ThreadUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.db.model.track.TrackingLog
import com.zaldevel.agmnexus.repository.impl.MsgNotifyRepositoryImpl
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.device.DeviceManageActivity
import com.zaldevel.agmnexus.ui.device.SettingsSearchActivity
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.callback.CallBackUtils
import com.zaldevel.ble.callback.RequestDeviceBindStateCallBack
import com.zaldevel.ble.callback.VerifyUserIdCallBack
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * Device tab: the bound watch (name, connection), a row to its device list and settings, and the settings search. Once the watch is connected it checks that the watch is still bound to this account, then
 * sends it the call and missed-call notice switches.
 */
@AndroidEntryPoint
class DeviceFragment : HiltDeviceFragment<FragmentDeviceBinding, DeviceModel>(DeviceFragmentInflater, DeviceModel::class.java) {

    lateinit var msgNotifyRepository: MsgNotifyRepositoryImpl
    val logTag: String = javaClass.simpleName
    val loadDialog: Dialog by lazy { DialogUtils.createTextDialog(requireActivity()) }
    var isShareConfirmPending = false
    var bindStateTimeOutTask: ThreadUtils.SimpleTask<Any?>? = null
    private var checkedMac = ""

    override fun initView() {
        super.initView()
        binding.tvDeviceManage.setOnClickListener { startActivity(Intent(requireContext(), DeviceManageActivity::class.java)) }
        binding.tvSettingsSearch.setOnClickListener { startActivity(Intent(requireContext(), SettingsSearchActivity::class.java)) }
    }

    override fun onResume() {
        super.onResume()
        Companion.isVisible = true
        val bound = Global.connectDeviceMac().isNotEmpty()
        binding.tvDeviceName.text = if (bound) Global.connectDeviceName() else getString(R.string.device)
        binding.tvDeviceManage.visibility = if (bound) View.VISIBLE else View.GONE
        binding.tvDeviceState.setText(if (ControlBleTools.getInstance().isConnect) R.string.start_connected else R.string.device_not_connected_toast)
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
        Global.setUserIdVerifying(true)
        loadDialog.show()
        val callBack = MyFRequestDeviceBindStateCallBack(this)
        CallBackUtils.requestDeviceBindStateCallBack = callBack
        bindStateTimeOutTask = object : ThreadUtils.SimpleTask<Any?>() {
            override fun doInBackground(): Any? = null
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
        if (!isAdded) return
        DialogUtils.createTitledRightMessageDialog(requireActivity(), getString(R.string.string_verify_failed),
            getString(R.string.str_connect_failed), getString(R.string.common_confirm), DeviceFragmentConnectFailClickCallback())
    }

    /** The watch's answer: a bound watch has its user id checked against the signed-in one. */
    class MyFRequestDeviceBindStateCallBack(fragment: DeviceFragment) : RequestDeviceBindStateCallBack, VerifyUserIdCallBack {
        val fragmentRef: WeakReference<DeviceFragment>? = WeakReference(fragment)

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
                if (bindedUserId.toString() != FitInfoStore.getInfo("USER_ID", "0")) fragment.showVerifyUserIdTimeoutDialog()
                else fragment.lifecycleScope.launch { syncCallNotificationSwitch() }
            }
        }

        override fun onVerifyState(state: Int) {
            val fragment = fragmentRef?.get() ?: return
            fragment.activity?.runOnUiThread {
                finish(fragment)
                if (state != 0) fragment.showVerifyUserIdTimeoutDialog()
            }
        }

        private fun finish(fragment: DeviceFragment) {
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
