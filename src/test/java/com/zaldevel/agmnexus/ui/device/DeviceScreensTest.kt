/*
 * Drives the app's device screens end to end under Robolectric. Each test starts from a
 * BaseApplication linked to a FakeWatch over the shadowed GATT, a Robolectric-built
 * BluetoothService bound through the shadow application, and a BackendServer on the port of the
 * app's configured server url. Screens are built with open(), which records each controller so
 * tearDown can destroy them newest first. await() pumps the main looper while background threads
 * finish. connect() and bindAgain() bring the watch to a known link and bind state before a test
 * drives a screen, and checks read the views, the app's Global state and the commands the
 * FakeWatch received.
 */
package com.zaldevel.agmnexus.ui.device

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.blankj.utilcode.util.SPUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.testing.touch
import com.zaldevel.agmnexus.ui.HomeActivity
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.device.scan.BindDeviceActivity
import com.zaldevel.agmnexus.ui.device.scan.ScanDeviceActivity
import com.zaldevel.agmnexus.ui.device.setting.contacts.ContactsActivity
import com.zaldevel.agmnexus.ui.device.theme.details.DialDetailsByBleActivity
import com.zaldevel.agmnexus.ui.device.weather.WeatherActivity
import com.zaldevel.agmnexus.ui.device.weather.WeatherCitySearchActivity
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.agmnexus.ui.livedata.RefreshMyDialListState
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.DeviceManager
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.ble.BluetoothService
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.parsing.ParsingStateManager
import com.zaldevel.ble.parsing.SendCmdState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import watch.FakeWatch
import watch.ShadowWatchGatt
import java.io.File
import java.net.URI
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.ZipInputStream

