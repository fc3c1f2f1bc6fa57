/*
 * Tests SportModel wired by hand to the app's repository and data sources, with a BackendServer
 * listening on the port of the configured server URL. idleUntil pumps the main looper in short
 * steps until a condition holds or ten seconds pass. await observes a LiveData until it delivers a
 * non-null value that passes a filter. The first test steps through the ring sport's countdown,
 * start, pause, restart and stop. The second signs in, uploads one workout and reads it back as a
 * day's record and its detail.
 */
package com.zaldevel.agmnexus.ui.sport

import androidx.lifecycle.LiveData
import backend.BackendServer
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.datasource.impl.EcgDataSourceImpl
import com.zaldevel.agmnexus.datasource.impl.NetworkDataSourceImpl
import com.zaldevel.agmnexus.datasource.impl.SportLocalDataSourceImpl
import com.zaldevel.agmnexus.datasource.impl.WearDataSourceImpl
import com.zaldevel.agmnexus.datasource.impl.WearLocalDataSourceImpl
import com.zaldevel.agmnexus.db.model.sport.SportModleInfo
import com.zaldevel.agmnexus.net.https.MyRetrofitClient
import com.zaldevel.agmnexus.repository.impl.SportRepositoryImpl
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.RequestBodyBuilder
import com.zaldevel.agmnexus.viewmodel.SportModel
import java.net.URI
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterIsInstance
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The sport screens' jobs through SportModel and the app's repository: the ring sport's countdown,
 * run, pause and end, and the records of a day with one record's detail from the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class SportModelJobsTest {
    private lateinit var server: BackendServer
    private lateinit var model: SportModel

    @Before
    fun setUp() {
        // Listens on the port taken from the app's configured server URL.
        server = BackendServer.start(URI(AppUtils.getStringValue("com.zaldevel.agmnexus.serverUrl")).port)
        val context = BaseApplication.getAppContext()
        val local = WearLocalDataSourceImpl(context)
        // The network source gets the same local wear source as the wear source it wraps.
        val network = NetworkDataSourceImpl(context, Dispatchers.IO, WearDataSourceImpl(local, context), local, EcgDataSourceImpl())
        model = SportModel(SportRepositoryImpl(SportLocalDataSourceImpl(context, Dispatchers.IO), network))
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Work on Dispatchers.IO runs on other threads, while main-scope work and LiveData delivery
     * need the paused main looper run. Each pass runs up to 50 ms of it, then sleeps 5 ms. After
     * ten seconds it returns silently, and the caller's own assertion then fails.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
    }

    private fun <T> await(data: LiveData<T>, accept: (T) -> Boolean = { true }): T {
        var value: T? = null
        // The observer is never removed and keeps the last accepted value; nulls and rejected
        // values leave it unset.
        data.observeForever { if (it != null && accept(it)) value = it }
        idleUntil { value != null }
        return value ?: throw AssertionError("no result")
    }

    @Test
    fun ringSportCountsDownRunsPausesAndEnds() {
        val ticks = ArrayList<Any?>()
        model.viewModelScope.launch {
            // Only Success states are kept, and the flow is cut after four, so a countdown from 3
            // yields 3, 2, 1, 0.
            model.startCountDown(3).filterIsInstance<UiStateResult.Success<*>>().take(4).collect { ticks.add(it.result) }
        }
        idleUntil { ticks.size == 4 }
        assertEquals(listOf<Any?>(3, 2, 1, 0), ticks)

        model.sportStart()
        // Statistics must first report a running, not paused, state before the pause is tried.
        await(model.statistics) { !it.isPause }
        model.sportPause()
        assertTrue(await(model.pause) { it })
        model.sportRestart()
        // The filter accepts only false, so this waits for the restart to clear pause.
        assertFalse(await(model.pause) { !it })
        model.sportStop()
        // After stop, statistics report paused with a non-negative sport time.
        assertTrue(await(model.statistics) { it.isPause }.sportTime >= 0)
    }

    @Test
    fun aDaysRecordsListTheUploadedWorkoutAndItsDetail() {
        // Signs in over the API to get the server's user id, which is stored under USER_ID before
        // any model call.
        val userId = runBlocking {
            val body = RequestBodyBuilder.buildRequestBody(linkedMapOf("loginName" to "run@example.com", "password" to "pw", "type" to "1"), Map::class.java)
            MyRetrofitClient.instance.getApiService().loginUser(body).data.userId!!
        }
        FitInfoStore.putInfo("USER_ID", userId)
        val workout = SportModleInfo().apply {
            this.userId = userId; dataSources = 2; exerciseType = "1"; date = "2026-12-15"
            // The duration 1800 and the 120 calories are the figures read back below.
            sportTime = 1_797_300_000; sportDuration = 1800; burnCalories = 120
        }
        model.uploadExerciseData(listOf(workout))
        // The upload's result is not observed, so a fixed half-second wait comes before the query.
        Thread.sleep(500)

        model.querySportRecordData("2026-12-15")
        @Suppress("UNCHECKED_CAST")
        val records = await(model.records) { (it as List<SportModleInfo>).isNotEmpty() } as List<SportModleInfo>
        assertEquals(1800, records[0].sportDuration)

        var detail: SportModleInfo? = null
        // querySportDetailsData suspends, so it runs in the model's scope while the looper is
        // pumped until it returns.
        model.viewModelScope.launch { detail = model.querySportDetailsData(records[0]) }
        idleUntil { detail != null }
        assertEquals(120, detail!!.burnCalories)
    }
}
