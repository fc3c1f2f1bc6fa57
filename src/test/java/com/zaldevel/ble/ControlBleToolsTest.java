/*
 * Runs ControlBleTools end to end under Robolectric against the FakeWatch. setUp starts the watch
 * and registers a created BluetoothService's binder, so the app's bind reaches that instance. Most
 * tests then init, connect, send one command and poll until a callback stored in a CallBackUtils
 * static field fires. The results are checked against the watch's fixed data. Callbacks arrive on
 * other threads, so results pass through AtomicReference and a copy-on-write list that await
 * polls.
 */
package com.zaldevel.ble;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;


import com.zaldevel.ble.bean.BindDeviceBean;
import com.zaldevel.ble.bean.ContinuousHeartRateBean;
import com.zaldevel.ble.bean.DailyBean;
import com.zaldevel.ble.bean.DevSportInfoBean;
import com.zaldevel.ble.bean.DeviceInfoBean;
import com.zaldevel.ble.bean.ScanDeviceBean;
import com.zaldevel.ble.callback.CallBackUtils;
import com.zaldevel.ble.callback.DeviceInfoCallBack;
import com.zaldevel.ble.callback.FitnessDataCallBack;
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

import java.lang.reflect.Proxy;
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
 * ControlBleTools against the stand-in watch: the app's command layer, its Bluetooth service and
 * its parsers, with the watch on the other end of Robolectric's Bluetooth shadows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowWatchGatt.class)
