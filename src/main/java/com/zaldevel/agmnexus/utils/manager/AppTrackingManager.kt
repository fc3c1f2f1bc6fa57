/*
 * Assembles tracking records and turns them into JSON. Factory methods fill new log objects from
 * the stored user ID, the device fields held in Global and the current time. Small helpers
 * classify or reshape error codes by exact or suffix string matches. Serialization goes through
 * one lazily built Gson whose TrackingLogPrintAdapter writes only the TrackingLog fields that hold
 * text. Several thin wrappers forward to reportTrackingLog or reportPageEvent with different
 * default arguments. The flags, mutex, scope and Gson all live in this singleton object, so every
 * caller shares them.
 */
package com.zaldevel.agmnexus.utils.manager

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.zaldevel.agmnexus.db.model.track.AppTrackingLog
import com.zaldevel.agmnexus.db.model.track.BehaviorTrackingLog
import com.zaldevel.agmnexus.db.model.track.DevTrackingLog
import com.zaldevel.agmnexus.db.model.track.TrackingLog
import com.zaldevel.agmnexus.net.https.params.TrackingAppParam
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.ble.bean.TrackingLogBean
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.sync.Mutex

object AppTrackingManager {
    /**
     * Only startTracking writes this flag, and it only ever sets it to true, so once on it stays
     * on for the life of the process.
     */
    private var isTrackingEnabled: Boolean = false
    private var isUserTrackingEnabled: Boolean = false
    private var isDevTrackingEnabled: Boolean = false
    private var isBehaviorEnabled: Boolean = false

    fun reportPageEvent(
        pageModuleId: String,
        moduleFunctionId: String,
        autoRelease: Boolean = true
    ) {
    }

    fun reportFunctionStatus(
        pageModule: String,
        moduleFunction: String,
        functionSwitchStatus: String = "1",
        functionStatus: String = "1"
    ) {
    }

    fun reportStatus(status: Int = 0) {
    }

    @JvmStatic
    fun saveBehaviorLog(behaviod: BehaviorTrackingLog) {
        // Persistence is left entirely to the log object's own saveUpdate; this method adds no
        // fields and no checks.
        behaviod.saveUpdate()
    }

    /**
     * Always returns the same Mutex, because the lazy delegate behind it builds one instance on
     * first access and caches it.
     */
    private fun getMutex(): Mutex {
        return mutexLazy.value
    }

    private fun releaseResources() {
    }

    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first calls to getMutex still
     * produce a single Mutex.
     */
    private val mutexLazy: kotlin.Lazy<Mutex> = lazy { createMutex() }

    private fun createMutex(): Mutex {
        return Mutex()
    }

    /**
     * MainScope dispatches on the main thread and uses a SupervisorJob, so one failing child
     * coroutine does not cancel the others.
     */
    private var scope: CoroutineScope = MainScope()

    private fun flushPending() {
    }

    private fun clearPending() {
    }

    @JvmStatic
    fun reportTrackingLog(
        pageModuleId: Int,
        trackingLog: TrackingLog,
        code: String? = "",
        specialSMS: Boolean = false,
        justAdd: Boolean = false
    ) {
    }

    private val pendingLogs = mutableMapOf<Any, Any>()

    fun uploadPending() {
    }

    /**
     * Modules 10 and 11 get an empty userId and keep the default device fields, while every other
     * ID gets both from storage and Global. startTimestamp is in seconds and createDateTime in
     * milliseconds: a clock of 1700000000123 gives "1700000000" and "1700000000123". The two clock
     * reads are separate, so near a second boundary they can disagree by one millisecond.
     */
    private fun createTrackingLog(pageModuleId: Int): AppTrackingLog {
        return AppTrackingLog().apply {
            val createTime = System.currentTimeMillis().toString()
            userId = if (pageModuleId != 10 && pageModuleId != 11) {
                FitInfoStore.getInfo("USER_ID", "")
            } else {
                ""
            }
            pageModule = pageModuleId.toString()
            startTimestamp = (System.currentTimeMillis() / 1000).toString()
            createDateTime = createTime
            if (pageModuleId != 10 && pageModuleId != 11) {
                deviceType = Global.deviceType
                deviceMac = Global.deviceMac
                deviceVersion = Global.deviceVersion
            }
            appVersion = AppUtils.getAppVersionName()
        }
    }

    /**
     * The Gson is built on first use and reused afterwards, so the adapter registration below
     * happens only once.
     */
    private val gsonLazy: kotlin.Lazy<Gson> = lazy { createGson() }

    private val gson: Gson
        get() = gsonLazy.value

    /**
     * Exposes the shared instance so other code serializes TrackingLog with the same adapter.
     */
    val gsonInstance: Gson
        get() = gson

