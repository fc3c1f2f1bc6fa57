package com.zaldevel.agmnexus.ui.device

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.provider.ContactsContract
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ContactItemBinding
import app.ui.binding.SwitchItemBinding
import app.ui.binding.TextItemBinding
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.net.https.response.BindListResponse
import com.zaldevel.agmnexus.ui.device.devicecontrol.EnableDeviceActivity
import com.zaldevel.agmnexus.ui.device.setting.contacts.AddContactActivity
import com.zaldevel.agmnexus.ui.device.setting.more.AgpsUpdateActivity
import com.zaldevel.agmnexus.ui.device.setting.notify.MsgNotifySetActivity
import com.zaldevel.agmnexus.ui.device.setting.notify.NotifyOtherSetActivity
import com.zaldevel.agmnexus.ui.device.setting.sportmode.AddSportModeActivity
import com.zaldevel.agmnexus.ui.device.setting.worldclock.AddWorldClockActivity
import com.zaldevel.agmnexus.ui.device.theme.diy.FunctionSelectActivity
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.DiyWatchFaceConfigBean
import com.zaldevel.ble.bean.WidgetBean
import com.zaldevel.ble.bean.WorldClockBean
import com.zaldevel.agmnexus.testing.PhoneContacts
import com.zaldevel.agmnexus.testing.SignedInWithWatch
import com.zaldevel.agmnexus.testing.views
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.device.bean.DeviceSettingBean
import com.zaldevel.agmnexus.ui.device.setting.more.DoNotDisturbActivity
import com.zaldevel.agmnexus.ui.device.setting.more.LightSetActivity
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.view.wheelview.widget.WheelView
import com.blankj.utilcode.util.GsonUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import watch.ShadowWatchGatt

