/*
 * Scans over Bluetooth LE for the one device whose address arrives in the "mac" extra, and hands
 * that device to the bind screen once it is seen. initData reads the address and starts scanning a
 * second later. startScan checks permissions, then starts a 30-second background countdown, the
 * spinner and the scan together. Each scan result is screened against already-bound devices and
 * the target address, and a match goes through bindScannedDevice. The scan, countdown and
 * animation are stopped together on a bind, a missing product, timeout, Bluetooth off or destroy,
 * and a timeout ends in a dialog asking whether to quit.
 */
package com.zaldevel.agmnexus.ui.device.scan

import android.app.Dialog
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.expansion.isLightMode
import com.zaldevel.agmnexus.net.https.response.ProductListResponse
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.agmnexus.utils.ActivityHelper
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.DeviceManager
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.agmnexus.utils.PermissionUtils
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.utils.manager.connectTracking.DayTrackingManager
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.ScanDeviceBean
import com.zaldevel.ble.utils.BleUtils
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ActivityHClientScanDeviceBinding
import app.ui.binding.InfoRowBinding
import com.zaldevel.agmnexus.ui.dialog.customdialog.DialogBuilder
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class HClientScanDeviceActivity : Hilt_HClientScanDeviceActivity<ActivityHClientScanDeviceBinding, DeviceModel>(
    ActivityHClientScanDeviceBinding::inflate, DeviceModel::class.java
) {

    /**
     * The countdown for the current scan; it is replaced on every startScan and cancelled wherever
     * the scan is stopped.
     */
    private var scanTimeout: ScanTimeout? = null
    /**
     * Shown only when a matching device has no product entry; it cannot be cancelled, so its
     * label2 button is the only way out.
     */
    private var scanDialog: Dialog? = null
    /**
     * Built once in initView and reused by every startScan, so a rescan restarts the same spin.
     */
    private var rotateAnimation: RotateAnimation? = null
    /**
     * Target address from the launching intent; initData closes the screen when it is null or
     * empty.
     */
    private var mac: String? = ""

    /**
     * Sleeps one second 30 times on an IO thread, then on the main thread stops the scan and
     * spinner and offers the quit dialog; resetScanTimeout cancels any earlier instance first.
     */
    inner class ScanTimeout : ThreadUtils.SimpleTask<Int>() {
        override fun doInBackground(): Int {
            var countdowns = 30
            while (countdowns > 0) {
                countdowns--
                Thread.sleep(1000)
            }
            // Always 0 after a full run; onSuccess ignores the value.
            return countdowns
        }

        override fun onSuccess(result: Int?) {
            ControlBleTools.getInstance().stopScanDevice()
            if (scanTimeout != null) ThreadUtils.cancel(scanTimeout)
            binding.ivScanning.clearAnimation()
            showQuitDialog()
        }
    }

    override fun getTitleBarViewId(): Int {
        return binding.titleLayout.root.id
    }

    override fun initView() {
        super.initView()
        setTitleText(R.string.bind_device)
        AppUtils.registerEventBus(this)
        initScanAnimation()
        binding.tvHelp.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvHelp.paint.isAntiAlias = true
        // Debounced so that quick repeat taps open one page; skin is 0 in light mode and 1
        // otherwise.
        ClickUtils.applySingleDebouncing(binding.tvHelp) {
            val title = getString(R.string.help)
            val url =
                Global.getWebBaseUrl() + "bluetooth/firstBind.html?language=" + Global.getLanguage() + "&skin=" + (if (isLightMode()) 0 else 1) + "&appName=" + getString(R.string.app_name)
            openWebPage(title, url, 3)
        }
    }


    /**
     * Scanning was already stopped when this dialog appeared, so closing it also leaves the
     * screen.
     */
    private fun dismissScanDialog(view: View) {
        scanDialog?.dismiss()
        finish()
    }

    private fun bindScannedDevice(bean: ScanDeviceBean) {
        if (!AppUtils.isBluetoothEnabled()) {
            ToastHelper.showResToast(R.string.bluetooth_not_open_please_open)
            return
        }

        // Takes the first product whose deviceType equals the scanned one; TextUtils.equals also
        // counts two nulls as equal.
        var itemProduct: ProductListResponse.Data? = null
        for (index in Global.productList.indices) {
            if (TextUtils.equals(bean.deviceType, Global.productList.get(index).deviceType)) {
                itemProduct = Global.productList.get(index)
                break
            }
        }
        // Without product info the bind cannot proceed, so the scan, countdown and spinner are
        // halted and the user is told through scanDialog.
        if (itemProduct == null) {
            LogManager.error("HClientScanDeviceActivity", "绑定失败，无设备产品信息！！！！")
            showScanDialog()
            ControlBleTools.getInstance().stopScanDevice()
            if (scanTimeout != null) ThreadUtils.cancel(scanTimeout)
            binding.ivScanning.clearAnimation()
            return
        }
        // Headset data is stored only when the product has supportBt "1", the device reports
        // headset support and both the BLE and headset addresses are non-empty; the name is stored
        // only if btBleName is set.
        if (itemProduct!!.supportBt == "1" && bean.isSupportHeadset) {
            if (!TextUtils.isEmpty(bean.address) && !TextUtils.isEmpty(bean.headsetMac)) {
                FitInfoStore.saveHeadsetMac(bean.address, bean.headsetMac)
                if (!TextUtils.isEmpty(itemProduct.btBleName)) {
                    val headsetName =
                        itemProduct.btBleName + "_" + BleUtils.getMacLastStr(bean.headsetMac, 4)
                    FitInfoStore.saveHeadsetName(bean.address, headsetName)
                }
            }

        }
        // A SIFLI device in DFU mode is passed to event subscribers instead of being bound; the
        // scan, countdown and screen stay as they are.
        if (TextUtils.equals(itemProduct.firmwarePlatform, Global.SIFLI_PLATFORM) && bean.isDfu) {
            //匹配到Dfu升级的设备
            EventBus.getDefault().post(EventMessage("ACTION_SIFLI_OTA_MODE_DEVICE", bean))
            return
        }
        // Earlier scan screens are closed before the bind screen opens, leaving only the bind flow
        // behind it.
        ActivityHelper.finishActivity(ScanDeviceActivity::class.java)
        ActivityHelper.finishActivity(ScanCodeActivity::class.java)
        ControlBleTools.getInstance().stopScanDevice()
        if (scanTimeout != null) ThreadUtils.cancel(scanTimeout)
        binding.ivScanning.clearAnimation()
        openBindDevice(bean, itemProduct)
        DayTrackingManager.recordEvent("扫描H规则搜索结果去绑定")
        finish()
    }

    /**
     * One linear turn about the view's centre every 2000 ms, repeated until clearAnimation.
     */
    private fun initScanAnimation() {
        rotateAnimation =
            RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                interpolator = LinearInterpolator()
                duration = 2000
                repeatCount = Animation.INFINITE
                fillAfter = true
                startOffset = 10
            }
    }

    /**
     * The panel is 95% of the screen width and sits 100 px above the bottom.
     */
    private fun showScanDialog() {
        val dialogBinding = InfoRowBinding.inflate(layoutInflater)
        scanDialog = DialogBuilder(this).createDialog().setCustomView(dialogBinding.root)
            .setCancelable(false)
            .setStyle((ScreenUtils.getScreenWidth() * 0.95).toInt())
            .setWidth(Gravity.BOTTOM)
            .setOffsetY(100)
            .build()
        ClickUtils.applySingleDebouncing(dialogBinding.label2) {
            dismissScanDialog(it)
        }
        scanDialog?.show()
    }

    private fun showQuitDialog() {
        val dialogText = getString(R.string.quit_binding_tips)
        val positive = getString(R.string.quit_binding)
        val cancel = getString(R.string.still_binding)
        // Both buttons close this screen; the quit button also closes ScanCodeActivity and posts
        // ACTION_QUIT_SCAN_BIND so other listeners can leave the flow.
        val quitDialog: Dialog = DialogUtils.createConfirmDialog(this,
            getString(R.string.trouble_connecting),
            dialogText,
            positive,
            cancel,
            object : DialogUtils.ClickCallback {
                override fun onFirstButtonClick() {
                    ActivityHelper.finishActivity(ScanCodeActivity::class.java)
                    finish()
                    EventBus.getDefault().post(EventMessage("ACTION_QUIT_SCAN_BIND"))
                }

                override fun onSecondButtonClick() {
                    finish()
                }
            })
        quitDialog.setCancelable(false)
        quitDialog.setCanceledOnTouchOutside(false)
        quitDialog.show()
    }

    private fun startScan() {
        // From Android 12 the Bluetooth permissions are runtime grants; the request callback calls
        // startScan again, which repeats this check before scanning.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!com.blankj.utilcode.util.PermissionUtils.isGranted(*PermissionUtils.getBluetoothPermissions())) {
                PermissionUtils.requestPermissions(
                    lifecycle,
                    BaseApplication.getAppContext().getString(R.string.ble_permission_tips),
                    PermissionUtils.getBluetoothPermissions()
                ) {
                    startScan()
                }
                return
            }
        }
        // Each call restarts the 30-second window, so a rescan after Bluetooth comes back gets the
        // full time.
        resetScanTimeout()
        binding.ivScanning.startAnimation(rotateAnimation)
        // Runs per found device: an exact match with a bound deviceMac is skipped, then the
        // address is uppercased in English and compared with mac as passed in, case-sensitively.
        ControlBleTools.getInstance().startScanDevice { device ->
            for (i in DeviceManager.getBoundDevices().indices) {
                if (DeviceManager.getBoundDevices().get(i).deviceMac == device.address) {
                    return@startScanDevice
                }
            }
            if (TextUtils.equals(
                    device.address.uppercase(Locale.ENGLISH),
                    mac
                )
            ) {
                LogManager.warn("startScan", "findScanData = " + GsonUtils.toJson(device))
                bindScannedDevice(device)
            }
        }
    }


    /**
     * Cancelling first keeps a single countdown alive, so an earlier timer cannot fire the quit
     * dialog during a rescan.
     */
    private fun resetScanTimeout() {
        if (scanTimeout != null) {
            ThreadUtils.cancel(scanTimeout)
        }
        scanTimeout = ScanTimeout()
        ThreadUtils.executeByIo(scanTimeout)
    }

    /**
     * isBr needs both headset support on the device and supportBt "1" on the product; isRebind
     * matches bound devices ignoring case.
     */
    fun openBindDevice(bean: ScanDeviceBean, product: ProductListResponse.Data) {
        // Drops any current connection so that BindDeviceActivity starts from a disconnected
        // state.
        ControlBleTools.getInstance().disconnect()
        val intent = Intent(this@HClientScanDeviceActivity, BindDeviceActivity::class.java)
        intent.putExtra("name", bean.name)
        intent.putExtra("address", bean.address)
        intent.putExtra("url", product.homeLogo)
        intent.putExtra("deviceType", bean.deviceType)
        intent.putExtra("isScanCode", false)
        intent.putExtra("isBr", bean.isSupportHeadset && product.supportBt == "1")
        AppUtils.safeRun {
            val bindDevice = DeviceManager.getBoundDevices().find {
                it.deviceMac?.uppercase(Locale.ROOT) == bean.address.uppercase(Locale.ROOT)
            }
            intent.putExtra("isRebind", bindDevice != null)
        }
        startActivity(intent)
    }

    override fun initData() {
        super.initData()
        mac = intent.getStringExtra("mac")
        if (mac.isNullOrEmpty()) {
            finish()
            return
        }
        // The second's delay is guarded because the screen may finish or be destroyed before it
        // ends.
        ThreadUtils.runOnUiThreadDelayed({ if (!isFinishing && !isDestroyed) startScan() }, 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppUtils.unregisterEventBus(this)
        // A scan whose countdown is still live belongs to this screen and is stopped with it.
        if (scanTimeout?.isDone == false) ControlBleTools.getInstance().stopScanDevice()
        if (scanTimeout != null) {
            ThreadUtils.cancel(scanTimeout)
        }
        binding.ivScanning.clearAnimation()
    }

    /**
     * Being sticky, the subscriber also gets the last posted event when it registers; arg 10 and
     * 12 are Android's Bluetooth adapter STATE_OFF and STATE_ON.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun eventBusMsg(msg: EventMessage) {
        when (msg.action) {
            "BLE_STATUS_CHANGE" -> {
                // 蓝牙已关闭
                if (msg.arg == 10) {
                    ToastHelper.showResToast(R.string.bluetooth_not_open_please_open)
                    ControlBleTools.getInstance().stopScanDevice()
                    if (scanTimeout != null) ThreadUtils.cancel(scanTimeout)
                    binding.ivScanning.clearAnimation()
                }
                // 蓝牙已开启，延迟重新扫描
                if (msg.arg == 12) {
                    // After three seconds scanning restarts through startScan, which also resets
                    // the countdown and restarts the spinner.
                    ThreadUtils.runOnUiThreadDelayed({ startScan() }, 3000)
                }
            }
        }
    }

    companion object

}
