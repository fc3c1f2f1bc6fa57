/*
 * Declares, as a Retrofit service interface, the app's calls to its backend: uploading wearable
 * health records in bulk and reading them back, and managing watch dials, bound devices, products,
 * feedback, accounts, user profiles and calibration targets, plus a city lookup by name or
 * coordinates. Retrofit turns each annotated method into an HTTP request. Its relative path is
 * resolved against the base URL of the Retrofit instance that creates the service, and the reply
 * is decoded into the type the method names. Each health metric follows one path pattern: bulk
 * uploads records, getDataByDay or getListByDay reads one day, getLatelyData reads the latest
 * record, and getListByDateRange reads a span.
 */
package com.zaldevel.agmnexus.net.https

import com.zaldevel.agmnexus.db.model.sport.SportModleInfo
import com.zaldevel.agmnexus.net.https.params.RingSleepListResponse
import com.zaldevel.agmnexus.net.https.response.AgpsResponse
import com.zaldevel.agmnexus.net.https.response.AppVersionResponse
import com.zaldevel.agmnexus.net.https.response.ApplicationListResponse
import com.zaldevel.agmnexus.net.https.response.BindListResponse
import com.zaldevel.agmnexus.net.https.response.BloodOxygenLatelyResponse
import com.zaldevel.agmnexus.net.https.response.BloodOxygenListResponse
import com.zaldevel.agmnexus.net.https.response.BloodOxygenResponse
import com.zaldevel.agmnexus.net.https.response.DailyDayResponse
import com.zaldevel.agmnexus.net.https.response.DailyLatelyResponse
import com.zaldevel.agmnexus.net.https.response.DailyListResponse
import com.zaldevel.agmnexus.net.https.response.DeviceLanguageListResponse
import com.zaldevel.agmnexus.net.https.response.DialCenterListResponse
import com.zaldevel.agmnexus.net.https.response.DialCollectListResponse
import com.zaldevel.agmnexus.net.https.response.DialInfoResponse
import com.zaldevel.agmnexus.net.https.response.DialOfMineResponse
import com.zaldevel.agmnexus.net.https.response.DialSystemResponse
import com.zaldevel.agmnexus.net.https.response.DiyDialInfoResponse
import com.zaldevel.agmnexus.net.https.response.DiyHomeListResponse
import com.zaldevel.agmnexus.net.https.response.EcgDetailsResponse
import com.zaldevel.agmnexus.net.https.response.EcgLastDataResponse
import com.zaldevel.agmnexus.net.https.response.EcgResponse
import com.zaldevel.agmnexus.net.https.response.EffectiveStandLatelyResponse
import com.zaldevel.agmnexus.net.https.response.EffectiveStandListResponse
import com.zaldevel.agmnexus.net.https.response.EffectiveStandResponse
import com.zaldevel.agmnexus.net.https.response.ExerciseListDaysResponse
import com.zaldevel.agmnexus.net.https.response.FBMsgNewReplyResponse
import com.zaldevel.agmnexus.net.https.response.FBMsgReplyDetailsResponse
import com.zaldevel.agmnexus.net.https.response.FBMsgReplyListResponse
import com.zaldevel.agmnexus.net.https.response.FirewareUpgradeResponse
import com.zaldevel.agmnexus.net.https.response.GetDialListResponse
import com.zaldevel.agmnexus.net.https.response.GetUserInfoResponse
import com.zaldevel.agmnexus.net.https.response.HeartRateLatelyResponse
import com.zaldevel.agmnexus.net.https.response.HeartRateListResponse
import com.zaldevel.agmnexus.net.https.response.HeartRateResponse
import com.zaldevel.agmnexus.net.https.response.KeepLiveResponse
import com.zaldevel.agmnexus.net.https.response.LoginResponse
import com.zaldevel.agmnexus.net.https.response.MedalInfoResponse
import com.zaldevel.agmnexus.net.https.response.MoreDialPageResponse
import com.zaldevel.agmnexus.net.https.response.NoResponse
import com.zaldevel.agmnexus.net.https.response.PressureLatelyResponse
import com.zaldevel.agmnexus.net.https.response.PressureListResponse
import com.zaldevel.agmnexus.net.https.response.PressureResponse
import com.zaldevel.agmnexus.net.https.response.ProductInfoResponse
import com.zaldevel.agmnexus.net.https.response.ProductListResponse
import com.zaldevel.agmnexus.net.https.response.QureyLoginAccountResponse
import com.zaldevel.agmnexus.net.https.response.RegisterResponse
import com.zaldevel.agmnexus.net.https.response.RingSleepDayResponse
import com.zaldevel.agmnexus.net.https.response.ScoreConfigResponse
import com.zaldevel.agmnexus.net.https.response.SiflidialInfoResponse
import com.zaldevel.agmnexus.net.https.response.SingleBloodOxygenLastResponse
import com.zaldevel.agmnexus.net.https.response.SingleBloodOxygenListResponse
import com.zaldevel.agmnexus.net.https.response.SingleBloodOxygenResponse
import com.zaldevel.agmnexus.net.https.response.SingleHeartRateLastResponse
import com.zaldevel.agmnexus.net.https.response.SingleHeartRateResponse
import com.zaldevel.agmnexus.net.https.response.SinglePressureLastResponse
import com.zaldevel.agmnexus.net.https.response.SinglePressureListResponse
import com.zaldevel.agmnexus.net.https.response.SinglePressureResponse
import com.zaldevel.agmnexus.net.https.response.SleepDayResponse
import com.zaldevel.agmnexus.net.https.response.SleepLatelyResponse
import com.zaldevel.agmnexus.net.https.response.SleepListResponse
import com.zaldevel.agmnexus.net.https.response.SleepNapDayResponse
import com.zaldevel.agmnexus.net.https.response.SleepNapLatelyResponse
import com.zaldevel.agmnexus.net.https.response.SleepNapListResponse
import com.zaldevel.agmnexus.net.https.response.SosResponse
import com.zaldevel.agmnexus.net.https.response.SportExerciseResponse
import com.zaldevel.agmnexus.net.https.response.TargetSettingResponse
import com.zaldevel.agmnexus.net.https.response.TopHotResponse
import com.zaldevel.agmnexus.net.https.response.UpFeedbackResponse
import com.zaldevel.agmnexus.net.https.response.VersionInfoResponse
import com.zaldevel.agmnexus.ui.device.weather.bean.SearchCityEntity

