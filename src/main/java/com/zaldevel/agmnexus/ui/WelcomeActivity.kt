/*
 * Acts as the launch screen. It logs the previous session's start time and run time, resets those
 * stored timers, starts tracking uploads, and then routes to the privacy statement, login or home
 * based on stored flags. On Android 12 and later the system splash screen is installed and routing
 * happens directly in onResume. On older versions a background DownTimerTask waits about two
 * seconds first, is cancelled in onPause and onDestroy, and on success either makes a view-model
 * request or routes. An instance that is not the task root finishes at once.
 */
package com.zaldevel.agmnexus.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.zaldevel.agmnexus.R
import app.ui.binding.ImageWithOverlayBinding
import com.zaldevel.agmnexus.expansion.isLightMode
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.login.LoginActivity
import com.zaldevel.agmnexus.ui.login.privacy.PrivacyStatementActivity
import com.zaldevel.agmnexus.ui.login.privacy.PrivacyStatementByZhActivity
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager
import com.zaldevel.agmnexus.utils.manager.connectTracking.DayTrackingManager
import com.zaldevel.agmnexus.utils.manager.connectTracking.SingleTrackingManager
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.viewmodel.UserModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WelcomeActivity : Hilt_WelcomeActivity<ImageWithOverlayBinding, UserModel>(ImageWithOverlayBinding::inflate, UserModel::class.java) {

    /**
     * Kept so the countdown can be cancelled when the screen pauses or is destroyed, which stops
     * routing from a screen that is gone.
     */
    private var countdownTask: DownTimerTask? = null

    override fun getTitleBarViewId(): Int {
        requestedOrientation(false)
        return binding.divider.id
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen must run before super.onCreate for the splash API to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            installSplashScreen()
        }
        super.onCreate(savedInstanceState)

        // When launched on top of an existing task, this closes so the existing task is shown
        // instead of a second welcome screen.
        if (!isTaskRoot) {
            finish()
            return
        }

        binding.root.background = if (isLightMode()) ContextCompat.getDrawable(this,
            R.mipmap.bg_main_light) else ContextCompat.getDrawable(this,
            R.mipmap.bg_main_dark)

        binding.icon.setImageResource(
            if (isLightMode()) R.mipmap.ic_launcher_round else R.mipmap.ic_launcher_dark_round)

        GlobalEventManager.setStartFlag(true)
        GlobalEventManager.setLaunchFlag(true)
        trackAppStart()
        // appStart is called only once the first-start flag is no longer "0", so it is skipped
        // before the privacy statement has been handled.
        if (FitInfoStore.getInfo("APP_FIRST_START", "0") != "0") {
            viewModel.appStart()
        }
        val log = AppTrackingManager.createBehaviorLog(
            "1",
            "1")

        AppTrackingManager.saveBehaviorLog(log)
        val instance = AppTrackingManager
        instance.uploadPending()
        instance.reportStatus()
        SingleTrackingManager.onDayChanged()
        DayTrackingManager.startLoopLog()
    }

    /**
     * 记录app启动信息
     */
    private fun trackAppStart() {
        // Both values were written at the end of this method on an earlier launch. A value of 0
        // means there is nothing to report.
        val startTimestamp = FitInfoStore.spUtils.getLong("INFO_START_TIME", 0L)
        val durationSec = FitInfoStore.spUtils.getLong("INFO_LIVE_TIME", 0L)
        if (startTimestamp != 0L) {
            // The stored time is in milliseconds and is logged in seconds, so 5000 becomes 5.
            LogUtils.i("APP_LAST_START_TIME startTimestamp:${startTimestamp / 1000}")
            val log = AppTrackingManager.createBehaviorLog(
                "12",
                "43")
            log.setStartTimestamp(startTimestamp / 1000)
            AppTrackingManager.saveBehaviorLog(log)
        }
        if (durationSec != 0L) {
            val log = AppTrackingManager.createBehaviorLog(
                "12",
                "44"
            )
            log.setDurationSec(durationSec)
            AppTrackingManager.saveBehaviorLog(log)
        }
        // 计算应用运行时长
        FitInfoStore.spUtils.put("INFO_START_TIME", System.currentTimeMillis())
        // The fresh start time and zeroed counters become the values the next launch reports.
        FitInfoStore.spUtils.put("INFO_LIVE_TIME", 0L)
        FitInfoStore.spUtils.put("CONNECT_TIME_OUT_DIALOG_TIME", 0L)
    }

    private fun routeToNextScreen() {
        // Routing order: the privacy statement while the first-start flag is "0", then login while
        // user_is_login is "0", otherwise home.
        if (FitInfoStore.getInfo("APP_FIRST_START", "0") == "0") {
            if (AppUtils.isChineseLanguage(this)) {
                startActivity(Intent(this, PrivacyStatementByZhActivity::class.java))
            } else {
                startActivity(Intent(this, PrivacyStatementActivity::class.java))
            }
        } else if (FitInfoStore.getInfo("user_is_login", "0") == "0") {
            if (FitInfoStore.getInfo("service_address", "0") == "0") {
                startActivity(Intent(this, LoginActivity::class.java))
            } else {
                startActivity(Intent(this, LoginActivity::class.java))
            }
        } else {
            startActivity(Intent(this, HomeActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // No countdown runs on Android 12 and later, where the system splash screen is
            // installed in onCreate.
            routeToNextScreen()
        } else {
            countdownTask = DownTimerTask()
            ThreadUtils.executeByCached(countdownTask)
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancelling stops onSuccess from routing while paused. The next onResume creates a new
        // task, which restarts the wait.
        countdownTask?.let { ThreadUtils.cancel(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        countdownTask?.let { ThreadUtils.cancel(it) }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning false skips default back handling, so back does not close this screen through
        // this method.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
           return false
        }
        return super.onKeyDown(keyCode, event)
    }

    inner class DownTimerTask : ThreadUtils.SimpleTask<Int>() {

        @Throws(InterruptedException::class)
        override fun doInBackground(): Int {
            // Two one-second sleeps, so the wait is about two seconds and the result is always 0.
            var count = 2
            while (count != 0) {
                count--
                Thread.sleep(1000L)
            }
            return count
        }

        override fun onSuccess(result: Int?) {
            // When Global.needsRequest is true, request "0020" is made and routeToNextScreen is
            // not called here.
            if (Global.needsRequest()) viewModel.request("0020") else routeToNextScreen()
        }

    }

}
