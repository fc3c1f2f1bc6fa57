/*
 * Runs an internal test menu. Most buttons open other debug screens, one exports the installed
 * launcher apps as a JSON file and shares it, and one scans for a device, connects to it and then
 * calls sendFindWear. The connect path goes from the permission check to a scan dialog that lists
 * bonded and scanned devices as buttons, then to onDeviceButtonClick, which starts the link and
 * raises mWaitingForFind. BLE status events from the event bus are acted on only while that flag
 * is set. Status 2 clears the flag, closes the loading dialog and sends the find command. Leaving
 * the screen drops the link and clears Global.debugConnect.
 */
package com.zaldevel.agmnexus.ui.debug

import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.view.allViews
import bean.AppInfoBean
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.PathUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.dialog.customdialog.MyDialog
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.PermissionUtils
import com.zaldevel.agmnexus.utils.SendCmdUtils
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.ScanDeviceBean
import app.ui.binding.InfoGridBinding
import app.ui.binding.NoteEditBinding
import com.zaldevel.agmnexus.ui.dialog.customdialog.DialogBuilder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.util.Locale

class DebugActivity :
    Hilt_DebugActivity<InfoGridBinding, DeviceModel>(InfoGridBinding::inflate, DeviceModel::class.java),
    View.OnClickListener {
    /**
     * Set only by onDeviceButtonClick and cleared only by status 2 in onEventMessage. It starts
     * false, so a sticky status event delivered at registration is ignored.
     */
    private var mWaitingForFind = false

    /**
     * Built on first use, which is normally the show() in onDeviceButtonClick, so the dismiss in
     * onEventMessage reaches a dialog that is already showing.
     */
    val loadingDialog: Dialog by lazy { createLoadingDialog() }

    override fun getTitleBarViewId() = binding.titleInclude.root.id

    override fun initView() {
        super.initView()
        setTitleText("内部测试")
        AppUtils.setupWindow(this)
        AppUtils.registerEventBus(this)
        setOnClickListeners(
            this, binding.phoneText, binding.cityText, binding.noteText, binding.totalText, binding.dateText,
            binding.zipText, binding.addressText, binding.countryText, binding.statusText, binding.emailText
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The tip text depends on the SDK level: nearby-devices wording from Android S on,
            // location wording below it. On grant the callback runs a second, version-specific
            // check before scanning.
            binding.phoneText.id -> PermissionUtils.requestPermissions(
                lifecycle,
                getString(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) R.string.permission_nearby_devices_tip else R.string.permission_location_tip),
                PermissionUtils.getBluetoothPermissions()
            ) {
                checkDevicePermissionAndShowScanDialog()
            }
            binding.cityText.id -> startActivity(Intent(this@DebugActivity, DebugListActivity::class.java))
            binding.noteText.id -> startActivity(Intent(this@DebugActivity, DebugFirewareUpgradeActivity::class.java))
            binding.totalText.id -> startActivity(Intent(this@DebugActivity, DebugDialActivity::class.java))
            binding.dateText.id -> startActivity(Intent(this@DebugActivity, DebugNewDialActivity::class.java))
            binding.zipText.id -> startActivity(Intent(this@DebugActivity, DebugConnectActivity::class.java))
            binding.addressText.id -> startActivity(Intent(this@DebugActivity, DebugClassicBleActivity::class.java))
            binding.countryText.id -> startActivity(Intent(this@DebugActivity, DebugLogDecodingActivity::class.java))
            binding.statusText.id -> startActivity(Intent(this@DebugActivity, DebugRawParsingActivity::class.java))
            binding.emailText.id -> {
                // 生成文件保存路径
                val path = PathUtils.getExternalAppDataPath() + "/log/appPackage.txt"
                // Deletes any earlier export and creates a fresh empty file at the path before the
                // background task writes into it.
                FileUtils.createFileByDeleteOldFile(path)
                // 调用系统分享界面分享文件
                shareInstalledApps(path)
            }
        }
    }

    /**
     * The link opened from this screen is always torn down on exit, and REF_BIND_DEVICE is posted
     * so other screens can refresh their bound-device state.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        Global.debugConnect = false
        ControlBleTools.getInstance().disconnect()
        EventBus.getDefault().post(EventMessage("REF_BIND_DEVICE"))
    }

    /**
     * Sticky and on the main thread, so the last status event is delivered as soon as the
     * subscriber registers. The mWaitingForFind guard keeps that stale event from firing toasts.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMessage(msg: EventMessage) {
        if (msg.action == "DEVICE_BLE_STATUS_CHANGE" && mWaitingForFind)
            // Status 0 and 1 only show a toast and keep waiting, so after a failed attempt the
            // loading dialog stays until a later status 2. Other values are ignored.
            when (msg.arg) {
                0 -> {
                    ToastUtils.showShort(getString(R.string.Connecting))
                }

                1 -> {
                    ToastUtils.showShort(getString(R.string.connectFailed))
                }

                2 -> {
                    ToastUtils.showShort(getString(R.string.connected_successfully))
                    mWaitingForFind = false
                    DialogUtils.scheduleDismiss(loadingDialog)
                    ControlBleTools.getInstance().sendFindWear(null)
                }
            }
    }

    /**
     * Below Android S the scan dialog opens straight away. From S on, if the Bluetooth permissions
     * are still missing, the method asks again and calls itself on grant, so the scan only starts
     * once they are held.
     */
    private fun checkDevicePermissionAndShowScanDialog() {
        // 检查权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            !com.blankj.utilcode.util.PermissionUtils.isGranted(*PermissionUtils.getBluetoothPermissions())
        ) {
            // 显示权限申请对话框
            PermissionUtils.requestPermissions(
                null,
                BaseApplication.getAppContext().getString(R.string.need_to_lower_the_system_upgrade_tip),
                PermissionUtils.getBluetoothPermissions()
            ) {  // 权限申请成功后重新检查并显示扫描对话框
                checkDevicePermissionAndShowScanDialog()
            }
            return
        }
        // 直接显示扫描对话框
        showScanDialog()
    }

    private fun showScanDialog() {
        val dialogBinding = NoteEditBinding.inflate(layoutInflater)
        // The height is 80% of the screen, for example 1920 px on a 2400 px tall screen.
        val dialog = DialogBuilder(this).createDialog().setCustomView(dialogBinding.root)
            .setStyle(AppUtils.getScreenWidth()).setHeight((AppUtils.getScreenHeight() * 0.8f).toInt())
            .setWidth(Gravity.CENTER).build()

        dialog.setListener(object : MyDialog.DialogListener {
            override fun onShow() {
                // 开始扫描设备
                ToastUtils.showShort("扫描设备中")
                //默认添加已经配对的设备
                val btAdapter = BluetoothAdapter.getDefaultAdapter()
                // Bonded devices are listed before any scan result. Each uses the protocol name
                // stored under "pro" plus its address, or "Berry" when none has been saved by
                // onDeviceButtonClick.
                for (bluetoothDevice in btAdapter.bondedDevices) {
                    val deviceBean = ScanDeviceBean()
                    deviceBean.device = bluetoothDevice
                    deviceBean.name = bluetoothDevice.name
                    deviceBean.address = bluetoothDevice.address
                    deviceBean.protocolName =
                        FitInfoStore.spUtils.getString("pro" + bluetoothDevice.address, "Berry")
                    addDeviceToList(dialog, dialogBinding, deviceBean)
                }
                // Null scan results are dropped. The rest go through the same duplicate check and
                // search filter as bonded devices.
                ControlBleTools.getInstance().startScanDevice { deviceInfo ->
                    deviceInfo?.let { bleDevice ->
                        addDeviceToList(dialog, dialogBinding, bleDevice)
                    }
                }

                // 输入框文本变化监听
                dialogBinding.input.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?, start: Int, count: Int, after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?, start: Int, before: Int, count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        s?.let {
                            if (!TextUtils.isEmpty(it.toString())) {
                                // Any non-empty edit wipes the list and rebuilds it from bonded
                                // devices only. Scan results reappear only when the scanner
                                // reports them again. Clearing the box to empty rebuilds nothing,
                                // so the last filtered list stays on screen.
                                dialogBinding.container.removeAllViews()
                                //默认添加已经配对的设备
                                val btAdapter = BluetoothAdapter.getDefaultAdapter()
                                for (bluetoothDevice in btAdapter.bondedDevices) {
                                    val deviceBean = ScanDeviceBean()
                                    deviceBean.device = bluetoothDevice
                                    deviceBean.name = bluetoothDevice.name
                                    deviceBean.address = bluetoothDevice.address
                                    deviceBean.protocolName =
                                        FitInfoStore.spUtils
                                            .getString("pro" + bluetoothDevice.address, "Berry")
                                    addDeviceToList(dialog, dialogBinding, deviceBean)
                                }
                            }
                        }
                    }
                })
            }

            // Dismissal, including the dismiss in onDeviceButtonClick, is what stops the scan.
            override fun onDismiss() {
                ControlBleTools.getInstance().stopScanDevice()
            }
        })

        dialog.show()
    }

    /**
     * Each device becomes a button whose text is the four-line label name, address, deviceType,
     * protocolName joined by " \n ". Devices with an empty address are never listed.
     */
    private fun addDeviceToList(dialog: MyDialog, dialogBinding: NoteEditBinding, device: ScanDeviceBean) {
        LogUtils.i(GsonUtils.toJson(device))
        if (!TextUtils.isEmpty(device.address)) {
            // 检查是否已存在相同设备
            var shouldAdd = true
            // A device is skipped when a button with the same trimmed label already exists. Bonded
            // devices seen again by the scanner are therefore not doubled, as long as the label
            // matches exactly.
            for (child in dialogBinding.container.allViews) {
                if (child is Button) {
                    if (TextUtils.equals(
                            child.text.toString().trim(),
                            (device.name + " \n " + device.address + " \n " + device.deviceType + " \n " + device.protocolName)
                                .trim()
                        )
                    ) {
                        shouldAdd = false
                        break
                    }
                }
            }

            // 根据搜索条件过滤
            val searchText = dialogBinding.input.text.toString()
            if (!TextUtils.isEmpty(searchText)) {
                // The filter is a case-insensitive substring match over the whole label, so it can
                // hit the address or protocol too. For example "berry" matches any device showing
                // the default protocol "Berry".
                if (!(device.name + " \n " + device.address + " \n " + device.deviceType + " \n " + device.protocolName)
                        .lowercase(Locale.ROOT).contains(searchText.lowercase(Locale.ROOT))
                ) {
                    return
                }
            }

            if (shouldAdd) {
                // 创建设备按钮
                val btn = Button(this)
                btn.isAllCaps = false
                btn.text = device.name + " \n " + device.address + " \n " + device.deviceType + " \n " + device.protocolName
                btn.setTextColor(ContextCompat.getColor(this, R.color.white))

                // 点击事件
                btn.setOnClickListener {
                    onDeviceButtonClick(device, dialog)
                }
                dialogBinding.container.addView(btn)
            }
        }
    }

    /**
     * Marks the connection as a debug one and raises mWaitingForFind before the status events
     * arrive. An empty name is sent as "-". The chosen protocol is saved under "pro" plus the
     * address, so the next listing of this device shows it.
     */
    private fun onDeviceButtonClick(device: ScanDeviceBean, dialog: MyDialog) {
        Global.debugConnect = true
        SendCmdUtils.connectDevice(
            if (TextUtils.isEmpty(device.name)) "-" else device.name, device.address, device.protocolName
        )
        mWaitingForFind = true
        dialog.dismiss()
        loadingDialog.show()
        FitInfoStore.spUtils.put("pro" + device.address, device.protocolName)
    }

    private fun createLoadingDialog(): Dialog {
        return DialogUtils.createTextDialog(this)
    }

    private fun shareInstalledApps(filePath: String) {
        // The app list and file write run on an IO thread. The share intent is built from the
        // returned file, and a null result shares nothing and shows no message.
        ThreadUtils.executeByIo(object : ThreadUtils.Task<File?>() {
            override fun onCancel() {

            }

            override fun doInBackground(): File? {
                val packageManager = BaseApplication.getAppContext().packageManager
                val intent = Intent(Intent.ACTION_MAIN, null)
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                // Only activities in the launcher category are returned, so a package with several
                // launcher activities yields several entries.
                val list = packageManager.queryIntentActivities(intent, 0)

                val applicationInfoList = mutableListOf<AppInfoBean>()
                // 过滤器遍历 APP 应用程序 将APP 存储到 applicationInfoList 集合 中
                for (resolveInfo in list) {
                    LogUtils.i("    " + resolveInfo.activityInfo.packageName + "----" + resolveInfo.loadLabel(packageManager))
                    val activityInfo = resolveInfo.activityInfo
                    // 过滤没有包名信息的数据
                    if (activityInfo?.packageName != null) {
                        val appName = resolveInfo.loadLabel(packageManager).toString()
                        val packageName = resolveInfo.activityInfo.packageName
                        applicationInfoList.add(
                            AppInfoBean(
                                appName, packageName
                            )
                        )
                    }
                }

                val json = GsonUtils.toJson(applicationInfoList)
                // An empty list still serializes to "[]", which is not empty, so a file is written
                // and shared even when no app is found.
                if (!TextUtils.isEmpty(json)) {
                    // 写入文件
                    FileIOUtils.writeFileFromString(filePath, json)
                    return FileUtils.getFileByPath(filePath)
                }

                return null
            }

            override fun onSuccess(result: File?) {
                result?.let {
                    try {
                        // 创建分享意图
                        val shareIntent = Intent(Intent.ACTION_SEND).apply {
                            type = "application/octet-stream"
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            // The file goes through UriUtils.file2Uri so the receiving app gets a
                            // content URI rather than a raw path.
                            putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(it))
                        }

                        // 创建选择器，让用户选择分享的应用
                        val chooser =
                            Intent.createChooser(shareIntent, "已安装应用包名分享").apply {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }

                        startActivity(chooser)
                    } catch (e: Exception) {
                        ToastUtils.showShort("分享失败")
                    }
                }
            }

            override fun onFail(t: Throwable?) {
                ToastUtils.showShort("分享失败")
            }
        })
    }
}
