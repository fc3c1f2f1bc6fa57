package com.zaldevel.agmnexus.ui

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.cameraagm.CameraActivity
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.net.https.response.BindListResponse
import com.zaldevel.agmnexus.testing.SignedInWithWatch
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.device.DevMoreSetActivity
import com.zaldevel.agmnexus.ui.device.DeviceManageActivity
import com.zaldevel.agmnexus.ui.device.DeviceSetActivity
import com.zaldevel.agmnexus.ui.device.HealthMonitorActivity
import com.zaldevel.agmnexus.ui.device.backgroundpermission.BackgroundPermissionMainActivity
import com.zaldevel.agmnexus.ui.device.devicecontrol.UnBindDeviceActivity
import com.zaldevel.agmnexus.ui.device.measure.MeasureActivity
import com.zaldevel.agmnexus.ui.device.setting.contacts.ContactsActivity
import com.zaldevel.agmnexus.ui.device.setting.notify.MsgNotifySetActivity
import com.zaldevel.agmnexus.ui.device.setting.remind.RemindSetActivity
import com.zaldevel.agmnexus.ui.device.theme.DialCenterActivity
import com.zaldevel.agmnexus.ui.device.weather.WeatherActivity
import com.zaldevel.agmnexus.utils.DeviceManager
import com.zaldevel.agmnexus.utils.FitInfoStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import watch.ShadowWatchGatt

