package com.zaldevel.agmnexus.ui.data

import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.PathUtils
import com.google.gson.reflect.TypeToken
import com.zaldevel.agmnexus.net.https.response.ProductListResponse
import androidx.lifecycle.MutableLiveData
import com.zaldevel.agmnexus.net.https.response.DeviceConfigInfo
import com.zaldevel.agmnexus.ui.device.bean.DeviceSettingBean
import com.zaldevel.ble.bean.WatchFaceListBean
import com.zaldevel.agmnexus.ui.healthy.bean.DragBean
import com.zaldevel.agmnexus.db.model.sport.SportModleInfo
import com.zaldevel.agmnexus.ui.livedata.RefreshHealthyFragment
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The app's shared state: the bound device, the signed-in user, the app and its server, and the
 * flags the screens set for each other. Stored values live in the "info_fit" preferences, the
 * same file that SpUtils reads and writes.
 */
object Global {

    /** The period a health or sport screen shows. */
    enum class DateType { TODAY, WEEK, MONTH }

    private val sp: SPUtils get() = SPUtils.getInstance("info_fit")

    // ── The bound device ──

    @JvmStatic
    var deviceType: String
        @JvmName("deviceType") get() = sp.getString("DEVICE_TYPE", "")
        set(value) = sp.put("DEVICE_TYPE", value)

    @JvmStatic
    var deviceVersion: String
        get() = sp.getString("DEVICE_VERSION", "")
        set(value) = sp.put("DEVICE_VERSION", value)

    @JvmStatic
    var deviceMac: String
        get() = sp.getString("DEVICE_MAC", "")
        @JvmName("deviceMac") set(value) = sp.put("DEVICE_MAC", value)

    @JvmStatic
    var deviceName: String
        @JvmName("deviceName") get() = sp.getString("DEVICE_NAME", "")
        @JvmName("deviceName") set(value) = sp.put("DEVICE_NAME", value)

    @JvmStatic
    var deviceSn: String
        get() = sp.getString("DEVICE_SN", "")
        set(value) = sp.put("DEVICE_SN", value)

    /** Firmware version the watch reported on this connection; empty until it does. */
    @JvmStatic
    var firmwareVersion: String = ""

    /** The server's product info for the bound watch (dial shape, product class, platform). */
    const val SIFLI_PLATFORM = "SIFLI"
    private var circleDial = true
    private var shape: String? = null
    private var productClassification: String? = null

    @JvmStatic
    fun setCircleDial(circle: Boolean) { circleDial = circle }

    @JvmStatic
    fun setShape(value: String?) { shape = value }

    @JvmStatic
    fun setProductClassification(value: String?) { productClassification = value }

    /** Name and address of the device being paired, before it is bound. */
    @JvmStatic
    var pairName: String = ""
        @JvmName("pairName") set

    @JvmStatic
    var pairAddress: String = ""
        @JvmName("pairAddress") set

    /** Set while a debug screen holds a connection to a device of its own choosing. */
    @JvmStatic
    var debugConnect: Boolean = false

    /** Name and MAC to connect to: the bound device. */
    @JvmStatic
    fun connectDeviceName(): String = deviceName

    @JvmStatic
    fun connectDeviceMac(): String = deviceMac

    @JvmStatic
    fun getCurrentDeviceAddress(): String = deviceMac

    // ── Products the server offers ──

    /** The products from the server's list, kept in "PRODUCT_LIST" across restarts. */
    @JvmStatic
    @get:JvmName("productList")
    val productList: MutableList<ProductListResponse.Data> = ArrayList()

    /** Reloads the state kept across restarts; the home screen calls it at start. */
    @JvmStatic
    fun initState() {
        val json = sp.getString("PRODUCT_LIST", "")
        if (json.isNotEmpty() && productList.isEmpty()) {
            productList.addAll(GsonUtils.fromJson<List<ProductListResponse.Data>>(json,
                object : TypeToken<List<ProductListResponse.Data>>() {}.type))
        }
    }

    /** The product of the bound device, null while none matches. */
    @JvmStatic
    fun getProduct(): ProductListResponse.Data? = productList.firstOrNull { it.deviceType == deviceType }

