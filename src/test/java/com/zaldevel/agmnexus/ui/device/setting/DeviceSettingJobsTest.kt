/*
 * Exercises DeviceModel built over the same repository and data sources the app uses, against a
 * FakeWatch reached through a Robolectric-built BluetoothService. Most tests set a value through
 * the model and wait for SUCCEED on the model's StateFlow, or for the command to reach the watch.
 * They then ask the model to load the value and read the reply from the DeviceSettingLiveData
 * singleton. setUp connects, clears that singleton and points the Bluetooth callback slots at it;
 * tearDown clears it again.
 */
package com.zaldevel.agmnexus.ui.device.setting

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.datasource.impl.EcgDataSourceImpl
import com.zaldevel.agmnexus.datasource.impl.NetworkDataSourceImpl
import com.zaldevel.agmnexus.datasource.impl.WearDataSourceImpl
import com.zaldevel.agmnexus.datasource.impl.WearLocalDataSourceImpl
import com.zaldevel.agmnexus.repository.impl.DeviceRepositoryImpl
import com.zaldevel.agmnexus.ui.device.DeviceSettingLiveData
import com.zaldevel.agmnexus.ui.device.bean.WorldClockItem
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.BluetoothService
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.callback.BleStateCallBack
import com.zaldevel.ble.callback.CallBackUtils
import com.zaldevel.ble.bean.ClockInfoBean
import com.zaldevel.ble.bean.CommonReminderBean
import com.zaldevel.ble.bean.ContactBean
import com.zaldevel.ble.bean.DoNotDisturbModeBean
import com.zaldevel.ble.bean.EmergencyContactBean
import com.zaldevel.ble.bean.HeartRateMonitorBean
import com.zaldevel.ble.bean.SettingTimeBean
import com.zaldevel.ble.bean.WristScreenBean
import com.zaldevel.ble.bean.WidgetBean
import com.zaldevel.ble.parsing.SendCmdState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The settings screens' jobs through their view model, as the app builds it (DeviceModel over the
 * device repository and the watch data source): a value set is acknowledged by the stand-in watch,
 * and reading it back shows the new value.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowWatchGatt::class])
