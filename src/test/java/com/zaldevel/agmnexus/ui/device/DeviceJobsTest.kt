package com.zaldevel.agmnexus.ui.device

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
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.BluetoothService
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.SettingTimeBean
import com.zaldevel.ble.bean.WristScreenBean
import com.zaldevel.ble.callback.BleStateCallBack
import com.zaldevel.ble.parsing.SendCmdState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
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
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The device screens' watch jobs through DeviceModel as the screens use it (over the device
 * repository and the watch data source): the value set is acknowledged by the stand-in watch on
 * the flow the screen collects, and reading it back shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowWatchGatt::class])
class DeviceJobsTest {
    private lateinit var app: Application
    private lateinit var watch: FakeWatch
    private lateinit var service: ServiceController<BluetoothService>
    private lateinit var model: DeviceModel
    private val settings = DeviceSettingLiveData.getInstance()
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
        await { linkStates.contains(2) }
        val local = WearLocalDataSourceImpl(app)
        val wear = WearDataSourceImpl(local, app)
        val network = NetworkDataSourceImpl(app, Dispatchers.IO, wear, local, EcgDataSourceImpl())
        model = DeviceModel(DeviceRepositoryImpl(local, network, wear))
    }

    @After
    fun tearDown() {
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

    private fun acknowledged(flow: StateFlow<*>) {
        await { flow.value is UiStateResult.Success<*> }
        assertEquals(SendCmdState.SUCCEED, (flow.value as UiStateResult.Success<*>).result)
    }

    /** WristBrightActivity: the wrist-raise window and sensitivity saved on the watch. */
    @Test
    fun wristRaiseIsSetAndReadBack() {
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
        model.setDeviceVibrationIntensity(2)
        acknowledged(model.getVibrationIntensityFlow())
    }
}
