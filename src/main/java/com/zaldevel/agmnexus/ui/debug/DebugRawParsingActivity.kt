package com.zaldevel.agmnexus.ui.debug

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.widget.Button

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.i_2
import com.blankj.utilcode.util.r_2
import com.zh.ble.wear.protobuf.WearProtos
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.databinding.ActivityDebugRawParsingBinding
import app.ui.binding.NoteEditBinding
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.dialog.customdialog.MyDialog
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.utils.BleUtils

import java.io.File

import com.zaldevel.agmnexus.ui.dialog.customdialog.DialogBuilderFactory

/**
 * DEBUG版Raw文件解析界面
 *
 */
class DebugRawParsingActivity :
    Hilt_DebugRawParsingActivity<ActivityDebugRawParsingBinding, DeviceModel>(
        ActivityDebugRawParsingBinding::inflate,
        DeviceModel::class.java
    ), View.OnClickListener {

    private val rawParsingDir: String = r_2.f() + "/rawParsing"
    private var dialog: MyDialog? = null
    private lateinit var dialogBinding: NoteEditBinding
    private lateinit var selectFile: File

    val loadingDialog: Dialog by lazy { DialogUtils.buildTextDialog(this) }

    override fun setupViews() {
        super.setupViews()
        setTitleText("BLE原始数据解码")
    }

    override fun getRootViewId(): Int {
        return binding.titleBar.root.id
    }

    override fun onClick(v: View) {
        when (v.id) {
            binding.rightButton.id -> {
                if (!this.isReady()) {
                    return
                }
                // The suffix test has no dot, so any name ending in "txt" or "zh" is listed.
                val files =
                    FileUtils.listFilesInDirWithFilter(rawParsingDir) { it: File? ->
                        it != null && (it.absolutePath.endsWith("txt") || it.absolutePath.endsWith("zh"))
                    }
                if (files.isNullOrEmpty()) {
                    ToastUtils.v(rawParsingDir + " 目录下有效文件为空！")
                    return
                }
                showFileChooser(files)
            }

            binding.leftButton.id -> {
                // selectFile is only set from the chooser. This check avoids the lateinit access
                // exception when nothing has been picked yet.
                if (!::selectFile.isInitialized) {
                    ToastUtils.v("未选择日志文件")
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
        // A fresh binding and dialog are built on every call, so buttons from an earlier chooser
        // do not pile up.
        dialogBinding = NoteEditBinding.inflate(this.layoutInflater)
        dialog = DialogBuilderFactory.create(this).setCustomView(dialogBinding.root)
            .setStyle(AppUtils.getDialogStyle())
            .setHeight((AppUtils.getScreenWidth() * 0.8f).toInt())
            .setWidth(Gravity.CENTER)
            .build()
        dialogBinding.input.visibility = View.GONE
        fileList.forEach { file ->
            val textView = Button(this)
            // Buttons capitalize their text by default. This keeps file names as they are on disk.
            textView.isAllCaps = false
            textView.text = file.name
            textView.setTextColor(ContextCompat.b(this, R.color.black))
            textView.setOnClickListener {
                binding.messageView.text = "文件名： " + file.name
                selectFile = file
                dialog?.dismiss()
            }
            dialogBinding.container.addView(textView)
        }
        dialog?.show()
    }

    /**
     * Decodes a hex text file with both SE wear protobuf schemas and shows each result that
     * parses. A read or hex conversion failure goes to the outer catch.
     */
    private fun decodingFile(file: File) {
        viewModel.launchUI {
            loadingDialog.show()
            // The dialog cannot be cancelled while decoding. Both the success and failure paths
            // dismiss it.
            loadingDialog.setCancelable(false)
            //原始数据解码
            try {
                val rawDataStr = i_2.d(file)
                val bytes = BleUtils.hexString2bytes(rawDataStr)

                // 解码SE Wear Protocol Buffers serializationBytes
                try {
                    val wear = WearProtos.SEWear.parseFrom(bytes)
                    LogUtils.i(wear.toString())
                    binding.contentView.text = wear.toString()
                } catch (e: Exception) {

                }
                try {
                    val wear = com.zh.ble.sa_wear.protobuf.WearProtos.SEWear.parseFrom(bytes)
                    LogUtils.i(wear.toString())
                    // Appends to the text left by the first schema, separated by a line break.
                    binding.contentView.text = binding.contentView.text.toString() + " \n " + wear.toString()
                } catch (e: Exception) {

                }
                if (loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                if (loadingDialog.isShowing) {
                    loadingDialog.dismiss() //关闭进度框
                }
                ToastUtils.v(getString(R.string.unknown_failure))
            }
        }
    }
}
