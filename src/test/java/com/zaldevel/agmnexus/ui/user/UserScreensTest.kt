/*
 * Drives the account screens under Robolectric against a BackendServer started on the port of the
 * app's configured server url, with the shadows named in Config taking the place of the watch link
 * and the network check. Each test signs in where it needs a user, opens a screen with open and
 * clicks its views. It then reads what the screen started from the shadow activity, or polls the
 * server or FitInfoStore with until until the background work has landed. After each test the BLE
 * singleton that the home screen starts is released and the server is stopped.
 */
package com.zaldevel.agmnexus.ui.user

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import app.ui.binding.ImageListBinding
import app.ui.binding.InputRowBinding
import backend.BackendServer
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.datasource.impl.EcgDataSourceImpl
import com.zaldevel.agmnexus.datasource.impl.NetworkDataSourceImpl
import com.zaldevel.agmnexus.datasource.impl.WearDataSourceImpl
import com.zaldevel.agmnexus.datasource.impl.WearLocalDataSourceImpl
import com.zaldevel.agmnexus.net.https.MyRetrofitClient
import com.zaldevel.agmnexus.testing.ShadowNetworkUtils
import com.zaldevel.agmnexus.testing.views
import com.zaldevel.agmnexus.ui.HomeActivity
import com.zaldevel.agmnexus.ui.MineFragment
import com.zaldevel.agmnexus.ui.WebViewActivity
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.login.LoginActivity
import com.zaldevel.agmnexus.ui.login.privacy.UseAgreementActivity
import com.zaldevel.agmnexus.ui.login.register.RegisterActivity
import com.zaldevel.agmnexus.ui.region.RegionBean
import com.zaldevel.agmnexus.ui.region.SelectRegionActivity
import com.zaldevel.agmnexus.ui.user.bean.TargetBean
import com.zaldevel.agmnexus.ui.user.help.HelpWatchFragment
import com.zaldevel.agmnexus.ui.view.AppUpdateDialog
import com.zaldevel.agmnexus.view.wheelview.widget.WheelView
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.ChinaRegionChecker
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.RequestBodyBuilder
import com.zaldevel.ble.ControlBleTools
import databinding.ItemMsgBinding
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.URI
import java.time.Duration
import javax.imageio.ImageIO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import watch.ShadowWatchGatt

