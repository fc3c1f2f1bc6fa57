/*
 * Shows a bound device that is not yet enabled, using the DeviceItem passed in the "list" extra,
 * and offers to enable or unbind it. initView must run first because it fills the lateinit
 * deviceInfo that the status text and click handlers read. Enabling launches EnableDeviceActivity
 * for a result, and onActivityResult records whether it reported success. Unbinding starts
 * UnBindDeviceActivity with the device type and MAC, and tapping the title closes the screen.
 */
package com.zaldevel.agmnexus.ui.device.devicecontrol

import android.content.Intent
import android.view.View
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.net.https.response.BindListResponse
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.utils.ImageLoader
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import app.ui.binding.ActivityNotEnabledBinding

class NotEnabledActivity : Hilt_NotEnabledActivity<ActivityNotEnabledBinding, DeviceModel>(ActivityNotEnabledBinding::inflate, DeviceModel::class.java), View.OnClickListener {
    private lateinit var deviceInfo: BindListResponse.DeviceItem
    private var oldDevice = ""
    private val enableRequestCode = 1
    private var enableSucceeded = false
    private fun updateStatusText() {
        deviceInfo.deviceStatus.let {
            // Status 1 shows the "together" text and any other value shows "new discovery", so a
            // status of 0 reads as new discovery.
            if (it == 1) {
                binding.tvStatus.text = getString(R.string.together)
            } else {
                binding.tvStatus.text = getString(R.string.newdiscovery)
            }
        }
    }

    override fun initView() {
        super.initView()
        binding.topBar.tvTitle.text = getString(R.string.device)
        // If the extra is missing, the activity finishes and the rest of setup is skipped, leaving
        // deviceInfo uninitialised. An extra of a different type throws at the cast.
        deviceInfo = intent.getSerializableExtra("list") as BindListResponse.DeviceItem?
            ?: return finish()
        // Defaults to an empty string so the enable request always carries a non-null value.
        oldDevice = intent.getStringExtra("oldDevice") ?: ""
        setOnClickListeners(this, binding.clEnable, binding.tvEnable, binding.tvUnbind, binding.topBar.tvTitle)
        binding.tvDeviceName.text = deviceInfo.deviceName
        updateStatusText()
        // Show the logo of the product whose type matches this device
        for (i in Global.productList.indices) {
            // Every matching product loads into the same view, so the last match wins. With no
            // match the image is left unchanged.
            if (deviceInfo.deviceType.toString() == Global.productList[i].deviceType) {
                // A null or empty logo URL falls back to the bundled default image.
                if (Global.productList[i].homeLogo.isNullOrEmpty()) {
                    ImageLoader.with(this).load(R.mipmap.equipment_default) .into(binding.ivDeviceLogo) }
                else { ImageLoader.with(this).load(Global.productList[i].homeLogo) .into(binding.ivDeviceLogo) }
            }
        }
        // Prefixes the version with "V", so a version of 1.2 shows "V1.2".
        binding.tvVersion.text = "V${deviceInfo.deviceVersion}"
        binding.tvMac.text = deviceInfo.deviceMac.toString()
    }

    override fun getTitleBarViewId(): Int {
        // Called for its side effect each time the base class asks for the title bar id.
        fitWindow(false)
        return binding.topBar.layoutTopBar.id
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the enable request is handled; the flag is true only when the result code equals
        // the one EnableDeviceActivity exposes.
        if (requestCode == enableRequestCode) {
            enableSucceeded = resultCode == EnableDeviceActivity.getEnableResultCode()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The row and its label both start the same enable flow.
            binding.clEnable.id, binding.tvEnable.id -> {
                startActivityForResult(
                    Intent(this, EnableDeviceActivity::class.java)
                        .putExtra("newDevice", deviceInfo)
                        .putExtra("oldDevice", oldDevice), enableRequestCode
                )
            }
            binding.tvUnbind.id -> {
                startActivity(
                    Intent(this, UnBindDeviceActivity::class.java)
                        .putExtra("type", deviceInfo.deviceType.toString())
                        .putExtra("mac", deviceInfo.deviceMac)
                        .putExtra("isEnable", false)
                        .putExtra("clazz", this::class.java)
                )
            }
            // The title acts as a back control.
            binding.topBar.tvTitle.id -> {
                finish()
            }
        }
    }
}