import io.reactivex.Flowable

import retrofit2.Call

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Methods use three calling styles, and changing a return type changes how callers must invoke
 * them. Most are suspend functions returning Response, callable only from a coroutine.
 * searchCityByName and searchCityByCoordinates return RxJava Flowable lists and send their GET,
 * with appid, limit and either q or lat/lon as query parameters, only once subscribed.
 * getAppVersion returns a Retrofit Call, sending nothing until execute or enqueue runs. The three
 * feedback save/update methods take an okhttp3.RequestBody, which Retrofit sends as built, unlike
 * the other methods' RequestBody type. listProducts and downloadAgpsLto send no body, and the
 * AgpsResponse from downloadAgpsLto may be null.
 */
interface InfoWearApi {

    //DIY表盘详情
    @POST("infowear/diy/info")
    suspend fun getDiyDialInfo(@Body requestBody: RequestBody):Response<DiyDialInfoResponse>

    //卡片排序应用列表
    @POST("infowear/ico/cardSortList")
    suspend fun listCardSortApplications(@Body requestBody: RequestBody): Response<ApplicationListResponse>

    //模块应用列表
    @POST("infowear/ico/moduleList")
    suspend fun listModules(@Body requestBody: RequestBody): Response<ApplicationListResponse>


    //运动列表
    @POST("infowear/exercise/list")
    suspend fun listExercises(@Body requestBody: RequestBody): Response<SportExerciseResponse>

    //运动详情
    @POST("infowear/exercise/info")
    suspend fun getExerciseInfo(@Body requestBody: RequestBody): Response<SportModleInfo>

    //运动日期数据
    @POST("infowear/exercise/listDays")
    suspend fun listExerciseDays(@Body requestBody: RequestBody): Response<ExerciseListDaysResponse>