class DeviceSettingJobsTest {
    private lateinit var app: Application
    private lateinit var watch: FakeWatch
    private lateinit var service: ServiceController<BluetoothService>
    private lateinit var model: DeviceModel
    /**
     * One instance shared with the Bluetooth callbacks and with other tests in this JVM.
     */
    private val settings = DeviceSettingLiveData.getInstance()
    /**
     * Filled from the Bluetooth layer's callback while await reads it, hence a copy-on-write list.
     */
    private val linkStates = CopyOnWriteArrayList<Int>()

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        watch = FakeWatch.start(app)
        service = Robolectric.buildService(BluetoothService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, BluetoothService::class.java), service.get().onBind(Intent(app, BluetoothService::class.java))
        )
        ControlBleTools.getInstance().init(app, BleStateCallBack { linkStates.add(it) })
        shadowOf(Looper.getMainLooper()).idle()
        ControlBleTools.getInstance().connect(watch.name, watch.mac, "Apricot")
        // State 2 is awaited as the connected state before the model is built.
        await { linkStates.contains(2) }
        val local = WearLocalDataSourceImpl(app)
        val wear = WearDataSourceImpl(local, app)
        // The network source works on Dispatchers.IO, off the main looper, so await's real sleeps
        // give it time.
        val network = NetworkDataSourceImpl(app, Dispatchers.IO, wear, local, EcgDataSourceImpl())
        model = DeviceModel(DeviceRepositoryImpl(local, network, wear))
        forgetReadSettings()
        // Another test may have put its own listener in the Bluetooth layer's slots.
        CallBackUtils.settingMenuCallBack = settings
        CallBackUtils.microCallBack = settings
        CallBackUtils.emergencyContactsCallBack = settings
    }

    /** The watch's replies land in one shared holder: none is kept from another test. */
    private fun forgetReadSettings() {
        // Each holder the tests read is set to null, so a wait for a non-null or non-empty value
        // can only end on a reply from the current test.
        listOf(settings.heartRateMonitor, settings.doNotDisturbLive(), settings.clockList, settings.getWorldClockData(),
            settings.getEmergencyContactLiveData(), settings.getSedentaryLiveData(), settings.sportWidgetSortList, settings.wristScreen,
            settings.getPowerSavingLiveData()
        ).forEach { it.value = null }
    }

    @After
    fun tearDown() {
        forgetReadSettings()
        ControlBleTools.getInstance().release()
        service.destroy()
        watch.stop()
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** Waits for the command's result on the flow the screen collects, and checks the watch took it. */
    private fun acknowledged(flow: StateFlow<*>) {
        // A Loading or null value keeps polling until Success or the 20-second limit.
        await { flow.value is UiStateResult.Success<*> }
        // Any SendCmdState other than SUCCEED fails the test.
        assertEquals(SendCmdState.SUCCEED, (flow.value as UiStateResult.Success<*>).result)
    }

    @Test
    fun heartRateMonitorIsSetAndReadBack() {
        // Mode 0, warning on at 125; both are read back below.
        model.setHeartRateMonitor(HeartRateMonitorBean().apply { mode = 0; isWarning = true; warningValue = 125 })
        acknowledged(model.heartRateMonitorFlow)

        model.loadHeartRateMonitor()
        await { settings.heartRateMonitor.value != null }
        assertEquals(125, settings.heartRateMonitor.value!!.warningValue)
        assertTrue(settings.heartRateMonitor.value!!.isWarning)
        // The load's own state flow must also end in SUCCEED.
        acknowledged(model.getHeartRateMonitorState())
    }

    /** Reading power saving back leaves the flow of changes alone: the screens load again on its success. */
    @Test
    fun powerSavingIsSetAndReadBack() {
        model.setPowerSaving(true)
        acknowledged(model.getPowerSavingFlow())
        // The flow's Loading(false) after the success is awaited and the flow then set to null, so
        // the assertNull below shows loading posted nothing to it.
        await { (model.getPowerSavingFlow().value as? UiStateResult.Loading)?.loading == false }
        model.getPowerSavingFlow().value = null

        model.loadPowerSaving()
        // The value read lands in the shared holder and in the model's powerSaving flow instead.
        await { settings.getPowerSavingLiveData().value == true && model.powerSaving.value is UiStateResult.Success<*> }
        assertNull(model.getPowerSavingFlow().value)
    }

    @Test
    fun doNotDisturbIsSetAndReadBack() {
        // Enabled from 22:00 to 7:30; start hour 22 and end minute 30 are checked.
        model.setDoNotDisturbMode(DoNotDisturbModeBean(true, SettingTimeBean(22, 0), SettingTimeBean(7, 30), false))
        acknowledged(model.commitResultFlow)

        model.loadDoNotDisturbMode()
        await { settings.doNotDisturbLive().value != null }
        assertEquals(22, settings.doNotDisturbLive().value!!.startTime.hour)
        assertEquals(30, settings.doNotDisturbLive().value!!.endTime.minuter)
    }

    @Test
    fun alarmListIsSetAndReadBack() {
        val alarm = ClockInfoBean().apply {
            data.clockName = "Run"
            data.isEnable = true
            data.time = SettingTimeBean(6, 40)
            // 31 has its five low bits set; the read-back expects Monday and Friday on and Sunday
            // off.
            data.weekDays = 31
        }
        model.setClockInfoList(mutableListOf(alarm))
        // Only arrival at the watch is awaited here, not a state flow.
        await { watch.receivedCommands().any { it.settingMenu.hasClockInfoList() } }

        model.getClockInfoList()
        await { !settings.clockList.value.isNullOrEmpty() }
        val read = settings.clockList.value!![0].data
        assertEquals("Run", read.clockName)
        assertEquals(40, read.time.minuter)
        assertTrue(read.isMonday && read.isFriday && !read.isSunday)
    }

    @Test
    fun worldClocksArePostedAndReadBack() {
        // cityId 77 and offset 36 must come back unchanged.
        val tokyo = WorldClockItem().apply { cityId = 77; cityName = "Tokyo"; offset = 36 }
        model.postWorldClockToDevice(listOf(tokyo), 0)
        await { watch.receivedCommands().any { it.systemTime.hasWorldClockInfoList() } }

        model.loadWorldClockList()
        await { !settings.getWorldClockData().value.isNullOrEmpty() }
        assertEquals(77, settings.getWorldClockData().value!![0].cityId)
        assertEquals(36, settings.getWorldClockData().value!![0].offset)
    }

    /** The city list the Add clock screen shows gives Athens its zone's offset (quarter hours), not GMT's. */
    @Test
    fun worldClockCityListGivesAthensItsOffset() {
        // With an empty query, single() needs exactly one city of id 99 in the result and throws
        // otherwise.
        val athens = runBlocking { WearLocalDataSourceImpl(app).getWorldClockCities("", null) }.single { it.cityId == 99 }
        // As quarter hours, 8 and 12 are two and three hours; either is accepted.
        assertTrue(athens.offset == 8 || athens.offset == 12)
    }

    @Test
    fun emergencyContactsArePushedAndReadBack() {
        val contacts = EmergencyContactBean().apply {
            sosSwitch = true
            contactList.add(ContactBean("Ann", "5550101"))
        }
        model.setEmergencyContacts(contacts)
        acknowledged(model.emergencyContactsSetState)

        model.loadEmergencyContacts()
        await { settings.getEmergencyContactLiveData().value != null }
        assertTrue(settings.getEmergencyContactLiveData().value!!.sosSwitch)
        // The number must come back as the first contact's contacts_number.
        assertEquals("5550101", settings.getEmergencyContactLiveData().value!!.contactList[0].contacts_number)
    }

    @Test
    fun sedentaryReminderIsSetAndReadBack() {
        // Enabled, 9:00 to 18:00, frequency 60; frequency and end hour are read back.
        model.setSedentaryReminder(CommonReminderBean(true, SettingTimeBean(9, 0), SettingTimeBean(18, 0), 60, true))
        acknowledged(model.getSedentaryReminderFlowValue())

        model.getSedentaryReminder()
        await { settings.getSedentaryLiveData().value != null }
        assertEquals(60, settings.getSedentaryLiveData().value!!.frequency)
        assertEquals(18, settings.getSedentaryLiveData().value!!.endTime.hour)
    }

    @Test
    fun sportModesAreSortedAndReadBack() {
        // Sports 4 and 9 in orders 1 and 2, the second disabled; the read must keep that order and
        // those flags.
        val sports = listOf(WidgetBean().apply { functionId = 4; order = 1; isEnable = true },
            WidgetBean().apply { functionId = 9; order = 2; isEnable = false })
        model.setSportWidgetSortList(sports)
        acknowledged(model.getSportWidgetFlow())

        model.loadSportWidgetSortList()
        await { !settings.sportWidgetSortList.value.isNullOrEmpty() }
        val read = settings.sportWidgetSortList.value!!
        assertEquals(listOf(4, 9), read.map { it.functionId })
        assertTrue(read[0].isEnable && !read[1].isEnable)
    }

    /** WristBrightActivity: the wrist-raise window and sensitivity saved on the watch. */
    @Test
    fun wristRaiseIsSetAndReadBack() {
        // timingMode 1, sensitivityMode 2, window 8:00 to 21:30; sensitivity and end hour are read
        // back.
        model.setWristScreen(WristScreenBean().apply {
            timingMode = 1
            sensitivityMode = 2
            startTime = SettingTimeBean(8, 0)
            endTime = SettingTimeBean(21, 30)
        })
        acknowledged(model.wristScreenFlow)

        model.loadWristScreen()
        await { settings.wristScreen.value != null }
        assertEquals(2, settings.wristScreen.value!!.sensitivityMode)
        assertEquals(21, settings.wristScreen.value!!.endTime.hour)
    }

    /** DeviceSettingActivity: the vibration strength picked is acknowledged by the watch. */
    @Test
    fun vibrationIntensityIsSetOnTheWatch() {
        // Level 2 only needs the watch's SUCCEED; nothing is read back.
        model.setDeviceVibrationIntensity(2)
        acknowledged(model.getVibrationIntensityFlow())
    }
}
