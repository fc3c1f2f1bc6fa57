/*
 * Runs one update check at a time. checkUpdate replaces the held UpdateService, whose check
 * fetches the latest version on an IO thread and then, on the main thread, shows AppUpdateDialog
 * or, for a manual check, a latest-version toast. Confirming the dialog opens the download link
 * under INSTALL_REQUEST_CODE, and the host's activity and permission results must be passed to the
 * service so the pending link is cleared or retried. release dismisses the dialog and drops the
 * service.
 */
package com.zaldevel.agmnexus.ui.user

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.blankj.utilcode.util.ThreadUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.net.https.MyRetrofitClient
import com.zaldevel.agmnexus.net.https.response.AppVersionResponse
import com.zaldevel.agmnexus.ui.view.AppUpdateDialog
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.RequestBodyBuilder
import com.zaldevel.agmnexus.utils.ToastHelper

/**
 * App update check: asks the server for the newest app version and, when it is newer than this
 * one, offers it in AppUpdateDialog; confirming opens its download link. A manual check (About)
 * also says when the app is up to date.
 */
object AppUpdateManager {

    /**
     * One code serves both the download page and its permission request, so both result handlers
     * can tell them apart from other requests.
     */
    private const val INSTALL_REQUEST_CODE = 0x1234
    /**
     * Latest service. checkUpdate releases the previous one first, so only one dialog from here is
     * open at a time.
     */
    private var service: UpdateService? = null

    class UpdateService(private val activity: Activity, val launcher: ActivityResultLauncher<IntentSenderRequest>?) {
        private var dialog: AppUpdateDialog? = null
        /**
         * Link waiting on a result: set when the download page opens, and cleared when that page
         * returns or a permission answer comes.
         */
        private var pendingUrl: String? = null

        fun check(manual: Boolean) {
            ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<AppVersionResponse?>() {
                override fun doInBackground(): AppVersionResponse? {
                    val body = RequestBodyBuilder.buildRequestBody(
                        mapOf("versionName" to AppUtils.getAppVersionName(), "platform" to "android"), Map::class.java
                    )
                    // Any thrown error skips onSuccess, so a failed check shows neither a dialog
                    // nor a toast, even when it is manual.
                    val response = MyRetrofitClient.getApiService().getAppVersion(body).execute().body()
                        ?: throw IllegalStateException("Empty app version response")
                    if (response.code != "0000") throw IllegalStateException("App version request returned " + response.code)
                    return response.data
                }

                override fun onSuccess(result: AppVersionResponse?) {
                    // Results that arrive after the activity is finishing or destroyed are
                    // ignored, so no dialog is attached to a closed window.
                    if (activity.isFinishing || activity.isDestroyed) return
                    // Null data, or a version that is equal or older, counts as up to date.
                    if (result != null && isNewer(result.versionName)) {
                        offer(result)
                    } else if (manual) {
                        ToastHelper.showToast(activity.getString(R.string.is_latest_version))
                    }
                }
            })
        }

        private fun offer(version: AppVersionResponse) {
            // An earlier dialog from this service is closed before the new one is shown.
            dialog?.dismiss()
            dialog = AppUpdateDialog(activity).apply {
                updateState = 1
                updateTitle = activity.getString(R.string.app_update_found_title) + " " + version.versionName
                updateContent = version.updateDescribe ?: ""
                downloadUrl = version.downloadUrl
                setListener(object : AppUpdateDialog.UpdateListener {
                    override fun onConfirm(updateState: Int) {
                        open(version.downloadUrl)
                    }

                    override fun onCancel() {}
                })
                show()
            }
        }

        private fun open(url: String?) {
            if (url.isNullOrEmpty()) return
            pendingUrl = url
            activity.startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse(url)), INSTALL_REQUEST_CODE)
        }

        /** Back from the download page: the offer is done. */
        fun onActivityResult(requestCode: Int) {
            if (requestCode == INSTALL_REQUEST_CODE) pendingUrl = null
        }

        fun handleActivityResult(requestCode: Int) = onActivityResult(requestCode)

        /** A refused permission for the download drops it; a granted one retries it. */
        fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
            if (requestCode != INSTALL_REQUEST_CODE) return
            val url = pendingUrl
            pendingUrl = null
            // An empty result array, as when the request is cancelled, counts as refused; 0 is
            // PackageManager.PERMISSION_GRANTED.
            if (grantResults.isNotEmpty() && grantResults.all { it == 0 }) open(url)
        }

        fun handlePermissionResult(requestCode: Int, grantResults: IntArray) = onRequestPermissionsResult(requestCode, grantResults)

        fun release() {
            dialog?.dismiss()
            dialog = null
        }

        /** Compares dotted version names number by number: "1.10" is newer than "1.9". */
        private fun isNewer(latest: String?): Boolean {
            if (latest.isNullOrEmpty()) return false
            // Only the digits of each part count, and a part without digits counts as 0. So "2.0"
            // against "2" compares 2 with 2 and then 0 with 0 and is not newer, and "1.2-beta"
            // reads as 1.2.
            val a = latest.split('.').map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
            val b = AppUtils.getAppVersionName().split('.').map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(a.size, b.size)) {
                val x = a.getOrElse(i) { 0 }
                val y = b.getOrElse(i) { 0 }
                if (x != y) return x > y
            }
            return false
        }
    }

    @JvmStatic
    fun checkUpdate(activity: Activity, manual: Boolean, launcher: ActivityResultLauncher<IntentSenderRequest>?) {
        service?.release()
        service = UpdateService(activity, launcher).also { it.check(manual) }
    }

    @JvmStatic
    fun getUpdateService(): UpdateService? = service

    @JvmStatic
    fun currentService(): UpdateService? = service

    @JvmStatic
    fun release() {
        service?.release()
        service = null
    }
}
