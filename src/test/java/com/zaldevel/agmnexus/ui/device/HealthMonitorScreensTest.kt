/*
 * Opens each health-monitoring setting screen from its cell on HealthMonitorActivity, with
 * SignedInWithWatch providing the signed-in account, the watch and the screen helpers. Each test
 * waits for the screen's read of the watch, changes its switches, saves and waits for the screen
 * to finish. It then looks for a matching setting among the commands the watch received; the
 * heart-rate test also reopens its screen to see the saved value.
 */
package com.zaldevel.agmnexus.ui.device

import android.app.Activity
import android.view.View
import app.ui.binding.FourCellBinding
import com.zaldevel.agmnexus.testing.SignedInWithWatch
import com.zaldevel.agmnexus.ui.device.setting.bo.BloodOxygenSettingActivity
import com.zaldevel.agmnexus.ui.device.setting.heartrate.HeartRateSettingActivity
import com.zaldevel.agmnexus.ui.device.setting.sleep.SleepSettingActivity
import com.zaldevel.agmnexus.ui.device.setting.stress.StressSetActivity
import com.zh.ble.wear.protobuf.SettingMenuProtos.SESettingMenu
import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.StateFlow
import com.zaldevel.agmnexus.ui.data.Global
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import watch.ShadowWatchGatt

/**
 * The health monitoring settings, each opened from its cell of the health-monitor screen: the
 * screen shows what the stand-in watch holds, and its save button sends what the views show.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWatchGatt::class])
class HealthMonitorScreensTest {
    private lateinit var setUp: SignedInWithWatch

    @Before
    fun start() {
        setUp = SignedInWithWatch("monitor@example.com")
    }

    @After
    fun stop() {
        // Global.refreshDeviceSetting runs before the helper stops.
        Global.refreshDeviceSetting()
        setUp.stop()
    }

    /**
     * Opens the monitor screen, clicks the cell chosen from its four-cell binding and returns the
     * screen that click started.
     */
    private fun <A : Activity> fromMonitor(screen: Class<A>, cell: (FourCellBinding) -> View): A {
        val monitor = setUp.open(HealthMonitorActivity::class.java)
        cell(monitor.binding).performClick()
        return setUp.openStarted(screen)
    }

    /**
     * True when any received command's setting menu matches, so any command the watch received
     * before the check counts.
     */
    private fun sent(setting: (SESettingMenu) -> Boolean) = setUp.watch.receivedCommands().any { setting(it.settingMenu) }

    /** Waits for the screen's read of the watch's setting to be over. */
    private fun read(flow: StateFlow<*>) = setUp.await { (flow.value as? UiStateResult.Loading)?.loading == false }

    @Test
    fun heartRateWarningIsSavedAndShownAgain() {
        val screen = fromMonitor(HeartRateSettingActivity::class.java) { it.cell2.root }
        // A non-empty, all-digit warning value marks the read of the watch as done.
        setUp.await { screen.binding.tvWarningValue.text.run { isNotEmpty() && all { it.isDigit() } } }
        // The click flips the warning switch; the saved command must then have isWarning set.
        screen.binding.sbWarning.performClick()
        screen.binding.btnSave.performClick()
        setUp.await { screen.isFinishing }
        assertTrue(sent { it.hasHeartRateMonitor() && it.heartRateMonitor.isWarning })

        val again = fromMonitor(HeartRateSettingActivity::class.java) { it.cell2.root }
        // The new screen reads the watch again, so a checked switch shows the warning was kept
        // there.
        setUp.await { again.binding.sbWarning.isChecked }
        assertTrue(again.binding.tvWarningValue.isEnabled)
    }

    @Test
    fun bloodOxygenSwitchIsSaved() {
        val screen = fromMonitor(BloodOxygenSettingActivity::class.java) { it.cell1.root }
        read(screen.viewModel.bloodOxygenSettingsFlow)
        screen.binding.toggle.isChecked = true
        screen.binding.button.performClick()
        setUp.await { screen.isFinishing }
        // With the toggle on, the command must carry mode 0.
        assertTrue(sent { it.hasContinuousBloodOxygenSetting() && it.continuousBloodOxygenSetting.mode == 0 })
    }

    @Test
    fun rapidEyeMovementIsSaved() {
        val screen = fromMonitor(SleepSettingActivity::class.java) { it.cell3.root }
        read(screen.viewModel.rapidEyeFlow)
        // The screen must still be open after its read, before the switch is set.
        assertFalse(screen.isFinishing)
        screen.binding.toggleSwitch.isChecked = true
        screen.binding.actionButton.performClick()
        setUp.await { screen.isFinishing }
        assertTrue(sent { it.hasRapidEyeMovement() && it.rapidEyeMovement.on })
    }

    @Test
    fun stressSwitchOffAlsoTurnsRelaxationOff() {
        val screen = fromMonitor(StressSetActivity::class.java) { it.cell4.root }
        read(screen.viewModel.pressureModeFlow)
        // Both switches are turned on, then the first off again; the command must have both
        // pressure mode and relaxation reminder off.
        screen.binding.firstSwitch.isChecked = true
        screen.binding.secondSwitch.isChecked = true
        screen.binding.firstSwitch.isChecked = false
        screen.binding.confirmButton.performClick()
        setUp.await { screen.isFinishing }
        assertTrue(sent { it.hasPressureMode() && !it.pressureMode.pressureMode && !it.pressureMode.relaxationReminder })
    }
}
