package com.zaldevel.agmnexus.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The program's start under Robolectric (README "Start"): the application from the manifest, the
 * launcher activity (or -Dstart.activity with -Dstart.extras="k=v,..."), then the steps of
 * -Dstart.steps, one a line. After each step a PNG and a view-tree dump go to target/start/.
 * Steps: open CLASS [k=v ...] | click ID | day ID DAYS | swipe ID DY | tap TEXT | toggle TEXT | text ID TEXT | back | wait MS |
 * restart | location LAT LON [SPEED] | notify PACKAGE TITLE TEXT | contact NAME PHONE | shot NAME.
 * Started activities are launched in turn, and a result goes back to the one that asked for it, as
 * the system would; the phone's contacts are served under the contacts provider's authority; the
 * manifest's services are created and their binders handed to bindService, its notification
 * listeners allowed, as the system would after the user's yes; the network check is shadowed as
 * in the tests. It runs on a 411x891 dp screen. A click, tap or toggle is a finger's touch at the
 * view's centre, sent to the top window (a dialog on top takes it), a swipe the same press dragged
 * slowly by DY dp before release; text and back reach the top window,
 * dialogs included; a wait moves the clock with real time. Host code only: no app logic here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = {watch.ShadowWatchGatt.class, com.zaldevel.agmnexus.testing.ShadowNetworkUtils.class},
        instrumentedPackages = "com.blankj.utilcode.util.NetworkUtils")
public class StartApp {

    private final File out = new File("target/start");
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<ServiceController<? extends Service>> services = new ArrayList<>();
    private int toasts;
    private int notifications;
    private int watchSeen;
    /** Each activity started for a result, and the one that asked for it. */
    private final java.util.Map<Activity, Activity> resultTo = new java.util.HashMap<>();
    private Intent resultAsked;
    private Application app;
    private int count;
    /** Each step and the activity on top after it ("step -> class"), in order. */
    public final List<String> tops = new ArrayList<>();

    @Test
    public void start() throws Exception {
        run(System.getProperty("start.steps", ""));
        close();
    }

    /** Destroys the activities still open and stops the watch, so none of them hears a later test's events. */
    public void close() throws InterruptedException {
        while (!stack.isEmpty()) stack.remove(stack.size() - 1).pause().stop().destroy();
        for (ServiceController<? extends Service> service : services) service.destroy();
        services.clear();
        if (watch.FakeWatch.current() != null) watch.FakeWatch.current().stop();
    }

    /** Starts the app and follows the steps file (none for an empty path). */
    public void run(String steps) throws Exception {
        RuntimeEnvironment.setQualifiers("w411dp-h891dp");
        ShadowChoreographer.setPaused(true);
        out.mkdirs();
        for (File old : out.listFiles()) old.delete();
        app = RuntimeEnvironment.getApplication();
        String[] requested = app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (requested != null) shadowOf(app).grantPermissions(requested);
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        createServices();
        Robolectric.setupContentProvider(com.zaldevel.agmnexus.testing.PhoneContacts.class, android.provider.ContactsContract.AUTHORITY);
        backend.BackendServer server = backend.BackendServer.Companion.start(java.net.URI.create(
                com.zaldevel.agmnexus.utils.AppUtils.getStringValue("com.zaldevel.agmnexus.serverUrl")).getPort());
        watch.FakeWatch.start(app);
        try {
            follow(steps);
        } finally {
            server.stop();
        }
    }

