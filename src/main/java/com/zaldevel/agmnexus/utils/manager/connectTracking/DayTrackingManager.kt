/*
 * Samples app, phone, device and permission state once a second into a tracking list and uploads
 * saved per-day connection logs. initDayTracking seeds trackingList with one DctLogData and starts
 * the sampler, which appends a full PointData the first time and afterwards only the fields that
 * changed. postDayTrackingData reads unsent rows from LitePal, zips each log file, posts it as
 * multipart, and passes successes to updateSuccess. Both upload paths take the same mutex on the
 * IO dispatcher, so a row's flag update waits until the whole upload batch has released the lock.
 */
package com.zaldevel.agmnexus.utils.manager.connectTracking

import android.Manifest
import android.content.Context
import android.os.BatteryManager
import android.os.Build
import app.tracking.TrackingClient
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ZipUtils
import com.google.gson.GsonBuilder
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.db.model.track.connect.DayConnectTracking
import com.zaldevel.agmnexus.db.model.track.connect.DctLogData
import com.zaldevel.agmnexus.service.MyNotificationsService
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.agmnexus.utils.DateTimeUtils
import com.zaldevel.agmnexus.utils.DeviceManager
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager
import com.zaldevel.ble.bean.RealTimeBean
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal

/**
 * 按天记录连接埋点管理器
 */
object DayTrackingManager {
    /**
     * Held for the whole upload batch and for each success update, so these database and file
     * changes never overlap.
     */
    private val mutex by lazy { Mutex() }
    /**
     * Formats startTime with milliseconds for the devicePower time field.
     */
    private val dateFormat by lazy { TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss:SSS") }
    /**
     * serializeNulls keeps unchanged delta fields as explicit nulls in the debug-log JSON, so
     * every key still appears.
     */
    private val gson by lazy { GsonBuilder().serializeNulls().create() }
    /**
     * 0 means no time is set, and the sampler then writes an empty string instead of a formatted
     * date.
     */
    private var startTime: Long = 0L
    private var connectState = ""
    /**
     * The sampler writes only into the last element. It does nothing while the list is null or
     * empty.
     */
    private var trackingList: MutableList<DctLogData>? = null

    /**
     * Pending action names. A tick moves them into one point and then sets this field to null, so
     * each batch of actions is recorded once.
     */
    private var nowDoing: ArrayList<String>? = null
    /**
     * The previous tick's full snapshot, not its delta, so each comparison is against the most
     * recent real values.
     */
    private var lastPoint: DctLogData.PointData? = null
    /**
     * Its capacity feeds devicePower.power, or an empty string when this is null.
     */
    private var batteryInfo: RealTimeBean.DeviceBatteryInfo? = null
    /**
     * Replaced in initDayTracking if it has been cancelled, because launching on a cancelled scope
     * runs nothing.
     */
    private var scope = MainScope()

    init {
        EventBus.getDefault().register(this)
    }

    /**
     * 初始化数据
     */
    fun initDayTracking() {
        // Recreates the scope so that later postDayTrackingData and updateSuccess launches can run
        // after a cancel.
        if (scope.isActive.not()) {
            scope = MainScope()
        }
        // Seeds only a null or empty list. An existing list and its points are kept.
        if (trackingList.isNullOrEmpty()) {
            trackingList = mutableListOf()
            trackingList?.add(DctLogData())
        }
        // Each call submits another endless sampler task, so a second call makes two tasks append
        // points every second.
        startLoopLog()
    }

    fun onConnect(mac: String) {
    }

    fun reportDeviceInfo(type: String, mac: String, ver: String) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(msg: EventMessage) {
    }

    private fun getFileInfo(list: List<DayConnectTracking>): String {
        return ""
    }

    /**
     * 每秒采集一次埋点数据
     */
    fun startLoopLog() {
        // Runs on the ThreadUtils IO pool. The loop never exits, so doInBackground never returns
        // and onSuccess is never reached.
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Any>() {
            override fun doInBackground(): Any {
                while (true) {
                    Thread.sleep(1000)
                    if (!trackingList.isNullOrEmpty()) {
                        val data = trackingList!![trackingList!!.lastIndex]
                        // Guarantees a mutable list before the add calls below.
                        if (data.pointData == null || data.pointData.isEmpty()) data.pointData = ArrayList()
                        val currentData = DctLogData.PointData().apply {
                            isForeground = if (AppUtils.isAppForeground()) "前台" else "后台"
                            // Inside apply, the unqualified names are PointData properties. The
                            // DayTrackingManager prefix reads the object's own fields of the same
                            // names.
                            connectState = DayTrackingManager.connectState
                            nowPage = ActivityUtils.getTopActivity()?.javaClass?.simpleName ?: ""
                            // Copies the pending actions into this point, then clears and nulls
                            // the source so the next tick sees none.
                            DayTrackingManager.nowDoing?.let {
                                nowDoing = ArrayList()
                                nowDoing?.clear()
                                nowDoing?.addAll(it)
                                it.clear()
                                DayTrackingManager.nowDoing = null
                            }
                            permissions = collectPermissions()
                            val mBatteryManager = BaseApplication.getAppContext().getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                            // Reads the phone's battery capacity as a percentage from the system
                            // BatteryManager.
                            val power = mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                            phonePower = power.toString()
                            deviceInfo = DctLogData.PointDataDeviceInfo(
                                Global.modeName,
                                Global.serId,
                                Global.app_ver
                            )
                            bluetoothSwitch = if (com.zaldevel.agmnexus.utils.AppUtils.isEnabledBluetooth) "开" else "关"
                            devicePower = DctLogData.DevicePower().apply {
                                this.power = batteryInfo?.capacity ?: ""
                                time = if (DayTrackingManager.startTime == 0L) "" else TimeUtils.millis2String(DayTrackingManager.startTime, dateFormat)
                            }
                            bandState = if (DeviceManager.getBoundDevices().size > 0) "已绑定" else "未绑定"
                            // Falls back to "0" when no user ID is stored.
                            userId = FitInfoStore.getInfo("USER_ID", "0")
                        }

                        // The first point after start is stored complete and becomes the baseline.
                        if (lastPoint == null) {
                            data.pointData.add(currentData)
                        } else {
                            // 只记录与上一条不同的字段
                            data.pointData.add(DctLogData.PointData().apply {
                                // Each field keeps the new value only when it differs from
                                // lastPoint, and is null otherwise. For example, if only
                                // phonePower went from "80" to "79", this point holds phonePower
                                // "79" and nulls everywhere else.
                                isForeground = currentData.isForeground.takeIf { it != lastPoint!!.isForeground }
                                connectState = currentData.connectState.takeIf { it != lastPoint!!.connectState }
                                nowPage = currentData.nowPage.takeIf { it != lastPoint!!.nowPage }
                                nowDoing = currentData.nowDoing.takeIf { it != lastPoint!!.nowDoing }
                                // Permissions, deviceInfo and devicePower are compared with
                                // PointData's equality helpers rather than with != on the objects.
                                permissions = currentData.permissions.takeIf { !currentData.isPermissionsEqual(lastPoint!!.permissions) }
                                phonePower = currentData.phonePower.takeIf { it != lastPoint!!.phonePower }
                                deviceInfo = currentData.deviceInfo.takeIf { !currentData.idDeviceInfoEqual(lastPoint!!.deviceInfo) }
                                bluetoothSwitch = currentData.bluetoothSwitch.takeIf { it != lastPoint!!.bluetoothSwitch }
                                devicePower = currentData.devicePower.takeIf { !currentData.isDevicePowerEqual(lastPoint!!.devicePower) }
                                bandState = currentData.bandState.takeIf { it != lastPoint!!.bandState }
                                userId = currentData.userId.takeIf { it != lastPoint!!.userId }
                                bleBroadcastinterval = currentData.bleBroadcastinterval.takeIf { it != lastPoint!!.bleBroadcastinterval }
                                bleRssi = currentData.bleRssi.takeIf { it != lastPoint!!.bleRssi }
                            })
                        }
                        // Stores the full snapshot, not the sparse delta, so a field that stays
                        // null in deltas is still compared against its last real value.
                        lastPoint = currentData
                        // Serializes the whole list on every tick, so each log entry grows as
                        // points accumulate.
                        LogManager.writeDebugLog(gson.toJson(trackingList))
                    }
                }
            }

            override fun onSuccess(result: Any?) {}
        })
    }

