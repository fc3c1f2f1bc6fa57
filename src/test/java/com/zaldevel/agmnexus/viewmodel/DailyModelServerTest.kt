/*
 * Exercises DailyModel, and once UserModel, over the real repositories, data sources and LitePal
 * database against a BackendServer on the configured server port. The network source is built on
 * first use and shared by both models. Each test drives a model call, then awaits a LiveData value
 * or polls with idleUntil until a change shows up in the database, in Global or in a bean. Some
 * tests first post bulk data to the server through the API client and then check what a refresh
 * computes from it.
 */
package com.zaldevel.agmnexus.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import backend.BackendServer
import com.sun.net.httpserver.HttpServer
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.datasource.impl.DailyLocalDataSourceImpl
import com.zaldevel.agmnexus.datasource.impl.EcgDataSourceImpl
import com.zaldevel.agmnexus.datasource.impl.NetworkDataSourceImpl
import com.zaldevel.agmnexus.datasource.impl.UserLocalDataSourceImpl
import com.zaldevel.agmnexus.datasource.impl.WearDataSourceImpl
import com.zaldevel.agmnexus.datasource.impl.WearLocalDataSourceImpl
import com.zaldevel.agmnexus.db.model.Daily
import com.zaldevel.agmnexus.db.model.HeartRate
import com.zaldevel.agmnexus.net.https.MyRetrofitClient
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.DailyDayResponse
import com.zaldevel.agmnexus.net.https.response.HeartRateResponse
import com.zaldevel.agmnexus.repository.impl.DailyRepositoryImpl
import com.zaldevel.agmnexus.repository.impl.UserRepositoryImpl
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.healthy.bean.HealthyItemBean
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.RealTimeRefreshDataUtils
import com.zaldevel.agmnexus.utils.RequestBodyBuilder
import com.zaldevel.ble.bean.RealTimeBean
import com.zaldevel.ble.bean.ContinuousHeartRateBean
import com.zaldevel.ble.bean.DailyBean
import java.net.InetSocketAddress
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The health data jobs through DailyModel (and a failing request through UserModel) over the real
 * repositories and data sources, against the stand-in backend at the manifest's server url;
 * sign-in and the user info are UserModelServerTest's.
 */
@RunWith(RobolectricTestRunner::class)
class DailyModelServerTest {
    private lateinit var server: BackendServer
    private val context get() = BaseApplication.getAppContext()
    private val network by lazy {
        val wearLocal = WearLocalDataSourceImpl(context)
        NetworkDataSourceImpl(context, Dispatchers.IO, WearDataSourceImpl(wearLocal, context), wearLocal, EcgDataSourceImpl())
    }
    private val userModel by lazy { UserModel(UserRepositoryImpl(network, UserLocalDataSourceImpl(context))) }
    private val dailyModel by lazy { DailyModel(DailyRepositoryImpl(network, DailyLocalDataSourceImpl(context, network))) }

    @Before
    fun startServer() {
        server = BackendServer.start(URI(AppUtils.getStringValue("com.zaldevel.agmnexus.serverUrl")).port)
    }

    @After
    fun stopServer() = server.stop()

    /** Runs the main looper until done says so (10 s at most). */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** The first value the holder gets that the test wants. */
    private fun <T> LiveData<T>.await(wanted: (T?) -> Boolean = { it is UiStateResult.Success<*> }): T? {
        val seen = mutableListOf<T?>()
        val observer = androidx.lifecycle.Observer<T> { seen += it }
        observeForever(observer)
        idleUntil { seen.any(wanted) }
        removeObserver(observer)
        return seen.firstOrNull(wanted)
    }

    private fun signIn(name: String) {
        // The login is awaited with the default check for a Success state.
        userModel.login(name, "pw", "1")
        userModel.loginResult.await()
    }

    @Test
    fun whatTheWatchSendsIsStoredUploadedAndReadBackByDayAndInTodaysTotals() {
        signIn("bob")
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
        // The three step readings add up to 60 (10 + 20 + 30), which both the day query and
        // today's totals must report.
        dailyModel.saveDailyData(DailyBean().apply {
            date = today; stepsData.addAll(listOf(10, 20, 30)); distanceData.addAll(listOf(7, 14, 21)); calorieData.addAll(listOf(1, 2, 3))
        })
        dailyModel.saveHeartRateData(ContinuousHeartRateBean().apply {
            date = today; heartRateData.addAll(listOf(70, 72, 75))
        })
        // Both saves report through LiveData, and waiting for a Daily and a HeartRate value makes
        // sure the rows exist before the upload.
        dailyModel.getTotalDataLiveData.await { it is Daily }
        dailyModel.getHeartRate().await { it is HeartRate }

        dailyModel.upLoadFitnessData()
        // The upload is complete when neither table has rows left with isUpLoad = 0.
        idleUntil { listOf(Daily::class.java, HeartRate::class.java).all { LitePal.where("isUpLoad = 0").find(it).isEmpty() } }
        assertTrue(LitePal.where("isUpLoad = 0").find(Daily::class.java).isEmpty())

        dailyModel.queryDailyDay(today)
        assertEquals("60", ((dailyModel.getDailyDayLiveData().await { it is Response<*> } as Response<*>).data as DailyDayResponse).totalStep)
        dailyModel.getDayHeartRate(today)
        val heartRate = dailyModel.getDayHeartRateResult().await { it != null }!!.data as HeartRateResponse
        // Only the start of the stored series is checked: the three values sent, in order.
        assertTrue(heartRate.heartRateData!!.startsWith("70,72,75"))

        dailyModel.refreshHealthyFromOnline()
        // The refresh writes the synced totals into Global, where the same 60 steps must appear.
        idleUntil { Global.getSyncDailyInfo().getSteps() == "60" }
        assertEquals("60", Global.getSyncDailyInfo().getSteps())
    }

