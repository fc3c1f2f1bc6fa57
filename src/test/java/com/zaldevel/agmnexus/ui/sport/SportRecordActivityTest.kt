package com.zaldevel.agmnexus.ui.sport

import app.ui.binding.ItemSportRecordBinding
import com.zaldevel.agmnexus.db.model.sport.SportModleInfo
import com.zaldevel.agmnexus.testing.SignedInWithWatch
import com.zaldevel.agmnexus.utils.DateTimeUtils
import com.zaldevel.agmnexus.utils.SportTypeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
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


    @Test
    fun theSyncedWorkoutIsListedAndOpens() {
        setUp.synced(SportModleInfo::class.java)
        val records = setUp.open(SportRecordActivity::class.java)
        setUp.await { records.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        val row = records.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        val item = ItemSportRecordBinding.bind(row)
        assertEquals(DateTimeUtils.formatElapsed(1800 * 1000L), item.durationText.text.toString())
        val clock = DateTimeUtils.formatTimeByLocale(setUp.stored(SportModleInfo::class.java, 1)[0].sportTime * 1000L, "HH:mm", "hh:mm a")
        assertEquals(clock, item.timeText.text.toString())

        row.performClick()
        setUp.await { shadowOf(setUp.app).peekNextStartedActivity() != null }
        val detail = setUp.openStarted(SportDataActivity::class.java)
        assertEquals(SportTypeUtils.getSportName(2, "1"), detail.binding.titleBar.titleText.text.toString())
        assertEquals(clock, detail.binding.subtitleRight.text.toString())
    }
}
