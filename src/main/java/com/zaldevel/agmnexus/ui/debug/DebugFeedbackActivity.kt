/*
 * Builds a debug feedback screen that shows user, phone, app and device identity lines, and lets
 * the user share a text report or zipped groups of log files. Each log path collects folders,
 * flattens them with listFilesRecursively on an IO thread, zips them into the external logZip
 * folder and hands the zip to a system chooser through ACTION_SEND. Firmware log fetches over BLE
 * register a callback for the device protocol and show one shared progress dialog. Each callback
 * event re-arms restartDismissTimer, so the dialog closes about three seconds after the last
 * event. onDestroy empties the logZip folder.
 */
package com.zaldevel.agmnexus.ui.debug

import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.annotation.WorkerThread
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.ZipUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.zaldevel.agmnexus.R
import app.ui.binding.KeypadBinding
import app.ui.binding.ScrollDetailBinding2
import com.zaldevel.agmnexus.db.model.track.connect.SingleConnectTracking
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.dialog.customdialog.MyDialog
import com.zaldevel.agmnexus.utils.DateTimeUtils
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.DeviceFileUploadStatusBean
import com.zaldevel.ble.bean.LogFileStatusBean
import com.zaldevel.ble.callback.BerryFirmwareLogCallBack
import com.zaldevel.ble.callback.CallBackUtils
import com.zaldevel.ble.callback.FirmwareLogStateCallBack
import com.zaldevel.ble.parsing.ParsingStateManager
import com.zaldevel.ble.parsing.SendCmdState
import com.zaldevel.agmnexus.utils.PlayServicesUtils
import dagger.hilt.android.AndroidEntryPoint
import com.zaldevel.agmnexus.ui.dialog.customdialog.DialogBuilder
import java.io.File
import java.util.Date
import org.litepal.LitePal

/**
 * Hilt-injected screen bound to KeypadBinding and DeviceModel; it is also the click listener for
 * all seven buttons registered in initView.
 */
