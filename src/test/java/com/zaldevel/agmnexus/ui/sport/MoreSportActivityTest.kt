/*
 * Runs the other-sports list for a signed-in session whose watch connection is shadowed. choose
 * scrolls the list to a position, taps that row and waits for the next activity start, and each
 * test then opens the started screen through SignedInWithWatch. The ring sport tests follow the
 * run by counting commands the watch received. The free sport test follows the countdown into the
 * phone workout. The session is stopped after each test.
 */
package com.zaldevel.agmnexus.ui.sport

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.testing.SignedInWithWatch
import com.zaldevel.ble.callback.RingSportCallBack.RingSportStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import watch.ShadowWatchGatt

/**
 * The "other sports" list: a ring sport starts on the watch, runs, pauses and ends by a long
 * press; the free sport counts down to Go and opens the phone workout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWatchGatt::class])
class MoreSportActivityTest {
    /**
     * A fresh signed-in session for each test.
     */
    private lateinit var setUp: SignedInWithWatch

    @Before
    fun start() {
        setUp = SignedInWithWatch("sport@example.com")
    }

    @After
    fun stop() = setUp.stop()

    private fun choose(position: Int): MoreSportActivity {
        val list = setUp.open(MoreSportActivity::class.java)
        // A row gets a view holder only once scrolled into view, so the tap waits for it.
        list.binding.recyclerView.scrollToPosition(position)
        setUp.await { list.binding.recyclerView.findViewHolderForAdapterPosition(position) != null }
        list.binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Peeks without consuming, so openStarted can still take the started intent.
        setUp.await { shadowOf(setUp.app).peekNextStartedActivity() != null }
        return list
    }

    @Test
    fun aRingSportStartsOnTheWatchRunsPausesAndEnds() {
        // Position 0 is a ring sport, and choosing it finishes the list screen.
        assertTrue(choose(0).isFinishing)
        val ring = setUp.openStarted(RingSportActivityActivity::class.java)
        setUp.await { ring.binding.textSportTime.text.isNotEmpty() }
        // The title must match the name SportTypeUtils gives for type 206.
        assertEquals(getSportName(206), ring.binding.textTitle.text.toString())

        ring.binding.buttonPlay.performClick()
        setUp.await { ring.viewModel.pause.value == true }
        // By the time pause shows, the watch has received exactly two commands with id 355.
        assertEquals(2, setUp.watch.receivedCommands().count { it.id == 355 })

        val now = SystemClock.uptimeMillis()
        // Only ACTION_DOWN is sent and no ACTION_UP follows, so the press stays held until the end
        // dialog shows.
        ring.binding.frameLeft.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        setUp.await { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The dialog appears once the held press has filled the progress bar to its max.
        assertEquals(ring.binding.seekBarProgress.max, ring.binding.seekBarProgress.progress)
        // Its right button confirms the end and finishes the ring screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_right).performClick()
        setUp.await { ring.isFinishing }
    }

    @Test
    fun aRingSportEndedUnderThreeMinutesEndsOnTheWatch() {
        choose(0)
        val ring = setUp.openStarted(RingSportActivityActivity::class.java)
        ring.binding.buttonPlay.performClick()
        setUp.await { ring.viewModel.pause.value == true }
        val now = SystemClock.uptimeMillis()
        ring.binding.frameLeft.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        setUp.await { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The dialog is left open here; for this short run the watch still gets a 355 command
        // whose ring status is the END ordinal.
        setUp.await { setUp.watch.receivedCommands().any { it.id == 355 && it.sporting.ringSportParamData.status == RingSportStatus.SPORT_STATUS_END.ordinal } }
    }

    @Test
    fun theFreeSportCountsDownAndOpensThePhoneWorkout() {
        // Position 10 is the free sport, which leads to the countdown screen.
        choose(10)
        val countDown = setUp.openStarted(SportCountDownActivity::class.java)
        // The countdown shows Go, finishes itself and starts the workout.
        setUp.await { shadowOf(setUp.app).peekNextStartedActivity() != null }
        assertEquals("Go", countDown.binding.messageText.text.toString())
        assertTrue(countDown.isFinishing)
        val workout = shadowOf(setUp.app).nextStartedActivity
        assertEquals(MapSportActivity::class.java.name, workout.component!!.className)
        // The workout is the map screen with SportType 2; the 0 default would show the extra was
        // missing.
        assertEquals(2, workout.getIntExtra("SportType", 0))
    }

    /**
     * Expected names are looked up in group 2 with the type passed as a string.
     */
    private fun getSportName(type: Int) = com.zaldevel.agmnexus.utils.SportTypeUtils.getSportName(2, type.toString())
}
