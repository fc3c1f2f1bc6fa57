/*
 * Drives the screens shown before sign-in through Robolectric, tracing one flow launch by launch.
 * Each test builds an activity with open, pops the next started intent with started, and opens
 * that intent as the following screen. Every controller is kept in screens so teardown can wind
 * them down in reverse, and the Bluetooth tools singleton is released after each test. The two zh
 * tests go through the launcher to the Chinese statement, and the others open their screens
 * directly.
 */
package com.zaldevel.agmnexus.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.ui.WelcomeActivity
import com.zaldevel.agmnexus.ui.login.privacy.PrivacyHomeActivity
import com.zaldevel.agmnexus.ui.login.privacy.PrivacyPolicyActivity
import com.zaldevel.agmnexus.ui.login.privacy.PrivacyStatementByZhActivity
import com.zaldevel.agmnexus.ui.login.privacy.UseAgreementActivity
import com.zaldevel.agmnexus.ui.login.register.RegisterActivity
import com.zaldevel.agmnexus.ui.region.RegionBean
import com.zaldevel.agmnexus.ui.region.SelectRegionActivity
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.ble.ControlBleTools
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Before sign-in: the Chinese privacy statement from the launcher (agree, or decline into the
 * limited home), the agreement and policy pages it links, the sign-in choice, and the region picker.
 */
@RunWith(RobolectricTestRunner::class)
class PrivacyScreensTest {
    /**
     * The Robolectric application, whose shadow records the intents that started reads.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Controllers of all activities built here, in creation order, for teardown.
     */
    private val screens = ArrayList<ActivityController<*>>()

    @After
    fun stop() {
        // Newest first, so a screen goes down before the one that started it. runCatching lets one
        // failing or already finished activity not stop the rest of the teardown.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        ControlBleTools.getInstance().release()
    }

    /**
     * Runs every task queued on the paused main looper, such as posted clicks and activity starts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Creates, starts, resumes and shows the activity with the given intent, which by default is a
     * plain one for that class. It records the controller and drains the looper so posted work has
     * run before views are checked.
     */
    private fun <A : Activity> open(screen: Class<A>, intent: Intent = Intent(app, screen)): A =
        Robolectric.buildActivity(screen, intent).also { screens += it }.setup().visible().get().also { idle() }

    /**
     * Consumes the oldest started intent and fails if none was started or if it targets another
     * class. Each call both asserts and pops one navigation step, so calls must follow the order
     * of the taps.
     */
    private fun started(screen: Class<*>): Intent {
        idle()
        val next = shadowOf(app).nextStartedActivity ?: throw AssertionError("nothing started")
        assertEquals(screen.name, next.component?.className)
        return next
    }

    /**
     * Opens the launcher, expects it to start the statement, and opens the statement with that
     * very intent so any extras it carries are kept.
     */
    private fun statement(): PrivacyStatementByZhActivity {
        open(WelcomeActivity::class.java)
        return open(PrivacyStatementByZhActivity::class.java, started(PrivacyStatementByZhActivity::class.java))
    }

    @Test
    @Config(qualifiers = "zh")
    fun theChineseStatementLinksItsDocumentsAndAgreeingLeadsToSignIn() {
        val screen = statement()
        val text = screen.binding.messageText.text as Spanned
        // Clickable spans in text order: the first leads to the use agreement and the second to
        // the privacy policy, as the next lines check.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        links[0].onClick(screen.binding.messageText)
        val agreement = open(UseAgreementActivity::class.java, started(UseAgreementActivity::class.java))
        assertTrue(agreement.binding.webContent.url!!.contains("/user_zh.html"))
        links[1].onClick(screen.binding.messageText)
        val policy = open(PrivacyPolicyActivity::class.java, started(PrivacyPolicyActivity::class.java))
        assertTrue(policy.binding.webContent.url!!.contains("/yinsi_zh.html"))

        // Agreeing starts sign-in and stores "1" under APP_FIRST_START; the "0" default makes the
        // check fail if nothing was stored.
        screen.binding.agreeButton.performClick()
        started(LoginActivity::class.java)
        assertEquals("1", FitInfoStore.getInfo("APP_FIRST_START", "0"))
    }

    @Test
    @Config(qualifiers = "zh")
    fun decliningShowsTheLimitedHomeWhichAsksAgainForEachOtherTab() {
        val screen = statement()
        screen.binding.disagreeButton.performClick()
        // Declining shows a dialog, and its left button leads to the limited home.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_left).performClick()
        val home = open(PrivacyHomeActivity::class.java, started(PrivacyHomeActivity::class.java))
        // After declining, the first-start flag is still unset and reads as its default.
        assertEquals("0", FitInfoStore.getInfo("APP_FIRST_START", "0"))
        // Tapping another tab does not switch to it: the health tab stays checked and a dialog
        // asks again.
        home.findViewById<View>(R.id.sport_tab).performClick()
        assertEquals(R.id.healthy_tab, home.binding.radioGroup.checkedRadioButtonId)
        // The dialog's right button finishes the limited home.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_right).performClick()
        assertTrue(home.isFinishing)
    }

    /** Nothing in the app starts this screen: opened directly. */
    @Test
    fun theSignInChoiceOpensSignInOrRegistration() {
        val screen = open(LoginHomeActivity::class.java)
        screen.binding.firstButton.performClick()
        started(LoginActivity::class.java)
        screen.binding.secondButton.performClick()
        started(RegisterActivity::class.java)
    }

    @Test
    fun aRegionFoundBySearchIsHandedBack() {
        val picker = Robolectric.buildActivity(SelectRegionActivity::class.java,
            Intent(app, SelectRegionActivity::class.java).putExtra("key_is_setting_code", true)).also { screens += it }.setup().visible().get()
        picker.findViewById<EditText>(R.id.et_search).setText("Germ")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val list = picker.findViewById<RecyclerView>(R.id.rv_region).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        assertEquals(1, list.adapter!!.itemCount)
        list.getChildAt(0).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val region = shadowOf(picker).resultIntent.getSerializableExtra("key_region") as RegionBean
        assertEquals("49", region.areaCode)
    }
}
