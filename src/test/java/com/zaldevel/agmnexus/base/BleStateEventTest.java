/*
 * Creates BluetoothService and registers its binder for bindService, then starts a FakeWatch and
 * registers for EventBus events. After onPrivacyAgreed, it connects the saved watch through the
 * app's BLE manager and waits for a DEVICE_BLE_STATUS_CHANGE event carrying state 2. Teardown
 * releases the ControlBleTools singleton, destroys the service and stops the watch, so the link
 * does not carry into later tests.
 */
package com.zaldevel.agmnexus.base;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.zaldevel.agmnexus.ui.eventbus.EventMessage;
import com.zaldevel.ble.BluetoothService;
import com.zaldevel.ble.ControlBleTools;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import watch.FakeWatch;
import watch.ShadowWatchGatt;

/** The watch's link state reaches the screens as the EventBus event they listen for. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWatchGatt.class)
public class BleStateEventTest {
    /**
     * Link states taken from matching events. A copy-on-write list allows the wait loop to read it
     * while events are being added.
     */
    private final List<Integer> states = new CopyOnWriteArrayList<>();
    private FakeWatch watch;
    private ServiceController<BluetoothService> service;

    @Subscribe
    public void onEvent(EventMessage msg) {
        if ("DEVICE_BLE_STATUS_CHANGE".equals(msg.getAction())) states.add(msg.getArg());
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        ControlBleTools.getInstance().release();
        if (service != null) service.destroy();
        if (watch != null) watch.stop();
    }

    @Test
    public void connectingTheSavedWatchPostsTheLinkState() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // With this setting, unbinding does not call onServiceDisconnected.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        watch = FakeWatch.start(app);
        service = Robolectric.buildService(BluetoothService.class).create();
        // A bindService call for this component now receives the binder of the service instance
        // created above.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothService.class),
                service.get().onBind(new Intent(app, BluetoothService.class)));
        EventBus.getDefault().register(this);

        app.onPrivacyAgreed();
        shadowOf(Looper.getMainLooper()).idle();
        app.getBleManager().connect(watch.name, watch.mac, "Apricot");

        // Waits up to 20 s of real time. Each round advances the main looper clock by 10 ms and
        // sleeps 10 ms, so both main-thread work and other threads make progress. The loop stops
        // as soon as state 2 arrives.
        long end = System.currentTimeMillis() + 20000;
        while (!states.contains(2) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // The failure message lists every state that was posted.
        assertTrue("link states posted: " + states, states.contains(2));
    }
}
