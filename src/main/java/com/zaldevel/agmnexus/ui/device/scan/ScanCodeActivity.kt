package com.zaldevel.agmnexus.ui.device.scan

import android.content.Intent
import android.net.Uri
import app.ui.binding.FormBinding3
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * Binding by the watch's QR code. Plain stand-in for the camera scanner: the code's text is typed
 * in (or handed over as the "code" extra), and the watch address it holds, either the "mac"
 * parameter of a URL or the bare address, starts the search for that one watch.
 */
@AndroidEntryPoint
class ScanCodeActivity : Hilt_ScanCodeActivity<FormBinding3, DeviceModel>(FormBinding3::inflate, DeviceModel::class.java) {

    override fun initView() {
        super.initView()
        setTitleText(R.string.scan_code)
        binding.helperText.text = getString(R.string.scan_code_hint)
        binding.submitButton.setOnClickListener { onCode(binding.etName.text.toString()) }
    }

    override fun initData() {
        super.initData()
        intent.getStringExtra("code")?.let { onCode(it) }
    }

    override fun getTitleBarViewId(): Int = binding.titleInclude.root.id

    private fun onCode(code: String) {
        val mac = macOf(code.trim())
        if (mac == null) {
            ToastHelper.showResToast(R.string.decode_error)
            return
        }
        startActivity(Intent(this, HClientScanDeviceActivity::class.java).putExtra("mac", mac))
    }

    private fun macOf(code: String): String? {
        val value = if (code.contains("://")) Uri.parse(code).getQueryParameter("mac") else code
        return value?.uppercase(Locale.ENGLISH)?.takeIf { MAC.matches(it) }
    }

    companion object {
        private val MAC = Regex("([0-9A-F]{2}:){5}[0-9A-F]{2}")
    }
}
