/*
 * Shows one online watch face and installs it on the watch. The face's info is requested from
 * `dialId`, and the install button downloads its file into `sifliDownloadDir`. It then asks the
 * watch about room with SifliSendStateListener, which gets this activity and the file path.
 * Sending is started through `beginSending`, and the watch's answer is delivered through a global
 * install callback to `onInstallResult`. Button state follows `setSendState`. Downloaded .bin
 * files are deleted when the screen is destroyed.
 */
package com.zaldevel.agmnexus.ui.device.theme.details

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.databinding.ActivityDialDetailsBinding
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.download.DownloadCallback
import com.zaldevel.agmnexus.net.https.download.DownloadManager
import com.zaldevel.agmnexus.net.https.response.DialInfoResponse
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.utils.ImageLoader
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.agmnexus.ui.livedata.RefreshMyDialListState
import com.zaldevel.ble.bean.WatchFaceInstallResultBean
import com.zaldevel.ble.bean.WatchFaceListBean
import com.zaldevel.ble.callback.CallBackUtils
import com.zaldevel.ble.callback.WatchFaceInstallCallBack
import com.zaldevel.ble.callback.WatchFaceListCallBack
import com.zaldevel.ble.parsing.SendCmdState
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

/**
 * One online watch face ("dialId", preview "url") for watches that take SiFli dial packages: the
 * install button downloads the package, asks the watch for room (SifliSendStateListener) and sends
 * it (OnlineDialTask, or CustomDialTask for a photo dial); the watch's install result ends the send.
 */
