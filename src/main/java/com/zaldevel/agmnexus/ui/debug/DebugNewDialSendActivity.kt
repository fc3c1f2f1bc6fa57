/*
 * Debug screen that unzips a watch-face archive (given by the "path" intent extra), lists each
 * valid face folder with its preview image, and sends the chosen face's binary to the device over
 * BLE. initData checks the path. unzipDialFiles clears the target directory and extracts on an IO
 * thread, then on success setupRecyclerView fills dialList and attaches the adapter. Tapping an
 * item opens a detail dialog; "send" asks the device for its large-file state, and on READY reads
 * hor.bin and uploads it while DownloadDialog shows progress.
 */
package com.zaldevel.agmnexus.ui.debug

import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ZipUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ConvertUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.ui.adapter.BaseBindingAdapter
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.dialog.DownloadDialog
import com.zaldevel.agmnexus.utils.ImageLoader
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.callback.DeviceLargeFileStatusListener
import com.zaldevel.ble.callback.UploadBigDataListener
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.RecyclerTitleBinding2
import app.ui.binding.ItemCardBinding2
import app.ui.binding.ItemStatBinding
import com.zaldevel.agmnexus.ui.dialog.customdialog.DialogBuilder
import app.debug.DebugItemDial
import java.io.File
import java.io.FileFilter
import java.io.IOException

/**
 * Description: 专门测试推送自定义表盘
 */
