package com.zaldevel.agmnexus.net.https

import backend.BackendServer
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.db.model.Daily
import com.zaldevel.agmnexus.db.model.HeartRate
import com.zaldevel.agmnexus.repository.callGetUiStateFun
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.RequestBodyBuilder
import java.net.URI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The server API as the data layer calls it (MyRetrofitClient, the encrypted request and response
 * envelope) against the stand-in backend at the manifest's server url.
 */
@RunWith(RobolectricTestRunner::class)
class InfoWearApiServerTest {
    private lateinit var server: BackendServer
    private val api get() = MyRetrofitClient.instance.getApiService()

    @Before
    fun startServer() {
        server = BackendServer.start(URI(AppUtils.getStringValue("com.zaldevel.agmnexus.serverUrl")).port)
    }

    @After
    fun stopServer() = server.stop()

    private fun body(vararg pairs: Pair<String, Any?>) = RequestBodyBuilder.buildRequestBody(linkedMapOf(*pairs), Map::class.java)

    @Test
    fun signInThenLoadTheUserInfo() = runBlocking {
        val login = api.loginUser(body("loginName" to "ann@example.com", "password" to "pw", "type" to "1"))
        assertEquals("0000", login.code)
        val userId = login.data.userId!!
        api.saveUserInfo(body("userId" to userId, "nickname" to "Ann"))

        val info = api.getUserInfo(body("userId" to userId))
        assertEquals("0000", info.code)
        assertEquals("ann@example.com", info.data.loginName)
        assertEquals("Ann", info.data.nickname)
    }

    @Test
    fun uploadedStepsAndHeartRateOfADayComeBack() = runBlocking {
        val userId = api.loginUser(body("loginName" to "bob", "password" to "pw", "type" to "1")).data.userId!!
        val daily = Daily().apply {
            this.userId = userId; date = "2026-12-15"; stepsData = "10,20,30"; totalSteps = "60"
        }
        val heartRate = HeartRate().apply {
            this.userId = userId; date = "2026-12-15"; heartRateData = "70,72,75"; avgHeartRate = "72"
        }
        assertEquals("0000", api.uploadDailyExerciseBulk(body("dataList" to listOf(daily))).code)
        assertEquals("0000", api.uploadHeartRateBulk(body("dataList" to listOf(heartRate))).code)

        val day = api.getDailyExerciseByDay(body("userId" to userId, "date" to "2026-12-15")).data
        assertEquals("10,20,30", day.stepData)
        assertEquals("60", day.totalStep)
        val hr = api.getHeartRateByDay(body("userId" to userId, "date" to "2026-12-15")).data
        assertEquals("70,72,75", hr.heartRateData)
        assertEquals("0012", api.getHeartRateByDay(body("userId" to userId, "date" to "2026-12-14")).code)
    }

    @Test
    fun aServerErrorReachesTheUiStateAsError() = runBlocking {
        server.failing = true
        val states = callGetUiStateFun(Dispatchers.IO) { api.getUserInfo(body("userId" to "1")) }.toList()
        assertEquals(UiStateResult.Loading(true), states.first())
        assertTrue(states[1] is UiStateResult.Error)
        assertEquals(UiStateResult.Loading(false), states.last())
    }
}
