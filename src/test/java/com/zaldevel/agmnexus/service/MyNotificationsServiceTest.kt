/*
 * Before each test, creates and binds BluetoothService and starts a FakeWatch. It then initialises
 * ControlBleTools with a callback that records link states and connects until state 2 appears. The
 * test saves message settings with the main switch on and two apps, one on and one off. It gives
 * an unstarted MyNotificationsService a repository over those settings and a network proxy that
 * answers null. It then posts one notification from each app and checks that the watch received
 * only the enabled app's title and text.
 */
package com.zaldevel.agmnexus.service

import android.app.Notification
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.service.notification.StatusBarNotification
import app.repository.TrackingDataService
import com.google.gson.Gson
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.datasource.impl.MsgNotifyLocalDataSourceImpl
import com.zaldevel.agmnexus.repository.impl.MsgNotifyRepositoryImpl
import com.zaldevel.agmnexus.ui.device.bean.NotifyItem
import com.zaldevel.ble.BluetoothService
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.callback.BleStateCallBack
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import watch.FakeWatch
import watch.ShadowWatchGatt

/** Phone notifications reach the stand-in watch through the listener, as the message settings allow. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWatchGatt::class])
class MyNotificationsServiceTest {
    private lateinit var app: BaseApplication
    private lateinit var watch: FakeWatch
    private lateinit var bluetooth: ServiceController<BluetoothService>
    /**
     * Filled by the BLE state callback. A copy-on-write list allows await to read it while
     * callbacks add to it.
     */
    private val linkStates = CopyOnWriteArrayList<Int>()

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication() as BaseApplication
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        watch = FakeWatch.start(app)
        bluetooth = Robolectric.buildService(BluetoothService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, BluetoothService::class.java), bluetooth.get().onBind(Intent(app, BluetoothService::class.java))
        )
        ControlBleTools.getInstance().init(app, BleStateCallBack { linkStates.add(it) })
        shadowOf(Looper.getMainLooper()).idle()
        ControlBleTools.getInstance().connect(watch.name, watch.mac, "Apricot")
        // No notification is posted until the link reports state 2, and await fails after 20 s.
        await { linkStates.contains(2) }
    }

    @After
    fun tearDown() {
        ControlBleTools.getInstance().release()
        bluetooth.destroy()
        watch.stop()
    }

    /**
     * Polls the condition and throws "timed out" once 20 s of real time pass. Each round advances
     * the main looper 10 ms and sleeps 10 ms, so work on other threads can finish.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private fun posted(pkg: String, title: String, text: String): StatusBarNotification {
        val notification = Notification.Builder(app, "chat").setContentTitle(title).setContentText(text).build()
        // Builds the notification as if pkg had posted it with id 1 and no tag, for the current
        // user, timed now.
        @Suppress("DEPRECATION")
        return StatusBarNotification(pkg, pkg, 1, null, 0, 0, 0, notification, Process.myUserHandle(), System.currentTimeMillis())
    }

    /**
     * Reads the watch's received commands afresh on each call, keeping only the ones that carry a
     * notification and mapping each to its app-notification payload.
     */
    private fun forwarded() = watch.receivedCommands().filter { it.hasNotification() }.map { it.notification.appNotification }

    @Test
    fun switchedOnAppsAreForwardedOthersAreNot() {
        val local = MsgNotifyLocalDataSourceImpl(app, Gson())
        local.saveSysNotifyItems(listOf(NotifyItem(typeName = "TYPE_MAIN_SWITCH", isOpen = true)))
        local.saveAppNotifyItems(listOf(
            NotifyItem(dial_type = 2, packageName = "com.example.chat", title = "Chat", isOpen = true),
            NotifyItem(dial_type = 2, packageName = "com.example.shop", title = "Shop", isOpen = false)
        ))
        // Every TrackingDataService call on this proxy returns null, so only the locally saved
        // settings decide what gets forwarded.
        val network = Proxy.newProxyInstance(TrackingDataService::class.java.classLoader, arrayOf(TrackingDataService::class.java)) { _, _, _ -> null }
        // get() without create() skips onCreate, so the repository is assigned directly below.
        val service = Robolectric.buildService(MyNotificationsService::class.java).get()
        service.localCacheStore = MsgNotifyRepositoryImpl(local, network as TrackingDataService)

        service.onNotificationPosted(posted("com.example.shop", "Sale", "50% off"))
        service.onNotificationPosted(posted("com.example.chat", "Ann", "See you at 8"))
        // After the first forward arrives, 300 ms more of looper time gives a second forward the
        // chance to arrive too. A size of exactly 1 then shows that the shop notification was
        // dropped.
        await { forwarded().isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))

        val sent = forwarded()
        assertEquals(1, sent.size)
        assertEquals("Ann", sent[0].title)
        assertEquals("See you at 8", sent[0].text)
    }
}
