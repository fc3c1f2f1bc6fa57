package com.zaldevel.agmnexus.utils

import android.Manifest
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.ActivityUtils
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.PermissionUtils as Permissions

/**
 * Runtime permissions: the sets each feature needs on this Android version, and a request that
 * explains itself first. A refusal is posted as "ACTION_PERMISSION_DENIED" with a [DeniedBean].
 */
object PermissionUtils {

    /** What a request asked for and what the user refused. */
    class DeniedBean(val deniedPermissions: List<String>, val requestedPermissions: List<String>)

    @JvmStatic
    fun hasPermissions(vararg permissions: String): Boolean = Permissions.isGranted(*permissions)

    /**
     * Runs onGranted when the permissions are held. Otherwise shows message, asks for them, and
     * runs onGranted once they are all granted, while the screen of lifecycle is still alive.
     */
    @JvmStatic
    fun requestPermissions(lifecycle: Lifecycle?, message: String, permissions: Array<String>, onGranted: () -> Unit) {
        if (permissions.isEmpty() || hasPermissions(*permissions)) {
            onGranted()
            return
        }
        val activity = ActivityUtils.getTopActivity() ?: return
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                postDenied(permissions.toList(), permissions.toList())
            }
            .setPositiveButton(android.R.string.ok) { _, _ ->
                Permissions.permission(*permissions).callback(object : Permissions.FullCallback {
                    override fun onGranted(granted: MutableList<String>) {
                        if (hasPermissions(*permissions) &&
                            lifecycle?.currentState?.isAtLeast(Lifecycle.State.CREATED) != false) onGranted()
                    }

                    override fun onDenied(deniedForever: MutableList<String>, denied: MutableList<String>) {
                        postDenied((deniedForever + denied).distinct(), permissions.toList())
                    }
                }).request()
            }
            .show()
    }

    private fun postDenied(denied: List<String>, requested: List<String>) {
        EventBus.getDefault().post(EventMessage("ACTION_PERMISSION_DENIED", DeniedBean(denied, requested)))
    }

    /** Finding and talking to the watch over Bluetooth. */
    @JvmStatic
    fun getBluetoothPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        }

    /** Posting notifications (Android 13 and later; none needed before). */
    @JvmStatic
    fun getNotificationPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.POST_NOTIFICATIONS)
        else emptyArray()

    /** The phone's position, for weather and sport tracks. */
    @JvmStatic
    fun getLocationPermissions(): Array<String> =
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    @JvmStatic
    fun getCameraPermissions(): Array<String> = arrayOf(Manifest.permission.CAMERA)

    /** Reading the pictures on the phone. */
    @JvmStatic
    fun getPhotoPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    @JvmStatic
    fun requestWithRationale(lifecycle: Lifecycle?, message: String, permissions: Array<String>, onGranted: () -> Unit) =
        requestPermissions(lifecycle, message, permissions, onGranted)

    @JvmStatic
    fun requestPermission(lifecycle: Lifecycle?, message: String, permissions: Array<String>, onGranted: () -> Unit) =
        requestPermissions(lifecycle, message, permissions, onGranted)

    @JvmStatic
    fun executePermissionTaskWithCheck(lifecycle: Lifecycle?, message: String, permissions: Array<String>, onGranted: () -> Unit) =
        requestPermissions(lifecycle, message, permissions, onGranted)

    @JvmStatic
    fun onCommonRequestPermission(lifecycle: Lifecycle?, message: String, permissions: Array<String>, onGranted: () -> Unit) =
        requestPermissions(lifecycle, message, permissions, onGranted)

    /** What a connection to the watch needs: Bluetooth from Android 12, location before. */
    @JvmStatic
    fun getRequiredPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) getBluetoothPermissions() else getLocationPermissions()

    @get:JvmName("notificationPermissionsValue")
    val notificationPermissions: Array<String> get() = getNotificationPermissions()
    /** The same request, its explanation given as a title, a body, a footer and a cancel label. */
    @JvmStatic
    fun requestPermissions(
        lifecycle: Lifecycle?, permissions: Array<String>, title: String, message: String, footer: String, cancel: String,
        onGranted: () -> Unit
    ) = requestPermissions(lifecycle, "$title\n$message\n$footer", permissions, onGranted)
}
