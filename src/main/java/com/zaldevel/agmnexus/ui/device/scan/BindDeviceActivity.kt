/*
 * Runs the device pairing screen through three steps: Bluetooth connect, device-side verification,
 * then server binding. initData reads the intent extras and calls startBinding, which asks the
 * view model to connect. A "connected" EventBus message starts requestDeviceBindState.
 * MyRequestDeviceBindStateCallBack then either checks the stored user against the device or calls
 * startBindDevice. A verified device reaches requestService, and handleServerBindResult finishes
 * the server step. On success a survey dialog leads to product info, then version info, which
 * decides between the guide fragment and the Done button. Shared fields tie the steps together:
 * bindState picks what a retry re-runs, isBindSuccess decides how exit and Done behave, and
 * pendingDeviceListCheck links getBindList to onConnectionState.
 */
package com.zaldevel.agmnexus.ui.device.scan

import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ConvertUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.db.model.track.BehaviorTrackingLog
import com.zaldevel.agmnexus.db.model.track.TrackingLog
import com.zaldevel.agmnexus.db.model.track.TrackingLog.TYPEINSTANCT
import com.zaldevel.agmnexus.expansion.isLightMode
import com.zaldevel.agmnexus.expansion.launchRepeatOnStarted
import com.zaldevel.agmnexus.expansion.runDelayedOnMain
import com.zaldevel.agmnexus.net.https.MyRetrofitClient
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.params.BindDeviceBean
import com.zaldevel.agmnexus.net.https.response.ProductInfoResponse
import com.zaldevel.agmnexus.ui.GlobalEventManager
import com.zaldevel.agmnexus.ui.HomeActivity
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.device.DeviceManageActivity
import com.zaldevel.agmnexus.ui.device.devicecontrol.EnableDeviceActivity
import com.zaldevel.agmnexus.ui.device.devicecontrol.GuideConfigFragment
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.dialog.customdialog.MyDialog
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.agmnexus.ui.user.HelpCenterActivity
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.DeviceManager
import com.zaldevel.agmnexus.utils.PermissionUtils
import com.zaldevel.agmnexus.utils.SpannableStringTool
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.ImageLoader
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.agmnexus.utils.RequestBodyBuilder
import com.zaldevel.agmnexus.utils.ActivityHelper
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager
import com.zaldevel.agmnexus.utils.manager.connectTracking.DayTrackingManager
import com.zaldevel.agmnexus.viewmodel.BindStatus
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.DeviceInfoBean
import com.zaldevel.ble.callback.BindDeviceStateCallBack
import com.zaldevel.ble.callback.CallBackUtils
import com.zaldevel.ble.callback.DeviceInfoCallBack
import com.zaldevel.ble.callback.RequestDeviceBindStateCallBack
import com.zaldevel.ble.callback.VerifyUserIdCallBack
import com.zaldevel.ble.parsing.ParsingStateManager
import com.zaldevel.ble.parsing.SendCmdState
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityBindDeviceBinding
import app.ui.binding.InfoRowBinding2
import app.ui.binding.SettingsPanelBinding3
import com.zaldevel.agmnexus.ui.dialog.customdialog.DialogBuilder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.filterIsInstance

/**
 * 绑定设备
 */
