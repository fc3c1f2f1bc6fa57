/*
 * Lets the user pick a .bin or .zip log file from the app's external "decoding" folder and decrypt
 * it into plain-text files. The right button lists matching files as buttons in a dialog, and
 * tapping one stores it in selectedFile. The left button then passes that file to decodeFile. For
 * a zip, decodeFile extracts the archive and runs decodeData on each entry concurrently on the IO
 * dispatcher, while a bin file is decoded directly. The output paths appear in secondLabel, and a
 * non-cancelable dialog stays visible while decoding runs.
 */
package com.zaldevel.agmnexus.ui.debug

import android.app.Dialog
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ZipUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.PathUtils
import com.zaldevel.agmnexus.R
import app.ui.binding.FooterBinding
import app.ui.binding.NoteEditBinding
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.dialog.customdialog.MyDialog
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.CryptoUtils
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import dagger.hilt.android.AndroidEntryPoint
import com.zaldevel.agmnexus.ui.dialog.customdialog.DialogBuilder
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.FileFilter
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

@AndroidEntryPoint
class DebugLogDecodingActivity :
    Hilt_DebugLogDecodingActivity<FooterBinding, DeviceModel>(
        FooterBinding::inflate,
        DeviceModel::class.java
    ),
    View.OnClickListener {

    /**
     * Set only by onFileSelected; while it is null, the decode button just shows a toast.
     */
    private var selectedFile: File? = null

    /**
     * Re-inflated on every showFileList call, so each dialog starts with an empty container of
     * buttons.
     */
    private lateinit var dialogBinding: NoteEditBinding
    private var selectionDialog: MyDialog? = null

    /**
     * Folder scanned for candidate files; zip archives are extracted under its data subfolder.
     */
    private val decodingDir = PathUtils.getExternalAppFilesPath() + "/decoding"

    /**
     * Built on the first read of dialog and reused for every later decode run.
     */
    private val dialogLazy = lazy {
        DialogUtils.createTextDialog(this)
    }

    override fun getTitleBarViewId(): Int {
        return binding.titleInclude.root.id
    }

    override fun initView() {
        super.initView()
        setTitleText("意见反馈日志解码")
        binding.rightButton.text = "选择日志文件"
        binding.leftButton.text = "解码"
        setOnClickListeners(this, binding.leftButton, binding.rightButton)
    }

    override fun onClick(v: View) {
        when (v.id) {
            binding.rightButton.id -> {
                if (!isDecodable()) {
                    return
                }

                // Matches on the path suffix alone, so a name ending in "bin" or "zip" without a
                // dot also qualifies; null entries are rejected.
                val list = FileUtils.listFilesInDirWithFilter(decodingDir, object : FileFilter {
                    override fun accept(pathname: File?): Boolean {
                        if (pathname != null) {
                            return pathname.absolutePath.endsWith("bin") || pathname.absolutePath.endsWith("zip")
                        }
                        return false
                    }
                })
                // Covers both a null result and a folder with no matching files; either way a
                // toast names the folder.
                if (list == null || list.isEmpty()) {
                    ToastUtils.showShort("$decodingDir" + " 目录下有效文件为空！")
                    return
                }

                showFileList(list)
            }

            binding.leftButton.id -> {
                selectedFile?.let {
                    decodeFile(it)
                } ?: apply {
                    ToastUtils.showShort("未选择日志文件")
                    return
                }
            }
        }
    }

    /**
     * Any exception from unzipping, listing or awaiting a decode is caught and reported with a
     * toast. The dialog is dismissed after the try in both the success and failure cases.
     */
    private fun decodeFile(file: File) {
        viewModel.launch {
            dialog.show()
            dialog.setCancelable(false)

            try {
                val absolutePath = file.absolutePath
                if (absolutePath.endsWith("zip")) {
                    // Shadows the field. For example, logs.zip extracts into decoding/data/logs,
                    // which is cleared first so entries from an earlier run are not decoded again.
                    val decodingDir = PathUtils.getExternalAppFilesPath() + "/decoding/data/" + FileUtils.getFileNameNoExtension(file)
                    FileUtils.deleteAllInDir(decodingDir)
                    FileUtils.createOrExistsDir(decodingDir)
                    ZipUtils.unzipFile(file, FileUtils.getFileByPath(decodingDir))

                    val files = FileUtils.listFilesInDir(decodingDir)
                    // Each extracted file is decoded in its own child coroutine. Awaiting in list
                    // order keeps the output paths in the same order as the files, one per line.
                    val deferredList = files.map {
                        async {
                            decodeData(it!!)
                        }
                    }

                    val result = StringBuilder()
                    deferredList.forEach {
                        result.append(it.await()).append("\n")
                    }
                    binding.secondLabel.text = "解码日志路径：$result"
                } else if (absolutePath.endsWith("bin")) {
                    val job = async {
                        decodeData(file)
                    }
                    binding.secondLabel.text = "解码日志路径：${job.await()}"
                }
            } catch (e: Exception) {
                ToastUtils.showShort(getString(R.string.decode_error))
            }

            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }

    /**
     * Builds a new dialog with one button per file; tapping a button selects that file and closes
     * the dialog.
     */
    private fun showFileList(list: MutableList<File>) {
        dialogBinding = NoteEditBinding.inflate(layoutInflater)

        selectionDialog = DialogBuilder(this).createDialog().setCustomView(dialogBinding.root)
            .setStyle(AppUtils.getScreenWidth())
            .setHeight((AppUtils.getScreenHeight() * 0.8f).toInt())
            .setWidth(17).build()

        // Only the container of file buttons is needed from this layout, so the text input is
        // hidden.
        dialogBinding.input.visibility = View.GONE
        list.forEach { file ->
            // 创建Button并添加到Layout中
            val button = Button(this).apply {
                isAllCaps = false
                text = file.name
                setTextColor(ContextCompat.getColor(this@DebugLogDecodingActivity, R.color.main_color))
                setOnClickListener { onFileSelected(file) }
            }
            dialogBinding.container.addView(button)
        }

        selectionDialog?.show()
    }

    /**
     * The lazily created text dialog that serves as the progress indicator while decoding.
     */
    val dialog: Dialog
        get() {
            return dialogLazy.value
        }

    /**
     * Writes to a data folder beside the input with a _data.txt suffix, deleting any old output
     * first; for example, decoding/data/logs/x.bin becomes decoding/data/logs/data/x_data.txt. The
     * input is read as one string, line breaks are removed, and the text is split on '#'. Each
     * segment is decrypted with CryptoUtils and appended as its own line. Returns the output path,
     * or an empty string if any step throws.
     */
    private suspend fun decodeData(file: File): String {
        return withContext(Dispatchers.IO) {
            withTimeout(5 * 60 * 1000) {
                suspendCancellableCoroutine<String> { continuation ->
                    try {
                        val destFilePath =
                            "${FileUtils.getDirName(file)}data/${FileUtils.getFileNameNoExtension(file)}_data.txt"
                        FileUtils.createFileByDeleteOldFile(destFilePath)
                        val destFile = FileUtils.getFileByPath(destFilePath)

                        //从文件中获取加密数据
                        val encodeContent: String = FileIOUtils.readFile2String(file)!!
                        val encodeContents =
                            encodeContent.replace("\n", "").replace("\r", "").split("#").toMutableList()
                        encodeContents.forEach { encodeData ->
                            val plainText = CryptoUtils.decrypt(encodeData, "YOUR_AES_KEY_16B")
                            val inputString = StringBuffer(plainText).append("\n")
                            appendToFile(destFile, inputString.toString(), true)
                        }
                        continuation.resume(destFile.absolutePath)

                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resume("")
                    }
                }
            }
        }
    }


    /**
     * Returns false without writing when the file is null, is not an existing regular file, or the
     * content is null. Otherwise it writes the content, appending when append is true, and returns
     * false only if the write throws an IOException. The writer is closed in finally, and a
     * failure on close is only printed, leaving the result unchanged.
     */
    fun appendToFile(file: File?, content: String?, append: Boolean): Boolean {
        if (file == null || content == null || !file.isFile || !file.exists()) {
            return false
        }

        var bufferedWriter: BufferedWriter? = null
        var isSuccess = true
        try {
            bufferedWriter = BufferedWriter(FileWriter(file, append))
            bufferedWriter.write(content)
        } catch (e: IOException) {
            isSuccess = false
            e.printStackTrace()
        } finally {
            try {
                bufferedWriter?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return isSuccess
    }

    /**
     * The label shows which file the decode button will use next.
     */
    private fun onFileSelected(file: File) {
        binding.firstLabel.text = "文件名： ${file.name}"

        selectedFile = file

        selectionDialog?.dismiss()
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Always returns true, so the file list is never blocked at this step.
     */
    private fun isDecodable(): Boolean {
        return true
    }
}
