/*
 * Binds a Bluetooth SPP device in three steps shown on screen: connecting to the device, getting
 * the bind confirmed on the device, and registering the bind with the server. initData reads the
 * intent extras and has DeviceModel connect. Sticky DEVICE_BLE_STATUS_CHANGE events then move the
 * flow to startSppBinding, whose SppBindCallBack receives the device replies. The success path
 * runs requestBindService, then handleBindResult, then onBindSuccess, and then the product-info
 * and version-info observers, which end in a guide fragment or a completion button. bindState
 * picks which step the main button resumes, bound switches the button and back key to the exit
 * path, and two Handlers carry the 180 s connect timeout and the 30 s device timeout.
 */
package com.zaldevel.agmnexus.ui.device.scan

import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.databinding.ActivityBindSppDeviceBinding
import app.ui.binding.InfoRowBinding2
import app.ui.binding.SettingsPanelBinding3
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
import com.zaldevel.agmnexus.ui.dialog.customdialog.DialogBuilder
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.agmnexus.ui.user.HelpCenterActivity
import com.zaldevel.agmnexus.utils.ActivityHelper
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.DeviceManager
import com.zaldevel.agmnexus.utils.ImageLoader as GlideUtils
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.agmnexus.utils.PermissionUtils
import com.zaldevel.agmnexus.utils.RequestBodyBuilder
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.SpannableStringTool
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.berry.BerryDeviceInfoBean
import com.zaldevel.ble.callback.BerryBindCallBack
import com.zaldevel.ble.callback.CallBackUtils
import com.zaldevel.ble.parsing.ParsingStateManager
import com.zaldevel.ble.parsing.SendCmdState
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference

/**
 * Hilt entry point that shows the bind steps and also serves as the click listener for the help
 * link and the main button. The base class supplies binding and viewModel.
 */
