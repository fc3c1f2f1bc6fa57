/*
 * Shows the connected device's MAC address, name and firmware version in three rows, loads a logo
 * for the device, and starts a firmware upgrade when the version row is tapped. initView registers
 * the screen with EventBus and onDestroy unregisters it. While registered, an OTA success message
 * closes this screen. The logo is picked by matching the connected device's type against the
 * global product list.
 */
package com.zaldevel.agmnexus.ui.device

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import com.zaldevel.agmnexus.R
import app.ui.binding.TripleRowBinding
import com.zaldevel.agmnexus.ui.GlobalEventManager
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.agmnexus.utils.ActivityHelper
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.DeviceManager
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.ImageLoader
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** 关于设备页面
 */
@AndroidEntryPoint
class AboutDeviceActivity : Hilt_AboutDeviceActivity<TripleRowBinding, DeviceModel>(
    TripleRowBinding::inflate, DeviceModel::class.java
) {

    private val tag = AboutDeviceActivity::class.java.simpleName
    override fun initView() {
        super.initView()
        setTitleText(R.string.about_device)
        loadDeviceLogo()

        // This registration pairs with the unregister in onDestroy. Without it, onEventMessage
        // never receives the upgrade-success message.
        EventBus.getDefault().register(this)
        dialog = DialogUtils.buildTextDialog(this)

        val device = binding.rowSecond
        device.iconStart.visibility = View.GONE
        device.titleText.setPadding(0, 0, 0, 0)

        device.titleText.text = getString(R.string.device_info_text17)

        device.iconEnd.visibility = View.GONE
        device.subtitleText.visibility = View.VISIBLE
        // The name is read from FitInfoStore under "DEVICE_NAME", with an empty default, and
        // passed through formatDisplayText.
        device.subtitleText.text = AppUtils.formatDisplayText(FitInfoStore.getInfo("DEVICE_NAME", ""))

        val macAddress = binding.rowFirst
        macAddress.iconStart.visibility = View.GONE
        macAddress.titleText.setPadding(0, 0, 0, 0)

        macAddress.titleText.text = getString(R.string.device_set_hint10)
        macAddress.iconEnd.visibility = View.GONE
        macAddress.subtitleText.visibility = View.VISIBLE
        // The MAC shown comes from Global state, not from the device returned by DeviceManager.
        macAddress.subtitleText.text = AppUtils.formatDisplayText(Global.deviceMac)
        //版本号
        val version = binding.rowThird
        version.iconStart.visibility = View.GONE
        version.titleText.setPadding(0, 0, 0, 0)

        version.titleText.text = getString(R.string.mineActivity_version)
        version.subtitleText.visibility = View.VISIBLE
        // A stored version of "1.2.3" is passed on as "V1.2.3" before formatting.
        version.subtitleText.text = AppUtils.formatDisplayText("V" + Global.deviceVersion)
        // Only the version row gets a click listener, and it routes the click to
        // onActionButtonClick.
        setOnClickListeners({ view: View -> onActionButtonClick(this, view) }, binding.rowThird.root)
    }

    /**
     * 获取标题栏ID
     */
    override fun getTitleBarViewId(): Int {
        return binding.titleBar.toolbar.id
    }

    private fun onActionButtonClick(activity: AboutDeviceActivity, view: View) {
        //开始升级
        activity.triggerDeviceAction()
    }

    private fun triggerDeviceAction() {
        // Only the last argument is given; the first two keep their defaults
        GlobalEventManager.startOtaUpgrade(silent = false)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(msg: EventMessage) {
        // Any action other than "ACTION_OTA_SUCCESS" is ignored. On success, ActivityHelper
        // finishes this activity by its class.
        when (msg.action) {
            //固件升级成功事件
            "ACTION_OTA_SUCCESS" -> ActivityHelper.finishActivity(AboutDeviceActivity::class.java)
        }
    }

    private var dialog: Dialog? = null

    fun loadDeviceLogo() {
        val item = DeviceManager.getConnectedDevice()
        // With no connected device, the image keeps whatever the layout gives it.
        if (item == null) {
            return
        }
        val size = Global.productList.size
        for (i in 0 until size) {
            // The device type is turned into a string to compare with each product entry. The
            // first match decides the logo and returns, and if nothing matches the image is left
            // unchanged.
            if (TextUtils.equals(item.deviceType.toString(), Global.productList[i].deviceType)) {
                val deviceLogo = Global.productList[i].homeLogo
                // An empty or null homeLogo falls back to the bundled drawable.
                if (TextUtils.isEmpty(deviceLogo)) {
                    ImageLoader.with(this).load(R.drawable.pic_efficient_mask).into(binding.imageIcon)
                } else {
                    ImageLoader.with(this).load(deviceLogo).into(binding.imageIcon)
                }
                return
            }
        }
    }
}
