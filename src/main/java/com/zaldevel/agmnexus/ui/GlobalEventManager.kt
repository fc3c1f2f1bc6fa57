/*
 * Runs the firmware update as one chain. startOtaUpgrade sets updating and starts the check,
 * handleFirewareUpgradeResponse stores the answer, and notifyFirewareUpgradeChecked decides
 * whether to download. showUpdateDialog and installOta then take a downloaded file to the watch
 * through sendToWatch. AGPS follows a parallel chain that an EventBus event starts in onEvent:
 * handleAgpsResponse downloads the file and onAgpsDownloaded sends it. Both chains set the shared
 * updating flag, so either one blocks a new firmware check. Watch sends report their end back on
 * the main thread through handler.
 */
package com.zaldevel.agmnexus.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.ListItemHeaderBinding
import com.zaldevel.agmnexus.ui.dialog.customdialog.DialogBuilderFactory
import com.zaldevel.agmnexus.utils.AppUtils
import android.os.Environment
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileIOUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.db.model.track.TrackingLog
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.download.DownloadManager
import com.zaldevel.agmnexus.net.https.response.AgpsResponse
import com.zaldevel.agmnexus.net.https.response.FirewareUpgradeResponse
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.dialog.DownloadDialog
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.callback.UploadBigDataListener
import java.lang.ref.WeakReference
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * App-wide state and flows that outlive a screen: the firmware (OTA) check, download and install,
 * the AGPS download and send, and the flags the home screen reads before prompting.
 */
object GlobalEventManager {
    const val TAG = "GlobalEventManager"
    /**
     * sendToWatch posts its done callbacks here, so the end of an upload is handled on the main
     * thread.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Coroutines start on the main thread; appendFeedbackLogs moves its file work to
     * Dispatchers.IO.
     */
    private val scope = MainScope()

    /**
     * Read afresh on each access, and null when no activity is on top. Each dialog path here
     * either skips the dialog or falls back when it is null.
     */
    val currentActivity: Activity? get() = ActivityUtils.getTopActivity()
    val topActivity: WeakReference<Activity> get() = WeakReference(ActivityUtils.getTopActivity())

    /**
     * Non-null from the moment an OTA download dialog is shown until resetDownloadState forgets
     * it. isDialogActive reads it.
     */
    var downloadDialog: DownloadDialog? = null
    var loadingDialog: Dialog? = null
    var agpsTrackingLog: TrackingLog = TrackingLog.getAppTypeTrack("AGPS")

    /**
     * The last check's answer. notifyFirewareUpgradeChecked reads it, so
     * handleFirewareUpgradeResponse has to run first.
     */
    private var firewareUpgradeResponse: FirewareUpgradeResponse? = null
    private var otaTrackingLog: TrackingLog = TrackingLog.getAppTypeTrack("OTA")
    /**
     * True from startOtaUpgrade or an AGPS request until an end path clears it. While it is true,
     * a new startOtaUpgrade returns at once.
     */
    private var updating = false
    /**
     * Blocks a second AGPS request while one is running.
     */
    private var agpsDownloading = false
    private var startFlag = false
    private var launchFlag = false
    private var notifyEnabled = false
    private var syncEnabled = false
    private var bindSwitch = false
    private var pairingNotify = false
    private var bleOn = true

    init {
        // Runs on first use of the object. Nothing here unregisters it, so onEvent keeps receiving
        // for the rest of the process.
        EventBus.getDefault().register(this)
    }

    fun setStartFlag(value: Boolean) { startFlag = value }
    fun setLaunchFlag(value: Boolean) { launchFlag = value }
    fun setNotifyEnabled(value: Boolean) { notifyEnabled = value }
    fun setSyncEnabled(value: Boolean) { syncEnabled = value }
    fun setBindSwitch(value: Boolean) { bindSwitch = value }
    fun setPairingNotify(value: Boolean) { pairingNotify = value }
    fun setUpdating(value: Boolean) { updating = value }
    fun setAgpsDownloading(value: Boolean) { agpsDownloading = value }