    //删除运动记录
    @POST("infowear/exercise/delRecord")
    suspend fun deleteExerciseRecord(@Body requestBody: RequestBody): Response<NoResponse>

    //表盘下载日志接口
    @POST("ffit/dial/downloadDialLog")
    suspend fun downloadDialLog(@Body requestBody: RequestBody): Response<NoResponse>

    //按城市名搜索城市列表
    @GET("direct")
    fun searchCityByName(
        @Query("appid") appid: String,
        @Query("q") q: String,
        @Query("limit") limit: String,
    ): Flowable<List<SearchCityEntity>>


    //按经纬度搜索城市列表
    @GET("reverse")
    fun searchCityByCoordinates(
        @Query("appid") appid: String,
        @Query("lat") lat: String,           // 纬度
        @Query("lon") lon: String,           // 经度
        @Query("limit") limit: String
    ): Flowable<List<SearchCityEntity>>



    //查询睡眠详情
    @POST("infowear/sleep/getDataByDay")
    suspend fun getSleepByDay(@Body requestBody: RequestBody): Response<SleepDayResponse>


    //查询日的运动详情
    @POST("infowear/dailyExercise/getDataByDay")
    suspend fun getDailyExerciseByDay(@Body requestBody: RequestBody): Response<DailyDayResponse>


    //查询睡眠小睡详情
    @POST("infowear/sleepNap/getDataByDay")
    suspend fun getSleepNapByDay(@Body requestBody: RequestBody): Response<SleepNapDayResponse>

    //查询戒指睡眠详情
    @POST("ring/sleep/getDataByDay")
    suspend fun getRingSleepByDay(@Body requestBody: RequestBody): Response<RingSleepDayResponse>

    //查询血氧详情
    @POST("infowear/bloodOxygen/getDataByDay")
    suspend fun getBloodOxygenByDay(@Body requestBody: RequestBody): Response<BloodOxygenResponse>

    //查询心率详情
    @POST("infowear/heartRate/getDataByDay")
    suspend fun getHeartRateByDay(@Body requestBody: RequestBody): Response<HeartRateResponse>

    //查询压力详情
    @POST("infowear/pressure/getDataByDay")
    suspend fun getPressureByDay(@Body requestBody: RequestBody): Response<PressureResponse>

    //查询Ecg数据详情
    @POST("infowear/ecg/info")
    suspend fun getEcgDetails(@Body requestBody: RequestBody): Response<EcgDetailsResponse>

    //查询单次血氧详情
    @POST("infowear/bloodOxygenMeasure/getListByDay")
    suspend fun getSingleBloodOxygenByDay(@Body requestBody: RequestBody): Response<SingleBloodOxygenResponse>

    //查询单次心率详情
    @POST("infowear/heartRateMeasure/getListByDay")
    suspend fun getSingleHeartRateByDay(@Body requestBody: RequestBody): Response<SingleHeartRateResponse>

    //查询单次压力详情
    @POST("infowear/pressureMeasure/getListByDay")
    suspend fun getSinglePressureByDay(@Body requestBody: RequestBody): Response<SinglePressureResponse>

    //查询有效站立详情
    @POST("infowear/effectiveStanding/getDataByDay")
    suspend fun getEffectiveStandingByDay(@Body requestBody: RequestBody): Response<EffectiveStandResponse>

    //查询心电详情
    @POST("infowear/ecg/getListByDay")
    suspend fun getEcgByDay(@Body requestBody: RequestBody): Response<EcgResponse>

    //查询最新睡眠数据
    @POST("infowear/sleep/getLatelyData")
    suspend fun getLatestSleep(@Body requestBody: RequestBody): Response<SleepLatelyResponse>

    //查询最新睡眠小睡数据
    @POST("infowear/sleepNap/getLatelyData")
    suspend fun getLatestSleepNap(@Body requestBody: RequestBody): Response<SleepNapLatelyResponse>

    //查询最新当日运动数据
    @POST("infowear/dailyExercise/getLatelyData")
    suspend fun getLatestDailyExercise(@Body requestBody: RequestBody): Response<DailyLatelyResponse>

