/*
 * Drives the health tab of HomeActivity on a signed-in account with a connected watch, built by
 * SignedInWithWatch, and checks what the tab shows and which screens its cards start. Each test
 * reads intents from the application shadow's queue of started activities, so it first drains that
 * queue and then clicks, making the next intent the one the click produced. Several tests fill or
 * clear the shared Global.editCardList and static Bluetooth state and put them back afterwards, so
 * the next test starts from the same state.
 */
package com.zaldevel.agmnexus.ui

import com.zaldevel.agmnexus.utils.FitInfoStore
import com.blankj.utilcode.util.GsonUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.testing.SignedInWithWatch
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.healthy.bean.DragBean
import com.zaldevel.agmnexus.db.model.RingSleepResult
import com.zaldevel.agmnexus.db.model.sport.SportModleInfo
import com.zaldevel.agmnexus.db.model.SingleBloodOxygen
import com.zaldevel.agmnexus.db.model.SingleHeartRate
import com.zaldevel.agmnexus.db.model.SinglePressure
import com.zaldevel.agmnexus.ui.device.bean.DeviceSettingBean
import com.zaldevel.agmnexus.ui.healthy.EditCardActivity
import com.zaldevel.agmnexus.ui.healthy.ecg.EcgActivity
import com.zaldevel.agmnexus.ui.healthy.history.BloodOxygenActivity
import com.zaldevel.agmnexus.ui.healthy.history.ContinuousBloodOxygenActivity
import com.zaldevel.agmnexus.ui.healthy.history.DailyDataActivity
import com.zaldevel.agmnexus.ui.healthy.history.EffectiveStandActivity
import com.zaldevel.agmnexus.ui.healthy.history.HeartRateActivity
import com.zaldevel.agmnexus.ui.healthy.history.RingSleepHistoryActivity
import com.zaldevel.agmnexus.ui.healthy.history.SleepHistoryActivity
import com.zaldevel.agmnexus.ui.healthy.history.StressActivity
import com.zaldevel.agmnexus.ui.healthy.history.womenhealth.WomenHealthActivity
import com.zaldevel.agmnexus.ui.sport.SportDataActivity
import com.zaldevel.ble.BluetoothService
import com.zaldevel.ble.bean.OfflineBloodOxygenBean
import com.zaldevel.ble.bean.OfflineHeartRateBean
import com.zaldevel.ble.bean.OfflinePressureDataBean
import com.zaldevel.ble.bean.RingSleepResultBean
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import com.zaldevel.agmnexus.utils.DateUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import watch.ShadowWatchGatt