/**
 * The device jobs through their screens, as the app joins them (Hilt view models), with the
 * stand-in watch in range and the stand-in backend at the manifest's server url.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWatchGatt::class])
class DeviceScreensTest {
    private lateinit var app: BaseApplication
    private lateinit var watch: FakeWatch
    private lateinit var service: ServiceController<BluetoothService>
    private lateinit var server: BackendServer
    /**
     * Controllers of every screen opened through open(), in opening order; tearDown walks it
     * backwards, and screens[0] is the first screen a test opened.
     */
    private val screens = ArrayList<ActivityController<*>>()

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication() as BaseApplication
        // With false, unbinding the service does not call the connection's onServiceDisconnected,
        // so the app's connection is not told the service went away when a screen unbinds during a
        // test.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        // Only the port of the serverUrl value the app reads is used, so the app's requests reach
        // this server without changing its configuration.
        server = BackendServer.start(URI(AppUtils.getStringValue("com.zaldevel.agmnexus.serverUrl")).port)
        watch = FakeWatch.start(app)
        // The service is created by Robolectric and its binder is registered for the
        // BluetoothService component, so a bindService the app makes for that component gets this
        // instance's binder.
        service = Robolectric.buildService(BluetoothService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, BluetoothService::class.java), service.get().onBind(Intent(app, BluetoothService::class.java))
        )
        // blankj keeps each SPUtils, with the preferences of the app it was made for, across the tests of this JVM.
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The user id is stored before onPrivacyAgreed runs, so that start-up step finds it;
        // bindAgain sends the same "10001" to the watch.
        FitInfoStore.putInfo("USER_ID", "10001")
        app.onPrivacyAgreed()
        // Runs the main-looper work the start-up posted before any test begins.
        idle()
    }

    @After
    fun tearDown() {
        try {
            // Newest screens are closed first, as a back stack unwinds; screens already destroyed
            // during the test are skipped so each is destroyed once.
            screens.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
            // The Bluetooth layer is released before its service is destroyed and the watch
            // stopped; the finally stops the server even when one of these steps throws.
            ControlBleTools.getInstance().release()
            service.destroy()
            watch.stop()
        } finally {
            server.stop()
        }
    }

    /**
     * Runs every task already due on the main looper without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls done() until it holds or 20 seconds of wall time pass. Each round moves the main
     * looper's clock by 10 ms, so delayed posts come due, then sleeps 10 ms of real time so
     * Bluetooth, server and IO threads can run; the condition therefore sees main-thread updates
     * made in the previous round.
     */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * setup() takes the screen through create, start, postCreate and resume with the given intent;
     * a null intent gives Robolectric's default launch intent. The controller is kept for
     * tearDown.
     */
    private fun <A : Activity> open(screen: Class<A>, intent: Intent? = null): A {
        val controller = Robolectric.buildActivity(screen, intent).setup()
        screens.add(controller)
        return controller.get()
    }

    /**
     * An exact 1080 by 1920 measure and layout make the list create its visible rows now, so
     * getChildAt(0) returns the first row the tests read and click.
     */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    /** Connects and waits for the app's "connected" report (after the link's set-up), as the screens do. */
    private fun connect() {
        // Link states may be posted from another thread, so a copy-on-write list collects them.
        val states = CopyOnWriteArrayList<Int>()
        // EventBus finds the @Subscribe method of this anonymous object by reflection; only
        // DEVICE_BLE_STATUS_CHANGE messages are kept.
        val listener = object {
            @Subscribe
            fun onEvent(msg: EventMessage) {
                if (msg.action == "DEVICE_BLE_STATUS_CHANGE") states.add(msg.arg)
            }
        }
        EventBus.getDefault().register(listener)
        // The link goes through the app's bleManager, the connect path the screens use, rather
        // than ControlBleTools directly.
        app.bleManager.connect(watch.name, watch.mac, "Apricot")
        // State 2 is taken as connected. The listener is unregistered only after it is seen and
        // stays registered if the wait times out.
        await("the link") { states.contains(2) }
        EventBus.getDefault().unregister(listener)
    }

    /** Added from the device tab: found by the scan list, bound on the watch and the server; the device tab then names it. */
    @Test
    fun scannedWatchIsBoundAndShownOnTheDeviceTab() {
        val home = open(HomeActivity::class.java)
        // HomeActivity fills Global.productList in the background; the test holds until it is
        // non-empty before leaving the home screen.
        await("the product list") { Global.productList.isNotEmpty() }
        home.findViewById<View>(R.id.device_tab).performClick()
        idle()
        // Started intents wait in one queue shared by the application; draining it drops whatever
        // the device tab started, so the read below returns the intent of the device-manage click.
        while (shadowOf(app).nextStartedActivity != null) continue
        home.findViewById<View>(R.id.tv_device_manage).performClick()
        // Home is paused while the manage screen is on top and resumed below before its device tab
        // is read again.
        screens[0].pause()
        val manage = open(DeviceManageActivity::class.java, shadowOf(home).nextStartedActivity)
        // getRightView()'s click starts the scan screen, whose intent opens it next.
        manage.getRightView()!!.performClick()

        val scan = open(ScanDeviceActivity::class.java, shadowOf(manage).nextStartedActivity)
        val list = scan.findViewById<RecyclerView>(R.id.recycler_view_524)
        // The wait expects a single row; the FakeWatch's name is then checked on it.
        await("the watch in the scan list") { list.adapter!!.itemCount == 1 }
        layOut(list)
        assertEquals(watch.name, list.getChildAt(0).findViewById<TextView>(R.id.tv_name).text.toString())
        list.getChildAt(0).findViewById<View>(R.id.container).performClick()

        val bind = open(BindDeviceActivity::class.java, shadowOf(scan).nextStartedActivity)
        // Success text in labelFour marks the bind done on the watch and the server; the dialog
        // shown then is dismissed through its button_bc before the done button appears.
        await("the bind on watch and server") { bind.binding.labelFour.text == bind.getString(R.string.string_bind_successed) }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_bc).performClick()
        await("the done button") { bind.binding.actionButton.text == bind.getString(R.string.string_done) }
        bind.binding.actionButton.performClick()
        // Done finishes the bind screen and the manage screen below it, leaving home on top.
        await("the bind screen to close") { bind.isFinishing && manage.isFinishing }

        // After resuming, a fresh click on the device tab must show the bound watch's name, and
        // Global's connected mac must be the FakeWatch's.
        screens[0].resume()
        home.findViewById<View>(R.id.device_tab).performClick()
        idle()
        assertEquals(watch.name, home.findViewById<TextView>(R.id.tv_device_name).text.toString())
        assertEquals(watch.mac, Global.connectDeviceMac())
    }

    /** A watch this account bound already is bound again once the watch confirms the user: no new bind on the watch. */
    @Test
    fun watchOfThisUserIsBoundAgainAfterTheUserCheck() {
        bindAgain()
        // The watch was told the user in bindAgain; the test expects a received command of id 19
        // and none of id 17.
        assertTrue(watch.receivedCommands().any { it.id == 19 } && watch.receivedCommands().none { it.id == 17 })
    }

    /** The device tab's row opens the device list, whose bound watch opens its settings. */
    @Test
    fun deviceTabOpensTheBoundWatchSettings() {
        val bind = bindAgain()
        // A dialog may not be shown on this path, so the click is skipped when getLatestDialog
        // returns null.
        ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.button_bc)?.performClick()
        await("the done button") { bind.binding.actionButton.text == bind.getString(R.string.string_done) }
        bind.binding.actionButton.performClick()
        // DeviceManager's list and Global.deviceMac are filled in the background after done; both
        // must name the watch before home opens, so the manage list holds the row clicked below.
        await("the watch in the device list") { DeviceManager.dataList.any { it.deviceMac == watch.mac } && Global.deviceMac == watch.mac }
        val home = open(HomeActivity::class.java)
        home.findViewById<View>(R.id.device_tab).performClick()
        idle()
        home.findViewById<View>(R.id.tv_device_manage).performClick()
        val manage = open(DeviceManageActivity::class.java, shadowOf(home).nextStartedActivity)
        // Row 0 is taken to be the bound watch; its click opens the settings screen, which must
        // carry the watch's mac as its mac extra.
        layOut(manage.binding.recyclerView)
        manage.binding.recyclerView.getChildAt(0).performClick()
        val settings = open(DeviceSettingActivity::class.java, shadowOf(manage).nextStartedActivity)
        assertEquals(watch.mac, settings.intent.getStringExtra("mac"))
    }

    /**
     * Leaves the FakeWatch holding user 10001 with the link down, then opens the bind screen with
     * the name, address and deviceType extras and returns it once the server reports the bind.
     */
    private fun bindAgain(): BindDeviceActivity {
        connect()
        val acknowledged = CopyOnWriteArrayList<SendCmdState>()
        // The same id setUp stored as USER_ID.
        ControlBleTools.getInstance().sendAppBindResult("10001", object : ParsingStateManager.SendCmdStateListener() {
            override fun onState(state: SendCmdState) {
                acknowledged.add(state)
            }
        })
        await("the watch bound to the user") { acknowledged.contains(SendCmdState.SUCCEED) }
        // The link is dropped so the bind screen makes its own connection.
        ControlBleTools.getInstance().disconnect()
        await("the link down") { !ControlBleTools.getInstance().isConnect }
        val bind = open(BindDeviceActivity::class.java, Intent().putExtra("name", watch.name).putExtra("address", watch.mac)
            .putExtra("deviceType", "10086"))
        await("the bind on the server") { bind.binding.labelFour.text == bind.getString(R.string.string_bind_successed) }
        return bind
    }

    /** Contacts picked on the phone go to the watch, and the list read back from it shows them. */
    @Test
    fun pickedContactsArePushedToTheWatch() {
        connect()
        val contacts = open(ContactsActivity::class.java)
        // Granted before the click that needs the permission.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        contacts.binding.buttonSecond.performClick()
        // The picker itself never runs; its result is delivered straight to the contacts screen as
        // JSON under PhoneDtoModel, with two entries.
        val pick = shadowOf(contacts).nextStartedActivityForResult.intent
        shadowOf(contacts).receiveResult(pick, Activity.RESULT_OK,
            Intent().putExtra("PhoneDtoModel", """[{"name":"Ann","phone":"5550101"},{"name":"Bob","phone":"5550102"}]"""))
        // Both entries must reach the watch in one command's contacts list before the screen's
        // read-back list is checked.
        await("the contacts on the watch") { watch.receivedCommands().any { it.notification.contactsList.listCount == 2 } }
        await("the list read back") { contacts.binding.recyclerList.adapter!!.itemCount == 2 }
        // The label is the contacts title followed by the count read back, over 10.
        assertEquals(contacts.getString(R.string.device_contacts) + " 2/10", contacts.binding.labelOne.text.toString())
    }

    /** A city searched by name and picked, each by a finger, becomes the weather city the weather screen shows. */
    @Test
    fun weatherCityIsChosenBySearch() {
        val weather = open(WeatherActivity::class.java)
        touch(weather.binding.textView2)
        val request = shadowOf(weather).nextStartedActivityForResult
        val search = open(WeatherCitySearchActivity::class.java, request.intent)
        // The query "ly" must give exactly one match.
        search.binding.etSearch.setText("ly")
        touch(search.binding.btnSearch)
        await("the city found") { search.binding.rvCity.adapter!!.itemCount == 1 }
        // No dialog holding a tv_content view may be left showing after the search.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.tv_content) != null })
        touch(search.binding.rvCity.getChildAt(0).findViewById(R.id.label_one_67c))
        // Picking a city finishes the search screen at once, with its result set.
        assertEquals(true, search.isFinishing)
        // The two screens are built apart, so the search screen's result code and intent are
        // handed to the weather screen by hand.
        shadowOf(weather).receiveResult(request.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        assertEquals("Lyon", weather.binding.textView3.text.toString())
        // The pick is also stored under WEATHER_LONGITUDE_LATITUDE in FitInfoStore.
        assertEquals("4.8320,45.7578", FitInfoStore.getInfo("WEATHER_LONGITUDE_LATITUDE", ""))
    }

    /**
     * A watch face of the server's list: its details screen downloads the package and installs it
     * on the watch; the watch's install report ends the wait and my dials reload.
     */
    @Test
    fun watchFaceIsInstalledFromItsDetails() {
        connect()
        // Cleared first, so the true awaited below can only come from this install.
        RefreshMyDialListState.value = null
        val details = open(DialDetailsByBleActivity::class.java, Intent().putExtra("dialId", "101"))
        // The name shown marks the details of dial 101 loaded from the server.
        await("the dial's details") { details.binding.nameText.text.toString() == "Ocean" }
        details.binding.editButton.performClick()
        // The expected face is the first entry of D101.zip in the dials folder beside the server's
        // catalogue file.
        val face = unzip(File(BackendServer.CATALOGUE).resolveSibling("dials/D101.zip").readBytes())
        // uploadedFile may not hold a whole zip while the transfer runs; runCatching turns that
        // failure into false so polling goes on.
        await("the face on the watch") { runCatching { unzip(watch.uploadedFile()).contentEquals(face) }.getOrDefault(false) }
        // Both must hold: my dials told to reload and the loading dialog closed.
        await("the install reported") { RefreshMyDialListState.value == true && !details.loadingDialog!!.isShowing }
        assertEquals(app.getString(R.string.def_000_7357), ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString())
        // The edit button is enabled again once the install ends.
        assertTrue(details.binding.editButton.isEnabled)
    }

    /**
     * Reads only the first entry; comparing entry contents rather than archive bytes keeps the
     * check apart from how each side packed the zip.
     */
    private fun unzip(zip: ByteArray): ByteArray = ZipInputStream(zip.inputStream()).use { it.nextEntry; it.readBytes() }
}
