package com.zaldevel.agmnexus.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.view.WindowManager
import android.widget.EditText
import androidx.core.text.BidiFormatter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.zaldevel.agmnexus.base.BaseApplication
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.Locale
import java.util.concurrent.Executors

/**
 * The app's own helpers (not blankj's AppUtils): running blocks safely or on a thread, units,
 * text for display, EventBus registration, app and phone facts, Bluetooth and location switches,
 * and temporary image files.
 */
object AppUtils {

    private const val TAG = "AppUtils"
    private val background = Executors.newCachedThreadPool()

    // ── Running blocks ──

    /** Runs block; an exception is logged instead of thrown. */
    @JvmStatic
    fun safeRun(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            LogUtils.e(TAG, "safeRun: ${e.message}")
        }
    }

    /** Runs block on the main thread: now when already there, else posted. */
    @JvmStatic
    fun runOnUiThread(block: () -> Unit) {
        ThreadUtils.runOnUiThread { safeRun(block) }
    }

    /** Runs block on a background thread. */
    @JvmStatic
    fun runInBackground(block: () -> Unit) {
        background.execute { safeRun(block) }
    }

    // ── Units and text ──

    /** 0 metric, 1 imperial, as the unit setting stores it. */
    @JvmStatic
    fun unitType(): Int = SPUtils.getInstance("info_fit").getString("TargetTagUnit", "0").toIntOrNull() ?: 0

    /**
     * Text built from numbers, times or names, wrapped so that it keeps its own direction inside
     * a right-to-left layout.
     */
    @JvmStatic
    fun formatDisplayText(text: String?): String = BidiFormatter.getInstance().unicodeWrap(text ?: "")

    @JvmStatic
    fun containsChinese(text: String?): Boolean = text?.any { it in '\u4e00'..'\u9fa5' } ?: false

    @JvmStatic
    fun toJson(any: Any?): String = BaseApplication.getGson().toJson(any)

    // ── EventBus ──

    @JvmStatic
    fun registerEventBus(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber)
    }

    @JvmStatic
    fun unregisterEventBus(subscriber: Any) {
        if (EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().unregister(subscriber)
    }

    // ── App and phone ──

    @JvmStatic
    fun getAppVersionName(): String = com.blankj.utilcode.util.AppUtils.getAppVersionName()

    /** Test builds carry "beta" in their version name. */
    @JvmStatic
    fun isBeta(): Boolean = getAppVersionName().lowercase(Locale.ENGLISH).contains("beta")

    /** A string meta-data value of the application in the manifest, "" when absent. */
    @JvmStatic
    fun getStringValue(key: String): String {
        val context = BaseApplication.getAppContext()
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get(key)?.toString() ?: ""
    }

    @JvmStatic
    fun isChineseLanguage(context: Context): Boolean =
        context.resources.configuration.locales[0].language == Locale.CHINESE.language

    /** City lists get A-Z headers where names sort by Latin letters or by pinyin. */
    @JvmStatic
    fun supportsLetterIndex(context: Context): Boolean =
        isChineseLanguage(context) || context.resources.configuration.locales[0].language == Locale.ENGLISH.language

    @JvmStatic
    fun isDarkMode(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    @JvmStatic
    fun getDeviceModel(): String = "${Build.BRAND} ${Build.MODEL}"

    @JvmStatic
    fun getSystemVersion(): String = "Android ${Build.VERSION.RELEASE}"

    @JvmStatic
    fun getScreenWidth(): Int = ScreenUtils.getScreenWidth()

    @JvmStatic
    fun getScreenHeight(): Int = ScreenUtils.getScreenHeight()

    /** Keeps the screen on while the activity is shown. */
    @JvmStatic
    fun setupWindow(activity: Activity) = activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    @JvmStatic
    fun isGooglePlayServicesAvailable(context: Context): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    @JvmStatic
    fun isIgnoringBatteryOptimizations(): Boolean {
        val context = BaseApplication.getAppContext()
        val power = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return power.isIgnoringBatteryOptimizations(context.packageName)
    }

    /** Closes every screen of the app. */
    @JvmStatic
    fun exitApp(activity: Activity) {
        ActivityUtils.finishAllActivities()
        activity.finish()
    }

    /** The folders the log files are written to. */
    @JvmStatic
    fun createLogDir() {
        val context = BaseApplication.getAppContext()
        listOf("app", "ble", "http", "scanner", "debug", "single").forEach {
            context.getExternalFilesDir("log${File.separator}$it")?.mkdirs()
        }
    }

    @JvmStatic
    fun moveCursorToEnd(editText: EditText) {
        editText.setSelection(editText.text?.length ?: 0)
    }

    // ── Bluetooth and location ──

    @JvmStatic
    fun isBluetoothEnabled(): Boolean {
        val manager = BaseApplication.getAppContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        return manager?.adapter?.isEnabled == true
    }

    /** Asks the user to switch Bluetooth on; the answer comes to onActivityResult(requestCode). */
    @SuppressLint("MissingPermission")
    @JvmStatic
    fun enableBluetooth(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCode)
    }

    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isLocationEnabled
    }

    @JvmStatic
    fun openLocationSettings() {
        ActivityUtils.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    // ── Image files ──

    /** A new empty file for a photo or a cropped picture, in the app's cache. */
    @JvmStatic
    fun createTempImageFile(): File {
        val dir = File(BaseApplication.getAppContext().cacheDir, "images").apply { mkdirs() }
        return File.createTempFile("IMG_", ".jpg", dir)
    }

    /** Copies a picked picture into the cache, so it can be cropped; returns the copy's uri. */
    @JvmStatic
    fun copyToTempFile(uri: Uri): Uri {
        val file = createTempImageFile()
        BaseApplication.getAppContext().contentResolver.openInputStream(uri)?.use {
            FileIOUtils.writeFileFromIS(file, it)
        }
        return Uri.fromFile(file)
    }

    @JvmStatic
    fun copyImageFile(source: File): File {
        val file = createTempImageFile()
        source.copyTo(file, overwrite = true)
        return file
    }

    @JvmStatic
    fun runOnUi(block: () -> Unit) = runOnUiThread(block)

    @JvmStatic
    fun tryRun(block: () -> Unit) = safeRun(block)

    @JvmStatic
    fun runAction(block: () -> Unit) = safeRun(block)

    /** Runs block; a failure is logged with the message. */
    @JvmStatic
    fun runWithMessage(message: String? = null, block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            LogUtils.e(TAG, "$message: ${e.message}")
        }
    }

    @JvmStatic
    fun runTask(action: () -> Unit) = runInBackground(action)

    @JvmStatic
    fun loadIconAsync(block: () -> Unit) = runInBackground(block)

    @JvmStatic
    fun register(subscriber: Any) = registerEventBus(subscriber)

    @JvmStatic
    fun unregister(subscriber: Any) = unregisterEventBus(subscriber)

    @JvmStatic
    fun isZh(): Boolean = isChineseLanguage(BaseApplication.getAppContext())

    val isEnabledBluetooth: Boolean get() = isBluetoothEnabled()
    fun isAppOpen(context: Context): Boolean = ActivityUtils.isActivityAlive(context)
    fun release(activity: Activity) = com.blankj.utilcode.util.KeyboardUtils.fixSoftInputLeaks(activity)
    fun runSafely(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    fun isDebugEnvironment(): Boolean = com.blankj.utilcode.util.AppUtils.isAppDebug()
}
