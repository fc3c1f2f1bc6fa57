/*
 * Shows one watch face's details for a Berry-protocol device and lets the user favourite it,
 * delete it, switch to it, or install it over BLE. Dial info from the view model fills the texts,
 * preview images and the style row. The device's installed-dial list fills
 * currentDialId/currentStyle and selectedDialId/selectedStyle, and updateButtons derives one of
 * four button states from them. For dials with clockDialType 1 the user can pick or shoot a photo,
 * which runs through UCrop, Luban and scaling into previewBitmap and is composited with the chosen
 * style's overlay. The set button takes one of two routes: it asks the device for room, downloads
 * the dial file and streams it through DialLargeFileStatusListener and
 * SendWatchFaceStatusByBerryListener, or for an installed dial it sends only the picture, a style
 * edit or a dialSet request. The nested listeners hold the activity weakly and write its fields
 * directly, and onDestroy drops the global BLE callbacks this screen sets.
 */
package com.zaldevel.agmnexus.ui.device.theme.details

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.ConvertUtils
import com.yalantis.ucrop.UCrop
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.db.model.track.TrackingLog
import com.zaldevel.agmnexus.expansion.hide
import com.zaldevel.agmnexus.expansion.launchRepeatOnStarted
import com.zaldevel.agmnexus.expansion.runDelayedOnMain
import com.zaldevel.agmnexus.expansion.show
import com.zaldevel.agmnexus.expansion.toJsonOrEmpty
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.download.DownloadCallback
import com.zaldevel.agmnexus.net.https.download.DownloadManager
import com.zaldevel.agmnexus.net.https.response.DialInfoResponse
import com.zaldevel.agmnexus.net.https.response.SifliDialInfoStyleItemResponse
import com.zaldevel.agmnexus.net.https.response.SiflidialInfoResponse
import com.zaldevel.agmnexus.ui.adapter.MultiTypeBindingAdapter
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.dialog.DownloadDialog
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.agmnexus.ui.livedata.RefreshMyDialListState
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.BitmapUtils
import com.zaldevel.agmnexus.utils.DirectoryCleaner
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.ImageLoader
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.agmnexus.utils.PermissionUtils
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager
import com.zaldevel.agmnexus.utils.manager.WakeLockManager
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.WatchFaceInstallResultBean
import com.zaldevel.ble.bean.WatchFaceListBean
import com.zaldevel.ble.bean.berry.BerryAlbumWatchFaceEditRequestBean
import com.zaldevel.ble.bean.berry.BerryWatchFaceStatusReplyBean
import com.zaldevel.ble.callback.BerryDialUploadListener
import com.zaldevel.ble.callback.BerryWatchFaceStatusCallBack
import com.zaldevel.ble.callback.CallBackUtils
import com.zaldevel.ble.callback.DeviceLargeFileStatusListener
import com.zaldevel.ble.callback.WatchFaceCallBack
import com.zaldevel.ble.callback.WatchFaceInstallCallBack
import com.zaldevel.ble.utils.MD5Utils

import app.ui.binding.DetailScreenBinding
import app.ui.binding.ItemDialStyleBinding

import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

import kotlin.coroutines.suspendCoroutine

/**
 * The generic base receives the binding inflater and the DeviceModel class and supplies binding
 * and viewModel. The class itself is the click listener for the retry, header, favourite, set and
 * delete views registered in initView, all dispatched in onClick.
 */
