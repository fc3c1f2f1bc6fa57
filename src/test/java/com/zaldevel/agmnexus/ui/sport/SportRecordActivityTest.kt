package com.zaldevel.agmnexus.ui.sport

import app.ui.binding.ItemSportRecordBinding
import com.zaldevel.agmnexus.db.model.sport.SportModleInfo
import com.zaldevel.agmnexus.testing.SignedInWithWatch
import com.zaldevel.agmnexus.ui.HomeActivity
import com.zaldevel.agmnexus.utils.DateTimeUtils
import com.zaldevel.agmnexus.utils.SportTypeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.zaldevel.agmnexus.utils.FitInfoStore
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import watch.ShadowWatchGatt

/** Today's sport records list the workout the health tab synced from the watch; a tap opens its detail. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWatchGatt::class])
class SportRecordActivityTest {
    private lateinit var setUp: SignedInWithWatch

    @Before
    fun start() {
        setUp = SignedInWithWatch("records@example.com")
    }

    @After
    fun stop() = setUp.stop()

    /** This user's stored rows, uploaded (1) or not (0). */
    private fun mine(uploaded: Int) = LitePal.where("userId = ? and isUpLoad = ?", FitInfoStore.getInfo("USER_ID", ""), uploaded.toString()).find(SportModleInfo::class.java)

    @Test
    fun theSyncedWorkoutIsListedAndOpens() {
        setUp.open(HomeActivity::class.java)
        setUp.await {
            mine(1).isNotEmpty() && mine(0).isEmpty()
        }
        val records = setUp.open(SportRecordActivity::class.java)
        setUp.await { records.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        val row = records.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        val item = ItemSportRecordBinding.bind(row)
        assertEquals(DateTimeUtils.formatElapsed(1800 * 1000L), item.durationText.text.toString())
        val clock = DateTimeUtils.formatTimeByLocale(mine(1)[0].sportTime * 1000L, "HH:mm", "hh:mm a")
        assertEquals(clock, item.timeText.text.toString())

        row.performClick()
        setUp.await { shadowOf(setUp.app).peekNextStartedActivity() != null }
        val detail = setUp.openStarted(SportDataActivity::class.java)
        assertEquals(SportTypeUtils.getSportName(2, "1"), detail.binding.titleBar.titleText.text.toString())
        assertEquals(clock, detail.binding.subtitleRight.text.toString())
    }
}
