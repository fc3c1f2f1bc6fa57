/*
 * Turns a chosen bundle archive of cloud watch faces into one numbered zip, and passes a chosen
 * finished zip on to the send screen. The source chooser sets dialogsZipFile. The process button
 * then runs oneKeyShare on an IO thread, which works in five stages: unzip the bundle, unzip its
 * inner zips into outputDir filtered by language, write renamed preview PNGs and names.txt, zip
 * everything, then delete non-zip leftovers and copy the result into dialDir, setting dialFile.
 * The dial chooser can also set dialFile, and the send button refuses to open the send screen
 * while it is null.
 */
package com.zaldevel.agmnexus.ui.debug

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.zaldevel.agmnexus.R
import app.ui.binding.CheckboxButtonsBinding
import app.ui.binding.NoteEditBinding
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.dialog.customdialog.MyDialog
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.ToastHelper
import com.blankj.utilcode.util.ZipUtils
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import dagger.hilt.android.AndroidEntryPoint
import com.zaldevel.agmnexus.ui.dialog.customdialog.DialogBuilder
import java.io.File
import java.io.FileFilter

/**
 * 新表盘转换界面
 */
@AndroidEntryPoint
internal class DebugNewDialActivity :
    Hilt_DebugNewDialActivity(
        CheckboxButtonsBinding::inflate,
        DeviceModel::class.java
    ),
    View.OnClickListener {

    /**
     * 用于 oneKeyShare() 处理的总云表盘ZIP压缩包，由用户选择。
     */
    private var dialogsZipFile: File? = null

    /**
     * 处理完成的表盘文件，由处理流程输出或由用户选择，用于进入表盘发送。
     */
    private var dialFile: File? = null

    /**
     * Holds the most recently built chooser dialog; every buildDialogWithFiles call replaces it,
     * so the selection callbacks dismiss whichever chooser was built last.
     */
    private var myDialog: MyDialog? = null
    private lateinit var dialogBinding: NoteEditBinding
    /**
     * Root folder: source bundles are listed from here, and each processing run first deletes its
     * non-zip entries and every subfolder except dialDir.
     */
    private val newDialDir = PathUtils.getExternalAppDataPath() + "/otal/newDial"
    /**
     * Working folder; the cleanup at the start of a run removes it, so oneKeyShare recreates it
     * before unzipping.
     */
    private val outputDir = PathUtils.getExternalAppDataPath() + "/otal/newDial/out"
    /**
     * Exempted from the cleanup filter, so finished zips copied here survive later runs.
     */
    private val dialDir = PathUtils.getExternalAppDataPath() + "/otal/newDial/dial"
    /**
     * Created in initView; onClick and oneKeyShare use it, so initView must have run before any
     * button is handled.
     */
    private lateinit var loadingDialog: Dialog


    /**
     * Registers this activity as the click handler for all four buttons and creates the two
     * folders the choosers list, so they exist before any listing.
     */
    override fun initView() {
        super.initView()
        setTitleText("新云表盘工具")
        setOnClickListeners(this, binding.buttonFirst, binding.buttonSecond, binding.buttonThird, binding.buttonFourth)
        loadingDialog = DialogUtils.createTextDialog(this)
        FileUtils.createOrExistsDir(newDialDir)

        // 处理文件说明
        binding.textFourth.text =
                "处理文件\n" +
                "1. 将UI工程师提供的总表盘压缩包ZIP文件 例：XX_100款.zip \n" +
                "2. 放到[内部存储\\Android\\data\\com.zaldevel.agmnexus\\otal\\newDial]目录下\n" +
                "3. 点击[选择总云表盘压缩文件]按钮，选择文件\n" +
                "4. 点击[一键处理]按钮\n"


        FileUtils.createOrExistsDir(dialDir)
        // 选择表盘说明
        binding.textThird.text =
                "选择表盘\n" +
                "1. 将上一步处理好的压缩包文件例：dial_XXX.zip \n" +
                "2. 放到[内部存储\\Android\\data\\com.zaldevel.agmnexus\\otal\\newDial\\dial]目录下\n" +
                "3. 点击[选择处理完成的表盘文件]按钮，选择文件\n" +
                "4. 点击[进入发送表盘]按钮，进入表盘传输\n"
    }

    override fun getTitleBarViewId(): Int = binding.titleBar.root.id


    /**
     * 处理ZIP文件的转换流程
     */

    private fun oneKeyShare() {
        // Any exception from unzipping, name parsing or copying lands in the catch below, which
        // aborts the whole run with a toast.
        try {
            // 验证源文件
            val sourceFile = dialogsZipFile ?: run {
                ToastHelper.showToast("请先选择总云表盘压缩文件")
                return
            }

            // 检查Android版本
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                ToastHelper.showToast("Android 7.0 一下手机不支持")
                return
            }

            // 获取语言选项
            val hasChinese = binding.checkFirst.isChecked
            val hasEnglish = binding.checkSecond.isChecked

            // With at least one box checked, the filter below only skips paths carrying the marker
            // of an unchecked language; zips with neither marker always pass.
            if (!hasChinese && !hasEnglish) {
                ToastHelper.showToast("请勾选选择中文或者英文")
                return
            }

            // 清理并准备工作目录
            delFilesInDirNotZip(newDialDir)

            // 解压源文件
            val sourcePath = sourceFile.parent + File.separator + FileUtils.getFileNameNoExtension(sourceFile)
            // The bundle unpacks into a sibling folder named after it, e.g. newDial/XX_100.zip
            // goes to newDial/XX_100; the zip itself is kept by the earlier cleanup because its
            // name ends in zip.
            FileUtils.createOrExistsDir(sourcePath)
            val sourceDir = FileUtils.getFileByPath(sourcePath)
            ZipUtils.unzipFile(sourceFile, sourceDir)

            // 获取所有ZIP文件
            val zipFiles = getAllZipByPath(sourcePath)
            FileUtils.createOrExistsDir(outputDir)
            val processedNames = mutableListOf<String>()

            // 第一阶段：过滤并解压ZIP文件
            for (zipFile in zipFiles) {

                // 根据语言选择过滤
                val fileName = zipFile.absolutePath
                // Tested against the full absolute path, so a marker in a parent folder name
                // counts too: with only Chinese checked, a zip under a folder named 英文 is skipped.
                if (!hasChinese && fileName.contains("中文")) continue
                if (!hasEnglish && fileName.contains("英文")) continue

                // 解压到输出目录
                val targetPath = outputDir + File.separator + FileUtils.getFileNameNoExtension(zipFile)
                // Each inner zip gets its own subfolder named after it; two inner zips with the
                // same base name from different folders would unpack into the same subfolder.
                FileUtils.createOrExistsDir(targetPath)
                ZipUtils.unzipFile(zipFile, FileUtils.getFileByPath(targetPath))
            }

            // 第二阶段：生成名称并提取预览图
            val contents = FileUtils.listFilesInDir(outputDir)
            // Numbering starts at 1 and follows the order in which listFilesInDir returns the
            // subfolders.
            var index = 1

            for (item in contents) {
                val name = FileUtils.getFileNameNoExtension(item)
                // The name needs at least nine underscore-separated parts, or parts[8] throws and
                // the catch aborts the run. Example: "A_b_c_d_e_f_g_h_i" at index 1 becomes
                // "1-b_c_d_e_f_g_h_i"; the first part is dropped and any parts after the ninth are
                // ignored.
                val parts = name.split("_")

                // 使用序号命名
                val newPrefix = "${index}-${parts[1]}_${parts[2]}_${parts[3]}_${parts[4]}_${parts[5]}_${parts[6]}_${parts[7]}_${parts[8]}"
                // Added whether or not a preview exists, so names.txt lists every entry in index
                // order.
                processedNames.add(newPrefix)

                // 处理目录中的图片
                if (item.isDirectory) {
                    // Only direct children named exactly img_effect.png match; the first one is
                    // copied to outputDir's top level as <newPrefix>.png.
                    val itemFiles = FileUtils.listFilesInDirWithFilter(item.absolutePath, FileFilter { file ->
                        file != null && TextUtils.equals(FileUtils.getFileName(file), "img_effect.png")
                    })

                    if (itemFiles.isNotEmpty()) {
                        val newImagePath = outputDir + File.separator + newPrefix + ".png"
                        FileUtils.createFileByDeleteOldFile(newImagePath)
                        val destFile = FileUtils.getFileByPath(newImagePath)
                        FileUtils.copy(itemFiles[0], destFile)
                    }
                }
                index++
            }
            // 第三阶段：生成名称列表文件
            val configPath = outputDir + File.separator + "names.txt"
            // Recreated empty so the appending writes below start from nothing rather than adding
            // to an older list.
            FileUtils.createFileByDeleteOldFile(configPath)
            for (name in processedNames) {
                // Appends one newline-terminated name per entry.
                FileIOUtils.writeFileFromString(configPath, name + "\n", true)
            }
            // 第四阶段：最终打包
            val finalFiles = FileUtils.listFilesInDir(outputDir)
            // The pattern uses only digits and underscores, so the timestamp can sit directly in a
            // file name.
            val timeStr = TimeUtils.getSafeDateFormat("yyyy_MM_dd_HH_mm_ss")
            val timestamp = TimeUtils.getNowString(timeStr)
            val resulFilePath = outputDir + File.separator + "dial_$timestamp.zip"
            // Created after finalFiles was listed, so the result zip is not among its own inputs.
            FileUtils.createFileByDeleteOldFile(resulFilePath)

            // Packs the unzipped subfolders, the renamed PNGs and names.txt into a single archive.
            ZipUtils.zipFiles(finalFiles, FileUtils.getFileByPath(resulFilePath))
            // 第五阶段：清理非ZIP文件
            delFilesInDirNotZip(outputDir)
            // zip包放到"dial"目录中
            val dialPath = dialDir + File.separator + FileUtils.getFileName(resulFilePath)
            // The cleanup just above removed the subfolders and non-zip files, leaving the result
            // zip in outputDir; a copy also goes to dialDir so the dial chooser can offer it.
            FileUtils.copy(resulFilePath, dialPath)
            // Set on the background thread; showOutputPaths then reads it on the UI thread.
            dialFile = FileUtils.getFileByPath(dialPath)
            // 主线程更新UI
            ThreadUtils.runOnUiThread {
                // View updates must run on the main thread, while oneKeyShare itself runs on an IO
                // thread.
                showOutputPaths(
                    this@DebugNewDialActivity,
                    resulFilePath
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastHelper.showToast("解析异常，请检测选择的云表盘总文件是否合法!")
            // Closes the loading dialog on failure.
            DialogUtils.scheduleDismiss(loadingDialog)
        }
    }

    /**
     * 更新UI显示输出路径信息
     */
    private fun showOutputPaths(activity: DebugNewDialActivity, path: String) {
        activity.binding.textFifth.text = "输出文件路径：" + path
        activity.binding.textFirst.text = "文件名：" + FileUtils.getFileName(activity.dialFile)
    }

    /**
     * Dispatches on view id: buttonSecond picks the source bundle, buttonFourth processes it,
     * buttonThird picks a finished dial zip, and buttonFirst opens the send screen.
     */
    override fun onClick(v: View) {
        if (v.id == binding.buttonSecond.id) {
            // 选择总云表盘压缩文件
            val files = FileUtils.listFilesInDirWithFilter(
                newDialDir,
                FileFilter { file ->
                    file != null && file.absolutePath.endsWith("zip")
                }
            )
            // The filter checks endsWith("zip") without a dot, so any name ending in zip is
            // offered.
            if (files == null || files.isEmpty()) {
                ToastHelper.showToast("$newDialDir 目录内zip文件为空")
                return
            }
            showSourceChooser(files)
        } else if (v.id == binding.buttonFourth.id) {
            // 一键处理
            loadingDialog.show()
             // oneKeyShare catches its own exceptions and doInBackground always returns 0, so
             // onSuccess runs and closes the loading dialog on every path.
             ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Int>() {
                 override fun doInBackground(): Int {
                     oneKeyShare()
                     return 0
                 }

                 override fun onSuccess(result: Int?) {
                     loadingDialog.dismiss()
                 }
             })
        } else if (v.id == binding.buttonThird.id) {
            // 选择处理完成的表盘文件
            val files = FileUtils.listFilesInDirWithFilter(
                dialDir,
                FileFilter { file ->
                    file != null && file.absolutePath.endsWith("zip")
                }
            )
            if (files == null || files.isEmpty()) {
                ToastHelper.showToast("$dialDir 目录内zip文件为空")
                return
            }
            showDialChooser(files)
        } else if (v.id == binding.buttonFirst.id) {
            // 进入发送表盘
            if (dialFile == null) {
                ToastHelper.showToast("请先选择处理完成的表盘文件")
                return
            }
            // The send screen receives the dial file's absolute path under the "path" extra.
            startActivity(
                Intent(this, DebugNewDialSendActivity::class.java)
                    .putExtra("path", dialFile!!.absolutePath)
            )
        }
    }

    // 以下是对话框构建和文件选择处理的通用方法

    /**
     * 构建文件选择对话框
     */
    private fun buildDialogWithFiles(files: List<File>, onFileSelected: (File, View) -> Unit) {
        // A fresh binding is inflated on every call, so buttons from an earlier chooser are not
        // carried over.
        dialogBinding = NoteEditBinding.inflate(layoutInflater)
        dialogBinding.let { item ->
            val builder = DialogBuilder(this@DebugNewDialActivity).createDialog()
                .setCustomView(item.root)
                .setStyle(AppUtils.getScreenWidth())
                .setHeight((AppUtils.getScreenHeight() * 0.8f).toInt())
                .setWidth(17)
            myDialog = builder.build()
            item.input.visibility = View.GONE

            // 添加文件选择按钮
            for (file in files) {
                // With isAllCaps off, file names show exactly as stored.
                val button = Button(this).apply {
                    isAllCaps = false
                    text = file.name
                    setTextColor(ContextCompat.getColor(this@DebugNewDialActivity, R.color.text_white))
                    // Each button captures its own file and passes it, together with the clicked
                    // view, to the caller's callback.
                    setOnClickListener { v -> onFileSelected(file, v) }
                }
                item.container.addView(button)
            }

            myDialog?.show()
        }
    }


    /**
     * Picking a file records it as the source for oneKeyShare, shows its name, and closes the
     * chooser.
     */
    private fun showSourceChooser(files: List<File>) = buildDialogWithFiles(files) { file, view ->
        binding.textSecond.text = "文件名： " + file.name
        dialogsZipFile = file
        myDialog?.dismiss()
    }

    /**
     * Picking a file overwrites dialFile, including one produced by processing, and closes the
     * chooser.
     */
    private fun showDialChooser(files: List<File>) = buildDialogWithFiles(files) { file, view ->
        binding.textFirst.text = "文件名： " + file.name
        dialFile = file
        myDialog?.dismiss()
    }
    /**
     * 清理非ZIP文件
     */
    fun delFilesInDirNotZip(path: String) {
        // Accepts directories other than dialDir and files not ending in zip, so top-level zips
        // survive, while outputDir and earlier unpacked bundles are removed.
        FileUtils.deleteFilesInDirWithFilter(path, FileFilter { file ->
            if (file == null) return@FileFilter false
            if (file.isDirectory) return@FileFilter file.absolutePath != File(dialDir).absolutePath
            !file.absolutePath.endsWith("zip")
        })
    }

    /**
     * 递归获取所有ZIP文件
     */
    fun getAllZipByPath(path: String): List<File> {
        // The filter collects zips from subfolders into result as a side effect, and itself
        // accepts only entries whose own path ends in zip.
        val result = mutableListOf<File>()
        val files = FileUtils.listFilesInDirWithFilter(path, FileFilter { file ->
            if (file == null) return@FileFilter false

            if (file.isDirectory) {
                result.addAll(getAllZipByPath(file.path))
            }
            file.absolutePath.endsWith("zip")
        })
        // Top-level matches are appended after the nested ones, so zips from deeper folders come
        // first in the returned list.
        result.addAll(files)
        return result
    }

}