    /** After a bind: notifications and sync are switched on and shown at once. */
    fun refreshState() {
        EventBus.getDefault().post(EventMessage("ACTION_REF_SYNC"))
    }

    fun isUpdateActive(): Boolean = updating || agpsDownloading
    fun isDialogActive(): Boolean = downloadDialog != null || loadingDialog?.isShowing == true
    /**
     * Each activity flag counts only when stored as "1"; a missing key reads as "0".
     */
    fun isRecordActive(): Boolean = FitInfoStore.getInfo("RECORD_ACTIVE", "0") == "1"
    fun isSportActive(): Boolean = FitInfoStore.getInfo("SPORT_ACTIVE", "0") == "1"
    fun isSedentaryActive(): Boolean = FitInfoStore.getInfo("SEDENTARY_ACTIVE", "0") == "1"

    /**
     * An empty stored id reads as null. appendFeedbackLogs stores a null id as empty, so a null id
     * comes back as null.
     */
    fun getFeedbackId(): String? = FitInfoStore.getInfo("FEEDBACK_ID", "").ifEmpty { null }

    fun onBleOn() { bleOn = true }

    /** Bluetooth went off: a running update can't go on. */
    fun onBleOff() {
        bleOn = false
        // updating is also true during an AGPS send. resetDownloadState clears it and forgets the
        // OTA dialog, but leaves agpsDownloading as it was.
        if (updating) {
            downloadDialog?.dismiss()
            resetDownloadState()
        }
    }

