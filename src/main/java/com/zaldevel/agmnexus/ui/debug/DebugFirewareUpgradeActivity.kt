/*
 * Lets the user pick a firmware file from a directory under the app's external data path and
 * upload it to the device through ControlBleTools. The right button lists that directory in a
 * dialog and stores the chosen file in selectedFile. The left button checks for a chosen file and
 * then for a connection before upgrade runs. Progress and the result are written to secondLabel by
 * the listener callbacks.
 */
package com.zaldevel.agmnexus.ui.debug

import android.view.View
import android.widget.Button
import app.ui.binding.FooterBinding
import app.ui.binding.NoteEditBinding
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaldevel.agmnexus.ui.dialog.customdialog.DialogBuilder
import com.zaldevel.agmnexus.base.BaseViewModel
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.callback.UploadBigDataListener
import java.io.File

/**
 * 固件升级：从 otal/firmware 目录选择固件文件，推送到设备
 */
class DebugFirewareUpgradeActivity :
    Hilt_DebugFirewareUpgradeActivity<FooterBinding, BaseViewModel>(FooterBinding::inflate, BaseViewModel::class.java),
    View.OnClickListener {

    /**
     * initView creates this directory if it is absent, so the listing in onClick always reads an
     * existing path.
     */
    private val firmwareDir = PathUtils.getExternalAppDataPath() + "/otal/firmware"
    /**
     * Stays null until a file is tapped in the chooser, and the upgrade button refuses to run
     * while it is null. A later choice replaces the earlier one.
     */
    private var selectedFile: File? = null

    override fun initView() {
        super.initView()
        setTitleText("固件升级")
        FileUtils.createOrExistsDir(firmwareDir)
        binding.rightButton.text = "选择固件"
        binding.leftButton.text = "升级"
        setOnClickListeners(this, binding.leftButton, binding.rightButton)
    }

    override fun onClick(v: View) {
        when (v.id) {
            binding.rightButton.id -> {
                val files = FileUtils.listFilesInDir(firmwareDir)
                // A null listing and an empty one both end here with a toast, so the chooser never
                // opens with no entries.
                if (files.isNullOrEmpty()) {
                    ToastUtils.showShort("$firmwareDir 目录文件为空")
                    return
                }
                showChooser(files)
            }

            binding.leftButton.id -> {
                val file = selectedFile ?: run {
                    ToastUtils.showShort("未选择固件文件")
                    return
                }
                if (!ControlBleTools.getInstance().isConnect) {
                    ToastUtils.showShort("设备未连接")
                    return
                }
                upgrade(file)
            }
        }
    }

    /**
     * Each file becomes one button. Tapping it records the file, shows its name in firstLabel and
     * dismisses the dialog.
     */
    private fun showChooser(files: List<File>) {
        val dialogBinding = NoteEditBinding.inflate(layoutInflater)
        dialogBinding.input.visibility = View.GONE
        val dialog = DialogBuilder(this).createDialog().setCustomView(dialogBinding.root).build()
        files.forEach { file ->
            val button = Button(this)
            button.isAllCaps = false
            button.text = file.name
            button.setOnClickListener {
                selectedFile = file
                binding.firstLabel.text = "文件名： " + file.name
                dialog.dismiss()
            }
            dialogBinding.container.addView(button)
        }
        dialog.show()
    }

    /**
     * The whole file is read into a byte array before the transfer starts. Progress uses integer
     * math, so curPosition 512 of total 2048 gives 512*100/2048 = 25%, and fractions are dropped.
     */
    private fun upgrade(file: File) {
        ControlBleTools.getInstance().startUploadBigData(
            "ota", FileIOUtils.readFile2BytesByStream(file), true, object : UploadBigDataListener {
                override fun onProgress(curPosition: Int, total: Int) {
                    binding.secondLabel.text = "进度：" + (curPosition * 100 / total) + "%"
                }

                override fun onSuccess() {
                    binding.secondLabel.text = "升级成功"
                }

                override fun onTimeout(msg: String) {
                    binding.secondLabel.text = "升级失败：$msg"
                }
            })
    }
}
