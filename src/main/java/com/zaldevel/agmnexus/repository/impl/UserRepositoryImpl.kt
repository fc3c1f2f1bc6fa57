/*
 * Implements UserDataApi by forwarding every call to one of the two sources given to the
 * constructor. Most methods pass a call on TrackingDataService as a lambda to callGetUiStateFun
 * and return the Flow<UiStateResult> it builds, so callers collect a flow rather than a raw
 * response. countdown, getQuestionTypeName and lubanHead go to CacheManager instead and return its
 * result without that wrapping. The class holds no mutable state of its own, so its methods carry
 * no required call order.
 */
package com.zaldevel.agmnexus.repository.impl

import android.content.Context
import app.repository.CacheManager
import app.repository.TrackingDataService
import app.repository2.UserDataApi
import com.zaldevel.agmnexus.db.model.track.TrackingLog
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.FBMsgNewReplyResponse
import com.zaldevel.agmnexus.net.https.response.FBMsgReplyDetailsResponse
import com.zaldevel.agmnexus.net.https.response.FBMsgReplyListResponse
import com.zaldevel.agmnexus.net.https.response.GetUserInfoResponse
import com.zaldevel.agmnexus.net.https.response.MedalInfoResponse
import com.zaldevel.agmnexus.net.https.response.QureyLoginAccountResponse
import com.zaldevel.agmnexus.net.https.response.ScoreConfigResponse
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.repository.callGetUiStateFun
import kotlinx.coroutines.flow.Flow
import com.zaldevel.agmnexus.ui.user.bean.TargetBean
import com.zaldevel.agmnexus.ui.user.bean.UserBean
import okhttp3.RequestBody
import java.io.File

