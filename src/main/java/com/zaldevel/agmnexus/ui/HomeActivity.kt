/*
 * Main tabbed screen that holds four page fragments in a pager switched by a radio group, and
 * drives the first device connection. On create it initialises the BLE manager and the app, then
 * either shows a one-time explanation dialog or runs the notification check chain. That chain ends
 * in startBleConnection, which connects the stored device and then checks for an app update. The
 * connectStarted flag and the MAIN_PER_EXPLAIN and APP_REQUEST_ACCESS_NOTIFICATION_BAR preferences
 * decide how far each pass gets. Main-thread EventBus messages drive the timeout dialog, tab
 * switching, the Play review flow and Bluetooth on/off handling, while onResume restarts live
 * refresh and may fetch the score config.
 */
package com.zaldevel.agmnexus.ui

import android.bluetooth.BluetoothAdapter
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.expansion.setLightStatusBar
import com.zaldevel.agmnexus.expansion.isLightMode
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.ScoreConfigResponse
import com.zaldevel.agmnexus.service.LocationService
import com.zaldevel.agmnexus.service.MyNotificationsService
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.device.devicecontrol.ConnectTimeoutDialog
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.agmnexus.ui.user.AppUpdateManager
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.PermissionUtils
import com.zaldevel.agmnexus.utils.RealTimeRefreshDataUtils
import com.zaldevel.agmnexus.utils.SendCmdUtils
import com.zaldevel.agmnexus.utils.PlayServicesUtils
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager
import com.zaldevel.agmnexus.utils.manager.GoogleFitManager
import com.zaldevel.agmnexus.utils.manager.StravaManager
import com.zaldevel.agmnexus.utils.manager.connectTracking.DayTrackingManager
import com.zaldevel.agmnexus.utils.manager.connectTracking.SingleTrackingManager
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.agmnexus.viewmodel.UserModel
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.callback.ZHInitStatusCallBack
import com.zaldevel.ble.utils.NotificationUtils
import app.ui.binding.ScrollDetailBinding
import app.ui.binding.TabPagerBinding2
import com.zaldevel.agmnexus.ui.dialog.customdialog.DialogBuilderFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

class HomeActivity : Hilt_HomeActivity<TabPagerBinding2, UserModel>(TabPagerBinding2::inflate, UserModel::class.java) {
    /**
     * Used as the log tag in this class.
     */
    private val tag: String = javaClass.simpleName
    private lateinit var deviceModel: DeviceModel
    /**
     * Read by the pager adapter by index; initViewPager clears and refills it so that indices 0 to
     * 3 match the tab ids handled in selectTab.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Created lazily on the first timeout event and then reused; it is checked before showing so
     * it is never stacked, and it is cancelled when Bluetooth goes off.
     */
    private var timeOutDialog: ConnectTimeoutDialog? = null

    /**
     * Milliseconds of the last back press that showed the toast; starting at 0 makes the first
     * press always show the toast.
     */
    private var lastBackPressTime = 0L

    /**
     * The update check runs only when the async network probe reports a connection; it reads
     * updateLauncher, so calling it before initData assigns that property throws
     * UninitializedPropertyAccessException.
     */
    private fun checkAppUpdate() {
        NetworkUtils.isAvailableAsync { isAvailable ->
            if (isAvailable) {
                AppUpdateManager.checkUpdate(this, false, updateLauncher)
            }
        }
    }

    /**
     * Receives the result of the update flow's intent sender; the result is only logged.
     */
    private lateinit var updateLauncher: ActivityResultLauncher<IntentSenderRequest>
    /**
     * Becomes true once startBleConnection finds a stored name and MAC and is never reset in this
     * class, so later calls to startBleConnection do nothing.
     */
    private var connectStarted = false

    /**
     * The release before a re-init drops the link that startBleConnection began, and
     * connectStarted bars a second call; the link is begun again once the SDK is bound.
     */
    private val reconnectOnceBound = ZHInitStatusCallBack {
        if (connectStarted) SendCmdUtils.sendCmd(Global.connectDeviceName(), Global.connectDeviceMac(), FitInfoStore.getDeviceProtocol())
    }

