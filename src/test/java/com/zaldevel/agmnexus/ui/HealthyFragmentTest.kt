package com.zaldevel.agmnexus.ui

import com.zaldevel.agmnexus.utils.FitInfoStore
import com.blankj.utilcode.util.GsonUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.testing.SignedInWithWatch
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.healthy.bean.DragBean
import com.zaldevel.agmnexus.ui.healthy.history.HeartRateActivity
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
        setUp.await { tab.binding.stepsValue.text.isNotEmpty() }
        assertEquals("10050", tab.binding.stepsValue.text.toString())
        assertEquals("388", tab.binding.caloriesValue.text.toString())
        assertEquals("7035", tab.binding.distanceValue.text.toString())
    }

    @Test
    fun theSavedHeartRateCardOpensItsHistory() {
        Global.editCardList.clear()
        val card = DragBean().apply { centerTextId = setUp.app.getString(R.string.heart_rate) }
        FitInfoStore.putInfo("EDIT_CARD_ITEM_LIST_VALUE" + FitInfoStore.getInfo("USER_ID", ""), GsonUtils.toJson(listOf(card)))
        val home = setUp.open(HomeActivity::class.java)
        val tab = home.supportFragmentManager.fragments.filterIsInstance<HealthyFragment>().single()
        setUp.await { tab.binding.panelLayout.childCount == 1 }
        while (shadowOf(setUp.app).nextStartedActivity != null) Unit
        tab.binding.panelLayout.getChildAt(0).findViewById<android.view.View>(R.id.healthy_item_click_area).performClick()
        assertEquals(HeartRateActivity::class.java.name, shadowOf(setUp.app).nextStartedActivity.component?.className)
        Global.editCardList.clear()
    }
}