@SuppressLint("SimpleDateFormat", "NotifyDataSetChanged", "Deprecated in Java")
class DialDetailsByBerryActivity :

    Hilt_DialDetailsByBerryActivity<DetailScreenBinding, DeviceModel>(
        DetailScreenBinding::inflate, DeviceModel::class.java,
    ),
    View.OnClickListener {
    private val tag = DialDetailsByBerryActivity::class.java.simpleName
    /**
     * Dials the device reports as installed; each list load replaces the whole content, and
     * onSetClick scans it for dialId to decide whether this dial is already on the watch.
     */
    private val watchFaceList = java.util.ArrayList<WatchFaceListBean>()

    /**
     * Gets at most one entry per dial info response, added only when dialFileUrl is non-empty;
     * sendCustomDial downloads the entry chosen by dialIndex.
     */
    private val dialFiles: ArrayList<DialInfoResponse.DialFile> =
        java.util.ArrayList<DialInfoResponse.DialFile>()
    /**
     * Backing list of the style adapter; onDialInfoResponse clears and refills it and then
     * notifies the adapter, so the row and this list stay in step.
     */
    private val styleItems: ArrayList<SifliDialInfoStyleItemResponse> =
        java.util.ArrayList<SifliDialInfoStyleItemResponse>()
    /**
     * Dial file size in bytes as parsed from the response; onSetClick passes it on to
     * getWatchFaceStatusByBerry.
     */
    private var binSize: Int = 0
    /**
     * 1 selects the photo path: stored or picked background, overlay refresh and picture upload. 0
     * shows the server effect image and the favourite icon. No other value has its own branch.
     */
    private var clockDialType: Int = 0
    /**
     * Holds dialCode from the server response, not the dialId intent extra; it is compared with
     * WatchFaceListBean.id and sent in upload and delete requests.
     */
    private var dialId: String = ""
    /**
     * Style currently chosen on this screen. It starts at "1" and is overwritten in turn by the
     * first style of the response, by the installed style when the device lists this dial, and by
     * each style tap.
     */
    private var styleId: String = "1"
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    /**
     * Read from FitInfoStore under "SHAPE" and defaults to "0". The value "2" routes previews
     * through BitmapUtils.toCircle into profileImage and gives the crop screen a circular dim
     * layer. Any other value uses the square iconLeft.
     */
    var shape = ""
    /**
     * Image URL given to DownloadDialog for non-photo dials; a style tap replaces it with that
     * style's dialImgUrl.
     */
    private var effectImgUrl: String = ""

    /**
     * Server-request logs gathered by the initial fetch, each retry and each style tap; the set
     * button reports them all and then keeps only the newest.
     */
    private val trackingLogs = java.util.ArrayList<TrackingLog>()
    /**
     * Latest gallery failure, held until the next set-button press reports it once and sets it
     * back to null; cropErrorLog below works the same way for crop failures.
     */
    private var imageErrorLog: TrackingLog? = null
    private var cropErrorLog: TrackingLog? = null
    /**
     * Style overlay that BitmapUtils.combine draws over the background at offset 0,0 in every
     * preview path.
     */
    var overlayBitmap: Bitmap? = null
    /**
     * Background saved earlier for this dial, reloaded from Global.dialBgDir() when the device
     * list contains the dial.
     */
    var themeBitmap: Bitmap? = null
    /**
     * Cropped and scaled user photo that has not been sent yet. Non-null means there is a picture
     * to upload, and it changes the button state. SendWatchFaceStatusByBerryListener.onSuccess
     * sets it back to null after a completed upload.
     */
    var previewBitmap: Bitmap? = null
    /**
     * Created in initView and shared by the fetch, device-list, favourite and upload paths, each
     * of which dismisses it through DialogUtils.scheduleDismiss in its callback.
     */
    lateinit var loadingDialog: Dialog
    /**
     * Progress dialog for the dial file download; DownloadStatusByBerryListener resets, updates
     * and dismisses it.
     */
    private lateinit var downloadDialog: DownloadDialog
    /**
     * True from a READY large-file status until upload success or timeout; onEvent reports a BLE
     * disconnect only while it is true.
     */
    private var uploading = false
    private var menuDialog: Dialog? = null
    /**
     * Request code for the gallery intent; onActivityResult tells it apart from
     * UCrop.REQUEST_CROP, so the two values must differ.
     */
    private val REQUEST_PICK_IMAGE = 353
    /**
     * Shown after a successful upload when the device settings ask to wait for install completion;
     * InstallWatchFaceByBerryCallBack or WatchFaceInstallTask dismisses it.
     */
    private lateinit var installDialog: Dialog
    private lateinit var takePhotoLauncher: ActivityResultLauncher<Uri>
    /**
     * Temp file the camera writes into; takePhoto sets it before launching, because the launcher
     * callback receives only a Boolean.
     */
    private var photoUri: Uri? = null
    /**
     * Starts as the copy of the picked image that UCrop reads. After a successful crop it is
     * replaced by UCrop's output, which compressImage then reads.
     */
    private var cropSourceUri: Uri? = null
    private var cropOutputUri: Uri? = null
    private var installTask: WatchFaceInstallTask? = null
    /**
     * "1" means the dial is favourited; handleSetDial picks unfavourite or favourite from it, and
     * the two result handlers update it together with the icon.
     */
    private var collectState: String = ""
    /**
     * The current* fields describe the dial marked isCurrent on the watch, and the selected*
     * fields describe this screen's dial if the watch has it installed. updateButtons compares the
     * two sets.
     */
    private var currentDialId = ""
    private var currentStyle = "1"
    private var currentBgImage = ""
    /**
     * Stays empty while the device has not listed this dial, which keeps updateButtons in state 1
     * and sends onSetClick down the install path.
     */
    private var selectedDialId = ""
    private var selectedStyle = "1"
    var selectedBgImage = ""
    /**
     * Set by updateButtons to 1, 2, 3 or 4, one value per branch.
     */
    private var buttonState = 0
    /**
     * Index into dialFiles used by sendCustomDial; at its initial 0 the first file is downloaded.
     */
    private var dialIndex = 0
    /**
     * Upload listener passed to startUploadDialBigDataByBerry. It is lateinit and assigned right
     * before each upload, either in onSetClick for style-only edits or in
     * DialLargeFileStatusListener for data uploads.
     */
    private lateinit var sendWatchFaceStatusByBerryListener: SendWatchFaceStatusByBerryListener

    /**
     * Hooks up the device and view-model observers, then fetches dial info for the "dialId" extra.
     * Without that extra no request is made and the screen waits for the retry button. The
     * tracking log is kept in trackingLogs so its server result can be reported on the next set
     * press.
     */
    override fun initData() {
        super.initData()
        observeDevice()
        observeViewModel()
        val dialId = intent.getStringExtra("dialId")
        if (dialId != null) {
            val trackingLog = TrackingLog.getSerTypeTrack(
                "app获取后台表盘详情",
                "表盘详情",
                "ffit/dial/info",
            )
            trackingLogs.add(trackingLog)
            viewModel.updateDialInfo(dialId, trackingLog)
        }
        // registerForActivityResult must be called before the activity reaches STARTED, so the
        // camera launcher is registered here rather than when the camera option is tapped. A true
        // result crops the photo written to photoUri, and false or null deletes the temp images.
        takePhotoLauncher =
            registerForActivityResult(TakePicture()) { result: Boolean? ->
                if (result == true) {
                    photoUri?.let { startCrop(it) }
                } else {
                    clearCache()
                }
            }
        AppTrackingManager.reportTrackingLog(
            18,
            TrackingLog.getStartTypeTrack("表盘"),
            justAdd = true,
        )
    }

    /**
     * Registers for EventBus, which onDestroy undoes, and ties the wake lock to this lifecycle. It
     * then builds the reusable dialogs and the horizontal style row.
     */
    override fun initView() {
        super.initView()
        AppUtils.registerEventBus(this)
        WakeLockManager.getInstance().bindLifecycle(lifecycle)

        setTitleText(R.string.dial_details_upload_record)
        setOnClickListeners(
            this,
            binding.tertiaryButton,
            binding.secondaryButton,
            binding.headerLayout,
            binding.extraBinding.btnRetry,
            binding.iconTop,
        )
        // The loading dialog and the install dialog are each created once here and shown and
        // dismissed many times later; the install dialog carries the installing message text.
        loadingDialog =
            DialogUtils.createCancelableTextDialog(this, false, false, true)
        installDialog =
            DialogUtils.createCancelableTextDialog(
                this,
                false,
                false,
                false,
                this.getString(R.string.berry_360_installing_custom_watch_face),
            )
        val prefix = getString(R.string.def_000_7042)
        downloadDialog = DownloadDialog(this, prefix, "")

        binding.headerLayout.show()

        // The style row scrolls horizontally and is fed by createStyleAdapter over styleItems.
        binding.recyclerList.apply {
            adapter = createStyleAdapter()
            layoutManager = LinearLayoutManager(context)
            (layoutManager as LinearLayoutManager).orientation = LinearLayoutManager.HORIZONTAL
            setHasFixedSize(true)
        }
    }

    private fun observeDevice() {
        // Each of these is a single global slot, so whichever screen assigns it last receives the
        // callbacks. onDestroy clears the install and watch face callbacks.
        CallBackUtils.watchFaceInstallCallBack = InstallWatchFaceByBerryCallBack(activity = this)
        CallBackUtils.watchFaceCallBack = ChanceWatchFaceByBerryCallBack(activity = this)
        // The installed-dial list requested by viewModel.loadDialFromDevice in
        // requestWatchFaceList arrives here.
        viewModel.connectionState2.observe(this) { list -> onWatchFaceListLoaded(list) }
        launchRepeatOnStarted {
            viewModel.getDeviceFlow().collect(
                DeviceStateCollector(this@DialDetailsByBerryActivity),
            )
        }
        launchRepeatOnStarted {
            viewModel.getNetworkFlow().collect(
                NetworkStateCollector(this@DialDetailsByBerryActivity),
            )
        }
    }

    /**
     * Routes the dial info, favourite and unfavourite results to their handlers; the observers are
     * bound to this activity's lifecycle.
     */
    private fun observeViewModel() {
        viewModel.run {
            sifliDialInfo.observe(this@DialDetailsByBerryActivity, this@DialDetailsByBerryActivity::onDialInfoResponse)
            dialCollectSaveLiveData.observe(this@DialDetailsByBerryActivity, this@DialDetailsByBerryActivity::onCollectResult)
            dialUnFavoriteLiveData.observe(this@DialDetailsByBerryActivity, this@DialDetailsByBerryActivity::onUncollectResult)
        }
    }

    /**
     * Shows the loading dialog unless it is already up and asks the device for its dial list;
     * onWatchFaceListLoaded dismisses the dialog when the answer comes.
     */
    private fun requestWatchFaceList() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show()
        }
        viewModel.loadDialFromDevice()
    }

    /**
     * A null list only dismisses the loading dialog and keeps the previous watchFaceList and
     * selection. Otherwise the entry marked isCurrent fills current*, and the entry whose id
     * equals dialId fills selected* and overrides styleId with the installed style. Example: list
     * [A current style 2, B style 1] with dialId B gives currentDialId A, selectedDialId B and
     * styleId "1", so updateButtons reaches state 4.
     */
    private fun onWatchFaceListLoaded(list: List<WatchFaceListBean>?) {
        // 已安装表盘
        DialogUtils.scheduleDismiss(loadingDialog)
        LogManager.info(tag, "已安装表盘List json = ${list.toJsonOrEmpty()}")
        list ?: return
        watchFaceList.clear()
        watchFaceList.addAll(list)
        watchFaceList.forEach {
            if (it.isCurrent) {
                currentDialId = it.id
                currentStyle = it.style.toString()
                currentBgImage = it.backgroundImage
            }
            if (it.id == dialId) {
                selectedDialId = it.id
                selectedStyle = it.style.toString()
                selectedBgImage = it.backgroundImage
                styleId = selectedStyle
                // Looks up the device's backgroundImage name in the directory where
                // SendWatchFaceStatusByBerryListener.onSuccess stores sent pictures as <md5>.png;
                // a missing file leaves the preview unchanged.
                val bitmap =
                    ImageUtils.getBitmap(Global.dialBgDir() + File.separator + selectedBgImage + ".png")
                if (bitmap != null) {
                    AppUtils.runWithMessage {
                        themeBitmap = bitmap
                        // A photo not yet sent (previewBitmap) takes precedence over the stored
                        // background in the shown preview, while themeBitmap still records the
                        // stored one.
                        val resultBitmap = BitmapUtils.combine(previewBitmap ?: bitmap, overlayBitmap, 0, 0)
                        if (TextUtils.equals(shape, "2")) {
                            binding.profileImage.show()
                            binding.iconLeft.hide()
                            binding.profileImage.setImageBitmap(
                                BitmapUtils.toCircle(
                                    this@DialDetailsByBerryActivity,
                                    resultBitmap,
                                ),
                            )
                        } else {
                            binding.iconLeft.show()
                            binding.profileImage.hide()
                            binding.iconLeft.setImageBitmap(resultBitmap)
                        }
                    }
                }
            }
            // These three steps sit inside forEach and run once per listed dial, so an empty list
            // leaves the style preview, the buttons and the adapter untouched.
            styleItems.find { item -> item.styleId == styleId }?.let { item -> refreshThemeEffect(item) }
            updateButtons()
            binding.recyclerList.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * A null response only dismisses loading. Code "0000" takes the success branch, which first
     * starts the device-list request; onWatchFaceListLoaded later compares the entries with the
     * dialId assigned below. Any other code shows the error layout with a toast.
     */
    private fun onDialInfoResponse(response: Response<SiflidialInfoResponse>?) {
        LogManager.info(tag, "sifliDialInfo response json = ${response.toJsonOrEmpty()}")
        DialogUtils.scheduleDismiss(loadingDialog)
        response ?: return
        if (response.code == "0000") {
            // 获取后台表盘信息成功
            requestWatchFaceList()
            val data: SiflidialInfoResponse? = response.data
            // 数据或样式列表为空时按失败处理
            var loaded = false
            if (data != null) {
                // A type-1 dial with an empty backgroundImgUrl closes the screen with a toast
                // before any field or view is changed.
                if (data.clockDialType.trim().toInt() == 1 && data.backgroundImgUrl.isEmpty()) {
                    ToastHelper.showResToast(R.string.def_000_7030)
                    finish()
                    return
                }
                dialId = data.dialCode ?: ""
                clockDialType = data.clockDialType.trim().toInt()
                updateButtons()
                // Screen size and shape come from values saved in FitInfoStore and later drive the
                // crop aspect ratio, the scaling and round previews; missing keys give 0, 0 and
                // "0".
                screenWidth = FitInfoStore.spUtils.getInt("SCREEN_WIDTH", 0)
                screenHeight = FitInfoStore.spUtils.getInt("SCREEN_HEIGHT", 0)
                shape = FitInfoStore.spUtils.getString("SHAPE", "0")
                binding.scrollContainer.show()
                binding.extraBinding.errorLayout.hide()
                binding.textFive.text = data.dialName ?: ""
                binding.textFour.text = data.dialDescribe ?: ""
                if (data.binSize.isNotEmpty()) {
                    // binSize keeps bytes, while the label uses integer division, so "204800"
                    // shows 200 KB and "1500" shows 1 KB. An empty string leaves both the field
                    // and the label unchanged.
                    binSize = data.binSize.trim().toInt()
                    binding.textSeven.text = (data.binSize.trim().toInt() / 1024).toString() + " KB"
                }
                // Type 1 hands off to loadNetworkImage. Type 0 hides the photo header, shows the
                // favourite icon with the state from data.collect and loads the effect image
                // through ShowThemeBitmapTarget, but only when effectImgUrl is non-empty.
                if (data.clockDialType.trim().toInt() == 1) {
                    lifecycleScope.launch {
                        loadNetworkImage(data, this@DialDetailsByBerryActivity)
                    }
                } else if (data.clockDialType.trim().toInt() == 0) {
                    binding.headerLayout.hide()
                    if (data.effectImgUrl.isNotEmpty()) {
                        collectState = data.collect
                        binding.iconTop.show()
                        binding.iconTop.setImageDrawable(
                            ContextCompat.getDrawable(
                                this,
                                if (data.collect == "1") R.mipmap.def_dzd_sc_sel else R.mipmap.def_dzd_sc_nor_f2,
                            ),
                        )
                        ImageLoader.with(this)
                            .load(data.effectImgUrl)
                            .into(
                                ShowThemeBitmapTarget(this@DialDetailsByBerryActivity),
                            )
                    }
                }
                // Both lists are rebuilt from this response alone, so a retry never leaves entries
                // from an earlier answer.
                dialFiles.clear()
                styleItems.clear()
                effectImgUrl = data.effectImgUrl
                if (data.dialFileUrl.isNotEmpty()) {
                    val dialFile = DialInfoResponse.DialFile()
                    dialFile.setDialFileUrl(data.dialFileUrl)
                    dialFiles.add(dialFile)
                }
                if (data.aodImgUrl.isNotEmpty()) {
                    // The AOD preview row is hidden when AOD reminders are explicitly off or there
                    // is no AOD image; a null settings bean counts as not off and shows the row.
                    if (Global.getDeviceSettingBean()?.reminderRelated?.aod_reminder == false) {
                        binding.actionsRow.hide()
                    } else {
                        binding.actionsRow.show()
                        ImageLoader.with(this)
                            .load(data.aodImgUrl)
                            .into(binding.iconBottom)
                    }
                } else {
                    binding.actionsRow.hide()
                }
                // Devices without cloud style support get only the first style for non-photo
                // dials, while photo dials and supporting devices get every style. loaded becomes
                // true whenever styleList is non-null, even if it is empty, so only a null data or
                // a null styleList reaches the error layout below.
                val styleList = data.styleList
                if (styleList != null) {
                    if (styleList.isNotEmpty()) {
                        styleId = styleList[0].styleId
                        if (!ControlBleTools.getInstance().isBerrySupportCloudWatchFaceStyle() &&
                            data.clockDialType.trim().toInt() != 1
                        ) {
                            styleItems.add(styleList[0])
                        } else {
                            styleItems.addAll(styleList)
                        }
                    }
                    loaded = true
                }
            }
            // The error layout here matches the one for a non-"0000" code, so the retry button
            // covers both.
            if (!loaded) {
                binding.iconTop.hide()
                binding.scrollContainer.hide()
                binding.extraBinding.errorLayout.show()
                LogManager.info(
                    tag,
                    "表盘详情获取后台返回-失败",
                )
                ToastHelper.showToast(getString(R.string.def_000_7030))
            }
        } else {
            binding.iconTop.hide()
            binding.scrollContainer.hide()
            binding.extraBinding.errorLayout.show()
            LogManager.info(
                tag,
                "表盘详情获取后台返回-失败",
            )
            ToastHelper.showToast(getString(R.string.def_000_7030))
        }
        // Runs on every path past the null check, so the style row reflects styleItems whether
        // they were refilled, cleared or left alone.
        binding.recyclerList.adapter?.notifyDataSetChanged()
    }

    /**
     * Dismisses loading. "0000" marks the dial favourited and swaps in the selected icon; any
     * other string, or null through the elvis branch, shows the failure toast with the state
     * unchanged.
     */
    private fun onCollectResult(result: String?) {
        DialogUtils.scheduleDismiss(loadingDialog)
        result?.let {
            if (it == "0000") {
                collectState = "1"
                binding.iconTop.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.def_dzd_sc_sel))
            } else {
                ToastHelper.showResToast(R.string.def_000_7030)
            }
        } ?: ToastHelper.showResToast(R.string.def_000_7030)
    }

    /**
     * Mirror of onCollectResult: "0000" sets collectState to "0" and restores the unselected icon.
     */
    private fun onUncollectResult(result: String?) {
        DialogUtils.scheduleDismiss(loadingDialog)
        result?.let {
            if (it == "0000") {
                collectState = "0"
                binding.iconTop.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.def_dzd_sc_nor_f2))
            } else {
                ToastHelper.showResToast(R.string.def_000_7030)
            }
        } ?: ToastHelper.showResToast(R.string.def_000_7030)
    }

    /**
     * Toggles the favourite after the asynchronous network check: collectState "1" leads to
     * dialUnFavorite, anything else to dialCollectSave. Without network it only toasts, and a null
     * server id does nothing at all.
     */
    private fun handleSetDial(isConnection: Boolean) {
        if (!isConnection) {
            ToastHelper.showResToast(R.string.def_000_7125)
            return
        }
        var dialId: String? = null
        // The server dial id is read from whichever live data matches the stored firmware
        // platform; the non-Sifli branch uses safe casts, so a value of another type yields null.
        if (FitInfoStore.spUtils.getString("CURRENT_FIRMWARE_PLATFORM", "") == Global.SIFLI_PLATFORM) {
            dialId = viewModel.sifliDialInfo.value?.data?.dialId
        } else {
            dialId = ((viewModel.dialInfoLiveData.value as? Response<*>)?.data as? DialInfoResponse)?.dialId
        }
        dialId?.let { id ->
            if (!loadingDialog.isShowing()) {
                loadingDialog.show()
            }
            if (collectState == "1") {
                viewModel.dialUnFavorite(id)
            } else {
                viewModel.dialCollectSave(id)
            }
        }
    }

    private fun onDataTypeChanged(dataType: Int) {
    }

    /**
     * Adapter with a single view type over styleItems; rows inflate ItemDialStyleBinding with the
     * activity's layoutInflater.
     */
    private fun createStyleAdapter(): MultiTypeBindingAdapter<SifliDialInfoStyleItemResponse, ItemDialStyleBinding> {
        return object :
            MultiTypeBindingAdapter<SifliDialInfoStyleItemResponse, ItemDialStyleBinding>(this.styleItems) {
            override fun resolveItemType(item: SifliDialInfoStyleItemResponse): Int {
                return 0
            }

            override fun createBinding(
                parent: ViewGroup,
                viewType: Int,
            ): ItemDialStyleBinding {
                return ItemDialStyleBinding.inflate(
                    layoutInflater,
                    parent,
                    false,
                )
            }

            override fun onBindItem(
                binding: ItemDialStyleBinding,
                item: SifliDialInfoStyleItemResponse,
                position: Int,
            ) {
                // Each bind starts a lifecycle-scoped coroutine that loads the style thumbnail
                // through loadOverlayImage, so the image appears after the rest of the row.
                lifecycleScope.launch {
                    convertStyleItem(this@DialDetailsByBerryActivity, item, binding)
                }
                binding.tagView.hide()
                // The selection frame marks the row whose styleId equals the screen's styleId; the
                // tag view is always hidden.
                if (styleId == item.styleId) {
                    binding.selectedFrame.show()
                } else {
                    binding.selectedFrame.hide()
                }
                // A style tap adds a tracking log, makes the style selected, refreshes the
                // composited preview for photo dials and points effectImgUrl at the style image.
                // It then recomputes the buttons and rebinds every row to move the frame.
                setOnClickListeners(
                    View.OnClickListener {
                        val trackingLog = TrackingLog.getSerTypeTrack(
                            "app获取后台表盘详情",
                            "表盘详情",
                            "ffit/dial/info",
                        )
                        trackingLogs.add(trackingLog)
                        styleId = item.styleId
                        refreshThemeEffect(item)
                        effectImgUrl = item.dialImgUrl
                        updateButtons()
                        notifyDataSetChanged()
                    },
                    binding.clickableRoot,
                )
            }
        }
    }

    /**
     * Suspends until the thumbnail load resumes and puts the result into ivStyle; a null bitmap
     * leaves the view empty.
     */
    private suspend fun convertStyleItem(
        activity: DialDetailsByBerryActivity,
        item: SifliDialInfoStyleItemResponse,
        binding: ItemDialStyleBinding,
    ) {
        binding.ivStyle.setImageBitmap(activity.loadOverlayImage(item.dialImgUrl))
    }

    /**
     * Bottom sheet offering camera, gallery or cancel. It returns early while one is already
     * showing, so repeated header taps do not stack dialogs, and otherwise builds a fresh Dialog
     * each time.
     */
    private fun showMenuDialog() {
        if (this.menuDialog != null && this.menuDialog!!.isShowing()) {
            return
        }
        @SuppressLint("InflateParams") val dialView: View =
            View.inflate(this, R.layout.dialog_album, null)
        this.menuDialog = Dialog(this, R.style.MyDialog)
        this.menuDialog!!.setContentView(dialView, ViewGroup.LayoutParams(-1, -2))
        val window: Window? = this.menuDialog?.getWindow()
        window!!.setWindowAnimations(R.style.DialogBottom)
        val wl: WindowManager.LayoutParams = window.getAttributes()
        wl.x = 0
        // y is set to the display height and the width to MATCH_PARENT, which places the window at
        // the bottom with the DialogBottom animation.
        wl.y = getWindowManager().getDefaultDisplay().getHeight()
        wl.width = WindowManager.LayoutParams.MATCH_PARENT
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialView.findViewById<View>(R.id.tv_picture).setOnClickListener { view: View? ->
            this.onCameraClick(
                view,
            )
        }
        dialView.findViewById<View>(R.id.tv_album).setOnClickListener { view: View? ->
            this.onGalleryClick(
                view,
            )
        }
        dialView.findViewById<View>(R.id.tv_cancel)
            .setOnClickListener { view: View? -> this.onMenuCancelClick(view) }
        this.menuDialog?.onWindowAttributesChanged(wl)
        this.menuDialog?.setCanceledOnTouchOutside(true)
        this.menuDialog?.show()
    }

    /**
     * Temp images are cleared before the permission prompt, and the photo is taken only once
     * camera permission is granted.
     */
    private fun onCameraClick(view: View?) {
        this.menuDialog?.dismiss()
        this.clearCache()
        PermissionUtils.requestPermissions(
            this.lifecycle,
            this.getString(R.string.dialog_permission_camera),
            PermissionUtils.getCameraPermissions(),
        ) {
            this.takePhoto()
        }
    }

    /**
     * Unlike the camera path, the cache is cleared only after photo permission is granted and
     * right before the picker opens.
     */
    private fun onGalleryClick(view: View?) {
        this.menuDialog?.dismiss()
        PermissionUtils.requestPermissions(
            this.lifecycle,
            this.getString(R.string.file_permission_tips),
            PermissionUtils.getPhotoPermissions(),
        ) {
            this.clearCache()
            this.openGallery()
        }
    }

    private fun onMenuCancelClick(view: View?) {
        this.menuDialog?.dismiss()
    }

    /**
     * Empties Global.imageCacheDir() through AppUtils.runWithMessage. It runs after a cancelled
     * camera shot, before a new pick, on crop failure or cancel, and in onDestroy.
     */
    private fun clearCache() {
        AppUtils.runWithMessage { this.deleteCacheDir() }
    }

    /**
     * Crops a temporary copy of uri into a new temp file, so UCrop never reads the original. The
     * aspect ratio is the watch screen's: 466x466 gives 1:1 and 410x502 gives 410:502. Output is
     * capped at 3000x3000 pixels, and the result comes back in onActivityResult under
     * UCrop.REQUEST_CROP.
     */
    private fun startCrop(uri: Uri) {
        cropOutputUri = UriUtils.file2Uri(AppUtils.createTempImageFile())
        cropSourceUri = AppUtils.copyToTempFile(uri)
        val options = UCrop.Options()
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.color_000000))
        options.setToolbarColor(ContextCompat.getColor(this, R.color.color_000000))
        options.setDimmedLayerColor(ContextCompat.getColor(this, R.color.color_000000))
        options.setToolbarCancelDrawable(R.mipmap.def_dddddds_001)
        options.setToolbarCropDrawable(R.mipmap.def_dddddds_024)
        options.setToolbarTitle("")
        options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.white))
        options.setActiveControlsWidgetColor(ContextCompat.getColor(this, R.color.color_F7C502))

        // A circular dim layer for shape "2" shows which part of the square crop stays visible on
        // a round screen.
        options.setCircleDimmedLayer(TextUtils.equals(shape, "2"))
        UCrop.of(cropSourceUri!!, cropOutputUri!!)
            .withOptions(options)
            .withAspectRatio(1.0f * screenWidth, 1.0f * screenHeight).withMaxResultSize(3000, 3000)
            .start(this)
    }

    /**
     * ACTION_PICK over external images. If starting the intent throws, for example because no app
     * handles it, the exception is caught and a failure toast is shown.
     */
    private fun openGallery() {
        try {
            val intent = Intent(Intent.ACTION_PICK)
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            startActivityForResult(intent, this@DialDetailsByBerryActivity.REQUEST_PICK_IMAGE)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastHelper.showResToast(R.string.def_000_7118)
        }
    }

    /**
     * A null uri from file2Uri launches nothing and leaves no callback pending.
     */
    private fun takePhoto() {
        val uri = UriUtils.file2Uri(AppUtils.createTempImageFile())
        this.photoUri = uri
        if (uri != null) {
            takePhotoLauncher.launch(uri)
        }
    }

    /**
     * Needs both BLE and network. The dial counts as installed when selectedDialId is set or any
     * device entry has the id dialId.
     */
    private fun onSetClick() {
        if (!ControlBleTools.getInstance().isConnect) {
            ToastHelper.showResToast(R.string.device_disconnect)
            return
        }
        if (!NetworkUtils.isConnected()) {
            ToastHelper.showResToast(R.string.def_000_7125)
            return
        }
        var containDevice = selectedDialId.isNotEmpty()
        watchFaceList.forEach {
            if (it.id == dialId) {
                containDevice = true
            }
        }
        // Not-installed path: asks the device whether it can take a new dial, passing the pending
        // photo only for type 1. On READY, RequestWatchFaceStatusByBerryCallBack calls
        // sendCustomDial, which downloads the file and continues in onDownloadSuccess.
        if (!containDevice) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show()
            }
            CallBackUtils.berryWatchFaceStatusCallBack = RequestWatchFaceStatusByBerryCallBack()
            ControlBleTools.getInstance().getWatchFaceStatusByBerry(
                dialId, styleId, binSize,
                if (clockDialType == 1) previewBitmap else null,
                WatchFaceStatusReplyCallback(this@DialDetailsByBerryActivity),
            )
        } else {
            // Installed photo dial with a new picture: the picture bytes are announced as
            // "albumBackground", and DialLargeFileStatusListener uploads them with the style edit
            // once the device answers READY.
            if (clockDialType == 1) {
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show()
                }
                if (previewBitmap != null) {
                    val prefix = getString(R.string.title_300_1138)
                    val dialog = DownloadDialog(
                        this@DialDetailsByBerryActivity, "",
                        prefix, previewBitmap, overlayBitmap,
                    )
                    val myDialBgByteArray: ByteArray =
                        ImageUtils.bitmap2Bytes(previewBitmap)
                    ControlBleTools.getInstance().getDeviceLargeFileStateByBerry(
                        myDialBgByteArray,
                        "albumBackground",
                        Global.deviceVersion, Global.deviceMac,
                        DialLargeFileStatusListener(
                            this@DialDetailsByBerryActivity,
                            myDialBgByteArray,
                            dialog,
                        ),
                    )
                } else {
                    // Installed photo dial without a new picture: only a style or active-dial
                    // change is sent, as an edit request with no data through an upload listener
                    // without a dialog. When both already match, nothing is sent.
                    if (styleId != currentStyle || selectedDialId != currentDialId) {
                        val request = BerryAlbumWatchFaceEditRequestBean()
                        request.setId(dialId)
                        request.setSetCurrent(true)
                        request.setStyle(styleId.toInt())
                        this.sendWatchFaceStatusByBerryListener = SendWatchFaceStatusByBerryListener(this@DialDetailsByBerryActivity, null)
                        ControlBleTools.getInstance().startUploadDialBigDataByBerry(
                            true,
                            null,
                            previewBitmap,
                            request,
                            sendWatchFaceStatusByBerryListener,
                        )
                    }
                }
            } else {
                // Installed non-photo dial: switching to it goes through the view model, and the
                // device's answer reaches ChanceWatchFaceByBerryCallBack.setWatchFace.
                viewModel.dialSet(dialId)
            }
        }
    }

    override fun getTitleBarViewId(): Int {
        return binding.titleBinding.container.getId()
    }

    /**
     * Handles the gallery pick and the crop result. A non-OK pick does nothing, and a non-OK crop
     * clears the cache after logging any crop error.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.REQUEST_PICK_IMAGE) {
            if (resultCode == RESULT_OK) {
                // A missing data Uri is only recorded for the next set-button report; no toast is
                // shown on this path.
                if (data == null || data.getData() == null) {
                    LogManager.debug(tag, "获取相册异常：data == null")
                    val log = TrackingLog.getAppTypeTrack("获取相册图片资源错误")
                    log.log = "获取相册异常：data == null"
                    this.imageErrorLog = log
                } else {
                    try {
                        val sourceFile = UriUtils.uri2File(data.data)
                        LogManager.info(tag, "选择的文件是否为图片:${ImageUtils.isImage(sourceFile)}")
                        var targetFile: File? = null
                        if (ImageUtils.isImage(sourceFile)) {
                            LogManager.info(tag, "选择的文件为图片类型:${ImageUtils.getImageType(sourceFile)}")
                            // An image that ImageUtils cannot classify is decoded and saved again
                            // as JPEG into a temp file, while known types are copied unchanged. A
                            // non-image choice leaves targetFile null and ends in the failure
                            // toast below.
                            if (ImageUtils.getImageType(sourceFile) == ImageUtils.ImageType.TYPE_UNKNOWN) {
                                val bitmap = BitmapFactory.decodeFile(sourceFile.absolutePath)
                                targetFile = AppUtils.createTempImageFile()
                                ImageUtils.save(bitmap, targetFile, Bitmap.CompressFormat.JPEG)
                            } else {
                                targetFile = AppUtils.copyImageFile(sourceFile)
                            }
                        }
                        if (targetFile != null && ImageUtils.isImage(targetFile)) {
                            val cropUri = UriUtils.file2Uri(targetFile)
                            startCrop(cropUri)
                        } else {
                            LogManager.debug(tag, "获取相册异常：复制相册图片失败！")
                            ToastHelper.showResToast(R.string.def_000_7118)
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        LogManager.debug(tag, "获取相册异常：$ex")
                        val log = TrackingLog.getAppTypeTrack("获取相册图片资源错误")
                        log.log = "获取相册异常：$ex"
                        this.imageErrorLog = log
                        ToastHelper.showResToast(R.string.def_000_7118)
                    }
                }
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    LogManager.debug(tag, "裁剪异常：data == null")
                    val log = TrackingLog.getAppTypeTrack("裁剪图片资源错误")
                    log.log = "裁剪异常：data == null"
                    this.cropErrorLog = log
                    this.clearCache()
                    ToastHelper.showResToast(R.string.def_000_7118)
                    return
                }
                // The copy made in startCrop is deleted, and cropSourceUri then points at UCrop's
                // output, which is what compressImage reads.
                if (cropSourceUri != null) {
                    FileUtils.delete(UriUtils.uri2File(cropSourceUri))
                }
                cropSourceUri = UCrop.getOutput(data)
                compressImage()
            } else {
                // A cancelled crop (RESULT_CANCELED without error data) only clears the cache; a
                // real error is toasted and kept for the next report.
                val cropError = if (data != null) UCrop.getError(data) else null
                if (cropError != null) {
                    cropError.printStackTrace()
                    LogManager.debug(tag, "裁剪异常：$cropError")
                    val log = TrackingLog.getAppTypeTrack("裁剪图片资源错误")
                    log.log = "裁剪异常：$cropError"
                    this.cropErrorLog = log
                    ToastHelper.showResToast(R.string.def_000_7118)
                }
                this.clearCache()
            }
        }
    }

    /**
     * Luban filter: only non-empty paths not ending in ".gif" are compressed, checked without
     * regard to case. For example "a.GIF" and null both give false.
     */
    private fun isNotGifFile(path: String?): Boolean {
        return !TextUtils.isEmpty(path) && !path!!.lowercase(Locale.ENGLISH)
            .endsWith(
                ".gif",
            )
    }

    /**
     * Compresses the cropped file with Luban into Global.imageCacheDir(); Luban's ignoreBy(100)
     * leaves files under 100 KB uncompressed. The result is scaled to the screen size, its corners
     * may be rounded, and the composited preview is shown. A null crop Uri or missing file ends
     * with the failure toast.
     */
    private fun compressImage() {
        val sourceFile = UriUtils.uri2File(cropSourceUri)
        if (cropSourceUri == null || sourceFile == null) {
            ToastHelper.showResToast(R.string.def_000_7118)
            return
        }
        LogUtils.i("压缩前大小：" + sourceFile.length())
        Luban.with(this)
            .load(sourceFile)
            .ignoreBy(100)
            .filter { path: String? -> isNotGifFile(path) }
            .setTargetDir(Global.imageCacheDir())
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {}

                override fun onSuccess(result: File?) {
                    if (result == null) {
                        ToastHelper.showResToast(R.string.def_000_7118)
                        return
                    }
                    LogUtils.i("压缩后大小：" + result.length())
                    val msg = getString(R.string.def_000_7118)
                    AppUtils.runWithMessage(msg) {
                        var bitmap = BitmapUtils.scale(
                            ConvertUtils.bytes2Bitmap(FileIOUtils.readFile2BytesByStream(result)),
                            screenWidth, screenHeight,
                        )
                        // The device's album corner radius is applied only when it is positive and
                        // no larger than either side. For a 466x466 screen, r = 60 rounds the
                        // corners, while r = 0 or r = 500 keeps them square.
                        val r = ControlBleTools.getInstance().getBerryAlbumRadius()
                        if (r > 0 && r <= screenWidth && r <= screenHeight) {
                            bitmap = ImageUtils.toRoundCorner(bitmap, 1f * r)
                        }
                        val resultBitmap =
                            BitmapUtils.combine(bitmap, overlayBitmap, 0, 0)
                        if (TextUtils.equals(shape, "2")) {
                            binding.profileImage.show()
                            binding.iconLeft.hide()
                            binding.profileImage.setImageBitmap(
                                BitmapUtils.toCircle(this@DialDetailsByBerryActivity, resultBitmap),
                            )
                            // previewBitmap keeps the scaled picture without the overlay; the
                            // overlay is added only to the displayed image, and the bare picture
                            // is what the upload paths send.
                            previewBitmap = bitmap
                        } else {
                            binding.iconLeft.show()
                            binding.profileImage.hide()
                            previewBitmap = bitmap
                            binding.iconLeft.setImageBitmap(resultBitmap)
                        }
                        // With previewBitmap now set, an installed current dial moves from state 2
                        // to 3, while states 1 and 4 stay the same.
                        updateButtons()
                    }
                }

                override fun onError(e: Throwable?) {
                    e?.printStackTrace()
                    ToastHelper.showResToast(R.string.def_000_7118)
                }
            }).launch()
    }

    private suspend fun loadNetworkImage(data: SiflidialInfoResponse, context: Context) {
        binding.iconBottom.hide()
    }

    private fun deleteCacheDir() {
        FileUtils.deleteAllInDir(Global.imageCacheDir())
    }

    /**
     * Only type-1 dials use an overlay. A coroutine loads the style's overlay and composites it
     * over the pending photo, or over the stored background when no photo is pending.
     */
    private fun refreshThemeEffect(item: SifliDialInfoStyleItemResponse) {
        if (clockDialType == 1) {
            lifecycleScope.launch {
                overlayBitmap = loadOverlayImage(item.overlayImgUrl)
                val resultBitmap = BitmapUtils.combine(
                    previewBitmap ?: themeBitmap,
                    overlayBitmap,
                    0,
                    0,
                )
                if (TextUtils.equals(shape, "2")) {
                    binding.profileImage.show()
                    binding.iconLeft.hide()
                    binding.profileImage.setImageBitmap(
                        BitmapUtils.toCircle(this@DialDetailsByBerryActivity, resultBitmap),
                    )
                } else {
                    binding.iconLeft.show()
                    binding.profileImage.hide()
                    binding.iconLeft.setImageBitmap(resultBitmap)
                }
            }
        }
    }

    /**
     * Dispatches on the clicked view's id; a null view is ignored.
     */
    override fun onClick(v: View?) {
        val id: Int? = v?.getId()
        if (id != null) {
            // Retry repeats initData's fetch with a new tracking log and shows the loading dialog
            // even when the extra is missing.
            if (id.equals(binding.extraBinding.btnRetry.getId())) {
                val dialId = intent.getStringExtra("dialId")
                if (dialId != null) {
                    val trackingLog = TrackingLog.getSerTypeTrack(
                        "app获取后台表盘详情",
                        "表盘详情",
                        "ffit/dial/info",
                    )
                    trackingLogs.add(trackingLog)
                    viewModel.updateDialInfo(dialId, trackingLog)
                }
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show()
                }
                return
            } else if (id.equals(
                    binding.headerLayout.getId(),
                )
            ) {
                showMenuDialog()
                return
            } else if (id.equals(binding.iconTop.getId())) {
                // The top icon toggles the favourite; reachability is checked asynchronously and
                // its result passed to handleSetDial.
                NetworkUtils.isAvailableAsync { isConnection: Boolean ->
                    this.handleSetDial(
                        isConnection,
                    )
                }
                return
            } else if (id.equals(binding.tertiaryButton.getId())) {
                // Every collected request log is reported; logs whose serResult reads "失败" also
                // get keywords and code "1810". The next lines keep only the newest log, so a
                // later press does not resend the older ones.
                for (item in trackingLogs) {
                    if (TextUtils.equals(item.serResult, "失败")) {
                        item.keywords = "App获取后台表盘详情请求失败"
                        AppTrackingManager.reportTrackingLog(
                            18,
                            item,
                            "1810",
                            true,
                        )
                    } else {
                        AppTrackingManager.reportTrackingLog(
                            18,
                            item,
                        )
                    }
                }
                // The newest log is read by index before the list is cleared and refilled with it
                // alone.
                val log = trackingLogs.get(trackingLogs.size - 1)
                trackingLogs.clear()
                trackingLogs.add(log)
                AppTrackingManager.reportTrackingLog(
                    18,
                    TrackingLog.getAppTypeTrack("相册表盘"),
                )

                // Pending gallery and crop error logs are each reported once here and then set to
                // null.
                imageErrorLog?.run {
                    this.keywords = "获取相册图片资源错误"
                    AppTrackingManager.reportTrackingLog(
                        18,
                        this,
                        "1812",
                        true,
                    )
                    imageErrorLog = null
                }

                cropErrorLog?.run {
                    this.keywords = "裁剪图片资源错误"
                    AppTrackingManager.reportTrackingLog(
                        18,
                        this,
                        "1813",
                        true,
                    )
                    cropErrorLog = null
                }
                // The set flow continues in onSetClick only after photo permissions are granted.
                PermissionUtils.requestPermissions(
                    this.lifecycle,
                    this.getString(R.string.file_permission_tips),
                    PermissionUtils.getPhotoPermissions(),
                ) {
                    this.onSetClick()
                }
            } else if (id.equals(binding.secondaryButton.getId())) {
                // Delete asks for confirmation first; only the second button calls
                // deleteDialDefault with the server dialCode.
                val dialog = DialogUtils.createMessageDialog(
                    this,
                    this.getString(R.string.def_000_7090),
                    this.getString(R.string.def_000_7021),
                    this.getString(R.string.reStart_Tips_Msg1_Ok),
                    object : DialogUtils.ClickCallback {
                        override fun onFirstButtonClick() {}

                        override fun onSecondButtonClick() {
                            viewModel.deleteDialDefault(dialId)
                        }
                    },
                )
                dialog?.show()
            }
        }
    }

    /**
     * Global watch face callback. A removal closes this screen and posts a refresh of the dial
     * list whatever isRemove says. A set result dismisses loading and reloads the device list, so
     * the buttons follow the new current dial.
     */
    inner class ChanceWatchFaceByBerryCallBack(private var activity: DialDetailsByBerryActivity) : WatchFaceCallBack {
        override fun removeWatchFace(isRemove: Boolean) {
            LogManager.info(tag, "ChanceWatchFaceByBerryCallBack removeWatchFace = $isRemove")
            this@DialDetailsByBerryActivity.finish()
            RefreshMyDialListState.postValue(true)
        }

        override fun setWatchFace(isSet: Boolean) {
            LogManager.info(tag, "ChanceWatchFaceByBerryCallBack setWatchFace = $isSet")
            DialogUtils.scheduleDismiss(loadingDialog)
            requestWatchFaceList()
            RefreshMyDialListState.postValue(true)
        }
    }

    /**
     * Handles the device's answer to getDeviceLargeFileStateByBerry for both the downloaded dial
     * file ("watch") and a picked picture ("albumBackground"); data holds the bytes that were
     * announced. The activity and the dialog are held weakly, so a callback arriving after the
     * screen is gone finds null and does nothing with the views.
     */
    class DialLargeFileStatusListener(
        activity: DialDetailsByBerryActivity,
        private val data: ByteArray,
        private val uploadDialog: DownloadDialog,
    ) : DeviceLargeFileStatusListener {
        private var activityRef: WeakReference<DialDetailsByBerryActivity>? = WeakReference(activity)
        private var currentDialog: DownloadDialog? = uploadDialog
        private var dialogRef: WeakReference<DownloadDialog>? = WeakReference(uploadDialog)

        init {
            if (activityRef?.get() == null) {
                LogManager.error(
                    "CustomDialDetailsByBerryActivity",
                    "CustomDialDetailsByBerryActivity is Null",
                )
            }
        }

        override fun onSuccess(statusValue: Int, statusName: String?) {
            val ready = DeviceLargeFileStatusListener.PrepareStatus.READY
            if (statusValue != ready.state) {
                // Any non-READY status dismisses the loading dialog 100 ms later on the main
                // thread; the branches further down add a toast for the listed statuses.
                activityRef?.get()?.runDelayedOnMain(100L) { showStatusDialog(this) }
            }
            if (statusValue == ready.state) {
                DialogUtils.scheduleDismiss(activityRef?.get()?.loadingDialog)
                dialogRef?.get()?.showDialog()
                dialogRef?.get()?.getMessageView()?.text =
                    activityRef?.get()?.getString(R.string.def_000_7064)
                // uploading and a new upload listener bound to this dialog are set before the
                // transfer starts, so progress and the result land in the dialog just shown.
                activityRef?.get()?.uploading = true
                activityRef?.get()?.let {
                    it.sendWatchFaceStatusByBerryListener = SendWatchFaceStatusByBerryListener(
                        activityRef?.get()!!,
                        uploadDialog,
                    )
                }
                val activity = activityRef?.get()
                if (activity != null && activity.clockDialType == 1) {
                    val request = BerryAlbumWatchFaceEditRequestBean()
                    request.setId(activityRef?.get()?.dialId)
                    request.setSetCurrent(true)
                    request.setStyle(activityRef?.get()?.styleId?.toIntOrNull() ?: 0)
                    // If the new picture matches the device's current background and the style is
                    // the installed one, nothing is sent. The MD5 of the bitmap bytes is the name
                    // SendWatchFaceStatusByBerryListener.onSuccess saves uploads under, compared
                    // here with currentBgImage from the device list.
                    if (activityRef?.get()?.previewBitmap != null &&
                        activityRef?.get()?.styleId == activityRef?.get()?.selectedStyle
                    ) {
                        val imageMd5 = MD5Utils.getMD5String(
                            com.zaldevel.ble.custom.colckvff.ImageUtils.getBitmapBytes(
                                activityRef?.get()?.previewBitmap!!,
                            ),
                        )
                        if (TextUtils.equals(activityRef?.get()?.currentBgImage, imageMd5)) {
                            activityRef?.get()?.uploading = false
                            dialogRef?.get()?.dismissDialog()
                            DialogUtils.scheduleDismiss(activityRef?.get()?.loadingDialog)
                            return
                        }
                    }
                    // Photo dials send the data with the bitmap and edit request and the first
                    // flag true. Other dials fall through to the call below, which sends only the
                    // data with the flag false.
                    ControlBleTools.getInstance().startUploadDialBigDataByBerry(
                        true,
                        this.data,
                        activityRef?.get()?.previewBitmap,
                        request,
                        activityRef?.get()?.sendWatchFaceStatusByBerryListener,
                    )
                    return
                }
                ControlBleTools.getInstance().startUploadDialBigDataByBerry(
                    false,
                    this.data,
                    null,
                    null,
                    activityRef?.get()?.sendWatchFaceStatusByBerryListener,
                )
            } else if (statusValue == DeviceLargeFileStatusListener.PrepareStatus.BUSY.state) {
                ToastHelper.showResToast(R.string.def_000_7065)
            } else if (statusValue == DeviceLargeFileStatusListener.PrepareStatus.DUPLICATED.state) {
                ToastHelper.showResToast(R.string.def_000_7097)
            } else if (statusValue == DeviceLargeFileStatusListener.PrepareStatus.LOW_STORAGE.state) {
                ToastHelper.showResToast(R.string.def_000_6867)
            } else if (statusValue == DeviceLargeFileStatusListener.PrepareStatus.LOW_BATTERY.state) {
                ToastHelper.showResToast(R.string.def_000_7098)
            } else if (statusValue == DeviceLargeFileStatusListener.PrepareStatus.DOWNGRADE.state ||
                statusValue == DeviceLargeFileStatusListener.PrepareStatus.NEW_ERROR.state ||
                statusValue == DeviceLargeFileStatusListener.PrepareStatus.NEW_DEVICE_ID_ERROR.state ||
                statusValue == DeviceLargeFileStatusListener.PrepareStatus.NEW_OVER_SPACE.state
            ) {
                val tip = activityRef?.get()?.getString(R.string.def_000_7011)
                ToastHelper.showToast(tip + " " + statusName)
            }
        }

        /**
         * Statuses outside the listed ones, and a timeout, get no toast here; the only effect is
         * the dismissal of the loading dialog.
         */
        override fun timeOut() {
            DialogUtils.scheduleDismiss(activityRef?.get()?.loadingDialog)
            activityRef?.get()?.onDataTypeChanged(4)
        }

        private fun showStatusDialog(listener: DialLargeFileStatusListener) {
            DialogUtils.scheduleDismiss(listener.activityRef?.get()?.loadingDialog)
            listener.activityRef?.get()?.onDataTypeChanged(4)
        }
    }

    /**
     * Install watchdog: it sleeps one second per loop until count passes 60, about 61 seconds,
     * then dismisses the install dialog and reports failure. stopInstallTimer, called from
     * InstallWatchFaceByBerryCallBack and onDestroy, cancels it through ThreadUtils, which keeps
     * this toast from following a real result.
     */
    inner class WatchFaceInstallTask : ThreadUtils.SimpleTask<Int>() {
        private var count = 0

        override fun onSuccess(result: Int?) {
            DialogUtils.scheduleDismiss(installDialog)
            ToastHelper.showToast(this@DialDetailsByBerryActivity.getString(R.string.berry_360_install_custom_watch_face_failed))
        }

        override fun doInBackground(): Int {
            while (this.count <= 60) {
                this.count++
                Thread.sleep(1000)
            }
            return 0
        }
    }

    /**
     * Device install result: it always dismisses the install dialog and stops the watchdog.
     * Success reloads the device list, failure and verify failure show their toasts, and a null or
     * other code stays silent.
     */
    inner class InstallWatchFaceByBerryCallBack(activity: DialDetailsByBerryActivity) :
        WatchFaceInstallCallBack {
        private var activityRef: WeakReference<DialDetailsByBerryActivity> = WeakReference(activity)

        override fun onresult(result: WatchFaceInstallResultBean?) {
            val activity = activityRef.get()
            if (activity != null) {
                LogManager.debug(
                    activity.tag,
                    "表盘安装结果：" + result,
                )
                DialogUtils.scheduleDismiss(activity.installDialog)
                activity.stopInstallTimer()
                val code = result?.code
                if (code != null && code == WatchFaceInstallCallBack.WatchFaceInstallCode.INSTALL_SUCCESS.state) {
                    ToastHelper.showToast(activity.getString(R.string.berry_360_install_custom_watch_face_succesfull))
                    activity.requestWatchFaceList()
                } else if (code != null && code == WatchFaceInstallCallBack.WatchFaceInstallCode.INSTALL_FAILED.state) {
                    ToastHelper.showToast(activity.getString(R.string.berry_360_install_custom_watch_face_failed))
                } else if (code != null && code == WatchFaceInstallCallBack.WatchFaceInstallCode.VERIFY_FAILED.state) {
                    ToastHelper.showToast(activity.getString(R.string.berry_360_watch_face_verify_failed))
                }
            }
        }
    }

    /**
     * Answer to getWatchFaceStatusByBerry from onSetClick. READY keeps the loading dialog up and
     * moves on to sendCustomDial; every other status dismisses it and toasts. A null bean does
     * nothing.
     */
    inner class RequestWatchFaceStatusByBerryCallBack :
        BerryWatchFaceStatusCallBack {
        override fun onPrepareStatus(berryWatchFaceStatusReplyBean: BerryWatchFaceStatusReplyBean?) {
            LogManager.info(
                tag,
                "RequestWatchFaceStatusByBerryCallBack bean json = " +
                    berryWatchFaceStatusReplyBean?.toJsonOrEmpty(),
            )
            berryWatchFaceStatusReplyBean?.let {
                if (it.statusValue != BerryWatchFaceStatusCallBack.PrepareStatus.READY.state) {
                    DialogUtils.scheduleDismiss(this@DialDetailsByBerryActivity.loadingDialog)
                }
                if (it.statusValue == BerryWatchFaceStatusCallBack.PrepareStatus.READY.state) {
                    sendCustomDial()
                } else if (it.statusValue == BerryWatchFaceStatusCallBack.PrepareStatus.BUSY.state) {
                    ToastHelper.showResToast(R.string.def_000_7065)
                } else if (it.statusValue ==
                    BerryWatchFaceStatusCallBack.PrepareStatus.DUPLICATED.state
                ) {
                    ToastHelper.showResToast(R.string.def_000_7097)
                } else if (it.statusValue ==
                    BerryWatchFaceStatusCallBack.PrepareStatus.LOW_STORAGE.state
                ) {
                    ToastHelper.showResToast(R.string.def_000_6867)
                } else if (it.statusValue ==
                    BerryWatchFaceStatusCallBack.PrepareStatus.LOW_BATTERY.state
                ) {
                    ToastHelper.showResToast(R.string.def_000_7098)
                } else if (it.statusValue == BerryWatchFaceStatusCallBack.PrepareStatus.DOWNGRADE.state ||
                    it.statusValue ==
                    BerryWatchFaceStatusCallBack.PrepareStatus.LOW_STORAGE_TO_ASK_DELETE.state
                ) {
                    // Downgrade and the low-storage-ask-delete status append the enum name to the
                    // generic message; any status not listed gets the generic message alone.
                    ToastHelper.showToast(
                        this@DialDetailsByBerryActivity.getString(R.string.def_000_7011) +
                            " " + BerryWatchFaceStatusCallBack.PrepareStatus.intToEnum(it.statusValue),
                    )
                } else {
                    ToastHelper.showResToast(R.string.def_000_7011)
                }
            }
        }
    }

    /**
     * Same status handling as DialLargeFileStatusListener for non-READY answers, with its toasts
     * and delayed dismissal; a READY status starts no transfer here.
     */
    class DialBgLargeFileStatusListener(
        activity: DialDetailsByBerryActivity,
        private val data: ByteArray,
    ) : DeviceLargeFileStatusListener {
        private var activityRef: WeakReference<DialDetailsByBerryActivity>? = WeakReference(activity)

        init {
            if (activityRef?.get() == null) {
                LogManager.error(
                    "CustomDialDetailsByBerryActivity",
                    "CustomDialDetailsByBerryActivity is Null",
                )
            }
        }

        override fun onSuccess(statusValue: Int, statusName: String?) {
            val ready = DeviceLargeFileStatusListener.PrepareStatus.READY
            if (statusValue != ready.state) {
                activityRef?.get()?.runDelayedOnMain(100L) { showStatusDialog(this) }
            }
            // Repeats the non-READY test so the toasts follow the delayed dismissal scheduled just
            // above.
            if (statusValue != ready.state) {
                if (statusValue == DeviceLargeFileStatusListener.PrepareStatus.BUSY.state) {
                    ToastHelper.showResToast(R.string.def_000_7065)
                } else if (statusValue == DeviceLargeFileStatusListener.PrepareStatus.DUPLICATED.state) {
                    ToastHelper.showResToast(R.string.def_000_7097)
                } else if (statusValue == DeviceLargeFileStatusListener.PrepareStatus.LOW_STORAGE.state) {
                    ToastHelper.showResToast(R.string.def_000_6867)
                } else if (statusValue == DeviceLargeFileStatusListener.PrepareStatus.LOW_BATTERY.state) {
                    ToastHelper.showResToast(R.string.def_000_7098)
                } else if (statusValue == DeviceLargeFileStatusListener.PrepareStatus.DOWNGRADE.state ||
                    statusValue == DeviceLargeFileStatusListener.PrepareStatus.NEW_ERROR.state ||
                    statusValue == DeviceLargeFileStatusListener.PrepareStatus.NEW_DEVICE_ID_ERROR.state ||
                    statusValue == DeviceLargeFileStatusListener.PrepareStatus.NEW_OVER_SPACE.state
                ) {
                    val tip = activityRef?.get()?.getString(R.string.def_000_7011)
                    ToastHelper.showToast(tip + " " + statusName)
                }
            }
        }

        override fun timeOut() {
            DialogUtils.scheduleDismiss(activityRef?.get()?.loadingDialog)
            activityRef?.get()?.onDataTypeChanged(4)
        }

        private fun showStatusDialog(listener: DialBgLargeFileStatusListener) {
            DialogUtils.scheduleDismiss(listener.activityRef?.get()?.loadingDialog)
            listener.activityRef?.get()?.onDataTypeChanged(4)
        }
    }

    /**
     * Sticky subscription: the last sticky EventMessage is delivered right after registration in
     * initView as well as on later posts. Only a disconnect (arg 0) during an upload is reported;
     * connecting and connected are just logged.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage) {
        when (event.action) {
            "DEVICE_BLE_STATUS_CHANGE" -> {
                // 处理设备连接状态改变的事件
                when (event.arg) {
                    0 -> {
                        LogManager.error(tag, "device disconnect")
                        // The disconnect is reported only while uploading is true, that is,
                        // between a READY status and the end of the upload.
                        if (uploading) {
                            val appTypeTrack = TrackingLog.getAppTypeTrack("中途蓝牙断连")
                            appTypeTrack.keywords = "中途蓝牙断连"
                            AppTrackingManager.reportTrackingLog(
                                18,
                                appTypeTrack,
                                "1817",
                                true,
                            )
                        }
                    }

                    1 -> {
                        LogManager.info(tag, "device connecting")
                    }

                    2 -> {
                        LogManager.info(tag, "device connected")
                    }
                }
            }
        }
    }

    /**
     * Drops this screen's three global BLE callbacks, stops the install watchdog, unregisters from
     * EventBus and deletes the temp images.
     */
    override fun onDestroy() {
        super.onDestroy()
        CallBackUtils.setWatchFaceInstallCallBack(null)
        CallBackUtils.watchFaceCallBack = null
        CallBackUtils.berryWatchFaceStatusCallBack = null
        stopInstallTimer()
        AppUtils.unregisterEventBus(this)
        clearCache()
    }

    /**
     * Receives progress and the outcome of startUploadDialBigDataByBerry. uploadDialog is null on
     * the style-only edit path in onSetClick, and then the progress and dismissal steps skip the
     * dialog.
     */
    class SendWatchFaceStatusByBerryListener(activity: DialDetailsByBerryActivity, uploadDialog: DownloadDialog?) :
        BerryDialUploadListener {
        private val uploadDialog: DownloadDialog? = uploadDialog
        private var activityRef: WeakReference<DialDetailsByBerryActivity>? = WeakReference(activity)
        private var currentDialog: DownloadDialog? = uploadDialog
        private var dialogRef: WeakReference<DownloadDialog?>? = WeakReference(uploadDialog)

        init {
            if (activityRef?.get() == null) {
                LogManager.error(
                    "CustomDialDetailsByBerryActivity",
                    "CustomDialDetailsByBerryActivity is Null",
                )
            }
        }

        /**
         * View updates are posted to the main thread through ThreadUtils.runOnUiThread, passing
         * the total and current piece counts.
         */
        override fun onProgress(curPiece: Int, dataPackTotalPieceLength: Int) {
            // 计算进度百分比
            val count = curPiece * 100 / dataPackTotalPieceLength
            ThreadUtils.runOnUiThread {
                this.updateProgress(this, dataPackTotalPieceLength, curPiece)
            }
        }

        /**
         * Ends the upload, clears the app's external Downloads directory and posts a dial list
         * refresh. When the device setting dial_installation_completed is true, it shows the
         * install dialog and starts the watchdog to wait for InstallWatchFaceByBerryCallBack.
         */
        override fun onSuccess(code: Int) {
            LogManager.info(activityRef?.get()?.tag ?: "tag", "SendWatchFaceStatusByBerryListener onSuccess")
            activityRef?.get()?.uploading = false
            dialogRef?.get()?.dismissDialog()
            currentDialog = null
            ToastHelper.showResToast(R.string.def_000_7357)
            val baseParent: File? =
                BaseApplication.instance.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            if (baseParent != null) {
                DirectoryCleaner.clearDirectory(baseParent.getPath())
            }
            activityRef?.get()?.onDataTypeChanged(3)
            RefreshMyDialListState.postValue(true)
            if (Global.getDeviceSettingBean()?.settingsRelated?.dial_installation_completed == true) {
                activityRef?.get()?.installDialog?.show()
                activityRef?.get()?.startInstallTimer()
            }
            // Saves the sent picture as <md5>.png in Global.dialBgDir(), creating the directory if
            // needed, so onWatchFaceListLoaded can rebuild the preview when the device reports
            // that name as backgroundImage.
            activityRef?.get()?.let { activity ->
                val bitmap = activity.previewBitmap
                if (bitmap != null) {
                    val imageMd5 = MD5Utils.getMD5String(
                        com.zaldevel.ble.custom.colckvff.ImageUtils.getBitmapBytes(bitmap),
                    )
                    val path = Global.dialBgDir() + File.separator + imageMd5 + ".png"
                    FileUtils.createOrExistsDir(Global.dialBgDir())
                    FileUtils.createFileByDeleteOldFile(path)
                    ImageUtils.save(bitmap, path, Bitmap.CompressFormat.PNG)
                }
            }
            // The uploaded dial and style become both current and selected, and the pending photo
            // is cleared, so updateButtons lands in state 2. Example: dialId D with styleId 3
            // gives current D/3 and selected D/3, and the set button is disabled.
            activityRef?.get()?.previewBitmap = null
            activityRef?.get()?.currentDialId = activityRef?.get()?.dialId ?: ""
            activityRef?.get()?.currentStyle = activityRef?.get()?.styleId ?: ""
            activityRef?.get()?.selectedDialId = activityRef?.get()?.dialId ?: ""
            activityRef?.get()?.selectedStyle = activityRef?.get()?.styleId ?: ""
            activityRef?.get()?.updateButtons()
        }

        /**
         * A timeout dismisses loading, clears uploading only if it was set, shows the failure
         * toast on the main thread and empties the Downloads directory, as success does.
         */
        override fun onTimeout(msg: String?) {
            LogManager.error(activityRef?.get()?.tag ?: "tag", "SendWatchFaceStatusByBerryListener onTimeout, message = $msg")
            DialogUtils.scheduleDismiss(activityRef?.get()?.loadingDialog)
            currentDialog = null
            if (activityRef?.get()?.uploading == true) {
                activityRef?.get()?.uploading = false
                activityRef?.get()?.onDataTypeChanged(4)
            }
            ThreadUtils.runOnUiThread { this.showUploadFailed(this) }
            val baseParent: File? =
                BaseApplication.instance.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            if (baseParent != null) {
                DirectoryCleaner.clearDirectory(baseParent.getPath())
            }
        }

        /**
         * The progress bar uses the raw piece counts, while the label shows the percentage rounded
         * down: 37 of 120 pieces shows 30%.
         */
        private fun updateProgress(listener: SendWatchFaceStatusByBerryListener, total: Int, curr: Int) {
            listener.dialogRef?.get()?.getProgressBar()?.max = total
            listener.dialogRef?.get()?.getProgressBar()?.progress = curr
            val percent = (curr.toFloat() / total * 100).toInt().toString() + "%"
            listener.dialogRef?.get()?.getProgressTextView()?.text = percent
            LogManager.info(listener.activityRef?.get()?.tag ?: "tag", "SendWatchFaceStatusByBerryListener onProgress = $percent")
        }

        private fun showUploadFailed(listener: SendWatchFaceStatusByBerryListener) {
            listener.dialogRef?.get()?.dismissDialog()
            ToastHelper.showResToast(R.string.def_000_7105)
        }
    }

    /**
     * Cancels a running watchdog before starting a new one on the IO pool, so a second successful
     * upload restarts the count instead of adding a second timer.
     */
    private fun startInstallTimer() {
        installTask?.let {
            ThreadUtils.cancel(it)
        }
        installTask = WatchFaceInstallTask()
        ThreadUtils.executeByIo(this.installTask!!)
    }

    private fun stopInstallTimer() {
        this.installTask?.let {
            ThreadUtils.cancel(it)
        }
    }

    /**
     * Download step of the not-installed path, reached on READY from
     * RequestWatchFaceStatusByBerryCallBack. With no dial file it dismisses loading and toasts;
     * otherwise it keeps loading up and starts DownloadManager with a listener that ends in
     * onDownloadSuccess.
     */
    private fun sendCustomDial() {
        LogManager.info(tag, "sendCustomDial")
        val downFileUrl: String
        // dialFiles may be empty: onDialInfoResponse adds an entry only when dialFileUrl is
        // non-empty.
        if (dialFiles.isEmpty()) {
            DialogUtils.scheduleDismiss(loadingDialog)
            ToastHelper.showResToast(R.string.def_000_7030)
            return
        }
        // dialIndex 0 takes the first file; any other value reads the second entry.
        if (dialIndex == 0) {
            downFileUrl = dialFiles.get(0).dialFileUrl
        } else {
            downFileUrl = dialFiles.get(1).dialFileUrl
        }
        val listener = DownloadStatusByBerryListener(downFileUrl, this@DialDetailsByBerryActivity)
        if (!loadingDialog.isShowing()) {
            loadingDialog.show()
        }
        DownloadManager.download(downFileUrl, callback = listener)
    }

    /**
     * State 1: the dial is not on the device, so only the set button shows. State 2: installed and
     * current with the same style and no new photo, so set is dimmed and disabled beside delete.
     * State 3: installed and current but the style or photo changed, so set is enabled. State 4:
     * installed while another dial is active, so set is enabled.
     */
    private fun updateButtons() {
        if (selectedDialId.isEmpty()) {
            buttonState = 1
            binding.tertiaryButton.show()
            binding.secondaryButton.hide()
            binding.tertiaryButton.alpha = 1f
            binding.tertiaryButton.text = getString(R.string.def_000_6862)
        } else {
            if (currentDialId == selectedDialId) {
                if (styleId == currentStyle && previewBitmap == null) {
                    buttonState = 2
                    binding.tertiaryButton.show()
                    binding.secondaryButton.show()
                    binding.tertiaryButton.alpha = 0.4f
                    binding.tertiaryButton.isEnabled = false
                    binding.tertiaryButton.isClickable = false
                    binding.tertiaryButton.text = getString(R.string.title_300_1139)
                } else {
                    buttonState = 3
                    binding.tertiaryButton.show()
                    binding.secondaryButton.show()
                    binding.tertiaryButton.alpha = 1f
                    binding.tertiaryButton.isEnabled = true
                    binding.tertiaryButton.isClickable = true
                    binding.tertiaryButton.text = getString(R.string.title_300_1139)
                }
            } else {
                buttonState = 4
                binding.tertiaryButton.show()
                binding.secondaryButton.show()
                binding.tertiaryButton.alpha = 1f
                binding.tertiaryButton.isEnabled = true
                binding.tertiaryButton.isClickable = true
                binding.tertiaryButton.text = getString(R.string.title_300_1139)
            }
        }
    }

    /**
     * Shows download progress in downloadDialog and keeps one tracking log per download, reported
     * as success from onSucceed or with code "1814" from onFailed.
     */
    inner class DownloadStatusByBerryListener(url: String, activity: DialDetailsByBerryActivity) : DownloadCallback {
        private val url: String = url
        private val activityRef: WeakReference<DialDetailsByBerryActivity> = WeakReference(activity)
        private val trackingLog: TrackingLog = TrackingLog.getSerTypeTrack(
            "下载表盘资源",
            "下载",
            url,
        )

        override fun onStart() {
            val activity = activityRef.get()
            if (activity != null) {
                LogUtils.i("start download $url")
                trackingLog.log = trackingLog.log + "start download"
                // The progress bar max starts at 0 and the message at "0/0" until the first
                // onProgress call brings the real total.
                activity.downloadDialog.getProgressBar()?.max = 0
                activity.downloadDialog.getProgressBar()?.progress = 0
                activity.downloadDialog.getProgressTextView()?.text = "0%"
                activity.downloadDialog.getMessageView()?.text = "0/0"
                activity.downloadDialog.showDialog()
            }
        }

        override fun onSucceed(path: String) {
            val activity = activityRef.get()
            if (activity != null) {
                LogUtils.i("download onSucceed $path")
                trackingLog.log = trackingLog.log + "\ndownload onSucceed $path"
                trackingLog.serResult = "成功"
                AppTrackingManager.reportTrackingLog(
                    18,
                    trackingLog,
                )
                activity.downloadDialog.dismissDialog()
                activity.onDownloadSuccess(path)
            }
        }

        /**
         * A failed download dismisses both the loading dialog and the progress dialog, so the user
         * can press set again.
         */
        override fun onFailed(msg: String) {
            val activity = activityRef.get()
            if (activity != null) {
                ToastHelper.showToast(activity.getString(R.string.def_000_7030))
                LogManager.error(
                    activity.tag,
                    "sendCustomDial download onFailed: $msg",
                )
                DialogUtils.scheduleDismiss(activityRef.get()?.loadingDialog)
                activity.downloadDialog.dismissDialog()
                trackingLog.log = trackingLog.log + "\nsendCustomDial download onFailed: $msg"
                trackingLog.serResult = "失败"
                trackingLog.log = trackingLog.log + "\n下载表盘资源失败/超时"
                trackingLog.keywords = "下载表盘资源超时"
                AppTrackingManager.reportTrackingLog(
                    18,
                    trackingLog,
                    "1814",
                    true,
                )
            }
        }

        override fun onProgress(totalSize: Long, currentSize: Long) {
            val activity = activityRef.get()
            if (activity != null) {
                LogUtils.i("download onProgress totalSize: $totalSize,currentSize: $currentSize")
                activity.downloadDialog.getProgressBar()?.max = totalSize.toInt()
                activity.downloadDialog.getProgressBar()?.progress = currentSize.toInt()
                // For example, 500000 of 2000000 bytes gives 25%, and the message line shows both
                // sizes through DirectoryCleaner.formatSize.
                val percent = (currentSize * 1f / totalSize * 100).toInt()

                // 更新 UI
                activity.downloadDialog.getProgressTextView()?.text = "$percent%"
                activity.downloadDialog.getMessageView()?.text =
                    DirectoryCleaner.formatSize(currentSize) + "/" + DirectoryCleaner.formatSize(totalSize)
            }
        }
    }

    /**
     * Second half of the not-installed path. It builds the upload dialog, with the composited
     * picture for photo dials or the effect image otherwise, then checks BLE and reads the
     * downloaded file. Finally it asks the device to accept the bytes as a "watch" file, and
     * DialLargeFileStatusListener sends them on READY.
     */
    private fun onDownloadSuccess(path: String) {
        AppTrackingManager.reportTrackingLog(
            18,
            TrackingLog.getAppTypeTrack("获取表盘文件"),
        )
        LogManager.info(tag, "sendCustomDial download onSuccess")
        val dialog: DownloadDialog
        if (clockDialType == 1) {
            val prefix =
                getString(R.string.title_300_1138)
            val bitmap = previewBitmap ?: themeBitmap
            dialog = DownloadDialog(this, "", prefix, bitmap, overlayBitmap)
        } else {
            val prefix =
                getString(R.string.title_300_1138)
            dialog = DownloadDialog(this, prefix, effectImgUrl)
        }
        if (!ControlBleTools.getInstance().isConnect) {
            ToastHelper.showResToast(R.string.device_disconnect)
            DialogUtils.scheduleDismiss(loadingDialog)
            return
        }
        val byteArray = FileIOUtils.readFile2BytesByStream(path)
        // An unreadable file dismisses loading, clears the Downloads directory and is reported
        // with code "1815"; nothing is sent to the device.
        if (byteArray == null) {
            DialogUtils.scheduleDismiss(loadingDialog)
            ToastHelper.showResToast(R.string.dial_details_file_fail)
            val dir =
                getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            if (dir != null) {
                DirectoryCleaner.clearDirectory(dir.path)
            }
            val trackingLog = TrackingLog.getAppTypeTrack("获取表盘文件失败")
            trackingLog.log = "相册表盘srcData为空"
            trackingLog.keywords = "获取表盘文件失败"
            AppTrackingManager.reportTrackingLog(
                18,
                trackingLog,
                "1815",
                true,
            )
            return
        }
        // The same byteArray is both announced here and held by the listener, so the bytes
        // uploaded after READY are exactly those the device checked.
        ControlBleTools.getInstance().getDeviceLargeFileStateByBerry(
            byteArray,
            "watch",
            Global.deviceVersion, Global.deviceMac,
            DialLargeFileStatusListener(this, byteArray, dialog),
        )
    }

    /**
     * Wraps the callback-based image load in a coroutine that resumes only when ImageLoadCallback
     * resumes the continuation it receives; skipMemoryCache(true) is set on every load.
     */
    internal suspend fun loadOverlayImage(url: String?): Bitmap? =
        suspendCoroutine { continuation ->
            ImageLoader.with(this)
                .asBitmap()
                .skipMemoryCache(true)
                .load(url)
                .listener(ImageLoadCallback(continuation))
                .submit()
        }
}