    /**
     * 获取需要的Permission数据
     */
    private fun collectPermissions(): ArrayList<DctLogData.Permission> {
        // Builds one Permission entry per queried permission, in the order of the list below.
        val data: ArrayList<DctLogData.Permission> = ArrayList()
        val permissions: ArrayList<String> = ArrayList()
        //通过系统判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.POST_NOTIFICATIONS)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(Manifest.permission.BLUETOOTH_SCAN)
            permissions.add(Manifest.permission.BLUETOOTH_CONNECT)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            permissions.add(Manifest.permission.ANSWER_PHONE_CALLS)
        }
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        permissions.add(Manifest.permission.READ_SMS)
        permissions.add(Manifest.permission.SEND_SMS)
        permissions.add(Manifest.permission.READ_CONTACTS)
        permissions.add(Manifest.permission.GET_ACCOUNTS)
        permissions.add(Manifest.permission.READ_PHONE_STATE)
        permissions.add(Manifest.permission.CALL_PHONE)
        permissions.add(Manifest.permission.READ_CALL_LOG)

        for (queryPermission in permissions) {
            data.add(DctLogData.Permission().apply {
                // Every listed name is a non-empty constant, so each entry gets a name and a
                // state.
                if (queryPermission.isNotEmpty()) {
                    name = queryPermission
                    state = if (PermissionUtils.isGranted(queryPermission)) "已获取" else "未授权"
                }
            })
        }
        // Notification-listener access is a special setting rather than a runtime permission, so
        // it is checked through the service helper and appended last.
        data.add(DctLogData.Permission().apply {
            name = "NOTIFICATION_LISTENERS"
            state = if (MyNotificationsService.isNotificationListenerEnabled(BaseApplication.instance)) "已获取" else "未授权"
        })

