/*
 * Checks that the Robolectric application is the same object returned by instance and by
 * getAppContext. It also checks that a system minute tick reaches EventBus subscribers as a
 * TIME_CHANGED action only after onPrivacyAgreed; before that, the same broadcast produces
 * nothing.
 */
package com.zaldevel.agmnexus.base

import android.content.Intent
import android.os.Looper
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The application's start: the shared context, and what waits for the privacy consent. */
@RunWith(RobolectricTestRunner::class)
class BaseApplicationTest {

    /**
     * Actions received from the EventBus, in arrival order.
     */
    private val events = ArrayList<String>()

    @Subscribe
    fun onEvent(event: EventMessage) {
        events.add(event.action)
    }

    @After
    fun tearDown() {
        // The default EventBus is a process-wide singleton, so unregistering here stops it from
        // holding this test instance into later tests.
        EventBus.getDefault().unregister(this)
    }

    @Test
    fun minuteTickReachesTheScreensOnlyAfterConsent() {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        assertSame(app, BaseApplication.instance)
        assertSame(app, BaseApplication.getAppContext())
        EventBus.getDefault().register(this)

        app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        // The broadcast is delivered through the main looper, which must be idled before events
        // are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(events.isEmpty())

        app.onPrivacyAgreed()
        app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("TIME_CHANGED"), events)
    }
}