    //查询最新血氧数据
    @POST("infowear/bloodOxygen/getLatelyData")
    suspend fun getLatestBloodOxygen(@Body requestBody: RequestBody): Response<BloodOxygenLatelyResponse>

    //查询最新 心率数据
    @POST("infowear/heartRate/getLatelyData")
    suspend fun getLatestHeartRate(@Body requestBody: RequestBody): Response<HeartRateLatelyResponse>

    //查询最新 压力数据
    @POST("infowear/pressure/getLatelyData")
    suspend fun getLatestPressure(@Body requestBody: RequestBody): Response<PressureLatelyResponse>


    //查询最新 有效站立数据
    @POST("infowear/effectiveStanding/getLatelyData")
    suspend fun getLatestEffectiveStanding(@Body requestBody: RequestBody): Response<EffectiveStandLatelyResponse>


    //查询最新 心电数据
    @POST("infowear/ecg/getLatelyData")
    suspend fun getLatestEcg(@Body requestBody: RequestBody): Response<EcgLastDataResponse>

    //查询最新 血氧单次测量数据
    @POST("infowear/bloodOxygenMeasure/getLatelyData")
    suspend fun getLatestSingleBloodOxygen(@Body requestBody: RequestBody): Response<SingleBloodOxygenLastResponse>

    //查询最新 心率单次测量数据
    @POST("infowear/heartRateMeasure/getLatelyData")
    suspend fun getLatestSingleHeartRate(@Body requestBody: RequestBody): Response<SingleHeartRateLastResponse>

    //查询最新 压力单次测量数据
    @POST("infowear/pressureMeasure/getLatelyData")
    suspend fun getLatestSinglePressure(@Body requestBody: RequestBody): Response<SinglePressureLastResponse>

    //查询搜索范围内的血氧数据
    @POST("infowear/bloodOxygen/getListByDateRange")
    suspend fun getBloodOxygenListByRange(@Body requestBody: RequestBody): Response<BloodOxygenListResponse>

    //查询搜索范围内的日运动数据
    @POST("infowear/dailyExercise/getListByDateRange")
    suspend fun getDailyExerciseListByRange(@Body requestBody: RequestBody): Response<DailyListResponse>


    //查询搜索范围内的 睡眠数据
    @POST("infowear/sleep/getListByDateRange")
    suspend fun getSleepListByRange(@Body requestBody: RequestBody): Response<SleepListResponse>

    //查询搜索范围内的 睡眠小睡数据
    @POST("infowear/sleepNap/getListByDateRange")
    suspend fun getSleepNapListByRange(@Body requestBody: RequestBody): Response<SleepNapListResponse>

    //查询搜索范围内的 戒指睡眠数据
    @POST("ring/sleep/getListByDateRange")
    suspend fun getRingSleepListByRange(@Body requestBody: RequestBody): Response<RingSleepListResponse>

    //查询搜索范围内的 心率数据
    @POST("infowear/heartRate/getListByDateRange")
    suspend fun getHeartRateListByRange(@Body requestBody: RequestBody): Response<HeartRateListResponse>

    //查询搜索范围内的 压力单次测量数据
    @POST("infowear/pressureMeasure/getListByDateRange")
    suspend fun getSinglePressureListByRange(@Body requestBody: RequestBody): Response<SinglePressureListResponse>


    //查询搜索范围内的 血氧单次测量数据
    @POST("infowear/bloodOxygenMeasure/getListByDateRange")
    suspend fun getSingleBloodOxygenListByRange(@Body requestBody: RequestBody): Response<SingleBloodOxygenListResponse>


    //查询搜索范围内的 日常动作压力数据
    @POST("infowear/pressure/getListByDateRange")
    suspend fun getPressureListByRange(@Body requestBody: RequestBody): Response<PressureListResponse>


    //查询搜索范围内的 有效站立数据
    @POST("infowear/effectiveStanding/getListByDateRange")
    suspend fun getEffectiveStandingListByRange(@Body requestBody: RequestBody): Response<EffectiveStandListResponse>


