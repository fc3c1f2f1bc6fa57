/*
 * Signs in with a connected watch through SignedInWithWatch, opens the heart-rate history and taps
 * its description entry. It then checks the explanation page that starts: its title bar must name
 * heart rate, and once its list holds three rows, one of them must carry the heart-rate
 * description text. Each test builds a fresh helper in start and stops it in stop.
 */
package com.zaldevel.agmnexus.ui.healthy

import android.widget.TextView
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.testing.SignedInWithWatch
import com.zaldevel.agmnexus.ui.healthy.history.HeartRateActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import watch.ShadowWatchGatt

/** A history screen's explanation entry opens the explanation page of its own subject. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWatchGatt::class])
class HealthDescriptionActivityTest {
    private lateinit var setUp: SignedInWithWatch

    @Before
    fun start() {
        setUp = SignedInWithWatch("explain@example.com")
    }

    @After
    fun stop() = setUp.stop()

    @Test
    fun heartRateHistoryOpensTheHeartRateExplanation() {
        val history = setUp.open(HeartRateActivity::class.java)
        history.binding.sectionBinding.descriptionView.performClick()

        val page = setUp.openStarted(HealthDescriptionActivity::class.java)
        assertEquals(page.getString(R.string.dashboard_health_item_data_heart_rate), page.binding.titleBar.tvTitle.text.toString())
        val list = page.binding.recyclerView
        // The rows are filled after the page starts, so the test polls until three children are
        // laid out before reading them.
        setUp.await { list.childCount == 3 }
        val texts = (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.item_health_description_tv_description).text.toString()
        }
        // The collected texts are the failure message, so a miss shows what the rows actually
        // held.
        assertTrue(texts.toString(), page.getString(R.string.heart_rate_data_describe) in texts)
    }
}
