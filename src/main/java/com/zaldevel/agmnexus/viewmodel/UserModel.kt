/*
 * Exposes the user-center operations (login, registration, verification codes, profile, avatar,
 * feedback messages, scores and medals) to the UI as LiveData. Each public request method launches
 * a coroutine in viewModelScope that collects a repository Flow into a collector object built with
 * this model. The internal MutableLiveData backing fields are visible within the module, so such
 * collectors can publish results, while the UI observes only the read-only LiveData views.
 * lubanHead and getQuestionTypeName instead suspend the caller until a job resumes a continuation,
 * bounded by getRequestTimeout(). clearUserInfo and request change local state only, without any
 * repository call.
 */
package com.zaldevel.agmnexus.viewmodel

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository2.UserDataApi
import com.zaldevel.agmnexus.base.BaseViewModel
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.db.model.track.TrackingLog
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.ui.user.bean.TargetBean
import com.zaldevel.agmnexus.ui.user.bean.UserBean
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import okhttp3.RequestBody

/**
 * 用户中心逻辑类
 */
class UserModel(val repository: UserDataApi) : BaseViewModel() {

	private val tag = UserModel::class.java.simpleName

	//验证码倒计时
	internal val _countdown = MutableLiveData<UiStateResult>(UiStateResult.Success(0))
	/**
	 * The initial Success(0) gives observers a value as soon as they subscribe, before any
	 * countdown has been started.
	 */
	val countdown: LiveData<UiStateResult> = _countdown

	internal val _medalInfo = MutableLiveData<UiStateResult>()
	val medalInfoData: LiveData<UiStateResult> = _medalInfo

	internal val _feedbackReplyList = MutableLiveData<UiStateResult>()
	val feedbackReplyList: LiveData<UiStateResult> = _feedbackReplyList

	internal val _userName = MutableLiveData<UiStateResult>()
	val userName: LiveData<UiStateResult> = _userName

	private val _loginPassword = MutableLiveData("")
	val loginPassword: LiveData<String> = _loginPassword

	internal val _feedbackType = MutableLiveData<UiStateResult>()
	val feedbackType: LiveData<UiStateResult> = _feedbackType

	internal val _feedbackMsg = MutableLiveData<UiStateResult>()
	val feedbackMsg: LiveData<UiStateResult> = _feedbackMsg

	internal val _scoreConfig = MutableLiveData<UiStateResult>()
	val scoreConfig: LiveData<UiStateResult> = _scoreConfig

	internal val _avatarResult = MutableLiveData<UiStateResult>()
	val avatarResult: LiveData<UiStateResult> = _avatarResult

	internal val _userInfo = MutableLiveData<UiStateResult>()
	val userInfo: LiveData<UiStateResult> = _userInfo

	internal val _targetInfo = MutableLiveData<UiStateResult>()
	val targetInfo: LiveData<UiStateResult> = _targetInfo

	internal val _userBean = MutableLiveData<UiStateResult>()
	val userBean: LiveData<UiStateResult> = _userBean

	private val _deviceInfo = MutableLiveData("")
	val deviceInfo: LiveData<String> = _deviceInfo

	internal val _logoutStatus = MutableLiveData<UiStateResult>()
	val logoutStatus: LiveData<UiStateResult> = _logoutStatus

	internal val _scoreFeedback = MutableLiveData<UiStateResult>()
	val scoreFeedback: LiveData<UiStateResult> = _scoreFeedback

	internal val _feedbackNuwReply = MutableLiveData<UiStateResult>()
	val feedbackNuwReply: LiveData<UiStateResult> = _feedbackNuwReply

	internal val _feedbackSave = MutableLiveData<UiStateResult>()
	val feedbackSave: LiveData<UiStateResult> = _feedbackSave

	internal val _findPasswordResult = MutableLiveData<UiStateResult>()
	val findPasswordResult: LiveData<UiStateResult> = _findPasswordResult

	/**
	 * Written only by request(code). appStart() does not touch it.
	 */
	private val _appStart = MutableLiveData<Any>()
	val appStart: LiveData<Any> = _appStart

	/**
	 * Starts as null, so an observer sees null until a value is posted.
	 */
	private val _questionTypeName = MutableLiveData<String?>(null)
	val questionTypeName: LiveData<String?> = _questionTypeName

	internal val _codeResult = MutableLiveData<UiStateResult>()
	val codeResult: LiveData<UiStateResult> = _codeResult

	internal val _loginResult = MutableLiveData<UiStateResult>()
	val loginResult: LiveData<UiStateResult> = _loginResult

	internal val _registerResult = MutableLiveData<UiStateResult>()
	val registerResult: LiveData<UiStateResult> = _registerResult

	internal val _ssoLogin = MutableLiveData<UiStateResult>()
	val ssoLogin: LiveData<UiStateResult> = _ssoLogin

