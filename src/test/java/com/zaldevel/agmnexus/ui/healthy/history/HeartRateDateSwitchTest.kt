/*
 * Replays a start from the launcher with fromTheLauncher and checks that the heart-rate screen on
 * top shows 109 and 58 in its fourth and fifth texts.
 */
package com.zaldevel.agmnexus.ui.healthy.history

import com.zaldevel.agmnexus.testing.ShadowNetworkUtils
import com.zaldevel.agmnexus.testing.fromTheLauncher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import watch.ShadowWatchGatt

/** The heart-rate history's date switch by a finger from the launcher: yesterday's readings, as the watch synced them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowWatchGatt::class, ShadowNetworkUtils::class], instrumentedPackages = ["com.blankj.utilcode.util.NetworkUtils"])
class HeartRateDateSwitchTest {

    @Test
    fun theDateSwitchMovesToThePreviousDay() {
        // The named file drives the app from launch to the heart-rate screen; the block then reads
        // the activity left on top.
        fromTheLauncher("start/health-heart-rate-previous-day.txt") { start ->
            val screen = start.top() as HeartRateActivity
            assertEquals(listOf("109", "58"), listOf(screen.binding.fourthText, screen.binding.fifthText).map { it.text.toString() })
        }
    }
}
