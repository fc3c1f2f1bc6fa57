/*
 * Drives UserModel, with its real repository and network data source, against a BackendServer on
 * the configured server port, after signing in as ann in the Before step. Each test calls a model
 * method and waits with await until the LiveData holding its state reaches Success or Error. It
 * then unwraps the Response from the Success and checks its code 0000 or its data. Several tests
 * save through one LiveData and read back through another, or seed the server directly before
 * asking.
 */
package com.zaldevel.agmnexus.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import backend.BackendServer
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.datasource.impl.EcgDataSourceImpl
import com.zaldevel.agmnexus.datasource.impl.NetworkDataSourceImpl
import com.zaldevel.agmnexus.db.model.Daily
import com.zaldevel.agmnexus.net.https.MyRetrofitClient
import com.zaldevel.agmnexus.datasource.impl.UserLocalDataSourceImpl
import com.zaldevel.agmnexus.datasource.impl.WearDataSourceImpl
import com.zaldevel.agmnexus.datasource.impl.WearLocalDataSourceImpl
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.FBMsgReplyListResponse
import com.zaldevel.agmnexus.net.https.response.GetUserInfoResponse
import com.zaldevel.agmnexus.net.https.response.MedalInfoResponse
import com.zaldevel.agmnexus.net.https.response.TargetSettingResponse
import com.zaldevel.agmnexus.repository.impl.UserRepositoryImpl
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.user.bean.TargetBean
import com.zaldevel.agmnexus.ui.user.bean.UserBean
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.RequestBodyBuilder
import java.net.URI
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The user jobs through UserModel, its repository and the network data source against the
 * stand-in backend: profile, goals, medals, feedback with a picture and the inbox, logout.
 */
@RunWith(RobolectricTestRunner::class)
class UserModelServerTest {
    private lateinit var server: BackendServer
    private lateinit var model: UserModel

    @Before
    fun signIn() {
        // The server must be up before the model is built and the login is sent, and the sign-in
        // also checks that the user id later requests use was stored.
        server = BackendServer.start(URI(AppUtils.getStringValue("com.zaldevel.agmnexus.serverUrl")).port)
        val app = RuntimeEnvironment.getApplication()
        val wearLocal = WearLocalDataSourceImpl(app)
        val network = NetworkDataSourceImpl(app, Dispatchers.IO, WearDataSourceImpl(wearLocal, app), wearLocal, EcgDataSourceImpl())
        model = UserModel(UserRepositoryImpl(network, UserLocalDataSourceImpl(app)))
        model.login("ann@example.com", "secret1", "1")
        assertEquals("0000", code(await(model.loginResult)))
        assertTrue(FitInfoStore.getInfo("USER_ID", "").isNotEmpty())
    }

    @After
    fun stopServer() = server.stop()

    /** Runs the main looper until the request behind live has finished. */
    private fun await(live: LiveData<UiStateResult>): UiStateResult {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val value = live.value
            if (value is UiStateResult.Success<*> || value is UiStateResult.Error) return value
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    /**
     * The casts throw when state is an Error, so a test that expects success stops right there.
     */
    private fun response(state: UiStateResult): Response<*> = (state as UiStateResult.Success<*>).result as Response<*>

    private fun code(state: UiStateResult) = response(state).code

    @Test
    fun anEditedProfileIsSavedAndComesBack() {
        val user = UserBean().data
        user.nickname = "Ann"
        user.height = "181"
        user.weight = "70"
        // Starts from UserBean's data and changes three fields; the save is read through userBean
        // and the read-back through userInfo.
        model.upLoadUserInfo(user)
        assertEquals("0000", code(await(model.userBean)))

        model.getUserInfo()
        val info = response(await(model.userInfo)).data as GetUserInfoResponse
        assertEquals("Ann", info.nickname)
        assertEquals("181", info.height)
        assertEquals("70", info.weight)
    }

    @Test
    fun goalsAreSavedWithTheProfileAndComeBack() {
        val target = TargetBean().data
        target.sportTarget = "12000"
        target.sleepTarget = "420"
        // The goals travel with the profile, here an unchanged UserBean, and are read back through
        // queryTargetInfo.
        model.inputUserInfo(UserBean().data, target)
        assertEquals("0000", code(await(model.userBean)))

        model.queryTargetInfo()
        val saved = response(await(model.targetInfo)).data as TargetSettingResponse
        assertEquals("12000", saved.sportTarget)
        assertEquals("420", saved.sleepTarget)
    }

    @Test
    fun feedbackWithAPictureShowsUpInTheInbox() {
        val picture = byteArrayOf(-1, -40, -1, -32, 1, 2, 3).toRequestBody("image/jpeg".toMediaType())
        // Builds the multipart form a feedback screen sends: user id, question type 2, the text
        // and a seven-byte part sent as image/jpeg under imgFiles.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("userId", FitInfoStore.getInfo("USER_ID", ""))
            .addFormDataPart("questionType", "2")
            .addFormDataPart("context", "The watch lost its connection")
            .addFormDataPart("imgFiles", "shot.jpg", picture)
            .build()
        model.uploadFeedbackInfo(body)
        assertEquals("0000", code(await(model.feedbackMsg)))

        model.feedBackMsgReplyList()
        val inbox = response(await(model.feedbackReplyList)).data as FBMsgReplyListResponse
        // The inbox must hold exactly this one item, with the same text and type and dataStatus 1.
        val item = inbox.list!!.single()
        assertEquals("The watch lost its connection", item.contentDescription)
        assertEquals("2", item.questionType)
        assertEquals("1", item.dataStatus)
    }

    @Test
    fun loggingOutForgetsTheUser() {
        // Marked as logged in first, so the checks after clearUserInfo show that this call cleared
        // both the flag and the stored user id.
        Global.setLoggedIn(true)
        model.serverLogout("secret1")
        assertEquals("0000", code(await(model.logoutStatus)))

        model.clearUserInfo()
        assertFalse(Global.isUserLoggedIn())
        assertEquals("", FitInfoStore.getInfo("USER_ID", ""))
    }

    @Test
    fun medalsCountTheDaysThatReachedTheGoals() {
        // Goals of 8000 steps, distance 5 and 300 calories; the expected counts pair the first day
        // (9000 steps, distance 6000) with the step and distance goals and the second (350
        // calories) with the calorie goal, one of each over two days.
        val target = TargetBean().data
        target.sportTarget = "8000"
        target.distanceTarget = "5"
        target.consumeTarget = "300"
        model.inputUserInfo(UserBean().data, target)
        assertEquals("0000", code(await(model.userBean)))
        val uid = FitInfoStore.getInfo("USER_ID", "")
        val days = listOf(
            Daily().apply { userId = uid; date = "2026-12-14"; totalSteps = "9000"; totalDistance = "6000"; totalCalorie = "200" },
            Daily().apply { userId = uid; date = "2026-12-15"; totalSteps = "3000"; totalDistance = "2500"; totalCalorie = "350" })
        runBlocking {
            // The days are uploaded straight through the API client, so the medal query has
            // exercise data to count.
            MyRetrofitClient.instance.getApiService()
                .uploadDailyExerciseBulk(RequestBodyBuilder.buildRequestBody(mapOf("dataList" to days), Map::class.java))
        }

        model.getMedalInfo()
        val medals = response(await(model.medalInfoData)).data as MedalInfoResponse
        assertEquals(2, medals.totalTimes)
        assertEquals(1, medals.stepTimes)
        assertEquals(1, medals.distanceTimes)
        assertEquals(1, medals.calorieTimes)
        assertEquals(8, medals.totalStep)
    }
}