    /** Creates each service of the manifest; bindService then hands back its binder. */
    @SuppressWarnings("unchecked")
    private void createServices() throws Exception {
        android.content.pm.ServiceInfo[] declared = app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_SERVICES).services;
        for (android.content.pm.ServiceInfo info : declared == null ? new android.content.pm.ServiceInfo[0] : declared) {
            ComponentName component = new ComponentName(app.getPackageName(), info.name);
            Intent intent = new Intent().setComponent(component);
            ServiceController<? extends Service> service = Robolectric.buildService(
                    (Class<? extends Service>) Class.forName(info.name), intent).create();
            services.add(service);
            if (android.Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE.equals(info.permission)) {
                android.provider.Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", component.flattenToString());
            }
            android.os.IBinder binder = service.get().onBind(intent);
            if (binder != null) shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, binder);
        }
    }

    private void follow(String steps) throws Exception {
        String activity = System.getProperty("start.activity", "");
        if (activity.isEmpty()) {
            launch(launcherIntent());
        } else {
            launch(intentFor(activity, System.getProperty("start.extras", "").split(",")));
        }
        record("start");
        if (steps.isEmpty()) return;
        for (String line : Files.readAllLines(new File(steps).toPath(), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            step(line);
            record(line);
        }
    }

    private void step(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        switch (w[0]) {
            case "open":
                String[] args = line.split("\\s+");
                String[] extras = new String[args.length - 2];
                System.arraycopy(args, 2, extras, 0, extras.length);
                launch(intentFor(w[1], extras));
                break;
            case "click":
                touch(find(w[1]), w[1]);
                break;
            case "day": {
                // A finger on the day N days from today, on the month page that the calendar shows:
                // seven columns of equal width from Sunday, 46 dp a week, from the week of the 1st.
                java.util.Calendar day = java.util.Calendar.getInstance();
                day.add(java.util.Calendar.DAY_OF_MONTH, Integer.parseInt(w[2]));
                java.util.Calendar first = (java.util.Calendar) day.clone();
                first.set(java.util.Calendar.DAY_OF_MONTH, 1);
                int cell = first.get(java.util.Calendar.DAY_OF_WEEK) - 1 + day.get(java.util.Calendar.DAY_OF_MONTH) - 1;
                View calendar = find(w[1]);
                touch(calendar, line, (cell % 7 + 0.5f) * calendar.getWidth() / 7f,
                        (cell / 7 + 0.5f) * 46 * app.getResources().getDisplayMetrics().density, 0);
                break;
            }
            case "swipe": // a finger's slow drag from the view's centre by DY dp (negative: up); on a
                // wheel's number field (android:numberpicker_input), the wheel that holds it
                View dragged = find(w[1]);
                if (dragged.getParent() instanceof android.widget.NumberPicker) dragged = (View) dragged.getParent();
                touch(dragged, line, dragged.getWidth() / 2f, dragged.getHeight() / 2f,
                        Float.parseFloat(w[2]) * app.getResources().getDisplayMetrics().density);
                break;
            case "tap":
            case "toggle":
                tap(line.substring(w[0].length()).trim(), w[0].equals("toggle"));
                break;
            case "text":
                ((TextView) find(w[1])).setText(w.length > 2 ? w[2] : "");
                break;
            case "back": // a BACK key pressed and released, to the top window (a dialog on top takes it)
                List<View> shown = windows();
                for (int action : new int[] {android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP}) {
                    shown.get(shown.size() - 1).dispatchKeyEvent(new android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK));
                }
                break;
            case "wait":
                pass(Long.parseLong(w[1]));
                break;
            case "restart":
                while (!stack.isEmpty()) {
                    stack.remove(stack.size() - 1).pause().stop().destroy();
                }
                launch(launcherIntent());
                break;
            case "location":
                android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
                String[] at = line.split("\\s+");
                fix.setLatitude(Double.parseDouble(at[1]));
                fix.setLongitude(Double.parseDouble(at[2]));
                if (at.length > 3) fix.setSpeed(Float.parseFloat(at[3]));
                fix.setAccuracy(5);
                fix.setTime(System.currentTimeMillis());
                fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
                shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix);
                break;
            case "notify":
                String[] n = line.split("\\s+", 4);
                notifyListeners(n[1], n[2], n.length > 3 ? n[3] : "");
                break;
            case "contact":
                com.zaldevel.agmnexus.testing.PhoneContacts.add(app.getContentResolver(), w[1], w.length > 2 ? w[2] : "");
                break;
            case "shot":
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
        settle();
    }

    /**
     * Hands a notification that another app posted to the notification listeners, as the system
     * does; the app is installed on the phone first (with a launcher activity) if it isn't there.
     */
    private void notifyListeners(String pkg, String title, String text) {
        ComponentName launcher = new ComponentName(pkg, pkg + ".Main");
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        android.app.Notification notification = new android.app.Notification.Builder(app, "start")
                .setContentTitle(title).setContentText(text).build();
        for (ServiceController<? extends Service> service : services) {
            if (service.get() instanceof android.service.notification.NotificationListenerService) {
                ((android.service.notification.NotificationListenerService) service.get()).onNotificationPosted(
                        new android.service.notification.StatusBarNotification(pkg, pkg, ++notifications, null, 0, 0, 0,
                                notification, android.os.Process.myUserHandle(), System.currentTimeMillis()));
            }
        }
    }

    // ── Activities ──

    private Intent launcherIntent() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) throw new IllegalStateException("no launcher activity in the manifest");
        return intent;
    }

    private Intent intentFor(String cls, String[] extras) {
        String name = cls.startsWith(".") ? app.getPackageName() + cls : cls;
        Intent intent = new Intent().setComponent(new ComponentName(app.getPackageName(), name));
        for (String kv : extras) {
            int eq = kv.indexOf('=');
            if (eq > 0) intent.putExtra(kv.substring(0, eq), kv.substring(eq + 1));
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        if (intent == resultAsked && !stack.isEmpty()) resultTo.put(controller.get(), top());
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
        stack.add(controller);
        controller.setup();
        settle();
    }

    public Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /**
     * The clock moves with real time, 5 ms a step, so work that other threads post in answer to a
     * task runs before the tasks due later (an app's delay of 100 ms is 100 ms).
     */
    private void pass(long ms) throws Exception {
        long end = android.os.SystemClock.uptimeMillis() + ms;
        do {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.MILLISECONDS);
            still();
        } while (android.os.SystemClock.uptimeMillis() < end);
    }

    /**
     * Runs the main looper until still, then the frames asked for in the next 300 ms, each when
     * real time reaches it as on a phone: the choreographer is paused (run), so an animation
     * doesn't move the clock ahead of real time.
     */
    private void settle() throws Exception {
        still();
        for (long end = android.os.SystemClock.uptimeMillis() + 300; ShadowChoreographer.getNextVsyncTime() != 0
                && android.os.SystemClock.uptimeMillis() < end; ) {
            pass(ShadowChoreographer.getNextVsyncTime() - android.os.SystemClock.uptimeMillis());
        }
    }

    /** Runs the main looper, launches what was started and drops what finished, until still. */
    private void still() throws Exception {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            boolean changed = false;
            // Each start is logged twice, with its request code (0 or more when a result is asked for).
            resultAsked = next == null || stack.isEmpty() || shadowOf(top()).getNextStartedActivityForResult().requestCode < 0 ? null : next;
            if (next != null && next.getComponent() != null) {
                launch(next);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing()) {
                    stack.remove(i);
                    Activity caller = resultTo.remove(c.get());
                    if (caller != null && !caller.isFinishing()) shadowOf(caller).receiveResult(c.get().getIntent(),
                            shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                    c.pause().stop().destroy();
                    changed = true;
                }
            }
            if (!stack.isEmpty() && changed) {
                ActivityController<? extends Activity> c = stack.get(stack.size() - 1);
                if (!c.get().hasWindowFocus()) c.resume();
            }
            if (!changed) return;
        }
    }

    // ── Windows ──

    /**
     * The shown windows, bottom to top as the window manager stacks them: each activity's own
     * window under the dialogs it shows, activities in the order they started, then the others.
     */
    private List<View> windows() {
        List<View> views = new ArrayList<>(ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews"));
        List<android.view.WindowManager.LayoutParams> params = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mParams");
        List<View> shown = new ArrayList<>();
        for (ActivityController<? extends Activity> c : stack) {
            View own = c.get().getWindow().peekDecorView();
            if (views.contains(own)) shown.add(own);
            for (int i = 0; i < views.size(); i++) {
                if (views.get(i) != own && params.get(i).token != null && params.get(i).token == c.get().getWindow().getAttributes().token) shown.add(views.get(i));
            }
        }
        for (View v : views) if (!shown.contains(v)) shown.add(v);
        shown.removeIf(v -> !v.isShown());
        return shown;
    }

    private View find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) throw new IllegalArgumentException("no view id named " + idName);
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = windows.get(i).findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        throw new IllegalStateException("no view shown with id " + idName);
    }

    /** Touches the shown view of the top window with this text, or its nearest clickable parent. */
    private void tap(String text, boolean toggle) throws Exception {
        List<View> windows = windows();
        View v = windows.isEmpty() ? null : first(windows.get(windows.size() - 1),
                x -> x instanceof TextView && text.equals(((TextView) x).getText().toString()));
        if (v == null) throw new IllegalStateException("no view shown with text " + text);
        View target = null;
        for (; v != null && target == null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            target = toggle ? first(v, x -> x instanceof android.widget.CompoundButton) : v.isClickable() ? v : null;
        }
        if (target == null) throw new IllegalStateException("nothing to " + (toggle ? "toggle" : "tap") + " holds the text " + text);
        touch(target, text);
    }

    /**
     * A finger's touch at the view's centre, scrolled into sight first: a press and a release sent
     * to the top window, as the system does. Fails when the view has no size, or when the press
     * lands on no view that takes it, or on another view than this one, its parts or its list.
     */
    private void touch(View v, String name) throws Exception {
        touch(v, name, v.getWidth() / 2f, v.getHeight() / 2f, 0);
    }

    /**
     * The same at (dx, dy) pixels from the view's top left corner (a day drawn on a calendar); a
     * drag other than 0 moves the finger that far down in ten moves over a second before release.
     */
    private void touch(View v, String name, float dx, float dy, float drag) throws Exception {
        if (v.getWidth() == 0 || v.getHeight() == 0) throw new IllegalStateException(name + " has no size: " + describe(v));
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        settle();
        List<View> windows = windows();
        View root = windows.get(windows.size() - 1);
        int[] at = new int[2], origin = new int[2];
        v.getLocationOnScreen(at);
        root.getLocationOnScreen(origin);
        float x = at[0] - origin[0] + dx, y = at[1] - origin[1] + dy;
        long down = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent press = android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        press.setSource(android.view.InputDevice.SOURCE_TOUCHSCREEN);
        View taker = root.dispatchTouchEvent(press) ? root : null;
        while (taker instanceof ViewGroup && ReflectionHelpers.getField(taker, "mFirstTouchTarget") != null) {
            taker = ReflectionHelpers.getField(ReflectionHelpers.getField(taker, "mFirstTouchTarget"), "child");
        }
        String missed = taker == null ? "no view takes" : within(taker, v)
                || within(v, taker) && (taker.isClickable() || taker instanceof android.widget.AdapterView) ? null : describe(taker) + " takes";
        for (int i = 1; missed == null && drag != 0 && i <= 10; i++) {
            android.view.MotionEvent move = android.view.MotionEvent.obtain(down, down + i * 100, android.view.MotionEvent.ACTION_MOVE, x, y + drag * i / 10, 0);
            move.setSource(android.view.InputDevice.SOURCE_TOUCHSCREEN);
            root.dispatchTouchEvent(move);
        }
        if (missed == null) y += drag;
        android.view.MotionEvent release = android.view.MotionEvent.obtain(down, down + (drag == 0 ? 50 : 1050), missed == null
                ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_CANCEL, x, y, 0);
        release.setSource(android.view.InputDevice.SOURCE_TOUCHSCREEN);
        root.dispatchTouchEvent(release);
        if (missed != null) throw new IllegalStateException(missed + " a touch on " + name + " (" + describe(v) + " at " + (int) x + "," + (int) y + " of " + describe(root) + " " + root.getWidth() + "x" + root.getHeight() + ")");
    }

    /** Whether this view is that one or lies inside it. */
    private static boolean within(View v, View in) {
        for (; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) if (v == in) return true;
        return false;
    }

    private static String describe(View v) {
        String id = "";
        try {
            id = v.getId() == View.NO_ID ? "" : " #" + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            id = " #" + Integer.toHexString(v.getId());
        }
        return v.getClass().getSimpleName() + id + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "");
    }

    /** The first shown view in this tree that matches. */
    private static View first(View v, java.util.function.Predicate<View> match) {
        if (!v.isShown()) return null;
        if (match.test(v)) return v;
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = first(((ViewGroup) v).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }

    // ── Output ──

    private void record(String step) throws IOException {
        String name = String.format("%02d-%s", count++, step.replaceAll("[^A-Za-z0-9._-]+", "_"));
        if (name.length() > 60) name = name.substring(0, 60);
        List<View> windows = windows();
        tops.add(step + " -> " + (stack.isEmpty() ? "-" : top().getClass().getSimpleName()));
        StringBuilder tree = new StringBuilder("step: " + step + "\ntop: "
                + (stack.isEmpty() ? "-" : top().getClass().getName()) + "\n");
        if (ShadowToast.shownToastCount() > toasts) tree.append("toast: ").append(toastText()).append('\n');
        toasts = ShadowToast.shownToastCount();
        List<com.zh.ble.wear.protobuf.WearProtos.SEWear> got = watch.FakeWatch.current().receivedCommands();
        for (com.zh.ble.wear.protobuf.WearProtos.SEWear c : got.subList(watchSeen, got.size())) {
            if (c.getNotification().hasAppNotification()) tree.append("watch shows: ").append(c.getNotification().getAppNotification().getTitle())
                    .append(": ").append(c.getNotification().getAppNotification().getText()).append('\n');
        }
        watchSeen = got.size();
        for (View w : windows) dump(w, 0, tree);
        Files.write(new File(out, name + ".txt").toPath(), tree.toString().getBytes(StandardCharsets.UTF_8));
        if (windows.isEmpty()) return;
        View base = windows.get(0);
        int width = Math.max(1, base.getWidth()), height = Math.max(1, base.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        for (View w : windows) {
            int save = canvas.save();
            canvas.translate((width - w.getWidth()) / 2f, w == base ? 0 : (height - w.getHeight()) / 2f);
            w.draw(canvas);
            canvas.restoreToCount(save);
        }
        try (FileOutputStream png = new FileOutputStream(new File(out, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    /** The latest toast's text (the app's toasts carry it in their own view). */
    private static CharSequence toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        TextView message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message != null ? message.getText() : ShadowToast.getTextOfLatestToast();
    }

    private void dump(View v, int depth, StringBuilder sb) {
        sb.append("  ".repeat(depth)).append(describe(v));
        if (v instanceof android.widget.Checkable) sb.append(((android.widget.Checkable) v).isChecked() ? " on" : " off");
        sb.append(v.isShown() ? " shown" : " hidden").append('\n');
        if (v instanceof ViewGroup && v.isShown()) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
        }
    }
}