    //查询绑定设备列表
    @POST("infowear/device/bindList")
    suspend fun listBoundDevices(@Body requestBody: RequestBody): Response<BindListResponse>

    //表盘详情信息查询接口
    @POST("ffit/dial/info")
    suspend fun getDialInfo(@Body requestBody: RequestBody): Response<DialInfoResponse>

    //更多页面表盘查询接口
    @POST("ffit/dial/moreDialPageByProductList")
    suspend fun listMoreDialPagesByProduct(@Body requestBody: RequestBody): Response<MoreDialPageResponse>

    //DIY表盘分页列表接口
    @POST("infowear/diy/pageList")
    suspend fun listDiyPages(@Body requestBody: RequestBody): Response<MoreDialPageResponse>

    //Sifli表盘信息查询接口
    @POST("ffit/dial/sifiInfo")
    suspend fun getSifiDialInfo(@Body requestBody: RequestBody): Response<SiflidialInfoResponse>

    //表盘类别接口
    @POST("ffit/dial/queryDialSystemList")
    suspend fun listDialSystems(@Body requestBody: RequestBody): Response<DialSystemResponse>

    //表盘分类接口
    @POST("infowear/dial/centerList")
    suspend fun listDialCenter(@Body requestBody: RequestBody): Response<DialCenterListResponse>

    //热门Top接口
    @POST("infowear/dial/hotTopList")
    suspend fun listHotTopDials(@Body requestBody: RequestBody): Response<TopHotResponse>

    //表盘收藏列表接口
    @POST("infowear/dialCollect/list")
    suspend fun listDialCollections(@Body requestBody: RequestBody): Response<DialCollectListResponse>

    //表盘收藏接口
    @POST("infowear/dialCollect/save")
    suspend fun saveDialCollection(@Body requestBody: RequestBody): Response<NoResponse>

    //表盘取消收藏接口
    @POST("infowear/dialCollect/unFavorite")
    suspend fun unfavoriteDial(@Body requestBody: RequestBody): Response<NoResponse>

    //当前用户拥有的表盘
    @POST("infowear/dial/myWatchFace")
    suspend fun getMyWatchFaces(@Body requestBody: RequestBody): Response<DialOfMineResponse>

    //通过产品查找需要展示的表盘接口
    @POST("ffit/dial/getHomeByProductList")
    suspend fun getHomeDialsByProduct(@Body requestBody: RequestBody): Response<GetDialListResponse>


    //首页DIY表盘列表接口
    @POST("infowear/diy/homeList")
    suspend fun listDiyHomes(@Body requestBody: RequestBody): Response<DiyHomeListResponse>


    //获取设备配置语言列表
    @POST("infowear/language/deviceLanguageList")
    suspend fun listDeviceLanguages(@Body requestBody: RequestBody): Response<DeviceLanguageListResponse>


    //产品列表查询接口
    @POST("infowear/product/list")
    suspend fun listProducts(): Response<ProductListResponse>

    //产品信息查询接口
    @POST("infowear/product/info")
    suspend fun getProductInfo(@Body requestBody: RequestBody): Response<ProductInfoResponse>

    //产品版本信息查询接口
    @POST("infowear/product/versionInfo")
    suspend fun getProductVersionInfo(@Body requestBody: RequestBody): Response<VersionInfoResponse>


    //返回该产品的勋章信息
    @POST("infowear/dailyExercise/medalInfo")
    suspend fun getMedalInfo(@Body requestBody: RequestBody): Response<MedalInfoResponse>

    //用户绑定设备接口
    @POST("infowear/device/bind")
    suspend fun bindDevice(@Body requestBody: RequestBody): Response<NoResponse>

    //用户解绑定设备接口
    @POST("infowear/device/unBind")
    suspend fun unbindDevice(@Body requestBody: RequestBody): Response<NoResponse>

    //用户更新设备接口
    @POST("infowear/device/upd")
    suspend fun updateDevice(@Body requestBody: RequestBody): Response<NoResponse>

    //启用设备接口
    @POST("infowear/device/enable")
    suspend fun enableDevice(@Body requestBody: RequestBody): Response<NoResponse>

