package com.zaldevel.agmnexus.testing

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import backend.BackendServer
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.datasource.impl.EcgDataSourceImpl
import com.zaldevel.agmnexus.datasource.impl.NetworkDataSourceImpl
import com.zaldevel.agmnexus.datasource.impl.UserLocalDataSourceImpl
import com.zaldevel.agmnexus.datasource.impl.WearDataSourceImpl
import com.zaldevel.agmnexus.datasource.impl.WearLocalDataSourceImpl
import com.zaldevel.agmnexus.repository.impl.UserRepositoryImpl
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.viewmodel.UserModel
import kotlinx.coroutines.Dispatchers
import com.zaldevel.ble.BluetoothService
import com.zaldevel.ble.ControlBleTools
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import com.zaldevel.agmnexus.ui.HomeActivity
import com.zaldevel.agmnexus.utils.FitInfoStore
import org.litepal.LitePal
import watch.FakeWatch
import java.net.URI
import java.time.Duration

/**
 * The app after consent, signed in to the stand-in backend and linked to the stand-in watch
 * (tests add ShadowWatchGatt to their shadows). Screens opened here are closed by stop().
 */
class SignedInWithWatch(user: String) {
    val app = RuntimeEnvironment.getApplication() as BaseApplication
    val server: BackendServer = BackendServer.start(URI(AppUtils.getStringValue("com.zaldevel.agmnexus.serverUrl")).port)
    val watch: FakeWatch = FakeWatch.start(app)
    private val service: ServiceController<BluetoothService> = Robolectric.buildService(BluetoothService::class.java).create()
    private val screens = ArrayList<ActivityController<*>>()

    init {
        try {
            shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
            shadowOf(app).setComponentNameAndServiceForBindService(
                ComponentName(app, BluetoothService::class.java), service.get().onBind(Intent(app, BluetoothService::class.java)))
            app.onPrivacyAgreed()
            shadowOf(Looper.getMainLooper()).idle()
            val local = WearLocalDataSourceImpl(app)
            val network = NetworkDataSourceImpl(app, Dispatchers.IO, WearDataSourceImpl(local, app), local, EcgDataSourceImpl())
            val users = UserModel(UserRepositoryImpl(network, UserLocalDataSourceImpl(app)))
            users.login(user, "pw", "1")
            await { users.loginResult.value is UiStateResult.Success<*> }
            app.bleManager.connect(watch.name, watch.mac, "Apricot")
            await { ControlBleTools.getInstance().isConnect }
        } catch (e: Throwable) {
            stop()
            throw e
        }
    }

    fun <A : Activity> open(screen: Class<A>, intent: Intent = Intent(app, screen)): A =
        Robolectric.buildActivity(screen, intent).also { screens.add(it) }.setup().visible().get()

    /** Opens the activity the screen on top started last. */
    fun <A : Activity> openStarted(screen: Class<A>): A {
        val intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("nothing started")
        if (intent.component?.className != screen.name) throw AssertionError("started ${intent.component}")
        return open(screen, intent)
    }

    /** This user's stored rows of a kind, uploaded (1) or not (0). */
    fun <T> stored(kind: Class<T>, uploaded: Int): List<T> =
        LitePal.where("userId = ? and isUpLoad = ?", FitInfoStore.getInfo("USER_ID", ""), "$uploaded").find(kind)

    /** Opens Home, whose health tab syncs the watch and uploads every stored row of these kinds. */
    fun synced(vararg kinds: Class<*>) {
        open(HomeActivity::class.java)
        await { kinds.all { stored(it, 1).isNotEmpty() && stored(it, 0).isEmpty() } }
    }

    /** Runs the main looper until done (60 s at most, for a loaded machine). */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    fun stop() {
        try {
            screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
            ControlBleTools.getInstance().release()
            service.destroy()
            watch.stop()
        } finally {
            server.stop()
        }
    }
}

/** A finger's tap at the view's centre, handed to its window as the system would. */
fun touch(view: View) {
    check(view.width > 0 && view.height > 0) { "$view has no size" }
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    val time = SystemClock.uptimeMillis()
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    shadowOf(Looper.getMainLooper()).idle()
}

/** The views of this kind in the tree under root, root included. */
fun <T : View> views(root: View, type: Class<T>): List<T> = if (type.isInstance(root)) listOf(type.cast(root)!!)
    else (0 until ((root as? ViewGroup)?.childCount ?: 0)).flatMap { views((root as ViewGroup).getChildAt(it), type) }

/** Runs a steps file from the launcher by taps (the start), hands the run to check, and closes it whatever happens. */
fun <T> fromTheLauncher(steps: String, check: (com.zaldevel.agmnexus.start.StartApp) -> T): T {
    val start = com.zaldevel.agmnexus.start.StartApp()
    try {
        start.run(steps)
        return check(start)
    } finally {
        start.close()
    }
}
