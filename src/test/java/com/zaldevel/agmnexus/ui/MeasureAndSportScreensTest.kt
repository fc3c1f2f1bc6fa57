/*
 * Opens the measurement, ECG, medal, phone workout and sport share screens on a signed-in account
 * with a connected watch, and checks what each shows and where it leads. start grants every
 * permission the manifest requests, so the workout's location path runs without prompts. Screens
 * started by a click are opened through setUp.openStarted, and list rows are laid out with layOut
 * before they are clicked, since a RecyclerView has no child views until it is measured and laid
 * out.
 */
package com.zaldevel.agmnexus.ui

import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemSportRecordBinding
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.db.model.Daily
import com.zaldevel.agmnexus.db.model.Ecg
import com.zaldevel.agmnexus.ui.adapter.BindingListAdapter
import com.zaldevel.agmnexus.ui.user.bean.MedalItemBean
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.SportTypeUtils
import org.litepal.LitePal
import com.zaldevel.agmnexus.testing.SignedInWithWatch
import com.zaldevel.agmnexus.ui.device.measure.MeasureActivity
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.agmnexus.ui.healthy.ecg.EcgActivity
import com.zaldevel.agmnexus.ui.healthy.ecg.EcgChartHelper
import com.zaldevel.agmnexus.ui.healthy.ecg.EcgDetailsActivity
import com.zaldevel.agmnexus.ui.healthy.ecg.EcgMeasureActivity
import com.zaldevel.agmnexus.ui.healthy.ecg.EcgReportActivity
import com.zaldevel.agmnexus.ui.sport.MapSportActivity
import com.zaldevel.agmnexus.ui.sport.SportDataActivity
import com.zaldevel.agmnexus.ui.sport.SportRecordActivity
import com.zaldevel.agmnexus.ui.sport.SportShareActivity
import com.zaldevel.agmnexus.ui.sport.SportSingleDataActivity
import com.zaldevel.agmnexus.ui.user.MedalActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import watch.ShadowWatchGatt
import java.time.Duration