@AndroidEntryPoint
class DebugFeedbackActivity :
    Hilt_DebugFeedbackActivity<KeypadBinding, DeviceModel>(KeypadBinding::inflate, DeviceModel::class.java), View.OnClickListener {

    /**
     * Inflated only on the first showReplyDialog call, so it must not be read before replyDialog
     * exists.
     */
    private lateinit var dialogBinding: ScrollDetailBinding2
    /**
     * Built once and then reused by each later showReplyDialog call.
     */
    private var replyDialog: MyDialog? = null
    /**
     * Holds the pending countdown so restartDismissTimer can cancel it before starting a new one;
     * that cancel-and-replace is what debounces the dismissal.
     */
    private var delayDismissDialogTask: DelayDismissDialogTask? = null
    /**
     * Pending countdown before shareAllLog runs; replaced the same way by restartShareTimer.
     */
    private var delayShareAllLogTask: DelayShareAllLogTask? = null
    /**
     * Created on first access and shared by every log path, so a show in one path and a
     * scheduleDismiss in another act on the same dialog.
     */
    private val progressDialogLazy = lazy { DialogUtils.createTextDialog(this) }
    /**
     * Set by the Berry onLogFilePath callback; when the dump path arrives, an empty value here is
     * logged as a debug note.
     */
    private var dimensionLogPath = ""
    private var dumpLogPath = ""

    /**
     * The four labels filled here are read back by the first button when it builds the text
     * report, so the report carries the values shown at load time.
     */
    override fun initData() {
        super.initData()
        binding.labelFour.text =
            FitInfoStore.spUtils.getString("USER_NAME") + " - " + FitInfoStore.spUtils
                .getString("USER_ID")
        binding.labelThree.text = DeviceUtils.getManufacturer() + " - " + DeviceUtils.getModel() + " - " + DeviceUtils.getSDKVersionName()
        // Fully qualified to use the app's own AppUtils rather than the imported utility AppUtils;
        // beta builds get a _Beta suffix.
        binding.labelOne.text = StringBuilder().apply {
            append(com.zaldevel.agmnexus.utils.AppUtils.getAppVersionName())
            if (com.zaldevel.agmnexus.utils.AppUtils.isBeta()) append("_Beta")
        }
        binding.labelTwo.text =
            FitInfoStore.spUtils
                .getString("DEVICE_NAME") + " - " + FitInfoStore.spUtils
                .getString("DEVICE_VERSION")
    }

    override fun initView() {
        super.initView()
        // The right-side text opens the usage dialog built in showReplyDialog.
        setTitleText("问题反馈")
        setRightText(text = "使用说明", onClick = { showReplyDialog() })
        setOnClickListeners(this, binding.firstButton, binding.secondButton, binding.thirdButton, binding.fourthButton, binding.fifthButton, binding.sixthButton,binding.seventhButton)
    }

    override fun getTitleBarViewId(): Int {
        return binding.titleBar.root.id
    }

    /**
     * The dialog is sized to 80% of screen width and height and is not cancelable, so back presses
     * and outside taps do not close it.
     */
    private fun showReplyDialog() {
        if (replyDialog == null) {
            dialogBinding = ScrollDetailBinding2.inflate(layoutInflater)
            replyDialog = DialogBuilder(this).createDialog()
                .setCustomView(dialogBinding.root)
                .setStyle((ScreenUtils.getScreenWidth() * 0.8).toInt()).setHeight((ScreenUtils.getScreenHeight() * 0.8).toInt())
                .setCancelable(false)
                .build()

            // Because the dialog is not cancelable, these two taps are the only way to close it.
            dialogBinding.titleText.setOnClickListener {
                replyDialog!!.dismiss()
            }
            dialogBinding.subtitleText.setOnClickListener {
                replyDialog!!.dismiss()
            }
        }
        replyDialog!!.show()
    }

    /**
     * Cancels the pending countdown and starts a fresh one, so the dialog closes only after about
     * three seconds with no new event; events at 0s, 2s and 4s close it at about 7s.
     */
    fun restartDismissTimer() {
        delayDismissDialogTask?.let { ThreadUtils.cancel(it) }
        delayDismissDialogTask = DelayDismissDialogTask()
        ThreadUtils.executeByIo(delayDismissDialogTask)
    }

    /**
     * Same cancel-and-restart pattern; only the last call in a burst reaches shareAllLog, about
     * three seconds after it.
     */
    fun restartShareTimer() {
        delayShareAllLogTask?.let { ThreadUtils.cancel(it) }
        delayShareAllLogTask = DelayShareAllLogTask()
        ThreadUtils.executeByIo(delayShareAllLogTask)
    }

    fun getProgressDialog(): Dialog {
        return progressDialogLazy.value
    }

    /**
     * Walks depth first and returns only regular files; folders are descended into but not listed.
     * A dir holding a.txt and sub/b.txt yields a.txt and sub/b.txt.
     */
    fun listFilesRecursively(dir: String): MutableList<File> {
        val fileList = mutableListOf<File>()
        val files = dir.let { FileUtils.listFilesInDir(it) }
        files.forEach { file ->
            if (file.isFile) {
                fileList.add(file)
            } else if (file.isDirectory) {
                fileList.addAll(listFilesRecursively(file.absolutePath))
            }
        }
        return fileList
    }

    /**
     * 分享全部日志
     */
    fun shareAllLog() {
        // The timestamp in the zip name gives each share its own file in logZip.
        val logZip = getExternalFilesDir("logZip")

        val shareZip =
            logZip?.absolutePath + File.separator + "agmnexus_log_" + System.currentTimeMillis() + ".zip"

        val shareList = mutableListOf<String>()

        // Shares the parent folders of the app and BLE log files, so older files beside the
        // current log file are included too.
        val sdkLog = FileUtils.getFileByPath(LogManager.getAppLogPath()).parent
        sdkLog?.let { shareList.add(it) }

        val blePath = FileUtils.getFileByPath(LogManager.getBleLogPath()).parent
        blePath?.let { shareList.add(it) }

        // The same deviceLog folder is shared alone by the fifth button.
        val deviceLogPath = getExternalFilesDir("deviceLog")
        deviceLogPath?.absolutePath?.let { shareList.add(it) }
        LogUtils.i(shareZip)
        // compressAndShare does not show the progress dialog, but it dismisses it when done.
        compressAndShare(shareList, shareZip)
    }


    /**
     * Runs the file walk and zip on an IO thread, then shares on the main thread; an empty string
     * result means no file was found.
     */
    private fun compressAndShare(shareList: MutableList<String>, shareZip: String) {
        ThreadUtils.executeByIo(object : ThreadUtils.Task<String>() {
            override fun onCancel() {
            }

            override fun doInBackground(): String {
                // Each root in shareList is flattened, so nested files from all folders land in
                // one flat list for the zip.
                val fileList = mutableListOf<String>()
                shareList.forEach { file ->
                    listFilesRecursively(file).forEach { sub ->
                        fileList.add(sub.absolutePath)
                    }
                }
                // An empty string signals that there is nothing to share; onSuccess turns it into
                // a toast instead of a share.
                return if (fileList.size > 0) {
                    ZipUtils.zipFiles(fileList, shareZip)
                    shareZip
                } else ""
            }

            override fun onSuccess(result: String?) {
                // The debug log is deleted on every success, including when nothing was zipped.
                // shareConnectLog zips its folder before this runs.
                FileUtils.delete(LogManager.getDebugLogPath())
                DialogUtils.scheduleDismiss(getProgressDialog())

                if (result == null || result.isEmpty()) {
                    ToastUtils.showLong("暂无日志可分享")
                    return
                }

                val zipFile = FileUtils.getFileByPath(result)
                // Sends the zip as a stream URI built by UriUtils.file2Uri through a chooser
                // titled for log sharing.
                val share = Intent(Intent.ACTION_SEND)
                share.type = "application/zip"
                share.putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(zipFile))
                share.putExtra(Intent.EXTRA_TEXT, "abc")
                // 设置弹出框标题
                val intent = Intent.createChooser(share, "日志分享")
                // NEW_TASK is added to the chooser intent before starting it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }

            // A failure only logs and closes the dialog; the user gets no toast.
            override fun onFail(t: Throwable?) {
                LogUtils.e("shareZip ->$t")
                DialogUtils.scheduleDismiss(getProgressDialog())
            }
        })
    }

    /**
     * 分享连接蓝牙日志
     */
    private fun shareConnectLog() {
        // Works in two stages. First it writes connection-tracking rows whose isUpload is "0" into
        // single log files on an IO thread. Then, on the main thread, it zips the single-log and
        // debug-log folders through compressAndShare.
        getProgressDialog().show()
        ThreadUtils.executeByIo(object : ThreadUtils.Task<String?>() {
            override fun doInBackground(): String {
                // LitePal query with a bound argument; it selects only rows not yet marked as
                // uploaded.
                val trackings1: List<SingleConnectTracking> =
                    LitePal.where("isUpload = ?", "0").find(
                        SingleConnectTracking::class.java
                    )
                // Each row is written with its creation time and SDK data. The loop leaves
                // isUpload unchanged, so the same rows are selected again on the next share.
                for (t in trackings1) {
                    val begin = t.createDateTime
                    val sdkData1 = t.sdkData
                    LogManager.writeSingleLog(
                        begin,
                        sdkData1
                    )

                }
                // The return value is ignored; onSuccess builds its own paths.
                return ""
            }

            // The progress dialog stays open through this stage; compressAndShare closes it when
            // zipping ends.
            override fun onSuccess(result: String?) {
                val logZip = getExternalFilesDir("logZip")
                val shareZip =
                    logZip?.absolutePath + File.separator + "Connect_log_" + System.currentTimeMillis() + ".zip"

                val shareList = mutableListOf<String>()
                val connectLog = FileUtils.getFileByPath(LogManager.getSingleLogPath()).parent
                connectLog?.let { shareList.add(it) }
                val connectLog2 = FileUtils.getFileByPath(LogManager.getDebugLogPath()).parent
                connectLog2?.let { shareList.add(it) }
                LogUtils.i(shareZip)
                compressAndShare(shareList, shareZip)
            }

            // On failure the dialog is closed and no zip is made.
            override fun onFail(t: Throwable) {
                DialogUtils.scheduleDismiss(getProgressDialog())
            }
            override fun onCancel() {}
        })
    }


    /**
     * With isCurrentDay true, only files whose absolute path contains today's yyyy-MM-dd string
     * are zipped. With false, every file under dirPath is zipped.
     */
    private fun shareLogDirectory(dirPath: String, zipName: String, isCurrentDay: Boolean = true) {
        getProgressDialog().show()
        ThreadUtils.executeByIo(object : ThreadUtils.Task<String>() {
            override fun onCancel() {
            }

            override fun doInBackground(): String {
                val shareList = mutableListOf<String>()
                listFilesRecursively(dirPath).forEach {
                    if (isCurrentDay) {
                        // Matches on the whole path, so a file in a folder named after today also
                        // counts. A file named after an earlier day is skipped.
                        if (it.absolutePath.contains(
                                TimeUtils.date2String(
                                    Date(),
                                    DateTimeUtils.createFormat("yyyy-MM-dd")
                                )
                            )
                        )
                            shareList.add(it.absolutePath)
                    } else {
                        shareList.add(it.absolutePath)
                    }
                }
                // zipName is a full path here; the result is that path, or an empty string when no
                // file passed the filter.
                return if (shareList.size > 0) {
                    ZipUtils.zipFiles(shareList, zipName)
                    zipName
                } else ""
            }

            override fun onSuccess(result: String?) {
                // The dialog is closed before the result is checked, so both the toast and the
                // share paths leave it closed.
                DialogUtils.scheduleDismiss(getProgressDialog())
                if (result.isNullOrEmpty()) {
                    ToastUtils.showLong("暂无日志可分享")
                    return
                }

                val zipFile = FileUtils.getFileByPath(result)
                val share = Intent(Intent.ACTION_SEND)
                share.type = "application/zip"
                share.putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(zipFile))
                share.putExtra(Intent.EXTRA_TEXT, "abc")

                // 设置弹出框标题
                val intent = Intent.createChooser(share, "日志分享")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Unlike compressAndShare, this chooser intent also carries
                // FLAG_GRANT_READ_URI_PERMISSION.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(intent)
            }

            override fun onFail(t: Throwable?) {
                LogUtils.e("shareZip ->$t")
                DialogUtils.scheduleDismiss(getProgressDialog())
            }
        })
    }

    /**
     * 请求日志状态
     */
    private fun requestLogFileStatus(type: Int) {
        // The dialog is shown only if it is hidden, because the Berry callbacks call this
        // repeatedly during one fetch.
        if (!getProgressDialog().isShowing)
            getProgressDialog().show()
        // Sends the log type together with the user id, phone description, app version from the
        // utility AppUtils, and the global device name.
        ControlBleTools.getInstance().requestLogFileStatusByBerry(
            type,
            FitInfoStore.getInfo("USER_ID", ""),
            DeviceUtils.getManufacturer() + " - " + DeviceUtils.getModel() + " - " + DeviceUtils.getSDKVersionName(),
            AppUtils.getAppVersionName(),
            Global.deviceName,
            null
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            // Shares every file under the log folder in a timestamped Android_log zip.
            binding.thirdButton.id -> {
                val logZip = getExternalFilesDir("logZip")
                val shareZip =
                    logZip?.absolutePath + File.separator + "Android_log_" + System.currentTimeMillis() + ".zip"
                val sdkLogPath =
                    getExternalFilesDir("log")?.absolutePath
                LogUtils.i("$sdkLogPath\n$shareZip")
                if (sdkLogPath != null) {
                    shareLogDirectory(sdkLogPath, shareZip, false)
                } else {
                    ToastUtils.showLong("暂无日志可分享。")
                }
            }

            // Shares only today's files from the log folder. The zip name holds today's date, so
            // taps on the same day target the same zip path.
            binding.secondButton.id -> {

                val logZip = getExternalFilesDir("logZip")
                val shareZip =
                    logZip?.absolutePath + File.separator + "Android_log_" + TimeUtils.date2String(
                        Date(),
                        DateTimeUtils.createFormat("yyyy-MM-dd")
                    ) + ".zip"

                val sdkLogPath =
                    getExternalFilesDir("log")?.absolutePath
                LogUtils.i("$sdkLogPath\n$shareZip")
                if (sdkLogPath != null) {
                    shareLogDirectory(sdkLogPath, shareZip)
                } else {
                    ToastUtils.showLong("暂无日志可分享。")
                }
            }

            // Shares the connection log, following the two-stage flow described at
            // shareConnectLog.
            binding.sixthButton.id -> {
                shareConnectLog()
            }

            binding.fourthButton.id -> {
                // Firmware logs need a live BLE link; without one, a toast is shown and nothing
                // else runs.
                if (!ControlBleTools.getInstance().isConnect()) {
                    ToastUtils.showShort(getString(R.string.bluetooth_low_energy_not_connected))
                    return
                }
                getProgressDialog().show()
                // Arming the timer before any device reply closes the dialog after about three
                // seconds even if the device never answers.
                restartDismissTimer()
                if (TextUtils.equals(FitInfoStore.getDeviceProtocol(), "Apricot")) {
                    // For the "Apricot" protocol, every start, uploading or end state re-arms the
                    // dismiss timer; the file path callback does nothing.
                    CallBackUtils.setFirmwareLogStateCallBack(object : FirmwareLogStateCallBack() {
                        override fun onFirmwareLogState(firmwareState: Int) {
                            if (firmwareState == FirmwareLogState.START.getState()) {
                                LogUtils.i("start upload Firmware log")
                                restartDismissTimer()
                            } else if (firmwareState == FirmwareLogState.UPLOADING.getState()) {
                                LogUtils.i("uploading Firmware log")
                                restartDismissTimer()
                            } else if (firmwareState == FirmwareLogState.END.getState()) {
                                LogUtils.i("end upload Firmware log")
                                restartDismissTimer()
                            }
                        }

                        override fun onFirmwareLogFilePath(logPath: String?) {
                        }
                    })

                    // The listener is tied to the activity lifecycle. Any send state other than
                    // SUCCEED is shown in a toast.
                    ControlBleTools.getInstance()
                        .getFirmwareLog(object : ParsingStateManager.SendCmdStateListener(lifecycle) {
                            override fun onState(state: SendCmdState) {
                                if (state != SendCmdState.SUCCEED) {
                                    ToastUtils.showLong(
                                        getString(R.string.setting_get_device_log) + ":" + state
                                    )
                                }
                            }
                        })
                } else if (TextUtils.equals(FitInfoStore.getDeviceProtocol(), "Berry")) {
                    // For the "Berry" protocol, the chain runs: dimension status request,
                    // onLogFileStatus, start upload, onLogFileUploadStatus, confirm, then the same
                    // steps for the dump log.
                    CallBackUtils.setBerryFirmwareLogCallBack(object : BerryFirmwareLogCallBack() {

                        override fun onDeviceRequestAppGetLog() {
                        }

                        override fun onLogFileStatus(bean: LogFileStatusBean) {
                            // A file size of zero means there is nothing to fetch, so the chain
                            // stops here. If the dimension log is empty, the dump log is never
                            // requested.
                            if (bean.fileSize != 0) {
                                ControlBleTools.getInstance().requestUploadLogFileByBerry(true, bean.type, bean.fileSize, null)
                            }
                        }

                        override fun onLogFileUploadStatus(deviceFileUploadStatus: DeviceFileUploadStatusBean?) {
                            deviceFileUploadStatus?.let {
                                if (it.isSuccessful) {
                                    // After a successful upload, the same call is sent with false.
                                    // Only a finished dimension log moves the chain on to the dump
                                    // log.
                                    ControlBleTools.getInstance().requestUploadLogFileByBerry(false, it.type, it.fileSize, null)
                                    if (it.type == LogFileType.DIMENSION_LOG.type) {
                                        requestLogFileStatus(
                                            LogFileType.DUMP_LOG.type
                                        )
                                    }
                                } else {
                                    // A failed upload asks for the same type's status again, which
                                    // restarts that step of the chain.
                                    if (it.type == LogFileType.DIMENSION_LOG.type) {
                                        requestLogFileStatus(LogFileType.DIMENSION_LOG.type)
                                    }else if (it.type == LogFileType.DUMP_LOG.type) {
                                        requestLogFileStatus(LogFileType.DUMP_LOG.type)
                                    }
                                }
                            }
                        }
                        override fun onLogFilePath(logType: Int, filePath: String) {

                            LogUtils.i("onFirmwareLogFilePath:$filePath")
                            if (logType == LogFileType.DIMENSION_LOG.type) {
                                dimensionLogPath = filePath
                            } else if (logType == LogFileType.DUMP_LOG.type) {
                                // Only the dump path re-arms the timer; the dimension path is just
                                // stored.
                                restartDismissTimer()
                                dumpLogPath = filePath
                                // If the dimension path is still empty when the dump path arrives,
                                // a debug note is logged.
                                if (dimensionLogPath.isEmpty()) LogManager.debug(
                                    "Log",
                                    "补充固件日志异常，日志文件路径为空"
                                )
                                LogManager.debug(
                                    "Log",
                                    "补充固件日志：$filePath"
                                )
                            }
                        }

                        override fun onLogProgress(sendCount: Int, total: Int) {
                            // Integer percent: sendCount 37 of total 200 gives 3700 / 200 = 18%.
                            LogUtils.i("onLogProgress = " + sendCount * 100 / total + "%")
                            restartDismissTimer()
                        }
                    })

                    // Starts the Berry chain with the dimension log.
                    requestLogFileStatus(BerryFirmwareLogCallBack.LogFileType.DIMENSION_LOG.type)
                }
            }

            // Shares every file under deviceLog in a timestamped Device_log zip.
            binding.fifthButton.id -> {

                val logZip = getExternalFilesDir("logZip")
                val shareZip =
                    logZip?.absolutePath + File.separator + "Device_log_" + System.currentTimeMillis() + ".zip"

                val sdkLogPath =
                    getExternalFilesDir("deviceLog")?.absolutePath
                LogUtils.i("$sdkLogPath\n$shareZip")
                if (sdkLogPath != null) {
                    shareLogDirectory(sdkLogPath, shareZip, false)
                } else {
                    ToastUtils.showLong("暂无日志可分享。")
                }
            }

            binding.firstButton.id -> {

                // Builds a text report from the current time and the four labels filled in
                // initData, then adds the description only when one was typed.
                val builder = StringBuilder()
                builder.append("反馈时间:\n")
                    .append(TimeUtils.getNowString(DateTimeUtils.createFormat("yyyy-MM-dd HH:mm:ss")))
                    .append("\n\n")
                    .append("用户信息:\n")
                    .append(binding.labelFour.text.toString())
                    .append("\n\n")
                    .append("手机信息:\n")
                    .append(binding.labelThree.text)
                    .append("\n\n")
                    .append("APP版本:\n")
                    .append(binding.labelOne.text)
                    .append("\n\n")
                    .append("设备信息:\n")
                    .append(binding.labelTwo.text).append("\n\n")

                if (!TextUtils.isEmpty(binding.inputField.text.toString())) {
                    builder.append("问题描述：\n")
                        .append(binding.inputField.text.toString())
                }


                val toString = builder.toString()
                // The report is logged, copied to the clipboard and offered through a text share
                // chooser.
                LogUtils.e(toString)

                PlayServicesUtils.copyToClipboard(toString)
                ToastUtils.showShort("复制成功")
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, toString)

                val shareIntent = Intent.createChooser(intent, "分享反馈内容")
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(shareIntent)
            }


            binding.seventhButton.id -> {
                // Only an "Apricot" device that is connected fetches firmware logs first; every
                // other case shares all logs right away.
                if (FitInfoStore.getDeviceProtocol() == "Apricot" && ControlBleTools.getInstance().isConnect()) {
                    getProgressDialog().show()
                    restartDismissTimer()
                    // Each firmware state re-arms both timers. Sharing waits until about three
                    // seconds after the last state, so the upload can finish first.
                    CallBackUtils.setFirmwareLogStateCallBack(object : FirmwareLogStateCallBack() {
                        override fun onFirmwareLogState(firmwareState: Int) {
                            if (firmwareState == FirmwareLogState.START.getState()) {
                                LogUtils.i("start upload Firmware log")
                                restartDismissTimer()
                                restartShareTimer()
                            } else if (firmwareState == FirmwareLogState.UPLOADING.getState()) {
                                LogUtils.i("uploading Firmware log")
                                restartDismissTimer()
                                restartShareTimer()
                            } else if (firmwareState == FirmwareLogState.END.getState()) {
                                LogUtils.i("end upload Firmware log")
                                restartDismissTimer()
                                restartShareTimer()
                            }

                        }

                        override fun onFirmwareLogFilePath(logPath: String?) {
                        }
                    })

                    ControlBleTools.getInstance()
                        .getFirmwareLog(object :
                            ParsingStateManager.SendCmdStateListener(lifecycle) {
                            // Any send state, even a failure, arms the share timer, so shareAllLog
                            // still runs.
                            override fun onState(state: SendCmdState) {
                                restartShareTimer()
                            }
                        })
                } else {
                    shareAllLog()
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Deletes every zip made on this screen when the activity is destroyed.
        val logZip = getExternalFilesDir("logZip")
        FileUtils.deleteAllInDir(logZip?.absolutePath)
    }

    /**
     * Sleeps three one-second steps, about three seconds in total. onSuccess then closes the
     * dialog only if the activity is alive and the dialog is showing.
     */
    inner class DelayDismissDialogTask : ThreadUtils.SimpleTask<Int>() {
        @WorkerThread
        override fun doInBackground(): Int {
            var reTry = 3
            while (reTry > 0) {
                reTry--
                Thread.sleep(1000L)
            }
            return 0
        }

        override fun onSuccess(result: Int?) {
            if (!isFinishing && !isDestroyed && getProgressDialog().isShowing) {
                DialogUtils.scheduleDismiss(getProgressDialog())
            }
        }
    }

    /**
     * Same three-second countdown, then runs shareAllLog. Its onSuccess does not check whether the
     * activity is still alive.
     */
    inner class DelayShareAllLogTask : ThreadUtils.SimpleTask<Int>() {
        @WorkerThread
        override fun doInBackground(): Int {
            var reTry = 3
            while (reTry > 0) {
                reTry--
                Thread.sleep(1000L)
            }
            return 0
        }

        override fun onSuccess(result: Int?) {
            shareAllLog()
        }
    }
}
