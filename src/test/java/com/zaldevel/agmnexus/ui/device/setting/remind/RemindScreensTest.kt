package com.zaldevel.agmnexus.ui.device.setting.remind

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SwitchRowBinding2
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.testing.SignedInWithWatch
import com.zaldevel.agmnexus.ui.device.DeviceSettingLiveData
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

/** Alarms, event reminders and the call reminder, set on the stand-in watch through their screens. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWatchGatt::class])
class RemindScreensTest {
    private lateinit var setUp: SignedInWithWatch

    @Before
    fun start() {
        setUp = SignedInWithWatch("remind@example.com")
    }

    @After
    fun stop() = setUp.stop()

    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    /** Opens the add screen the list started for a result, and hands its result back to the list. */
    private fun <A : Activity> addFrom(list: ClockEventReminderActivity, screen: Class<A>, fill: (A) -> Unit) {
        list.binding.filterBar.performClick()
        val request = shadowOf(list).nextStartedActivityForResult
        val add = setUp.open(screen, request.intent)
        fill(add)
        setUp.await { add.isFinishing }
        shadowOf(list).receiveResult(request.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
    }

    /** A new alarm, named and set for Mondays, is written to the watch and listed from its answer. */
    @Test
    fun alarmAddedToTheWatch() {
        val list = setUp.open(ClockEventReminderActivity::class.java, Intent(setUp.app, ClockEventReminderActivity::class.java).putExtra("type", 12))
        addFrom(list, AddAlarmClockActivity::class.java) { add ->
            add.binding.editText.setText("Run")
            add.binding.sectionNine.performClick()
            add.binding.sectionTwo.performClick()
            add.binding.confirmButton.performClick()
            assertEquals(add.getString(R.string.clock_monday), add.binding.loopText.text.toString())
            add.binding.confirmButton.performClick()
        }
        setUp.await { list.binding.recyclerView.adapter!!.itemCount == 1 }
        val sent = setUp.watch.receivedCommands().last { it.settingMenu.hasClockInfoList() }.settingMenu.clockInfoList.getList(0)
        assertEquals("Run" to 1, sent.description to sent.weekDays)
        layOut(list.binding.recyclerView)
        assertEquals("Run", SwitchRowBinding2.bind(list.binding.recyclerView.getChildAt(0)).labelText.text.toString())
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