    /**
     * On Android 13 and later a missing notification permission is requested first and this method
     * returns; the grant callback re-enters it through onNotificationPermissionGranted. After
     * that, disabled notifications lead to the settings dialog, and enabled ones lead to the
     * access check and then startBleConnection.
     */
    private fun checkNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionUtils.hasPermissions(*PermissionUtils.getNotificationPermissions())) {
                PermissionUtils.requestPermissions(
                    lifecycle,
                    getString(R.string.app_receive_alert_permission_tips),
                    PermissionUtils.getNotificationPermissions()
                ) {
                    onNotificationPermissionGranted()
                }
                // Returning here means the rest of the chain runs only from the grant callback.
                return
            }
        }
        if (!NotificationUtils.areNotificationsEnabled(this)) {
            showSetNotificationDialog()
        } else {
            // With no bound device, access is asked for only once: the flag defaults to true and
            // is set false before asking, so later passes skip checkAccess and call
            // startBleConnection directly.
            if (FitInfoStore.getInfo("DEVICE_MAC", "").isEmpty()) {
                if (FitInfoStore.spUtils.getBoolean("APP_REQUEST_ACCESS_NOTIFICATION_BAR", true)) {
                    FitInfoStore.spUtils.put("APP_REQUEST_ACCESS_NOTIFICATION_BAR", false)
                    // A false result skips the connection here; onActivityResult with requestCode
                    // 4 also calls startBleConnection.
                    if (MyNotificationsService.checkAccess(this, 4)) {
                        startBleConnection()
                    }
                } else {
                    startBleConnection()
                }
            } else {
                // With a bound device, the access check runs on every pass.
                if (MyNotificationsService.checkAccess(this, 4)) {
                    startBleConnection()
                }
            }
        }
    }
    /**
     * Re-runs the check so the chain continues after the grant. If notifications are enabled, the
     * BLE SDK is then released and re-initialised, but only while Bluetooth is on; a connection
     * the check started is started again once the SDK is bound.
     */
    private fun onNotificationPermissionGranted() {
        // 初始化蓝牙和位置服务
        checkNotificationPermission()
        if (NotificationUtils.areNotificationsEnabled(this)) {
            if (AppUtils.isBluetoothEnabled()) {
                LogManager.error("sdk release", "Notification permission authorization")
                ControlBleTools.getInstance().release()
                BaseApplication.instance.bleManager.init(
                    BaseApplication.getAppContext(), reconnectOnceBound
                )
            }
            // Location service starts whenever notifications are enabled, whether or not Bluetooth
            // is on.
            LocationService.start(BaseApplication.getAppContext())
        }
    }

    private fun exitOnDoubleBack(){
        val currentTimeMillis = System.currentTimeMillis()
        // Example: a press at 10,000 ms shows the toast and stores 10,000; a press at 11,500 ms
        // differs by 1,500, which is not above 2,000, so the app exits; a press at 12,500 ms
        // instead would show the toast again and store 12,500.
        if (currentTimeMillis - lastBackPressTime > 2000) {
            ToastHelper.showResToast(R.string.app_double_exit)
            lastBackPressTime = currentTimeMillis
        } else {
            com.blankj.utilcode.util.AppUtils.exitApp()
        }
    }

    /**
     * Does nothing once connectStarted is set or before the explanation dialog saved
     * MAIN_PER_EXPLAIN. With a stored name and MAC it marks the start, then either connects
     * (Bluetooth on) or asks to turn Bluetooth on; with no stored device it only checks for
     * updates.
     */
    private fun startBleConnection() {
        if (!connectStarted && FitInfoStore.spUtils.getBoolean("MAIN_PER_EXPLAIN", false)) {
            val deviceName = FitInfoStore.getInfo("DEVICE_NAME", "")
            val deviceMac = FitInfoStore.getInfo("DEVICE_MAC", "")
            if (!TextUtils.isEmpty(deviceName) && !TextUtils.isEmpty(deviceMac)) {
                // Set before the Bluetooth check, so even a pass that finds Bluetooth off blocks
                // later calls; reconnectOnceBound also reads this flag.
                connectStarted = true
                if (AppUtils.isBluetoothEnabled()) {
                    val controlBleTools = ControlBleTools.getInstance()
                    // No connect command is sent when the SDK already reports a connection, but
                    // keep-live and the update check still run.
                    if (!controlBleTools.isConnect) {
                        LogManager.debug("CONNECT", "启动连接")
                        SingleTrackingManager.startNewConnect("4")
                        // The stored locals only decide whether this branch runs; the command
                        // itself takes name and MAC from Global.
                        SendCmdUtils.sendCmd(Global.connectDeviceName(), Global.connectDeviceMac(), FitInfoStore.getDeviceProtocol())
                    }
                    GlobalEventManager.checkKeepLive(this)
                    checkAppUpdate()
                } else {
                    // From Android 12 the Bluetooth runtime permissions are requested first, so
                    // enabling Bluetooth and the update check run only in the grant callback.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PermissionUtils.requestPermissions(
                            null,
                            BaseApplication.getAppContext().getString(R.string.app_bluetooth_perm_tip),
                            PermissionUtils.getBluetoothPermissions()
                        ) {
                            AppUtils.enableBluetooth(this, 0)
                            checkAppUpdate()
                        }
                    } else {
                        AppUtils.enableBluetooth(this, 0)
                        checkAppUpdate()
                    }
                }
            } else {
                // A stored name or MAC is missing, so no connection is attempted and only the
                // update check runs.
                checkAppUpdate()
            }
        }
    }

    /**
     * Creates DeviceModel, sets up Global state and config, loads products and user info, and
     * registers the update launcher. registerForActivityResult must be called before the activity
     * reaches STARTED, so this registration has to stay in initialisation.
     */
    override fun initData() {
        super.initData()
        deviceModel = ViewModelProvider(this)[DeviceModel::class.java]
        Global.initState()
        deviceModel.loadProductList()
        Global.initConfig()
        viewModel.getUserInfo()
        updateLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            if (result.resultCode != RESULT_OK) {
                LogManager.info(tag, "launch update task result no")
            } else {
                LogManager.error(tag, "launch update task result ok")
            }
        }
    }

    /**
     * Responses without data are ignored. If Play services are available, only a tracking event is
     * saved and reported here; otherwise an ACTION_SHOW_SCORE_DIALOG message is posted when
     * ratingId is positive. The casts throw ClassCastException if data is not a
     * ScoreConfigResponse.
     */
    private fun showScoreDialog(response: Response<*>) {
        if (response.data == null) return
        if (PlayServicesUtils.isAvailable(this)) {
            AppTrackingManager.saveBehaviorLog(AppTrackingManager.createBehaviorLog("18", "2"))
            AppTrackingManager.reportPageEvent("18", "2")
        } else {
            // A ratingId of 0 or less posts nothing and records no tracking event.
            if ((response.data as ScoreConfigResponse).ratingId > 0) {
                EventBus.getDefault().post(
                    EventMessage(
                        "ACTION_SHOW_SCORE_DIALOG",
                        (response.data as ScoreConfigResponse).ratingId,
                        (response.data as ScoreConfigResponse).ratingLevel
                    )
                )


                AppTrackingManager.saveBehaviorLog(AppTrackingManager.createBehaviorLog("18", "1"))
                AppTrackingManager.reportPageEvent("18", "1")
            }
        }
    }

    override fun initView() {
        super.initView()
        initViewPager()
    }

    /**
     * Builds a FragmentPagerAdapter over the fragments list, so the list order must stay in step
     * with the tab ids mapped in the listener below.
     */
    private fun initViewPager() {
        fragments.clear()
        fragments.add(HealthyFragment())
        fragments.add(NewSportFragment())
        fragments.add(DeviceFragment())
        fragments.add(MineFragment())
        val adapter: PagerAdapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }
        }
        binding.pager.adapter = adapter
        // Page changes are made through the tab group listener, which calls selectTab.
        binding.pager.setNoScroll(true)
        // With four pages, a limit of 4 is more than the three neighbours any page can have, so
        // every page fragment stays alive.
        binding.pager.offscreenPageLimit = 4
        binding.pager.currentItem = 0
        binding.pager.adapter?.notifyDataSetChanged()
        adapter.notifyDataSetChanged()
        // Unknown ids fall into the empty else branch and leave the page unchanged.
        binding.tabGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.healthy_tab -> selectTab(0)
                R.id.sport_tab -> selectTab(1)
                R.id.device_tab -> selectTab(2)
                R.id.mine_tab -> selectTab(3)
                else -> {
                }
            }
        }
    }

    /**
     * Shows a non-cancelable dialog 70% of the screen high; for example, a 2000 px screen gives
     * 1400 px. Both buttons save MAIN_PER_EXPLAIN, but only subtitleView continues into the
     * notification chain.
     */
    private fun showPerExplainDialog() {
        val cBinding = ScrollDetailBinding.inflate(layoutInflater)
        val mDialog =
            DialogBuilderFactory.create(this).setCustomView(cBinding.root)
                .setHeight((ScreenUtils.getScreenHeight() * 0.7).toInt())
                .setCancelable(false).build();
        mDialog.show()
        ClickUtils.applySingleDebouncing(cBinding.subtitleView) { view: View? ->
            FitInfoStore.spUtils.put("MAIN_PER_EXPLAIN", true);
            mDialog.dismiss()
            checkNotificationPermission()
        }
        ClickUtils.applySingleDebouncing(
            cBinding.titleView
        ) { view: View? ->
            FitInfoStore.spUtils.put("MAIN_PER_EXPLAIN", true);
            mDialog.dismiss()
        }
    }


    /**
     * Both buttons call goToSetNotification with 1; the requestCode 1 branch of onActivityResult
     * is what re-checks notifications afterwards.
     */
    private fun showSetNotificationDialog() {
        LogManager.debug(tag, "showSetNotificationDialog")
        val message: String =
            "" + getString(R.string.app_shutdown_message_open_tip)
        DialogUtils.createTitledRightMessageDialog(
            this,
            getString(R.string.app_shut_down),
            message,
            getString(com.zaldevel.agmnexus.R.string.app_setting),
            object : DialogUtils.ClickCallback {
                override fun onFirstButtonClick() {
                    NotificationUtils.goToSetNotification(this@HomeActivity, 1)
                }

                override fun onSecondButtonClick() {
                    NotificationUtils.goToSetNotification(this@HomeActivity, 1)
                }
            })
    }

    private fun selectTab(item: Int) {
        binding.pager.setCurrentItem(item)
    }

    /**
     * On success the activity is not finished; the home screen is brought to the front and this
     * screen stays in the background.
     */
    override fun onBackKeyPressed() {
        // If ActivityUtils.startHomeActivity() throws ActivityNotFoundException or SecurityException, back falls through to
        // the double-press exit. Any other exception propagates.
        try {
            ActivityUtils.startHomeActivity()
        } catch (e1: ActivityNotFoundException) {
            e1.printStackTrace()
            exitOnDoubleBack()
        } catch (e2: SecurityException) {
            e2.printStackTrace()
            exitOnDoubleBack()
        }
    }


    /**
     * Every result is first passed to the Strava and Google Fit managers, then dispatched by
     * request code: 1 re-runs the notification steps, 4 continues to the connection, and
     * REQUEST_CODE goes to the update service.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        StravaManager.onActivityResult(requestCode, resultCode, data)
        GoogleFitManager.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (NotificationUtils.areNotificationsEnabled(this)) {
                if (AppUtils.isBluetoothEnabled()) {
                    LogManager.error("sdk release", "Notification permission authorization")
                    ControlBleTools.getInstance().release()
                    BaseApplication.instance.bleManager.init(
                        BaseApplication.getAppContext(), reconnectOnceBound
                    )
                }
                LocationService.start(BaseApplication.getAppContext())
            }
            // Unlike checkNotificationPermission, this branch does nothing when no device is bound
            // and the one-time access flag is already false.
            if (FitInfoStore.getInfo("DEVICE_MAC", "").isEmpty()) {
                if (FitInfoStore.spUtils.getBoolean("APP_REQUEST_ACCESS_NOTIFICATION_BAR", true)) {
                    FitInfoStore.spUtils.put("APP_REQUEST_ACCESS_NOTIFICATION_BAR", false)
                    if (MyNotificationsService.checkAccess(this, 4)) {
                        startBleConnection()
                    }
                }
            } else {
                if (MyNotificationsService.checkAccess(this, 4)) {
                    startBleConnection()
                }
            }
        } else if (requestCode == 4) {
            // Registers NotifySwitchTipsLifecycleCallback for this activity and then tries the
            // connection; startBleConnection's own guards still apply.
            ActivityUtils.addActivityLifecycleCallbacks(this, NotifySwitchTipsLifecycleCallback(this))
            startBleConnection()
        } else if (requestCode == REQUEST_CODE) {
            // Returns nothing if no update service is current.
            AppUpdateManager.currentService()?.handleActivityResult(requestCode)
        }
    }

    /**
     * Order matters: EventBus is registered and the BLE manager initialised before any path that
     * can post events or connect. On first use, the explanation dialog is shown and onCreate
     * returns before checkNotificationPermission.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DayTrackingManager.initDayTracking()
        AppUtils.registerEventBus(this);
        // This first init passes no callback; only the later re-inits pass reconnectOnceBound.
        BaseApplication.instance.bleManager.init(
            BaseApplication.getAppContext()
        )
        BaseApplication.instance.initAll()
        if (!FitInfoStore.spUtils.getBoolean("MAIN_PER_EXPLAIN", false)) {
            showPerExplainDialog();
            return
        }
        checkNotificationPermission()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops EventBus from delivering messages to, and holding a reference to,
        // the destroyed activity.
        AppUtils.unregisterEventBus(this)
        AppTrackingManager.saveBehaviorLog(AppTrackingManager.createBehaviorLog("1", "2"))
    }

    /**
     * Delivered on the main thread, so the dialog and view work below needs no thread switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage) {
        when (event.action) {
            "ACTION_CONNECT_TIMEOUT" -> {

                // A timeout dialog already on screen is left alone.
                if (timeOutDialog != null && timeOutDialog!!.dialog != null && timeOutDialog!!.dialog!!.isShowing) return
                val lastConnectTimeOutTime = FitInfoStore.spUtils.getLong("CONNECT_TIME_OUT_DIALOG_TIME", 0L)
                // 5 * 60 * 1000 = 300,000 ms; abs keeps a clock set backwards from blocking it.
                // Example: stored 1,000,000 and now 1,200,000 gives 200,000, so no dialog.
                if (abs(System.currentTimeMillis() - lastConnectTimeOutTime) > 5 * 60 * 1000) {
                    if (timeOutDialog == null) {
                        timeOutDialog = ConnectTimeoutDialog()
                    }
                    timeOutDialog?.show(supportFragmentManager, "connect_time_out")
                }
            }

            "ACTION_REBIND_OR_UNBIND" -> {

                // check() fires the tab group listener, which moves the pager to index 2.
                if (binding.tabGroup.checkedRadioButtonId != R.id.device_tab) {
                    binding.tabGroup.check(R.id.device_tab)
                }
            }

            "ACTION_SHOW_PLAY_STORE_SCORE_DIALOG" -> {

                // Every listener only logs, so an unavailable review flow is silent apart from
                // logs; the catch covers only exceptions thrown while the calls are being made,
                // not failures reported later to the task.
                try {
                    if (!PlayServicesUtils.isAvailable(this)) {
                        ToastHelper.showResToast(R.string.google_server_tips)
                        return
                    }
                    val reviewManager: ReviewManager = ReviewManagerFactory.create(this)
                    val request = reviewManager.requestReviewFlow()
                    request.addOnCompleteListener {
                        LogManager.warn(tag, "request review complete")
                    }
                    request.addOnSuccessListener { info: ReviewInfo ->
                        LogManager.warn(tag, "request review success")
                        // The review UI is launched only after requestReviewFlow succeeds, using
                        // the ReviewInfo it returned.
                        val flow = reviewManager.launchReviewFlow(this, info)
                        flow.addOnCompleteListener {
                            LogManager.warn(tag, "launch review complete")
                        }
                    }
                    request.addOnFailureListener { request1: Exception ->
                        LogManager.warn(tag, "request review failure")
                    }
                    request.addOnCanceledListener {
                        LogManager.warn(tag, "request review cancel")
                    }
                } catch (e: Exception) {
                    LogManager.warn(tag, "review exception is " + e.message)
                }
            }

            "ACTION_PERMISSION_DENIED" -> {

                // This cast sits outside any try, so an obj of another type throws
                // ClassCastException. Example: POST_NOTIFICATIONS requested, granted, and another
                // permission denied shows the settings dialog; if it was denied, nothing happens.
                val denyBean = event.obj as PermissionUtils.DeniedBean
                if (!denyBean.deniedPermissions.contains("android.permission.POST_NOTIFICATIONS")) {
                    if (denyBean.requestedPermissions.contains("android.permission.POST_NOTIFICATIONS")) {
                        showSetNotificationDialog()
                    }
                }
            }

            "DEVICE_BLE_STATUS_CHANGE" -> {

                // Arg 1 and arg 2 are handled like STATE_ON and STATE_OFF in BLE_STATUS_CHANGE
                // below; other values are ignored.
                when (event.arg) {
                    1 -> {
                        if (!Global.isDeviceConnected()) {
                            GlobalEventManager.onBleOn()
                        }
                    }

                    2 -> {
                        // The showing timeout dialog is closed before onBleOff runs.
                        if (timeOutDialog != null && timeOutDialog!!.dialog != null && timeOutDialog!!.dialog!!.isShowing) {
                            timeOutDialog?.dialog?.cancel()
                        }
                        GlobalEventManager.onBleOff()
                    }
                }
            }

            "TIME_CHANGED" -> {

                // 0 means no start time was ever stored, so the live time is left untouched.
                val startTime = FitInfoStore.spUtils.getLong("INFO_START_TIME", 0L)
                if (startTime != 0L) {
                    // The span is given in whole minutes (unit 60,000 ms); for example, 7,200,000
                    // ms since start stores 120.
                    val liveTime = TimeUtils.getTimeSpan(
                        System.currentTimeMillis(), startTime, 60000
                    )
                    FitInfoStore.spUtils.put("INFO_LIVE_TIME", liveTime)
                }
            }

            "BLE_STATUS_CHANGE" -> {

                // Intermediate states such as TURNING_ON and TURNING_OFF match neither branch and
                // are ignored.
                if (event.arg == BluetoothAdapter.STATE_OFF) {
                    if (timeOutDialog != null && timeOutDialog!!.dialog != null && timeOutDialog!!.dialog!!.isShowing) {
                        timeOutDialog?.dialog?.cancel()
                    }
                    GlobalEventManager.onBleOff()
                } else if (event.arg == BluetoothAdapter.STATE_ON) {
                    if (!Global.isDeviceConnected()) {
                        GlobalEventManager.onBleOn()
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Refresh stops on every pause; onResume restarts it only while the healthy or device page
        // is visible.
        RealTimeRefreshDataUtils.stop()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded only when an update service is current.
        AppUpdateManager.currentService()?.handlePermissionResult(requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
        setLightStatusBar(isLightMode())
        if (HealthyFragment.isVisible || DeviceFragment.isVisible) {
            RealTimeRefreshDataUtils.start()
        }

        // The score config is fetched only for a logged-in user with none of the
        // GlobalEventManager states active, a connected device, and both score flags true;
        // setScoreDialogShown(false) is called before the request.
        if (Global.isUserLoggedIn()) {
            if (GlobalEventManager.isRecordActive() || GlobalEventManager.isSportActive() || GlobalEventManager.isSedentaryActive() || GlobalEventManager.isDialogActive() || GlobalEventManager.isUpdateActive()) {
                return
            }
            if (!ControlBleTools.getInstance().isConnect) return
            if (Global.isFirstScoreShow()) {
                if (Global.isScoreDialogNeeded()) {
                    Global.setScoreDialogShown(false)
                    val result = viewModel.scoreConfig
                    // The observer is tied to this activity's lifecycle; only a Success whose
                    // result is a Response reaches showScoreDialog, and anything else is ignored.
                    result.observe(this) { response ->
                        ((response as? UiStateResult.Success<*>)?.result as? Response<*>)?.let { this.showScoreDialog(it) }
                    }
                    LogManager.warn(tag, "request show score dialog info")
                    viewModel.getScoreConfig("01")
                }
            }
        }
    }

    companion object ACTIVITY_REQUEST_CODE {
        /**
         * Request code that onActivityResult hands to the current update service.
         */
        const val REQUEST_CODE = 255
    }
}
