package com.zaldevel.agmnexus.ui.login

import com.zaldevel.agmnexus.testing.fromTheLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Password reset by a finger's taps from the start (start/reset-password.txt): "Get code" answers
 * once the account is typed and counts down, the code and the new password reset it, and the
 * sign-in with the new password leads on to Home.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [watch.ShadowWatchGatt::class, com.zaldevel.agmnexus.testing.ShadowNetworkUtils::class],
    instrumentedPackages = ["com.blankj.utilcode.util.NetworkUtils"])
class ResetPasswordTest {

    @Test
    fun getCodeThenTheNewPasswordResetsItAndSignsIn() {
        fromTheLauncher("start/reset-password.txt") { start ->
            val dumps = File("target/start").listFiles()!!.sorted().map { it.name to it.readText() }
            val counting = dumps.first { it.first.endsWith("wait_3000.txt") }.second
            assertTrue(counting, Regex("find_pass_word_activity_btn_send_code \"\\d+ s\"").containsMatchIn(counting))
            assertTrue(dumps.any { it.second.contains("toast: Password reset\n") && it.second.contains("top: com.zaldevel.agmnexus.ui.login.LoginActivity") })
            assertEquals("click action_button_dc -> HomeActivity", start.tops.last())
        }
    }
}