    @Test
    fun aDayStoredWithEmptyListsIsReadBackWhenTheSameDayArrivesAgain() {
        val local = DailyLocalDataSourceImpl(context, network)
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
        runBlocking {
            // The first save stores the day with empty lists, and a second save of the same date
            // must return that row with totalSteps 0.
            local.saveDailyData(DailyBean().apply { date = today })
            assertEquals("0", local.saveDailyData(DailyBean().apply { date = today })!!.totalSteps)
        }
    }

    @Test
    fun anIconSaveLoadsAgainAfterAFailedLoad() {
        FitInfoStore.spUtils.put("MAIN_PER_EXPLAIN", true)
        val hits = AtomicInteger()
        // Port 0 lets the system pick a free port; every request is counted and answered 404 with
        // no body (length -1).
        val icons = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        icons.createContext("/") { hits.incrementAndGet(); it.sendResponseHeaders(404, -1); it.close() }
        icons.start()
        try {
            val icon = "http://127.0.0.1:${icons.address.port}/icon.png"
            val local = DailyLocalDataSourceImpl(context, network)
            // Each round calls saveDeviceIcon again until the server has seen two requests;
            // exactly two means a save after the failed load fetches once more, with no extra
            // retries.
            idleUntil { runBlocking { local.saveDeviceIcon(icon) }; hits.get() >= 2 }
            assertEquals(2, hits.get())
        } finally {
            icons.stop(0)
        }
    }

    @Test
    fun aRefreshSetsTheLatestStandingHourOnTheRealTimeValues() {
        signIn("bob")
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
        // Seeds one day of standing data: the last 1 of the six entries is the fifth, and 5 is the
        // expected latest standing hour.
        val standing = mapOf("userId" to FitInfoStore.getInfo("USER_ID", ""), "date" to today, "effectiveStandingData" to "0,1,1,0,1,0")
        runBlocking {
            MyRetrofitClient.instance.getApiService()
                .uploadEffectiveStandingBulk(RequestBodyBuilder.buildRequestBody(mapOf("dataList" to listOf(standing)), Map::class.java))
        }
        // A fresh RealTimeBean gives the refresh a target whose effectiveStandingHour starts null,
        // and it is reset to null afterwards so other tests see none.
        RealTimeRefreshDataUtils.setRealTimeBean(RealTimeBean())
        try {
            dailyModel.refreshHealthyFromOnline()
            idleUntil { RealTimeRefreshDataUtils.getRealTimeBean()!!.effectiveStandingHour != null }
            assertEquals("5", RealTimeRefreshDataUtils.getRealTimeBean()!!.effectiveStandingHour)
        } finally {
            RealTimeRefreshDataUtils.setRealTimeBean(null)
        }
    }

    @Test
    fun aRefreshAddsTheLatestNightToTheSleepCard() {
        signIn("bob")
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
        val night = mapOf("userId" to FitInfoStore.getInfo("USER_ID", ""), "date" to today, "sleepDuration" to "25200")
        runBlocking {
            MyRetrofitClient.instance.getApiService()
                .uploadSleepBulk(RequestBodyBuilder.buildRequestBody(mapOf("dataList" to listOf(night)), Map::class.java))
        }
        // The sleep card starts at 1800 and is put in Global.healthyItems so the refresh finds it;
        // adding the night's 25200 gives 1800 + 25200 = 27000, and the night is attached with
        // today's date.
        val card = HealthyItemBean(context.getString(R.string.string_10056)).apply { this.context = "1800" }
        Global.healthyItems.add(card)
        try {
            dailyModel.refreshHealthyFromOnline()
            idleUntil { card.sleepData != null }
            assertEquals("27000", card.context)
            assertEquals(today, card.sleepData!!.date)
        } finally {
            Global.healthyItems.remove(card)
        }
    }

    @Test
    fun aServerErrorReachesTheUiStateAsError() {
        // With failing set on the server, the user info request must end in UiStateResult.Error.
        server.failing = true
        userModel.getUserInfo()
        assertTrue(userModel.userInfo.await { it is UiStateResult.Error } is UiStateResult.Error)
    }
}