    // ── User and app ──

    @JvmStatic
    fun userId(): String = sp.getString("USER_ID", "")

    @JvmStatic
    fun isUserLoggedIn(): Boolean = sp.getString("user_is_login", "0") != "0"

    @JvmStatic
    fun setLoggedIn(loggedIn: Boolean) = sp.put("user_is_login", if (loggedIn) "1" else "0")

    @JvmStatic
    fun appVersion(): String = AppUtils.getAppVersionName()

    @JvmStatic
    fun phoneModel(): String = Build.MODEL

    /** The app's language as the server and help pages name it, e.g. "en" or "zh". */
    @JvmStatic
    fun getLanguage(): String = Locale.getDefault().language

    /** Base of the help web pages: the server that "service_address" picks, as the API client does. */
    fun getWebBaseUrl(): String = com.zaldevel.agmnexus.utils.AppUtils.getStringValue(
        if (sp.getString("service_address", "0") in listOf("0", "1")) "com.zaldevel.agmnexus.serverUrl"
        else "com.zaldevel.agmnexus.foreignServerUrl"
    )

    /** True while one of the app's screens is in front. */
    @JvmStatic
    fun isForeground(): Boolean = AppUtils.isAppForeground()

    @JvmStatic
    var isLightMode: Boolean = true
        private set

    @JvmStatic
    fun setLightMode(light: Boolean) {
        isLightMode = light
    }

    /** "1" light, "2" dark, as stored by the theme screen. */
    @JvmStatic
    fun getThemeType(): String = sp.getString("DEVICE_THEME_ID", "2")

    // ── Start-up ──

    /** Devices before Android 12 show the welcome screen for 2 s, then ask the server once. */
    @JvmStatic
    fun needsRequest(): Boolean = false

    // ── Store rating prompt ──

    @JvmStatic
    fun isFirstScoreShow(): Boolean = sp.getBoolean("SCORE_FIRST_SHOW", true)

    @JvmStatic
    fun isScoreDialogNeeded(): Boolean = sp.getBoolean("SCORE_DIALOG_NEEDED", true)

    @JvmStatic
    fun setScoreDialogShown(needed: Boolean) = sp.put("SCORE_DIALOG_NEEDED", needed)

    /** Where compressed images (the avatar) are written. */
    @JvmStatic
    val targetDir: String get() = com.blankj.utilcode.util.PathUtils.getInternalAppCachePath()

    /** The bound watch's capabilities, read from "DEVICE_SETTING" (written by the version-info answer). */
    private var deviceSettingBean: DeviceSettingBean? = null

    @JvmStatic
    fun getDeviceSettingBean(): DeviceSettingBean = deviceSettingBean
        ?: (GsonUtils.fromJson(sp.getString("DEVICE_SETTING", ""), DeviceSettingBean::class.java) ?: DeviceSettingBean())
            .also { deviceSettingBean = it }

    /** Drops the cached bean, so the next read takes the stored one. */
    @JvmStatic
    fun refreshDeviceSetting() {
        deviceSettingBean = null
    }

    // ── Device state shared by every DeviceModel (each screen has its own model) ──

    val deviceStatus = MutableLiveData<Any?>()
    val mutableStateFlow = MutableStateFlow<Any?>(null)
    val mutableClockInfo = MutableLiveData<MutableList<DeviceConfigInfo>>()
    val mIncomingCallEvent = MutableLiveData<Any?>()
    val sosState = MutableLiveData<Any?>()
    val mWatchFaceDelete = MutableLiveData<Any?>()
    val clockInfoListFlow2 = MutableStateFlow<Any?>(null)
    val deviceInfo = MutableLiveData<Any?>()
    val watchFaceList = MutableLiveData<List<WatchFaceListBean>>()
    val mutableClockInfoListState = MutableStateFlow<Any?>(null)
    val mutableClassicBluetoothStateFlow = MutableStateFlow<Any?>(null)
    val classicBluetoothStateFlow: StateFlow<Any?> = mutableClassicBluetoothStateFlow
    val watchFaceListState = MutableStateFlow<Any?>(null)
    val deviceSystemConfigInfo = MutableLiveData<Any?>()
    val highBloodPressureAlertState = MutableLiveData<Any?>()
    val loadingDialState = MutableLiveData<Any?>()
    val bloodOxygenState = MutableLiveData<Any?>()
    val mutableOverlayScreenEvent = MutableLiveData<Any?>()
    val overlayScreenFlow = MutableStateFlow<Any?>(null)