/**
 * The watch's option screens through their views, with the app signed in and linked to the
 * stand-in watch: what the screen reads back shows in its views, and what it saves reaches the watch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWatchGatt::class])
class DeviceOptionsScreensTest {
    private lateinit var setUp: SignedInWithWatch

    @Before
    fun start() {
        setUp = SignedInWithWatch("options@example.com")
    }

    @After
    fun stop() {
        setUp.stop()
        // The shared settings holder keeps what the watch answered: none of it is left for a later test.
        DeviceSettingLiveData.getInstance().run { doNotDisturbLive().value = null; notificationSettings.value = null }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    /** The text of the last toast (the app's toasts carry it in their own view). */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** The watch's capabilities as the version-info answer stores them. */
    private fun capabilities(set: DeviceSettingBean.() -> Unit) {
        FitInfoStore.putInfo("DEVICE_SETTING", GsonUtils.toJson(DeviceSettingBean().apply(set)))
        Global.refreshDeviceSetting()
    }

    /** The device's row of this title, tapped on the settings list. */
    private fun tapRow(screen: DeviceSettingActivity, title: Int) {
        layOut(screen.binding.listSecond)
        val list = screen.binding.listSecond
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { row -> ArrayList<View>().also { row.findViewsWithText(it, screen.getString(title), View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        row.performClick()
        idle()
    }

    /** The version row asks the server for newer firmware; the stand-in backend has none. */
    @Test
    fun aboutChecksForNewerFirmware() {
        val about = setUp.open(AboutDeviceActivity::class.java)
        about.binding.rowThird.root.performClick()
        setUp.await { toast() == about.getString(R.string.is_latest_version) }
    }

    /** DeviceSetActivity is the settings list: its brightness row opens the screen settings, which save on the watch. */
    @Test
    fun brightnessSavedFromTheDeviceSettings() {
        capabilities { settingsRelated.double_click_to_brighten_the_screen = true }
        val settings = setUp.open(DeviceSetActivity::class.java)
        tapRow(settings, R.string.set_10)
        val light = setUp.openStarted(LightSetActivity::class.java)
        light.binding.switchOne.performClick()
        light.binding.saveButton.performClick()
        setUp.await { light.isFinishing }
        assertTrue(setUp.watch.receivedCommands().any { it.settingMenu.screenSetting.doubleClick })
    }

    /** The screen-on time picked on its wheel (the second of its values) is saved on the watch. */
    @Test
    fun screenOnTimePickedOnTheWheelIsSaved() {
        capabilities { settingsRelated.bright_screen_time = true }
        DeviceSettingLiveData.getInstance().screenSetting.value = null
        val light = setUp.open(LightSetActivity::class.java)
        setUp.await { light.binding.labelTwo.text.isNotEmpty() }
        light.binding.sectionTwo.performClick()
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        views(picker, WheelView::class.java).single().value = 1
        views(picker, Button::class.java)[1].performClick()
        light.binding.saveButton.performClick()
        setUp.await { light.isFinishing }
        assertTrue(setUp.watch.receivedCommands().any { it.settingMenu.screenSetting.duration == 2 })
    }

    /** DevMoreSetActivity's do-not-disturb row: the switch read back from the watch, turned on and saved. */
    @Test
    fun doNotDisturbSavedFromTheMoreSettings() {
        capabilities { settingsRelated.do_not_disturb = true }
        DeviceSettingLiveData.getInstance().doNotDisturbLive().value = null
        val more = setUp.open(DevMoreSetActivity::class.java)
        tapRow(more, R.string.set_12)
        val dnd = setUp.openStarted(DoNotDisturbActivity::class.java)
        setUp.await { dnd.binding.itemLabel2.text.isNotEmpty() }
        dnd.binding.secondSwitch.performClick()
        dnd.binding.saveButton.performClick()
        setUp.await { dnd.isFinishing }
        val again = setUp.open(DoNotDisturbActivity::class.java)
        setUp.await { again.binding.secondSwitch.isChecked }
    }

    /** A watch of the account made the active one: the server enables it, the app links to it and tells its caller. */
    @Test
    fun boundWatchIsEnabled() {
        val watchItem = BindListResponse.DeviceItem(deviceType = "10086", deviceMac = setUp.watch.mac, deviceName = setUp.watch.name)
        val enable = setUp.open(EnableDeviceActivity::class.java, Intent(setUp.app, EnableDeviceActivity::class.java)
            .putExtra("newDevice", watchItem).putExtra("oldDevice", "Old watch"))
        try {
            enable.binding.buttonFirst.performClick()
            setUp.await { enable.isFinishing }
            assertEquals(EnableDeviceActivity.getEnableResultCode(), shadowOf(enable).resultCode)
            assertEquals(setUp.watch.mac, Global.deviceMac)
            setUp.await { ControlBleTools.getInstance().isConnect }
        } finally {
            Global.deviceMac = ""
        }
    }

    /** A DIY face's slot: the function picked is handed back to the face's screen. */
    @Test
    fun diyFaceSlotFunctionIsPicked() {
        val config = """{"position":1,"typeChoose":0,"functionsConfigTypes":[{"type":3},{"type":5}]}"""
        val select = setUp.open(FunctionSelectActivity::class.java, Intent(setUp.app, FunctionSelectActivity::class.java)
            .putExtra("type", config).putExtra("title", "Top"))
        layOut(select.binding.recyclerView)
        select.binding.recyclerView.getChildAt(2).findViewById<View>(R.id.itemLayout).performClick()
        select.getRightView()!!.performClick()
        val picked = GsonUtils.fromJson(shadowOf(select).resultIntent.getStringExtra("data"), DiyWatchFaceConfigBean.FunctionsConfig::class.java)
        assertEquals(5, picked.typeChoose)
    }

    /** A city of the world-clock list is handed back to the world clock screen. */
    @Test
    fun worldClockCityIsPicked() {
        val add = setUp.open(AddWorldClockActivity::class.java, Intent(setUp.app, AddWorldClockActivity::class.java)
            .putExtra("dev_data", ArrayList<WorldClockBean>()))
        setUp.await { add.binding.recyclerView.adapter!!.itemCount > 0 }
        layOut(add.binding.recyclerView)
        val row = add.binding.recyclerView.getChildAt(1)
        row.performClick()
        val city = shadowOf(add).resultIntent.getSerializableExtra("result_data") as WorldClockBean
        assertEquals(TextItemBinding.bind(row).messageView.text.toString(), city.cityName)
        assertTrue(city.cityId > 0)
    }

    /** The AGPS screen shows the watch's answer: its satellite data needs no update. */
    @Test
    fun agpsStateIsReadFromTheWatch() {
        capabilities { functionRelated.AGPS = true }
        val agps = setUp.open(AgpsUpdateActivity::class.java)
        setUp.await { agps.binding.subtitleText.text.toString() == agps.getString(R.string.does_not_need_update) }
        assertEquals(View.GONE, agps.binding.btUpdate.visibility)
    }

    /** The "screen stays dark for notifications" switch is written to the watch. */
    @Test
    fun notificationScreenSwitchIsSetOnTheWatch() {
        capabilities { settingsRelated.familiar_with_not_turning_on_the_screen = true }
        DeviceSettingLiveData.getInstance().notificationSettings.value = null
        val notify = setUp.open(MsgNotifySetActivity::class.java)
        setUp.await { DeviceSettingLiveData.getInstance().notificationSettings.value != null && notify.binding.mDevNotify.toggleSwitch.hasOnClickListeners() }
        notify.binding.mDevNotify.toggleSwitch.performClick()
        setUp.await { setUp.watch.receivedCommands().any { it.settingMenu.notificationSettings.noticeNotLightUp } }
    }

    /** An installed app's notifications are switched on, once all other apps' are. */
    @Test
    fun otherAppNotificationsAreSwitchedOn() {
        shadowOf(setUp.app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
            ResolveInfo().apply {
                nonLocalizedLabel = "Chat"
                activityInfo = ActivityInfo().apply { packageName = "com.example.chat"; name = "Main"; applicationInfo = ApplicationInfo().apply { packageName = "com.example.chat" } }
            })
        val other = setUp.open(NotifyOtherSetActivity::class.java)
        setUp.await { other.binding.list.adapter!!.itemCount == 2 }
        layOut(other.binding.list)
        SwitchItemBinding.bind(other.binding.list.getChildAt(0)).toggleSwitch.performClick()
        idle()
        layOut(other.binding.list)
        SwitchItemBinding.bind(other.binding.list.getChildAt(1)).toggleSwitch.performClick()
        setUp.await { FitInfoStore.spUtils.getString("NEW_MSG_NOTIFY_OTHER").contains(""""packageName":"com.example.chat","title":"Chat","isOpen":true""") }
    }

    /** Sports picked on the add screen go back to the sports list, enabled. */
    @Test
    fun sportIsAddedToTheWatchList() {
        val sports = arrayListOf(WidgetBean().apply { functionId = 4; isEnable = true }, WidgetBean().apply { functionId = 9; isEnable = false })
        val add = setUp.open(AddSportModeActivity::class.java, Intent(setUp.app, AddSportModeActivity::class.java).putExtra("sport_data", sports))
        layOut(add.binding.recyclerView)
        add.binding.recyclerView.getChildAt(1).performClick()
        add.binding.confirmButton.performClick()
        @Suppress("UNCHECKED_CAST")
        val result = shadowOf(add).resultIntent.getSerializableExtra("sport_result_data") as List<WidgetBean>
        assertEquals(listOf(true, true), result.map { it.isEnable })
    }

    /** Phone contacts the user ticks go back to the watch's contact list. */
    @Test
    fun phoneContactIsPicked() {
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        PhoneContacts.add(setUp.app.contentResolver, "Bob", "555 0102")
        PhoneContacts.add(setUp.app.contentResolver, "Ann", "555-0101")
        val add = setUp.open(AddContactActivity::class.java, Intent(setUp.app, AddContactActivity::class.java).putExtra("data", "[]").putExtra("max", 10))
        setUp.await { add.binding.resultsList.adapter!!.itemCount == 2 }
        layOut(add.binding.resultsList)
        ContactItemBinding.bind(add.binding.resultsList.getChildAt(1)).cbBox.performClick()
        add.binding.submitButton.performClick()
        assertEquals("""[{"name":"Bob","phone":"5550102","isChecked":true}]""", shadowOf(add).resultIntent.getStringExtra("PhoneDtoModel"))
    }
}
