/*
 * Runs each debug screen of the app against a FakeWatch over a bound BluetoothService, checking
 * what the screens show and which commands, files and uploads reach the watch. setUp starts the
 * watch, builds and binds the service and agrees to the privacy terms before any screen opens;
 * tearDown destroys every screen opened through open, then releases the Bluetooth tools, the
 * service and the watch. Screens are reached as a user would reach them: tap clicks a view and
 * opens the activity the click started, find walks the view tree for a text, and dialogButton does
 * the same in the latest dialog. Most tests call connect first, and await polls the main looper
 * and real time until the watch has seen the expected command or file.
 */
package com.zaldevel.agmnexus.ui.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.zaldevel.agmnexus.base.BaseApplication;
import com.zaldevel.agmnexus.ui.data.Global;
import com.zaldevel.agmnexus.ui.device.DeviceSettingLiveData;
import com.zaldevel.agmnexus.ui.user.AboutActivity;
import com.zaldevel.agmnexus.utils.CryptoUtils;
import com.zaldevel.agmnexus.utils.FitInfoStore;
import com.zaldevel.ble.BluetoothService;
import com.zaldevel.ble.ControlBleTools;
import com.zaldevel.ble.bean.ClassicBluetoothStateBean;
import com.zaldevel.ble.utils.BleUtils;
import com.zh.ble.wear.protobuf.WearProtos;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.zip.ZipFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import watch.FakeWatch;
import watch.ShadowWatchGatt;