@AndroidEntryPoint
class DebugNewDialSendActivity : Hilt_DebugNewDialSendActivity(
    RecyclerTitleBinding2::inflate, DeviceModel::class.java
) {
    /**
     * Single working directory, used for clearing old content, as the unzip target and as the
     * folder scanned for face directories.
     */
    private val dialDirPath = PathUtils.getExternalAppDataPath() + "/otal/newDial/dial"
    /**
     * Stays empty when the extra is missing, which makes initData close the screen.
     */
    private var sourcePath: String = ""
    /**
     * The adapter keeps this same list instance, and loadDialFiles clears and refills it in place,
     * so it must be filled before the adapter is created.
     */
    private var dialList = mutableListOf<DebugItemDial>()
    /**
     * Readable from outside but replaced only here, once per upload in startUploadDial.
     */
    var downloadDialog: DownloadDialog? = null
        private set
    /**
     * Created on first use in checkDialStatus and reused by every later send.
     */
    val progressDialog: Dialog by lazy {
        DialogUtils.createTextDialog(this)
    }

    override fun getTitleBarViewId(): Int {
        return binding.titleBinding.root.id
    }

    /**
     * Anonymous adapter over dialList; each row's click opens showDialDetail for that row's item.
     */
    private fun createDialAdapter(): BaseBindingAdapter<DebugItemDial, ItemStatBinding> {
        return object : BaseBindingAdapter<DebugItemDial, ItemStatBinding>(dialList) {
            private val screenWidth = ScreenUtils.getScreenWidth()

            override fun onBindItem(binding: ItemStatBinding, data: DebugItemDial, position: Int) {
                // 按屏幕宽度调整图标尺寸
                val marginTotal = ConvertUtils.dp2px(28f) + ConvertUtils.dp2px(18f) + ConvertUtils.dp2px(30f)
                // Icon side is a third of the screen width left after 28+18+30 dp of margins, e.g.
                // 1080 px at density 3 gives (1080 − 228) / 3 = 284 px, applied to both width and
                // height.
                val outerWidth = (screenWidth - marginTotal) / 3f
                val layoutParams = binding.icon.layoutParams
                layoutParams.height = outerWidth.toInt()
                layoutParams.width = outerWidth.toInt()
                binding.icon.layoutParams = layoutParams

                binding.valueText.text = data.name
                // effPath is always set here, because loadDialFiles only adds items whose folder
                // contains img_effect.png.
                ImageLoader.with(this@DebugNewDialSendActivity).loadFile(FileUtils.getFileByPath(data.effPath))
                    .centerCrop().into(binding.icon)
                // Debouncing keeps a fast double tap from opening two detail dialogs.
                ClickUtils.applySingleDebouncing(binding.root) { showDialDetail(data) }
            }

            override fun createBinding(parent: ViewGroup, viewType: Int): ItemStatBinding {
                return ItemStatBinding.inflate(layoutInflater, parent, false)
            }
        }
    }

    override fun initData() {
        super.initData()
        setTitleText("新云表盘工具")

        sourcePath = intent.getStringExtra("path") ?: ""
        if (sourcePath.isEmpty()) {
            ToastHelper.showToast("文件异常")
            finish()
            return
        }

        // The list is not built here; it is set up only after extraction finishes in the
        // background.
        unzipDialFiles()
    }

    private fun setupRecyclerView() {
        // Runs before the adapter is created so the first layout already has the scanned items.
        loadDialFiles()

        with(binding.recyclerView) {
            adapter = createDialAdapter()
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }
    }

    private fun loadDialFiles() {
        dialList.clear()
        // Numbering prefix grows only when a folder is accepted, so accepted items are numbered 1,
        // 2, 3… without gaps.
        var fileNameCount = 1
        // The filter is used for its side effect of filling dialList; the returned file list is
        // ignored.
        FileUtils.listFilesInDirWithFilter(dialDirPath, object :
            FileFilter {
            override fun accept(pathnames: File?): Boolean {
                if (pathnames != null && pathnames.isDirectory) {
                    val item = DebugItemDial("", "", "")
                    val fileName = FileUtils.getFileName(pathnames)
                    // The folder name must split into at least 9 underscore parts. Part 0 is
                    // dropped and parts 1–8 are kept, so "a_b_c_d_e_f_g_h_i" becomes
                    // "1-b_c_d_e_f_g_h_i", and any parts beyond the ninth are lost.
                    val nameParameters = fileName.split("_")
                    if (nameParameters.size < 9) return false
                    val watchName =
                        "${fileNameCount}-${nameParameters[1]}_${nameParameters[2]}_${nameParameters[3]}_${nameParameters[4]}_${nameParameters[5]}_${nameParameters[6]}_${nameParameters[7]}_${nameParameters[8]}"
                    item.name = watchName
                    var effContain = false
                    var binContain = false
                    val files: List<File> = FileUtils.listFilesInDir(pathnames)
                    for (file in files) {
                        // Matches the exact file name only; if a name appears more than once, the
                        // last file listed wins.
                        if (TextUtils.equals(file.name, "img_effect.png")) {
                            item.effPath = file.absolutePath
                            effContain = true
                        }
                        if (TextUtils.equals(file.name, "hor.bin")) {
                            item.binPath = file.absolutePath
                            binContain = true
                        }
                    }
                    // A folder is kept only when it has both the preview image and the binary;
                    // otherwise the counter is not advanced.
                    if (effContain && binContain) {
                        dialList.add(item)
                        fileNameCount += 1
                    }
                    return effContain && binContain
                }
                return false
            }
        })

    }


    private fun unzipDialFiles() {
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<String>() {
            @Throws(IOException::class)
            override fun doInBackground(): String {
                //先清空原有文件信息
                FileUtils.deleteFilesInDirWithFilter(dialDirPath, object : FileFilter {
                    // Deletes every subdirectory and every non-zip file, and keeps files ending in
                    // "zip", so old face folders from a previous run are gone before extraction.
                    override fun accept(pathname: File?): Boolean {
                        if (pathname != null) {
                            return if (pathname.isDirectory) {
                                true
                            } else {
                                !pathname.absolutePath.endsWith("zip")
                            }
                        }
                        return false
                    }
                })

                // Extracts into the freshly cleared directory; the returned path is not used by
                // onSuccess.
                ZipUtils.unzipFile(sourcePath, dialDirPath)
                return dialDirPath
            }

            // Called by ThreadUtils on the main thread, so touching the RecyclerView here is
            // allowed.
            override fun onSuccess(result: String?) {
                setupRecyclerView()
            }
        })
    }

    /**
     * The dialog cannot be cancelled by back or an outside touch; only the cancel or send labels
     * close it.
     */
    private fun showDialDetail(item: DebugItemDial) {
        val detailBinding = ItemCardBinding2.inflate(layoutInflater)
        val dialog =
            DialogBuilder(this).createDialog().setCustomView(detailBinding.root).setCancelable(
                false
            ).setStyle((ScreenUtils.getScreenWidth() * 0.8).toInt()).build()
        dialog.show()

        detailBinding.apply {
            badgeView.text = item.name
            ImageLoader.with(this@DebugNewDialSendActivity).loadFile(FileUtils.getFileByPath(item.effPath))
                .fitCenter().into(iconView)
            // titleView serves as the cancel button and subtitleView as the send button.
            titleView.text = getString(R.string.cancel)
            subtitleView.text = "发送"

            ClickUtils.applySingleDebouncing(titleView) { dialog.dismiss() }
            ClickUtils.applySingleDebouncing(subtitleView) {
                dialog.dismiss()
                checkDialStatus(item)
            }
            // Opens the test screen with the item serialized as JSON under "json"; the dialog
            // stays open behind it.
            ClickUtils.applySingleDebouncing(actionButton) {
                startActivity(
                    Intent(
                        this@DebugNewDialSendActivity, DebugNewDialTestActivity::class.java
                    ).putExtra("json", GsonUtils.toJson(item))
                )
            }
        }


    }

    private fun checkDialStatus(item: DebugItemDial) {
        // Stays visible until the status callback or the upload start dismisses it.
        progressDialog.show()

        ControlBleTools.getInstance()
            .getDeviceLargeFileState(true, "1", "1", object : DeviceLargeFileStatusListener {
                override fun onSuccess(value: Int, text: String?) {
                    text?.let {
                        // A null text or any state other than these three falls through to the
                        // generic error toast below.
                        when (it) {
                            "READY" -> {
                                LogUtils.e("Dial value = 0")
                                // Reads the whole hor.bin into memory for a single upload call.
                                val fileByte = FileIOUtils.readFile2BytesByStream(item.binPath)
                                startUploadDial(item.effPath, fileByte!!)
                                // Returning here skips the generic error handling after the when
                                // block.
                                return@onSuccess
                            }

                            "BUSY" -> {
                                ToastHelper.showToast(getString(R.string.device_busy))
                                DialogUtils.scheduleDismiss(progressDialog)
                                return@onSuccess
                            }

                            "LOW_BATTERY" -> {
                                ToastHelper.showToast(getString(R.string.dial_low_power))
                                DialogUtils.scheduleDismiss(progressDialog)
                                return@onSuccess

                            }
                        }
                    }
                    // Reached only for a null or unrecognised state string; the raw text is shown
                    // to help debugging.
                    ToastHelper.showToast("${getString(R.string.device_status_error)} : $text")
                    DialogUtils.scheduleDismiss(progressDialog)
                }

                override fun timeOut() {
                    ToastHelper.showToast("Dial timeOut")
                    DialogUtils.scheduleDismiss(progressDialog)
                }

            })

    }

    private fun startUploadDial(effPath: String, fileByte: ByteArray) {
        // The status dialog is closed before the transfer dialog appears, so the two are not shown
        // together.
        DialogUtils.scheduleDismiss(progressDialog)
        // A new dialog is made per upload and shows the preview image at effPath.
        downloadDialog =
            DownloadDialog(this, getString(R.string.app_dial_transfer), effPath)
        downloadDialog?.messageView?.text = getString(R.string.dial_upload_title)
        downloadDialog?.show()
        ControlBleTools.getInstance().startUploadBigData(
            "watch", fileByte, true, object : UploadBigDataListener {
                override fun onProgress(curPosition: Int, total: Int) {
                    // Integer percentage for the log only, e.g. 512 of 2048 gives 25.
                    LogUtils.e("onProgress " + curPosition * 100 / total)
                    downloadDialog?.progressBar?.max = total
                    downloadDialog?.progressBar?.progress = curPosition
                    // Float percentage truncated by toInt, so 1023 of 2048 (49.95) shows "49%".
                    downloadDialog?.progressTextView?.text =
                        ((curPosition.toFloat() / total) * 100).toInt().toString() + "%"
                }

                // Success and timeout both only toast and close the transfer dialog; the list is
                // not reloaded.
                override fun onSuccess() {
                    ToastHelper.showToast("Dial onSuccess")
                    downloadDialog?.dismiss()
                }

                override fun onTimeout(msg: String) {
                    ToastHelper.showToast("Dial onTimeout")
                    downloadDialog?.dismiss()
                }
            })

    }
}
