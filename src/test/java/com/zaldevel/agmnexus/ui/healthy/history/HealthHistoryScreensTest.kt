/*
 * Signs in with a connected watch through SignedInWithWatch and fills the data a screen reads, by
 * a sync from the watch, rows saved with LitePal, or an upload to the server. It then opens the
 * history screen and waits for its text views to show the expected values. Screens with a second
 * tab are switched to it and must show the same figures again. Some tests follow a click to the
 * screen it starts with openStarted. Two tests check that data still reaches the phone when the
 * watch link is dropped or the local rows are deleted.
 */
package com.zaldevel.agmnexus.ui.healthy.history

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.zaldevel.agmnexus.db.model.BloodOxygen
import com.zaldevel.agmnexus.db.model.Daily
import com.zaldevel.agmnexus.db.model.EffectiveStand
import com.zaldevel.agmnexus.db.model.Pressure
import com.zaldevel.agmnexus.db.model.RingSleepResult
import com.zaldevel.agmnexus.db.model.SingleBloodOxygen
import com.zaldevel.agmnexus.db.model.SingleHeartRate
import com.zaldevel.agmnexus.db.model.SinglePressure
import com.zaldevel.agmnexus.db.model.Sleep
import com.zaldevel.agmnexus.datasource.impl.DailyLocalDataSourceImpl
import com.zaldevel.agmnexus.datasource.impl.EcgDataSourceImpl
import com.zaldevel.agmnexus.datasource.impl.NetworkDataSourceImpl
import com.zaldevel.agmnexus.datasource.impl.WearDataSourceImpl
import com.zaldevel.agmnexus.datasource.impl.WearLocalDataSourceImpl
import com.zaldevel.agmnexus.repository.impl.DailyRepositoryImpl
import com.zaldevel.agmnexus.testing.SignedInWithWatch
import com.zaldevel.agmnexus.viewmodel.DailyModel
import com.zaldevel.ble.ControlBleTools
import org.json.JSONArray
import org.litepal.LitePal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.zaldevel.agmnexus.ui.healthy.history.womenhealth.WomenCycleExplainActivity
import com.zaldevel.agmnexus.ui.healthy.history.womenhealth.WomenHealthActivity
import com.zaldevel.agmnexus.utils.DateTimeUtils
import com.zaldevel.agmnexus.utils.DateUtils
import com.zaldevel.agmnexus.utils.FitInfoStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import watch.ShadowWatchGatt
import java.util.Calendar