public class ControlBleToolsTest {
    private Application app;
    private FakeWatch watch;
    private ServiceController<BluetoothService> service;
    /**
     * Every link state the init listener reports, in order. It is written from callback threads
     * while await reads it, hence the copy-on-write list.
     */
    private final List<Integer> linkStates = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // as on a device: unbinding does not report the service as disconnected
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        watch = FakeWatch.start(app);
        // The service is only created, not started. Its onBind result is registered for its
        // component name, so a bindService for BluetoothService hands the app this instance's
        // binder.
        service = Robolectric.buildService(BluetoothService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothService.class),
                service.get().onBind(new Intent(app, BluetoothService.class)));
    }

    @After
    public void tearDown() throws Exception {
        // ControlBleTools is a singleton that outlives each test, so it is released before its
        // service is destroyed and the watch stopped.
        ControlBleTools.getInstance().release();
        service.destroy();
        watch.stop();
    }

    /**
     * Polls the condition every ten milliseconds. Each round advances the main looper by 10 ms so
     * posted callbacks run, and sleeps 10 ms of real time so other threads progress. It throws an
     * AssertionError naming what once 20 seconds of wall time pass without success.
     */
    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    private void connect() throws InterruptedException {
        ControlBleTools.getInstance().init(app, state -> linkStates.add(state));
        // Lets the work that init posted to the main looper run before connect is called.
        shadowOf(Looper.getMainLooper()).idle();
        ControlBleTools.getInstance().connect(watch.name, watch.mac, "Apricot");
        // Ends at the first report of state 2, even if other states came before it.
        await("the link", () -> linkStates.contains(2));
    }

    /**
     * The listener keeps only the latest state, since each onState call overwrites the reference.
     */
    private static ParsingStateManager.SendCmdStateListener into(AtomicReference<SendCmdState> result) {
        return new ParsingStateManager.SendCmdStateListener() {
            @Override
            public void onState(SendCmdState state) {
                result.set(state);
            }
        };
    }

    /**
     * A listener interface whose methods all do nothing except the one the test sets.
     */
    @SuppressWarnings("unchecked")
    private static <T> T only(Class<T> type, String method, java.util.function.Consumer<Object[]> body) {
        // The handler returns null for every call, so only methods returning void or an object are
        // covered; a method returning a primitive would fail on unboxing the null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
            // Methods are matched by name alone, so all overloads of that name share the body.
            if (m.getName().equals(method)) body.accept(args);
            return null;
        });
    }

    @Test
    public void scanFindsTheWatch() throws Exception {
        ControlBleTools.getInstance().init(app, state -> linkStates.add(state));
        shadowOf(Looper.getMainLooper()).idle();
        AtomicReference<ScanDeviceBean> found = new AtomicReference<>();
        ControlBleTools.getInstance().startScanDevice(device -> found.set(device));
        await("the scan result", () -> found.get() != null);
        assertEquals(watch.name, found.get().name);
        assertEquals(watch.mac, found.get().address);
        assertEquals("Apricot", found.get().protocolName);
        assertEquals("10086", found.get().deviceType);
    }

    @Test
    public void connectsAndNegotiatesTheMtu() throws Exception {
        connect();
        assertTrue(ControlBleTools.getInstance().isConnect());
        // Waits until the watch has logged a received command whose id is 0, which the label calls
        // the MTU request.
        await("the MTU request", () -> watch.receivedCommands().stream().anyMatch(c -> c.getId() == 0));
    }

    @Test
    public void bindingReturnsTheWatchIdentity() throws Exception {
        connect();
        AtomicReference<BindDeviceBean> bound = new AtomicReference<>();
        // The callback goes into a static field before bindDevice, so the answer has somewhere to
        // land when it arrives.
        CallBackUtils.bindDeviceStateCallBack = bound::set;
        ControlBleTools.getInstance().bindDevice(null);
        await("the bind check", () -> bound.get() != null);
        assertTrue(bound.get().deviceVerify);
        assertEquals(watch.name, bound.get().name);
        assertEquals("W1-000213", bound.get().serialNumber);
    }

    @Test
    public void deviceInfoComesFromTheWatch() throws Exception {
        connect();
        AtomicReference<DeviceInfoBean> info = new AtomicReference<>();
        AtomicReference<Integer> battery = new AtomicReference<>();
        CallBackUtils.deviceInfoCallBack = new DeviceInfoCallBack() {
            @Override
            public void onDeviceInfo(DeviceInfoBean bean) {
                info.set(bean);
            }

            @Override
            public void onBatteryInfo(int capacity, int chargeStatus) {
                battery.set(capacity);
            }
        };
        ControlBleTools.getInstance().getDeviceInfo(null);
        await("the device info", () -> info.get() != null && battery.get() != null);
        assertEquals("1.2.7", info.get().firmwareVersion);
        // The parsed MAC is compared in lower case against the watch's address.
        assertEquals(watch.mac.toLowerCase(), info.get().mac);
        assertEquals(76, (int) battery.get());
    }

    @Test
    public void dailySyncDeliversStepsAndHeartRate() throws Exception {
        connect();
        AtomicReference<DailyBean> daily = new AtomicReference<>();
        AtomicReference<ContinuousHeartRateBean> heart = new AtomicReference<>();
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH).format(new java.util.Date());
        // Built by hand rather than with only, because two callback methods must be handled.
        CallBackUtils.fitnessDataCallBack = (FitnessDataCallBack) Proxy.newProxyInstance(FitnessDataCallBack.class.getClassLoader(),
                new Class<?>[]{FitnessDataCallBack.class}, (proxy, m, args) -> {
                    if (m.getName().equals("onDailyData")) daily.set((DailyBean) args[0]);
                    // the watch holds yesterday's heart rate too: keep today's
                    if (m.getName().equals("onContinuousHeartRateData") && today.equals(((ContinuousHeartRateBean) args[0]).date)) heart.set((ContinuousHeartRateBean) args[0]);
                    return null;
                });
        ControlBleTools.getInstance().getDailyHistoryData(null);
        // Waiting for pendingRecords to reach zero makes the whole sync finish, not just the first
        // daily and heart-rate callbacks.
        await("the whole sync", () -> daily.get() != null && heart.get() != null && watch.pendingRecords() == 0);
        assertEquals(today, daily.get().date);
        // stepsData holds one count per interval; the test checks that their sum is 10050.
        assertEquals(10050, daily.get().stepsData.stream().mapToInt(Integer::intValue).sum());
        assertEquals(60, heart.get().continuousHeartRateFrequency);
        assertEquals(121, heart.get().max);
        assertEquals(54, heart.get().min);
    }

    @Test
    public void workoutSyncDeliversTheWorkout() throws Exception {
        connect();
        AtomicReference<DevSportInfoBean> workout = new AtomicReference<>();
        CallBackUtils.fitnessDataCallBack = only(FitnessDataCallBack.class, "onSportData", a -> workout.set((DevSportInfoBean) a[0]));
        ControlBleTools.getInstance().getFitnessSportIdsData(null);
        // As with the daily sync, the wait also needs the watch's workout queue to be empty.
        await("the workout", () -> workout.get() != null && watch.pendingWorkouts() == 0);
        assertEquals(1800, workout.get().duration);
        assertEquals(1920, workout.get().steps);
        // Twelve recorded points are expected, the first carrying a heart rate of 118.
        assertEquals(12, workout.get().recordPointSportData.size());
        assertEquals(118, workout.get().recordPointSportData.get(0).heart);
    }

    @Test
    public void commandWithoutTheServiceReportsUninitialized() {
        AtomicReference<SendCmdState> sent = new AtomicReference<>();
        ControlBleTools.getInstance().setTime(System.currentTimeMillis(), into(sent));
        // The state is read right after the call with no await, so UNINITIALIZED must be reported
        // synchronously, and nothing may reach the watch.
        assertEquals(SendCmdState.UNINITIALIZED, sent.get());
        assertTrue(watch.receivedCommands().isEmpty());
    }
}
