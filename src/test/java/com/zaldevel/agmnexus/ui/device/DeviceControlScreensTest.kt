/*
 * Robolectric tests that drive the device-control screens through their views, with a signed-in
 * session whose watch link is served by ShadowWatchGatt. Each test opens a screen through setUp,
 * taps a view, then checks either the intent that the tap started or the shared state it changed
 * in Global, FitInfoStore or ControlBleTools. forgetStarted empties the application's queue of
 * started intents before the tap, so the next read returns only the intent under test. After each
 * test, stop clears the device list and refreshes Global's device setting before ending the
 * session, so no singleton state carries into a later test.
 */
package com.zaldevel.agmnexus.ui.device

import android.app.Activity
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.net.https.response.BindListResponse
import com.zaldevel.agmnexus.ui.HomeActivity
import com.zaldevel.agmnexus.ui.device.devicecontrol.ConnectTimeoutDialog
import com.zaldevel.agmnexus.ui.device.setting.notify.MsgNotifySetActivity
import com.zaldevel.agmnexus.ui.WebViewActivity
import com.zaldevel.agmnexus.testing.SignedInWithWatch
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.device.devicecontrol.EnableDeviceActivity
import com.zaldevel.agmnexus.ui.device.devicecontrol.NotEnabledActivity
import com.zaldevel.agmnexus.ui.device.devicecontrol.UnBindDeviceActivity
import com.zaldevel.agmnexus.ui.device.scan.BindSppDeviceActivity
import com.zaldevel.agmnexus.ui.device.scan.HClientScanDeviceActivity
import com.zaldevel.agmnexus.ui.device.scan.ScanCodeActivity
import com.zaldevel.agmnexus.ui.device.scan.ScanDeviceActivity
import com.zaldevel.agmnexus.ui.user.DataReductionActivity
import com.zaldevel.agmnexus.ui.user.StravaActivity
import com.zaldevel.agmnexus.utils.DeviceManager
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.ble.ControlBleTools
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import watch.ShadowWatchGatt

