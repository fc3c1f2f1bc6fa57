package com.zaldevel.agmnexus.utils.manager.connectTracking

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.google.gson.Gson
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.db.model.track.connect.SctSdkData
import com.zaldevel.agmnexus.db.model.track.connect.SingleConnectTracking
import com.zaldevel.ble.BluetoothService
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.callback.BleStateCallBack
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import watch.FakeWatch
import watch.ShadowWatchGatt

/** A connect to the watch leaves one record with the result of each stage the BLE layer reports. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWatchGatt::class])
class SingleTrackingManagerTest {
    private lateinit var watch: FakeWatch
    private lateinit var bluetooth: ServiceController<BluetoothService>

    @After
    fun tearDown() {
        ControlBleTools.getInstance().release()
        bluetooth.destroy()
        watch.stop()
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private fun records() = LitePal.where("sceneType = ?", "4").find(SingleConnectTracking::class.java)

    @Test
    fun connectAttemptIsRecordedStageByStage() {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        watch = FakeWatch.start(app)
        bluetooth = Robolectric.buildService(BluetoothService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, BluetoothService::class.java), bluetooth.get().onBind(Intent(app, BluetoothService::class.java))
        )
        ControlBleTools.getInstance().init(app, BleStateCallBack { })
        shadowOf(Looper.getMainLooper()).idle()

        SingleTrackingManager.startNewConnect("4")
        ControlBleTools.getInstance().connect(watch.name, watch.mac, "Apricot")
        await { records().isNotEmpty() }

        val record = records().single()
        val stages = Gson().fromJson(record.sdkData, SctSdkData::class.java)
        assertEquals("SUCCESS", stages.connectBle?.state)
        assertEquals("SUCCESS", stages.discoverServices?.state)
        assertEquals("SUCCESS", stages.enablingServices?.state)
        assertEquals("SUCCESS", stages.getMTU?.state)
        assertEquals(false, record.endTime.isEmpty())
    }
}