// 用户仓库实现
class UserRepositoryImpl(
    private val networkDataSource: TrackingDataService,
    private val localDataSource: CacheManager
) : UserDataApi {

    /**
     * The * operator spreads the received trackingLog array back into separate vararg arguments;
     * passing the array bare would not match the vararg parameter. Calls with no logs forward an
     * empty vararg.
     */
    override suspend fun inputUserInfo(userBean: UserBean, targetBean: TargetBean, vararg trackingLog: TrackingLog): Flow<UiStateResult> {
        return callGetUiStateFun {  networkDataSource.uploadUserTarget( userBean, targetBean, *trackingLog)}
    }

    /**
     * The three strings go to resetPassword in the same order and unchanged; no checking happens
     * here.
     */
    override suspend fun findPassWord(s1: String, s2: String, s3: String): Flow<UiStateResult> {
        return callGetUiStateFun {  networkDataSource.resetPassword( s1, s2, s3)}
    }

    /**
     * All seven arguments are forwarded positionally. Swapping the two Longs, the two Ints or the
     * Strings would still compile, so the order must keep matching submitRatingComment.
     */
    override suspend fun uploadScoreFeedback(aLong: Long, i: Int, i1: Int, v: String, aLong1: Long, s1: String, s2: String): Flow<UiStateResult> {
        return callGetUiStateFun {  networkDataSource.submitRatingComment( aLong, i, i1, v, aLong1, s1, s2)}
    }

    override suspend fun ssoLogin(
        mac: String,
        vararg trackingLog: TrackingLog
    ): Flow<UiStateResult> {
        return callGetUiStateFun {  networkDataSource.loginWithThirdParty( mac, *trackingLog)}
    }

    override suspend fun feedbackMsgNuwReply(): Flow<UiStateResult> {
        return callGetUiStateFun {  networkDataSource.getNewFeedbackReply()}
    }

    override suspend fun getMedalInfo(): Flow<UiStateResult> {
        return callGetUiStateFun {  networkDataSource.getMedalInfo()}
    }

    /**
     * type, name, space and code are all Strings, so only their position ties each one to the
     * matching parameter of registerUser.
     */
    override suspend fun register(
        type: String,
        name: String,
        space: String,
        code: String,
        vararg trackingLog: TrackingLog
    ): Flow<UiStateResult> {
        return callGetUiStateFun {  networkDataSource.registerUser( type, name, space, code, *trackingLog)}
    }

    override suspend fun queryTargetInfo(vararg trackingLog: TrackingLog): Flow<UiStateResult> {
        return callGetUiStateFun {  networkDataSource.queryCalibrationByUser(*trackingLog)}
    }

    override suspend fun upLoadAvatar(mac: String, vararg trackingLog: TrackingLog): Flow<UiStateResult> {
        return callGetUiStateFun {  networkDataSource.uploadHeadUrl(mac, *trackingLog)}
    }

    /**
     * page and pageSize are forwarded as given, with no range check here, so zero or negative
     * values reach listFeedbackReplies unchanged.
     */
    override suspend fun feedBackMsgReplyList(page: Int, pageSize: Int): Flow<UiStateResult> {
        return callGetUiStateFun {  networkDataSource.listFeedbackReplies(page, pageSize)}
    }

    override suspend fun uploadFeedbackInfo(body: RequestBody): Flow<UiStateResult> {
        return callGetUiStateFun {  networkDataSource.saveFeedback(body)}
    }

    override suspend fun queryChinaByLoginName(key: String, vararg trackingLog: TrackingLog): Flow<UiStateResult> {
        return callGetUiStateFun {  networkDataSource.queryChinaUserByLoginName( key, *trackingLog)}
    }

    override suspend fun queryByLoginName(date: String, vararg trackingLog: TrackingLog): Flow<UiStateResult> {
        return callGetUiStateFun {  networkDataSource.queryUserByLoginName( date, *trackingLog)}
    }

    override suspend fun feedBackMsgSave(body: RequestBody): Flow<UiStateResult> {
        return callGetUiStateFun {  networkDataSource.saveFeedbackMessage(body)}
    }


    /**
     * Expression body: the return type is inferred from CacheManager.countdown rather than being a
     * Flow from callGetUiStateFun, and it must still match the type declared in UserDataApi.
     */
    override suspend fun countdown(page: Int) = localDataSource.countdown(page)

    /**
     * Also an expression body whose type comes from the cache source; id is passed through
     * unchanged.
     */
    override suspend fun getQuestionTypeName(id: String) = localDataSource.getQuestionTypeName(id)

    /**
     * The compressed avatar (null when compression fails); the Context is passed through for it.
     */
    override suspend fun lubanHead(context: Context, file: File): File? {
        return localDataSource.lubanHead(context, file)
    }

    /**
     * d, id and name are forwarded positionally to requestVerificationCode, so reordering the
     * arguments would still compile as long as the types stay the same.
     */
    override suspend fun getCode(d: String, id: String, name: String): Flow<UiStateResult> {
        return callGetUiStateFun {  networkDataSource.requestVerificationCode( d, id, name)}
    }


    /**
     * Only name reaches logoutUser; nothing is cleared in the cache source here.
     */
    override suspend fun serverLogout(name: String): Flow<UiStateResult> {
        return callGetUiStateFun {  networkDataSource.logoutUser( name)}
    }

    /**
     * This is called directly rather than through callGetUiStateFun. Any value reportAppStart
     * returns is dropped, so this function returns Unit.
     */
    override suspend fun reportAppStart() {
        networkDataSource.reportAppStart()
    }

    override suspend fun upLoadUserInfo(userBean: UserBean): Flow<UiStateResult> {
        return callGetUiStateFun {  networkDataSource.saveUser(userBean)}
    }

    /**
     * longS, longS1 and s are all Strings and are matched to loginUser by position alone; the
     * tracking logs are spread after them.
     */
    override suspend fun login(
        longS: String,
        longS1: String,
        s: String,
        vararg trackingLog: TrackingLog
    ): Flow<UiStateResult> {
        return callGetUiStateFun {  networkDataSource.loginUser(longS, longS1, s, *trackingLog)}
    }

    override suspend fun feedBackMsgMarkAsRead(phone: String): Flow<UiStateResult> {
        return callGetUiStateFun {  networkDataSource.markFeedbackMessageRead( phone)}
    }

    override suspend fun feedBackMsgInfo(id: String): Flow<UiStateResult> {
        return callGetUiStateFun {  networkDataSource.getFeedbackReplyDetails( id)}
    }

    /**
     * Takes only tracking logs, so the identity of the user is not passed in here.
     */
    override suspend fun getUserInfo(vararg trackingLog: TrackingLog): Flow<UiStateResult> {
        return callGetUiStateFun {  networkDataSource.getUserInfo(*trackingLog)}
    }

    /**
     * s is the only input to getRatingScoreConfig and is passed unchanged.
     */
    override suspend fun getScoreConfig(s: String): Flow<UiStateResult> {
        return callGetUiStateFun {  networkDataSource.getRatingScoreConfig( s)}
    }

    /**
     * mac is forwarded unchanged; like the other feedback calls, the result reaches the caller
     * only through the returned flow.
     */
    override suspend fun feedBackMsgMarkAsSolved(mac: String): Flow<UiStateResult> {
        return callGetUiStateFun {  networkDataSource.markFeedbackSolved( mac)}
    }

}
