/*
 * Checks that a do-not-disturb window sent to the FakeWatch through ControlBleTools is
 * acknowledged, and that asking for it again fills the shared DeviceSettingLiveData. setUp binds a
 * Robolectric-built BluetoothService, initialises ControlBleTools with a callback that records
 * link states, and waits for state 2 before the test. tearDown releases the Bluetooth layer, stops
 * the watch and clears the singleton's window.
 */
package com.zaldevel.agmnexus.ui.device;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.zaldevel.ble.BluetoothService;
import com.zaldevel.ble.ControlBleTools;
import com.zaldevel.ble.bean.DoNotDisturbModeBean;
import com.zaldevel.ble.bean.SettingTimeBean;
import com.zaldevel.ble.parsing.ParsingStateManager;
import com.zaldevel.ble.parsing.SendCmdState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import watch.FakeWatch;
import watch.ShadowWatchGatt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screens read what the watch reports through DeviceSettingLiveData: a do-not-disturb
 * window set on the stand-in watch is acknowledged and, asked for again, shows up there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowWatchGatt.class)
public class DeviceSettingLiveDataTest {
    private Application app;
    private FakeWatch watch;
    private ServiceController<BluetoothService> service;
    /**
     * Filled from the Bluetooth callback while await's loop reads it, hence a copy-on-write list.
     */
    private final List<Integer> linkStates = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        watch = FakeWatch.start(app);
        service = Robolectric.buildService(BluetoothService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothService.class),
                service.get().onBind(new Intent(app, BluetoothService.class)));
        // init is given the callback that fills linkStates; idling the main looper next runs the
        // work it posted before the connect.
        ControlBleTools.getInstance().init(app, state -> linkStates.add(state));
        shadowOf(Looper.getMainLooper()).idle();
        ControlBleTools.getInstance().connect(watch.name, watch.mac, "Apricot");
        await(() -> linkStates.contains(2));
    }

    @After
    public void tearDown() throws Exception {
        ControlBleTools.getInstance().release();
        service.destroy();
        watch.stop();
        DeviceSettingLiveData.getInstance().doNotDisturbLive().setValue(null); // the window read here stays out of later tests
    }

    /**
     * Polls until the condition holds, moving the main looper 10 ms and sleeping 10 ms of real
     * time per round; throws after 20 seconds of wall time.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    @Test
    public void doNotDisturbSetOnTheWatchIsReadBack() throws Exception {
        DeviceSettingLiveData settings = DeviceSettingLiveData.getInstance();
        AtomicReference<SendCmdState> sent = new AtomicReference<>();
        // Enabled, from 23:00 to 6:45, with the last flag false.
        DoNotDisturbModeBean dnd = new DoNotDisturbModeBean(true, new SettingTimeBean(23, 0), new SettingTimeBean(6, 45), false);
        ControlBleTools.getInstance().setDoNotDisturbMode(dnd, new ParsingStateManager.SendCmdStateListener() {
            @Override
            public void onState(SendCmdState state) {
                sent.set(state);
            }
        });
        await(() -> sent.get() != null);
        assertEquals(SendCmdState.SUCCEED, sent.get());

        settings.doNotDisturbLive().setValue(null); // the singleton may hold what another test read
        // No listener is passed: the reply is expected to reach DeviceSettingLiveData, which the
        // wait below polls.
        ControlBleTools.getInstance().getDoNotDisturbMode(null);
        await(() -> settings.doNotDisturbLive().getValue() != null);
        DoNotDisturbModeBean read = settings.doNotDisturbLive().getValue();
        // Start hour 23 and end minute 45 must come back as set; minuter is the bean's field name.
        assertTrue(read.isSwitch);
        assertEquals(23, read.startTime.hour);
        assertEquals(45, read.endTime.minuter);
    }
}