    /**
     * registerTypeAdapter matches TrackingLog exactly and not its subclasses. The adapter drops
     * empty fields by itself, so serializeNulls only affects values that Gson serializes through
     * its other adapters.
     */
    private fun createGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(TrackingLog::class.java, TrackingLogPrintAdapter())
            .serializeNulls()
            .create()
    }

    private fun uploadAppParam(trackingLogModel: TrackingAppParam) {
    }

    /**记录日志*/
    private fun recordDevLog(trackingLog: DevTrackingLog) {
    }

    /**上传日志*/
    private fun uploadLogs(trackingList: List<TrackingLog>) {
    }

    private fun sendTrackingLogs(
        totalTrackingLogs: List<TrackingLog>,
        autoTrackingLogs: List<TrackingLog>? = null,
        normalTrackingLog: List<TrackingLog>? = null
    ) {
    }

    private fun filterTrackingLogs(rawTrackingLogs: List<AppTrackingLog>?): List<AppTrackingLog>? {
        return null
    }

    /** APP操作性埋点补充*/
    fun logBleTracking(trackingLogBean: TrackingLogBean) {
    }

    /**
     * Codes in the first group map to "1". "1214" maps to "1" only when errorLog contains the
     * fixed marker text, and anything else maps to "0". Matching is exact string equality, so
     * "1010" gives "1" but " 1010" gives "0", and "1214" without the marker gives "0".
     */
    private fun resolveRecordType(appTracking: AppTrackingLog): String {
        return when (appTracking.errorCode) {
            "1010",
            "1011",
            "1012",
            "1014",
            "1110",
            "1112",
            "1118",
            "1120",
            "1210",
            "1211",
            "1213",
            "1215",
            "1219",
            "1220",
            "1311",
            "1312",
            "1315",
            "1316",
            "1427",
            "1610",
            "1611",
            "1711",
            "1712",
            "1713",
            "1714",
            "1716",
            "1717",
            "1718",
            "1811",
            "2113",
            "2114" -> "1"

            "1214" -> {
                if (appTracking.errorLog.contains("错误二维码")) "1" else "0"
            }

            else -> "0"
        }
    }

    private fun getBehaviorByTracking(appTracking: AppTrackingLog): BehaviorTrackingLog? {
        return null
    }

    /**
     * These four codes all end in "81", so each also passes endsWithErrorSuffix. The reverse does
     * not hold: "1881" is false here but true there.
     */
    private fun isSpecialErrorCode(trackingLog: AppTrackingLog): Boolean {
        return trackingLog.errorCode == "1481" ||
                trackingLog.errorCode == "1581" ||
                trackingLog.errorCode == "1681" ||
                trackingLog.errorCode == "1781"
    }

    // Only module "12" gets a suffix, chosen by the error page ID
    private fun appendPageSuffix(userId: String?, errorPageID: String?): String? {
        // With "12" and "1225" the result is "12_B", with "1226" it is "12_C", and with "1230" or
        // a null page ID it is "12_A". Any other first argument, null included, comes back
        // unchanged. TextUtils.equals treats two nulls as equal and never throws on null.
        return when {
            TextUtils.equals(userId, "12") -> {
                when {
                    TextUtils.equals(errorPageID, "1224") || TextUtils.equals(
                        errorPageID,
                        "1225"
                    ) -> "${userId}_B"

                    TextUtils.equals(errorPageID, "1226") || TextUtils.equals(
                        errorPageID,
                        "1227"
                    ) -> "${userId}_C"

                    else -> "${userId}_A"
                }
            }

            else -> userId
        }
    }

    /**
     * Null or empty input gives false. Otherwise the result is true only when the last two
     * characters are "81" through "89": "1481" and "81" are true, while "1480", "1890" and "8" are
     * false.
     */
    private fun endsWithErrorSuffix(value: String?): Boolean {
        return value?.takeIf { it.isNotEmpty() }?.let { text ->
            text.endsWith("81") ||
                    text.endsWith("82") ||
                    text.endsWith("83") ||
                    text.endsWith("84") ||
                    text.endsWith("85") ||
                    text.endsWith("86") ||
                    text.endsWith("87") ||
                    text.endsWith("88") ||
                    text.endsWith("89")
        } ?: false
    }

    /**
     * registrationArea is uppercased with Locale.ENGLISH, so the result does not depend on the
     * device locale. A stored "tr" becomes "TR", and a missing value becomes an empty string.
     */
    @JvmStatic
    fun createBehaviorLog(
        pageModule: String,
        moduleFunction: String
    ): BehaviorTrackingLog {
        return BehaviorTrackingLog().apply {
            userId = FitInfoStore.getInfo("USER_ID", "")
            startTimestamp = (System.currentTimeMillis() / 1000).toString()
            this.pageModule = pageModule
            this.moduleFunction = moduleFunction
            deviceType = Global.deviceType
            deviceMac = Global.deviceMac
            deviceVersion = Global.deviceVersion
            registrationArea =
                FitInfoStore.getInfo("service_region_country_code", "").uppercase(Locale.ENGLISH)
        }
    }

    /**
     * Same fields as createBehaviorLog, but the area is stored exactly as passed, without
     * uppercasing: "us" stays "us" here, whereas the stored-region path would give "US".
     */
    @JvmStatic
    fun createBehaviorLogWithArea(
        pageModule: String,
        moduleFunction: String,
        area: String
    ): BehaviorTrackingLog {
        return BehaviorTrackingLog().apply {
            userId = FitInfoStore.getInfo("USER_ID", "")
            startTimestamp = (System.currentTimeMillis() / 1000).toString()
            this.pageModule = pageModule
            this.moduleFunction = moduleFunction
            deviceType = Global.deviceType
            deviceMac = Global.deviceMac
            deviceVersion = Global.deviceVersion
            registrationArea = area
        }
    }

    /**
     * Writes one flat JSON object with fields in a fixed order. A field that is null or empty is
     * omitted rather than written as null, so the key set differs from log to log.
     */
    class TrackingLogPrintAdapter : TypeAdapter<TrackingLog>() {

        override fun write(out: JsonWriter?, trackingLog: TrackingLog?) {

            // Every call is null-safe: a null writer produces no output at all, and a null
            // trackingLog produces an empty object {}.
            out?.beginObject()
            // 版本
            if (!trackingLog?.version.isNullOrEmpty()) {
                out?.name("version")?.value(trackingLog?.version)
            }

            // 用户id
            if (!trackingLog?.userId.isNullOrEmpty()) {
                out?.name("userId")?.value(trackingLog?.userId)
            }

            if (!trackingLog?.code.isNullOrEmpty()) {
                out?.name("code")?.value(trackingLog?.code)
            }

            // 打点类型
            if (!trackingLog?.type.isNullOrEmpty()) {
                out?.name("type")?.value(trackingLog?.type)
            }

            // 功能步骤
            if (!trackingLog?.step.isNullOrEmpty()) {
                out?.name("step")?.value(trackingLog?.step)
            }

            // 开始时间
            if (!trackingLog?.startTime.isNullOrEmpty()) {
                out?.name("startTime")?.value(trackingLog?.startTime)
            }

            // 结束时间
            if (!trackingLog?.endTime.isNullOrEmpty()) {
                out?.name("endTime")?.value(trackingLog?.endTime)
            }

            // 耗时
            if (!trackingLog?.timeTake.isNullOrEmpty()) {
                out?.name("timeTake")?.value(trackingLog?.timeTake)
            }

            // 功能
            if (!trackingLog?.devFunName.isNullOrEmpty()) {
                out?.name("devFunName")?.value(trackingLog?.devFunName)
            }

            // 请求项目ID
            if (!trackingLog?.devReqProId.isNullOrEmpty()) {
                out?.name("devReqProId")?.value(trackingLog?.devReqProId)
            }

            // 响应项目ID
            if (!trackingLog?.devResProId.isNullOrEmpty()) {
                out?.name("devResProId")?.value(trackingLog?.devResProId)
            }

            // 服务名称
            if (!trackingLog?.serName.isNullOrEmpty()) {
                out?.name("serName")?.value(trackingLog?.serName)
            }

            // 服务路径
            if (!trackingLog?.serUrl.isNullOrEmpty()) {
                out?.name("serUrl")?.value(trackingLog?.serUrl)
            }

            // 请求参数
            if (!trackingLog?.serReqJson.isNullOrEmpty()) {
                out?.name("serReqJson")?.value(trackingLog?.serReqJson)
            }

            // 返回参数
            if (!trackingLog?.serResJson.isNullOrEmpty()) {
                out?.name("serResJson")?.value(trackingLog?.serResJson)
            }

            if (!trackingLog?.keywords.isNullOrEmpty()) {
                out?.name("keywords")?.value(trackingLog?.keywords)
            }

            // 日志数据
            if (!trackingLog?.log.isNullOrEmpty()) {
                out?.name("log")?.value(trackingLog?.log)
            }

            if (!trackingLog?.errorTimer.isNullOrEmpty()) {
                out?.name("errorTimer")?.value(trackingLog?.errorTimer)
            }
            // Must stay paired with beginObject above, or the writer is left with an unterminated
            // object.
            out?.endObject()
        }

        override fun read(reader: JsonReader?): TrackingLog? {
            return null
        }
    }

    /**
     * Passes every argument through unchanged, including justAdd.
     */
    @JvmStatic
    fun addTrackingLog(pageModuleId: Int, trackingLog: TrackingLog, code: String = "", specialSMS: Boolean = false, justAdd: Boolean = false) =
        reportTrackingLog(pageModuleId, trackingLog, code, specialSMS, justAdd)

    /**
     * justAdd is not exposed here, so it keeps reportTrackingLog's default of false.
     */
    @JvmStatic
    fun trackLog(pageModuleId: Int, trackingLog: TrackingLog, code: String = "", specialSMS: Boolean = false) =
        reportTrackingLog(pageModuleId, trackingLog, code, specialSMS)

    fun reportLog(pageModuleId: Int, trackingLog: TrackingLog, code: String = "", eror: Boolean = false, immediate: Boolean = false) =
        reportTrackingLog(pageModuleId, trackingLog, code, eror)

    /**
     * autoRelease keeps reportPageEvent's default of true.
     */
    fun trackEvent(pageModuleId: String, moduleFunctionId: String) = reportPageEvent(pageModuleId, moduleFunctionId)

    fun startTracking() {
        isTrackingEnabled = true
    }
}