        return data
    }

    @JvmStatic
    fun recordEvent(event: String) {

    }

    /**
     * 上传未上报的按天连接埋点数据
     */
    fun postDayTrackingData() {
        // Launched on the main scope, with the work moved to IO below.
        scope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // The lock is held across every upload in the batch, including the network
                    // calls.
                    mutex.withLock {
                        // Formatting today as yyyy-MM-dd and parsing it back gives midnight, so
                        // only unsent rows updated before today qualify. Today's still-growing row
                        // waits until the next day.
                        val filter = LitePal.where(
                            "isUpload = ? and upDateTime < ?",
                            "0",
                            TimeUtils.string2Millis(
                                TimeUtils.getNowString(DateTimeUtils.createFormat("yyyy-MM-dd")),
                                DateTimeUtils.createFormat("yyyy-MM-dd")
                            ).toString()
                        )
                        val list = filter.find(DayConnectTracking::class.java)
                        // The tag is cut to 23 characters, the length limit for Android log tags.
                        LogUtils.i(
                            CoroutineScope::class.java.simpleName.let { if (it.length > 23) it.substring(0, 23) else it },
                            "未上传按天连接埋点数据：${list.size}"
                        )
                        //判断数据库有无未上报数据
                        if (list.isEmpty()) return@withLock
                        //开始上报数据
                        for (data in list) {
                            //没有被记录就直接跳过
                            if (!FileUtils.isFileExists(data.logData)) {
                                continue
                            }
                            //准备完成数据
                            val zipFilePath = FileUtils.getDirName(data.logData) + File.separator +
                                    "DayConnectTrack_" +
                                    FitInfoStore.getInfo("USER_ID", "") + "_" +
                                    FitInfoStore.getInfo("service_region_country_code", "") + "_" +
                                    data.date + ".zip"
                            FileUtils.createOrExistsFile(zipFilePath)
                            val zipFile = FileUtils.getFileByPath(zipFilePath)
                            ZipUtils.zipFile(data.logData, zipFilePath)
                            val filterBody = MultipartBody.Builder()
                            filterBody.addFormDataPart("date", data.date)
                            filterBody.addFormDataPart("deviceType", data.deviceType)
                            // The device MAC is sent in the deviceSn field.
                            filterBody.addFormDataPart("deviceSn", data.deviceMac)
                            filterBody.addFormDataPart("deviceVersion", data.deviceVer)
                            filterBody.addFormDataPart("logData", zipFile.name, zipFile.asRequestBody("multipart/form-data".toMediaTypeOrNull()))
                            // Built from the whole batch, so every upload in the run receives the
                            // same fileInfo.
                            filterBody.addFormDataPart("fileInfo", getFileInfo(list))

                            val response = TrackingClient.createApi().uploadDetailedPoints(filterBody.build())

                            LogManager.debug(
                                AppTrackingManager::class.java.simpleName.let { if (it.length > 23) it.substring(0, 23) else it },
                                "postDayTrackingData:" + GsonUtils.toJson(response)
                            )
                            // On success the zip is kept here, and updateSuccess deletes it after
                            // the row is flagged.
                            if ("0000" == response.code) {
                                updateSuccess(data, zipFile)
                                continue
                            }
                            LogManager.error(
                                AppTrackingManager::class.java.simpleName.let { if (it.length > 23) it.substring(0, 23) else it },
                                "上报按天连接埋点日志失败：" + GsonUtils.toJson(response)
                            )
                            LogManager.logHttp("上报按天连接埋点日志失败：" + GsonUtils.toJson(response))
                            //已经上报了但是数据库被清空
                            if ("0011" == response.code) {
                                updateSuccess(data, zipFile)
                                continue
                            }
                            // Any other code deletes the zip but leaves isUpload false, so the row
                            // is retried on a later call.
                            FileUtils.delete(zipFile)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception ends the loop, and the remaining rows stay unsent until the next
                // call.
                e.printStackTrace()
                LogManager.error(
                    AppTrackingManager::class.java.simpleName.let { if (it.length > 23) it.substring(0, 23) else it },
                    "上报按天连接埋点数据失败：$e"
                )
                LogManager.logHttp("上报按天连接埋点数据数据失败：$e")
            }
        }
    }

    /**
     * 更新数据库并删除压缩文件
     */
    private fun updateSuccess(data: DayConnectTracking, file: File) {
        // A separate coroutine waits on the mutex that postDayTrackingData still holds. The flag
        // and the zip deletion are therefore applied only after the whole batch ends.
        scope.launch {
            try {
                withContext(Dispatchers.IO) {
                    mutex.withLock {
                        data.isUpload = true
                        data.saveUpdate()
                        FileUtils.delete(file)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LogManager.error(
                    AppTrackingManager::class.java.simpleName.let { if (it.length > 23) it.substring(0, 23) else it },
                    "处理上报成功的数据库失败：$e"
                )
            }
        }
    }
}
