/*
 * Lets a debug user pick a file of hex-encoded BLE data from the rawParsing folder and decode it
 * as protobuf messages. The second button lists the matching files as buttons in a dialog. Tapping
 * one stores it in selectFile and shows its name. The first button needs that choice. It reads the
 * file as a hex string, converts it to bytes, and tries two SEWear message types from separate
 * protobuf packages in turn. Each successful parse is logged and added to contentView, and if
 * neither gives text a failure toast is shown.
 */
package com.zaldevel.agmnexus.ui.debug

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.widget.Button

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.PathUtils
import com.zh.ble.wear.protobuf.WearProtos
import com.zaldevel.agmnexus.R
import app.ui.binding.TwoButtonDialogBinding
import app.ui.binding.NoteEditBinding
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.dialog.customdialog.MyDialog
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.utils.BleUtils

import java.io.File

import com.zaldevel.agmnexus.ui.dialog.customdialog.DialogBuilder

/**
 * DEBUG版Raw文件解析界面
 *
 */
class DebugRawParsingActivity :
    Hilt_DebugRawParsingActivity<TwoButtonDialogBinding, DeviceModel>(
        TwoButtonDialogBinding::inflate,
        DeviceModel::class.java
    ), View.OnClickListener {

    /**
     * Folder scanned by the chooser. Nothing here creates it, so a missing or empty folder ends in
     * the "no valid files" toast.
     */
    private val rawParsingDir: String = PathUtils.getExternalAppFilesPath() + "/rawParsing"
    private var dialog: MyDialog? = null
    private lateinit var dialogBinding: NoteEditBinding
    /**
     * Set only by a tap in the chooser dialog. It stays unset until then, which is why decoding
     * checks isInitialized first.
     */
    private lateinit var selectFile: File

    /**
     * Built on first use and reused for every decode.
     */
    val loadingDialog: Dialog by lazy { DialogUtils.createTextDialog(this) }

    override fun initView() {
        super.initView()
        setTitleText("BLE原始数据解码")
        // The layout's button texts are the sign-in choice's (LoginHomeActivity shares it).
        binding.secondButton.text = "选择日志文件"
        binding.firstButton.text = "解码"
        setOnClickListeners(this, binding.firstButton, binding.secondButton)
    }

    override fun getTitleBarViewId(): Int {
        return binding.titleBar.root.id
    }

    override fun onClick(v: View) {
        when (v.id) {
            binding.secondButton.id -> {
                if (!this.isReady()) {
                    return
                }
                // Matches on the end of the full path, not on a dotted extension, so "log.txt",
                // "a.zh" and also "abctxt" all pass.
                val files =
                    FileUtils.listFilesInDirWithFilter(rawParsingDir) { it: File? ->
                        it != null && (it.absolutePath.endsWith("txt") || it.absolutePath.endsWith("zh"))
                    }
                if (files.isNullOrEmpty()) {
                    ToastUtils.showShort(rawParsingDir + " 目录下有效文件为空！")
                    return
                }
                showFileChooser(files)
            }

            binding.firstButton.id -> {
                if (!::selectFile.isInitialized) {
                    ToastUtils.showShort("未选择日志文件")
                    return
                }
                decodingFile(selectFile)
            }

        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    private fun isReady(): Boolean {
        return true
    }

    private fun showFileChooser(fileList: List<File>) {
        // A fresh layout is inflated on each open, so buttons from an earlier chooser are not
        // carried over.
        dialogBinding = NoteEditBinding.inflate(this.layoutInflater)
        dialog = DialogBuilder(this).createDialog().setCustomView(dialogBinding.root)
            .setStyle(AppUtils.getScreenWidth())
            .setHeight((AppUtils.getScreenWidth() * 0.8f).toInt())
            .setWidth(Gravity.CENTER)
            .build()
        // Hides the note's text input so the dialog shows only the file buttons added to
        // container.
        dialogBinding.input.visibility = View.GONE
        fileList.forEach { file ->
            val textView = Button(this)
            textView.isAllCaps = false
            textView.text = file.name
            textView.setTextColor(ContextCompat.getColor(this, R.color.black))
            // The chosen file stays selected for later decodes until another button in a new
            // chooser is tapped.
            textView.setOnClickListener {
                binding.messageView.text = "文件名： " + file.name
                selectFile = file
                dialog?.dismiss()
            }
            dialogBinding.container.addView(textView)
        }
        dialog?.show()
    }

    private fun decodingFile(file: File) {
        viewModel.launchUI {
            loadingDialog.show()
            loadingDialog.setCancelable(false)
            //原始数据解码
            binding.contentView.text = ""
            try {
                val rawDataStr = FileIOUtils.readFile2String(file)
                // A read or hex conversion exception skips both parses and goes to the outer
                // catch.
                val bytes = BleUtils.hexString2bytes(rawDataStr)

                // 解码SE Wear Protocol Buffers serializationBytes
                try {
                    // A parse failure is swallowed here so the second message type is still tried.
                    val wear = WearProtos.SEWear.parseFrom(bytes)
                    LogUtils.i(wear.toString())
                    binding.contentView.text = wear.toString()
                } catch (e: Exception) {

                }
                try {
                    val wear = com.zh.ble.sa_wear.protobuf.WearProtos.SEWear.parseFrom(bytes)
                    LogUtils.i(wear.toString())
                    // Adds a " \n " separator. If the first parse failed, the text starts with
                    // that separator.
                    binding.contentView.text = binding.contentView.text.toString() + " \n " + wear.toString()
                } catch (e: Exception) {

                }
                if (loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }
                // Empty means neither parse produced any text.
                if (binding.contentView.text.isEmpty()) {
                    ToastUtils.showShort(getString(R.string.unknown_failure))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                if (loadingDialog.isShowing) {
                    loadingDialog.dismiss() //关闭进度框
                }
                ToastUtils.showShort(getString(R.string.unknown_failure))
            }
        }
    }
}