/**
 * The device tab as Home shows it, signed in and linked to the stand-in watch: its rows lead to
 * the device screens the watch supports, and send the watch its commands.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWatchGatt::class])
class DeviceTabTest {
    /**
     * Built per test instance, so each test signs in, starts its own server and watch, and reaches
     * a connected watch before its body runs.
     */
    private val s = SignedInWithWatch("tab@example.com")

    @After
    fun tearDown() {
        // These values live outside the test instance, so they are cleared here or the next test
        // would begin with a watch already bound.
        DeviceManager.updateDeviceList(emptyList())
        FitInfoStore.putInfo("DEVICE_SETTING", "")
        Global.refreshDeviceSetting()
        Global.deviceMac = ""
        s.stop()
    }

    /** The tab, for a watch bound as the given one with these features. */
    private fun tab(boundMac: String = s.watch.mac, features: String = ALL_FEATURES): DeviceFragment {
        // refreshDeviceSetting runs after putInfo so Global reads the new features before Home
        // opens.
        FitInfoStore.putInfo("DEVICE_SETTING", features)
        Global.refreshDeviceSetting()
        // An empty mac means no watch is bound, which the tab shows as an offer to add one.
        Global.deviceMac = boundMac
        Global.deviceName = s.watch.name
        DeviceManager.updateDeviceList(listOf(BindListResponse.DeviceItem(deviceType = "10086", deviceMac = s.watch.mac, deviceName = s.watch.name)))
        val home = s.open(HomeActivity::class.java)
        home.findViewById<View>(R.id.device_tab).performClick()
        // single() fails the test if Home holds no DeviceFragment or more than one.
        return home.supportFragmentManager.fragments.filterIsInstance<DeviceFragment>().single()
    }

    /** The activity started last of the given class (others that Home started are passed over). */
    private fun started(screen: Class<*>): Intent {
        // Each call removes intents from the queue, skipping other screens, and throws once the
        // queue is empty.
        while (true) {
            val next = shadowOf(s.app).nextStartedActivity ?: throw AssertionError("${screen.simpleName} not started")
            if (next.component?.className == screen.name) return next
        }
    }

    private fun shownTexts(view: View): List<String> = when {
        // A hidden view hides its whole subtree, so nothing below it is counted; empty texts are
        // dropped.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun eachMenuOfTheWatchOpensItsScreen() {
        val tab = tab().binding
        val rows = listOf(tab.rowHealthMonitor to HealthMonitorActivity::class.java, tab.rowReminders to RemindSetActivity::class.java,
            tab.rowDeviceSet to DeviceSetActivity::class.java, tab.rowMoreSet to DevMoreSetActivity::class.java,
            tab.rowMeasure to MeasureActivity::class.java, tab.rowDialCenter to DialCenterActivity::class.java,
            tab.rowNotifications to MsgNotifySetActivity::class.java, tab.rowContacts to ContactsActivity::class.java,
            tab.rowWeather to WeatherActivity::class.java, tab.rowBackground to BackgroundPermissionMainActivity::class.java)
        // The rows are clicked in list order, so opened[i] is the intent of the i-th pair: 2 is
        // DeviceSetActivity, 4 is MeasureActivity, 7 is ContactsActivity.
        val opened = rows.map { (row, screen) -> row.performClick(); started(screen) }
        assertEquals(s.watch.mac, opened[2].getStringExtra("mac"))
        assertEquals("heart_rate", opened[4].getStringExtra("TYPE"))
        assertEquals(true, opened[7].getBooleanExtra("isLot", false))

        val monitor = s.open(HealthMonitorActivity::class.java, opened[0])
        assertEquals(monitor.getString(R.string.common_health_monitoring), monitor.findViewById<TextView>(R.id.title_text).text.toString())
        // Cell2 must show exactly one text, the heart-rate label.
        assertEquals(listOf(monitor.getString(R.string.hearat_rate)), shownTexts(monitor.binding.cell2.root))
    }

    @Test
    fun menusFollowTheWatchFeatures() {
        val shown = { tab: DeviceFragment -> with(tab.binding) {
            listOf(rowHealthMonitor, rowReminders, rowNotifications, rowContacts, rowWeather, rowCamera, rowFindDevice, rowDeviceSet)
                .map { it.visibility == View.VISIBLE } } }
        // Only the weather feature is set, so of the eight rows just the fifth (weather) and the
        // eighth (device settings) are visible.
        assertEquals(listOf(false, false, false, false, true, false, false, true), shown(tab(features = """{"functionRelated":{"weather":true}}""")))
    }

    @Test
    fun withNoWatchBoundTheTabOffersToAddOne() {
        val tab = tab(boundMac = "").binding
        assertEquals(tab.root.context.getString(R.string.device_tab_add), tab.tvDeviceManage.text.toString())
        // isShown is false when the row or any parent is not visible.
        assertFalse(tab.rowDeviceSet.isShown)
        tab.tvDeviceManage.performClick()
        started(DeviceManageActivity::class.java)
    }

    /** The watch settings the tab opens unbind the watch, and close once it is unbound. */
    @Test
    fun watchIsUnboundFromTheSettingsTheTabOpens() {
        tab().binding.rowDeviceSet.performClick()
        val settings = s.open(DeviceSetActivity::class.java, started(DeviceSetActivity::class.java))
        settings.binding.buttonSubmit.performClick()
        s.open(UnBindDeviceActivity::class.java, started(UnBindDeviceActivity::class.java)).binding.confirmButton.performClick()
        // Finishing happens after the unbind answer arrives, so the looper is run until it does.
        s.await { settings.isFinishing }
        assertEquals("", Global.deviceMac)
    }

    @Test
    fun cameraRemoteOpensTheCameraOnceTheWatchAnswers() {
        // Granted before the click so the camera flow is not stopped by a permission request.
        shadowOf(s.app).grantPermissions(Manifest.permission.CAMERA)
        tab().binding.rowCamera.performClick()
        // peek leaves the intent in the queue; the camera screen starts only after the watch
        // answers, so the test waits.
        s.await { shadowOf(s.app).peekNextStartedActivity()?.component?.className == CameraActivity::class.java.name }
        // 162 is the command id this test expects the watch to have received.
        assertEquals(true, s.watch.receivedCommands().any { it.id == 162 })
    }

    @Test
    fun findingTheWatchSendsItTheFindCommand() {
        val tab = tab()
        tab.binding.rowFindDevice.performClick()
        // Waiting for the dialog to close as well as the command makes the reply handled before
        // teardown.
        s.await { s.watch.receivedCommands().any { it.id == 161 } && !tab.loadDialog.isShowing }
    }

    @Test
    fun batteryOfTheWatchIsShownAndRefreshedOnATap() {
        val tab = tab()
        s.await { tab.binding.tvDeviceBattery.text.toString() == tab.getString(R.string.device_tab_battery, 76) }
        // Counted before the tap, so the next wait needs a request beyond those the tab sent on
        // opening.
        val asked = s.watch.receivedCommands().count { it.id == 33 }
        tab.binding.tvDeviceBattery.performClick()
        s.await { s.watch.receivedCommands().count { it.id == 33 } > asked && !tab.loadDialog.isShowing }
    }

    private companion object {
        /**
         * Each group key maps feature names to true; this set turns on every row the tests click.
         */
        const val ALL_FEATURES = """{"settingsRelated":{"continuous_heart_rate_switch":true},"reminderRelated":{"sedentary":true,"notification":true},
            "functionRelated":{"favorite_contacts_v2":true,"weather":true,"shake_and_shake_to_take_pictures":true,"find_device":true}}"""
    }
}
