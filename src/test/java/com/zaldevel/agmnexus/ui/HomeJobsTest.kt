/*
 * Opens HomeActivity with a logged-in user and a saved watch, against a local BackendServer and a
 * FakeWatch, and follows the prompts, tab entries and log uploads that come after. setUp stores
 * the login keys and the device list before any activity starts, since home reads them on
 * creation; tearDown destroys each recorded home before stopping the server, the Bluetooth tools
 * and the watch. Tests step the main looper by hand with idle and read started intents in order
 * through started, which drops every intent before the wanted one.
 */
package com.zaldevel.agmnexus.ui

import android.Manifest
import android.app.Dialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import backend.BackendServer
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.net.https.response.BindListResponse
import com.zaldevel.agmnexus.ui.device.setting.notify.MsgNotifySetActivity
import com.zaldevel.agmnexus.ui.sport.MoreSportActivity
import com.zaldevel.agmnexus.ui.sport.SportRecordActivity
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.DeviceManager
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.LogManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.zaldevel.ble.BluetoothService
import com.zaldevel.ble.ControlBleTools
import watch.FakeWatch
import watch.ShadowWatchGatt
import java.io.File
import java.net.URI
import java.time.Duration

/**
 * Home with a signed-in user and a saved watch: the prompts that follow the notification access
 * and the connection, the Sport tab's entries, and the logs that follow a feedback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWatchGatt::class])
class HomeJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer
    private lateinit var watch: FakeWatch
    /**
     * Every home built here, so tearDown can pause, stop and destroy each one.
     */
    private val homes = ArrayList<ActivityController<HomeActivity>>()

    @Before
    fun setUp() {
        // The backend listens on the port of the app's configured server URL, so the app's
        // requests reach it without change.
        server = BackendServer.start(URI(AppUtils.getStringValue("com.zaldevel.agmnexus.serverUrl")).port)
        watch = FakeWatch.start(app)
        // Keeps Robolectric from calling onServiceDisconnected when the app unbinds a service.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        // Grants every permission the manifest requests, so only tests that deny one afterwards
        // see a permission prompt.
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, 4096).requestedPermissions)
        FitInfoStore.spUtils.put("MAIN_PER_EXPLAIN", true)
        // The login and device keys home reads at start; the device name and MAC come from the
        // running watch.
        listOf("user_is_login" to "1", "USER_ID" to "7", "DEVICE_NAME" to watch.name, "DEVICE_MAC" to watch.mac)
            .forEach { (key, value) -> FitInfoStore.putInfo(key, value) }
        DeviceManager.updateDeviceList(listOf(BindListResponse.DeviceItem(deviceMac = watch.mac, deviceName = watch.name)))
    }

    @After
    fun tearDown() {
        homes.forEach { it.pause().stop().destroy() }
        DeviceManager.updateDeviceList(emptyList())
        server.stop()
        ControlBleTools.getInstance().release()
        watch.stop()
    }

    /**
     * Runs main-looper tasks due within ms of fake time; with 0 only tasks already due run.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The started intents up to the one wanted. */
    private fun started(wanted: (Intent) -> Boolean): Intent {
        // Consumes the queue: intents that do not match are dropped, and an empty queue fails the
        // test.
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: throw AssertionError("not started")
            if (wanted(next)) return next
        }
    }

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun noticeAccessLeadsToTheSwitchTipsAndTheConnectionToTheKeepAlivePrompt() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().also { homes += it }
        idle()
        // Home first sends the user to the notification listener settings; the answer below
        // returns result code 0, the canceled code.
        val access = started { it.action == Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS }
        shadowOf(home.get()).receiveResult(access, 0, null)
        idle()
        // The dialog shown after that result has a setting label that starts disabled.
        val setting = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.label)
        assertFalse(setting.isEnabled)
        // Pausing and resuming home brings up the switch tips dialog.
        home.pause().resume()
        idle()
        val tips = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.start_notify_switch_tips), tips.text(R.id.tv_message))
        tips.findViewById<View>(R.id.btn_right).performClick()
        idle()
        assertEquals(MsgNotifySetActivity::class.java.name, started { it.component != null }.component!!.className)

        // Three seconds of fake time enable the setting label, which then opens the battery
        // optimization request.
        idle(3000)
        assertTrue(setting.isEnabled)
        assertEquals(app.getString(R.string.app_dialog_setting), setting.text.toString())
        setting.performClick()
        started { it.action == Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS }
        home.pause().resume()
        // After returning from that request the keep-alive flag is stored as 0.
        assertEquals("0", FitInfoStore.getInfo("KEEP_LIVE_CHECKED", ""))
    }

    @Test
    fun notificationPermissionGrantedConnectsTheSavedWatch() {
        val service = Robolectric.buildService(BluetoothService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, BluetoothService::class.java), service.get().onBind(Intent(app, BluetoothService::class.java)))
        // Listing a component of this package in enabled_notification_listeners makes the
        // notification access check pass, leaving the notification permission as the only prompt.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "${app.packageName}/x")
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        homes += Robolectric.buildActivity(HomeActivity::class.java).setup()
        idle()
        // The permission is granted before the dialog's positive button is pressed, so the request
        // that button makes succeeds.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val end = System.currentTimeMillis() + 20_000
        // The link is set up on other threads, so the loop both steps the looper and sleeps for
        // real, for up to 20 seconds.
        while (!ControlBleTools.getInstance().isConnect && System.currentTimeMillis() < end) idle(20).also { Thread.sleep(10) }
        assertTrue(ControlBleTools.getInstance().isConnect)
        service.destroy()
    }

    @Test
    fun sportTabAsksForLocationThenOpensOtherSportsAndRecords() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().also { homes += it }.get()
        idle()
        // Home opens on the health tab.
        assertEquals(R.id.healthy_tab, home.findViewById<RadioGroup>(R.id.tab_group).checkedRadioButtonId)
        home.findViewById<View>(R.id.sport_tab).performClick()
        idle()
        val rows = home.supportFragmentManager.fragments.filterIsInstance<NewSportFragment>().single().binding.recyclerList
        // Location is denied only now, after the tab has loaded, so the first row has to ask for
        // it.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        rows.getChildAt(0).performClick()
        idle()
        val ask = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.permission_location_tip), ask.text(R.id.tv_message))
        ask.findViewById<View>(R.id.btn_right).performClick()
        idle()
        // The permission request runs through the utilcode library's UtilsTransActivity.
        assertTrue(started { it.component != null }.component!!.className.startsWith("com.blankj.utilcode.util.UtilsTransActivity"))
        rows.getChildAt(1).performClick()
        assertEquals(MoreSportActivity::class.java.name, started { it.component != null }.component!!.className)
        rows.getChildAt(2).performClick()
        assertEquals(SportRecordActivity::class.java.name, started { it.component != null }.component!!.className)
    }

    @Test
    fun feedbackLogsAreZippedUploadedAndTheArchiveRemoved() {
        LogManager.writeBleLog("test", "watch link")
        // Counts zip archives in the folder that holds the BLE log.
        val zips = { File(LogManager.getBleLogPath()).parentFile!!.listFiles { f -> f.name.endsWith(".zip") }!!.size }
        // With an empty user id the feedback info is zipped but left on disk, giving exactly one
        // archive.
        FitInfoStore.putInfo("USER_ID", "")
        runBlocking { appendFeedbackInfo(LogManager.getBleLogPath(), "", null, File(LogManager.getBleLogPath())) }
        assertEquals(1, zips())
        FitInfoStore.putInfo("USER_ID", "7")
        // With a user id set, appending the logs for feedback 5 uploads the archive and deletes
        // it; the loop waits up to ten seconds for that.
        GlobalEventManager.appendFeedbackLogs("5")
        val end = System.currentTimeMillis() + 10_000
        while (zips() > 0 && System.currentTimeMillis() < end) idle(50)
        assertEquals(0, zips())
        assertEquals("5", GlobalEventManager.getFeedbackId())
    }
}
