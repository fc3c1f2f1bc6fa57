package com.zaldevel.agmnexus.ui.device

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.testing.SignedInWithWatch
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.device.bean.DeviceSettingBean
import com.zaldevel.agmnexus.ui.device.setting.more.DoNotDisturbActivity
import com.zaldevel.agmnexus.ui.device.setting.more.LightSetActivity
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.blankj.utilcode.util.GsonUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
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
    fun stop() = setUp.stop()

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

    /** DevMoreSetActivity's do-not-disturb row: the switch read back from the watch, turned on and saved. */
    @Test
    fun doNotDisturbSavedFromTheMoreSettings() {
        capabilities { settingsRelated.do_not_disturb = true }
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
}
