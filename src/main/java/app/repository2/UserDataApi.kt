/*
 * Declares the account contract. Every member suspends, and most return a Flow of UiStateResult.
 * Many calls end in a vararg of TrackingLog, so callers may pass none, one or several logs after
 * the fixed arguments.
 */
package app.repository2

import android.content.Context
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.db.model.track.TrackingLog
import com.zaldevel.agmnexus.ui.user.bean.TargetBean
import com.zaldevel.agmnexus.ui.user.bean.UserBean
import java.io.File
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody

/**
 * The user repository (UserRepositoryImpl): account, profile, feedback and rating calls as flows
 * of UiStateResult, and the local helpers.
 */
interface UserDataApi {
    /**
     * The trailing vararg follows the two required beans. Logs already held in an array can be
     * spread into it with the * operator.
     */
    suspend fun inputUserInfo(userBean: UserBean, targetBean: TargetBean, vararg trackingLog: TrackingLog): Flow<UiStateResult>

    suspend fun findPassWord(s1: String, s2: String, s3: String): Flow<UiStateResult>

    /**
     * Takes two Longs, two Ints and three Strings by position. Arguments of the same type can be
     * swapped without a compile error, so their order must match the declaration.
     */
    suspend fun uploadScoreFeedback(aLong: Long, i: Int, i1: Int, v: String, aLong1: Long, s1: String, s2: String): Flow<UiStateResult>

    suspend fun ssoLogin(mac: String, vararg trackingLog: TrackingLog): Flow<UiStateResult>

    suspend fun feedbackMsgNuwReply(): Flow<UiStateResult>

    suspend fun getMedalInfo(): Flow<UiStateResult>

    suspend fun register(type: String, name: String, space: String, code: String, vararg trackingLog: TrackingLog): Flow<UiStateResult>

    suspend fun queryTargetInfo(vararg trackingLog: TrackingLog): Flow<UiStateResult>

    suspend fun upLoadAvatar(mac: String, vararg trackingLog: TrackingLog): Flow<UiStateResult>

    suspend fun feedBackMsgReplyList(page: Int, pageSize: Int): Flow<UiStateResult>

    /**
     * Takes a prebuilt OkHttp RequestBody, so the caller decides its content type and encoding.
     * feedBackMsgSave takes the same form.
     */
    suspend fun uploadFeedbackInfo(body: RequestBody): Flow<UiStateResult>

    suspend fun queryChinaByLoginName(key: String, vararg trackingLog: TrackingLog): Flow<UiStateResult>

    suspend fun queryByLoginName(date: String, vararg trackingLog: TrackingLog): Flow<UiStateResult>

    suspend fun feedBackMsgSave(body: RequestBody): Flow<UiStateResult>

    suspend fun countdown(page: Int): Flow<UiStateResult>

    /**
     * One of the few members whose result comes back directly as a String rather than through a
     * flow.
     */
    suspend fun getQuestionTypeName(id: String): String

    /**
     * Takes a Context and a File and returns a nullable File, so callers must handle the null
     * case.
     */
    suspend fun lubanHead(context: Context, file: File): File?

    suspend fun getCode(d: String, id: String, name: String): Flow<UiStateResult>

    suspend fun serverLogout(name: String): Flow<UiStateResult>

    suspend fun reportAppStart()

    suspend fun upLoadUserInfo(userBean: UserBean): Flow<UiStateResult>

    suspend fun login(longS: String, longS1: String, s: String, vararg trackingLog: TrackingLog): Flow<UiStateResult>

    suspend fun feedBackMsgMarkAsRead(phone: String): Flow<UiStateResult>

    suspend fun feedBackMsgInfo(id: String): Flow<UiStateResult>

    suspend fun getUserInfo(vararg trackingLog: TrackingLog): Flow<UiStateResult>

    suspend fun getScoreConfig(s: String): Flow<UiStateResult>

    suspend fun feedBackMsgMarkAsSolved(mac: String): Flow<UiStateResult>
}