    /** The health tab's cards in the order the card editor saved, title rows included. */
    val editCardList = mutableListOf<DragBean>()

    /** Tells the health tab (and its preview) to rebuild its cards after an edit. */
    fun notifyCardsChanged() = RefreshHealthyFragment.postValue(true)

    private var sportRunning = false

    @JvmStatic
    fun setSportRunning(running: Boolean) { sportRunning = running }

    const val OTA_PLATFORM = SIFLI_PLATFORM

    @JvmStatic
    fun getProductId(): String = getProduct()?.productId ?: ""

    @JvmStatic
    fun getDeviceType(): String = deviceType

    @JvmStatic
    fun getProductList(): MutableList<ProductListResponse.Data> = productList

    @JvmStatic
    fun getDeviceName(): String = deviceName

    @JvmStatic
    fun setDeviceName(name: String) {
        deviceName = name
    }

    @JvmStatic
    fun setDeviceMac(mac: String) {
        deviceMac = mac
    }

    @JvmStatic
    fun setPairName(name: String) {
        pairName = name
    }

    @JvmStatic
    fun setPairAddress(address: String) {
        pairAddress = address
    }

    const val PLATFORM_SIFLI = SIFLI_PLATFORM
    val platformSifli: String get() = SIFLI_PLATFORM

    /** What the connection log records of the watch: its model, serial number, and the app's version. */
    val modeName: String get() = deviceType
    val serId: String get() = deviceSn
    val app_ver: String get() = appVersion()

    @JvmStatic
    fun getAppVersion(): String = appVersion()

    @JvmStatic
    fun isDeviceConnected(): Boolean = com.zaldevel.ble.ControlBleTools.getInstance().isConnect

    @JvmStatic
    fun initConfig() {
        getProduct()?.let {
            setShape(it.shape)
            setProductClassification(it.productClassification)
        }
    }

    @JvmStatic
    fun getCurrentDevice() = com.zaldevel.agmnexus.utils.DeviceManager.getCurrentDevice()

    /** Bind flow flags: a bind screen is open, a bind is running, the user id is being verified. */
    private var bindingPage = false
    private var bindingActive = false
    private var userIdVerifying = false

    @JvmStatic
    fun isSupported(): Boolean = getProduct() != null

    fun setBindingPage(open: Boolean) {
        bindingPage = open
    }

    @JvmStatic
    fun setBindingActive(active: Boolean) {
        bindingActive = active
    }

    @JvmStatic
    fun setUserIdVerifying(verifying: Boolean) {
        userIdVerifying = verifying
    }

    /** Bind answers are taken only while a bind screen or a bind is running. */
    @JvmStatic
    fun isBindEnabled(): Boolean = bindingPage || bindingActive

    /** Set while a health detail or history screen is open. */
    @JvmStatic
    var healthPageOpen: Boolean = false

    @JvmStatic
    fun setHealthPage(open: Boolean) {
        healthPageOpen = open
    }

    @JvmStatic
    var isCanSendDailyStatisticsCmd: Boolean = false

    @JvmStatic
    var isViewOfflineHistory: Boolean = false
    fun getIconFile(): String = PathUtils.getInternalAppFilesPath() + "/device_icon.png"
    val languageId: Int
        get() = com.zaldevel.agmnexus.ui.device.DeviceSettingLiveData.getInstance().getLanguageData().value?.selectLanguageId ?: 0
    fun getImgCachePath(): String = com.blankj.utilcode.util.PathUtils.getAppDataPathExternalFirst() + "/cache/imgCache/"

