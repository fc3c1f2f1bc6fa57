package com.zaldevel.agmnexus.ui.user

import android.app.Dialog
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.testing.touch
import com.zaldevel.agmnexus.utils.FitInfoStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The theme screen: a row asks to restart, confirming stores and applies the theme, cancelling restores the choice. */
@RunWith(RobolectricTestRunner::class)
class ChanceThemeActivityTest {

    private fun open(): ChanceThemeActivity {
        FitInfoStore.putInfo("DEVICE_THEME_ID", "1")
        // Applying the theme recreates the screen; Robolectric then unbinds the BLE service with no component name.
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false)
        val activity = Robolectric.buildActivity(ChanceThemeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** AppCompat keeps the night mode a theme sets across the tests of this JVM: later ones start from the system's again. */
    @After
    fun followTheSystemAgain() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    private fun clickDialogButton(id: Int) {
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun confirmingTheDarkThemeStoresAndAppliesIt() {
        val activity = open()
        assertTrue(activity.binding.thirdCheckBox.isChecked)

        // A finger on the "Dark" label reaches its row.
        touch(activity.binding.secondCheckBox)
        assertTrue(activity.binding.secondCheckBox.isChecked)
        clickDialogButton(R.id.btn_right)

        assertEquals("2", FitInfoStore.getInfo("DEVICE_THEME_ID", ""))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun followingTheSystemIsShownAgainOnTheNextVisit() {
        open().binding.firstRow.performClick()
        clickDialogButton(R.id.btn_right)

        val again = Robolectric.buildActivity(ChanceThemeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(again.binding.firstCheckBox.isChecked)
        assertFalse(again.binding.thirdCheckBox.isChecked)
    }

    @Test
    fun cancellingRestoresTheChoiceAndAPressWithinThreeSecondsIsIgnored() {
        val activity = open()
        activity.binding.secondRow.performClick()
        clickDialogButton(R.id.btn_left)
        assertTrue(activity.binding.thirdCheckBox.isChecked)
        assertFalse(activity.binding.secondCheckBox.isChecked)
        assertEquals("1", FitInfoStore.getInfo("DEVICE_THEME_ID", ""))

        ShadowDialog.reset()
        FitInfoStore.putInfo("CHANCE_THEME_TIME", System.currentTimeMillis().toString())
        activity.binding.secondRow.performClick()
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(activity.binding.thirdCheckBox.isChecked)
    }
}