    /**
     * Asked once while the phone may stop the app in the background, which drops the watch: the
     * setting button is offered after a 3 s countdown and opens the battery-optimization request.
     */
    fun checkKeepLive(activity: AppCompatActivity) {
        // Skipped once the user has been asked, or when the app is already exempt from battery
        // optimization.
        if (FitInfoStore.getInfo("KEEP_LIVE_CHECKED", "0") == "1" || AppUtils.isIgnoringBatteryOptimizations()) return
        // Marked before the dialog shows, so dismissing it without acting still counts as asked.
        FitInfoStore.putInfo("KEEP_LIVE_CHECKED", "1")
        val binding = ListItemHeaderBinding.inflate(activity.layoutInflater)
        binding.value.setText(R.string.keep_alive_desc2)
        binding.label.isEnabled = false
        val dialog = DialogBuilderFactory.create(activity).setCustomView(binding.getRoot()).build()
        binding.label.setOnClickListener {
            dialog.dismiss()
            // The lifecycle callback is attached before the settings screen opens, so the return
            // to this activity can be noticed.
            ActivityUtils.addActivityLifecycleCallbacks(activity, KeepLiveLifecycleCallback(activity))
            activity.startActivity(Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + activity.packageName)))
        }
        dialog.show()
        KeepLiveCountDownTimer(binding, activity).start()
    }

    /** Back from the battery settings: unless the app is now kept alive, the prompt comes again on the next start. */
    fun resumeKeepLiveCheck() {
        // Storing "0" while the app is still not exempt lets checkKeepLive ask again next time.
        FitInfoStore.putInfo("KEEP_LIVE_CHECKED", if (AppUtils.isIgnoringBatteryOptimizations()) "1" else "0")
    }

    /** A feedback was saved: the app's and the watch connection's logs are uploaded under its id. */
    fun appendFeedbackLogs(feedbackId: String?) {
        FitInfoStore.putInfo("FEEDBACK_ID", feedbackId ?: "")
        val appLog = LogManager.getAppLogPath()
        val bleLog = LogManager.getBleLogPath()
        // The paths are read on the calling thread and the file work runs on Dispatchers.IO.
        // appendFeedbackInfo takes the BLE path before the app path, but the app File before the
        // BLE File.
        scope.launch(Dispatchers.IO) { appendFeedbackInfo(bleLog, appLog, File(appLog), File(bleLog)) }
    }

    /** After notification access was granted: which apps may notify is chosen on the notice settings. */
    fun showNotifySettings(activity: Activity) {
        DialogUtils.createConfirmDialog(activity, activity.getString(R.string.app_notification_access),
            activity.getString(R.string.start_notify_switch_tips), activity.getString(R.string.cancel),
            activity.getString(R.string.app_setting), NotifySwitchTipsClickCallback()).show()
    }

    fun handleFirewareUpgradeResponse(response: FirewareUpgradeResponse) {
        firewareUpgradeResponse = response
    }

    private fun hasUpgrade(): Boolean =
        firewareUpgradeResponse?.let { !it.id.isNullOrEmpty() && it.id != "-1" && !it.fileUrl.isNullOrEmpty() } ?: false

    /**
     * The check is done: a forced upgrade downloads at once; otherwise an upgrade is offered when
     * the caller shows dialogs, and "latest version" is said when there is none.
     */
    fun notifyFirewareUpgradeChecked(showDialog: Boolean, force: Boolean) {
        // Copied to a local so the null check holds for the rest of the method.
        val response = firewareUpgradeResponse
        if (!hasUpgrade() || response == null) {
            updating = false
            if (showDialog) ToastHelper.showResToast(R.string.is_latest_version)
            return
        }
        // A forced upgrade, whether from the caller or from forceUpdate "1" on the server,
        // downloads without asking. It shows the download dialog only when showDialog is true.
        if (force || response.forceUpdate == "1") {
            downloadOta(response, showDialog)
        } else if (showDialog) {
            // With no activity to ask in, the check ends and updating is cleared.
            val activity = currentActivity ?: run { updating = false; return }
            DialogUtils.createConfirmDialog(
                activity, activity.getString(R.string.app_update_found_title), response.updateDescribe ?: "",
                activity.getString(R.string.app_update_retry_later), activity.getString(R.string.check_update),
                object : DialogUtils.ClickCallback {
                    override fun onFirstButtonClick() { updating = false }
                    override fun onSecondButtonClick() = downloadOta(response, true)
                }).show()
        } else {
            // A silent check with an optional upgrade offers nothing and ends here.
            updating = false
        }
    }

    /** Asks the server for the watch's newest firmware, then goes on as [notifyFirewareUpgradeChecked] says. */
    fun startOtaUpgrade(log: TrackingLog = TrackingLog.getAppTypeTrack("OTA"), force: Boolean = false, silent: Boolean = true) {
        // A second call during a check, a download or an AGPS send returns without doing anything.
        if (updating) return
        updating = true
        otaTrackingLog = log
        // showDialog is the inverse of silent, so the default call shows neither toasts nor the
        // upgrade offer.
        scope.launch { checkFirewareUpgrade(log, !silent, force) }
    }

    private fun downloadOta(response: FirewareUpgradeResponse, showDialog: Boolean) {
        val activity = currentActivity
        // The dialog needs both a request for it and an activity; the download runs either way.
        if (showDialog && activity != null) {
            downloadDialog = DownloadDialog(activity, activity.getString(R.string.check_update), response.fileUrl ?: "").also { it.show() }
        }
        DownloadManager.download(
            response.fileUrl ?: "",
            activity?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path ?: "",
            "ota_${response.versionName}.bin",
            DownloadingDialogCallback(otaTrackingLog, response)
        )
    }

    /**
     * Forgets the dialog without dismissing it; callers dismiss it where needed.
     */
    fun resetDownloadState() {
        updating = false
        downloadDialog = null
    }

    fun isOtaPlatformSupported(): Boolean =
        FitInfoStore.spUtils.getString("CURRENT_FIRMWARE_PLATFORM", "") == Global.OTA_PLATFORM

    /** Sends the downloaded firmware to the watch. */
    fun installOta(path: String) {
        // Success and failure both reset the download state first; only success posts
        // ACTION_OTA_SUCCESS.
        sendToWatch("ota", path) { ok ->
            resetDownloadState()
            if (ok) EventBus.getDefault().post(EventMessage("ACTION_OTA_SUCCESS"))
            else ToastHelper.showResToast(R.string.update_download_failed)
        }
    }

    /** Asks the user to start the install of the downloaded firmware. */
    fun showUpdateDialog(path: String) {
        // With no activity on top, the firmware is installed without asking.
        val activity = currentActivity ?: return installOta(path)
        DialogUtils.createMessageDialog(
            activity, activity.getString(R.string.can_be_updated),
            activity.getString(R.string.app_update_retry_later), activity.getString(R.string.confirm),
            object : DialogUtils.ClickCallback {
                override fun onFirstButtonClick() = resetDownloadState()
                override fun onSecondButtonClick() = installOta(path)
            }).show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: EventMessage) {
        // Ignored while an AGPS download is running. It also sets updating, which blocks a
        // firmware check until the AGPS flow ends.
        if (msg.action == "ACTION_AGPS_INFO_GLOBAL_REQUEST" && !agpsDownloading) {
            updating = true
            agpsDownloading = true
            agpsTrackingLog = TrackingLog.getAppTypeTrack("AGPS")
            // Null when no activity is on top, in which case no loading dialog is shown.
            loadingDialog = currentActivity?.let { DialogUtils.createTextDialog(it) }?.also { it.show() }
            scope.launch { serRequestAgpsInfo(agpsTrackingLog) }
        }
    }

    /** The AGPS file's address came back: it is downloaded, then sent to the watch. */
    fun handleAgpsResponse(response: Response<AgpsResponse?>?) {
        val url = response?.data?.dataUrl
        val activity = currentActivity
        // A code other than "0000", a missing URL or no activity ends the AGPS flow. Both flags
        // are cleared, the dialog is dismissed and the finish event is posted.
        if (response?.code != "0000" || url.isNullOrEmpty() || activity == null) {
            updating = false
            agpsDownloading = false
            DialogUtils.scheduleDismiss(loadingDialog)
            EventBus.getDefault().post(EventMessage("ACTION_FINISH_UPDATE_FOR_CONNECTED_DEVICE"))
            return
        }
        DownloadManager.download(
            url, activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path ?: "", "agps.lto",
            DownloadAgpsCallback(agpsTrackingLog, activity)
        )
    }

    fun onAgpsDownloaded(path: String) {
        // The done callback ignores the result, so a failed send ends the flow the same way as a
        // successful one.
        sendToWatch("lto", path) {
            updating = false
            DialogUtils.scheduleDismiss(loadingDialog)
            EventBus.getDefault().post(EventMessage("ACTION_FINISH_UPDATE_FOR_CONNECTED_DEVICE"))
            // Posted sticky, so a subscriber that registers later still receives it.
            EventBus.getDefault().postSticky(EventMessage("ACTION_AGPS_INFO_UI_REQUEST"))
        }
    }

    private fun sendToWatch(type: String, path: String, done: (Boolean) -> Unit) {
        // The whole file is read into memory before the upload starts.
        ControlBleTools.getInstance().startUploadBigData(type, FileIOUtils.readFile2BytesByStream(path), true,
            object : UploadBigDataListener {
                override fun onProgress(curPosition: Int, total: Int) {
                    LogManager.debug(TAG, "$type upload $curPosition/$total")
                }

                // .let { } turns post's Boolean result into Unit for this expression body.
                override fun onSuccess() = handler.post { done(true) }.let { }

                override fun onTimeout(msg: String) {
                    LogManager.error(TAG, "$type upload failed: $msg")
                    // A timeout reports failure to done, also on the main thread.
                    handler.post { done(false) }
                }
            })
    }
}
