/*
 * Syncs heart-rate data from the watch and opens HeartRateActivity. It checks that the fourth and
 * fifth texts reach 121 and 54 on each of the three header tabs in turn. On the last tab it also
 * checks that the header shows the screen's month title.
 */
package com.zaldevel.agmnexus.ui.healthy.history

import com.zaldevel.agmnexus.db.model.HeartRate
import com.zaldevel.agmnexus.testing.SignedInWithWatch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import watch.ShadowWatchGatt

/** The heart-rate history by day, week and month, from what the health tab synced and uploaded. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWatchGatt::class])
class HeartRateActivityTest {
    private lateinit var setUp: SignedInWithWatch

    @Before
    fun start() {
        setUp = SignedInWithWatch("history@example.com")
    }

    @After
    fun stop() = setUp.stop()


    @Test
    fun dayWeekAndMonthShowTheSyncedHeartRate() {
        setUp.synced(HeartRate::class.java)
        val screen = setUp.open(HeartRateActivity::class.java)
        val stats = { listOf(screen.binding.fourthText, screen.binding.fifthText).map { it.text.toString() } }
        // Each tab loads on its own, so the test waits for the values after every switch instead
        // of asserting once.
        setUp.await { stats() == listOf("121", "54") }

        screen.binding.headerBinding.tabLayout.getTabAt(1)!!.select()
        setUp.await { stats() == listOf("121", "54") }
        screen.binding.headerBinding.tabLayout.getTabAt(2)!!.select()
        setUp.await { stats() == listOf("121", "54") }
        // The expected title comes from the screen's own getMonthTitle, so only the header's use
        // of it is checked.
        assertEquals(screen.getMonthTitle(), screen.binding.headerBinding.dateText.text.toString())
    }
}
