/*
 * Removes one bound device from the account. initView reads the device's type and MAC, plus
 * whether it is the active one, and binds the confirm button to unbind. unbind asks the watch
 * itself to unbind when it is the active, connected one, then asks the server. When the server
 * answers "0000", the active device's link and its Global fields are cleared, two EventBus events
 * go out, the screen named by "clazz" is closed, and so is this one.
 */
package com.zaldevel.agmnexus.ui.device.devicecontrol

import app.ui.binding.ActionTitleBinding
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.agmnexus.utils.ActivityHelper
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.ControlBleTools
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

/**
 * Unbinds the device given by "type" and "mac" from the account. The active device ("isEnable")
 * is also reset on the watch and forgotten by the app. On success the screen named by "clazz"
 * closes as well.
 */
@AndroidEntryPoint
class UnBindDeviceActivity :
    Hilt_UnBindDeviceActivity<ActionTitleBinding, DeviceModel>(ActionTitleBinding::inflate, DeviceModel::class.java) {

    private var deviceType = ""
    private var deviceMac = ""
    /**
     * Defaults to false when the extra is missing, so the watch reset and the clearing of Global
     * are skipped.
     */
    private var isEnable = false

    override fun initView() {
        super.initView()
        setTitleText(R.string.device)
        deviceType = intent.getStringExtra("type") ?: ""
        deviceMac = intent.getStringExtra("mac") ?: ""
        isEnable = intent.getBooleanExtra("isEnable", false)
        binding.subtitleText.text = deviceMac
        binding.detailText.text = getString(R.string.device_unbonded)
        binding.confirmButton.setOnClickListener { unbind() }
    }

    override fun initData() {
        super.initData()
        // Only "0000" counts as success; anything else shows a toast and keeps the screen open, so
        // the user can try again.
        viewModel.serverUnbind.observe(this) { result ->
            if ((result as? Response<*>)?.code != "0000") {
                ToastHelper.showResToast(R.string.operate_failed)
                return@observe
            }
            // Global is cleared only for the active device; unbinding an inactive one leaves the
            // current connection as it is.
            if (isEnable) {
                ControlBleTools.getInstance().disconnect()
                Global.deviceName = ""
                Global.deviceMac = ""
                Global.deviceType = ""
                Global.deviceVersion = ""
            }
            EventBus.getDefault().post(EventMessage("ACTION_REBIND_OR_UNBIND"))
            EventBus.getDefault().post(EventMessage("REF_BIND_DEVICE"))
            (intent.getSerializableExtra("clazz") as? Class<*>)?.let { ActivityHelper.finishActivity(it) }
            finish()
        }
    }

    private fun unbind() {
        // The active watch is reset first, so it forgets the account too.
        if (isEnable && ControlBleTools.getInstance().isConnect) {
            // This runs only while the active watch is connected; if it is not, only the server
            // unbind happens.
            viewModel.unbindDevice()
        }
        // The server request is sent every time, right after the watch request without waiting for
        // it.
        viewModel.unbindServerDevice(deviceType, deviceMac)
    }

    override fun getTitleBarViewId(): Int = binding.titleBinding.root.id
}
