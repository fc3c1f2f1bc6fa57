/*
 * Runs in the background to write a bitmap as a PNG to the icon file, replacing any old file. It
 * then clears the data source's running flag, whether the task succeeds or fails.
 */
package com.zaldevel.agmnexus.datasource.impl

import android.graphics.Bitmap
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.utils.LogManager
import java.io.FileOutputStream

class SaveDeviceIconTask(
    private val bitmap: Bitmap,
    private val impl: DailyLocalDataSourceImpl
) :
    ThreadUtils.Task<Int>() {
    override fun onCancel() {
    }

    override fun onFail(t: Throwable?) {
        // The flag is cleared on failure as well as success, so a later save can start again.
        impl.setSaveDeviceIconRunning(false)
        LogManager.info("saveDeviceIcon", "onFail ${t?.localizedMessage}")
    }

    override fun doInBackground(): Int {
        val filePath = Global.getIconFile()
        // If the file can't be recreated, the bitmap is not written, and the task still ends
        // through onSuccess.
        if (!FileUtils.createFileByDeleteOldFile(filePath)) {
            return 0
        }
        val outputStream = FileOutputStream(filePath)
        // PNG is lossless, so the quality value of 100 is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        outputStream.close()
        return 0
    }

    override fun onSuccess(result: Int?) {
        impl.setSaveDeviceIconRunning(false)
        LogManager.info("saveDeviceIcon", "onSuccess ${Global.getIconFile()}")
    }
}