@AndroidEntryPoint
class BindSppDeviceActivity : Hilt_BindSppDeviceActivity<ActivityBindSppDeviceBinding, DeviceModel>(ActivityBindSppDeviceBinding::inflate, DeviceModel::class.java),
    View.OnClickListener {

    /**
     * Used as the log tag and as the tag given to RequestBodyBuilder for the bind request.
     */
    private val tag = BindSppDeviceActivity::class.java.simpleName

    /**
     * From "pair_is_rebind". When true, requestBindService skips the server and reports "0000"
     * after one second. handleExit then also closes every activity except HomeActivity.
     */
    private var isRebind = false

    /**
     * From "pair_name". If it is empty, startBindingFlow returns without connecting.
     * onUserIdResult overwrites it with dm.deviceAddress.
     */
    private var deviceName: String = ""

    /**
     * From "pair_address". It is the key used to find this device in DeviceManager.dataList and is
     * sent to the server. If it is empty, the page exits.
     */
    private var deviceMac: String = ""

    /**
     * Icon URL loaded into firstIcon on the idle, failure and step 2/3 screens, with the default
     * mipmap as placeholder.
     */
    private var deviceIconUrl: String = ""

    /**
     * 0 when the intent says the pairing came from a scanned code, otherwise 1. It only matters in
     * step 2, where 1 shows the confirm-on-device tip and wait icon.
     */
    private var pairMode = 0

    private var pairCode = ""

    /**
     * Filled from the device's user-id reply and sent as deviceSn in the bind request.
     */
    private var deviceSn: String = ""

    /**
     * From "pair_device". If it is empty, the page aborts at start. Its trimmed value keys the
     * saved "Berry" protocol and is passed to loadProductInfo.
     */
    private var deviceType = ""

    /**
     * productType and productVersion come from the device's user-id reply. They are passed to
     * loadVersionInfo, and productVersion is also sent as deviceVersion.
     */
    private var productType = ""
    private var productVersion = ""

    /**
     * Becomes true only in onBindSuccess; requestBindService and showFailureState set it back to
     * false. While true, the main button and back key query the bind list instead of rerunning
     * steps, and handleExit leaves without asking.
     */
    private var bound = false
    /**
     * Set when a connection attempt starts and cleared on disconnect, on device bind success and
     * on exit.
     */
    private var isBinding = false
    /**
     * One-shot flag so that connectionObserver acts only on bind-list results this page asked for.
     * It is cleared on every emission, so the refresh in onBindSuccess (with the flag false)
     * navigates nowhere.
     */
    private var isBindRequested = false

    /**
     * Connection timeouts still allowed. Each STATE_TIME_OUT decrements it first: 3→2 reconnects,
     * 2→1 reconnects, 1→0 calls resetToInitial, which restores 3.
     */
    private var retryCount = 3
    /**
     * Step the main button resumes: 1 reconnects, 2 resends the user id, 3 repeats the server
     * bind. updateUiForState sets it, and device-side failures force it to 2.
     */
    private var bindState = 1

    /**
     * Gate that lets versionInfoObserver act once per device bind success. It is set in
     * onBindSuccess and cleared when consumed.
     */
    private var isBindSuccessVersionInfo = false
    /**
     * Set when the button had to ask for Bluetooth to be enabled. A later BLE_STATUS_CHANGE with
     * arg 12 clears it and replays the button once.
     */
    private var pendingBluetoothReset = false
    /**
     * True while an exit is being handled: set by handleExit, cleared on cancel or when the exit
     * proceeds.
     */
    private var exitInProgress = false

    /**
     * Carries the 180 s step-1 timeout. updateUiForState(1) posts it and state 2 removes it.
     */
    private var timeoutHandler: Handler? = null
    /**
     * Carries the 30 s device timeout posted by startSppBinding. Every device reply, idle or
     * failure screen, reset and disconnect removes it.
     */
    private var bindTimeoutHandler: Handler? = null

    /**
     * The observers are kept in fields so onDestroy can remove exactly these instances.
     */
    private var connectionObserver: Observer<String>? = null
    private var productInfoObserver: Observer<Response<ProductInfoResponse>>? = null
    private var versionInfoObserver: Observer<Response<*>>? = null

    /**
     * A single infinite rotation shared by the three section views. setAnimations starts it on the
     * flagged views and clears the rest.
     */
    private var rotateAnimation: RotateAnimation? = null

    /**
     * Created in initView and only cleared in onDestroy.
     */
    private var mainHandler: Handler? = null

    private inline val ui get() = binding
    private inline val dm: DeviceModel get() = viewModel

    override fun initData() {
        super.initData()
        AppUtils.registerEventBus(this)
        Global.setBindingPage(true)
        // Must run before the observe call at the end of this method, which dereferences
        // connectionObserver with !!.
        observeViewModel()
        // When a fragment result with key "bind_result" arrives, a network check decides the next
        // step: online replays the main button, whose action then depends on bound and bindState;
        // offline goes to handleExit.
        supportFragmentManager.setFragmentResultListener("bind_result", this) { requestKey, _ ->
            if (requestKey == "bind_result") {
                NetworkUtils.isAvailableAsync { isConnected ->
                    if (isConnected) {
                        ui.button.callOnClick()
                    } else {
                        handleExit()
                    }
                }
            }
        }
        // Step-1 visuals and the 180 s timeout are armed before the extras are read. The icon load
        // below then replaces the step-1 image in firstIcon.
        updateUiForState(1)
        deviceName = intent.getStringExtra("pair_name") ?: ""
        deviceMac = intent.getStringExtra("pair_address") ?: ""
        deviceIconUrl = intent.getStringExtra("pair_logo_url") ?: ""
        deviceType = intent.getStringExtra("pair_device") ?: ""
        // Example: pair_is_scan_code=true gives pairMode 0; a missing extra gives 1.
        pairMode = if(intent.getBooleanExtra("pair_is_scan_code", false)) 0 else 1
        pairCode = intent.getStringExtra("pair_code") ?: ""
        isRebind = intent.getBooleanExtra("pair_is_rebind", false)

        if(!deviceIconUrl.isNullOrEmpty()) {
            GlideUtils.with(this).load(deviceIconUrl).placeholder(R.mipmap.glide_default_icon).into(ui.firstIcon)
        } else {
            GlideUtils.with(this).load(R.mipmap.glide_default_icon).placeholder(R.mipmap.glide_default_icon).into(ui.firstIcon)
        }

        LogManager.warn(tag, "bind info :$deviceName  $deviceMac deviceType = $deviceType")
        // A device type is required. With one, the "Berry" protocol is saved under the trimmed
        // type and the connection starts. Without it, a toast is shown and the exit path runs.
        if (deviceType.isNotEmpty()) {
            FitInfoStore.saveDeviceProtocol(deviceType.trim(), "Berry")
            startBindingFlow()
        } else {
            ToastHelper.showToast(getString(R.string.str_device_info_subtitle_1))
            handleExit()
        }
        ui.statusText.text = deviceName
        dm.getBindListState().observe(this, connectionObserver!!)
    }

    override fun initView() {
        super.initView()

        fitWindow(false)
        setTitleText(R.string.device_list_title)

        // The title bar's right view gets its own exit listener below, so onClick only needs the
        // help link and the main button.
        setOnClickListeners(this, ui.textView, ui.button)
        // Replaces the paint flags with underline only, so the help link reads as a link.
        ui.textView.paint.apply {
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }
        getRightView()?.setOnClickListener { view -> handleExit() }
        // The handlers use the looper of the thread running initView, so the posted timeouts run
        // on that same thread and touch views from there.
        timeoutHandler = Handler(Looper.myLooper()!!)
        bindTimeoutHandler = Handler(Looper.myLooper()!!)
        mainHandler = Handler(Looper.myLooper()!!)
        initRotateAnimation()
    }

    override fun getTitleBarViewId(): Int {
        return ui.titleBar.root.id
    }

    /**
     * One full turn every 2000 ms around the view's centre, repeating forever at constant speed.
     * fillAfter keeps the last frame and startOffset delays the start by 10 ms.
     */
    private fun initRotateAnimation() {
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

    /**
     * Main button gates, in order: a bound device ends the flow; on API 31+ Bluetooth permissions
     * are requested and the click is replayed after grant; disabled Bluetooth is enabled and the
     * click is deferred; only then is the step in bindState resumed.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            ui.button.id -> {
                if (bound) {
                    // Example: bound with a non-empty list sets isBindRequested and refreshes the
                    // list, and connectionObserver decides where to go. An empty list goes
                    // straight to handleExit.
                    if (DeviceManager.dataList.size > 0) {
                        isBindRequested = true
                        dm.getBindList(false)
                    } else {
                        handleExit()
                    }
                    return
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (!com.blankj.utilcode.util.PermissionUtils.isGranted(*PermissionUtils.getBluetoothPermissions())) {
                        PermissionUtils.requestPermissions(lifecycle, getString(R.string.permission_need),
                            PermissionUtils.getBluetoothPermissions()) {
                            ui.button.callOnClick()
                        }
                        return
                    }
                }
                if (!AppUtils.isBluetoothEnabled()) {
                    AppUtils.enableBluetooth(this, 0)
                    pendingBluetoothReset = true
                    return
                }
                // bindState 1 restarts step 1 fully, 2 resends the user id, and 3 repeats the
                // server request.
                when (bindState) {
                    1 -> {
                        updateUiForState(1)
                        startBindingFlow()
                    }

                    2 -> {
                        startSppBinding()
                    }

                    3 -> {
                        requestBindService()
                    }
                }
                // Runs after any of the three branches, so the button stays hidden until a failure
                // or idle path calls showBindButtons.
                hideActionButtons()
            }

            ui.textView.id -> startActivity(Intent(this, HelpCenterActivity::class.java))

            getRightView()?.id -> handleExit()
        }
    }

    /**
     * Removes all pending timeouts so they cannot touch views after destruction. Nulling
     * berryBindCallBack stops device replies from reaching this page, and the three observers are
     * removed from DeviceModel.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppUtils.unregisterEventBus(this)
        LogManager.debug(tag, "$tag onDestroy")
        Global.setBindingPage(false)
        isBinding = false
        AppUtils.exitApp(this@BindSppDeviceActivity)
        timeoutHandler?.removeCallbacksAndMessages(null)
        bindTimeoutHandler?.removeCallbacksAndMessages(null)
        mainHandler?.removeCallbacksAndMessages(null)
        CallBackUtils.berryBindCallBack = null
        connectionObserver?.let { dm.getBindListState().removeObserver(it) }
        productInfoObserver?.let { dm.productLiveData.removeObserver(it) }
        versionInfoObserver?.let { dm.versionInfoLiveData.removeObserver(it) }
    }

    /**
     * Sticky subscription: the last sticky EventMessage posted before registration in initData is
     * delivered as soon as the page registers. Handlers run on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(msg: EventMessage) {
        when (msg.action) {
            "DEVICE_BLE_STATUS_CHANGE" -> {
                // arg 0 (disconnected): once bound, the button is replayed to check the bind list.
                // Otherwise step 1 is marked failed, the device timeout is cancelled and step 1
                // restarts, which re-arms the 180 s timeout.
                when (msg.arg) {
                    0 -> {
                        LogManager.info(tag, "connectStateCallback state = STATE_DISCONNECTED")
                        if (isBinding) {
                            isBinding = false
                        }
                        if (bound) {
                            ui.button.callOnClick()
                        } else {
                            ui.subtitleText.text = getString(R.string.str_device_info_subtitle_1)
                            ui.section1.background = ContextCompat.getDrawable(this, R.mipmap.bg_oval_trger_ff6464)
                            ui.stepTwoText.text = getString(R.string.str_agm_healtho_check)
                            ui.section2.background = null
                            bindTimeoutHandler?.removeCallbacksAndMessages(null)
                            ui.stepThreeText.text = getString(R.string.str_help)
                            ui.section3.background = null
                            setAnimations(false, false, false)
                            updateUiForState(1)
                            startBindingFlow()
                        }
                    }

                    1 -> LogManager.info(tag, "connectStateCallback state = STATE_CONNECTING")

                    // A connected event moves straight to step 2 on the device.
                    2 -> {
                        LogManager.info(tag, "connectStateCallback state = STATE_CONNECTED")
                        startSppBinding()
                    }

                    4 -> {
                        LogManager.info(tag, "connectStateCallback state = STATE_TIME_OUT")
                        // The decrement happens before the test, so three timeouts in a row end in
                        // resetToInitial rather than a fourth attempt.
                        val remaining = --retryCount
                        LogManager.warn(tag, "device time_out --$remaining")
                        if (retryCount > 0) {
                            startBindingFlow()
                        } else {
                            resetToInitial()
                        }
                    }
                }
            }

            "BLE_STATUS_CHANGE" -> {
                // arg 10 is ignored once bound; otherwise the page resets and closes the scan
                // pages. arg 12 only matters while pendingBluetoothReset is set.
                if (msg.arg == 10) {
                    if (bound) return
                    resetToInitial()
                    ActivityUtils.finishActivity(ScanDeviceActivity::class.java)
                    ActivityUtils.finishActivity(ScanCodeActivity::class.java)
                } else if (msg.arg == 12 && pendingBluetoothReset) {
                    pendingBluetoothReset = false
                    ui.button.callOnClick()
                }
            }
        }
    }

    /**
     * Creates and registers three LiveData observers and a flow collector. All of them except the
     * bind-list observer require a logged-in user.
     */
    private fun observeViewModel() {

        // Acts only on a non-empty value while isBindRequested is set and a user is logged in; any
        // other emission just clears the flag. Non-"0000" values do nothing further.
        connectionObserver = Observer<String> { value ->
            if (!TextUtils.isEmpty(value) && isBindRequested && Global.isUserLoggedIn()) {
                isBindRequested = false
                if (value == "0000") {
                    // Example: list [A(deviceStatus 1, mac m1), B(mac m2)] with deviceMac m2 finds
                    // B. B differs from A in both name and MAC, so EnableDeviceActivity opens with
                    // newDevice B and oldDevice A's name. Otherwise handleExit runs.
                    val index = DeviceManager.dataList.indexOfFirst { it.deviceStatus == 1 }
                    if (index != -1) {
                        val oldDeviceName = DeviceManager.dataList[index].deviceName
                        val readyDeviceInfo =
                            DeviceManager.dataList.findLast { device -> device.deviceMac == deviceMac }
                        val readyDeviceIndex = DeviceManager.dataList.indexOfFirst { device -> device.deviceMac == deviceMac }
                        if (readyDeviceIndex != -1 && readyDeviceInfo != null && !TextUtils.equals(readyDeviceInfo.deviceName, oldDeviceName) &&
                            !TextUtils.equals(readyDeviceInfo.deviceMac, DeviceManager.dataList[index].deviceMac)
                        ) {
                            LogManager.debug(
                                tag,
                                "DeviceManager.dataList ->${GsonUtils.toJson(DeviceManager.dataList)}"
                            )
                            // Marks the page as no longer binding and closes it together with
                            // DeviceManageActivity before the next screen opens.
                            Global.setBindingPage(false)
                            finish()
                            ActivityHelper.finishActivity(DeviceManageActivity::class.java)
                            startActivity(
                                Intent(this, EnableDeviceActivity::class.java)
                                    .putExtra("newDevice", readyDeviceInfo)
                                    .putExtra("oldDevice", oldDeviceName)
                                    .putExtra("isBind", true)
                            )
                            val behaviorLog = AppTrackingManager.createBehaviorLog("2", "4")
                            behaviorLog.deviceType = deviceType
                            behaviorLog.deviceMac = deviceMac
                            behaviorLog.deviceVersion = ""
                            AppTrackingManager.saveBehaviorLog(behaviorLog)
                            return@Observer
                        }
                    }
                    handleExit()
                }
                return@Observer
            }
            isBindRequested = false
        }

        // Any product-info response, from the load started in checkNetworkThenBind, chains into
        // loading version info with the type and version the device reported.
        productInfoObserver = Observer<Response<ProductInfoResponse>> {
            if (!Global.isUserLoggedIn()) return@Observer
            dm.loadVersionInfo(productType, productVersion)
        }
        dm.productLiveData.observe(this, productInfoObserver!!)

        // Acts once per device bind success and only on a non-empty code. "0000" with guide pages
        // opens GuideConfigFragment with MAC, name and icon. Any other outcome shows the
        // completion button and posts ACTION_HEADSETBOND with this MAC's list entry, if one
        // exists.
        versionInfoObserver = Observer<Response<*>> {
            if (!Global.isUserLoggedIn()) return@Observer
            LogManager.info(tag, "versionInfo isBindSuccessVersionInfo：${isBindSuccessVersionInfo} -- $it")
            if (it.code.isNullOrEmpty() || !isBindSuccessVersionInfo) return@Observer
            isBindSuccessVersionInfo = false
            // The guide decision reads the latest value held in productLiveData, not the version
            // response.
            val productInfo = dm.productLiveData.value?.data
            if (it.code == "0000") {
                if (productInfo?.guidePageData?.isNotEmpty() == true) {
                    val guideFragment = GuideConfigFragment()
                    val bundle = Bundle().apply {
                        putString("DEVICE_MAC", deviceMac)
                        putString("DEVICE_NAME", deviceName)
                        putString("DEVICE_ICON", deviceIconUrl)
                    }
                    guideFragment.arguments = bundle
                    guideFragment.show(supportFragmentManager, "guide_config_ui")
                } else {
                    ui.contentLayout.isVisible = true
                    ui.button.isVisible = true
                    ui.button.text = getString(R.string.str_complete_bind)
                    ui.titleText.isVisible = false
                    ui.textView.isVisible = false
                    val readyDeviceInfo = DeviceManager.dataList.find { it.deviceMac == deviceMac }
                    if (readyDeviceInfo != null) EventBus.getDefault().post(EventMessage("ACTION_HEADSETBOND", readyDeviceInfo))
                }
            } else {
                ui.contentLayout.isVisible = true
                ui.button.isVisible = true
                ui.button.text = getString(R.string.str_complete_bind)
                ui.titleText.isVisible = false
                ui.textView.isVisible = false
                val readyDeviceInfo = DeviceManager.dataList.find { it.deviceMac == deviceMac }
                if (readyDeviceInfo != null) EventBus.getDefault().post(EventMessage("ACTION_HEADSETBOND", readyDeviceInfo))
            }
        }
        dm.versionInfoLiveData.observe(this, versionInfoObserver!!)

        // Collects only while the page is started. A result other than SUCCEED disconnects, and if
        // it is also not UNINITIALIZED while still connected, the main button is replayed. Error
        // states disconnect.
        launchRepeatOnStarted {
            dm.medicationReminder.collect {
                when (it) {
                    is UiStateResult.Loading -> {}
                    is UiStateResult.Success<*> -> {
                        LogManager.debug(tag, "unbindDevice state ->${it.result}")
                        if (it.result != SendCmdState.SUCCEED) {
                            ThreadUtils.runOnUiThread { dm.disconnect() }
                        }
                        if (it.result != SendCmdState.SUCCEED && it.result != SendCmdState.UNINITIALIZED && dm.isDeviceConnected()) {
                            ui.button.callOnClick()
                        }
                    }

                    else -> {
                        ThreadUtils.runOnUiThread { dm.disconnect() }
                    }
                }
            }

        }
    }

    /**
     * Leaves contentLayout alone; showBindButtons is the matching reverse.
     */
    private fun hideActionButtons() {
        ui.button.isVisible = false
        ui.titleText.isVisible = false
    }

    /**
     * Step 2: installs a fresh SppBindCallBack, then sends the stored user id, phone model and
     * device id over the Berry protocol. The send state is only logged; the reply arrives in
     * onUserIdResult.
     */
    private fun startSppBinding() {
        updateUiForState(2)
        CallBackUtils.berryBindCallBack = SppBindCallBack(this)
        ControlBleTools.getInstance().setUserIdByBerryProtocol(
            FitInfoStore.getInfo("USER_ID", ""), DeviceUtils.getModel(),
            DeviceUtils.getUniqueDeviceId(), object : ParsingStateManager.SendCmdStateListener() {
                override fun onState(state: SendCmdState) {
                    LogManager.error(tag, "spp setUserIdByBerryProtocol state = $state")
                }
            })
        // If no device reply clears it within 30 s, the page falls back to the idle retry screen
        // with bindState still 2.
        bindTimeoutHandler?.postDelayed({
            onSppTimeout(this)
        }, 30_000)
    }

    private fun onSppTimeout(activity: BindSppDeviceActivity) {
        activity.showIdleState()
    }

    /**
     * Marks step 2 failed, cancels the 30 s timer, stops the animations and shows the button.
     * bindState is left unchanged; callbacks set it to 2 afterwards.
     */
    private fun showIdleState() {
        ui.stepTwoText.text = getString(R.string.str_connected_fail)
        ui.section2.background = ContextCompat.getDrawable(this, R.mipmap.bg_oval_trger_ff6464)
        bindTimeoutHandler?.removeCallbacksAndMessages(null)
        ui.stepThreeText.text = getString(R.string.str_help)
        ui.section3.background = null
        setAnimations(false, false, false)
        showBindButtons()
        ui.tipText.text = getString(R.string.str_connected_fail)
        GlideUtils.with(this).load(deviceIconUrl).placeholder(R.mipmap.glide_default_icon).into(ui.firstIcon)
    }

    /**
     * Used when the device reports it is already bound. It shows the idle screen plus a
     * non-cancelable dialog with the two reset steps. Both dialog callbacks are empty, and the
     * button afterwards resends the user id.
     */
    private fun showResetDialog() {
        val spannableStr =
            SpannableStringTool.create().appendText(getString(R.string.str_bind_success_step_one)).setSize(14f).appendText("\n")
                .appendText(getString(R.string.str_bind_success_step_two)).setSize(14f).build()
        showIdleState()
        DialogUtils.createImageDialog(
            this, spannableStr, true, null,
            getString(R.string.str_bind_reset_title), null, getString(R.string.str_i_known), object : DialogUtils.ClickCallback {
                override fun onFirstButtonClick() {
                }

                override fun onSecondButtonClick() {
                }
            }
        ).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }.show()
    }

    /**
     * Bottom dialog at 90% of screen height, which cannot be cancelled. who holds the chosen
     * section (1–4, default 1). The button logs "19" with who and the text link logs "19" with
     * "5"; both then continue to checkNetworkThenBind and close the dialog.
     */
    private fun showWillingnessDialog() {
        var who = 1
        val binding = SettingsPanelBinding3.inflate(layoutInflater)
        val dialog = DialogBuilder(this).createDialog().setCustomView(binding.root)
            .setStyle((AppUtils.getScreenHeight() * 0.9).toInt()).setAnimation(ConvertUtils.dp2px(12.0f)).setGravity(Gravity.BOTTOM)
            .setCancelable(false).build()
        dialog.show()

        ClickUtils.applySingleDebouncing(binding.section1) {
            who = 1
            setWillingnessBackgrounds(binding.section1, binding.section2, binding.section3, binding.section4)
        }
        ClickUtils.applySingleDebouncing(binding.section2) {
            who = 2
            setWillingnessBackgrounds(binding.section2, binding.section1, binding.section3, binding.section4)
        }
        ClickUtils.applySingleDebouncing(binding.section3) {
            who = 3
            setWillingnessBackgrounds(binding.section3, binding.section1, binding.section2, binding.section4)
        }
        ClickUtils.applySingleDebouncing(binding.section4) {
            who = 4
            // The first argument gets the highlighted background, so section4 is passed first
            // here.
            setWillingnessBackgrounds(binding.section4, binding.section2, binding.section3, binding.section1)
        }
        ClickUtils.applySingleDebouncing(binding.button) {
            AppTrackingManager.saveBehaviorLog(AppTrackingManager.createBehaviorLog("19", who.toString()))
            checkNetworkThenBind()
            dialog.dismiss()
        }
        ClickUtils.applySingleDebouncing(binding.textView) {
            AppTrackingManager.saveBehaviorLog(AppTrackingManager.createBehaviorLog("19", "5"))
            checkNetworkThenBind()
            dialog.dismiss()
        }

    }

    /**
     * Gives the first layout the highlighted drawable and the other three the plain one.
     */
    private fun setWillingnessBackgrounds(
        llWillingness1: LinearLayout,
        llWillingness2: LinearLayout, llWillingness3: LinearLayout, llWillingness4: LinearLayout
    ) {
        llWillingness1.background = ContextCompat.getDrawable(this, R.mipmap.bg_oval_trger_f0_strock_17a0a0)
        llWillingness2.background = ContextCompat.getDrawable(this, R.mipmap.bg_oval_trger_f0_strock_f0)
        llWillingness3.background = ContextCompat.getDrawable(this, R.mipmap.bg_oval_trger_f0_strock_f0)
        llWillingness4.background = ContextCompat.getDrawable(this, R.mipmap.bg_oval_trger_f0_strock_f0)
    }

    /**
     * Online starts the product-info then version-info chain. Offline skips it and shows the
     * completion button at once, posting ACTION_HEADSETBOND for this MAC when the list holds it.
     */
    private fun checkNetworkThenBind() {
        NetworkUtils.isAvailableAsync { isConnected ->
            if (isConnected) {
                dm.loadProductInfo(deviceType, true)
            } else {
                ui.contentLayout.isVisible = true
                ui.button.isVisible = true
                ui.button.text = getString(R.string.str_complete_bind)
                ui.titleText.isVisible = false
                ui.textView.isVisible = false
                val readyDeviceInfo = DeviceManager.dataList.find { it.deviceMac == deviceMac }
                if (readyDeviceInfo != null) EventBus.getDefault().post(EventMessage("ACTION_HEADSETBOND", readyDeviceInfo))
            }
        }
    }

    /**
     * Switches the step UI: 1 device connection, 2 binding on the device, 3 binding with the server.
     */
    private fun updateUiForState(state: Int) {
        // Every call records the state, so the main button later resumes the step last shown.
        bindState = state
        when (state) {
            1 -> {
                ui.subtitleText.text = getString(R.string.str_device_info_subtitle_2)
                ui.stepTwoText.text = getString(R.string.str_agm_healtho_check)
                ui.stepThreeText.text = getString(R.string.str_help)
                ui.tipText.text = getString(R.string.str_connected_device)
                GlideUtils.with(this).load(R.mipmap.ic_device_spp_wifi).into(ui.firstIcon)
                ui.section1.background = ContextCompat.getDrawable(this, R.mipmap.bg_oval_trger_f0_strock_4a17a0a0)
                setAnimations(true, false, false)
                ui.contentLayout.isInvisible = true
                hideActionButtons()
                timeoutHandler?.removeCallbacksAndMessages(null)
                // The pending timeout is removed before posting, so each reconnect starts a full
                // new 180 s window. If step 2 has not started by then, resetOnTimeout runs.
                timeoutHandler?.postDelayed({ resetOnTimeout(this) }, 180_000)
            }

            2 -> {
                timeoutHandler?.removeCallbacksAndMessages(null)
                ui.subtitleText.text = getString(R.string.str_device_info_subtitle)
                ui.stepTwoText.text = getString(R.string.str_disconnected_to_app)
                if(pairMode == 1) {
                    ui.tipText.text = getString(R.string.str_spp_confirm_on_device)
                    GlideUtils.with(this).load(R.mipmap.icon_agm_spp_wait).into(ui.firstIcon)
                } else {
                    GlideUtils.with(this).load(deviceIconUrl).placeholder(R.mipmap.glide_default_icon).into(ui.firstIcon)
                }
                ui.section1.background = ContextCompat.getDrawable(this, R.mipmap.bg_oval_trger_70ed75)
                ui.section2.background = ContextCompat.getDrawable(this, R.mipmap.bg_oval_trger_f0_strock_4a17a0a0)
                setAnimations(false, true, false)
                // isInvisible hides the content but keeps its space in the layout.
                ui.contentLayout.isInvisible = true
            }

            // Step 3 leaves the step-1 timeout and contentLayout as they were.
            3 -> {
                ui.stepTwoText.text = getString(R.string.str_wait)
                ui.stepThreeText.text = getString(R.string.str_btn_try_agian)
                ui.tipText.text = getString(R.string.str_btn_try_agian)
                GlideUtils.with(this).load(deviceIconUrl).placeholder(R.mipmap.glide_default_icon).into(ui.firstIcon)
                ui.section2.background = ContextCompat.getDrawable(this, R.mipmap.bg_oval_trger_70ed75)
                ui.section3.background = ContextCompat.getDrawable(this, R.mipmap.bg_oval_trger_f0_strock_4a17a0a0)
                setAnimations(false, false, true)
            }
        }
    }

    /**
     * Each flag starts or clears the shared rotation on its section. Passing all false stops every
     * spinner.
     */
    private fun setAnimations(isOneStart: Boolean, isTwoStart: Boolean, isThreeStart: Boolean) {
        if (isOneStart) ui.section1.startAnimation(rotateAnimation) else ui.section1.clearAnimation()
        if (isTwoStart) ui.section2.startAnimation(rotateAnimation) else ui.section2.clearAnimation()
        if (isThreeStart) ui.section3.startAnimation(rotateAnimation) else ui.section3.clearAnimation()
    }

    private fun resetOnTimeout(activity: BindSppDeviceActivity) {
        activity.resetToInitial()
    }

    /**
     * Full fallback to the start: disconnects, marks step 1 failed, cancels the device timeout,
     * shows the button, sets bindState to 1 and restores three connection retries.
     */
    private fun resetToInitial() {
        dm.disconnect()
        ui.subtitleText.text = getString(R.string.str_device_info_subtitle_1)
        ui.section1.background = ContextCompat.getDrawable(this, R.mipmap.bg_oval_trger_ff6464)
        ui.stepTwoText.text = getString(R.string.str_agm_healtho_check)
        ui.section2.background = null
        bindTimeoutHandler?.removeCallbacksAndMessages(null)
        ui.stepThreeText.text = getString(R.string.str_help)
        ui.section3.background = null
        setAnimations(false, false, false)
        showBindButtons()
        bindState = 1
        retryCount = 3
        ui.tipText.text = getString(R.string.str_device_info_subtitle_1)
        GlideUtils.with(this).load(deviceIconUrl).placeholder(R.mipmap.glide_default_icon).into(ui.firstIcon)
    }

    private fun showBindButtons() {
        ui.contentLayout.isVisible = true
        ui.button.isVisible = true
        ui.titleText.isVisible = true
    }

    /**
     * Sends the current epoch milliseconds to the device with no listener.
     */
    private fun syncDeviceTime() {
        ControlBleTools.getInstance().setTime(System.currentTimeMillis(), null)
    }

    /**
     * Handles the server's bind result code.
     * 1000 重复绑定, -1 网络异常, 0000 绑定成功, others 绑定失败
     */
    private fun handleBindResult(it: String?) {
        // Every outcome other than "0000", including null or empty, tells the device the bind
        // failed. "0000" tells it the bind succeeded, and the device's reply then comes to
        // onBindSuccess. Only "1000" shows a dialog, on the top activity.
        if (!it.isNullOrEmpty()) {
            when (it) {
                "1000" -> {
                    LogManager.info(tag, "后台返回-重复绑定")
                    showFailureState()
                    DialogUtils.createRightMessageDialog(ActivityUtils.getTopActivity(),
                        getString(R.string.str_tips_made_binding), getString(R.string.str_i_known),
                        object : DialogUtils.ClickCallback {
                            override fun onFirstButtonClick() {
                            }

                            override fun onSecondButtonClick() {

                            }

                        })
                }

                "0000" -> {
                    LogManager.info(tag, "后台返回-绑定成功")
                    ControlBleTools.getInstance().bindDeviceSucByBerryProtocol(true, null)
                }

                "-1" -> {
                    LogManager.info(tag, "后台返回-网络异常")
                    showFailureState()
                    ToastHelper.showToast(getString(R.string.common_network_fair))
                }

                else -> {
                    LogManager.info(tag, "后台返回-绑定失败 = it = $it")
                    showFailureState()
                }
            }
            if (it != "0000") {
                ControlBleTools.getInstance().bindDeviceSucByBerryProtocol(false, null)
            }
        } else {
            ControlBleTools.getInstance().bindDeviceSucByBerryProtocol(false, null)
            showFailureState()
        }
    }

    /**
     * With rebind, after 1000 ms step 3 is shown and success is reported without any request.
     * Otherwise the request runs in the view-model scope; without a stored user id nothing is
     * sent.
     */
    private fun requestBindService() {
        LogManager.error(tag, "requestService")
        if (isRebind) {
            runDelayedOnMain(1000L) {
                updateUiForState(3)
                handleBindResult("0000")
            }
            return
        }
        bound = false
        updateUiForState(3)
        dm.runInScope {
            try {
                val bean = BindDeviceBean()
                bean.userId = FitInfoStore.getInfo("USER_ID", "")
                if (TextUtils.isEmpty(bean.userId)) {
                    return@runInScope
                }
                bean.deviceType = deviceType
                bean.deviceMac = deviceMac
                bean.deviceName = deviceName
                bean.deviceSn = deviceSn
                bean.deviceVersion = productVersion
                // btMac comes from FitInfoStore, looked up by the device MAC.
                bean.btMac = FitInfoStore.getHeadsetMac(deviceMac)
                val requestBody = RequestBodyBuilder.buildTaggedRequestBody(tag, bean, BindDeviceBean::class.java)
                val response = MyRetrofitClient.getApiService().bindDevice(requestBody)
                LogManager.error(tag, "bindDevice result = $response")
                // The code is stored in the view model before it is handled. Any exception is
                // handled as "-1", the network-error path.
                dm.updateBindResult(response.code)
                handleBindResult(response.code)
            } catch (e: Exception) {
                LogManager.error(tag, "bindDevice e =$e")
                handleBindResult("-1")
            }
        }
    }

    /**
     * Marks step 3 failed and clears bound. bindState stays 3, so the button retries the server
     * request.
     */
    private fun showFailureState() {
        bound = false
        ui.contentLayout.isVisible = true
        ui.stepThreeText.text = getString(R.string.str_connect_failed)
        ui.section3.background = ContextCompat.getDrawable(this, R.mipmap.bg_oval_trger_ff6464)
        setAnimations(false, false, false)
        showBindButtons()
        ui.tipText.text = getString(R.string.str_connect_failed)
        GlideUtils.with(this).load(deviceIconUrl).placeholder(R.mipmap.glide_default_icon).into(ui.firstIcon)
    }

    /**
     * An empty MAC exits with a toast; an empty name returns quietly. Otherwise the view model
     * connects over "Berry", and the result comes back as DEVICE_BLE_STATUS_CHANGE events.
     */
    private fun startBindingFlow() {
        isBinding = true
        if (deviceMac.isEmpty()) {
            ToastHelper.showToast(getString(R.string.str_device_info_subtitle_1))
            handleExit()
            return
        }
        if (deviceName.isEmpty()) return
        dm.bindConnect(deviceName, deviceMac, "Berry")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // Back never reaches super.onKeyDown. It does the same bind-list check as the bound
            // main button, or runs the exit path when the list is empty.
            KeyEvent.KEYCODE_BACK -> {
                if (DeviceManager.dataList.size > 0) {
                    isBindRequested = true
                    dm.getBindList(false)
                } else handleExit()
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * When not bound, a confirmation dialog is built: cancel clears exitInProgress, confirm waits
     * 200 ms and calls dismissAndExit. When bound, the page exits at once, stores name and MAC in
     * Global and posts REF_BIND_DEVICE; a rebind also closes every non-Home activity and posts
     * ACTION_REBIND_OR_UNBIND.
     */
    private fun handleExit() {
        exitInProgress = true
        if (!bound) {
            DialogUtils.createTitledMessageDialogWithLeft(this, null, getString(R.string.str_make_exit), getString(R.string.str_cancle),
                getString(R.string.str_confirmed), object : DialogUtils.ClickCallback {
                    override fun onFirstButtonClick() {
                        exitInProgress = false
                    }

                    override fun onSecondButtonClick() {
                        runDelayedOnMain(200L) { dismissAndExit(this@BindSppDeviceActivity) }
                    }
                }

            ).apply { setCancelable(true) }
        } else {
            exitInProgress = false
            Global.setBindingPage(false)
            isBinding = false
            Global.deviceName = deviceName
            Global.deviceMac = deviceMac
            finish()
            ActivityHelper.finishActivity(DeviceManageActivity::class.java)
            if (isRebind) {
                ActivityUtils.getActivityList().forEach { activity ->
                    if (activity !is HomeActivity) {
                        ActivityHelper.finishActivity(activity.javaClass)
                    }
                }
                EventBus.getDefault().post(EventMessage("ACTION_REBIND_OR_UNBIND"))
            }
            EventBus.getDefault().post(EventMessage("REF_BIND_DEVICE"))
            AppUtils.exitApp(this@BindSppDeviceActivity)
        }
    }

    private fun dismissAndExit(activity: BindSppDeviceActivity) {
        // Checks bound again because the bind may have completed during the 200 ms delay or while
        // the dialog was open; in that case nothing happens here.
        if (!activity.bound) {
            activity.exitInProgress = false
            Global.setBindingPage(false)
            activity.isBinding = false
            activity.dm.disconnect()
            ActivityHelper.finishActivity(DeviceManageActivity::class.java)
            ActivityHelper.finishActivity(ScanDeviceActivity::class.java)
            activity.finish()
            EventBus.getDefault().post(EventMessage("REF_BIND_DEVICE"))
            AppUtils.exitApp(activity)
        }
    }

    /**
     * Receives the device's bind replies. Being inner, it reads and writes the activity's fields
     * directly; the weak reference is only used in onUserIdResult. startSppBinding installs it and
     * onDestroy removes it.
     */
    inner class SppBindCallBack(activity: BindSppDeviceActivity) : BerryBindCallBack {
        private val activityRef = WeakReference(activity)

        /**
         * The device's answer to bindDevice. SUCCESS moves to the server bind in step 3. OVER_TIME
         * shows the retry dialog and every other status the idle screen. All non-success outcomes
         * set bindState to 2, so the button resends the user id.
         */
        override fun onBindStatus(status: Int) {
            LogManager.info(tag, "设备回复的绑定状态为 = $status")
            if (status == BerryBindCallBack.BindStatus.SUCCESS.status) {
                LogManager.error(tag, "用户主动点击同意")
                requestBindService()
            } else if (status == BerryBindCallBack.BindStatus.DIFFERENT_USER_ID.status) {
                LogManager.error(tag, "校验用户id不一致")
                showIdleState()
                bindState = 2
            } else if (status == BerryBindCallBack.BindStatus.REFUSE.status) {
                LogManager.error(tag, "用户主动点击拒绝")
                showIdleState()
                bindState = 2
            } else if (status == BerryBindCallBack.BindStatus.ALREADY_BOUND.status) {
                LogManager.error(tag, "设备已经被绑定过")
                showIdleState()
                bindState = 2
            } else if (status == BerryBindCallBack.BindStatus.OVER_TIME.status) {
                LogManager.error(tag, "设备长期未有操作超时")
                showTimeoutDialog()
                bindState = 2
            } else {
                LogManager.error(tag, "未知绑定状态")
                showIdleState()
                bindState = 2
            }

        }

        /**
         * The device's answer to bindDeviceSucByBerryProtocol; it clears the 30 s timer first.
         * Success syncs the clock, completes step 3, sets bound, arms the version gate, saves
         * preferences and opens the willingness dialog. The list refresh here has isBindRequested
         * false and so causes no navigation.
         */
        override fun onBindSuccess(status: Int) {
            bindTimeoutHandler?.removeCallbacksAndMessages(null)
            if (status == BerryBindCallBack.BindSuccessStatus.SUCCESS.status) {
                LogManager.error(tag, "设备回复绑定成功")
                syncDeviceTime()
                ui.stepThreeText.text = getString(R.string.str_connected_succ_btn)
                ui.section3.background = ContextCompat.getDrawable(this@BindSppDeviceActivity, R.mipmap.bg_oval_trger_70ed75)
                setAnimations(false, false, false)
                bound = true
                ActivityHelper.finishActivity(ScanDeviceActivity::class.java)
                isBindSuccessVersionInfo = true
                FitInfoStore.spUtils.put("MAIN_BDCKE", false)
                FitInfoStore.spUtils.put("NOTIFY_USER_GUIDANCE_TIPS", false)
                FitInfoStore.spUtils.put("BT_SWITCH", true)
                FitInfoStore.saveDeviceProtocol(deviceType.trim(), "Berry")
                GlobalEventManager.setNotifyEnabled(true)
                GlobalEventManager.setSyncEnabled(true)
                isBinding = false
                showWillingnessDialog()
                dm.getBindList(false)
                GlobalEventManager.refreshState()
            } else {
                LogManager.error(tag, "APP发送账户绑定失败，设备回复绑定失败")
                showIdleState()
                bindState = 2
            }
        }

        /**
         * The reply to setUserIdByBerryProtocol. A null bean is ignored and the 30 s timer keeps
         * running. Otherwise the device fields are copied and deviceName becomes dm.deviceAddress.
         * A device already bound shows the reset dialog; an unbound one gets bindDevice, answered
         * in onBindStatus.
         */
        override fun onUserIdResult(bean: BerryDeviceInfoBean?) {
            if (null == bean) {
                return
            }
            bindTimeoutHandler?.removeCallbacksAndMessages(null)
            LogManager.info(tag, "设置用户id回的绑定信息 = " + BaseApplication.getGson().toJson(bean))
            activityRef.get()?.let {
                it.productType = bean.deviceType
                it.deviceSn = bean.deviceSn
                it.productVersion = bean.deviceVersion
                it.deviceName = it.dm.deviceAddress
            }
            // A "-" name is not shown, so statusText keeps its previous text.
            if (!TextUtils.equals(deviceName, "-"))
                ui.statusText.text = deviceName
            if (bean.isBind) {
                LogManager.error(tag, "设备回复已绑定状态，请先提示解绑")
                showResetDialog()
            } else {
                LogManager.error(tag, "设备回复未绑定状态，可以发起绑定")
                ControlBleTools.getInstance().bindDevice(null)
            }
        }
    }

    /**
     * The dialog takes 80% of the ScreenUtils.getScreenWidth() value. "Retry" replays the button click, which resends
     * the user id because bindState is 2.
     */
    private fun showTimeoutDialog() {
        val timeoutBinding = InfoRowBinding2.inflate(layoutInflater)
        val timeoutDialog = DialogBuilder(this).createDialog().setCustomView(timeoutBinding.root)
            .setCancelable(false).setStyle((ScreenUtils.getScreenWidth() * 0.8).toInt()).build()
        timeoutDialog.show()
        // The left text only dismisses. This path does not call showIdleState, so the step-2
        // visuals stay as they were.
        ClickUtils.applySingleDebouncing(timeoutBinding.leftText) { timeoutDialog.dismiss() }
        ClickUtils.applySingleDebouncing(timeoutBinding.rightText) {
            timeoutDialog.dismiss()
            ui.button.callOnClick()
        }
    }
}