    //上报设备断连日志
    @POST("infowear/exceptionLog/deviceDisconnection")
    suspend fun reportDeviceDisconnection(@Body requestBody: RequestBody): Response<NoResponse>

    //下载Agps LTO数据
    @GET("ffit/bream/downloadLto")
    suspend fun downloadAgpsLto(): Response<AgpsResponse?>

    //上传日常动作压力数据
    @POST("infowear/pressure/bulk")
    suspend fun uploadPressureBulk(@Body requestBody: RequestBody): Response<NoResponse>

    //上传睡眠数据
    @POST("infowear/sleep/bulk")
    suspend fun uploadSleepBulk(@Body requestBody: RequestBody): Response<NoResponse>

    //上传戒指睡眠数据
    @POST("ring/sleep/bulk")
    suspend fun uploadRingSleepBulk(@Body requestBody: RequestBody): Response<NoResponse>

    //上传心率数据
    @POST("infowear/heartRate/bulk")
    suspend fun uploadHeartRateBulk(@Body requestBody: RequestBody): Response<NoResponse>


    //用户Sos信息
    @POST("infowear/sos/info")
    suspend fun getSosInfo(@Body requestBody: RequestBody): Response<SosResponse>

    //上传心电数据
    @POST("infowear/ecg/bulk")
    suspend fun uploadEcgBulk(@Body requestBody: RequestBody): Response<NoResponse>

    //上传运动数据
    @POST("infowear/exercise/bulk")
    suspend fun uploadExerciseBulk(@Body requestBody: RequestBody): Response<NoResponse>

    //上传血氧数据
    @POST("infowear/bloodOxygen/bulk")
    suspend fun uploadBloodOxygenBulk(@Body requestBody: RequestBody): Response<NoResponse>

    //上传单次血氧数据
    @POST("infowear/bloodOxygenMeasure/bulk")
    suspend fun uploadSingleBloodOxygenBulk(@Body requestBody: RequestBody): Response<NoResponse>

    //上传单次心率数据
    @POST("infowear/heartRateMeasure/bulk")
    suspend fun uploadSingleHeartRateBulk(@Body requestBody: RequestBody): Response<NoResponse>

    //上传 压力单次测量数据
    @POST("infowear/pressureMeasure/bulk")
    suspend fun uploadSinglePressureBulk(@Body requestBody: RequestBody): Response<NoResponse>

    //上传 日常运动数据
    @POST("infowear/dailyExercise/bulk")
    suspend fun uploadDailyExerciseBulk(@Body requestBody: RequestBody): Response<NoResponse>

    //上传目标设定数据
    @POST("infowear/goalSetting/bulk")
    suspend fun uploadGoalSettingBulk(@Body requestBody: RequestBody): Response<NoResponse>

    //上传 有效站立数据
    @POST("infowear/effectiveStanding/bulk")
    suspend fun uploadEffectiveStandingBulk(@Body requestBody: RequestBody): Response<NoResponse>

    //上传 睡眠小睡数据
    @POST("infowear/sleepNap/bulk")
    suspend fun uploadSleepNapBulk(@Body requestBody: RequestBody): Response<NoResponse>


    //固件升级版本查询
    @POST("ffit/firmware/getFirewareUpgradeVersion")
    suspend fun getFirmwareUpgradeVersion(@Body requestBody: RequestBody): Response<FirewareUpgradeResponse>

    //FBM意见反馈回复列表
    @POST("infowear/feedBackMsg/replyList")
    suspend fun listFeedbackReplies(@Body requestBody: RequestBody): Response<FBMsgReplyListResponse>

    //FBM意见反馈新回复数量
    @POST("infowear/feedBackMsg/newReply")
    suspend fun getNewFeedbackReply(@Body requestBody: RequestBody): Response<FBMsgNewReplyResponse>

    //FBM意见反馈标记已读
    @POST("infowear/feedBackMsg/markAsRead")
    suspend fun markFeedbackMessageRead(@Body requestBody: RequestBody): Response<NoResponse>

