package com.zaldevel.agmnexus.base

import com.blankj.utilcode.util.SPUtils
import org.robolectric.Shadows.shadowOf

/**
 * The application Robolectric starts for every test (its Test<name> rule): the app's own, with
 * unbindService not calling onServiceDisconnected, as on a device (Robolectric would call it, with
 * no component name, on the next test's looper); each test starts as a new process would: blankj's
 * SPUtils forgets the preferences of the test before, and the Bluetooth layer is released when the
 * test ends (both singletons would outlive the test).
 */
class TestBaseApplication : BaseApplication() {
    override fun onCreate() {
        shadowOf(this).setUnbindServiceCallsOnServiceDisconnected(false)
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        super.onCreate()
    }

    override fun onTerminate() {
        bleManager.release()
        super.onTerminate()
    }
}