@AndroidEntryPoint
class BindDeviceActivity : Hilt_BindDeviceActivity<ActivityBindDeviceBinding, DeviceModel>(
    ActivityBindDeviceBinding::inflate, DeviceModel::class.java
), View.OnClickListener {
    /**
     * Used as the log tag, as the tag passed to RequestBodyBuilder for the server request, and
     * exposed to other classes through TAG.
     */
    private val tag: String = BindDeviceActivity::class.java.simpleName

    // 绑定状态
    private var bindState = 1

    // 设备名称
    private var deviceName = ""

    // 设备mac
    private var deviceMac = ""

    // 设备图片地址
    private var deviceIconUrl = ""

    // 设备类型
    private var deviceTypeName = ""
    /**
     * Read from the "verificationCode" extra. It is sent to the device only when bindType is 0
     * (scan flow), and startBindDevice logs it masked.
     */
    private var verificationCode = ""
    /**
     * Read from the "devType" extra, defaulting to 0 when the extra is absent.
     */
    private var deviceTypeCode = 0

    /**
     * onActivityResult reacts only to this request code combined with RESULT_OK. It then checks
     * the network before retrying or exiting.
     */
    private val requestCodeEnable: Int = 1000

    private var isBrMode: Boolean = false

    //是否是重新绑定
    private var isRebind: Boolean = false

    /**
     * Connect-timeout budget. Each arg-4 event pre-decrements it and reconnects while the result
     * is still above zero. Starting from 3, the first two timeouts reconnect (3→2, 2→1). The third
     * (1→0) shows the connect-failed UI and restores the count to 3.
     */
    private var retryCount = 3

    /** 操作类型  0：扫码  1：蓝牙 */
    private var bindType: Int = 0

    /**
     * Three tracking records, each built on first use and then reused for the life of the
     * activity. Each step clears log and sets startTime before a new attempt. Failure branches
     * append to log and set keywords before reporting with a code and a true flag.
     */
    private val inquiryBindingTrack by lazy { createInquiryBindingTrack() }
    private val bindingCheckTrack by lazy { createBindingCheckTrack() }
    private val serverBindTrack by lazy { createServerBindTrack() }

    /**
     * serialNumber, equipmentNumber and firmwareVersion are filled by the Verified flow state or
     * by the two device-info callbacks. serialNumber and firmwareVersion go into the server bind
     * request. equipmentNumber and firmwareVersion feed loadVersionInfo.
     */
    private var serialNumber = ""
    private var equipmentNumber = ""
    private var firmwareVersion = ""

    /**
     * Carries only the 30 000 ms verification fallback posted by requestDeviceBindState. Every
     * cancel uses removeCallbacksAndMessages(null), which drops any pending reset in one call.
     */
    private var timeoutHandler: Handler? = null
    private var mainHandler: Handler? = null
    /**
     * One animation instance shared by all three step icons. setLoadingAnimations starts it on the
     * active icon and clears it on the others.
     */
    private var rotateAnimation: RotateAnimation? = null

    // 是否正在建立连接
    private var isConnecting: Boolean = false
    /**
     * Set true only when the server step returns "0000". It decides whether handleExit asks for
     * confirmation, whether the action button means Done or retry, and what a Bluetooth disconnect
     * does.
     */
    private var isBindSuccess: Boolean = false

    // 是否正在退出页面
    private var isExiting: Boolean = false

    // 请求开启蓝牙后，待蓝牙开启再重试
    private var pendingBluetoothRetry: Boolean = false
    // 等设备列表查询结果后再决定跳转
    private var pendingDeviceListCheck: Boolean = false

    // 日志埋点
    private var behaviorLog: BehaviorTrackingLog? = null

    // 是否正在绑定（用于区分连接与绑定状态）
    private var isBinding: Boolean = false

    // 连接超时只上报一次
    private var connectTimeoutReported: Boolean = false

    // 绑定成功后等待版本信息结果
    private var isBindSuccessVersionInfo = false

    /**
     * 初始化数据
     */
    override fun initData() {
        // Setup order matters: the EventBus subscription and the observers must exist before
        // startBinding, because connection events and view model results can arrive as soon as the
        // connect is issued.
        super.initData()
        // eventBusMsg is a sticky subscriber, so a matching event that was posted as sticky is
        // delivered on registration, before any new connect.
        AppUtils.registerEventBus(this)
        // The binding-page flag stays set while this screen is active. Every exit path and
        // onDestroy clear it.
        Global.setBindingPage(true)
        observeViewModel()

        // 监听 Fragment 的返回结果
        supportFragmentManager.setFragmentResultListener("bind_result", this) { requestKey, _ ->
            if (requestKey == "bind_result") {
                LogManager.warn("BIND_STATUS_RESULT", "receive bind result")
                NetworkUtils.isAvailableAsync {
                    if (it) {
                        // 执行按钮点击事件
                        binding.actionButton.callOnClick()
                    } else {
                        // 执行退出绑定
                        handleExit()
                    }
                }
            }
        }

        //刚进入页面显示的网络图片
        val url = this.intent.getStringExtra("url") ?: ""
        // Kept because steps 2 and 3 and the failure screens reload this URL into the same icon
        // view.
        deviceIconUrl = url
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.with(this)
                .load(deviceIconUrl)
                .placeholder(R.drawable.icon_band_default)
                .into(binding.iconFour)
        } else {
            ImageLoader.with(this).load(R.drawable.icon_band_default)
                .placeholder(R.drawable.icon_band_default).into(binding.iconFour)
        }

        // Draws the connect step before the extras are parsed. Step 1 reads no extras, so the
        // default bindType does not matter here.
        setBindUiState(1)

        // 0: 扫描二维码, 1: 蓝牙搜索
        val isScanType = intent.getBooleanExtra("isScanCode", false)
        // isScanCode true gives 0 (scan flow, which sends the verification code). Otherwise 1
        // (Bluetooth search, where the device asks the user to confirm).
        bindType = if (isScanType) 0 else 1

        deviceName = this.intent.getStringExtra("name") ?: ""
        deviceTypeCode = this.intent.getIntExtra("devType", 0)
        deviceMac = this.intent.getStringExtra("address") ?: ""
        verificationCode = this.intent.getStringExtra("verificationCode") ?: ""
        deviceTypeName = this.intent.getStringExtra("deviceType") ?: ""
        isBrMode = this.intent.getBooleanExtra("isBr", false)
        isRebind = this.intent.getBooleanExtra("isRebind", false)

        //日志埋点
        val behaviorLog = AppTrackingManager.createBehaviorLog(
            "2",
            if (bindType == 0) {
                "2"
            } else {
                "1"
            }
        )

        behaviorLog.deviceType = deviceTypeName
        behaviorLog.deviceMac = deviceMac
        behaviorLog.deviceVersion = ""
        this.behaviorLog = behaviorLog

        LogManager.debug(
            tag,
            "bind info :" + this.deviceName + "  " + this.deviceMac + " deviceType = " + deviceTypeName
        )

        // Binding starts only when a device type was passed. An empty type shows a toast and goes
        // through handleExit, which asks for confirmation because isBindSuccess is still false.
        if (!TextUtils.isEmpty(deviceTypeName)) {
            startBinding()
        } else {
            val message = getString(R.string.string_conn_failed)
            ToastHelper.showToast(message)
            handleExit()
        }

        binding.titleText.text = deviceName

        // Each value from getBindListState is cast to String before reaching onConnectionState, so
        // that LiveData must emit strings.
        bindStateObserver = Observer { onConnectionState(it as String) }
        viewModel.getBindListState().observe(this, bindStateObserver!!)

        // 使用 lifecycle-aware collect 安全订阅 Flow
        observeBindStatusFlow()
    }

    /**
     * 初始视图
     */
    override fun initView() {
        super.initView()
        // Creates the handlers, click wiring and the shared rotation animation that the step
        // drawing uses.
        setStatusBarLightMode(isLightMode())

        setTitleText(R.string.string_set_device)
        // Both handlers bind to the calling thread's Looper. The non-null assertion requires
        // initView to run on a thread that has one, such as the main thread.
        timeoutHandler = Handler(Looper.myLooper()!!)
        mainHandler = Handler(Looper.myLooper()!!)
        // Both views share this activity as listener; onClick tells them apart by view id.
        setOnClickListeners(this, binding.valueText, binding.actionButton)
        binding.valueText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.valueText.paint.isAntiAlias = true

        // The title bar's right view closes through the same confirmation logic as other exits.
        getRightView()?.setOnClickListener {
            handleExit()
        }
        // setLoadingAnimations passes this instance to startAnimation on the step icons.
        initRotateAnimation()
    }

    /**
     * 订阅 Activity 生命周期内的状态流
     */
    private fun observeBindStatusFlow() {
        // Runs only while the activity is at least STARTED, and restarts on each start. The
        // branches below react to each BindStatus the view model emits.
        launchRepeatOnStarted {
            viewModel.medicationReminder.collect { state ->
                when (state) {
                    is BindStatus.Idle,
                    is BindStatus.Checked,
                    is BindStatus.Binding,
                    is BindStatus.Error -> {
                    }

                    is BindStatus.Verified -> {
                        // 显示设备信息
                        equipmentNumber = state.info.equipmentNumber
                        // Same handling as a verified device in the BLE callbacks, except that
                        // this branch shows the controls instead of starting requestService.
                        serialNumber = state.info.serialNumber
                        firmwareVersion = state.info.firmwareVersion
                        deviceName = viewModel.getDeviceName()
                        // 如果设备名称为 "-"，则不更新 UI
                        if (!TextUtils.equals(deviceName, "-")) {
                            // 更新 UI 显示设备名称
                            binding.titleText.text = deviceName
                        }
                        // Shows the panel and action button so the user can continue or retry from
                        // here.
                        showBindControls()
                        // 上报绑定状态
                        AppTrackingManager.reportTrackingLog(12, bindingCheckTrack)
                    }

                    is BindStatus.Success -> {
                        // 发送绑定结果
                        sendBindResultToBle()
                        // 开始请求后台绑定
                        requestService()
                    }

                    is BindStatus.Timeout -> {
                        // resetToIdleUi does not touch bindState, so it is set to 2 next. A retry
                        // then re-queries the device bind state instead of reconnecting.
                        resetToIdleUi()

                        bindState = 2

                        val value = getString(R.string.string_device_bind_timeout)
                        // runOnUiThread runs at once when already on the main thread and posts
                        // otherwise.
                        runOnUiThread {
                            ToastHelper.showToast(value)
                        }

                        // 上报绑定状态
                        with(bindingCheckTrack) {
                            log += "\n绑定-bindCheck失败"
                            keywords =
                                "绑定-bindCheck失败:" + BindDeviceStateCallBack.VerifyCode.OVER_TIME
                        }
                        AppTrackingManager.reportTrackingLog(12, bindingCheckTrack, "1221", true)
                    }

                    is BindStatus.VerifyTimeout -> {
                        // Only tracking happens for this state; the UI is left as it is.
                        with(bindingCheckTrack) {
                            log += "\n超时后查询还在连接"
                            keywords =
                                "绑定-bindCheck失败:" + BindDeviceStateCallBack.VerifyCode.OVER_TIME
                        }
                        AppTrackingManager.reportTrackingLog(12, bindingCheckTrack, "1221", true)
                    }
                }
            }
        }
        launchRepeatOnStarted {
            // A second collector on the same flow passes only UiStateResult emissions to
            // BindDeviceFlowCollector, which is built with this activity.
            viewModel.medicationReminder.filterIsInstance<UiStateResult>().collect(BindDeviceFlowCollector(this@BindDeviceActivity))
        }
    }

    /**
     * 更新绑定步骤 UI，并根据状态显示/隐藏操作按钮
     * @param state 绑定状态：1=连接，2=验证，3=服务器绑定
     */
    private fun setBindUiState(state: Int) {
        // Stores the step first, so a retry from the action button repeats this step even if
        // drawing is interrupted.
        bindState = state
        when (state) {
            // Step 1 resets all three labels and the footer, spins only the first icon, hides the
            // panel and hides the action button and its label.
            1 -> { // 连接设备
                binding.labelTwo.text = getString(R.string.string_connecting)
                binding.labelThree.text = getString(R.string.string_verifying)
                binding.labelFour.text = getString(R.string.string_bind_bluetooth_bind)
                binding.footerText.text = getString(R.string.string_connect_tips)
                ImageLoader.with(this).load(R.drawable.icon_bind_connect)
                    .into(binding.iconFour)
                binding.iconOne.background = ContextCompat.getDrawable(this, R.drawable.bg_setting_item)
                setLoadingAnimations(first = true, second = false, third = false)
                binding.panelLayout.visibility = View.INVISIBLE
                hideActionButtons()
            }

            // Step 2 does not hide the action button. onClick hides it after dispatching a retry,
            // and requestDeviceBindState reaches this step with the button already hidden or never
            // shown.
            2 -> { // 验证中
                binding.labelTwo.text = getString(R.string.string_connected)
                binding.labelThree.text = getString(R.string.string_verifying_device)
                // The Bluetooth-search flow shows a confirm-on-device hint and a fixed header
                // image. The scan flow keeps the footer text and shows the device icon.
                if (bindType == 1) {
                    // 蓝牙搜索绑定
                    binding.footerText.text = getString(R.string.confirm_binding_code)
                    ImageLoader.with(this).load(R.drawable.reconnect_header)
                        .into(binding.iconFour)
                } else {
                    ImageLoader.with(this).load(deviceIconUrl)
                        .placeholder(R.drawable.icon_band_default)
                        .into(binding.iconFour)
                }
                binding.iconOne.background = ContextCompat.getDrawable(this, R.drawable.bg_setting_item2)
                binding.iconTwo.background = ContextCompat.getDrawable(this, R.drawable.bg_setting_item)
                setLoadingAnimations(first = false, second = true, third = false)
                binding.panelLayout.visibility = View.INVISIBLE
            }

            // Step 3 marks verification done and spins only the third icon. Panel and button
            // visibility are left to the caller.
            3 -> { // 服务器绑定
                binding.labelThree.text = getString(R.string.string_verified)
                binding.labelFour.text = getString(R.string.string_server_bind)
                binding.footerText.text = getString(R.string.string_server_bind)
                ImageLoader.with(this).load(deviceIconUrl)
                    .placeholder(R.drawable.icon_band_default)
                    .into(binding.iconFour)
                binding.iconTwo.background = ContextCompat.getDrawable(this, R.drawable.bg_setting_item2)
                binding.iconThree.background = ContextCompat.getDrawable(this, R.drawable.bg_setting_item)

                setLoadingAnimations(false, false, true)
            }
        }
    }

    /**
     * 处理退出逻辑，确认后清理资源并跳转
     */
    private fun handleExit() {
        // Set at the start of every exit attempt. Cancelling the dialog or completing the exit
        // resets it.
        isExiting = true

        // Before success the user must confirm leaving. After success the page closes at once and
        // hands the new device to Global.
        if (!isBindSuccess) {
            // 绑定未成功，确认后退出
            val title = getString(R.string.string_leave_bind_device)
            val btnCancel = getString(R.string.string_menu_cancel)
            val btnSure = getString(R.string.string_myself_left)

            val dialog = DialogUtils.createLeftMessageDialog(
                this,
                title,
                btnCancel,
                btnSure,
                object : DialogUtils.ClickCallback {
                    // Cancelling only clears the exiting flag; the bind flow keeps running.
                    override fun onFirstButtonClick() {
                        isExiting = false
                    }

                    override fun onSecondButtonClick() {
                        DayTrackingManager.recordEvent("退出绑定")

                        // Confirming waits 200 ms and checks success again. A server success that
                        // lands in that window keeps the page open instead of disconnecting the
                        // new device.
                        this@BindDeviceActivity.runDelayedOnMain(200L) {
                            if (isBindSuccess.not()) {
                                // 重置标志位
                                isExiting = false
                                Global.setBindingPage(false)
                                isBinding = false
                                // Disconnects, then closes the device list and scan pages before
                                // this one, so none of them stays on the stack.
                                viewModel.disconnect()

                                // 关闭相关Activity
                                ActivityHelper.finishActivity(DeviceManageActivity::class.java)
                                ActivityHelper.finishActivity(ScanDeviceActivity::class.java)

                                finish()
                                // Posted after finish so pages still alive can refresh their
                                // bound-device list.
                                EventBus.getDefault().post(EventMessage("REF_BIND_DEVICE"))
                                AppUtils.release(this@BindDeviceActivity)
                            }
                        }
                    }
                }
            )

            dialog.setCancelable(true)
        } else {
            // Success path: clears the flags and publishes the new device name and MAC through
            // Global before closing.
            isExiting = false
            Global.setBindingPage(false)
            isBinding = false

            Global.deviceName = deviceName
            Global.deviceMac = deviceMac

            finish()
            // The device list it was added from closes too: the device tab shows the new watch.
            ActivityHelper.finishActivity(DeviceManageActivity::class.java)
            // On a rebind, every activity on the stack except HomeActivity is finished, including
            // this one, and a rebind event is posted.
            if (isRebind) {
                ActivityUtils.getActivityList().forEach {
                    if (it !is HomeActivity) {
                        ActivityHelper.finishActivity(it.javaClass)
                    }
                }
                EventBus.getDefault().post(EventMessage("ACTION_REBIND_OR_UNBIND"))
            }
            EventBus.getDefault().post(EventMessage("REF_BIND_DEVICE"))
            AppUtils.release(this)
        }
    }

    /**
     * 处理按钮点击事件
     */
    override fun onClick(v: View?) {
        // A null view is ignored; otherwise the view id selects the branch.
        if (v == null) return
        when (v.id) {
            binding.actionButton.id -> {
                // After success the button means Done. Otherwise it means retry the step stored in
                // bindState.
                if (isBindSuccess) {
                    // 绑定成功后，点击完成，先查询设备列表再决定跳转
                    if (DeviceManager.dataList.size > 0) {
                        pendingDeviceListCheck = true
                        viewModel.getBindList(false)
                    } else {
                        handleExit()
                    }

                } else {
                    AppTrackingManager.reportTrackingLog(
                        12,
                        TYPEINSTANCT.getAppTypeTrack("绑定重试").apply {
                            log += "isSuccess = $isBindSuccess,state = $bindState"
                        })
                    //绑定重试逻辑

                    // 前置检查：确保具备蓝牙连接所需权限
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        val required = PermissionUtils.getBluetoothPermissions()
                        if (!com.blankj.utilcode.util.PermissionUtils.isGranted(*required)) {
                            val title = BaseApplication.getAppContext()
                                .getString(R.string.string_permission_bluetooth)
                            PermissionUtils.requestPermissions(
                                lifecycle,
                                title,
                                PermissionUtils.getBluetoothPermissions()
                            ) {
                                binding.actionButton.callOnClick()
                            }
                            return
                        }
                    }

                    // 前置检查：蓝牙未开启则请求开启并稍后重试
                    if (!AppUtils.isBluetoothEnabled()) {
                        AppUtils.enableBluetooth(this, 0)
                        pendingBluetoothRetry = true
                        return
                    }

                    // 开启真正的绑定流程
                    connectTimeoutReported = false

                    // Re-runs only the step stored in bindState. Example: after a verify timeout
                    // bindState is 2, so the click sends a new bind-state query instead of
                    // reconnecting.
                    when (bindState) {
                        1 -> {
                            // 重置UI到连接状态
                            setBindUiState(1)
                            startBinding()
                        }

                        2 -> {
                            // 查询设备绑定状态
                            requestDeviceBindState()
                        }

                        3 -> {
                            // 开始服务器绑定
                            requestService()
                        }
                    }
                    // Hides the button after any of the three steps has been started, so a second
                    // tap cannot start a parallel attempt.
                    hideActionButtons()
                }
            }

            binding.valueText.id -> {
                startActivity(Intent(this@BindDeviceActivity, HelpCenterActivity::class.java))
            }
        }
    }

    // 控制三个步骤图标的旋转动画
    private fun setLoadingAnimations(first: Boolean, second: Boolean, third: Boolean) {
        // All three icons share one Animation instance. Every call in this file sets at most one
        // flag true, so only one icon spins at a time.
        if (first) {
            binding.iconOne.startAnimation(rotateAnimation)
        } else {
            binding.iconOne.clearAnimation()
        }
        val iconTwo: View = binding.iconTwo
        if (second) {
            iconTwo.startAnimation(rotateAnimation)
        } else {
            iconTwo.clearAnimation()
        }
        val iconThree: View = binding.iconThree
        if (third) {
            iconThree.startAnimation(rotateAnimation)
        } else {
            iconThree.clearAnimation()
        }
    }

    // 初始化旋转动画
    private fun initRotateAnimation() {
        // Turns a full 360 degrees around the view centre every 2000 ms at constant speed,
        // repeating without end. fillAfter keeps the last transform, and startOffset delays each
        // start by 10 ms.
        rotateAnimation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            interpolator = LinearInterpolator()
            duration = 2000
            repeatCount = Animation.INFINITE
            fillAfter = true
            startOffset = 10
        }
    }

    /** 初始化LiveData观察者，监听产品信息和版本信息结果，更新UI状态 */
    private var productInfoObserver: Observer<Any?>? = null
    private var bindResultObserver: Observer<Any?>? = null
    private var bindStateObserver: Observer<Any?>? = null
    /**
     * Wires the post-success chain: product info triggers loadVersionInfo, and the version result
     * chooses between the guide fragment and the Done UI. Both observers ignore emissions while
     * Global.isForeground() is false.
     */
    private fun observeViewModel() {
        // 1. 产品信息观察者：收到产品信息后请求版本信息
        productInfoObserver = Observer {
            if (!Global.isForeground()) return@Observer
            // Uses the equipment number and firmware version captured during verification, so
            // those fields must be filled before the server success.
            viewModel.loadVersionInfo(equipmentNumber, firmwareVersion)
        }
        viewModel.productLiveData.observe(this, productInfoObserver!!)

        // 2. 版本信息观察者：决定显示引导页或绑定完成
        bindResultObserver = Observer {
            if (!Global.isForeground()) return@Observer
            // The version LiveData value is cast to Response<*>, so it must emit that type.
            val result = it as Response<*>
            LogManager.warn(tag, "versionInfo isBindSuccessVersionInfo：$isBindSuccessVersionInfo -- $result")

            // A result with an empty code, or one arriving while no success is pending, is
            // dropped. The flag is then disarmed so the next emission is ignored until another
            // success arms it.
            if (result.code.isNullOrEmpty() || !isBindSuccessVersionInfo) return@Observer
            isBindSuccessVersionInfo = false

            // Product info is read from the product LiveData's current value. If it is absent or
            // has no guide data, the Done UI is shown.
            val productInfo = (viewModel.productLiveData.value as Response<*>?)?.data as ProductInfoResponse?
            val canShowGuide = (result.code == "0000") &&
                (productInfo?.guidePageData?.isNotEmpty() == true)

            // Example: code "0000" with non-empty guidePageData opens the guide. Code "0000" with
            // empty guide data, or any other non-empty code, shows Done.
            if (canShowGuide) {
                // 弹出引导页配置
                val configUI = GuideConfigFragment()
                // The guide fragment receives the MAC, name and icon URL of the device just bound.
                val bundle = Bundle()
                bundle.putString("DEVICE_MAC", deviceMac)
                bundle.putString("DEVICE_NAME", deviceName)
                bundle.putString("DEVICE_ICON", deviceIconUrl)
                configUI.arguments = bundle

                configUI.show(supportFragmentManager, "guide_config_ui")
            } else {
                // 显示绑定完成
                showBindDoneUi()
            }
        }
        viewModel.versionInfoLiveData.observe(this, bindResultObserver!!)
    }

    /** 显示绑定完成按钮，并通知耳机绑定 */
    private fun showBindDoneUi() {
        // Turns the action button into Done and hides the extra label and the help link.
        binding.panelLayout.visibility = View.VISIBLE
        binding.actionButton.visibility = View.VISIBLE
        binding.actionButton.text = getString(R.string.string_done)
        binding.labelOne.visibility = View.GONE
        binding.valueText.visibility = View.GONE

        // 获取设备信息
        val deviceInfo = DeviceManager.dataList.firstOrNull { deviceMac == it.deviceMac }
        deviceInfo?.let {
            // 耳机设备绑定成功通知耳机注册
            EventBus.getDefault().post(EventMessage("ACTION_HEADSETBOND", deviceInfo))
        }
    }

    /**
     * Draws step 2, then registers the bind-state callback in the shared CallBackUtils slot before
     * the command is sent, so the reply finds a receiver.
     */
    private fun requestDeviceBindState() {
        // 在进行查询绑定时，界面修改为查询绑定的状态
        setBindUiState(2)

        // 开始查询设备绑定状态
        inquiryBindingTrack.startTime = TYPEINSTANCT.nowString
        inquiryBindingTrack.log = ""
        CallBackUtils.requestDeviceBindStateCallBack = MyRequestDeviceBindStateCallBack(this)
        ControlBleTools.getInstance().requestDeviceBindState(object : ParsingStateManager.SendCmdStateListener(lifecycle) {
            override fun onState(state: SendCmdState) {
                // Every command state is appended to the inquiry track log, not only failures.
                inquiryBindingTrack.log += "\n请求状态码：" + "state == " + state

                // A failure is reported only when the state is neither SUCCEED nor UNINITIALIZED
                // and the device is still connected. Failures after a disconnect are left to the
                // disconnect handler.
                if (state != SendCmdState.SUCCEED && state != SendCmdState.UNINITIALIZED
                    && viewModel.isDeviceConnected()
                ) {
                    inquiryBindingTrack.log += "\n查询设备绑定失败/超时"
                    inquiryBindingTrack.keywords = "查询设备绑定失败,$state"
                    AppTrackingManager.reportTrackingLog(12, inquiryBindingTrack, "1228", true)
                }
            }
        })
        LogUtils.i("BIND requestDeviceBindState")

        // 30 000 ms fallback: the page resets to the failed-verify UI unless something clears the
        // handler first. That can be either device-info callback, resetToIdleUi, the disconnect or
        // Bluetooth-off handlers, or onDestroy.
        timeoutHandler?.postDelayed({
            resetToIdleUi()
        }, 30000L)
    }

    /** 设备端绑定：扫码直连时带验证码，否则由设备弹框确认 */
    private fun startBindDevice() {
        // Registers the result callback in CallBackUtils first, then resets the binding track for
        // this attempt.
        CallBackUtils.bindDeviceStateCallBack = MyBindDeviceStateCallBack(this)
        LogManager.debug(tag, "bindDevice type = $bindType")
        bindingCheckTrack.log = ""
        bindingCheckTrack.startTime = TYPEINSTANCT.nowString
        // The scan flow sends the verification code from the intent. The Bluetooth-search flow
        // sends no code and relies on confirmation on the device.
        if (bindType == 0) {
            LogManager.debug(tag, "bindDevice verificationCode =***")
            DayTrackingManager.recordEvent("发起设备端绑定-直连")
            ControlBleTools.getInstance().bindDevice(verificationCode, object : ParsingStateManager.SendCmdStateListener(lifecycle) {
                override fun onState(state: SendCmdState) {
                    bindingCheckTrack.log += "二维码绑定-直连："
                    // Same failure rule as the inquiry: only non-success states while the device
                    // is still connected count as a failed bind.
                    if (state != SendCmdState.SUCCEED && state != SendCmdState.UNINITIALIZED
                        && viewModel.isDeviceConnected()
                    ) {
                        bindingCheckTrack.log += "state == $state\n设备绑定失败"
                        bindingCheckTrack.keywords = "设备绑定失败,通讯失败，state = $state"
                        AppTrackingManager.reportTrackingLog(12, bindingCheckTrack, "1222", true)
                        DayTrackingManager.recordEvent("设备端绑定失败")
                    } else {
                        DayTrackingManager.recordEvent("设备端绑定成功")
                    }
                }
            })
        } else {
            DayTrackingManager.recordEvent("发起设备端绑定-非直连")
            ControlBleTools.getInstance().bindDevice(object : ParsingStateManager.SendCmdStateListener(lifecycle) {
                override fun onState(state: SendCmdState) {
                    bindingCheckTrack.log += "设备弹框-绑定-非直连："
                    if (state != SendCmdState.SUCCEED && state != SendCmdState.UNINITIALIZED
                        && viewModel.isDeviceConnected()
                    ) {
                        bindingCheckTrack.log += "\nstate == $state\n设备绑定失败"
                        // The keyword separates a TIMEOUT state from other communication failures.
                        bindingCheckTrack.keywords = "设备绑定失败," +
                            (if (state != SendCmdState.TIMEOUT) "通讯失败" else "通讯超时") + "，state = " + state
                        AppTrackingManager.reportTrackingLog(12, bindingCheckTrack, "1222", true)
                        DayTrackingManager.recordEvent("设备端绑定失败")
                    } else {
                        DayTrackingManager.recordEvent("设备端绑定成功")
                    }
                }
            })
        }
    }

    /** 开始绑定流程，连接设备 */
    private fun startBinding() {
        // 开始绑定过程
        isBinding = true

        // Every connect attempt, including automatic timeout retries, reports a connect track with
        // the device type, name and MAC.
        val track = TYPEINSTANCT.getAppTypeTrack("连接")
        track.log = "连接设备：deviceType:" + deviceTypeName
        track.devResult = "连接设备：name:" + deviceName + ",mac：" + deviceMac
        AppTrackingManager.reportTrackingLog(12, track)

        // An empty MAC shows a toast and exits. With a MAC but an empty name no connect is issued,
        // and the page stays on the connecting step.
        if (deviceMac.isNotEmpty()) {
            if (deviceName.isNotEmpty()) {
                DayTrackingManager.recordEvent("绑定连接：$deviceName,$deviceMac")
                viewModel.bindConnect(deviceName, deviceMac)
            }
        } else {
            val message = getString(R.string.string_conn_failed)
            ToastHelper.showToast(message)
            handleExit()
        }
    }

    // ================== 处理服务器绑定 ==================
    /** 请求服务器完成绑定，重新绑定时直接按成功处理 */
    private fun requestService() {
        LogManager.info(tag, "requestService")
        DayTrackingManager.recordEvent("服务器绑定")

        // On a rebind the server call is skipped. After 1000 ms step 3 is drawn and the result is
        // handled as "0000".
        if (isRebind) {
            ThreadUtils.runOnUiThreadDelayed({
                setBindUiState(3)
                handleServerBindResult("0000")
                DayTrackingManager.recordEvent("服务器绑定成功")
            }, 1000L)
            return
        }
        // Clears success before the request, so exit and disconnect handling treat the page as
        // unbound until the server answers.
        isBindSuccess = false
        setBindUiState(3)

        // 请求网络绑定
        viewModel.runInScope {
            try {
                // 准备请求数据
                val request = BindDeviceBean().apply {
                    userId = FitInfoStore.getInfo("USER_ID", "")
                    // With no stored USER_ID the whole block returns before any request. The
                    // step-3 UI stays as drawn.
                    if (TextUtils.isEmpty(userId)) {
                        return@runInScope
                    }
                    deviceType = this@BindDeviceActivity.deviceTypeName
                    deviceMac = this@BindDeviceActivity.deviceMac
                    deviceName = this@BindDeviceActivity.deviceName
                    deviceSn = this@BindDeviceActivity.serialNumber
                    deviceVersion = this@BindDeviceActivity.firmwareVersion
                    // btMac is looked up in FitInfoStore using the device MAC.
                    btMac = FitInfoStore.getHeadsetMac(this@BindDeviceActivity.deviceMac)
                }
                // 创建服务器绑定追踪（初始）
                serverBindTrack.log = ""
                serverBindTrack.startTime = TYPEINSTANCT.nowString
                serverBindTrack.serReqJson = AppUtils.toJson(request)

                // 调用后台绑定接口
                val result = MyRetrofitClient.getApiService().bindDevice(
                    RequestBodyBuilder.buildTaggedRequestBody(tag, request, BindDeviceBean::class.java)
                )

                LogManager.info(tag, "bindDevice result = $result")
                serverBindTrack.serResJson = AppUtils.toJson(result)
                serverBindTrack.serResult =
                    if (result.code == "0000") "成功" else "失败"
                serverBindTrack.log = ""
                // Passes the raw code to the view model before the local handling.
                viewModel.updateBindResult(result.code)
                // 判断绑定结果
                handleServerBindResult(result.code)
            } catch (e: Exception) {
                LogManager.info(tag, "bindDevice e =$e")
                val result = Response<Any?>("", "bindDevice e =$e", "-1", "", null)
                // 上报异常状态
                serverBindTrack.serResJson = AppUtils.toJson(result)
                serverBindTrack.serResult = "失败"
                handleServerBindResult("-1")
            }
        }
    }

    private fun showBindFailedUi() {
        // Marks step 3 failed and shows the controls. bindState remains 3, so a retry re-sends
        // only the server request.
        isBindSuccess = false
        binding.panelLayout.visibility = View.VISIBLE
        binding.labelFour.text = getString(R.string.string_bind_failed)
        binding.iconThree.background = ContextCompat.getDrawable(this, R.drawable.reconnect_footer)
        setLoadingAnimations(first = false, second = false, third = false)
        showBindControls()
        binding.footerText.text = getString(R.string.string_bind_failed)
        ImageLoader.with(this).load(deviceIconUrl)
            .placeholder(R.drawable.icon_band_default)
            .into(binding.iconFour)
    }

    /** 发送绑定结果到设备，并同步时间 */
    private fun sendBindResultToBle() {
        // Sends the stored USER_ID and the current time to the device. It is called on the Success
        // flow state and again on a server "0000".
        ControlBleTools.getInstance()
            .sendAppBindResult(FitInfoStore.getInfo("USER_ID", ""), null)

        ControlBleTools.getInstance().setTime(System.currentTimeMillis(), null)
    }

    private fun showTimeoutDialog() {
        // A non-cancelable dialog at 80% of the screen width. The left text closes it, and the
        // right text closes it and retries the current step.
        val binding = InfoRowBinding2.inflate(layoutInflater)
        val dialog = DialogBuilder(this).createDialog()
            .setCustomView(binding.root)
            .setCancelable(false)
            .setStyle((ScreenUtils.getScreenWidth() * 0.8).toInt())
            .build()

        dialog.show()
        ClickUtils.applySingleDebouncing(binding.leftText
        ) { dismissDialog(dialog) }
        ClickUtils.applySingleDebouncing(binding.rightText
        ) { onTimeoutRetry(dialog) }
    }

    /**
     * 验证失败后重置UI
     */
    private fun resetToIdleUi() {
        // Marks verification failed, cancels the pending timeout, stops all spinners and shows the
        // retry controls. bindState is not changed, so callers set it when needed.
        binding.labelThree.text = getString(R.string.string_verify_failed)
        binding.iconTwo.background = ContextCompat.getDrawable(this, R.drawable.reconnect_footer)
        timeoutHandler?.removeCallbacksAndMessages(null)
        binding.labelFour.text = getString(R.string.string_bind_bluetooth_bind)
        binding.iconThree.background = null
        setLoadingAnimations(first = false, second = false, third = false)
        showBindControls()
        binding.footerText.text = getString(R.string.string_verify_failed)
        ImageLoader.with(this).load(deviceIconUrl).placeholder(R.drawable.icon_band_default)
            .into(binding.iconFour)
    }

    /**
     * 超时后重试绑定的点击处理。
     * 由 showTimeoutDialog 中的对话框回调使用。
     */
    private fun onTimeoutRetry(dialog: MyDialog) {
        // The retry goes through onClick, so permission and Bluetooth checks and the bindState
        // dispatch all apply.
        dialog.dismiss()
        binding.actionButton.callOnClick() // 模拟点击 actionButton 实现重试
    }

    /**
     * 处理后台返回的绑定结果，更新UI，并根据结果展示提示。
     */
    private fun handleServerBindResult(code: String?) {
        // A null or empty code shows the failure UI without any tracking report.
        if (code.isNullOrEmpty()) {
            showBindFailedUi()
            return
        }

        // Tracking first: "0000" reports the server track as a success. Any other code appends a
        // failure note and reports it with a code and a true flag.
        if (code == "0000") {
            AppTrackingManager.reportTrackingLog(12, serverBindTrack)
            DayTrackingManager.recordEvent("服务器绑定成功")
        } else {
            with(serverBindTrack) {
                log += "\n账号绑定请求超时/失败"
                keywords = "账号绑定请求失败,$code"
            }
            AppTrackingManager.reportTrackingLog(12, serverBindTrack, "1223", true)
            DayTrackingManager.recordEvent("服务器绑定失败：$code")
        }

        // 根据不同的code处理逻辑
        when (code) {
            "0000" -> { // 成功
                LogManager.warn(tag, "后台返回-绑定成功")
                // Success: the behavior log is saved, the result is sent to the device, step 3 is
                // marked done, and isBindSuccess is set before the scan page is closed.
                behaviorLog?.let { AppTrackingManager.saveBehaviorLog(it) }
                sendBindResultToBle()
                // 更新UI显示绑定成功状态
                binding.labelFour.text = getString(R.string.string_bind_successed)
                binding.iconThree.background = ContextCompat.getDrawable(this, R.drawable.bg_setting_item2)
                setLoadingAnimations(first = false, second = false, third = false)
                isBindSuccess = true

                ActivityHelper.finishActivity(ScanDeviceActivity::class.java)

                // Arms the version-info observer for the result that follows the survey dialog.
                isBindSuccessVersionInfo = true
                // Writes three stored preference flags and turns two GlobalEventManager switches
                // on.
                FitInfoStore.spUtils.put("MAIN_BDCKE", false)
                FitInfoStore.spUtils.put("NOTIFY_USER_GUIDANCE_TIPS", false)
                FitInfoStore.spUtils.put("BT_SWITCH", true)
                GlobalEventManager.setBindSwitch(true)
                GlobalEventManager.setPairingNotify(true)

                // 绑定成功后重置绑定状态
                isBinding = false

                // The survey dialog is not cancelable. Its buttons lead to requestNetworkCheck,
                // which continues to product info or straight to Done.
                showWillingnessDialog()

                // 流程结束标记
                AppTrackingManager.reportTrackingLog(
                    12,
                    TYPEINSTANCT.getEndTypeTrack("绑定").apply {
                        keywords = "绑定成功"
                    }, "1281",
                    true
                )

                // Called while pendingDeviceListCheck is false, so the list result only clears the
                // flag in onConnectionState and causes no navigation.
                viewModel.getBindList(false)
            }

            "1000" -> { // 后台返回-重复绑定
                // The server reports the device as already bound. The failure UI is shown with a
                // notice dialog on the top activity, whose buttons do nothing.
                LogManager.warn(tag, "后台返回-重复绑定")
                showBindFailedUi()

                // 显示已被绑定提示对话框
                DialogUtils.createRightMessageDialog(
                    ActivityUtils.getTopActivity(),
                    getString(R.string.device_binding_tips),
                    getString(R.string.string_determine),
                    object : DialogUtils.ClickCallback {
                        override fun onFirstButtonClick() {
                        }

                        override fun onSecondButtonClick() {
                        }
                    }
                )
            }

            "-1" -> { // 后台返回-网络异常
                // Local exceptions arrive here as "-1", so this branch covers both errors reported
                // by the server and failed calls.
                LogManager.warn(tag, "后台返回-网络异常")
                showBindFailedUi()

                ToastHelper.showToast(getString(R.string.network_abnormal))
            }

            else -> {
                // 其他错误情况，显示绑定失败
                LogManager.warn(tag, "后台返回-绑定失败 = it = $code")
                showBindFailedUi()
            }
        }
    }

    /**
     * 设备已绑定当前用户时的提示，确认后解除绑定。
     */
    private fun showBindSuccessDialog() {
        // Used when the device is already bound to this user. The page resets to the failed-verify
        // UI, and the dialog's second button asks the view model to unbind.
        resetToIdleUi()

        val dialog = DialogUtils.buildButtonDialog(
            this,
            "",
            getString(R.string.string_bind_tips_desc),
            true,
            false,
            getString(R.string.string_menu_cancel),
            getString(R.string.string_myself_left),
            object : DialogUtils.ClickCallback {
                override fun onFirstButtonClick() {
                }

                override fun onSecondButtonClick() {
                    viewModel.unbindDevice()
                }
            }
        )
        // The dialog can only be closed with its buttons.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        with(inquiryBindingTrack) {
            log += "\n设备已被绑定"
            keywords = "设备已被绑定"
        }
        AppTrackingManager.reportTrackingLog(12, inquiryBindingTrack, "1219", true)
    }

    /**
     * 设备已被其他账号绑定时，提示用户重置设备。
     */
    fun showResetDialog() {
        // Used when another account owns the device. Both dialog buttons are no-ops, so the dialog
        // only informs before the user retries.
        resetToIdleUi()

        val message = SpannableStringTool.builder()
            .append(
                getString(R.string.string_bind_tips_1)
            ).size(14f).append("\n").append(getString(R.string.string_bind_tips_2))
            .size(14f)
            .build()

        val dialog: Dialog = DialogUtils.createImageDialog(
            this,
            message,
            true, null, getString(R.string.string_tips),
            null, getString(R.string.string_determine), object : DialogUtils.ClickCallback {
                override fun onFirstButtonClick() {
                }

                override fun onSecondButtonClick() {
                }
            }
        )
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        with(inquiryBindingTrack) {
            log += "\n设备已被绑定"
            keywords = "设备已被绑定"
        }
        AppTrackingManager.reportTrackingLog(12, inquiryBindingTrack, "1219", true)
    }

    /** 显示绑定控制按钮 */
    private fun showBindControls() {
        // Shows the panel, the action button and its label together. The retry path needs all
        // three visible.
        binding.panelLayout.visibility = View.VISIBLE
        binding.actionButton.visibility = View.VISIBLE
        binding.labelOne.visibility = View.VISIBLE
    }

    /** 隐藏绑定控制按钮 */
    private fun hideActionButtons() {
        // Hides the action button and its label but leaves the panel alone.
        binding.actionButton.visibility = View.GONE
        binding.labelOne.visibility = View.GONE
    }

    // ================== 监听连接状态 ==================
    /**
     * 监听设备连接状态与蓝牙开关变化，根据状态展示对应UI提示。
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun eventBusMsg(msg: EventMessage) {
        // Delivered on the main thread. "DEVICE_BLE_STATUS_CHANGE" carries the device connection
        // state in arg, and "BLE_STATUS_CHANGE" carries the adapter state.
        when (msg.action) {

            "DEVICE_BLE_STATUS_CHANGE" -> {
                when (msg.arg) {
                    // Disconnect: one tracking report if a bind was in progress.
                    0 -> { // 设备SDK连接断开
                        LogManager.debug(tag, "device disconnect")
                        if (isBinding) {
                            isBinding = false
                            val track = TYPEINSTANCT.getAppTypeTrack("绑定过程中蓝牙断连")
                            track.log = "绑定过程中蓝牙断连 state = $bindState, isSuccess = $isBindSuccess"
                            track.keywords = "绑定过程中蓝牙断连"
                            AppTrackingManager.reportTrackingLog(12, track, "1220", true)
                        }
                        // After success a disconnect acts like pressing Done. Before success the
                        // steps are cleared and a reconnect starts.
                        if (isBindSuccess) {
                            // 绑定成功后的断连
                            binding.actionButton.callOnClick()
                        } else {
                            // 绑定进行中断连，重新连接
                            binding.labelTwo.text = getString(R.string.string_conn_failed)
                            binding.iconOne.background = ContextCompat.getDrawable(this, R.drawable.reconnect_footer)
                            binding.labelThree.text = getString(R.string.string_verifying)
                            binding.iconTwo.background = null
                            timeoutHandler?.removeCallbacksAndMessages(null)
                            binding.labelFour.text = getString(R.string.string_bind_bluetooth_bind)
                            binding.iconThree.background = null
                            setLoadingAnimations(
                                first = false,
                                second = false,
                                third = false
                            )
                            setBindUiState(1)
                            startBinding()
                        }
                    }
                    // Connecting needs no UI change here.
                    1 -> { // 设备SDK正在连接
                        LogManager.debug(tag, "device connecting")
                    }
                    // Connected: reports it, then starts the verification step by querying the
                    // device bind state.
                    2 -> { // 设备SDK连接已建立
                        LogManager.debug(tag, "device connected")

                        // 连接成功埋点
                        DayTrackingManager.recordEvent("绑定连接成功")
                        // 连接成功上报
                        AppTrackingManager.reportTrackingLog(
                            12,
                            TYPEINSTANCT.getAppTypeTrack("使能成功")
                        )
                        // 查询设备绑定状态
                        requestDeviceBindState()
                    }
                    // Timeout: the pre-decrement runs before the comparison. From 3, the timeouts
                    // leave 2 and 1 (reconnect), then 0 (give up and restore 3).
                    4 -> { // 超时重试（直到 retryCount <= 0）
                        LogManager.debug(tag, "device time_out --" + --retryCount)
                        if (retryCount > 0) {
                            startBinding()
                        } else {
                            // Giving up disconnects and shows the connect failure with controls.
                            // bindState is still 1 from step 1, so a retry reconnects.
                            viewModel.disconnect()
                            binding.labelTwo.text = getString(R.string.string_conn_failed)
                            binding.iconOne.background = ContextCompat.getDrawable(this, R.drawable.reconnect_footer)
                            binding.labelThree.text = getString(R.string.string_verifying)
                            binding.iconTwo.background = null
                            timeoutHandler?.removeCallbacksAndMessages(null)
                            binding.labelFour.text = getString(R.string.string_bind_bluetooth_bind)
                            binding.iconThree.background = null
                            setLoadingAnimations(
                                first = false,
                                second = false,
                                third = false
                            )
                            showBindControls()
                            retryCount = 3
                            binding.footerText.text = getString(R.string.string_conn_failed)
                            ImageLoader.with(this).load(deviceIconUrl)
                                .placeholder(R.drawable.icon_band_default)
                                .into(binding.iconFour)
                            isConnecting = false
                            // Reported at most once until the next manual retry clears the flag.
                            if (!connectTimeoutReported) {
                                connectTimeoutReported = true
                                val track = TYPEINSTANCT.getAppTypeTrack("连接超时/失败").apply {
                                    log = "连接超时"
                                    keywords = "连接超时"
                                }
                                AppTrackingManager.reportTrackingLog(12, track, "1217", true)
                                DayTrackingManager.recordEvent("绑定连接超时")
                            }
                        }
                    }
                }
            }

            "BLE_STATUS_CHANGE" -> {
                // 蓝牙状态变化
                val state: Int = msg.arg

                // Compared against BluetoothAdapter STATE_OFF and STATE_ON, so arg must carry
                // adapter state values.
                when (state) {
                    // Bluetooth off: disconnects, shows the connect failure with controls and sets
                    // bindState to 1 so the next retry reconnects. It also closes both scan pages.
                    BluetoothAdapter.STATE_OFF -> { // 蓝牙已关闭
                        viewModel.disconnect()
                        binding.labelTwo.text = getString(R.string.string_conn_failed)
                        binding.iconOne.background = ContextCompat.getDrawable(this, R.drawable.reconnect_footer)
                        binding.labelThree.text = getString(R.string.string_verifying)
                        binding.iconTwo.background = null
                        timeoutHandler?.removeCallbacksAndMessages(null)
                        binding.labelFour.text = getString(R.string.string_bind_bluetooth_bind)
                        binding.iconThree.background = null
                        setLoadingAnimations(
                            first = false,
                            second = false,
                            third = false
                        )
                        showBindControls()
                        bindState = 1
                        binding.footerText.text = getString(R.string.string_conn_failed)
                        ImageLoader.with(this).load(deviceIconUrl)
                            .placeholder(R.drawable.icon_band_default)
                            .into(binding.iconFour)
                        isConnecting = false
                        ActivityUtils.finishActivity(ScanDeviceActivity::class.java)
                        ActivityUtils.finishActivity(ScanCodeActivity::class.java)
                    }

                    BluetoothAdapter.STATE_ON -> { // 蓝牙已开启
                        // Bluetooth on only matters if a retry was parked for it. The flag is
                        // cleared before the click so it runs once.
                        if (pendingBluetoothRetry) {
                            pendingBluetoothRetry = false
                            binding.actionButton.callOnClick()
                        }
                    }
                }
            }
        }
    }

    /**
     * 设备列表查询结果：若当前有其他已连接设备，则跳转到启用设备页面，否则退出绑定。
     */
    private fun onConnectionState(code: String) {
        // Acts only on a non-empty code, while a list check is pending and the app is in the
        // foreground. Any other call just clears the pending flag, so an empty emission cancels
        // the check.
        if (!TextUtils.isEmpty(code) && pendingDeviceListCheck && Global.isForeground()) {
            pendingDeviceListCheck = false
            // A non-"0000" code drops the check without navigation, leaving the page open.
            if (code == "0000") {
                // 当前处于连接状态的设备
                val connectedIndex = DeviceManager.dataList.indexOfFirst { it.deviceStatus == 1 }
                if (connectedIndex != -1) {
                    val oldDeviceName = DeviceManager.dataList[connectedIndex].deviceName
                    // newDevice is the last entry with the bound MAC, while newIndex only confirms
                    // that such an entry exists.
                    val newDevice = DeviceManager.dataList.lastOrNull { it.deviceMac == deviceMac }
                    val newIndex = DeviceManager.dataList.indexOfFirst { it.deviceMac == deviceMac }
                    // Example: list [A status 1, mac M1, name W1; B mac M2, name W2] with
                    // deviceMac M2 gives EnableDeviceActivity with B and old name W1. If the
                    // connected device has the new MAC or the same name, the page goes through
                    // handleExit.
                    if (newIndex != -1 && newDevice != null
                        && !TextUtils.equals(newDevice.deviceName, oldDeviceName)
                        && !TextUtils.equals(newDevice.deviceMac, DeviceManager.dataList[connectedIndex].deviceMac)
                    ) {
                        LogUtils.i("DeviceManager.dataList ->" + GsonUtils.toJson(DeviceManager.dataList))
                        // Clears the binding flag and closes this page and the device list before
                        // opening EnableDeviceActivity.
                        Global.setBindingPage(false)
                        finish()
                        ActivityHelper.finishActivity(DeviceManageActivity::class.java)
                        startActivity(
                            Intent(this, EnableDeviceActivity::class.java)
                                .putExtra("newDevice", newDevice)
                                .putExtra("oldDevice", oldDeviceName)
                                .putExtra("isBind", true)
                        )
                        // Saves a separate behavior log for this switch to EnableDeviceActivity,
                        // tagged with the new device.
                        val log = AppTrackingManager.createBehaviorLog("2", "4")
                        log.deviceType = deviceTypeName
                        log.deviceMac = deviceMac
                        log.deviceVersion = ""
                        AppTrackingManager.saveBehaviorLog(log)
                        return
                    }
                }
                handleExit()
            }
            return
        }
        pendingDeviceListCheck = false
    }

    override fun getTitleBarViewId(): Int {
        return binding.dividerView.id
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for requestCodeEnable continues. Then an available network
        // retries and an unavailable one exits.
        if (requestCode == requestCodeEnable && resultCode == Activity.RESULT_OK) {
            NetworkUtils.isAvailableAsync {
                if (it) {
                    binding.actionButton.callOnClick()
                } else {
                    handleExit()
                }
            }
        }
    }

    override fun onDestroy() {
        // Tears down everything initData and initView started: the EventBus subscription, the
        // binding flag, pending handler callbacks and the three LiveData observers.
        super.onDestroy()
        AppUtils.unregisterEventBus(this)
        LogManager.debug(tag, "$tag onDestroy")
        Global.setBindingPage(false)
        isBinding = false // 重置绑定状态

        AppUtils.release(this)
        timeoutHandler?.removeCallbacksAndMessages(null)
        mainHandler?.removeCallbacksAndMessages(null)
        // 移除所有LiveData观察者，防止内存泄漏
        if (bindStateObserver != null)
            viewModel.getBindListState().removeObserver(bindStateObserver!!)
        if (productInfoObserver != null)
            viewModel.productLiveData.removeObserver(productInfoObserver!!)
        if (bindResultObserver != null)
            viewModel.versionInfoLiveData.removeObserver(bindResultObserver!!)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is intercepted without calling super. Like Done, it refreshes the device list when
        // one exists, otherwise it runs the exit logic.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (DeviceManager.dataList.size > 0) {
                pendingDeviceListCheck = true
                viewModel.getBindList(false)
            } else {
                handleExit()
            }
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun showWillingnessDialog() {
        // The selected section defaults to 1 until the user taps another.
        var checkId = 1
        val dialogBinding = SettingsPanelBinding3.inflate(layoutInflater)
        val dialog = DialogBuilder(this).createDialog()
            .setCustomView(dialogBinding.root)
            .setStyle((AppUtils.getScreenWidth() * 0.9).toInt())
            .setAnimation(ConvertUtils.dp2px(12f))
            .setWidth(80)
            .setCancelable(false)
            .build()
        dialog.show()

        // Each section click records its number and passes the clicked section first to
        // setWillingnessBackground, which highlights it and resets the other three.
        ClickUtils.applySingleDebouncing(dialogBinding.section1) {
            checkId = 1
            val llWillingness1 = dialogBinding.section1
            val llWillingness2 = dialogBinding.section2
            val llWillingness3 = dialogBinding.section3
            val llWillingness4 = dialogBinding.section4

            setWillingnessBackground(llWillingness1, llWillingness2, llWillingness3, llWillingness4)
        }
        ClickUtils.applySingleDebouncing(dialogBinding.section2) {
            checkId = 2
            val llWillingness1 = dialogBinding.section2
            val llWillingness2 = dialogBinding.section1
            val llWillingness3 = dialogBinding.section3
            val llWillingness4 = dialogBinding.section4

            setWillingnessBackground(llWillingness1, llWillingness2, llWillingness3, llWillingness4)
        }
        ClickUtils.applySingleDebouncing(dialogBinding.section3) {
            checkId = 3
            val llWillingness1 = dialogBinding.section3
            val llWillingness2 = dialogBinding.section1
            val llWillingness3 = dialogBinding.section2
            val llWillingness4 = dialogBinding.section4

            setWillingnessBackground(llWillingness1, llWillingness2, llWillingness3, llWillingness4)
        }
        ClickUtils.applySingleDebouncing(dialogBinding.section4) {
            checkId = 4
            val llWillingness1 = dialogBinding.section4
            val llWillingness2 = dialogBinding.section2
            val llWillingness3 = dialogBinding.section3
            val llWillingness4 = dialogBinding.section1

            setWillingnessBackground(llWillingness1, llWillingness2, llWillingness3, llWillingness4)
        }

        // Confirm saves the chosen number under "19". The other text saves "5". Both then continue
        // to requestNetworkCheck and close the dialog.
        ClickUtils.applySingleDebouncing(dialogBinding.button) {
            AppTrackingManager.saveBehaviorLog(
                AppTrackingManager.createBehaviorLog("19", checkId.toString())
            )
            requestNetworkCheck()
            dialog.dismiss()
        }
        ClickUtils.applySingleDebouncing(dialogBinding.textView) {
            AppTrackingManager.saveBehaviorLog(
                AppTrackingManager.createBehaviorLog(
                    "19", "5"
                )
            )
            requestNetworkCheck()
            dialog.dismiss()
        }
    }

    /** 有网络时请求产品信息，否则直接显示绑定完成 */
    private fun requestNetworkCheck() {
        // Offline, the Done UI is shown at once and the version-info flag stays armed. Online,
        // loading product info starts the observer chain that ends in the guide or Done.
        NetworkUtils.isAvailableAsync {
            if (!it) {
                showBindDoneUi()
                return@isAvailableAsync
            }
            viewModel.loadProductInfo(deviceTypeName, true)
        }
    }

    /**
     * The first argument gets the selected background and the other three the plain one. The order
     * of the last three does not matter.
     */
    private fun setWillingnessBackground(
        llWillingness1: LinearLayout,
        llWillingness2: LinearLayout,
        llWillingness3: LinearLayout,
        llWillingness4: LinearLayout
    ) {
        llWillingness1.setBackground(
            ContextCompat.getDrawable(
                this,
                R.drawable.bg_select_item
            )
        )
        llWillingness2.setBackground(
            ContextCompat.getDrawable(
                this,
                R.drawable.bg_setting_item1
            )
        )
        llWillingness3.setBackground(
            ContextCompat.getDrawable(
                this,
                R.drawable.bg_setting_item1
            )
        )
        llWillingness4.setBackground(
            ContextCompat.getDrawable(
                this,
                R.drawable.bg_setting_item1
            )
        )
    }

    private fun dismissDialog(dialog: MyDialog) {
        dialog.dismiss()
    }

    /**
     * Factories behind the three lazy track fields, so each runs once per activity.
     */
    private fun createInquiryBindingTrack(): TrackingLog {
        return TYPEINSTANCT.getDevTyepTrack(
            "查询设备绑定状态",
            "请求当前连接设备的绑定状态",
            "INQUIRY_BINDING_STATUS"
        )
    }

    private fun createBindingCheckTrack(): TrackingLog {
        return TYPEINSTANCT.getDevTyepTrack("设备绑定", "绑定设备", "BINDING_CHECK")
    }

    private fun createServerBindTrack(): TrackingLog {
        return TYPEINSTANCT.getSerTypeTrack("后台绑定", "设备绑定", "infowear/device/bind")
    }

    /**
     * Registered in the CallBackUtils slot by startBindDevice. It holds the activity through a
     * WeakReference so the slot does not keep a finished activity reachable.
     */
    class MyBindDeviceStateCallBack(activity: BindDeviceActivity) :
        BindDeviceStateCallBack {
        private var activityRef: WeakReference<BindDeviceActivity>? = null

        init {
            activityRef = WeakReference<BindDeviceActivity>(activity)
        }

        override fun onDeviceInfo(bindDeviceBean: com.zaldevel.ble.bean.BindDeviceBean) {
            // Results are ignored while the app is in the background. The 30 s fallback then stays
            // pending.
            if (!Global.isForeground()) return

            if (activityRef != null) {
                val activity = activityRef!!.get()
                if (activity != null) {
                    LogManager.debug(activity.tag, "MyBindDeviceStateCallBack onDeviceInfo")
                    // Cancels the verification timeout before switching to the UI thread, so the
                    // fallback cannot reset the screen after a real answer arrives.
                    activity.timeoutHandler?.removeCallbacksAndMessages(null)
                    activity.runOnUiThread {
                        activity.bindingCheckTrack.devResult =
                            GsonUtils.toJson(bindDeviceBean)
                        // 保存绑定记录
                        DayTrackingManager.recordEvent("绑定数据:" + GsonUtils.toJson(bindDeviceBean))
                        // A verified device stores the device numbers and version, refreshes the
                        // title unless the name is "-", and starts the server step.
                        if (bindDeviceBean.deviceVerify) {

                            activity.equipmentNumber = bindDeviceBean.deviceNumber
                            activity.serialNumber = bindDeviceBean.serialNumber
                            activity.firmwareVersion = bindDeviceBean.firmwareVersion
                            activity.deviceName = activity.viewModel.getDeviceName()

                            // 如果设备名称为 "-"，则不更新 UI
                            if (!TextUtils.equals(activity.deviceName, "-")) {
                                // 更新 UI 显示设备名称
                                activity.binding.titleText.text = activity.deviceName
                            }

                            // 开始服务器绑定
                            activity.requestService()

                            // 上报绑定状态
                            AppTrackingManager.reportTrackingLog(12, activity.bindingCheckTrack)
                        } else {
                            // A verify timeout also opens the retry dialog. Every failed verify
                            // resets to the idle UI, and bindState is then set to 2 so a retry
                            // re-queries the bind state.
                            if (bindDeviceBean.deviceVerifyCode == BindDeviceStateCallBack.VerifyCode.OVER_TIME.code) {
                                // 超时绑定失败
                                activity.showTimeoutDialog()
                            }
                            activity.resetToIdleUi()
                            activity.bindState = 2

                            // 上报绑定状态
                            with(activity.bindingCheckTrack) {
                                log += "\n绑定-bindCheck失败"
                                keywords =
                                    "绑定-bindCheck失败:" + BindDeviceStateCallBack.VerifyCode.intToEnum(
                                        bindDeviceBean.deviceVerifyCode
                                    )
                            }
                            AppTrackingManager.reportTrackingLog(12, activity.bindingCheckTrack, "1221", true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Follows the same path as a verified device in MyBindDeviceStateCallBack, with no verify
     * check. Any device info that arrives starts the server step.
     */
    class MyDeviceInfoCallBack(activity: BindDeviceActivity) : DeviceInfoCallBack {
        private var activityRef: WeakReference<BindDeviceActivity>? = null

        init {
            activityRef = WeakReference<BindDeviceActivity>(activity)
            if (activityRef!!.get() == null) {
                LogManager.info(
                    "BindDeviceActivity",
                    "BindDeviceActivity is Null"
                )
            }
        }

        override fun onDeviceInfo(deviceInfoBean: DeviceInfoBean) {
            if (!Global.isForeground()) return

            if (activityRef != null) {
                val activity = activityRef!!.get()
                if (activity != null) {
                    LogManager.debug(activity.tag, "MyDeviceInfoCallBack onDeviceInfo")
                    activity.timeoutHandler?.removeCallbacksAndMessages(null)
                    activity.runOnUiThread {
                        activity.bindingCheckTrack.devResult =
                            GsonUtils.toJson(deviceInfoBean)
                        // 保存绑定记录
                        DayTrackingManager.recordEvent("绑定数据:" + GsonUtils.toJson(deviceInfoBean))

                        activity.equipmentNumber = deviceInfoBean.equipmentNumber
                        activity.serialNumber = deviceInfoBean.serialNumber
                        activity.firmwareVersion = deviceInfoBean.firmwareVersion
                        activity.deviceName = activity.viewModel.getDeviceName()

                        // 如果设备名称为 "-"，则不更新 UI
                        if (!TextUtils.equals(activity.deviceName, "-")) {
                            // 更新 UI 显示设备名称
                            activity.binding.titleText.text = activity.deviceName
                        }

                        // 开始服务器绑定
                        activity.requestService()

                        // 上报绑定状态
                        AppTrackingManager.reportTrackingLog(12, activity.bindingCheckTrack)
                    }
                }
            }
        }

        /**
         * Battery reports are ignored on this screen.
         */
        override fun onBatteryInfo(capacity: Int, chargeStatus: Int) {
        }
    }

    /**
     * Registered by requestDeviceBindState. It branches on whether the device reports an existing
     * binding.
     */
    class MyRequestDeviceBindStateCallBack(activity: BindDeviceActivity) :
        RequestDeviceBindStateCallBack {
        var activityRef: WeakReference<BindDeviceActivity>? = null

        init {
            activityRef = WeakReference<BindDeviceActivity>(activity)
        }

        override fun onBindState(state: Boolean) {
            if (!Global.isForeground()) return

            if (activityRef != null) {
                val activity = activityRef!!.get()
                if (activity != null) {
                    activity.runOnUiThread {
                        activity.inquiryBindingTrack.devResult = "设备绑定 state : $state"
                        // Already bound: a verify-user callback is registered in CallBackUtils,
                        // then verifyUserId is sent with the stored USER_ID. Not bound: the
                        // inquiry track is reported and device-side binding starts.
                        if (state) {
                            // 设备已绑定，校验绑定的用户
                            CallBackUtils.verifyUserIdCallBack =
                                BindStateVerifyCallBack(activity, this)
                            ControlBleTools.getInstance().verifyUserId(
                                FitInfoStore.getInfo("USER_ID", ""), BindStateSendCmdListener(activity)
                            )

                        } else {
                            AppTrackingManager.reportTrackingLog(12, activity.inquiryBindingTrack)
                            // 设备未绑定，开始绑定设备
                            activity.startBindDevice()
                        }
                    }
                }
            }
        }
    }

    private class VerifyUserIdFailureCallback(activity: BindDeviceActivity) :
        ParsingStateManager.SendCmdStateListener(
            activity.lifecycle
        ) {

        override fun onState(state: SendCmdState) {
            // Shows the enum name of every state reported for the command, success included.
            ToastHelper.showToast(state.name)
        }
    }

    private class VerifyUserIdCallback(
        activity: BindDeviceActivity,
        myRequestDeviceBindStateCallBack: MyRequestDeviceBindStateCallBack
    ) : VerifyUserIdCallBack {
        private var activityRef: WeakReference<BindDeviceActivity>? = null
        private var myRequestDeviceBindStateCallBackRef: WeakReference<MyRequestDeviceBindStateCallBack>? =
            null

        init {
            activityRef = WeakReference<BindDeviceActivity>(activity)
            myRequestDeviceBindStateCallBackRef =
                WeakReference<MyRequestDeviceBindStateCallBack>(myRequestDeviceBindStateCallBack)
        }

        override fun onState(bindedUserId: Int) {
            // The stored USER_ID is parsed as an Int, with "0" as the default. 0 means no local
            // user.
            val thisUserId = FitInfoStore.getInfo("USER_ID", "0").toInt()
            if (activityRef != null && myRequestDeviceBindStateCallBackRef != null) {
                val mThis = activityRef!!.get()
                if (mThis != null) {

                    // Example with local id 42: device id 0 shows the reset dialog. Device id 7
                    // reports tracking and calls showResetDialog. Device id 42 calls
                    // showBindSuccessDialog with its unbind option. A local id of 0 always shows
                    // the reset dialog.
                    if (thisUserId != 0 && bindedUserId == 0) {// 设备以前没有被绑定，可能是直接重置后的设备
                        val message = SpannableStringTool.builder()
                            .append(mThis.getString(R.string.string_bind_tips_1)).size(14f).append(
                                "\n"
                            )
                            .append(mThis.getString(R.string.string_bind_tips_2)).size(14f)
                            .build()
                        DialogUtils.createImageDialog(
                            mThis,
                            message,
                            true,
                            null,
                            mThis.getString(R.string.string_tips),
                            null,
                            mThis.getString(R.string.string_determine),
                            object : DialogUtils.ClickCallback {
                                override fun onFirstButtonClick() {
                                }

                                override fun onSecondButtonClick() {
                                }
                            }
                        )
                    } else if (thisUserId == 0) {// APP端没有保存用户信息
                        val message = SpannableStringTool.builder()
                            .append(mThis.getString(R.string.string_bind_tips_1)).size(14f).append(
                                "\n"
                            )
                            .append(mThis.getString(R.string.string_bind_tips_2)).size(14f)
                            .build()
                        DialogUtils.createImageDialog(
                            mThis,
                            message,
                            true,
                            null,
                            mThis.getString(R.string.string_tips),
                            null,
                            mThis.getString(R.string.string_determine),
                            object : DialogUtils.ClickCallback {
                                override fun onFirstButtonClick() {
                                }

                                override fun onSecondButtonClick() {
                                }
                            }
                        )

                    } else {
                        if (thisUserId != bindedUserId) {
                            // 上报绑定状态
                            with(mThis.inquiryBindingTrack) {
                                log += "\n设备已被绑定"
                                keywords = "设备已被绑定"
                            }
                            AppTrackingManager.reportTrackingLog(
                                12,
                                mThis.inquiryBindingTrack,
                                "1219",
                                true
                            )

                            // 设备已被其他用户绑定
                            mThis.runOnUiThread {
                                mThis.showResetDialog()
                            }
                        } else {
                            // 上报绑定状态
                            AppTrackingManager.reportTrackingLog(
                                12,
                                mThis.inquiryBindingTrack,
                                null,
                                false,
                                false
                            )

                            // 设备已绑定当前用户，显示解绑选项
                            mThis.runOnUiThread {
                                mThis.showBindSuccessDialog()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Public read-only access to the log tag, the view model and the bind type, plus a toast for a
     * failed stored command, for code outside this class.
     */
    val TAG: String get() = tag

    val model: DeviceModel get() = viewModel

    fun bindDeviceType(): Int = bindType

    fun toastSendCmd() = ToastHelper.showResToast(R.string.store_cmd_failed)
}