	/**
	 * 录入用户信息和目标信息
	 */
	fun inputUserInfo(mUserBean: UserBean, mTargetBean: TargetBean, vararg tracks: TrackingLog) {
		// Each call launches a separate coroutine, so overlapping calls run concurrently and their
		// collectors may publish to the same LiveData in whatever order the flows finish.
		viewModelScope.launch {
			repository.inputUserInfo(mUserBean, mTargetBean, *tracks).collect(InputUserInfoCollector(this@UserModel))
		}
	}

	/**
	 * 登录接口
	 */
	fun login(name: String, password: String, type: String, vararg tracks: TrackingLog) {
		viewModelScope.launch {
			repository.login(name, password, type, *tracks).collect(LoginCollector(this@UserModel))
		}
	}

	/**
	 * 头像图片压缩
	 * @param oldFile 原来的头像文件
	 * @return 压缩后的头像文件
	 */
	suspend fun lubanHead(context: Context?, oldFile: File?): File? = withTimeout(getRequestTimeout()) {
		// The await is bounded by getRequestTimeout(), and LubanHeadJob must resume the continuation.
		// If it never does, the caller gets a TimeoutCancellationException instead of a file. The
		// compression job itself is launched in viewModelScope, so the timeout ends only the wait,
		// not that job; the job stops only when the ViewModel is cleared.
		suspendCancellableCoroutine { continuation ->
			viewModelScope.launch {
				// context and oldFile are force-unwrapped inside this launched coroutine, so a
				// null throws NullPointerException there rather than at the lubanHead call site.
				LubanHeadJob(continuation, this@UserModel, context!!, oldFile!!).run()
			}
		}
	}

	/**
	 * 根据登录名查询
	 */
	fun queryByLoginName(name: String, vararg tracks: TrackingLog) {
		// This runs the collection on Dispatchers.IO, so the collector is invoked off the main
		// thread. Any LiveData it updates must use postValue rather than setValue from here.
		viewModelScope.launch(Dispatchers.IO) {
			repository.queryByLoginName(name, *tracks).collect(QueryByLoginNameCollector(this@UserModel))
		}
	}

	/**
	 * 根据登录名查询中国大陆的信息
	 */
	fun queryChinaByLoginName(name: String, vararg tracks: TrackingLog) {
		// Like queryByLoginName, this collects on Dispatchers.IO rather than viewModelScope's main
		// dispatcher.
		viewModelScope.launch(Dispatchers.IO) {
			repository.queryChinaByLoginName(name, *tracks).collect(QueryChinaByLoginNameCollector(this@UserModel))
		}
	}

	/**
	 * 查询目标信息
	 */
	fun queryTargetInfo(vararg tracks: TrackingLog) {
		viewModelScope.launch {
			repository.queryTargetInfo(*tracks).collect(QueryTargetInfoCollector(this@UserModel))
		}
	}

	/**
	 * 注册接口
	 */
	fun register(name: String, password: String, type: String, code: String, vararg tracks: TrackingLog) {
		// Registration also collects on Dispatchers.IO, unlike login, which uses the default main
		// dispatcher of viewModelScope.
		viewModelScope.launch(Dispatchers.IO) {
			repository.register(name, password, type, code, *tracks).collect(RegisterResultCollector(this@UserModel))
		}
	}

	/**
	 * 服务端退出登录
	 */
	fun serverLogout(psw: String) {
		viewModelScope.launch {
			// psw is passed straight to the repository without being read or stored in this model.
			repository.serverLogout(psw).collect(ServerLogoutResultCollector(this@UserModel))
		}
	}

	/**
	 * SSO 登录
	 */
	fun ssoLogin(dataID: String, vararg tracks: TrackingLog) {
		viewModelScope.launch {
			repository.ssoLogin(dataID, *tracks).collect(SsoLoginResultCollector(this@UserModel))
		}
	}

	/**
	 * 头像上传
	 */
	fun upLoadAvatar(data: String, vararg tracks: TrackingLog) {
		viewModelScope.launch {
			repository.upLoadAvatar(data, *tracks).collect(UploadAvatarResultCollector(this@UserModel))
		}
	}

	/**
	 * 用户信息上传
	 */
	fun upLoadUserInfo(userBean: UserBean) {
		viewModelScope.launch {
			repository.upLoadUserInfo(userBean).collect(UploadUserInfoResultCollector(this@UserModel))
		}
	}

	/**
	 * 反馈信息上传
	 */
	fun uploadFeedbackInfo(body: RequestBody) {
		viewModelScope.launch {
			repository.uploadFeedbackInfo(body).collect(UploadFeedbackResultCollector(this@UserModel))
		}
	}

	/**
	 * 评分反馈
	 */
	fun uploadScoreFeedback(itemId: Long, scoreValue: Int, ratingValue: Int, input: String, questionId: Long, deviceVersion: String, deviceSn: String) {
		viewModelScope.launch {
			repository.uploadScoreFeedback(
				itemId,
				scoreValue,
				ratingValue,
				input,
				questionId,
				deviceVersion,
				deviceSn
			).collect(UploadScoreFeedbackResultCollector(this@UserModel))
		}
	}

	/**
	 * 应用启动
	 */
	fun appStart() {
		viewModelScope.launch {
			// The return value of reportAppStart is neither collected nor posted, so nothing
			// observable in this model changes.
			repository.reportAppStart()
		}
	}