/**
 * The account jobs through their screens against the stand-in backend: the Mine tab's rows, log
 * out, register, edit the profile, goals, units, the update check, delete the account,
 * feedback with a picture and its inbox, and the help centre's FAQ pages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWatchGatt::class, ShadowNetworkUtils::class], instrumentedPackages = ["com.blankj.utilcode.util"])
class UserScreensTest {
    private lateinit var server: BackendServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        // The server listens on the port taken from the app's own server url, so the app's
        // Retrofit client reaches it without any other setup.
        server = BackendServer.start(URI(AppUtils.getStringValue("com.zaldevel.agmnexus.serverUrl")).port)
    }

    /** Home starts the BLE layer (a singleton): released, so later tests connect afresh. */
    @After
    fun stop() {
        ControlBleTools.getInstance().release()
        server.stop()
    }

    /**
     * Polls condition and runs 50 ms of posted and delayed main-looper work each round, then
     * sleeps 10 ms so network calls on background threads can finish; it throws once 15 seconds
     * have passed.
     */
    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** Signs in through the app's own network data source, which stores the user id. */
    private fun signIn(name: String = "ann@example.com") {
        val local = WearLocalDataSourceImpl(app)
        // Logs in through the network data source directly rather than through a screen, and the
        // assertion stops the test early if no user id was stored.
        runBlocking { NetworkDataSourceImpl(app, Dispatchers.IO, WearDataSourceImpl(local, app), local, EcgDataSourceImpl()).loginUser(name, "secret1", "2") }
        assertTrue(FitInfoStore.getInfo("USER_ID", "").isNotEmpty())
    }

    /**
     * Builds a request body from the pairs, for calling the API service directly when checking
     * what the server holds.
     */
    private fun body(vararg values: Pair<String, String>) = RequestBodyBuilder.buildRequestBody(mapOf(*values), Map::class.java)

    /**
     * setup takes the activity through its starting lifecycle, and the idle that follows runs
     * whatever that posted to the main looper before the test touches views.
     */
    private fun <A : Activity> open(screen: Class<A>): A = Robolectric.buildActivity(screen).setup().get().also {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Answers the picture picker that screen opened last with a small picture. */
    private fun pickPicture(screen: Activity) {
        // nextStartedActivityForResult consumes the pending start, so each call sees the next one;
        // the picker must be a GET_CONTENT request.
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val picture = Uri.parse("content://pictures/shot.jpg")
        // A 4 by 4 RGB image encoded as PNG is registered so that opening the picture uri through
        // the content resolver returns these bytes.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", it) }
        shadowOf(app.contentResolver).registerInputStream(picture, ByteArrayInputStream(png.toByteArray()))
        // Hands the uri back as the picker's OK result, the way the screen would receive it from a
        // real picker.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picture))
    }

    private fun mineTab(): Pair<HomeActivity, MineFragment> {
        signIn()
        // Stops Robolectric from reporting a disconnection to the home screen when it unbinds its
        // service.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        val home = open(HomeActivity::class.java)
        // Switches to the Mine tab; single() below fails unless exactly one MineFragment is
        // attached afterwards.
        home.findViewById<RadioButton>(R.id.mine_tab).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return home to home.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
    }

    /**
     * index follows the order of the rows inside userBase, and the click goes to the row's content
     * layout.
     */
    private fun row(mine: MineFragment, index: Int) = InputRowBinding.bind(mine.binding.userBase.getChildAt(index)).contentLayout

    @Test
    fun theMineTabOpensEachUserScreenAndSetsTheRegion() {
        val (home, mine) = mineTab()
        val screens = listOf(TargetSettingActivity::class.java, UnitSettingActivity::class.java, MedalActivity::class.java,
            MsgCenterActivity::class.java, HelpAndFeedbackMainActivity::class.java, DataReductionActivity::class.java,
            ChanceThemeActivity::class.java, AccountSecurityActivity::class.java, AboutActivity::class.java)
        // Rows 0 to 8 must open these screens in this order; nextStartedActivity consumes each
        // intent, so every click is checked on its own.
        screens.forEachIndexed { i, screen ->
            row(mine, i).performClick()
            assertEquals(screen.name, shadowOf(home).nextStartedActivity.component!!.className)
        }
        mine.binding.user.performClick()
        assertEquals(PersonalInfoActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        // The row after those nine opens region selection for a result, and handing back the China
        // region bean must make isChinaRegion true.
        row(mine, screens.size).performClick()
        val picker = shadowOf(home).nextStartedActivityForResult
        assertEquals(SelectRegionActivity::class.java.name, picker.intent.component!!.className)
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("key_region", RegionBean("China", "cn", "86")))
        assertTrue(ChinaRegionChecker.isChinaRegion())
    }

    @Test
    fun loggingOutOnTheMineTabForgetsTheUserAndOpensTheSignIn() {
        val (home, mine) = mineTab()
        // The last row of userBase logs out; it opens a dialog whose right button confirms.
        row(mine, mine.binding.userBase.childCount - 1).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_right).performClick()
        assertEquals("", FitInfoStore.getInfo("USER_ID", ""))
        assertFalse(Global.isUserLoggedIn())
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun registeringCreatesTheAccountOnTheServer() {
        val screen = open(RegisterActivity::class.java)
        screen.binding.firstInput.setText("bob@example.com")
        // The first button is clicked once the address is entered, and only then are the code,
        // password and agreement box filled before the second button submits; the screen finishing
        // marks the end.
        screen.binding.firstButton.performClick()
        screen.binding.secondInput.setText("1234")
        screen.binding.thirdInput.setText("secret12")
        screen.binding.firstCheckBox.isChecked = true
        screen.binding.secondButton.performClick()
        until { screen.isFinishing }
        // Asks the server about the new login name through the app's API client and checks the
        // code it answers.
        val known = runBlocking { MyRetrofitClient.instance.getApiService().queryUserByLoginName(body("loginName" to "bob@example.com")) }
        assertEquals("0003", known.code)
    }

    @Test
    fun registeringSendsTheEnteredCode() {
        val screen = open(RegisterActivity::class.java)
        screen.binding.firstInput.setText("cy@example.com")
        screen.binding.secondInput.setText("5678")
        screen.binding.thirdInput.setText("secret12")
        screen.binding.firstCheckBox.isChecked = true
        screen.binding.secondButton.performClick()
        until { screen.isFinishing }
        // Reads the body the server recorded for the register path and compares its code field
        // with the typed value.
        assertEquals("5678", server.received["ffit/user/register"]?.get("code")?.asString)
    }

    @Test
    fun anEditedProfileWithAnAvatarIsStoredAndSent() {
        signIn()
        val screen = open(PersonalInfoActivity::class.java)
        // The avatar is picked first, and the test waits until FitInfoStore.head holds it as a
        // JPEG data uri before the other fields are edited and saved.
        screen.binding.avatarImage.performClick()
        pickPicture(screen)
        until { FitInfoStore.head.startsWith("data:image/jpeg;base64,") }
        screen.binding.nicknameEdit.setText("Ann")
        screen.binding.heightEdit.setText("181")
        screen.binding.weightEdit.setText("70")
        screen.binding.saveButton.performClick()
        // The save runs off the main thread, so the server's user info is polled until all three
        // edited fields come back.
        until {
            val info = runBlocking { MyRetrofitClient.instance.getApiService().getUserInfo(body("userId" to FitInfoStore.getInfo("USER_ID", ""))) }.data
            info?.nickname == "Ann" && info.height == "181" && info.weight == "70"
        }
    }

    @Test
    fun anEmptyRequiredProfileFieldIsRefused() {
        // No sign-in here: with the nickname empty the save must be refused, so the stored height
        // keeps its earlier value instead of 199.
        val screen = open(PersonalInfoActivity::class.java)
        val height = FitInfoStore.height
        screen.binding.nicknameEdit.setText("")
        screen.binding.heightEdit.setText("199")
        screen.binding.saveButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(height, FitInfoStore.height)
    }

    @Test
    fun aStepGoalPickedOnTheWheelIsStoredAndSent() {
        signIn()
        val screen = open(TargetSettingActivity::class.java)
        // infoOne opens the step goal dialog; its one wheel is set to 11 and its second button
        // pressed, which must store 12000 locally at once and then on the server.
        screen.binding.infoOne.performClick()
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        views(picker, WheelView::class.java).single().value = 11
        views(picker, Button::class.java)[1].performClick()
        assertEquals("12000", TargetBean().data.sportTarget)
        until {
            runBlocking { MyRetrofitClient.instance.getApiService().queryCalibrationByUser(body("userId" to FitInfoStore.getInfo("USER_ID", ""))) }
                .data?.sportTarget == "12000"
        }
    }


    @Test
    fun imperialUnitsAreStored() {
        // No sign-in is needed: picking the second layout must store unit 1 in TargetBean at once
        // and tick the matching box.
        val screen = open(UnitSettingActivity::class.java)
        screen.binding.secondLayout.performClick()
        assertEquals("1", TargetBean().data.unit)
        assertTrue(screen.binding.secondCheckBox.isChecked)
    }

    @Test
    fun theUpdateCheckOffersTheServersNewerVersion() {
        // The installed version is set to 0.9 so that the server's version, which the title must
        // end with as 1.0, counts as newer and the update dialog appears.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "0.9"
        open(AboutActivity::class.java)
        until { ShadowDialog.getLatestDialog() is AppUpdateDialog }
        assertTrue((ShadowDialog.getLatestDialog() as AppUpdateDialog).updateTitle.endsWith(" 1.0"))
    }

    /** The row is found by the words it shows, as a user finds it. */
    @Test
    fun aboutsUserAgreementRowOpensTheAgreement() {
        val about = open(AboutActivity::class.java)
        // A RecyclerView creates its rows only during layout, so it is measured and laid out in a
        // phone-sized frame before its children are read.
        about.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        val row = (0 until about.binding.recyclerView.childCount).map { InputRowBinding.bind(about.binding.recyclerView.getChildAt(it)) }
            .single { it.leftLabel.text == app.getString(R.string.user_agreement_text) }
        row.contentLayout.performClick()
        var started: Intent? = null
        // The start can come after the click, so the looper runs until an intent appears;
        // nextStartedActivity consumes it, which is why it is kept in started.
        until { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertEquals(UseAgreementActivity::class.java.name, started!!.component!!.className)
    }

    @Test
    fun deletingTheAccountSignsOutAndRelaunchesTheApp() {
        signIn()
        val screen = open(WriteOffActivity::class.java)
        // The flipper goes next, tick the agreement, agree, which must show page 2, and then the
        // password confirms the deletion.
        screen.binding.btnNext.performClick()
        screen.binding.cbAgree.isChecked = true
        screen.binding.btnAgree.performClick()
        assertEquals(2, screen.binding.viewFlipper.displayedChild)
        screen.binding.etPassword.setText("secret1")
        screen.binding.btnConfirm.performClick()
        // Deletion is finished once the stored user id is cleared, and the app must then start its
        // own launcher activity.
        until { FitInfoStore.getInfo("USER_ID", "").isEmpty() }
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, shadowOf(app).nextStartedActivity.component)
    }

    /** Native graphics: the screen shows the picked picture, which the legacy decoder can't read. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun feedbackWithAPictureShowsInTheInbox() {
        signIn()
        val screen = open(QuestionFeedbackActivity::class.java)
        // checkBox2 picks the question type, and image opens the picker that pickPicture answers.
        screen.binding.checkBox2.performClick()
        screen.binding.input1.setText("The watch lost its connection")
        screen.binding.image.performClick()
        pickPicture(screen)
        screen.binding.button.performClick()
        until { screen.isFinishing }

        val inbox = open(MsgCenterActivity::class.java)
        // The inbox loads in the background; once its adapter holds the one message, the list is
        // laid out so that its first row exists to read.
        until { inbox.binding.recyclerView.adapter!!.itemCount == 1 }
        inbox.binding.recyclerView.measure(0, 0)
        inbox.binding.recyclerView.layout(0, 0, 1080, 1920)
        assertEquals("The watch lost its connection", ItemMsgBinding.bind(inbox.binding.recyclerView.getChildAt(0)).tvContent.text.toString())
    }

    @Test
    fun theHelpCentreOpensAFaqPage() {
        val screen = open(HelpCenterActivity::class.java)
        // Takes the first help section; if its FAQ list is not visible, the icon click expands it
        // and a second of looper time lets that finish.
        val help = screen.supportFragmentManager.fragments.filterIsInstance<HelpWatchFragment>().single()
        val section = ImageListBinding.bind(help.binding.rvHelpCenter.getChildAt(0))
        if (section.listView.visibility != View.VISIBLE) {
            section.iconImage.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        // The FAQ list is read from child 0 again after any expansion, and its first entry is
        // clicked.
        val faq = ImageListBinding.bind(help.binding.rvHelpCenter.getChildAt(0)).listView
        faq.getChildAt(0).performClick()
        val page = shadowOf(screen).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        // The FAQ page must open in the web view at a url under the app's web base url.
        assertTrue(page.getStringExtra("WEB_URL_LOAD")!!.startsWith(Global.getWebBaseUrl()))
    }
}
