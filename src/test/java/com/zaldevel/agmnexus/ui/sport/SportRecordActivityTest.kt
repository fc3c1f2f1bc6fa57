/*
 * Opens today's sport records after the signed-in session has synced a workout, and follows it
 * from the list row into the detail screen and then into one figure. The expected texts come from
 * the same DateTimeUtils and SportTypeUtils calls applied to the stored record, so the checks
 * follow the test machine's locale and time zone.
 */
package com.zaldevel.agmnexus.ui.sport

import android.graphics.Rect
import app.ui.binding.IconTextRowBinding
import app.ui.binding.ItemSportRecordBinding
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.db.model.sport.SportModleInfo
import com.zaldevel.agmnexus.testing.SignedInWithWatch
import com.zaldevel.agmnexus.utils.DateTimeUtils
import com.zaldevel.agmnexus.utils.SportTypeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import watch.ShadowWatchGatt

/** Today's sport records show the workout the health tab synced from the watch; a tap opens its detail with the watch's figures, and a figure there opens alone. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWatchGatt::class])
class SportRecordActivityTest {
    /**
     * A fresh signed-in session per test, stopped afterwards.
     */
    private lateinit var setUp: SignedInWithWatch

    @Before
    fun start() {
        setUp = SignedInWithWatch("records@example.com")
    }

    @After
    fun stop() = setUp.stop()


    @Test
    fun theSyncedWorkoutIsListedAndOpens() {
        // Has the session sync a SportModleInfo record first, so the list has a row to show.
        setUp.synced(SportModleInfo::class.java)
        val records = setUp.open(SportRecordActivity::class.java)
        setUp.await { records.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        // The header shows today's date formatted with the yMMMd skeleton.
        assertEquals(DateTimeUtils.formatTimeWithPattern(System.currentTimeMillis(), "yMMMd"), records.binding.dateText.text.toString())
        val row = records.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        // The row must be laid out and visible on screen, not just bound.
        assertTrue("the row is on screen", row.isShown && row.getGlobalVisibleRect(Rect()))
        val item = ItemSportRecordBinding.bind(row)
        // The duration of 1800 seconds is shown as elapsed time from 1,800,000 ms.
        assertEquals(DateTimeUtils.formatElapsed(1800 * 1000L), item.durationText.text.toString())
        // The clock comes from the stored record's sportTime times 1000, as HH:mm or hh:mm a
        // depending on the locale.
        val clock = DateTimeUtils.formatTimeByLocale(setUp.stored(SportModleInfo::class.java, 1)[0].sportTime * 1000L, "HH:mm", "hh:mm a")
        assertEquals(clock, item.timeText.text.toString())

        row.performClick()
        setUp.await { shadowOf(setUp.app).peekNextStartedActivity() != null }
        val detail = setUp.openStarted(SportDataActivity::class.java)
        // The detail title is the name of type 1 in group 2, and its right subtitle repeats the
        // row's clock.
        assertEquals(SportTypeUtils.getSportName(2, "1"), detail.binding.titleBar.titleText.text.toString())
        assertEquals(clock, detail.binding.subtitleRight.text.toString())

        // The detail's Data tab: a figure opens alone, large.
        val figures = detail.supportFragmentManager.fragments.filterIsInstance<SportDetailsFragment>().single().binding.leftSection.listView
        // Figures live in the one SportDetailsFragment's list; row 2 must show the sport3 label
        // with 1.80 km.
        setUp.await { figures.findViewHolderForAdapterPosition(0) != null }
        // The watch's report reached the server with the workout: its distance shows.
        val distance = IconTextRowBinding.bind(figures.findViewHolderForAdapterPosition(2)!!.itemView)
        assertEquals(detail.getString(R.string.sport3) + " 1.80 km", "${distance.titleView.text} ${distance.subtitleView.text}")
        figures.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val single = setUp.openStarted(SportSingleDataActivity::class.java)
        // The single-figure screen shows the tapped figure's label and its value on two lines.
        assertEquals(detail.getString(R.string.sport1) + "\n" + DateTimeUtils.formatElapsed(1800 * 1000L), single.binding.messageText.text.toString())
    }
}
