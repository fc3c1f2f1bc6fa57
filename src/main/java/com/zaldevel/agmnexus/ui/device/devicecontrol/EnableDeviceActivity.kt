/*
 * Switches the app's active device to a bound one picked elsewhere. initView reads the chosen
 * device from the intent, fills the screen and sends the enable request to the server when the
 * first button is tapped. initData waits for the server's answer. On success it drops the current
 * Bluetooth link, writes the new device into Global, connects to it, tells listeners over EventBus
 * and closes with the enable result code. On failure the screen stays open with a toast.
 */
package com.zaldevel.agmnexus.ui.device.devicecontrol

import app.ui.binding.DeviceSettingsBinding
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.BindListResponse
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.agmnexus.utils.ImageLoader
import com.zaldevel.agmnexus.utils.SendCmdUtils
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.ControlBleTools
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

/**
 * Makes a bound but inactive device the active one ("newDevice", replacing "oldDevice"): the
 * server marks it enabled, the app connects to it, and the caller gets getEnableResultCode().
 */
@AndroidEntryPoint
class EnableDeviceActivity :
    Hilt_EnableDeviceActivity<DeviceSettingsBinding, DeviceModel>(DeviceSettingsBinding::inflate, DeviceModel::class.java) {

    /**
     * This is set in initView and read again when the server answers; it stays null if the intent
     * carried no device.
     */
    private var device: BindListResponse.DeviceItem? = null

    override fun initView() {
        super.initView()
        setTitleText(R.string.device)
        // A missing extra gives null and closes the screen at once. An extra of another type fails
        // the cast.
        device = intent.getSerializableExtra("newDevice") as BindListResponse.DeviceItem?
        val item = device ?: return finish()
        val oldDevice = intent.getStringExtra("oldDevice") ?: ""
        binding.textFirst.text = item.deviceName
        binding.textSecond.text = oldDevice
        binding.textThird.text = getString(R.string.device_set_hint)
        // The logo comes from the product whose deviceType equals the device's type as text; with
        // no match the icon keeps its layout default.
        Global.productList.firstOrNull { it.deviceType == item.deviceType.toString() }?.let {
            ImageLoader.with(this).loadString(it.homeLogo).into(binding.imageIcon)
        }
        binding.buttonFirst.text = getString(R.string.toggle_enable)
        binding.buttonSecond.text = getString(R.string.cancel)
        // A device without a MAC is sent as an empty string.
        binding.buttonFirst.setOnClickListener { viewModel.enableDevice(item.deviceMac ?: "") }
        binding.buttonSecond.setOnClickListener { finish() }
    }

    override fun initData() {
        super.initData()
        viewModel.enableDeviceLiveData.observe(this) { result ->
            if ((result as? Response<*>)?.code != "0000") {
                ToastHelper.showResToast(R.string.set_fail)
                return@observe
            }
            val item = device ?: return@observe
            // The old watch is let go and the new one becomes the one the app connects to.
            ControlBleTools.getInstance().disconnect()
            Global.deviceName = item.deviceName ?: ""
            Global.deviceMac = item.deviceMac ?: ""
            Global.deviceType = item.deviceType.toString()
            SendCmdUtils.connectDevice(item.deviceMac, item.deviceName)
            // Listeners of "REF_BIND_DEVICE" can reload the bound device list.
            EventBus.getDefault().post(EventMessage("REF_BIND_DEVICE"))
            // The caller compares against getEnableResultCode(), which is 0x101, that is 257.
            setResult(getEnableResultCode())
            finish()
        }
    }

    override fun getTitleBarViewId(): Int = binding.titleBar.root.id

    companion object {
        private const val ENABLE_RESULT_CODE = 0x101

        @JvmStatic
        fun getEnableResultCode(): Int = ENABLE_RESULT_CODE
    }
}