/** Each debug tool through its own screen, with the stand-in watch on the other end of the link. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWatchGatt.class)
public class DebugToolsTest {
    /**
     * Command ids compared with the ids of the commands the watch received.
     */
    private static final int FIND_WEAR = 161, WEATHER = 129, NOTIFICATION = 0xB3;
    private BaseApplication app;
    private FakeWatch watch;
    private ServiceController<BluetoothService> service;
    /**
     * Every activity opened by the static open helpers; it is static so those helpers can add to
     * it, and it is cleared in tearDown after each one is destroyed.
     */
    private static final java.util.List<ActivityController<?>> screens = new java.util.ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = (BaseApplication) RuntimeEnvironment.getApplication();
        // Keeps Robolectric from calling onServiceDisconnected when a screen unbinds the service.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        watch = FakeWatch.start(app);
        service = Robolectric.buildService(BluetoothService.class).create();
        // Any bindService for BluetoothService gets the binder of the service built here.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothService.class),
                service.get().onBind(new Intent(app, BluetoothService.class)));
        // Agreeing to the privacy terms lets the application finish its startup, and idle runs the
        // work that startup posts.
        app.onPrivacyAgreed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        screens.clear();
        ControlBleTools.getInstance().release();
        service.destroy();
        watch.stop();
    }

    private static <A extends Activity> A open(Class<A> screen) throws Exception {
        return open(screen, null);
    }

    private static <A extends Activity> A open(Class<A> screen, Intent intent) throws Exception {
        // setup runs create, start and resume, so the returned screen is ready for clicks.
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** Taps the view and opens the screen that the tap starts, as the app would. */
    private static Activity tap(Activity from, View view) throws Exception {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the intent that the tap started from this activity's shadow; if the tap started
        // nothing it is null and the next line throws.
        Intent started = shadowOf(from).getNextStartedActivity();
        // The new screen is built from the started intent itself, so its extras reach it as they
        // would in the app.
        return open(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started);
    }

    private static Activity tap(Activity from, String label) throws Exception {
        // Matches the label exactly, and the first match in a depth-first walk of the window wins.
        return tap(from, find(from.getWindow().getDecorView(), t -> t.equals(label)));
    }

    /** The hub's list of debug screens (DebugActivity's first row). */
    private static Activity debugList() throws Exception {
        DebugActivity hub = open(DebugActivity.class);
        return tap(hub, hub.getBinding().cityText);
    }

    /** The hub's connection tests (DebugActivity's connect row). */
    private static Activity connectionTests() throws Exception {
        DebugActivity hub = open(DebugActivity.class);
        return tap(hub, hub.getBinding().zipText);
    }

    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        // Twenty seconds of real time, since the link and the file transfers run on threads the
        // looper does not drive.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            // Each pass runs ten milliseconds of main-looper time and sleeps ten real
            // milliseconds, so both main-thread work and background threads move on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    private void connect() throws InterruptedException {
        // Connects by the watch's name and MAC with the device type Apricot, then waits until the
        // Bluetooth tools report the link.
        app.getBleManager().connect(watch.name, watch.mac, "Apricot");
        await("the link", () -> ControlBleTools.getInstance().isConnect());
    }

    private long received(int id) {
        // Counts every received command with this id, so a repeated send shows as 2 or more.
        return watch.receivedCommands().stream().filter(c -> c.getId() == id).count();
    }

    private static File write(String path, String text) throws Exception {
        File file = new File(path);
        // Creates missing folders so tests can write into app folders that do not exist yet.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static TextView dialogButton(Predicate<String> text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null while no dialog has been shown, which lets await poll until a dialog row appears.
        return dialog == null ? null : find(dialog.getWindow().getDecorView(), text);
    }

    private static TextView find(View view, Predicate<String> text) {
        // Pre-order: the view itself is tested before its children, and the first match returned
        // ends the search.
        if (view instanceof TextView && text.test(((TextView) view).getText().toString())) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void scanListsTheWatchAndPickingItConnectsAndFindsIt() throws Exception {
        DebugActivity screen = open(DebugActivity.class);
        screen.getBinding().phoneText.performClick();
        // Clicking the phone row starts a scan; the watch appears as a dialog row whose text
        // contains its MAC.
        await("the watch in the scan list", () -> dialogButton(t -> t.contains(watch.mac)) != null);
        dialogButton(t -> t.contains(watch.mac)).performClick();
        // Picking that row connects, and the screen then sends exactly one find command.
        await("the find command after connecting", () -> received(FIND_WEAR) == 1);
        assertTrue(ControlBleTools.getInstance().isConnect());
    }

    @Test
    public void longConnectionTestCountsTheDrops() throws Exception {
        connect();
        // The connection tests are opened by their label text.
        DebugLongConnectActivity screen = (DebugLongConnectActivity) tap(connectionTests(), "长连接测试");
        screen.getBinding().startButton.performClick();
        // The watch drops the link while the test runs, and the counter label must then show one
        // drop.
        watch.dropLink();
        await("one drop counted", () -> text(screen.getBinding().disconnectCountLabel).equals("断连次数：1"));
        // The second press stops the test: the button returns to its start label and the end time
        // label gains text after its prefix.
        screen.getBinding().startButton.performClick();
        assertEquals("开始", text(screen.getBinding().startButton));
        assertTrue(text(screen.getBinding().endTimeLabel).length() > "结束时间：".length());
    }

    @Test
    public void loopConnectionTestRunsItsRoundsAndCountsThem() throws Exception {
        connect();
        DebugLoopConnectActivity screen = (DebugLoopConnectActivity) tap(connectionTests(), "循环连接测试");
        // The loop starts from a down link, so the test disconnects and waits for that first.
        ControlBleTools.getInstance().disconnect();
        await("the link down", () -> !ControlBleTools.getInstance().isConnect());
        // The first field's 2 reappears in the success count checked once the button returns to
        // its start label.
        screen.getBinding().nameInput.setText("2");
        screen.getBinding().phoneInput.setText("300");
        screen.getBinding().checkBox.setChecked(true);
        screen.getBinding().submitButton.performClick();
        await("the loop to end", () -> text(screen.getBinding().submitButton).equals("开始循环"));
        assertEquals("连接成功次数：2", text(screen.getBinding().label5));
        // At least one find command reached the watch during the rounds.
        assertTrue(received(FIND_WEAR) >= 1);
    }

    @Test
    public void logDecodingDecryptsEachRecordOfTheChosenFile() throws Exception {
        String key = "YOUR_AES_KEY_16B";
        // Two records, each encrypted on its own and joined by a # and a newline, so the decoder
        // must split at that mark and decrypt each one.
        write(PathUtils.getExternalAppFilesPath() + "/decoding/feedback.bin",
                CryptoUtils.INSTANCE.encrypt("first record", key) + "#\n" + CryptoUtils.INSTANCE.encrypt("second record", key));
        DebugActivity hub = open(DebugActivity.class);
        DebugLogDecodingActivity screen = (DebugLogDecodingActivity) tap(hub, hub.getBinding().countryText);
        screen.getBinding().rightButton.performClick();
        // The file dialog lists the decoding folder's files by name.
        dialogButton(t -> t.equals("feedback.bin")).performClick();
        assertEquals("文件名： feedback.bin", text(screen.getBinding().firstLabel));
        screen.getBinding().leftButton.performClick();
        // Decoding writes a new file ending in _data.txt, whose path the label shows after its
        // prefix.
        await("the decoded path", () -> text(screen.getBinding().secondLabel).endsWith("_data.txt"));
        File decoded = new File(text(screen.getBinding().secondLabel).substring("解码日志路径：".length()));
        // Each decrypted record is written on its own line, ending with a newline.
        assertEquals("first record\nsecond record\n", new String(Files.readAllBytes(decoded.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void rawParsingShowsTheWatchMessageOfAHexDump() throws Exception {
        // A single protobuf message with only the id set, written as hex text, so the parsed
        // output must show that id.
        byte[] raw = WearProtos.SEWear.newBuilder().setId(FIND_WEAR).build().toByteArray();
        write(PathUtils.getExternalAppFilesPath() + "/rawParsing/dump.txt", BleUtils.bytes2HexString(raw));
        DebugActivity hub = open(DebugActivity.class);
        DebugRawParsingActivity screen = (DebugRawParsingActivity) tap(hub, hub.getBinding().statusText);
        screen.getBinding().secondButton.performClick();
        dialogButton(t -> t.equals("dump.txt")).performClick();
        screen.getBinding().firstButton.performClick();
        // The parsed output is the message's text form, where the id appears as id: 161.
        await("the parsed message", () -> text(screen.getBinding().contentView).contains("id: " + FIND_WEAR));
    }

    @Test
    public void weatherScreenPushesTheForecastToTheWatch() throws Exception {
        // Weather kinds are lines of id#name; choosing position 1, Cloudy, fills the id field with
        // 2.
        write(PathUtils.getExternalAppDataPath() + "/weather/kinds.txt", "1#Sunny\n2#Cloudy\n");
        connect();
        DebugWeatherActivity screen = (DebugWeatherActivity) tap(debugList(), "天气设置");
        screen.getBinding().spinner.setSelection(1);
        await("the weather id filled in", () -> text(screen.getBinding().input3).equals("2"));
        screen.getBinding().input1.setText("Testville");
        screen.getBinding().input2.setText("25");
        screen.getBinding().input4.setText("12");
        screen.getBinding().input5.setText("18");
        screen.getBinding().button.performClick();
        // Exactly one weather command must arrive, and it must carry the typed city name.
        await("the forecast on the watch", () -> received(WEATHER) == 1);
        assertTrue(watch.receivedCommands().stream().anyMatch(c -> c.getId() == WEATHER && c.toString().contains("Testville")));
    }

    @Test
    public void multiThreadNoticeTestSendsEachNoticeOnce() throws Exception {
        // The app list file names one app, as name#package.
        write(PathUtils.getExternalAppDataPath() + "/notice/app/apps.txt", "Chat#com.example.chat\n");
        connect();
        DebugMultiThreadNoticeActivity screen = (DebugMultiThreadNoticeActivity) tap(debugList(), "第三方消息通知(多线程)");
        // The test expects the 6 in the first field to end as six notices on the watch and a 6/6
        // summary.
        screen.getBinding().firstEdit.setText("6");
        screen.getBinding().thirdEdit.setText("3");
        screen.getBinding().fourthEdit.setText("0");
        screen.getBinding().primaryEdit.setText("hello");
        screen.getBinding().fourthButton.performClick();
        await("the notices on the watch", () -> received(NOTIFICATION) >= 6);
        // Waits a little longer and drains the looper so a late duplicate from another thread
        // would be counted before the exact check.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("6/6", text(screen.getBinding().summaryText));
        assertEquals(6, received(NOTIFICATION));
    }

    @Test
    public void feedbackFromTheBetaAboutRowZipsTheAppLogs() throws Exception {
        // The version name is set to a beta value before About opens; the feedback row it then
        // shows leads to DebugFeedbackActivity.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0-beta";
        AboutActivity about = open(AboutActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // The label itself has no click listener, so the search climbs parents to the first view
        // that has one.
        View row = find(about.getWindow().getDecorView(), t -> t.equals("问题反馈"));
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        Intent started = shadowOf(about).getNextStartedActivity();
        assertEquals(DebugFeedbackActivity.class.getName(), started.getComponent().getClassName());
        DebugFeedbackActivity screen = open(DebugFeedbackActivity.class, started);
        // The log is written after the screen opens, into the log folder that the zip step reads.
        write(screen.getExternalFilesDir("log") + "/app.log", "a line of log");
        screen.getBinding().thirdButton.performClick();
        File zips = screen.getExternalFilesDir("logZip");
        // Zipping runs in the background; the share chooser shows when it is done, and the archive
        // is the first file in logZip.
        await("the log zip shared", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).getNextStartedActivity().getAction());
        try (ZipFile zip = new ZipFile(zips.listFiles()[0])) {
            assertTrue(zip.stream().anyMatch(e -> e.getName().endsWith("app.log")));
        }
    }

    /** The face, zipped as the dial tool makes it, chosen in the new-dial screen and opened for sending. */
    private DebugNewDialSendActivity dialSendScreen(byte[] face) throws Exception {
        // The numbers in this folder's name come back in the test screen's header, as
        // dialTestScreenSetsTheGoalsAndLanguageOnTheWatch checks.
        File dial = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dial_1_2_3_4_5_6_7_8");
        write(dial + "/img_effect.png", "preview");
        // hor.bin holds the face bytes that end up on the watch.
        Files.write(new File(dial, "hor.bin").toPath(), face);
        File zip = new File(PathUtils.getExternalAppDataPath() + "/otal/newDial/dial/dial.zip");
        zip.getParentFile().mkdirs();
        // Zips the folder to the path the new-dial screen lists from.
        ZipUtils.zipFile(dial, zip);
        DebugActivity hub = open(DebugActivity.class);
        DebugNewDialActivity newDial = (DebugNewDialActivity) tap(hub, hub.getBinding().dateText);
        newDial.getBinding().buttonThird.performClick();
        dialogButton(t -> t.equals("dial.zip")).performClick();
        DebugNewDialSendActivity screen = (DebugNewDialSendActivity) tap(newDial, newDial.getBinding().buttonFirst);
        // The list fills asynchronously with one row for the one dial; clicking it opens the
        // dialog that callers use next.
        await("the dial in the list", () -> screen.getBinding().recyclerView.getChildCount() == 1);
        screen.getBinding().recyclerView.getChildAt(0).performClick();
        return screen;
    }

    @Test
    public void dialSendUploadsTheChosenFaceToTheWatch() throws Exception {
        byte[] face = new byte[5000];
        // The bytes follow i × 7 cut to a byte, so a shifted or reordered transfer does not match.
        for (int i = 0; i < face.length; i++) face[i] = (byte) (i * 7);
        connect();
        DebugNewDialSendActivity screen = dialSendScreen(face);
        // The dialog's send button starts the upload.
        dialogButton(t -> t.equals("发送")).performClick();
        // Done when the watch holds as many bytes as the face and the screen's download dialog has
        // closed.
        await("the face on the watch", () -> watch.uploadedFile().length == face.length
                && screen.getDownloadDialog() != null && !screen.getDownloadDialog().isShowing());
        assertTrue(Arrays.equals(face, watch.uploadedFile()));
    }

    @Test
    public void dialTestScreenSetsTheGoalsAndLanguageOnTheWatch() throws Exception {
        connect();
        DebugNewDialSendActivity send = dialSendScreen(new byte[100]);
        // The 105 action button in the dial dialog opens the test screen for that dial.
        DebugNewDialTestActivity screen = (DebugNewDialTestActivity) tap(send,
                ShadowDialog.getLatestDialog().findViewById(com.zaldevel.agmnexus.R.id.action_button_105));
        // The header joins 1 with the numbers from the dial folder's name.
        assertEquals("1-1_2_3_4_5_6_7_8", text(screen.getBinding().headerText));
        screen.getBinding().noteEdit.setText("8000");
        screen.getBinding().speedSeek.setProgress(100);
        screen.getBinding().deleteButton.performClick();
        await("the goals on the watch", () -> watch.receivedCommands().stream().anyMatch(c -> c.toString().contains("8000")));
        // Only commands after this count are searched next, so the goals command cannot satisfy
        // the language wait.
        int before = watch.receivedCommands().size();
        screen.getBinding().resetButton.performClick();
        await("the language on the watch", () -> watch.receivedCommands().stream().skip(before)
                .anyMatch(c -> c.toString().contains("113")));
    }

    @Test
    public void feedbackPullsTheWatchLogIntoTheDeviceLogs() throws Exception {
        connect();
        // Stores the device type Apricot, the same type connect used, under the key Global gives
        // for it.
        FitInfoStore.INSTANCE.putInfo(Global.INSTANCE.getDeviceType(), "Apricot");
        DebugFeedbackActivity screen = (DebugFeedbackActivity) tap(debugList(), "问题反馈");
        screen.getBinding().fourthButton.performClick();
        File log = new File(screen.getExternalFilesDir("deviceLog"), "firmware.log");
        // The wait needs the line of equals signs in the file, not only the file, before the
        // content is checked.
        await("the watch log on the phone", () -> log.exists() && new String(readAll(log), StandardCharsets.UTF_8).contains("=========="));
        // The pulled log must start with the watch's own first lines, unchanged.
        assertTrue(new String(readAll(log), StandardCharsets.UTF_8).startsWith("[00:00:01] boot 1.2.7\n[00:00:02] ble adv start\n[00:03:10] ble connected\n"));
    }

    @Test
    public void noticeScreenSendsTheTypedTextAsAnAppNotice() throws Exception {
        connect();
        DebugNoticeActivity screen = (DebugNoticeActivity) tap(debugList(), "第三方消息通知");
        screen.getBinding().input.setText("hello watch");
        // The send button is found by its label inside the screen's container.
        find(screen.getBinding().container, t -> t.equals("发送")).performClick();
        await("the notice on the watch", () -> watch.receivedCommands().stream()
                .anyMatch(c -> c.getId() == NOTIFICATION && c.toString().contains("hello watch")));
    }

    @Test
    public void firmwareUpgradeSendsTheChosenFileToTheWatch() throws Exception {
        byte[] firmware = new byte[3000];
        // A byte pattern of i × 13, so any reordering fails the exact comparison below.
        for (int i = 0; i < firmware.length; i++) firmware[i] = (byte) (i * 13);
        File file = new File(PathUtils.getExternalAppDataPath() + "/otal/firmware/fw.bin");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), firmware);
        connect();
        DebugActivity hub = open(DebugActivity.class);
        DebugFirewareUpgradeActivity screen = (DebugFirewareUpgradeActivity) tap(hub, hub.getBinding().noteText);
        // rightButton lists the firmware folder's files; leftButton sends the chosen one.
        screen.getBinding().rightButton.performClick();
        dialogButton(t -> t.equals("fw.bin")).performClick();
        screen.getBinding().leftButton.performClick();
        await("the firmware on the watch", () -> Arrays.equals(firmware, watch.uploadedFile()));
    }

    @Test
    public void dialListSetsTheTappedFaceCurrentOnTheWatch() throws Exception {
        connect();
        DebugActivity hub = open(DebugActivity.class);
        DebugDialActivity screen = (DebugDialActivity) tap(hub, hub.getBinding().totalText);
        ViewGroup buttons = screen.getBinding().container;
        // The last button in the container asks the watch for its faces, which arrive as dialog
        // rows.
        buttons.getChildAt(buttons.getChildCount() - 1).performClick();
        await("the watch's faces", () -> dialogButton(t -> t.equals("表盘编号：D101")) != null);
        View row = (View) dialogButton(t -> t.equals("表盘编号：D101")).getParent();
        // D101 starts without the current mark.
        assertEquals(View.GONE, row.findViewById(com.zaldevel.agmnexus.R.id.icon).getVisibility());
        row.performClick();
        await("D101 current", () -> ((View) dialogButton(t -> t.equals("表盘编号：D101")).getParent())
                .findViewById(com.zaldevel.agmnexus.R.id.icon).getVisibility() == View.VISIBLE);
        // Only one face carries the mark: once D101 is current, SYS0001 shows none.
        assertEquals(View.GONE, ((View) dialogButton(t -> t.equals("表盘编号：SYS0001")).getParent())
                .findViewById(com.zaldevel.agmnexus.R.id.icon).getVisibility());
    }

    @Test
    public void classicBluetoothSwitchIsSetOnTheWatchAndReadBack() throws Exception {
        connect();
        DebugActivity hub = open(DebugActivity.class);
        DebugClassicBleActivity screen = (DebugClassicBleActivity) tap(hub, hub.getBinding().addressText);
        // Confirm sends the switch state to the watch with command 481.
        screen.getBinding().enableSwitch.setChecked(true);
        screen.getBinding().confirmButton.performClick();
        await("the switch on the watch", () -> watch.receivedCommands().stream()
                .anyMatch(c -> c.getId() == 481 && c.getSettingMenu().getClassicBluetoothState().getSwitch()));
        screen.getBinding().enableSwitch.setChecked(false);
        // Cancel reads the state back from the watch, which still has it on, so the switch turns
        // checked again.
        screen.getBinding().cancelButton.performClick();
        await("the switch read back", () -> screen.getBinding().enableSwitch.isChecked());
    }

    @Test
    public void classicBluetoothToolShowsTheWatchesSwitchWhenOpened() throws Exception {
        connect();
        // Waits until the watch has received a command, a sign that the link now takes commands.
        await("the link ready for commands", () -> !watch.receivedCommands().isEmpty());
        ControlBleTools.getInstance().setClassicBluetoothState(new ClassicBluetoothStateBean(true, null), null);
        await("the switch on the watch", () -> received(481) == 1);
        // Clearing the cached state makes the screen read the switch from the watch when it opens.
        DeviceSettingLiveData.getInstance().getClassicBluetoothStateLiveData().setValue(null);
        DebugActivity hub = open(DebugActivity.class);
        DebugClassicBleActivity screen = (DebugClassicBleActivity) tap(hub, hub.getBinding().addressText);
        await("the switch read", () -> screen.getBinding().enableSwitch.isChecked());
        // Opening the screen reads the state but does not set it again.
        assertEquals(1, received(481));
    }

    /**
     * Wraps the checked IOException so readAll can be called inside BooleanSupplier lambdas.
     */
    private static byte[] readAll(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
