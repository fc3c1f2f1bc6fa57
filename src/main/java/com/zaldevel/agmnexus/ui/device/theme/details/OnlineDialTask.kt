/*
 * Prepares a downloaded online dial and starts its transfer. The background step renames the file
 * to a .zip and unpacks it into an emptied folder under otal/dial named after it. It then packs
 * that folder's files into otal/dial/dynamic_app.zip and returns that path, or an empty string if
 * the zip is missing. A non-empty path starts the Sifli watchface service for the current device.
 * An empty path or an exception shows the error toast and closes the loading dialog.
 */
package com.zaldevel.agmnexus.ui.device.theme.details

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ZipUtils
import com.blankj.utilcode.util.PathUtils
import com.sifli.watchfacelibraryzh.SifliWatchfaceService
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.agmnexus.utils.ToastHelper
import java.io.File

//在线表盘数据合成IO任务
class OnlineDialTask //在线表盘数据合成IO任务
    (private val path: String?, private val activity: DialDetailsByBleActivity) :
    ThreadUtils.Task<String?>() {
    override fun doInBackground(): String? {
        val dialZipFile = FileUtils.getFileByPath(path)
        // The path is computed from the original file so that it names what the rename produces;
        // for example, /x/dial.bin becomes /x/dial.zip.
        val dialZippedFile = dialZipFile.parent + File.separator + FileUtils.getFileNameNoExtension(
            dialZipFile
        ) + ".zip"
        //重命名文件名称为zip格式
        FileUtils.rename(dialZipFile, FileUtils.getFileNameNoExtension(dialZipFile) + ".zip")
        val file = FileUtils.getFileByPath(dialZippedFile)
        val dialOutputDir =
            PathUtils.getExternalAppFilesPath() + "/otal/dial/" + FileUtils.getFileNameNoExtension(file)
        //准备解压输出目录
        FileUtils.createOrExistsDir(dialOutputDir)
        // Emptying the folder keeps files from an earlier unpack with the same name out of the new
        // zip.
        FileUtils.deleteAllInDir(dialOutputDir)
        //解压下载的文件
        ZipUtils.unzipFile(file, FileUtils.getFileByPath(dialOutputDir))
        //需要传输的是解压后文件夹下的所有文件
        val sendModel = PathUtils.getExternalAppFilesPath() + "/otal/dial/dynamic_app.zip"
        val fileList = FileUtils.listFilesInDir(dialOutputDir)
        ZipUtils.zipFiles(fileList, FileUtils.getFileByPath(sendModel))

        return if (FileUtils.isFileExists(sendModel)) {
            sendModel
        } else ""
    }

    override fun onSuccess(result: String?) {
        if (result != null && !result.isEmpty()) {
            activity.beginSending()
            SifliWatchfaceService.startActionWatchface(
                activity,
                result,
                Global.getCurrentDeviceAddress(),
                0
            )

        } else {
            ToastHelper.showResToast(R.string.custom_dial_param_error)
            DialogUtils.scheduleDismiss(activity.loadingDialog)
        }
    }


    override fun onFail(t: Throwable?) {
        t?.printStackTrace()
        LogManager.error(activity.TAG, "思澈表盘详情下载异常：$t")
        ToastHelper.showResToast(R.string.custom_dial_param_error)
        DialogUtils.scheduleDismiss(activity.loadingDialog)
    }


    override fun onCancel() {
    }

}
