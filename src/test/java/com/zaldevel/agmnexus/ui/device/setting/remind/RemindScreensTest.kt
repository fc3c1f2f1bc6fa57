package com.zaldevel.agmnexus.ui.device.setting.remind

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.NumberPicker
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SwitchRowBinding2
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.testing.SignedInWithWatch
import com.zaldevel.agmnexus.testing.touch
import com.zaldevel.agmnexus.testing.views
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.device.DeviceSettingLiveData
import com.zaldevel.agmnexus.ui.device.setting.more.DoNotDisturbActivity
import com.zaldevel.agmnexus.utils.FitInfoStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import watch.ShadowWatchGatt

/**
 * Reminders, alarms, event reminders, do not disturb and the call reminder, set on the stand-in
 * watch through their screens (rows and pickers touched at their centre, on a phone's screen).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWatchGatt::class], qualifiers = "w411dp-h891dp")
class RemindScreensTest {
    private lateinit var setUp: SignedInWithWatch

    @Before
    fun start() {
        setUp = SignedInWithWatch("remind@example.com")
    }

    @After
    fun stop() {
        Global.refreshDeviceSetting()
        setUp.stop()
        // The shared settings holder keeps what the watch answered: none of it is left for a later test.
        DeviceSettingLiveData.getInstance().run { doNotDisturbLive().value = null; getDrinkWaterLiveData().value = null }
    }

    /**
     * Touches the OK of the picker dialog on top, its wheels first set to these positions
     * (hour, then AM/PM for a time).
     */
    private fun pick(vararg positions: Int) {
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        val wheels = views(dialog, NumberPicker::class.java).filter { it.isShown }
        positions.forEachIndexed { i, at -> (if (i == 0) wheels.first() else wheels.last()).value = at }
        touch(views(dialog, Button::class.java).single { it.text == setUp.app.getString(android.R.string.ok) })
    }

    /** The drink-water reminder, switched on with its frequency and start time picked, is read back from the watch. */
    @Test
    fun drinkWaterReminderIsSetAndReadBack() {
        FitInfoStore.putInfo("DEVICE_SETTING", """{"reminderRelated":{"drink_water":true}}""")
        Global.refreshDeviceSetting()
        fun opened(): ReminderActivity {
            touch(setUp.open(RemindSetActivity::class.java).binding.layout.getChildAt(0))
            return setUp.openStarted(ReminderActivity::class.java).also { screen -> setUp.await { screen.binding.tvFrequency.text.isNotEmpty() } }
        }
        val screen = opened()
        touch(screen.binding.switchReminder)
        touch(screen.binding.layoutFrequency)
        pick(1)
        touch(screen.binding.layoutStartTime)
        pick(6, 0)
        val frequency = screen.binding.tvFrequency.text.toString()
        touch(screen.binding.btnSave)
        setUp.await { screen.isFinishing }

        val again = opened()
        setUp.await { again.binding.switchReminder.isChecked }
        assertEquals(frequency to "07:00 AM", again.binding.tvFrequency.text.toString() to again.binding.tvStartTime.text.toString())
    }

    /** Do not disturb, switched on with its period picked, is read back from the watch. */
    @Test
    fun doNotDisturbIsTurnedOnWithItsPeriod() {
        val screen = setUp.open(DoNotDisturbActivity::class.java)
        setUp.await { screen.binding.itemLabel2.text.isNotEmpty() }
        touch(screen.binding.secondSwitch)
        touch(screen.binding.secondPanel)
        pick(9, 1)
        touch(screen.binding.firstPanel)
        pick(6, 0)
        touch(screen.binding.saveButton)
        setUp.await { screen.isFinishing }

        val again = setUp.open(DoNotDisturbActivity::class.java)
        setUp.await { again.binding.secondSwitch.isChecked }
        assertEquals("10:00 PM" to "07:00 AM", again.binding.itemLabel2.text.toString() to again.binding.itemLabel1.text.toString())
    }

    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    /** Opens the add screen the list started for a result, and hands its result back to the list. */
    private fun <A : Activity> addFrom(list: ClockEventReminderActivity, screen: Class<A>, fill: (A) -> Unit) {
        touch(list.binding.filterBar)
        val request = shadowOf(list).nextStartedActivityForResult
        val add = setUp.open(screen, request.intent)
        fill(add)
        setUp.await { add.isFinishing }
        shadowOf(list).receiveResult(request.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
    }

    /** A new alarm at the wheel's 08:00, named and set for Mondays, is written to the watch and listed from its answer. */
    @Test
    fun alarmAddedToTheWatch() {
        val list = setUp.open(ClockEventReminderActivity::class.java, Intent(setUp.app, ClockEventReminderActivity::class.java).putExtra("type", 12))
        addFrom(list, AddAlarmClockActivity::class.java) { add ->
            add.binding.editText.setText("Run")
            touch(add.binding.sectionNine)
            touch(add.binding.sectionTwo)
            touch(add.binding.confirmButton)
            assertEquals(add.getString(R.string.clock_monday), add.binding.loopText.text.toString())
            touch(add.binding.confirmButton)
        }
        setUp.await { list.binding.recyclerView.adapter!!.itemCount == 1 }
        val sent = setUp.watch.receivedCommands().last { it.settingMenu.hasClockInfoList() }.settingMenu.clockInfoList.getList(0)
        assertEquals("Run" to 1, sent.description to sent.weekDays)
        layOut(list.binding.recyclerView)
        val row = SwitchRowBinding2.bind(list.binding.recyclerView.getChildAt(0))
        assertEquals("Run" to "08:00 AM", row.labelText.text.toString() to row.valueText.text.toString())
    }

    /** An event for the present minute is saved once its past time is confirmed. */
    @Test
    fun eventAddedToTheWatch() {
        val list = setUp.open(ClockEventReminderActivity::class.java, Intent(setUp.app, ClockEventReminderActivity::class.java).putExtra("type", 13))
        addFrom(list, AddEventActivity::class.java) { add ->
            add.binding.etContent.setText("Dentist")
            add.binding.btnSave.performClick()
            val confirm = ArrayList<View>()
            ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(confirm, add.getString(R.string.save), View.FIND_VIEWS_WITH_TEXT)
            confirm.single().performClick()
        }
        setUp.await { setUp.watch.receivedCommands().any { it.settingMenu.eventInfoList.listCount == 1 } }
        setUp.await { list.binding.recyclerView.adapter!!.itemCount == 1 }
    }

    /** An event picked at 12 PM is written to the watch at hour 12. */
    @Test
    fun eventAtNoonSentAtHourTwelve() {
        val list = setUp.open(ClockEventReminderActivity::class.java, Intent(setUp.app, ClockEventReminderActivity::class.java).putExtra("type", 13))
        setUp.await { list.binding.filterBar.width > 0 }
        addFrom(list, AddEventActivity::class.java) { add ->
            add.binding.etContent.setText("Lunch")
            touch(add.binding.layoutTime)
            pick(11, 1)
            add.binding.btnSave.performClick()
            if (!add.isFinishing) {
                val confirm = ArrayList<View>()
                ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(confirm, add.getString(R.string.save), View.FIND_VIEWS_WITH_TEXT)
                confirm.single().performClick()
            }
        }
        setUp.await { setUp.watch.receivedCommands().any { it.settingMenu.eventInfoList.listCount == 1 } }
        val sent = setUp.watch.receivedCommands().last { it.settingMenu.eventInfoList.listCount == 1 }.settingMenu.eventInfoList.getList(0)
        assertEquals(12, sent.time.hour)
    }

    /** The call reminder's switch turns the watch's classic Bluetooth on, and the switch follows the watch's answer. */
    @Test
    fun callReminderSwitchedOnTheWatch() {
        DeviceSettingLiveData.getInstance().classicBluetoothResult.value = null
        val call = setUp.open(CallSettingActivity::class.java)
        setUp.await { call.viewModel.deviceSetting.classicBluetoothResult.value != null }
        call.binding.toggleSwitch.performClick()
        setUp.await { setUp.watch.receivedCommands().any { it.settingMenu.classicBluetoothState.switch } }
        setUp.await { FitInfoStore.spUtils.getBoolean("BT_SWITCH") }
        assertEquals(true, call.binding.toggleSwitch.isChecked)
    }
}