    //FBM意见反馈标记解决
    @POST("infowear/feedBackMsg/markAsSolved")
    suspend fun markFeedbackSolved(@Body requestBody: RequestBody): Response<NoResponse>

    //FBM意见反馈详情列表
    @POST("infowear/feedBackMsg/info")
    suspend fun getFeedbackReplyDetails(@Body requestBody: RequestBody): Response<FBMsgReplyDetailsResponse>

    //FBM意见反馈提交
    @POST("infowear/feedBackMsg/save")
    suspend fun saveFeedbackMessage(@Body body: okhttp3.RequestBody):Response<NoResponse>

    //保存用户轨迹
    @POST("infowear/trace/save")
    suspend fun saveTrace(@Body requestBody: RequestBody): Response<NoResponse>

    //保活图片列表查询接口
    @POST("ffit/appKeepAlive/imageList")
    suspend fun getKeepLiveImages(@Body requestBody: RequestBody): Response<KeepLiveResponse>

    //意见反馈提交
    @POST("infowear/feedBack/save")
    suspend fun saveFeedback(@Body body: okhttp3.RequestBody):Response<UpFeedbackResponse>

    //意见反馈编辑
    @POST("infowear/feedBack/upd")
    suspend fun updateFeedback(@Body body: okhttp3.RequestBody):Response<NoResponse>

    //APP启动上报接口
    @POST("ffit/openapp/startApp")
    suspend fun reportAppStart(@Body requestBody: RequestBody): Response<NoResponse>


    //用户注册
    @POST("ffit/user/register")
    suspend fun registerUser(@Body requestBody: RequestBody): Response<RegisterResponse>

    //重置密码
    @POST("ffit/user/forgetPwd")
    suspend fun resetPassword(@Body requestBody: RequestBody): Response<NoResponse>

    //用户登录
    @POST("ffit/user/login")
    suspend fun loginUser(@Body requestBody: RequestBody): Response<LoginResponse>

    //用户第三方登录
    @POST("ffit/thirdParty/ssoLogin")
    suspend fun loginWithThirdParty(@Body requestBody: RequestBody): Response<LoginResponse>

    //用户退出登录
    @POST("infowear/user/logOut")
    suspend fun logoutUser(@Body requestBody: RequestBody): Response<NoResponse>

    //查询登陆账号是否存在接口
    @POST("ffit/user/queryByLoginName")
    suspend fun queryUserByLoginName(@Body requestBody: RequestBody): Response<QureyLoginAccountResponse>

    //获取APP版本信息接口
    @POST("ffit/appUpdate/getAppVersion")
    fun getAppVersion(@Body requestBody: RequestBody): Call<Response<AppVersionResponse>>

    //获取验证码接口
    @POST("ffit/auth/getCode")
    suspend fun requestVerificationCode(@Body requestBody: RequestBody): Response<NoResponse>


    //目标设定查询接口
    @POST("ffit/calibration/queryByUserID")
    suspend fun queryCalibrationByUser(@Body requestBody: RequestBody): Response<TargetSettingResponse>

    //评分相关的配置接口
    @POST("infowear/rating/limit")
    suspend fun getRatingScoreConfig(@Body requestBody: RequestBody): Response<ScoreConfigResponse>

    //提交评分评论接口
    @POST("infowear/rating/doRatingComment")
    suspend fun submitRatingComment(@Body requestBody: RequestBody): Response<NoResponse>

    //查询用户个人信息接口
    @POST("ffit/userInfo/getUserInfo")
    suspend fun getUserInfo(@Body requestBody: RequestBody): Response<GetUserInfoResponse>


    //保存用户个人信息接口
    @POST("ffit/userInfo/save")
    suspend fun saveUserInfo(@Body requestBody: RequestBody): Response<NoResponse>

    //上传头图url接口
    @POST("ffit/userInfo/uploadHeadUrl")
    suspend fun uploadHeadUrl(@Body requestBody: RequestBody): Response<NoResponse>

    //目标设定保存接口
    @POST("ffit/calibration/save")
    suspend fun saveCalibration(@Body requestBody: RequestBody): Response<NoResponse>
}