@AndroidEntryPoint
class DialDetailsByBleActivity : Hilt_DialDetailsByBleActivity<ActivityDialDetailsBinding, DeviceModel>(
    DialBindingInflater::invoke, DeviceModel::class.java
) {
    /**
     * Log tag for download failures.
     */
    val TAG: String = DialDetailsByBleActivity::class.java.simpleName

    /** "2" for round screens. */
    var dialType: String? = null
    var loadingDialog: Dialog? = null
    /**
     * Starts as a 1x1 bitmap so the field is never null before a real image is set.
     */
    var avatarBitmap: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    var badgeBitmap: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    var baseBitmap: Bitmap? = null
    var coverBitmap: Bitmap? = null
    var previewBitmap: Bitmap? = null
    /**
     * Returns this activity as a Context.
     */
    val textContext: Context get() = this
    var clockTextValue = 0
    var clockTextColor = 0
    var clockTextStyle = 0

    /** Where dial packages are downloaded to before they are sent. */
    val sifliDownloadDir: String by lazy {
        (getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: filesDir).path
    }

    /**
     * Empty when the intent has no "dialId". The info is then never requested, and install only
     * toasts a failure.
     */
    private var dialId = ""
    private var dialInfo: DialInfoResponse? = null
    private var sendState = 0

    override fun initView() {
        super.initView()
        setTitleText(R.string.devices_detail_theme)
        dialId = intent.getStringExtra("dialId") ?: ""
        dialType = intent.getStringExtra("type")
        loadingDialog = DialogUtils.createTextDialog(this)
        // The preview is loaded only when a "url" extra is present.
        intent.getStringExtra("url")?.let { ImageLoader.with(this).load(it).into(PreviewTarget(this)) }
        binding.editButton.text = getString(R.string.dialog_install_now)
        binding.editButton.setOnClickListener { install() }
    }

    override fun initData() {
        super.initData()
        viewModel.dialInfoLiveData.observe(this) { result ->
            val info = (result as? Response<*>)?.data as? DialInfoResponse ?: return@observe
            dialInfo = info
            binding.nameText.text = info.dialName
        }
        if (dialId.isNotEmpty()) viewModel.dialInfo(dialId)
    }

    override fun getTitleBarViewId(): Int = binding.titleBar.root.id

    private fun install() {
        val info = dialInfo
        // Nothing can be installed before the info has loaded or when it has no file URL.
        if (info == null || info.dialFileUrl.isNullOrEmpty()) {
            ToastHelper.showResToast(R.string.dial_details_file_fail)
            return
        }
        if (!ControlBleTools.getInstance().isConnect) {
            ToastHelper.showResToast(R.string.device_not_connected)
            return
        }
        loadingDialog?.show()
        // The file is named after `dialCode`, or `dialId` when the code is null. Example: code
        // null and id "abc" give "abc.bin".
        DownloadManager.download(info.dialFileUrl!!, sifliDownloadDir, "${info.dialCode ?: dialId}.bin", object : DownloadCallback {
            override fun onStart() {}

            override fun onProgress(total: Long, current: Long) {}

            override fun onSucceed(path: String) {
                // The watch says whether it has room; READY goes on to sendSlfliOnlineDial.
                ControlBleTools.getInstance().getDeviceWatchFace(
                    info.dialCode ?: dialId, FileUtils.getFileLength(path).toInt(), false,
                    SifliSendStateListener(true, this@DialDetailsByBleActivity, path)
                )
            }

            override fun onFailed(msg: String) {
                LogManager.error(TAG, "dial download failed: $msg")
                // The loading dialog shown above is closed on failure; on success it stays open
                // for the watch exchange.
                DialogUtils.scheduleDismiss(loadingDialog)
                ToastHelper.showResToast(R.string.dial_details_file_fail)
            }
        })
    }

    /**
     * Marks the send as running and registers the install callback. The callback is global and
     * replaces any earlier one, which is why onDestroy clears it.
     */
    fun beginSending() {
        setSendState(1)
        loadingDialog?.show()
        // The result may arrive off the main thread, so it is moved to the UI thread before
        // touching views.
        CallBackUtils.watchFaceInstallCallBack = WatchFaceInstallCallBack { result -> runOnUiThread { onInstallResult(result) } }
    }

    /** The watch reports the face installed (or not): the send ends and my dials reload. */
    private fun onInstallResult(result: WatchFaceInstallResultBean?) {
        DialogUtils.scheduleDismiss(loadingDialog)
        // Only a code equal to INSTALL_SUCCESS counts; a null result counts as failed.
        val installed = result?.code == WatchFaceInstallCallBack.WatchFaceInstallCode.INSTALL_SUCCESS.state
        setSendState(if (installed) 0 else 4)
        ToastHelper.showResToast(if (installed) R.string.def_000_7357 else R.string.send_failed)
        // Only a successful install asks the my-dials list to reload.
        if (installed) RefreshMyDialListState.postValue(true)
    }

    fun sendSlfliOnlineDial(path: String?) {
        // The send runs on an IO background thread.
        ThreadUtils.executeByIo(OnlineDialTask(path, this))
    }

    fun sendSlfliCustomDial(path: String?) {
        ThreadUtils.executeByIo(CustomDialTask(path, this))
    }

    /** 0 idle, 1 sending, 4 failed or timed out. */
    fun setSendState(state: Int) {
        sendState = state
        // The button is disabled only while sending. After a failure it is enabled again and
        // labelled "send failed".
        binding.editButton.isEnabled = state != 1
        binding.editButton.text = getString(if (state == 4) R.string.send_failed else R.string.dialog_install_now)
    }

    /** The watch is full: offers to delete its first removable dial and try again. */
    fun showLowStorageDeleteDialog() {
        // The watch's dial list is fetched first, so the delete dialog can choose from it.
        ControlBleTools.getInstance().getWatchFaceList(object : WatchFaceListCallBack {
            override fun onResponse(list: List<WatchFaceListBean>) {
                DialogUtils.createMessageDialog(
                    this@DialDetailsByBleActivity, getString(R.string.device_low_storage),
                    getString(R.string.cancel), getString(R.string.confirm),
                    LowStorageDeleteCallback(this@DialDetailsByBleActivity, list)
                ).show()
            }

            // On timeout no dialog is shown, only a toast.
            override fun timeOut(state: SendCmdState) {
                ToastHelper.showResToast(R.string.device_timeout)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the global callback, so a late result cannot reach this destroyed screen.
        CallBackUtils.setWatchFaceInstallCallBack(null)
        // Every .bin file in the folder is deleted, not only this dial's.
        File(sifliDownloadDir).listFiles()?.forEach { if (it.name.endsWith(".bin")) it.delete() }
    }
}