	/**
	 * 发送验证码倒计时
	 * @param count 倒计时总时长
	 */
	fun countdown(count: Int) {
		viewModelScope.launch(Dispatchers.IO) {
			// The count is handed to the repository flow. Calling this again before the earlier
			// flow ends starts a second collector alongside the first, and both receive this
			// model.
			repository.countdown(count).collect(CountdownResultCollector(this@UserModel))
		}
	}

	/**
	 * 查询反馈留言信息
	 */
	fun feedBackMsgInfo(feedbackId: String?) {
		viewModelScope.launch {
			// A null feedbackId is sent as an empty string, not rejected. The same substitution
			// happens in the two mark-as methods below.
			repository.feedBackMsgInfo(feedbackId.orEmpty()).collect(FeedBackMsgInfoCollector(this@UserModel))
		}
	}

	/**
	 * 将留言状态变成已读
	 */
	fun feedBackMsgMarkAsRead(feedbackId: String?) {
		viewModelScope.launch {
			repository.feedBackMsgMarkAsRead(feedbackId.orEmpty()).collect(FeedBackMsgMarkAsReadCollector(this@UserModel))
		}
	}

	/**
	 * 将留言状态变成已解决
	 */
	fun feedBackMsgMarkAsSolved(feedbackId: String?) {
		viewModelScope.launch {
			repository.feedBackMsgMarkAsSolved(feedbackId.orEmpty()).collect(FeedBackMsgMarkAsSolvedCollector(this@UserModel))
		}
	}

	/**
	 * 查询用户反馈的留言列表
	 */
	fun feedBackMsgReplyList(page: Int = 1, msgId: Int = 20) {
		viewModelScope.launch {
			// With no arguments this requests page 1 with msgId 20. Both values are forwarded
			// unchanged.
			repository.feedBackMsgReplyList(page, msgId).collect(FeedBackMsgReplyListCollector(this@UserModel))
		}
	}

	/**
	 * 保存用户反馈的留言
	 */
	fun feedBackMsgSave(body: RequestBody) {
		viewModelScope.launch {
			repository.feedBackMsgSave(body).collect(FeedBackMsgSaveCollector(this@UserModel))
		}
	}

	/**
	 * 获取用户反馈留言的新回复
	 */
	fun feedbackMsgNuwReply() {
		viewModelScope.launch {
			repository.feedbackMsgNuwReply().collect(FeedbackMsgNuwReplyCollector(this@UserModel))
		}
	}

	/**
	 * 找回密码接口
	 */
	fun findPassWord(name: String, password: String, code: String) {
		viewModelScope.launch {
			repository.findPassWord(name, password, code).collect(FindPassWordCollector(this@UserModel))
		}
	}

	/**
	 * 获取验证码接口
	 */
	fun getCode(name: String, type: String, reqType: String) {
		viewModelScope.launch {
			repository.getCode(name, type, reqType).collect(GetCodeCollector(this@UserModel))
		}
	}

	/**
	 * 获取勋章信息
	 */
	fun getMedalInfo() {
		viewModelScope.launch {
			repository.getMedalInfo().collect(MedalInfoCollector(this@UserModel))
		}
	}

	/**
	 * 根据id获取题目类型分类的名称标题接口
	 */
	suspend fun getQuestionTypeName(itemId: String?): String? = withTimeout(getRequestTimeout()) {
		// Same pattern as lubanHead. QuestionTypeNameJob must resume the continuation within
		// getRequestTimeout(), and a null result is a valid resume. The timeout cancels the wait but
		// not the job launched in viewModelScope.
		suspendCancellableCoroutine { continuation ->
			viewModelScope.launch {
				// Unlike lubanHead, a null itemId does not throw here, because orEmpty() passes an
				// empty string to the job.
				QuestionTypeNameJob(continuation, this@UserModel, itemId.orEmpty()).run()
			}
		}
	}

	/**
	 * 获取评分配置
	 */
	fun getScoreConfig(limitType: String) {
		viewModelScope.launch {
			// limitType is forwarded unchanged, and the collector receives this model to publish
			// the score configuration.
			repository.getScoreConfig(limitType).collect(ScoreConfigCollector(this@UserModel))
		}
	}

	/**
	 * 获取用户信息
	 */
	fun getUserInfo(vararg tracks: TrackingLog) {
		viewModelScope.launch {
			// The tracks varargs are spread into the repository call, the same way as in the other
			// tracked requests.
			repository.getUserInfo(*tracks).collect(UserInfoCollector(this@UserModel))
		}
	}

	/**
	 * This only clears local state: the logged-in flag is turned off and the stored USER_ID entry
	 * is removed. No server call is made, and serverLogout is a separate request.
	 */
	fun clearUserInfo() {
		Global.setLoggedIn(false)
		FitInfoStore.removeInfo("USER_ID")
	}

	fun request(code: String) {
		// postValue may be called from any thread. If several codes are posted before the main
		// thread dispatches, observers receive only the last one.
		_appStart.postValue(code)
	}
}