/** The health tab syncs the watch's data file, uploads it and shows today's totals from the server; its cards open the history screens. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWatchGatt::class])
class HealthyFragmentTest {
    /**
     * Built fresh for every test in start and shut down in stop; all screens, waits and stored-row
     * queries go through it.
     */
    private lateinit var setUp: SignedInWithWatch

    @Before
    fun start() {
        setUp = SignedInWithWatch("tab@example.com")
    }

    @After
    fun stop() = setUp.stop()

    @Test
    fun theHealthTabShowsTodaysSyncedTotals() {
        val home = setUp.open(HomeActivity::class.java)
        val tab = home.supportFragmentManager.fragments.filterIsInstance<HealthyFragment>().single()
        // The totals arrive only after the sync and the server round trip, so the test waits for
        // the steps text before reading all three figures.
        setUp.await { tab.binding.stepsValue.text.isNotEmpty() }
        assertEquals("10050", tab.binding.stepsValue.text.toString())
        assertEquals("388", tab.binding.caloriesValue.text.toString())
        assertEquals("7035", tab.binding.distanceValue.text.toString())

        // Drains intents started while the tab loaded, so the read after the click sees only the
        // one the click started.
        while (shadowOf(setUp.app).nextStartedActivity != null) Unit
        tab.binding.stepsValue.performClick()
        val statistics = shadowOf(setUp.app).nextStartedActivity
        assertEquals(DailyDataActivity::class.java.name, statistics.component?.className)
        // The steps figure travels to the statistics screen as a string extra, the same 10050 the
        // tab shows.
        assertEquals("10050", statistics.getStringExtra("currentStepData"))
    }

    /**
     * Opens a fresh HomeActivity and returns its health tab; single fails if the fragment manager
     * holds none or more than one.
     */
    private fun tab() = setUp.open(HomeActivity::class.java).supportFragmentManager.fragments.filterIsInstance<HealthyFragment>().single()

    /** Clicks each card in turn; the screens they started. */
    private fun openEachCard(tab: HealthyFragment): List<String?> {
        while (shadowOf(setUp.app).nextStartedActivity != null) Unit
        // One entry per card, in panel order; a card that starts nothing yields null at its place,
        // so the list length always equals the card count.
        return (0 until tab.binding.panelLayout.childCount).map {
            tab.binding.panelLayout.getChildAt(it).performClick()
            shadowOf(setUp.app).nextStartedActivity?.component?.className
        }
    }

    @Test
    fun aNewUserSavesTheFirstCardsInTheEditorAndEachOpensItsHistory() {
        // Clearing the list makes the tab load as it does for a user with no saved cards.
        Global.editCardList.clear()
        val tab = tab()
        while (shadowOf(setUp.app).nextStartedActivity != null) Unit
        tab.binding.editCardView.performClick()
        // Saving the editor unchanged through its footer stores its default selection, which the
        // tab then shows as seven cards.
        setUp.openStarted(EditCardActivity::class.java).binding.footerView.performClick()
        setUp.await { tab.binding.panelLayout.childCount == 7 }
        // The expected list is in panel order, so a change in the editor's default order fails
        // this test as well as a wrong target screen.
        assertEquals(listOf(SleepHistoryActivity::class.java, HeartRateActivity::class.java, BloodOxygenActivity::class.java,
            WomenHealthActivity::class.java, EffectiveStandActivity::class.java, StressActivity::class.java, EcgActivity::class.java).map { it.name },
            openEachCard(tab))
        Global.editCardList.clear()
    }

    @Test
    fun aWatchThatMeasuresContinuouslyOrARingOpensItsOwnBloodOxygenAndSleepScreens() {
        Global.editCardList.clear()
        // Cards are matched by their localized title text, not by resource id, so each DragBean
        // gets the string itself.
        Global.editCardList.addAll(listOf(R.string.sleep, R.string.blood_oxygen).map { id -> DragBean().apply { centerTextId = setUp.app.getString(id) } })
        val tab = tab()
        setUp.await { tab.binding.panelLayout.childCount == 2 }
        // Turning on continuous blood oxygen in the stored device setting and refreshing Global
        // switches the blood oxygen card to the continuous screen.
        FitInfoStore.putInfo("DEVICE_SETTING", GsonUtils.toJson(DeviceSettingBean().apply { dataRelated.continuous_blood_oxygen = true }))
        Global.refreshDeviceSetting()
        // bindProtocol is a static field read and set by reflection; the old value is kept so the
        // finally block can put it back for later tests.
        val protocol = ReflectionHelpers.getStaticField<String>(BluetoothService::class.java, "bindProtocol")
        ReflectionHelpers.setStaticField(BluetoothService::class.java, "bindProtocol", "Berry-Ring")
        try {
            // With the ring protocol and continuous measuring both on, sleep opens the ring
            // history and blood oxygen the continuous screen.
            assertEquals(listOf(RingSleepHistoryActivity::class.java.name, ContinuousBloodOxygenActivity::class.java.name), openEachCard(tab))
        } finally {
            ReflectionHelpers.setStaticField(BluetoothService::class.java, "bindProtocol", protocol)
            FitInfoStore.spUtils.remove("DEVICE_SETTING")
            Global.refreshDeviceSetting()
            Global.editCardList.clear()
        }
    }

    @Test
    fun theLastSyncedWorkoutOpensItsDetail() {
        val tab = tab()
        // The sport card becomes visible and a SportModleInfo row with flag 1 is stored before the
        // click, so both are awaited.
        setUp.await { tab.binding.sportCard.root.visibility == android.view.View.VISIBLE }
        setUp.await { setUp.stored(SportModleInfo::class.java, 1).isNotEmpty() }
        while (shadowOf(setUp.app).nextStartedActivity != null) Unit
        tab.binding.sportCard.root.performClick()
        var started: android.content.Intent? = null
        // The detail screen may be started after further work, so the wait polls the queue and
        // keeps the first intent it finds.
        setUp.await { shadowOf(setUp.app).nextStartedActivity?.also { started = it } != null }
        assertEquals(SportDataActivity::class.java.name, started?.component?.className)
        // Opening the card makes the last synced workout the current one, which the detail screen
        // reads.
        assertEquals(Global.getLastSportInfo()?.sportId, Global.getCurrentSportInfo()?.sportId)
    }

    @Test
    fun offlineMeasurementsAndARingNightFromTheWatchAreStoredAndUploadedAtTheSyncsEnd() {
        val tab = tab()
        // Waits until the tab's first sync is over and the watch has nothing left to send, so the
        // records fed below are the only new ones.
        setUp.await { tab.binding.syncView.tag == 0 && setUp.watch.pendingRecords() == 0 }
        val now = System.currentTimeMillis() / 1000
        // Feeds the fragment's callback directly, as if these records had come over the link.
        val callBack = HealthyFragment.MyFitnessDataCallBack(tab)
        // The heart rate time is given in milliseconds, while the blood oxygen and pressure times
        // below are in seconds.
        callBack.onOfflineHeartRateData(OfflineHeartRateBean().apply { list.add(OfflineHeartRateBean.OfflineData("${now * 1000}", "72")) })
        callBack.onOfflineBloodOxygenData(OfflineBloodOxygenBean().apply { list.add(OfflineBloodOxygenBean.OfflineData("$now", "97")) })
        callBack.onOfflinePressureData(OfflinePressureDataBean().apply { list.add(OfflinePressureDataBean.OfflineData("$now", "30")) })
        callBack.onRingSleepResult(RingSleepResultBean().apply {
            // A ring night dated yesterday, 86,400,000 ms being one day before now, with 430 and
            // 135 as its sleep and deep sleep figures.
            date = DateUtils.formatMillis(System.currentTimeMillis() - 86_400_000L, "yyyy-MM-dd"); sleepDuration = 430; deepSleepTime = 135
        })
        val kinds = listOf(SingleHeartRate::class.java, SingleBloodOxygen::class.java, SinglePressure::class.java, RingSleepResult::class.java)
        // Each kind is first stored with flag 0.
        setUp.await { kinds.all { setUp.stored(it, 0).isNotEmpty() } }
        // Advances the main looper by four seconds so delayed work queued by the callbacks runs
        // before the sync reports its end.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // Progress 1 of 1 is the last step of the sync, which starts the upload.
        callBack.onProgress(1, 1)
        // After the upload each kind has rows with flag 1 and none left with flag 0.
        setUp.await { kinds.all { setUp.stored(it, 1).isNotEmpty() && setUp.stored(it, 0).isEmpty() } }
    }

    @Test
    fun theSavedHeartRateCardOpensItsHistory() {
        Global.editCardList.clear()
        val card = DragBean().apply { centerTextId = setUp.app.getString(R.string.heart_rate) }
        // The saved card list is keyed per user, the key followed by the signed-in user id, and
        // the tab loads it on start.
        FitInfoStore.putInfo("EDIT_CARD_ITEM_LIST_VALUE" + FitInfoStore.getInfo("USER_ID", ""), GsonUtils.toJson(listOf(card)))
        val home = setUp.open(HomeActivity::class.java)
        val tab = home.supportFragmentManager.fragments.filterIsInstance<HealthyFragment>().single()
        setUp.await { tab.binding.panelLayout.childCount == 1 }
        while (shadowOf(setUp.app).nextStartedActivity != null) Unit
        // The click goes to the card's inner click area rather than to the card root.
        tab.binding.panelLayout.getChildAt(0).findViewById<android.view.View>(R.id.healthy_item_click_area).performClick()
        assertEquals(HeartRateActivity::class.java.name, shadowOf(setUp.app).nextStartedActivity.component?.className)
        Global.editCardList.clear()
    }
}
