/*
 * Stores one ECG row through EcgDataSourceImpl, hands it to EcgChartHelper.currentEcg and opens
 * EcgReportActivity. It then checks the time and heart-rate labels and the number of points the
 * trace view has collected.
 */
package com.zaldevel.agmnexus.ui.healthy.ecg

import android.os.Looper
import com.zaldevel.agmnexus.datasource.impl.EcgDataSourceImpl
import com.zaldevel.agmnexus.db.model.Ecg
import com.zaldevel.agmnexus.utils.FitInfoStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** The ECG report of a stored measurement: its time, heart rate and the trace drawn point by point. */
@RunWith(RobolectricTestRunner::class)
class EcgReportActivityTest {

    @Test
    fun theReportShowsTheStoredEcg() {
        FitInfoStore.putInfo("USER_ID", "ecg-user")
        val store = EcgDataSourceImpl()
        runBlocking {
            store.insertEcg(Ecg().apply { healthMeasuringTime = "2026-12-16 08:30:00"; heart = "72"; ecgData = "1,2,3,4,5,6,7,8,9,10" })
            // single() fails unless exactly one ECG comes back, so the report is built from the
            // row just inserted.
            EcgChartHelper.currentEcg = (store.loadEcgList() as List<*>).single() as Ecg
        }
        val report = Robolectric.buildActivity(EcgReportActivity::class.java).setup().get()
        // The view's own points list is fetched by reflection and the reference is kept, so the
        // wait below sees the points only if the view adds them to this same list.
        val points = ReflectionHelpers.getField<List<Int>>(report.binding.ecgAllView, "points")
        val end = System.currentTimeMillis() + 10_000
        // Points arrive over time; the loop idles the main looper 20 ms at a time for up to 10 s
        // and stops as soon as 10 are there.
        while (points.size < 10 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        assertEquals(":2026-12-16 08:30:00", report.binding.firstText.text.toString())
        assertEquals(":72" + report.getString(com.zaldevel.agmnexus.R.string.nose_Bpm), report.binding.thirdText.text.toString())
        // The ten comma-separated samples in ecgData give the ten points.
        assertEquals(10, points.size)
    }
}