    val dialStyle: String get() = if (circleDial) "2" else "1"
    private var currentSportInfo: SportModleInfo? = null

    fun setSportInfo(info: SportModleInfo?) { currentSportInfo = info }

    fun getCurrentSportInfo(): SportModleInfo? = currentSportInfo

    fun getSportModel(): String? = productClassification

    fun getStravaMessageId(): Int = 1

    val healthyItems = mutableListOf<com.zaldevel.agmnexus.ui.healthy.bean.HealthyItemBean>()

    private var syncDailyInfo = com.zaldevel.agmnexus.ui.healthy.bean.SyncDailyInfoBean()

    fun getSyncDailyInfo(): com.zaldevel.agmnexus.ui.healthy.bean.SyncDailyInfoBean = syncDailyInfo

    fun setSyncDailyInfo(info: com.zaldevel.agmnexus.ui.healthy.bean.SyncDailyInfoBean) {
        syncDailyInfo = info
    }

    @JvmStatic
    var physiologicalCycle: com.zaldevel.ble.bean.PhysiologicalCycleBean? = null

    @JvmStatic
    fun getLastSportInfo(): SportModleInfo? =
        org.litepal.LitePal.where().order("sporttime desc").limit(1).find(SportModleInfo::class.java).firstOrNull()

    @JvmStatic
    fun getHealthyItemList(): List<com.zaldevel.agmnexus.ui.healthy.bean.HealthyItemBean> =
        editCardList.filter { !it.isTitle && !it.isHide }
            .map { com.zaldevel.agmnexus.ui.healthy.bean.HealthyItemBean(it.centerTextId, it.leftImg) }

    private fun cycleDay(): Int {
        val cycle = physiologicalCycle ?: return -1
        val last = cycle.lastMenstruation ?: return -1
        if (cycle.cycleDays <= 0) return -1
        val start = java.util.Calendar.getInstance().apply {
            set(last.year, last.month - 1, last.day, 0, 0, 0)
            set(java.util.Calendar.MILLISECOND, 0)
        }
        val days = ((System.currentTimeMillis() - start.timeInMillis) / 86_400_000L).toInt()
        return if (days < 0) -1 else days % cycle.cycleDays
    }

    private fun ovulationDay(): Int = (physiologicalCycle?.cycleDays ?: 0) - 14

    @JvmStatic
    fun isMenstrualPeriod(): Boolean = cycleDay().let { it >= 0 && it < (physiologicalCycle?.menstruationDays ?: 0) }

    @JvmStatic
    fun isFertilePeriod(): Boolean = cycleDay().let { it >= 0 && !isMenstrualPeriod() && it in ovulationDay() - 5..ovulationDay() + 4 }

    @JvmStatic
    fun isSafePeriod(): Boolean = cycleDay().let { it >= 0 && !isMenstrualPeriod() && it < ovulationDay() - 5 }

    @JvmStatic
    fun isLateSafePeriod(): Boolean = cycleDay() > ovulationDay() + 4

    @JvmStatic
    fun getCurrentPeriodName(): String = com.zaldevel.agmnexus.base.BaseApplication.getAppContext().getString(
        when {
            isFertilePeriod() -> com.zaldevel.agmnexus.R.string.fertile_period
            isMenstrualPeriod() -> com.zaldevel.agmnexus.R.string.menstrual_period
            else -> com.zaldevel.agmnexus.R.string.common_safety
        })

    @JvmStatic
    fun getDaysUntilNext(): Int {
        val day = cycleDay()
        val cycle = physiologicalCycle ?: return 0
        if (day < 0) return 0
        return when {
            isMenstrualPeriod() -> cycle.menstruationDays - day
            isFertilePeriod() || day < ovulationDay() -> (ovulationDay() - day).coerceAtLeast(0)
            else -> cycle.cycleDays - day
        }
    }

    fun dialBgDir(): String = com.blankj.utilcode.util.PathUtils.getExternalAppFilesPath() + "/dial/background"

    fun imageCacheDir(): String = com.blankj.utilcode.util.PathUtils.getExternalAppCachePath() + "/dial/image"
}
