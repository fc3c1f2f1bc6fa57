/*
 * Opens the Mine tab's deeper screens with Robolectric and follows each tap to the activity it
 * starts. open builds and shows an activity and records its controller. tap clicks a view and pops
 * the started intent while checking its class, rowNamed finds a clickable row by its label, and
 * laidOut gives a list a size so its rows exist. Tests that need an account create a
 * SignedInWithWatch session and use the app's Retrofit API to seed or check server data. Teardown
 * destroys screens newest first, stops any session, refreshes Global's device setting and releases
 * the Bluetooth tools.
 */
package com.zaldevel.agmnexus.ui.user

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.net.https.MyRetrofitClient
import com.zaldevel.agmnexus.testing.ShadowNetworkUtils
import com.zaldevel.agmnexus.testing.SignedInWithWatch
import com.zaldevel.agmnexus.ui.WebViewActivity
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.device.bean.DeviceSettingBean
import com.zaldevel.agmnexus.ui.device.backgroundpermission.BackgroundDetailsActivity
import com.zaldevel.agmnexus.ui.device.backgroundpermission.BackgroundPermissionMainActivity
import com.zaldevel.agmnexus.ui.device.backgroundpermission.KeepaliveActivity
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.agmnexus.ui.user.bean.UserBean
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.RequestBodyBuilder
import com.zaldevel.ble.ControlBleTools
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import watch.ShadowWatchGatt