/** The health history screens by day (and week where the screen draws its own), from what the watch synced or the local store holds. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWatchGatt::class])
class HealthHistoryScreensTest {
    private lateinit var setUp: SignedInWithWatch
    /**
     * Formatted as yyyy-MM-dd when the test instance is created; JUnit creates a new instance for
     * each test.
     */
    private val today = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd")

    @Before
    fun start() {
        setUp = SignedInWithWatch("history-screens@example.com")
    }

    @After
    fun stop() = setUp.stop()

    /**
     * Reads the user id stored at sign-in, or an empty string if none was stored.
     */
    private fun uid() = FitInfoStore.getInfo("USER_ID", "")

    /** Today at the given hour, in milliseconds, as the app stores single measurements. */
    private fun at(hour: Int) = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, 0) }.timeInMillis.toString()

    @Test
    fun continuousBloodOxygenDayAndWeekShowTheSyncedReadings() {
        setUp.synced(BloodOxygen::class.java)
        val screen = setUp.open(ContinuousBloodOxygenActivity::class.java)
        // A lambda rather than a list, so each call reads the views' current text while the screen
        // is still loading.
        val stats = { listOf(screen.binding.averageText, screen.binding.currentText, screen.binding.minValueText).map { it.text.toString() } }
        // The first value reads -- or is empty before the data lands, so the wait is for anything
        // else.
        setUp.await { stats()[0] != "--" && stats()[0].isNotEmpty() }
        assertEquals(listOf("98", "95", "97"), stats())

        // Tab 1 switches the screen to its second range, and the same three values must show
        // there.
        screen.binding.statusBinding.tabLayout.getTabAt(1)!!.select()
        setUp.await { stats()[0].any { it.isDigit() } }
        assertEquals(listOf("98", "95", "97"), stats())
    }

    @Test
    fun stressDayAndWeekShowTheSyncedPressure() {
        setUp.synced(Pressure::class.java)
        val screen = setUp.open(StressActivity::class.java)
        val stats = { listOf(screen.binding.tvMax, screen.binding.tvMin, screen.binding.tvAvg).map { it.text.toString() } }
        setUp.await { stats()[0].any { it.isDigit() } }
        assertEquals(listOf("45", "9", "25"), stats())

        screen.binding.layoutDateBar.tabLayout.getTabAt(1)!!.select()
        setUp.await { stats()[0].any { it.isDigit() } }
        assertEquals(listOf("45", "9", "25"), stats())
    }

    @Test
    fun dailyDataShowsTodaysTotalsAndOpensTheStepDetails() {
        setUp.synced(Daily::class.java)
        val intent = Intent(setUp.app, DailyDataActivity::class.java)
            .putExtra("currentStepData", "10050").putExtra("currentCaloriesData", "388").putExtra("currentDistanceData", "7035")
        val screen = setUp.open(DailyDataActivity::class.java, intent)
        // Steps read 0 or empty until the screen has loaded, and the wait skips both.
        setUp.await { screen.binding.tvSteps.text.toString() != "0" && screen.binding.tvSteps.text.isNotEmpty() }
        assertEquals("10050", screen.binding.tvSteps.text.toString())

        screen.binding.layoutSteps.performClick()
        val details = setUp.openStarted(DailyDataDetailsActivity::class.java)
        setUp.await { details.binding.distanceText.text.any { it.isDigit() } }
        // The details screen's distanceText is expected to show the same 10050 as the step count.
        assertEquals("10050", details.binding.distanceText.text.toString())
    }

    @Test
    fun dailyDataWithoutTheWatchShowsTheServersDay() {
        setUp.synced(Daily::class.java)
        // The watch link is dropped and the test waits until ControlBleTools reports it, so the
        // screen opens with no watch.
        setUp.watch.dropLink()
        setUp.await { !ControlBleTools.getInstance().isConnect }
        val intent = Intent(setUp.app, DailyDataActivity::class.java)
            .putExtra("currentStepData", "0").putExtra("currentCaloriesData", "0").putExtra("currentDistanceData", "0")
        val screen = setUp.open(DailyDataActivity::class.java, intent)
        // Every extra is 0 here, so the 10050 the screen reaches has to come from stored data
        // rather than from the intent.
        setUp.await { screen.binding.tvSteps.text.toString() == "10050" }
    }

    @Test
    fun bloodOxygenDayAndWeekShowTheStoredMeasurements() {
        // Two readings for today, 95 at hour 8 and 99 at hour 12, are saved for the signed-in user
        // before the sync runs.
        listOf(8 to "95", 12 to "99").forEach { (hour, value) ->
            SingleBloodOxygen().apply { userId = uid(); measureTimestamp = at(hour); singleBloodOxygenData = value }.save()
        }
        setUp.synced(SingleBloodOxygen::class.java)
        val screen = setUp.open(BloodOxygenActivity::class.java)
        val stats = { listOf(screen.binding.tvSleepDeep, screen.binding.tvSleepLightSleepTime, screen.binding.tvSleepWakeTime).map { it.text.toString() } }
        setUp.await { stats()[0].any { it.isDigit() } }
        // From the two stored values: the highest is 99, the lowest is 95, and the average is (95
        // + 99) / 2 = 97.
        assertEquals(listOf("99", "95", "97"), stats())

        screen.binding.layoutDate.tablayout.getTabAt(1)!!.select()
        setUp.await { stats()[0].any { it.isDigit() } }
        assertEquals(listOf("99", "95", "97"), stats())
    }

    @Test
    fun offlineStressDayAndWeekShowTheStoredMeasurements() {
        listOf(8 to "30", 12 to "50").forEach { (hour, value) ->
            SinglePressure().apply { userId = uid(); measureTimestamp = at(hour); singlePressureData = value }.save()
        }
        setUp.synced(SinglePressure::class.java)
        val screen = setUp.open(OfflineStressActivity::class.java)
        val stats = { listOf(screen.binding.tvAnalysisValue1, screen.binding.tvAnalysisValue2, screen.binding.tvAvgVale).map { it.text.toString() } }
        setUp.await { stats()[0].any { it.isDigit() } }
        // From 30 and 50: the highest is 50, the lowest is 30, and the average is (30 + 50) / 2 =
        // 40, on both tabs.
        assertEquals(listOf("50", "30", "40"), stats())

        screen.binding.calendar.tabLayout.getTabAt(1)!!.select()
        setUp.await { stats()[0].any { it.isDigit() } }
        assertEquals(listOf("50", "30", "40"), stats())
    }

    @Test
    fun heartRateHistoryListsTheDaysMeasurements() {
        SingleHeartRate().apply { userId = uid(); measureTimestamp = at(9); singleHeartRateData = "72" }.save()
        setUp.synced(SingleHeartRate::class.java)
        val parent = setUp.open(HeartRateActivity::class.java)
        // The fourth panel starts the per-measurement history, which openStarted then picks up.
        parent.binding.fourthPanel.performClick()
        val screen = setUp.openStarted(HeartRateHistoryActivity::class.java)
        setUp.await { screen.binding.recyclerView.visibility == View.VISIBLE }
        // One saved measurement gives one row once the list is visible.
        assertEquals(1, screen.binding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun effectiveStandDayTotalsTheSyncedHours() {
        setUp.synced(EffectiveStand::class.java)
        val screen = setUp.open(EffectiveStandActivity::class.java)
        setUp.await { screen.binding.tvTotal.text.any { it.isDigit() } }
        // The total is digits followed by other text, and takeWhile keeps only the leading number.
        assertEquals("7", screen.binding.tvTotal.text.toString().takeWhile { it.isDigit() })
    }

    @Test
    fun ringSleepDayShowsTheUploadedNight() {
        // This network source is built only to upload a ring-sleep night for today, as the
        // signed-in user, before the screen opens.
        val local = WearLocalDataSourceImpl(setUp.app)
        val network = NetworkDataSourceImpl(setUp.app, Dispatchers.IO, WearDataSourceImpl(local, setUp.app), local, EcgDataSourceImpl())
        val night = RingSleepResult().apply {
            userId = uid(); date = today; sleepScore = "82"; sleepDuration = "430"; deepSleepTime = "135"; lightSleepTime = "240"; awakeTime = "20"; rapidEyeMovementTime = "35"
            distributionList = "[]"; nightMovementList = "[]"
        }
        runBlocking { network.uploadRingSleepRows(listOf(night)) }
        val screen = setUp.open(RingSleepHistoryActivity::class.java)
        setUp.await { screen.binding.valueFour.text.any { it.isDigit() } }
        // Only the digits of each text are kept, so units or separators around the number do not
        // affect the check.
        assertEquals("215", screen.binding.valueFour.text.toString().filter { it.isDigit() })
        assertEquals("40", screen.binding.valueFifteen.text.toString().filter { it.isDigit() })
    }

    @Test
    fun sleepHistoryDayShowsTheSyncedNight() {
        setUp.synced(Sleep::class.java)
        val screen = setUp.open(SleepHistoryActivity::class.java)
        // These values are read right after open with no wait, so the synced night's texts must
        // already be set when open returns.
        assertEquals("7h30m", screen.binding.durationText.text.toString())
        assertEquals("165" + screen.getString(com.zaldevel.agmnexus.R.string.min), screen.binding.deepText.text.toString())
    }

    @Test
    fun sleepHistoryDayHeaderShowsTheDatePickedInTheWeekView() {
        val screen = setUp.open(SleepHistoryActivity::class.java)
        screen.binding.tabLayout.getTabAt(1)!!.select()
        screen.binding.dateHeader.root.performClick()
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        // When today is the 1st, yesterday falls in the previous month, so the calendar is
        // scrolled back one month before the tap.
        if (day.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) screen.binding.calendarView.scrollToPre()
        val calendar = screen.binding.calendarView
        // A finger on yesterday's cell: seven columns from Sunday, 46 dp a week, from the week of the 1st.
        val first = (day.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
        // For example, if the 1st is a Wednesday (DAY_OF_WEEK 4) and yesterday is the 10th, then
        // cell = 3 + 9 = 12, giving row 12 / 7 = 1 and column 12 % 7 = 5.
        val cell = first.get(Calendar.DAY_OF_WEEK) - 1 + day.get(Calendar.DAY_OF_MONTH) - 1
        // Row 1 gives y = 1.5 × 46 dp, scaled to pixels by the display density, which is the
        // middle of that row.
        val y = (cell / 7 + 0.5f) * 46 * screen.resources.displayMetrics.density
        // Waits until the calendar is laid out tall enough to contain that row.
        setUp.await { calendar.height > y }
        // Column 5 gives x = 5.5 × width / 7, which is the middle of that column.
        val x = (cell % 7 + 0.5f) * calendar.width / 7f
        val time = SystemClock.uptimeMillis()
        // A down and an up 50 ms later at the same point make a tap.
        calendar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        calendar.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        // Back on tab 0, the screen must hold yesterday as its date, both as yyyy-MM-dd and in the
        // localized header.
        screen.binding.tabLayout.getTabAt(0)!!.select()
        assertEquals(DateUtils.formatMillis(day.timeInMillis, "yyyy-MM-dd"), screen.date)
        assertEquals(DateTimeUtils.formatLocalized(day.timeInMillis, "yMMMd"), screen.binding.dateHeader.dayText.text.toString())
    }

    @Test
    fun aPhoneWithoutTheNightReadsItBackFromTheServer() {
        setUp.synced(Sleep::class.java)
        // Only this user's Sleep rows are deleted, so the phone has no night left locally.
        LitePal.deleteAll(Sleep::class.java, "userId = ?", uid())
        val network = NetworkDataSourceImpl(setUp.app, Dispatchers.IO, WearDataSourceImpl(WearLocalDataSourceImpl(setUp.app), setUp.app), WearLocalDataSourceImpl(setUp.app), EcgDataSourceImpl())
        // refreshData(true), on a fresh model over real data sources, is what must fetch the night
        // back into the store.
        DailyModel(DailyRepositoryImpl(network, DailyLocalDataSourceImpl(setUp.app, network))).refreshData(true)
        setUp.await { setUp.stored(Sleep::class.java, 1).isNotEmpty() }
        val night = setUp.stored(Sleep::class.java, 1).single()
        assertEquals("450", night.sleepDuration)
        // The distribution comes back as a JSON array string, which is parsed to count its seven
        // entries.
        assertEquals(7, JSONArray(night.sleepDistributionDataList).length())
    }

    @Test
    fun womenHealthOpensTheCycleExplanation() {
        val screen = setUp.open(WomenHealthActivity::class.java)
        // The date text shows today in the same yyyy-MM-dd form the test formats.
        assertEquals(today, screen.binding.dateText.text.toString())
        screen.binding.explainButton.performClick()
        // No assertion follows, so the test rests on openStarted finding the explanation screen
        // that the click started.
        setUp.openStarted(WomenCycleExplainActivity::class.java)
    }
}
