package com.zaldevel.agmnexus.base

import org.robolectric.Shadows.shadowOf

/**
 * The application Robolectric starts for every test (its Test<name> rule): the app's own, with
 * unbindService not calling onServiceDisconnected, as on a device (Robolectric would call it, with
 * no component name, on the next test's looper).
 */
class TestBaseApplication : BaseApplication() {
    override fun onCreate() {
        shadowOf(this).setUnbindServiceCallsOnServiceDisconnected(false)
        super.onCreate()
    }
}