/** The measurement, ECG, medal and phone-workout screens that the health, sport and mine tabs open. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWatchGatt::class])
class MeasureAndSportScreensTest {
    private lateinit var setUp: SignedInWithWatch

    @Before
    fun start() {
        setUp = SignedInWithWatch("measure-screens@example.com")
        shadowOf(setUp.app).grantPermissions(*setUp.app.packageManager.getPackageInfo(setUp.app.packageName, 4096).requestedPermissions!!)
    }

    @After
    fun stop() = setUp.stop()

    private fun layOut(list: RecyclerView) {
        // A fixed 1080 by 1920 size gives the list room to bind its first rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    @Test
    fun aHeartRateMeasurementRunsOnTheWatch() {
        val screen = setUp.open(MeasureActivity::class.java, Intent(setUp.app, MeasureActivity::class.java).putExtra("TYPE", "heart_rate"))
        // The measurement runs on the watch, so the test waits for the success text, after which
        // the secondary button offers another measurement.
        setUp.await { screen.binding.detailThree.text == screen.getString(R.string.d_measure_success) }
        assertEquals(screen.getString(R.string.d_again_measure), screen.binding.secondaryButton.text.toString())
        // The watch's command log must hold command id 105.
        assertTrue(setUp.watch.receivedCommands().any { it.id == 105 })
    }

    @Test
    fun anEcgMeasurementIsSavedAndListedForTheDay() {
        val list = setUp.open(EcgActivity::class.java)
        list.binding.measureButton.performClick()
        val measure = setUp.openStarted(EcgMeasureActivity::class.java)
        measure.binding.actionButton.performClick()
        // Waits until the ECG view's private received count reaches 16 before pressing again.
        setUp.await { ReflectionHelpers.getField<Int>(measure.binding.ecgView, "received") == 16 }
        // A second press on the same button ends the measurement and opens the report.
        measure.binding.actionButton.performClick()
        val report = setUp.openStarted(EcgReportActivity::class.java)
        assertTrue(report.binding.thirdText.text.isNotEmpty())

        // The list screen is still open underneath; calling onResume by reflection makes it reload
        // and show the new record.
        ReflectionHelpers.callInstanceMethod<Unit>(list, "onResume")
        setUp.await { list.binding.recyclerView.adapter!!.itemCount == 1 }
        layOut(list.binding.recyclerView)
        list.binding.recyclerView.getChildAt(0).performClick()
        setUp.openStarted(EcgDetailsActivity::class.java)
    }

    @Test
    fun ecgDetailsShowTheChosenRecordAndOpenItsReport() {
        // The details screen reads its record from EcgChartHelper.currentEcg, so it is set before
        // the screen opens.
        EcgChartHelper.currentEcg = Ecg().apply { healthMeasuringTime = "2026-12-16 08:30:00"; heart = "72"; ecgData = "1,2,3,4,5" }
        val screen = setUp.open(EcgDetailsActivity::class.java)
        assertEquals("2026-12-16 08:30:00", screen.binding.labelOne.text.toString())
        assertEquals("5", screen.binding.labelThree.text.toString())
        screen.binding.actionButton.performClick()
        setUp.openStarted(EcgReportActivity::class.java)
    }

    @Test
    fun medalsCountTheSyncedDaysThatReachedTheGoals() {
        setUp.open(HomeActivity::class.java)
        // Medals are counted from Daily rows uploaded for this user, so the test waits for home's
        // sync to store one.
        setUp.await { LitePal.where("userId = ? and isUpLoad = 1", FitInfoStore.getInfo("USER_ID", "")).find(Daily::class.java).isNotEmpty() }
        val screen = setUp.open(MedalActivity::class.java)
        val medals = screen.binding.recyclerView.adapter as BindingListAdapter<*, *>
        setUp.await { medals.itemCount > 0 }
        val steps = (medals.data.first() as MedalItemBean).part.first()
        // The first part of the first medal must end in a count of 1 followed by the localized
        // times word.
        assertTrue(steps.description, steps.description.endsWith("/1" + screen.getString(R.string.times)))
    }

    @Test
    fun aPhoneWorkoutCountsItsTimeAndDistanceShowsOneFigureAndEndsInItsRecord() {
        // Robolectric's LocationManager shadow lets the test enable GPS and push fixes directly.
        val gps = shadowOf(setUp.app.getSystemService(LocationManager::class.java))
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val workout = setUp.open(MapSportActivity::class.java, Intent(setUp.app, MapSportActivity::class.java).putExtra("SportType", 2))
        // Two fixes 0.009 degrees of latitude apart at longitude 0: at about 111 km per degree
        // that is 0.009 × 111 ≈ 1.0 km, shown as 1.00.
        listOf(0.0, 0.009).forEach { lat ->
            gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = lat; longitude = 0.0; speed = 3f; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
            // Two seconds of fake time after each fix also let the workout clock advance.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        setUp.await { workout.binding.distanceText.text.toString() != "" && workout.binding.distanceText.text.toString() != "0.00" }
        assertEquals("1.00", workout.binding.distanceText.text.toString())
        setUp.await { workout.binding.timeText.text.toString().let { it != "" && it != "00:00:00" } }

        val single = setUp.open(SportSingleDataActivity::class.java, Intent(setUp.app, SportSingleDataActivity::class.java).putExtra("dataType", 4))
        // The 3 m/s speed of the fixes converts to 3 × 3.6 = 10.8 km/h, the figure shown for data
        // type 4.
        assertEquals("10.8", single.binding.messageText.text.toString())

        // Stopping the workout opens its data screen, and the record list then shows it first,
        // named for sport type 2.
        workout.binding.stopButton.performClick()
        setUp.openStarted(SportDataActivity::class.java)
        val records = setUp.open(SportRecordActivity::class.java).binding.recyclerView
        setUp.await { records.findViewHolderForAdapterPosition(0) != null }
        assertEquals(SportTypeUtils.getSportName(0, "2"), ItemSportRecordBinding.bind(records.findViewHolderForAdapterPosition(0)!!.itemView).sportTypeText.text.toString())
    }

    @Test
    fun theShareScreenJoinsTheSportImagesAndSharesThem() {
        // The share screen takes its images from a sticky event, so posting it before the screen
        // opens is enough.
        EventBus.getDefault().postSticky(EventMessage("EVENT_SHARE_SPORT_DATA", listOf(Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888), Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888))))
        val screen = setUp.open(SportShareActivity::class.java)
        // The images are stacked: the width is the larger one, 100, and the height the sum, 40 +
        // 60 = 100.
        assertEquals(listOf(100, 100), screen.shareBitmap!!.let { listOf(it.width, it.height) })
        screen.binding.shareButton.performClick()
        // Sharing starts a chooser, and the send intent travels inside it as EXTRA_INTENT.
        val share = shadowOf(setUp.app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
    }
}