/**
 * The Mine tab's further screens run through their views: account security, the first profile,
 * the help menu, a feedback thread's reply, the FAQ and web pages, the data-sharing links (Health
 * Connect, Strava) and the background-permission guide with its keep-alive switch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWatchGatt::class, ShadowNetworkUtils::class], instrumentedPackages = ["com.blankj.utilcode.util"])
class UserMenuScreensTest {
    /**
     * Its shadow records each started intent.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Controllers in creation order, destroyed in reverse after each test.
     */
    private val screens = ArrayList<ActivityController<*>>()
    /**
     * Set only by tests that sign in, so teardown stops a session only when one exists.
     */
    private var signedIn: SignedInWithWatch? = null

    @After
    fun stop() {
        // runCatching keeps one failing teardown from skipping the others and the cleanup below.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        signedIn?.stop()
        // Refreshes Global's device setting after each test, since dataSharing changes it.
        Global.refreshDeviceSetting()
        ControlBleTools.getInstance().release()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds, shows and records the activity, then drains the looper so its posted work has run.
     */
    private fun <A : Activity> open(screen: Class<A>, intent: Intent = Intent(app, screen)): A =
        Robolectric.buildActivity(screen, intent).also { screens += it }.setup().visible().get().also { idle() }

    /** Taps the view and returns the activity it started. */
    private fun tap(view: View, screen: Class<*>): Intent {
        view.performClick()
        idle()
        // Pops the oldest started intent, so taps must be checked in the order they happen.
        val started = shadowOf(app).nextStartedActivity ?: throw AssertionError("nothing started")
        assertEquals(screen.name, started.component?.className)
        return started
    }

    private fun rowNamed(root: View, text: String): View {
        // Depth-first search, in child order, for the first TextView whose text equals the label.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (0 until ((v as? ViewGroup)?.childCount ?: 0)).firstNotNullOfOrNull { find((v as ViewGroup).getChildAt(it)) }
        var row = find(root) ?: throw AssertionError("no row $text")
        // Climbs from the label to the nearest ancestor with a click listener, the view a tap on
        // the label reaches.
        while (!row.hasOnClickListeners()) row = row.parent as View
        return row
    }

    /**
     * A RecyclerView creates no children until measured and laid out; 1080 by 1920 gives it a
     * phone-sized area.
     */
    private fun laidOut(list: RecyclerView) = list.apply { measure(0, 0); layout(0, 0, 1080, 1920) }

    @Test
    fun accountSecurityLeadsToDeletingTheAccount() {
        val screen = open(AccountSecurityActivity::class.java)
        // The list view itself carries the click that starts account deletion.
        tap(screen.binding.list, WriteOffActivity::class.java)
    }

    /** Nothing in the app starts this screen: opened directly. */
    @Test
    fun theFirstProfileIsAskedPageByPageThenStoredAndSent() {
        val session = SignedInWithWatch("ann@example.com").also { signedIn = it }
        val screen = open(UserInfoActivity::class.java)
        // Three confirms step through the earlier pages. The picker whose max is 250 is then set
        // to 182, and the fourth confirm finishes the screen.
        repeat(3) { screen.binding.confirmButton.performClick() }
        (0 until screen.binding.userInfoPager.childCount).map { screen.binding.userInfoPager.getChildAt(it) as NumberPicker }
            .single { it.maxValue == 250 }.value = 182
        screen.binding.confirmButton.performClick()
        assertTrue(screen.isFinishing)
        // A fresh UserBean reads height 182, so the value was stored locally.
        assertEquals("182", UserBean().data.height)
        // The server's copy is polled until it also reports 182.
        session.await {
            runBlocking { MyRetrofitClient.instance.getApiService().getUserInfo(
                RequestBodyBuilder.buildRequestBody(mapOf("userId" to FitInfoStore.getInfo("USER_ID", "")), Map::class.java)) }.data?.height == "182"
        }
    }

    @Test
    fun theHelpMenuOpensFeedbackAndOnlineHelp() {
        val screen = open(HelpAndFeedbackMainActivity::class.java)
        val list = laidOut(screen.binding.listItems)
        tap(rowNamed(list, app.getString(R.string.question_feedback)), QuestionFeedbackActivity::class.java)
        tap(rowNamed(list, app.getString(R.string.on_line_help)), HelpCenterActivity::class.java)
    }

    /** MsgDetailsActivity is the app's MsgFeedbackActivity: the reply goes under the thread's id. */
    @Test
    fun aReplyInAFeedbackThreadIsSentUnderItsId() {
        val session = SignedInWithWatch("ann@example.com").also { signedIn = it }
        val user = FitInfoStore.getInfo("USER_ID", "")
        // Seeds one feedback thread for this user on the server, sent as a multipart form.
        runBlocking {
            MyRetrofitClient.instance.getApiService().saveFeedback(MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("userId", user).addFormDataPart("questionType", "1").addFormDataPart("context", "No steps").build())
        }
        val inbox = open(MsgCenterActivity::class.java)
        session.await { inbox.binding.recyclerView.adapter!!.itemCount == 1 }
        // The inbox row starts the details screen, which is then opened with that intent so it
        // gets the thread's extras.
        val details = tap(laidOut(inbox.binding.recyclerView).getChildAt(0), MsgDetailsActivity::class.java)
        val thread = open(MsgDetailsActivity::class.java, details)
        assertEquals("No steps", thread.binding.layoutDetail.mtvDataContent2.text.toString())
        thread.binding.etContent.setText("Still no steps")
        thread.binding.btnFinish.performClick()
        session.await { thread.isFinishing }
        // The replies listed for this user hold only the new text.
        val list = runBlocking { MyRetrofitClient.instance.getApiService().listFeedbackReplies(
            RequestBodyBuilder.buildRequestBody(mapOf("userId" to user), Map::class.java)) }.data!!.list!!
        assertEquals(listOf("Still no steps"), list.map { it.contentDescription })
    }

    /** Nothing in the app starts this screen: opened directly, as after a connection timeout. */
    @Test
    fun theFaqOpensAtTheConnectionPageAndLeadsToFeedback() {
        // With isConnectTimeout set, the page opens at the connection question, whose url ends
        // with that path.
        val screen = open(QAActivity::class.java, Intent(app, QAActivity::class.java).putExtra("isConnectTimeout", true))
        val page = screen.binding.webContent.url!!
        assertTrue(page.endsWith("/question/conntect.html"))
        tap(screen.binding.textTitle, QuestionFeedbackActivity::class.java)
        // The title tap stores "2" with the page url as its key.
        assertEquals("2", FitInfoStore.getInfo(page, "0"))
    }

    @Test
    fun aFaqLinkShowsItsBarWithTheStoredChoice() {
        val screen = open(QAActivity::class.java)
        // The stored choice "1" is keyed by the link itself and must show as the selected
        // subtitle.
        val link = "https://help.example/faq/en/question/news.html"
        FitInfoStore.storeInfo(link, "1")
        // Calls the WebView client directly, as if the link had been followed inside the page.
        screen.binding.webContent.webViewClient.shouldOverrideUrlLoading(screen.binding.webContent, link)
        assertEquals(View.VISIBLE, screen.binding.layoutTop.visibility)
        assertTrue(screen.binding.textSubtitle.isSelected)
    }

    /**
     * EventBus subscriber that records the action of each EventMessage it receives.
     */
    class Events {
        val actions = ArrayList<String>()
        @Subscribe fun on(event: EventMessage) { actions += event.action }
    }

    @Test
    fun aUsefulWebPageIsRememberedAndAsksForTheScore() {
        val url = "https://help.example/faq/en/question/news.html"
        // The url carries a skin query, but the key remembered below is the url without it.
        val page = Robolectric.buildActivity(WebViewActivity::class.java, Intent(app, WebViewActivity::class.java)
            .putExtra("WEB_TITLE_LOAD", "News").putExtra("WEB_URL_LOAD", "$url?skin=0").putExtra("WEB_TRACK_LOAD", 31)).setup()
        // Marking the page useful stores "1" under that url.
        page.get().binding.secondTextView.performClick()
        assertEquals("1", FitInfoStore.getInfo(url, "0"))
        val events = Events().also { EventBus.getDefault().register(it) }
        // Closing the page must send exactly one event, ACTION_REQUEST_SCORE_INFO, while Events is
        // registered.
        page.pause().stop().destroy()
        EventBus.getDefault().unregister(events)
        assertEquals(listOf("ACTION_REQUEST_SCORE_INFO"), events.actions)
    }

    /** The data-sharing rows show for a watch whose version info names these services. */
    private fun dataSharing(): DataReductionActivity {
        // Both flags are serialized into DEVICE_SETTING, and Global is refreshed so the screen
        // sees them.
        FitInfoStore.putInfo("DEVICE_SETTING", GsonUtils.toJson(DeviceSettingBean().apply {
            settingsRelated.googleFit = true
            settingsRelated.strava = true
        }))
        Global.refreshDeviceSetting()
        return open(DataReductionActivity::class.java)
    }

    /** The host has no Health Connect provider: the switch stays off and the store page opens. */
    @Test
    fun healthConnectWithoutItsProviderSendsToTheStore() {
        val shares = dataSharing()
        // The data-sharing row starts the Health Connect screen, which is then opened with that
        // intent.
        val screen = open(HealthConnectActivity::class.java, tap(rowNamed(shares.binding.contentPanel, app.getString(R.string.health_connect)), HealthConnectActivity::class.java))
        screen.binding.switchHealthConnect.performClick()
        idle()
        // With no provider on the test host, the switch opens the store page for the provider's
        // package, and both the switch and the stored flag stay off.
        assertEquals("market://details?id=com.google.android.apps.healthdata", shadowOf(app).nextStartedActivity.dataString)
        assertFalse(screen.binding.switchHealthConnect.isChecked)
        assertFalse(FitInfoStore.isHealthConnectOn())
    }

    @Test
    fun stravaUploadIsSwitchedOnFromTheDataSharingMenu() {
        val shares = dataSharing()
        val screen = open(StravaActivity::class.java, tap(rowNamed(shares.binding.contentPanel, app.getString(R.string.strava)), StravaActivity::class.java))
        // One tap on the toggle turns the stored Strava flag on.
        screen.binding.switchToggle.performClick()
        assertTrue(FitInfoStore.isStravaOn())
    }

    @Test
    fun theBackgroundGuideShowsThePhonesStepsAndSwitchesKeepAliveOn() {
        val session = SignedInWithWatch("ann@example.com").also { signedIn = it }
        val guide = open(BackgroundPermissionMainActivity::class.java)
        // Opening the guide at once asks to ignore battery optimizations.
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(app).nextStartedActivity.action)
        // The third layout's first child opens the steps screen, whose list is awaited until it
        // holds two items.
        val steps = open(BackgroundDetailsActivity::class.java, tap(guide.binding.thirdLayout.getChildAt(0), BackgroundDetailsActivity::class.java))
        session.await { steps.binding.recyclerView.adapter!!.itemCount == 2 }

        val keepAlive = open(KeepaliveActivity::class.java, tap(guide.binding.firstLayout, KeepaliveActivity::class.java))
        keepAlive.binding.toggleSwitch.performClick()
        // Turning keep-alive on asks for confirmation. The right button confirms, after which the
        // switch and KEEP_LIVE_SWITCH are both on.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_right).performClick()
        assertTrue(keepAlive.binding.toggleSwitch.isChecked)
        assertTrue(FitInfoStore.spUtils.getBoolean("KEEP_LIVE_SWITCH", false))
    }
}
