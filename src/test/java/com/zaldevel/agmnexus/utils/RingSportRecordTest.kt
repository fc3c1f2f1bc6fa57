/*
 * Connects the BLE layer to a FakeWatch through a BluetoothService whose binder is handed back for
 * the bind call. It then asks for the ring's sport data and checks the workout that arrives both
 * as an EventBus message and as a LitePal row. The test subscribes itself to EventBus only after
 * the link reports state 2, and it collects every ACTION_RING_SPORT_RECORD_DATA record; teardown
 * unregisters it and releases the BLE singleton.
 */
package com.zaldevel.agmnexus.utils

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.zaldevel.agmnexus.db.model.sport.SportModleInfo
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.ble.BluetoothService
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.callback.BleStateCallBack
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import watch.FakeWatch
import watch.ShadowWatchGatt
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** A ring sport ended: the workout the stand-in watch sends next is stored and handed to the sport screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWatchGatt::class])
class RingSportRecordTest {
    /**
     * A thread-safe list, because the event can be posted on a thread other than the one that
     * polls it.
     */
    private val records = CopyOnWriteArrayList<SportModleInfo>()

    @Subscribe
    fun onEvent(event: EventMessage) {
        if (event.action == "ACTION_RING_SPORT_RECORD_DATA") records.add(event.obj as SportModleInfo)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        ControlBleTools.getInstance().release()
    }

    /**
     * The same polling as in the other tests, but with a 20 second limit and 10 ms of looper time
     * per round.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun theNextWorkoutIsStoredAndPosted() {
        val app = RuntimeEnvironment.getApplication()
        val watch = FakeWatch.start(app)
        val service = Robolectric.buildService(BluetoothService::class.java).create()
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, BluetoothService::class.java), service.get().onBind(Intent(app, BluetoothService::class.java)))
        val links = CopyOnWriteArrayList<Int>()
        // Released before init so the singleton starts fresh whatever earlier tests left behind.
        ControlBleTools.getInstance().release()
        ControlBleTools.getInstance().init(app, BleStateCallBack { links.add(it) })
        shadowOf(Looper.getMainLooper()).idle()
        ControlBleTools.getInstance().connect(watch.name, watch.mac, "Apricot")
        await { links.contains(2) }
        EventBus.getDefault().register(this)

        // Asks for the ring sport data, then for the fitness sport ids with a null argument; the
        // record must arrive from the watch's replies.
        SendCmdUtils.sendGetRingSportData()
        ControlBleTools.getInstance().getFitnessSportIdsData(null)
        await { records.isNotEmpty() }

        val posted = records[0]
        assertEquals(listOf("1", 1800, 108), listOf(posted.exerciseType, posted.sportDuration, posted.burnCalories))
        // The stored row is found by the posted record's sportTime and must carry the same end
        // time, which shows the posted record was saved.
        val stored = LitePal.where("sportTime = ?", posted.sportTime.toString()).find(SportModleInfo::class.java).single()
        assertEquals(posted.sportEndTime, stored.sportEndTime)
        service.destroy()
        watch.stop()
    }
}
