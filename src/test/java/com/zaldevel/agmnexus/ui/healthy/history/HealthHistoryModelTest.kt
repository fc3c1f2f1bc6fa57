/*
 * Starts BackendServer and builds a DailyModel over DailyRepositoryImpl with real local and
 * network data sources. It then checks the heart-rate range, ring-sleep range and single-day
 * heart-rate answers. Each test signs in through the API, which stores the returned user id in
 * FitInfoStore as USER_ID. Where a test needs rows it uploads them for that user, then calls the
 * model and waits on the matching LiveData with await. The server is started before each test and
 * stopped after it.
 */
package com.zaldevel.agmnexus.ui.healthy.history

import androidx.lifecycle.LiveData
import backend.BackendServer
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.datasource.impl.DailyLocalDataSourceImpl
import com.zaldevel.agmnexus.datasource.impl.EcgDataSourceImpl
import com.zaldevel.agmnexus.datasource.impl.NetworkDataSourceImpl
import com.zaldevel.agmnexus.datasource.impl.WearDataSourceImpl
import com.zaldevel.agmnexus.datasource.impl.WearLocalDataSourceImpl
import com.zaldevel.agmnexus.db.model.HeartRate
import com.zaldevel.agmnexus.net.https.MyRetrofitClient
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.HeartRateListResponse
import com.zaldevel.agmnexus.net.https.response.SleepListResponse
import com.zaldevel.agmnexus.repository.impl.DailyRepositoryImpl
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.RequestBodyBuilder
import com.zaldevel.agmnexus.viewmodel.DailyModel
import java.net.URI
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The heart-rate and ring-sleep history screens' week/month range and a day without records through
 * DailyModel and the app's repository against the stand-in backend holding uploaded records.
 */
@RunWith(RobolectricTestRunner::class)
class HealthHistoryModelTest {
    private lateinit var server: BackendServer
    private lateinit var model: DailyModel

    @Before
    fun setUp() {
        // The port is taken from the app's configured server URL, so the app's Retrofit client
        // reaches this server unchanged.
        server = BackendServer.start(URI(AppUtils.getStringValue("com.zaldevel.agmnexus.serverUrl")).port)
        val context = BaseApplication.getAppContext()
        val local = WearLocalDataSourceImpl(context)
        // WearDataSourceImpl and NetworkDataSourceImpl share one WearLocalDataSourceImpl, and
        // DailyLocalDataSourceImpl is given the same network source the repository uses.
        val network = NetworkDataSourceImpl(context, Dispatchers.IO, WearDataSourceImpl(local, context), local, EcgDataSourceImpl())
        model = DailyModel(DailyRepositoryImpl(network, DailyLocalDataSourceImpl(context, network)))
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Returns the first non-null value the LiveData delivers, or throws AssertionError after 10 s.
     * observeForever needs no lifecycle owner.
     */
    private fun <T> await(data: LiveData<T?>): T {
        var value: T? = null
        data.observeForever { value = it }
        val end = System.currentTimeMillis() + 10_000
        while (value == null && System.currentTimeMillis() < end) {
            // Each pass runs 20 ms of main-looper work and then sleeps 20 ms of real time, letting
            // requests on Dispatchers.IO finish and post their results.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        return value ?: throw AssertionError("no result")
    }

    /**
     * Logs in with type 1 and a fixed password. The !! fails the test at once if the answer
     * carries no user id; otherwise the id is stored as USER_ID and returned.
     */
    private fun signIn(name: String) = runBlocking {
        val api = MyRetrofitClient.instance.getApiService()
        val body = RequestBodyBuilder.buildRequestBody(linkedMapOf("loginName" to name, "password" to "pw", "type" to "1"), Map::class.java)
        api.loginUser(body).data.userId!!.also { FitInfoStore.putInfo("USER_ID", it) }
    }

    private fun upload(vararg rows: HeartRate) = runBlocking {
        val body = RequestBodyBuilder.buildRequestBody(linkedMapOf("dataList" to rows.toList()), Map::class.java)
        // Any code other than 0000 fails here, before the model is ever called.
        assertEquals("0000", MyRetrofitClient.instance.getApiService().uploadHeartRateBulk(body).code)
    }

    @Test
    fun heartRateWeekComesFromTheUploadedDays() {
        val userId = signIn("hr@example.com")
        upload(
            HeartRate().apply { this.userId = userId; date = "2026-12-14"; heartRateData = "60,61"; avgHeartRate = "61" },
            HeartRate().apply { this.userId = userId; date = "2026-12-15"; heartRateData = "70,72,75"; avgHeartRate = "72" }
        )

        // Only two days inside the seven-day range have rows, so the week lists exactly those two
        // in date order, and the second carries the average of 72.
        model.getHeartRateRange("2026-12-09", "2026-12-15")
        val week = await(model.getHeartRateRangeResult()).data as HeartRateListResponse
        assertEquals(listOf("2026-12-14", "2026-12-15"), week.dataList.map { it.date })
        assertEquals("72", week.dataList[1].avgHeartRate)
    }

    @Test
    fun ringSleepWeekComesFromTheUploadedNights() {
        val userId = signIn("ring@example.com")
        // The night is sent as a plain map rather than a model object, with a duration of 420 held
        // as a string.
        val night = linkedMapOf("userId" to userId, "date" to "2026-12-14", "sleepDuration" to "420")
        runBlocking {
            val body = RequestBodyBuilder.buildRequestBody(linkedMapOf("dataList" to listOf(night)), Map::class.java)
            assertEquals("0000", MyRetrofitClient.instance.getApiService().uploadRingSleepBulk(body).code)
        }

        model.requestSleepList("2026-12-09", "2026-12-15")
        val week = await(model.getSleepListResult()).data as SleepListResponse
        assertEquals(listOf("2026-12-14"), week.dataList.map { it.date })
        assertEquals("420", week.dataList[0].sleepDuration)
    }

    @Test
    fun aDayWithoutRecordsAnswersNoData() {
        signIn("empty@example.com")
        model.getDayHeartRate("2026-12-01")
        val day: Response<Any> = await(model.getDayHeartRateResult())
        // The user has uploaded nothing, so the day answers code 0012 with null data. await still
        // returns because the Response itself is non-null.
        assertEquals("0012", day.code)
        assertTrue(day.data == null)
    }
}