/**
 * Finding a watch by its code, the bound watches that are not the active one, unbinding, and the
 * data services row list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWatchGatt::class])
class DeviceControlScreensTest {
    /**
     * Rebuilt for every test in start and ended in stop, so no test sees another test's session.
     */
    private lateinit var setUp: SignedInWithWatch

    @Before
    fun start() {
        setUp = SignedInWithWatch("control@example.com")
    }

    @After
    fun stop() {
        // An empty list undoes the list that watchThatIsNotActiveOffersEnableAndUnbind installs.
        DeviceManager.updateDeviceList(emptyList())
        // Refreshed here because dataServicesListTheWatchesServicesAndOpenStrava writes a
        // DEVICE_SETTING value and refreshes Global from it.
        Global.refreshDeviceSetting()
        setUp.stop()
    }

    /** Forgets what the screens opened so far have started. */
    private fun forgetStarted() {
        // Each read of nextStartedActivity removes one queued intent, so the loop ends once the
        // queue is empty and returns null.
        while (shadowOf(setUp.app).nextStartedActivity != null) continue
    }

    /**
     * A RecyclerView creates its child rows only after measure and layout, so getChildAt finds
     * nothing until this runs; the exact 1080 by 1920 size leaves room for the rows that the tests
     * tap.
     */
    private fun layOut(list: View) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    @Test
    fun scanCodeOfTheScanListStartsTheSearchForTheWatchItNames() {
        val scan = setUp.open(ScanDeviceActivity::class.java)
        forgetStarted()
        // The scan list's right view opens the code entry screen.
        scan.getRightView()!!.performClick()
        val code = setUp.openStarted(ScanCodeActivity::class.java)
        // A text that names no watch starts nothing, so the assertion expects an empty queue.
        code.binding.etName.setText("not a watch")
        code.binding.submitButton.performClick()
        assertNull(shadowOf(setUp.app).nextStartedActivity)
        // The address is entered in lower case, but the extra is expected in the watch's own form,
        // so the code screen must return it in that form.
        code.binding.etName.setText("https://example.com/bind?mac=" + setUp.watch.mac.lowercase())
        code.binding.submitButton.performClick()
        assertEquals(setUp.watch.mac, setUp.openStarted(HClientScanDeviceActivity::class.java).intent.getStringExtra("mac"))
    }

    /** The classic-link (Berry) bind: shows the watch and keeps its protocol for the link it starts. */
    @Test
    fun sppBindScreenShowsTheWatchAndPairsItOverBerry() {
        // The bind screen reads the watch's name, address and device type from these three extras.
        val screen = setUp.open(BindSppDeviceActivity::class.java, Intent(setUp.app, BindSppDeviceActivity::class.java)
            .putExtra("pair_name", setUp.watch.name).putExtra("pair_address", setUp.watch.mac).putExtra("pair_device", "10086"))
        assertEquals(setUp.watch.name, screen.binding.statusText.text.toString())
        // The protocol is stored under the device type key; the empty default means a missing
        // entry would fail this check.
        assertEquals("Berry", FitInfoStore.getInfo("10086", ""))
        assertFalse(screen.isFinishing)
    }

    /** A Berry watch found by the scan list is bound over its classic link. */
    @Test
    fun berryWatchOfTheScanListOpensTheClassicLinkBind() {
        setUp.open(HomeActivity::class.java)
        // Scanning starts only after HomeActivity has filled Global.productList.
        setUp.await { Global.productList.isNotEmpty() }
        val adapter = (setUp.app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        val band = adapter.getRemoteDevice("C4:7A:10:22:33:55")
        // flags; name "B1"; manufacturer data: company 0xFFFF, protocol 1 (Berry), device type 10086
        val advertising = byteArrayOf(2, 1, 6, 3, 9, 'B'.code.toByte(), '1'.code.toByte(), 7, -1, -1, -1, 1, 0x27, 0x66, 0)
        // The shadow scanner hands this result to the next scan that starts.
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(band, ScanRecord.parseFromBytes(advertising), -40, 0))
        ControlBleTools.getInstance().stopScanDevice() // the link's own scan, started when it connected
        val scan = setUp.open(ScanDeviceActivity::class.java)
        // Rows are laid out only once the adapter has items; earlier, childCount would be zero.
        setUp.await { scan.binding.recyclerView.adapter!!.itemCount > 0 }
        layOut(scan.binding.recyclerView)
        forgetStarted()
        val rows = (0 until scan.binding.recyclerView.childCount).map { scan.binding.recyclerView.getChildAt(it) }
        // single fails if no row, or more than one row, is named B1.
        rows.single { it.findViewById<TextView>(R.id.tv_name).text.toString() == "B1" }.findViewById<View>(R.id.container).performClick()
        val bind = shadowOf(setUp.app).nextStartedActivity
        assertEquals(BindSppDeviceActivity::class.java.name, bind.component!!.className)
        // The name, address and type extras are compared in this order.
        assertEquals(listOf("B1", band.address, "10086"), listOf("pair_name", "pair_address", "pair_device").map { bind.getStringExtra(it) })
    }

    /** The help of the connect-timeout prompt and of the notification tips opens its web page. */
    @Test
    fun connectTimeoutPromptAndNotificationTipsOpenTheirHelpPages() {
        val home = setUp.open(HomeActivity::class.java)
        val prompt = ConnectTimeoutDialog()
        // showNow commits the fragment at once, so prompt.dialog already exists on the next line.
        prompt.showNow(home.supportFragmentManager, "connect_time_out")
        forgetStarted()
        prompt.dialog!!.findViewById<View>(R.id.tv_sn).performClick()
        assertTrue(setUp.openStarted(WebViewActivity::class.java).intent.getStringExtra("WEB_URL_LOAD")!!.contains("bluetooth/reconnection.html"))

        val notify = setUp.open(MsgNotifySetActivity::class.java)
        // The click listener is attached only after the screen finishes its setup, so the test
        // waits for it before tapping.
        setUp.await { notify.binding.mMainSwitch.titleText.hasOnClickListeners() }
        forgetStarted()
        notify.binding.mMainSwitch.titleText.performClick()
        assertTrue(setUp.openStarted(WebViewActivity::class.java).intent.getStringExtra("WEB_URL_LOAD")!!.contains("notification/androidTurnOn.html"))
    }

    @Test
    fun watchThatIsNotActiveOffersEnableAndUnbind() {
        // The address differs from setUp.watch.mac, so this bound watch is not the active one.
        val other = BindListResponse.DeviceItem(deviceType = "10086", deviceMac = "C4:7A:10:22:33:99", deviceName = "Old band", deviceVersion = "1.0.3")
        DeviceManager.updateDeviceList(listOf(other))
        val manage = setUp.open(DeviceManageActivity::class.java)
        layOut(manage.binding.recyclerView)
        forgetStarted()
        // This is the only row, so it belongs to the watch added above.
        manage.binding.recyclerView.getChildAt(0).performClick()
        val screen = setUp.openStarted(NotEnabledActivity::class.java)
        assertEquals("Old band", screen.binding.tvDeviceName.text.toString())
        assertEquals("V1.0.3", screen.binding.tvVersion.text.toString())

        screen.binding.tvEnable.performClick()
        // Enabling is started for a result, so its intent is queued on the screen's shadow and not
        // on the application's.
        val enable = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(EnableDeviceActivity::class.java.name, enable.component!!.className)
        assertEquals(other, enable.getSerializableExtra("newDevice"))
        screen.binding.tvUnbind.performClick()
        val unbind = shadowOf(setUp.app).nextStartedActivity
        assertEquals(UnBindDeviceActivity::class.java.name, unbind.component!!.className)
        assertEquals(other.deviceMac, unbind.getStringExtra("mac"))
        // The default of true means this passes only if the screen set isEnable to false.
        assertFalse(unbind.getBooleanExtra("isEnable", true))
    }

    /** The active watch unbound from its settings: dropped from the account, disconnected and forgotten. */
    @Test
    fun activeWatchIsUnboundFromItsSettings() {
        // Making the watch active first sends the unbind down the active-watch path.
        Global.deviceMac = setUp.watch.mac
        val settings = setUp.open(DeviceSettingActivity::class.java, Intent(setUp.app, DeviceSettingActivity::class.java)
            .putExtra("name", setUp.watch.name).putExtra("type", "10086").putExtra("mac", setUp.watch.mac))
        forgetStarted()
        settings.binding.buttonSubmit.performClick()
        val screen = setUp.openStarted(UnBindDeviceActivity::class.java)
        assertEquals(setUp.watch.mac, screen.binding.subtitleText.text.toString())
        screen.binding.confirmButton.performClick()
        // Confirming works in the background, so the test waits for the screen to finish before it
        // reads shared state.
        setUp.await { screen.isFinishing }
        // An empty address means no watch is active any more.
        assertEquals("", Global.deviceMac)
        // The link closes in the background, so the test waits for isConnect to go false.
        setUp.await { !ControlBleTools.getInstance().isConnect }
        assertTrue(settings.isFinishing)
    }

    @Test
    fun dataServicesListTheWatchesServicesAndOpenStrava() {
        // Strava is on and Google Fit is off here, so the list should hold exactly one row.
        FitInfoStore.putInfo("DEVICE_SETTING", """{"settingsRelated":{"strava":true,"googleFit":false}}""")
        Global.refreshDeviceSetting()
        val screen = setUp.open(DataReductionActivity::class.java)
        val rows = (0 until screen.binding.contentPanel.childCount).map { screen.binding.contentPanel.getChildAt(it) }
        // Row titles come from R.id.content, and the list must match exactly, so any extra row
        // fails the test.
        assertEquals(listOf(screen.getString(R.string.strava)), rows.map { it.findViewById<TextView>(R.id.content).text.toString() })
        forgetStarted()
        rows[0].performClick()
        // Tapping the single Strava row must start StravaActivity.
        assertEquals(StravaActivity::class.java.name, shadowOf(setUp.app).nextStartedActivity.component!!.className)
    }
}
