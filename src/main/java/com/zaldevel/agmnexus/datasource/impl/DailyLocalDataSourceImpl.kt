/*
 * Persists health readings from a wearable's BLE beans and from server sleep responses into
 * LitePal tables. It also reads back rows still marked isUpLoad = 0 so the injected
 * NetworkDataSourceImpl can upload them. Each day-level save normalizes the bean's date to
 * yyyy-MM-dd and drops days that DateUtils.isValidPeriod rejects. If the stored serialized data is
 * unchanged it returns the stored row; otherwise it deletes that row and writes a new one with
 * saveUpdate. Per-sample saves replace rows by measurement timestamp instead. The signed-in user
 * id is read from FitInfoStore on every call, device fields come from Global, and the only mutable
 * member is the icon-load flag.
 */
package com.zaldevel.agmnexus.datasource.impl

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.db.model.BloodOxygen
import com.zaldevel.agmnexus.db.model.Daily
import com.zaldevel.agmnexus.db.model.EffectiveStand
import com.zaldevel.agmnexus.db.model.HeartRate
import com.zaldevel.agmnexus.db.model.Pressure
import com.zaldevel.agmnexus.db.model.RingSleepResult
import com.zaldevel.agmnexus.db.model.SingleBloodOxygen
import com.zaldevel.agmnexus.db.model.SingleHeartRate
import com.zaldevel.agmnexus.db.model.SinglePressure
import com.zaldevel.agmnexus.db.model.Sleep
import com.zaldevel.agmnexus.db.model.sport.SportModleInfo
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.SleepLatelyResponse
import com.zaldevel.agmnexus.net.https.response.SleepNapLatelyResponse
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.DateUtils
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.ImageLoader
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.agmnexus.utils.manager.HealthConnectManager
import com.zaldevel.ble.bean.ContinuousBloodOxygenBean
import com.zaldevel.ble.bean.ContinuousHeartRateBean
import com.zaldevel.ble.bean.ContinuousPressureBean
import com.zaldevel.ble.bean.DailyBean
import com.zaldevel.ble.bean.EffectiveStandingBean
import com.zaldevel.ble.bean.OfflineBloodOxygenBean
import com.zaldevel.ble.bean.OfflineHeartRateBean
import com.zaldevel.ble.bean.OfflinePressureDataBean
import com.zaldevel.ble.bean.RingSleepResultBean
import com.zaldevel.ble.bean.SleepBean
import org.greenrobot.eventbus.EventBus
import org.litepal.LitePal
import app.repository.HealthDataRepository

/**
 * Implements HealthDataRepository over the local LitePal database. networkDataSource is called
 * only from the queryUnUpload methods. Most of them call it only when asked to sync; the
 * sport-record query uploads whenever it finds rows.
 */
class DailyLocalDataSourceImpl(
    private val context: Context,
    private val networkDataSource: NetworkDataSourceImpl
) : HealthDataRepository {
    /**
     * Tag for the LogManager calls below; the icon and Health Connect messages use their own
     * literal tags.
     */
    private val TAG = DailyLocalDataSourceImpl::class.java.simpleName

    /**
     * Set before an icon load starts and cleared in each load callback, so a second call made
     * while a load is running returns at once instead of starting another load.
     */
    private var isSaveDeviceIconIng = false

    // 辅助函数：计算List<Int>总和，列表为空引用时返回-1
    private fun List<Int>?.total(): Int {
        // A null list gives -1, not 0, so a stored total of "-1" means the bean carried no list
        // while "0" means an empty one; [100, 250] gives 350.
        if (this == null) {
            return -1
        }
        return this.sum()
    }

    // 辅助函数：解析字符串为整数列表
    private fun String.toIntList(): List<Int> {
        // Whitespace around items is dropped, so " 1, 2 ,3" gives [1, 2, 3]. An empty input string
        // (a stored empty list) gives []; an item that is empty or not an integer throws
        // NumberFormatException.
        return if (isBlank()) emptyList() else this.trim().split(",").map { it.trim().toInt() }
    }

    // 辅助函数：将列表转换为逗号分隔的字符串
    private fun List<Int>.toDataString(): String {
        // List.toString gives "[1, 2, 3]"; stripping the brackets and spaces gives "1,2,3", and an
        // empty list gives an empty string. The save methods compare stored data with this exact
        // string, and toIntList reads it back.
        return toString().replace("[", "").replace("]", "").replace(" ", "")
    }

    // Returns max, min and average of the positive values; the average counts every positive value
    private fun parseBloodOxygenStats(data: String): Array<String> {
        // Each item is trimmed and parsed with toInt, so a non-numeric item throws
        // NumberFormatException; blank data skips parsing and yields zeros for all three results.
        val values = if (data.isBlank()) emptyList() else data.trim().split(",")
        val validList = ArrayList<Int>()
        var max = 0
        var min = 0
        var avg = 0
        for (i in values.indices) {
            val value = values[i].trim().toInt()
            // Values of zero or below are left out of the max, min and average.
            if (value > 0) {
                if (value > max) {
                    max = value
                }
                if (value < min) {
                    min = value
                }
                validList.add(value)
            }
        }
        if (validList.size > 0) {
            var total = 0
            for (i in validList.indices) {
                total += validList[i]
            }
            // Integer division truncates: "97,0,98,96" keeps 97, 98 and 96, sums to 291 and gives
            // 97. With no positive value the average stays 0 and no division happens.
            avg = total / validList.size
        }
        // Results are strings in the order max, min, average; saveBloodOxygenData reads only index
        // 2.
        return arrayOf(max.toString(), min.toString(), avg.toString())
    }

    // Returns max, min and average of the positive values
    private fun parseHeartRateStats(data: String): Array<String> {
        // Same parsing as parseBloodOxygenStats: blank data gives no items and a non-integer item
        // throws NumberFormatException.
        val values = if (data.isBlank()) emptyList() else data.trim().split(",")
        val validList = ArrayList<Int>()
        var max = 0
        var min = 0
        var avg = 0
        for (i in values.indices) {
            val value = values[i].trim().toInt()
            if (value > 0) {
                if (value > max) {
                    max = value
                }
                if (value < min) {
                    min = value
                }
                validList.add(value)
            }
        }
        if (validList.size > 0) {
            var total = 0
            // validList only holds positive values, so count ends equal to validList.size;
            // "60,0,72,75" gives 207 / 3 = 69.
            var count = 0
            for (i in validList.indices) {
                if (validList[i] > 0) {
                    total += validList[i]
                    count++
                }
            }
            avg = total / count
        }
        // saveHeartRateData reads only index 2 of this array.
        return arrayOf(max.toString(), min.toString(), avg.toString())
    }

    // Returns max, min and average of the positive values
    private fun parsePressureStats(data: String): Array<String> {
        val values = if (data.isBlank()) emptyList() else data.trim().split(",")
        val validList = ArrayList<Int>()
        var max = 0
        var min = 0
        var avg = 0
        for (i in values.indices) {
            val value = values[i].trim().toInt()
            if (value > 0) {
                if (value > max) {
                    max = value
                }
                if (value < min) {
                    min = value
                }
                validList.add(value)
            }
        }
        if (validList.size > 0) {
            var total = 0
            var count = 0
            for (i in validList.indices) {
                if (validList[i] > 0) {
                    total += validList[i]
                    count++
                }
            }
            // "0,40,51" keeps 40 and 51 and gives 91 / 2 = 45 after truncation.
            avg = total / count
        }
        // savePressureData uses only the average at index 2; it takes max and min from the bean.
        return arrayOf(max.toString(), min.toString(), avg.toString())
    }

    /**
     * Stores naps from a server response as sleepType 1 rows, one per nap, without touching naps
     * already stored locally.
     */
    override suspend fun saveResponseData(response: Response<SleepNapLatelyResponse>) {
        val sleepNapLatelyResponse = response.data
        val napList = sleepNapLatelyResponse?.napList
        // A null response body, a null nap list or an empty one stores nothing.
        if (!napList.isNullOrEmpty()) {
            for (napLatelyData in napList) {
                // A nap is identified by user, date, sleepType "1" and its start timestamp string.
                // Any match skips that nap, so a stored nap is never overwritten by the server
                // copy.
                val result =
                    LitePal.where(
                        "userId = ? and date = ? and sleepType = ? and startSleepTimestamp = ?",
                        FitInfoStore.getInfo("USER_ID", ""),
                        napLatelyData.date,
                        "1",
                        napLatelyData.startTimestampNap
                    )
                        .find(Sleep::class.java)

                if (!result.isNullOrEmpty()) {
                    continue
                }

                val sleep = Sleep()
                sleep.sleepType = 1
                sleep.userId = FitInfoStore.getInfo("USER_ID", "")
                sleep.date = napLatelyData.date
                sleep.startSleepTimestamp = napLatelyData.startTimestampNap ?: ""
                // The end is the start plus the duration multiplied by 60, so start 1000 and
                // duration 30 give 2800. A missing field counts as 0; a non-numeric one throws
                // NumberFormatException out of the method, and later naps in the list are not
                // saved.
                val endSleepTimestamp =
                    (napLatelyData.startTimestampNap ?: "0").toInt() + (napLatelyData.napDuration ?: "0").toInt() * 60
                sleep.endSleepTimestamp =
                    endSleepTimestamp.toString()
                sleep.sleepDuration = napLatelyData.napDuration ?: "0"
                sleep.sleepScore = "0"

                //小睡详情
                val sleepDistributionDataList = ArrayList<SleepBean.SleepDistributionData>()
                // The nap gets a single distribution entry of type 1 covering the whole nap. Its
                // Gson JSON goes into the same field that saveSleepData compares to detect changed
                // data.
                val sleepDistribution = SleepBean.SleepDistributionData()
                sleepDistribution.sleepDistributionType = 1
                napLatelyData.napDuration?.let { sleepDistribution.sleepDuration = it.toInt() }
                napLatelyData.startTimestampNap?.let { sleepDistribution.startTimestamp = it.toLong() }
                sleepDistributionDataList.add(sleepDistribution)
                sleep.sleepDistributionDataList = GsonUtils.toJson(sleepDistributionDataList)

                sleep.timeStamp = System.currentTimeMillis().toString()
                sleep.deviceType = Global.deviceType
                sleep.deviceMac = Global.deviceMac
                sleep.deviceVersion = Global.deviceVersion
                sleep.appVersion = AppUtils.getAppVersionName()
                // Marked as uploaded, so queryUnUploadSleepData does not send the server's own
                // data back.
                sleep.isUpLoad = true
                // LitePal's saveUpdate updates the rows matching the conditions, or inserts when
                // none match. Matching naps were skipped above, so this call inserts.
                val saveUpdate = sleep.saveUpdate(
                    Sleep::class.java,
                    "userId = ? and date = ? and sleepType = ? and startSleepTimestamp = ?",
                    sleep.userId,
                    sleep.date,
                    sleep.sleepType.toString(),
                    napLatelyData.startTimestampNap
                )
                LogManager.debug(TAG, "save SleepNapLatelyData:$saveUpdate")
            }
        }

    }

    /**
     * Stores the server's night sleep for one day as a sleepType 0 row, but only when that day has
     * no night row yet.
     */
    override suspend fun saveResponse(response: Response<SleepLatelyResponse>) {
        val sleepLatelyResponse = response.data
        // The elvis return inside the argument list exits before any query when the body or its
        // date is null.
        val result = LitePal.where(
            "userId = ? and date = ? and sleepType = ?",
            FitInfoStore.getInfo("USER_ID", ""),
            sleepLatelyResponse?.date ?: return,
            "0"
        ).find(Sleep::class.java)
        // An existing night row for the day is kept whatever its content, and the response is
        // ignored.
        if (result.isNullOrEmpty() && sleepLatelyResponse != null) {
            val sleep = Sleep()
            sleep.sleepType = 0
            sleep.userId = FitInfoStore.getInfo("USER_ID", "")
            sleep.date = sleepLatelyResponse.date
            sleep.startSleepTimestamp = sleepLatelyResponse.startSleepTimestamp
            sleep.endSleepTimestamp = sleepLatelyResponse.endSleepTimestamp
            sleep.sleepDuration = sleepLatelyResponse.sleepDuration
            sleep.sleepScore = sleepLatelyResponse.sleepScore
            sleep.awakeTime = sleepLatelyResponse.awakeTime
            sleep.awakeTimePercentage = sleepLatelyResponse.awakeTimePercentage
            sleep.lightSleepTime = sleepLatelyResponse.lightSleepTime
            sleep.lightSleepTimePercentage = sleepLatelyResponse.lightSleepTimePercentage
            sleep.deepSleepTime = sleepLatelyResponse.deepSleepTime
            sleep.deepSleepTimePercentage = sleepLatelyResponse.deepSleepTimePercentage
            sleep.rapidEyeMovementTime = sleepLatelyResponse.rapidEyeMovementTime
            sleep.rapidEyeMovementTimePercentage =
                sleepLatelyResponse.rapidEyeMovementTimePercentage
            // The server's sectionList becomes the distribution JSON that saveSleepData later
            // compares with device data.
            sleep.sleepDistributionDataList = GsonUtils.toJson(sleepLatelyResponse.sectionList)
            sleep.timeStamp = System.currentTimeMillis().toString()
            sleep.deviceType = Global.deviceType
            sleep.deviceMac = Global.deviceMac
            sleep.deviceVersion = Global.deviceVersion
            sleep.appVersion = AppUtils.getAppVersionName()
            // The data already came from the server, so the row is excluded from pending uploads.
            sleep.isUpLoad = true
            val saveUpdate = sleep.saveUpdate(
                Sleep::class.java,
                "userId = ? and date = ? and sleepType = ?",
                sleep.userId,
                sleep.date,
                sleep.sleepType.toString()
            )
            LogManager.debug(TAG, "save SleepLatelyData:$saveUpdate")
        }
    }

    /**
     * Saves one day's step, distance and calorie series. It returns the stored or new Daily, or
     * null for a date outside the valid period.
     */
    override suspend fun saveDailyData(dailyBean: DailyBean): Daily? {
        LogManager.info(TAG, "saveDailyData --> ${dailyBean}")
        val userId = FitInfoStore.getInfo("USER_ID", "")
        // Parsing and reformatting normalizes the bean's date so it matches the stored yyyy-MM-dd
        // keys exactly.
        val date = DateUtils.formatDate(
            DateUtils.parseDate(dailyBean.date, "yyyy-MM-dd"),
            "yyyy-MM-dd"
        )
        // Rejected dates return null before any database or Health Connect access.
        if (!DateUtils.isValidPeriod(date)) {
            return null
        }
        LogManager.info(TAG, "saveDailyData --> In the valid period $date")

        val result = LitePal.where("userId = ? and date = ?", userId, date).find(Daily::class.java)
        var isNewData: Boolean
        // The day counts as unchanged only when all three stored strings equal the new ones. If
        // any differs, every row for the user and day is deleted, so the saveUpdate below inserts
        // a fresh row.
        if (result.size > 0) {
            val newStepsData = dailyBean.stepsData.toDataString()
            val newDistanceData = dailyBean.distanceData.toDataString()
            val newCalorieData = dailyBean.calorieData.toDataString()

            if (result[0].stepsData == newStepsData && result[0].distanceData == newDistanceData && result[0].calorieData == newCalorieData) {
                isNewData = false
            } else {
                LitePal.deleteAll(
                    Daily::class.java,
                    "userId = ? and date = ?",
                    userId,
                    date
                )
                isNewData = true
            }
        } else {
            isNewData = true
        }

        var daily = Daily()
        if (!isNewData) {
            // Unchanged data: only refresh the totals of the stored record
            daily = result[0]
            // toIntList never returns null, so these totals are never -1; an empty stored string
            // gives 0.
            val existingStepsList = result[0].stepsData.toIntList()
            val existingCalorieList = result[0].calorieData.toIntList()
            val existingDistanceList = result[0].distanceData.toIntList()
            // The recomputed totals are set on the returned object only; nothing on this path
            // saves them.
            daily.totalSteps = existingStepsList.total().toString()
            daily.totalCalorie = existingCalorieList.total().toString()
            daily.totalDistance = existingDistanceList.total().toString()
            return daily
        }

        // Write the day's data to Health Connect.
        val isHealthConnectSwitchOn = FitInfoStore.isHealthConnectOn()
        if (!isHealthConnectSwitchOn) {
            LogManager.error("health connect", "health connect switch is close")
        } else {
            LogManager.error("health connect", "health connect switch is open")
            val checkDefaultHealthPermission =
                HealthConnectManager.checkDefaultHealthPermission()
            if (checkDefaultHealthPermission) {
                LogManager.error("health connect", "health connect permission is granted")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    HealthConnectManager.writeDataByStep(dailyBean)
                    HealthConnectManager.writeDataByDistance(dailyBean)
                    HealthConnectManager.writeDataByCalories(dailyBean)
                }
            } else {
                LogManager.error("health connect", "health connect permission is denied")
            }
        }

        // 计算总值
        val totalSteps = dailyBean.stepsData.total()
        val totalCalories = dailyBean.calorieData.total()
        val totalDistances = dailyBean.distanceData.total()

        // 创建并保存Daily对象
        val dailyMonitors = ArrayList<Daily>()
        daily.userId = userId
        daily.date = date
        daily.stepsFrequency = dailyBean.stepsFrequency
        // Stored in the comma form that the change check above compares against.
        daily.stepsData = dailyBean.stepsData.toDataString()
        daily.distanceFrequency = dailyBean.distanceFrequency
        daily.distanceData = dailyBean.distanceData.toDataString()
        daily.calorieFrequency = dailyBean.calorieFrequency
        daily.calorieData = dailyBean.calorieData.toDataString()
        daily.totalSteps = totalSteps.toString()
        daily.totalCalorie = totalCalories.toString()
        daily.totalDistance = totalDistances.toString()
        daily.timeStamp = System.currentTimeMillis().toString()
        daily.deviceType = Global.deviceType
        daily.deviceMac = Global.deviceMac
        daily.deviceVersion = Global.deviceVersion
        daily.appVersion = AppUtils.getAppVersionName()
        // With false this only reads up to ten pending rows and uploads nothing. It runs before
        // the save, so the new row is not among them.
        dailyMonitors.addAll(queryUnUploadDailyData(false))
        // Saved by user and day, the same key the lookup and delete above used.
        if (daily.saveUpdate(Daily::class.java, "userId = ? and date = ?", daily.userId, daily.date)) {
            dailyMonitors.add(daily)
        }
        // The Daily is returned whether or not saveUpdate succeeded.
        return daily
    }

    /**
     * Saves one night of ring sleep. It returns the stored row when the distribution is unchanged,
     * a new row otherwise, or null when the date is rejected.
     */
    override suspend fun saveRingSleepData(ringSleepResultBean: RingSleepResultBean): RingSleepResult? {
        val userId = FitInfoStore.getInfo("USER_ID", "")
        LogManager.info(TAG, "saveRingSleepData --> ${ringSleepResultBean}")
        // Ring sleep is stored under the following day
        val date = DateUtils.formatDate(
            DateUtils.addDays(
                DateUtils.formatDate(DateUtils.parseDate(ringSleepResultBean.date, "yyyy-MM-dd"), "yyyy-MM-dd"),
                1
            ),
            "yyyy-MM-dd"
        )
        if (!DateUtils.isValidPeriod(date)) {
            return null
        }
        LogManager.info(TAG, "saveRingSleepData --> In the valid period $date")

        val result = LitePal.where("userId = ? and date = ?", userId, date).find(RingSleepResult::class.java)
        if (result.size > 0) {
            // Only the distribution JSON is compared, so a result with a different score or times
            // but the same distribution returns the stored row unchanged.
            if (result[0].distributionList == GsonUtils.toJson(ringSleepResultBean.sleepDistributionData)) {
                return result[0]
            } else {
                // Deleting first makes the saveUpdate below an insert.
                LitePal.deleteAll(
                    RingSleepResult::class.java,
                    "userId = ? and date = ?",
                    userId,
                    date
                )
            }
        }
        val ringSleepMonitors = ArrayList<RingSleepResult>()
        // The first apply fills the fields and the second saves; the entity is returned even when
        // the save fails.
        return RingSleepResult().apply {
            this.userId = userId
            this.date = date
            // Numeric bean fields are stored as their toString() text.
            this.entryTime = ringSleepResultBean.entryTime.toString()
            this.exitTime = ringSleepResultBean.exitTime.toString()
            this.sleepDuration = ringSleepResultBean.sleepDuration.toString()
            this.timeInBedTime = ringSleepResultBean.timeInBedTime.toString()
            this.sleepLatency = ringSleepResultBean.sleepLatency.toString()
            this.sleepEfficiency = ringSleepResultBean.sleepEfficiency.toString()
            this.sleepScore = ringSleepResultBean.sleepScore.toString()
            this.awakeTime = ringSleepResultBean.awakeTime.toString()
            this.lightSleepTime = ringSleepResultBean.lightSleepTime.toString()
            this.deepSleepTime = ringSleepResultBean.deepSleepTime.toString()
            this.rapidEyeMovementTime = ringSleepResultBean.rapidEyeMovementTime.toString()
            this.distributionList = GsonUtils.toJson(ringSleepResultBean.sleepDistributionData)
            this.nightMovementList = GsonUtils.toJson(ringSleepResultBean.sleepMovementsData)
            this.timeStamp = System.currentTimeMillis().toString()
            this.deviceType = Global.deviceType
            this.deviceMac = Global.deviceMac
            this.deviceVersion = Global.deviceVersion
            this.appVersion = AppUtils.getAppVersionName()
        }.apply {
            // Reads pending rows without uploading, before the save, so the new row is not in that
            // list.
            ringSleepMonitors.addAll(queryUnUploadRingSleepData(false))
            if (saveUpdate(RingSleepResult::class.java, "userId = ? and date = ?", this.userId, this.date)) {
                ringSleepMonitors.add(this)
            }
        }
    }

    /**
     * Saves a night sleep (sleepType 0) or a nap (sleepType 1). It returns the stored or new
     * Sleep, or null when the input is rejected.
     */
    override suspend fun saveSleepData(sleepBean: SleepBean): Sleep? {
        if (!sleepBean.isNightSleep) {
            // A nap with a zero start, end or duration is rejected here. queryUnUploadSleepData also
            // deletes stored naps like that.
            if (sleepBean.startSleepTimestamp == 0L || sleepBean.endSleepTimestamp == 0L || sleepBean.sleepDuration == 0) {
                LogManager.info(TAG, "\u975e\u6cd5\u5c0f\u7761\u6570\u636e --> ${sleepBean}")
                return null
            }
            // Naps also need device settings to exist with their nap flag set; otherwise nothing
            // is stored.
            if (Global.getDeviceSettingBean() == null) {
                return null
            }
            if (!Global.getDeviceSettingBean().dataRelated.nap) {
                return null
            }
        }
        val userId = FitInfoStore.getInfo("USER_ID", "")
        LogManager.info(TAG, "saveSleepData --> ${sleepBean}")
        // Night sleep is stored under the following day
        val date = if (sleepBean.isNightSleep) {
            DateUtils.formatDate(
                DateUtils.addDays(
                    DateUtils.formatDate(DateUtils.parseDate(sleepBean.date, "yyyy-MM-dd"), "yyyy-MM-dd"),
                    1
                ),
                "yyyy-MM-dd"
            )
        } else {
            DateUtils.formatDate(DateUtils.parseDate(sleepBean.date, "yyyy-MM-dd"), "yyyy-MM-dd")
        }
        // Night sleep is checked against the period using the shifted day.
        if (!DateUtils.isValidPeriod(date)) {
            return null
        }
        LogManager.info(TAG, "saveSleepData --> In the valid period $date ,Night:${sleepBean.isNightSleep}")

        // 0 = night sleep, 1 = nap
        val sleepType = if (sleepBean.isNightSleep) 0 else 1
        // Night sleep allows one row per user and day. Naps are also keyed by start timestamp, so
        // a day can hold several naps.
        val result = if (sleepBean.isNightSleep) {
            LitePal.where(
                "userId = ? and date = ? and sleepType = ?",
                userId,
                date,
                sleepType.toString()
            ).find(Sleep::class.java)
        } else {
            LitePal.where(
                "userId = ? and date = ? and sleepType = ? and startSleepTimestamp = ?",
                userId,
                date,
                sleepType.toString(),
                sleepBean.startSleepTimestamp.toString()
            ).find(Sleep::class.java)
        }
        if (result.size > 0) {
            // Unchanged distribution JSON returns the stored row. Otherwise only the row with the
            // same key is deleted, so a nap update leaves the day's other naps in place.
            if (result[0].sleepDistributionDataList == GsonUtils.toJson(sleepBean.list)) {
                return result[0]
            } else {
                if (sleepBean.isNightSleep) {
                    LitePal.deleteAll(
                        Sleep::class.java,
                        "userId = ? and date = ? and sleepType = ?",
                        userId,
                        date,
                        sleepType.toString()
                    )
                } else {
                    LitePal.deleteAll(
                        Sleep::class.java,
                        "userId = ? and date = ? and sleepType = ? and startSleepTimestamp = ?",
                        userId,
                        date,
                        sleepType.toString(),
                        sleepBean.startSleepTimestamp.toString()
                    )
                }
            }
        }
        val sleepMonitors = ArrayList<Sleep>()
        return Sleep().apply {
            this.userId = userId
            this.date = date
            this.startSleepTimestamp = sleepBean.startSleepTimestamp.toString()
            this.endSleepTimestamp = sleepBean.endSleepTimestamp.toString()
            this.sleepDuration = sleepBean.sleepDuration.toString()
            this.sleepScore = sleepBean.sleepScore.toString()
            this.awakeTime = sleepBean.awakeTime.toString()
            this.awakeTimePercentage = sleepBean.awakeTimePercentage.toString()
            this.lightSleepTime = sleepBean.lightSleepTime.toString()
            this.lightSleepTimePercentage = sleepBean.lightSleepTimePercentage.toString()
            this.deepSleepTime = sleepBean.deepSleepTime.toString()
            this.deepSleepTimePercentage = sleepBean.deepSleepTimePercentage.toString()
            this.rapidEyeMovementTime = sleepBean.rapidEyeMovementTime.toString()
            this.rapidEyeMovementTimePercentage = sleepBean.rapidEyeMovementTimePercentage.toString()
            this.sleepDistributionDataList = GsonUtils.toJson(sleepBean.list)
            this.timeStamp = System.currentTimeMillis().toString()
            this.deviceType = Global.deviceType
            this.deviceMac = Global.deviceMac
            this.deviceVersion = Global.deviceVersion
            this.appVersion = AppUtils.getAppVersionName()
            // The type set here is reused as part of the key in saveUpdate below.
            this.sleepType = if (sleepBean.isNightSleep) 0 else 1
        }.apply {
            // With false this neither uploads nor deletes invalid naps; it returns every pending
            // sleep row as it was before the save.
            sleepMonitors.addAll(queryUnUploadSleepData(false))
            // The save conditions match the lookup key for each type, so a nap only updates the
            // row with its own start timestamp.
            val saved = if (sleepBean.isNightSleep) {
                saveUpdate(
                    Sleep::class.java,
                    "userId = ? and date = ? and sleepType = ?",
                    this.userId,
                    this.date,
                    this.sleepType.toString()
                )
            } else {
                saveUpdate(
                    Sleep::class.java,
                    "userId = ? and date = ? and sleepType = ? and startSleepTimestamp = ?",
                    this.userId,
                    this.date,
                    this.sleepType.toString(),
                    this.startSleepTimestamp
                )
            }
            if (saved) {
                sleepMonitors.add(this)
            }
        }
    }

    /**
     * Uploads every pending sport record of the user, newest sportTime first. It then posts the
     * newest one on EventBus under ACTION_RING_SPORT_RECORD_DATA.
     */
    override suspend fun queryUnUploadSportRecord() {
        try {
            // find with true loads the records eagerly, including their associated models; there
            // is no row limit here.
            val query = LitePal.where("isUpLoad = 0 and userId = ? ", FitInfoStore.getInfo("USER_ID", ""))
                .order("sportTime desc").find(SportModleInfo::class.java, true) ?: arrayListOf()
            if (query.size > 0) {
                networkDataSource.uploadSportRecordList(query)
                // query[0] is the newest record because of the descending order.
                EventBus.getDefault().post(EventMessage("ACTION_RING_SPORT_RECORD_DATA", query[0]))
            }
        } catch (e: Exception) {
            // Any exception from the query, upload or post is logged here and not rethrown, so
            // callers never see it.
            e.printStackTrace()
            LogManager.error(TAG, "queryUnUploadSportRecordData e =$e")
        }
    }

    /**
     * Returns up to ten pending Daily rows of the user and uploads them only when sync_switch is
     * true; this method itself leaves isUpLoad unchanged.
     */
    override suspend fun queryUnUploadDailyData(sync_switch: Boolean): List<Daily> {
        // No order is given, so which ten rows come back is left to the database.
        val query = LitePal.where("isUpLoad = 0 and userId = ?", FitInfoStore.getInfo("USER_ID", ""))
            .limit(10).find(Daily::class.java) ?: arrayListOf()
        if (sync_switch && query.size > 0) {
            networkDataSource.uploadDailyList(query)
        }
        return query
    }

    /**
     * Saves a batch of single pressure readings and returns pending rows plus the new ones, or
     * null for a null bean.
     */
    override suspend fun saveSinglePressureData(offlinePressureBean: OfflinePressureDataBean?): List<SinglePressure>? {
        if (null == offlinePressureBean) return null
        LogManager.info(TAG, "saveSinglePressureData --> ${offlinePressureBean}")
        val userId = FitInfoStore.getInfo("USER_ID", "")
        val filteredList = java.util.ArrayList<SinglePressure>()
        val pressureMonitors = ArrayList<SinglePressure>()
        // distinct() drops entries that are equal under the bean's equals before any row is built.
        offlinePressureBean.list = offlinePressureBean.list.distinct()
        for (i in offlinePressureBean.list.indices) {
            val singlePressure = SinglePressure()
            singlePressure.userId = userId
            // Bean timestamps are multiplied by 1000 before storage, so 1700 is stored and looked
            // up as "1700000". Stored rows with that timestamp are deleted, so a re-sent reading
            // replaces the old row.
            val result2 = LitePal.where(
                "userId = ? and measureTimestamp = ?",
                userId,
                (offlinePressureBean.list[i].measureTimestamp.toLong() * 1000).toString()
            ).find(SinglePressure::class.java)
            if (result2.isNotEmpty()) {
                for (pressure in result2) {
                    pressure.delete()
                }
            }
            singlePressure.singlePressureData = offlinePressureBean.list[i].measureData.toString()
            singlePressure.measureTimestamp =
                (offlinePressureBean.list[i].measureTimestamp.toLong() * 1000).toString()
            singlePressure.timeStamp = System.currentTimeMillis().toString()
            singlePressure.deviceType = Global.deviceType
            singlePressure.deviceMac = Global.deviceMac
            singlePressure.deviceVersion = Global.deviceVersion
            singlePressure.appVersion = AppUtils.getAppVersionName()
            filteredList.add(singlePressure)
        }
        // Pending rows are read after the deletes but before saveAll, and the new readings are
        // added to the result only when saveAll reports success.
        pressureMonitors.addAll(queryUnUploadSinglePressure(false))
        if (LitePal.saveAll(filteredList)) {
            pressureMonitors.addAll(filteredList)
        }
        return pressureMonitors

    }

    /**
     * Saves one day of continuous pressure data, returning the stored row when the data string is
     * unchanged and replacing the day otherwise.
     */
    override suspend fun savePressureData(continuousPressureBean: ContinuousPressureBean?): Pressure? {
        if (null == continuousPressureBean) return null
        LogManager.info(TAG, "savePressureData --> ${continuousPressureBean}")
        val userId = FitInfoStore.getInfo("USER_ID", "")
        val date = DateUtils.formatDate(
            DateUtils.parseDate(continuousPressureBean.date, "yyyy-MM-dd"),
            "yyyy-MM-dd"
        )

        if (!DateUtils.isValidPeriod(date)) {
            return null
        }
        LogManager.info(TAG, "savePressureData --> In the valid period $date")
        val result = LitePal.where("userId = ? and date = ?", userId, date).find(Pressure::class.java)
        if (result.size > 0) {
            if (result[0].pressureData == continuousPressureBean.pressureData.toDataString()) {
                return result[0]
            } else {
                LitePal.deleteAll(
                    Pressure::class.java,
                    "userId = ? and date = ?",
                    userId,
                    date
                )
            }
        }
        val pressureMonitors = ArrayList<Pressure>()
        return Pressure().apply {
            this.userId = userId
            this.date = date
            this.continuousPressureFrequency = continuousPressureBean.pressureFrequency.toString()
            this.pressureData = continuousPressureBean.pressureData.toDataString()
            // Max and min are taken from the bean; only the average comes from parsing the stored
            // string.
            val parseStatistics = parsePressureStats(this.pressureData)
            this.maxPressure = continuousPressureBean.pressureDataMaxValue.toString()
            this.minPressure = continuousPressureBean.pressureDataMinValue.toString()
            this.avgPressure = parseStatistics[2]
            this.timeStamp = System.currentTimeMillis().toString()
            this.deviceType = Global.deviceType
            this.deviceMac = Global.deviceMac
            this.deviceVersion = Global.deviceVersion
            this.appVersion = AppUtils.getAppVersionName()
        }.apply {
            pressureMonitors.addAll(queryUnUploadPressure(false))
            if (saveUpdate(Pressure::class.java, "userId = ? and date = ?", this.userId, this.date)) {
                pressureMonitors.add(this)
            }
        }
    }

    /**
     * Loads an image from address with Glide and sets a flag while the load runs.
     */
    override suspend fun saveDeviceIcon(address: String) {
        // Nothing happens until the MAIN_PER_EXPLAIN preference is true.
        val isAgreementSign = FitInfoStore.spUtils.getBoolean("MAIN_PER_EXPLAIN", false)
        if (!isAgreementSign) {
            return
        }
        LogManager.info("saveDeviceIcon", "isSaveDeviceIconIng ${isSaveDeviceIconIng}")
        // While a load is in progress, further calls return at once.
        if (isSaveDeviceIconIng) {
            return
        }
        isSaveDeviceIconIng = true
        // The application context ties the request to the app's lifetime rather than to a screen.
        val glide = ImageLoader.with(BaseApplication.getAppContext())
        glide.load(address).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // The drawable is cast to BitmapDrawable to take its Bitmap; any other drawable
                // type throws ClassCastException in this callback.
                val bitmap: Bitmap = (resource as BitmapDrawable).bitmap
                // The IO task only hands the bitmap back, and its onSuccess clears the flag.
                ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Bitmap>() {
                    override fun doInBackground(): Bitmap {
                        return bitmap
                    }

                    override fun onSuccess(result: Bitmap?) {
                        isSaveDeviceIconIng = false
                    }
                })
            }

            // Clearing and failure both reset the flag, so a later call can start a new load.
            override fun onLoadCleared(placeholder: Drawable?) {
                isSaveDeviceIconIng = false
                LogManager.info("saveDeviceIcon", "onFail")
            }

            override fun onLoadFailed(errorDrawable: Drawable?) = onLoadCleared(errorDrawable)

        })

    }

    /**
     * Up to ten pending ring sleep rows, uploaded only when sync_switch is true.
     */
    override suspend fun queryUnUploadRingSleepData(sync_switch: Boolean): List<RingSleepResult> {
        val query = LitePal.where("isUpLoad = 0 and userId = ?", FitInfoStore.getInfo("USER_ID", ""))
            .limit(10).find(RingSleepResult::class.java) ?: arrayListOf()
        if (sync_switch && query.size > 0) {
            networkDataSource.uploadRingSleepRows(query)
        }
        return query
    }

    /**
     * Saves single heart rate readings and returns the new rows followed by up to ten pending
     * rows.
     */
    override suspend fun saveSingleHeartRateData(offlineHeartRateBean: OfflineHeartRateBean): List<SingleHeartRate> {
        LogManager.info(TAG, "saveSingleHeartRateData --> ${offlineHeartRateBean}")
        val userId = FitInfoStore.getInfo("USER_ID", "")
        val heartRateMonitors = java.util.ArrayList<SingleHeartRate>()
        offlineHeartRateBean.list =
            offlineHeartRateBean.list.distinct()
        for (i in offlineHeartRateBean.list.indices) {
            val singleHeartRate = SingleHeartRate()
            singleHeartRate.userId = userId
            // Heart rate timestamps are stored as given, not multiplied by 1000 like the pressure
            // and blood oxygen ones. Rows with the same timestamp are deleted first.
            val result2 = LitePal.where(
                "userId = ? and measureTimestamp = ?",
                userId,
                offlineHeartRateBean.list[i].measureTimestamp.toString()
            ).find(SingleHeartRate::class.java)
            if (result2.isNotEmpty()) {
                for (heartRate in result2) {
                    heartRate.delete()
                }
            }
            singleHeartRate.singleHeartRateData =
                offlineHeartRateBean.list[i].measureData.toString()
            singleHeartRate.measureTimestamp =
                offlineHeartRateBean.list[i].measureTimestamp.toString()
            singleHeartRate.timeStamp = System.currentTimeMillis().toString()
            singleHeartRate.deviceType = Global.deviceType
            singleHeartRate.deviceMac = Global.deviceMac
            singleHeartRate.deviceVersion = Global.deviceVersion
            singleHeartRate.appVersion = AppUtils.getAppVersionName()
            heartRateMonitors.add(singleHeartRate)
        }
        // Unlike the pressure and blood oxygen batches, the new rows are saved before pending rows
        // are read. The saveAll result is not checked, so the list is returned even if saving
        // fails.
        LitePal.saveAll(heartRateMonitors)
        heartRateMonitors.addAll(queryUnUploadSingleHeartRate(false))
        return heartRateMonitors

    }

    /**
     * Up to ten pending HeartRate rows, uploaded only when sync_switch is true.
     */
    override suspend fun queryUnUploadHeartRate(sync_switch: Boolean): List<HeartRate> {
        val query = LitePal.where("isUpLoad = 0 and userId = ?", FitInfoStore.getInfo("USER_ID", ""))
            .limit(10).find(HeartRate::class.java) ?: arrayListOf()
        if (sync_switch && query.size > 0) {
            networkDataSource.uploadHeartRateRows(query)
        }
        return query
    }

    /**
     * Up to ten pending EffectiveStand rows, uploaded only when sync_switch is true.
     */
    override suspend fun queryUnUploadEffectiveStand(sync_switch: Boolean): List<EffectiveStand> {
        val query = LitePal.where("isUpLoad = 0 and userId = ?", FitInfoStore.getInfo("USER_ID", ""))
            .limit(10).find(EffectiveStand::class.java) ?: arrayListOf()
        if (sync_switch && query.size > 0) {
            networkDataSource.uploadEffectiveStandRows(query)
        }
        return query
    }

    /**
     * Saves one day of effective standing data. An unchanged data string returns the stored row;
     * otherwise the day is replaced.
     */
    override suspend fun saveEffectiveStandData(effectiveStandingBean: EffectiveStandingBean): EffectiveStand? {
        LogManager.info(TAG, "saveEffectiveStandData --> ${effectiveStandingBean}")
        val userId = FitInfoStore.getInfo("USER_ID", "")
        val date = DateUtils.formatDate(
            DateUtils.parseDate(effectiveStandingBean.date, "yyyy-MM-dd"),
            "yyyy-MM-dd"
        )
        if (!DateUtils.isValidPeriod(date)) {
            return null
        }
        LogManager.info(TAG, "saveEffectiveStandData --> In the valid period $date")

        val result = LitePal.where(
            "userId = ? and date = ?",
            userId,
            date
        ).find(EffectiveStand::class.java)
        if (result.size > 0) {
            // The comparison uses the comma form from toDataString, so the same values in the same
            // order count as unchanged.
            if (result[0].effectiveStandingData == effectiveStandingBean.effectiveStandingData.toDataString()) {
                return result[0]
            } else {
                LitePal.deleteAll(
                    EffectiveStand::class.java,
                    "userId = ? and date = ?",
                    userId,
                    date
                )
            }
        }
        val effectiveStandMonitors = ArrayList<EffectiveStand>()
        return EffectiveStand().apply {
            this.userId = userId
            this.date = date
            this.effectiveStandFrequency = effectiveStandingBean.effectiveStandingFrequency.toString()
            this.effectiveStandingData = effectiveStandingBean.effectiveStandingData.toDataString()
            this.timeStamp = System.currentTimeMillis().toString()
            this.deviceType = Global.deviceType
            this.deviceMac = Global.deviceMac
            this.deviceVersion = Global.deviceVersion
            this.appVersion = AppUtils.getAppVersionName()
        }.apply {
            effectiveStandMonitors.addAll(queryUnUploadEffectiveStand(false))
            if (saveUpdate(
                    EffectiveStand::class.java,
                    "userId = ? and date = ?",
                    this.userId,
                    this.date
                )
            ) {
                effectiveStandMonitors.add(this)
            }
        }
    }

    /**
     * Saves one day of continuous heart rate data with the same compare, delete and save steps as
     * savePressureData.
     */
    override suspend fun saveHeartRateData(heartRateBean: ContinuousHeartRateBean): HeartRate? {
        LogManager.info(TAG, "saveHeartRateData --> ${heartRateBean}")
        val userId = FitInfoStore.getInfo("USER_ID", "")
        val date = DateUtils.formatDate(
            DateUtils.parseDate(heartRateBean.date, "yyyy-MM-dd"),
            "yyyy-MM-dd"
        )
        if (!DateUtils.isValidPeriod(date)) {
            return null
        }
        LogManager.info(TAG, "saveHeartRateData --> In the valid period $date")

        val result = LitePal.where("userId = ? and date = ?", userId, date).find(HeartRate::class.java)
        if (result.size > 0) {
            if (result[0].heartRateData == heartRateBean.heartRateData.toDataString()) {
                return result[0]
            } else {
                LitePal.deleteAll(
                    HeartRate::class.java,
                    "userId = ? and date = ?",
                    userId,
                    date
                )
            }
        }
        val heartRateMonitors = ArrayList<HeartRate>()
        return HeartRate().apply {
            this.userId = userId
            this.date = date
            this.continuousHeartRateFrequency = heartRateBean.continuousHeartRateFrequency.toString()
            this.heartRateData = heartRateBean.heartRateData.toDataString()
            // Max and min come from the bean; only the average is computed, so "60,0,72,75"
            // averages to 69.
            val parseStatistics = parseHeartRateStats(this.heartRateData)
            this.maxHeartRate = heartRateBean.max.toString()
            this.minHeartRate = heartRateBean.min.toString()
            this.avgHeartRate = parseStatistics[2]
            this.timeStamp = System.currentTimeMillis().toString()
            this.deviceType = Global.deviceType
            this.deviceMac = Global.deviceMac
            this.deviceVersion = Global.deviceVersion
            this.appVersion = AppUtils.getAppVersionName()
        }.apply {
            heartRateMonitors.addAll(queryUnUploadHeartRate(false))
            if (saveUpdate(HeartRate::class.java, "userId = ? and date = ?", this.userId, this.date)) {
                heartRateMonitors.add(this)
            }
        }
    }

    /**
     * Single-reading tables return up to 30 pending rows, while day tables return up to 10.
     */
    override suspend fun queryUnUploadSingleBloodOxygen(sync_switch: Boolean): List<SingleBloodOxygen> {
        val query = LitePal.where("isUpLoad = 0 and userId = ?", FitInfoStore.getInfo("USER_ID", ""))
            .limit(30).find(SingleBloodOxygen::class.java) ?: arrayListOf()
        if (sync_switch && query.size > 0) {
            networkDataSource.uploadSingleBloodOxygenRows(query)
        }
        return query
    }

    /**
     * Up to ten pending rows; saveSingleHeartRateData appends this list after its new rows.
     */
    override suspend fun queryUnUploadSingleHeartRate(sync_switch: Boolean): List<SingleHeartRate> {
        val query = LitePal.where("isUpLoad = 0 and userId = ?", FitInfoStore.getInfo("USER_ID", ""))
            .limit(10).find(SingleHeartRate::class.java)
        if (sync_switch && query.size > 0) {
            networkDataSource.uploadSingleHeartRateRows(query)
        }
        return query
    }

    /**
     * Up to 30 pending single pressure rows; saveSinglePressureData reads them without uploading.
     */
    override suspend fun queryUnUploadSinglePressure(sync_switch: Boolean): List<SinglePressure> {
        val query = LitePal.where("isUpLoad = 0 and userId = ?", FitInfoStore.getInfo("USER_ID", ""))
            .limit(30).find(SinglePressure::class.java) ?: arrayListOf()
        if (sync_switch && query.size > 0) {
            networkDataSource.uploadSinglePressureRows(query)
        }
        return query
    }

    /**
     * Up to ten pending BloodOxygen rows, uploaded only when sync_switch is true.
     */
    override suspend fun queryUnUploadBloodOxygen(sync_switch: Boolean): List<BloodOxygen> {
        val query = LitePal.where("isUpLoad = 0 and userId = ?", FitInfoStore.getInfo("USER_ID", ""))
            .limit(10).find(BloodOxygen::class.java) ?: arrayListOf()
        if (sync_switch && query.size > 0) {
            networkDataSource.uploadBloodOxygenRows(query)
        }
        return query
    }

    /**
     * Up to ten pending Pressure rows, uploaded only when sync_switch is true.
     */
    override suspend fun queryUnUploadPressure(sync_switch: Boolean): List<Pressure> {
        val query = LitePal.where("isUpLoad = 0 and userId = ?", FitInfoStore.getInfo("USER_ID", ""))
            .limit(10).find(Pressure::class.java) ?: arrayListOf()
        if (sync_switch && query.size > 0) {
            networkDataSource.uploadPressureRows(query)
        }
        return query
    }

    /**
     * Returns every pending sleep row with no limit. With sync_switch true it also uploads night
     * sleep and valid naps, then deletes invalid naps.
     */
    override suspend fun queryUnUploadSleepData(sync_switch: Boolean): List<Sleep> {
        val query =
            LitePal.where("isUpLoad = 0 and userId = ?", FitInfoStore.getInfo("USER_ID", "")).find(Sleep::class.java) ?: arrayListOf()
        // Without syncing, the list is returned before any filtering or deleting.
        if (!sync_switch) return query
        val daytimeList = java.util.ArrayList<Sleep>()
        val nightList = java.util.ArrayList<Sleep>()

        if (query.size > 0) {
            nightList.addAll(query.filter { it.sleepType == 0 })
            LogManager.error(TAG, "queryUnUploadSleepData nightList =" + GsonUtils.toJson(nightList))
            // Naps are uploaded only when device settings exist with nap enabled and the nap's
            // start, end and duration are not "0". Night rows are uploaded whenever any are
            // present.
            if (Global.getDeviceSettingBean() != null && Global.getDeviceSettingBean().dataRelated.nap) {
                daytimeList.addAll(query.filter { it.sleepType == 1 && it.startSleepTimestamp != "0" && it.endSleepTimestamp != "0" && it.sleepDuration != "0" })
                LogManager.error(TAG, "queryUnUploadSleepData daytimeList =" + GsonUtils.toJson(daytimeList))
            }
            if (nightList.isNotEmpty()) {
                // Night rows and naps go through separate upload calls.
                networkDataSource.uploadSleepRows(nightList)
            }
            if (daytimeList.isNotEmpty()) {
                networkDataSource.uploadSleepNapRows(daytimeList)
            }
        }
        // Naps with a zero start, end or duration are discarded
        query.forEach {
            if (it.sleepType == 1 && (it.startSleepTimestamp == "0" || it.endSleepTimestamp == "0" || it.sleepDuration == "0")) {
                it.delete()
            }
        }
        return query
    }

    /**
     * Saves one day of continuous blood oxygen data with the same compare, delete and save steps
     * as the heart rate and pressure saves.
     */
    override suspend fun saveBloodOxygenData(oxygenBean: ContinuousBloodOxygenBean): BloodOxygen? {
        LogManager.info(TAG, "saveBloodOxygenData --> ${oxygenBean}")
        val date = DateUtils.formatDate(
            DateUtils.parseDate(oxygenBean.date, "yyyy-MM-dd"),
            "yyyy-MM-dd"
        )
        if (!DateUtils.isValidPeriod(date)) {
            return null
        }
        LogManager.info(TAG, "saveBloodOxygenData --> In the valid period $date")

        val userId = FitInfoStore.getInfo("USER_ID", "")
        val result = LitePal.where("userId = ? and date = ?", userId, date).find(BloodOxygen::class.java)
        if (result.size > 0) {
            if (result[0].bloodOxygenData == oxygenBean.bloodOxygenData.toDataString()) {
                return result[0]
            } else {
                LitePal.deleteAll(
                    BloodOxygen::class.java,
                    "userId = ? and date = ?",
                    userId,
                    date
                )
            }
        }
        val bloodOxygenMonitors = ArrayList<BloodOxygen>()
        return BloodOxygen().apply {
            // The user id is read again from FitInfoStore with the same key and default as userId
            // above.
            this.userId = FitInfoStore.getInfo("USER_ID", "")
            this.date = date
            this.bloodOxygenFrequency = oxygenBean.bloodOxygenFrequency.toString()
            this.bloodOxygenData = oxygenBean.bloodOxygenData.toDataString()

            // Only index 2, the average of positive readings, is used; max and min come from the
            // bean.
            val parseStatistics = parseBloodOxygenStats(this.bloodOxygenData)
            this.maxBloodOxygen = oxygenBean.max.toString()
            this.minBloodOxygen = oxygenBean.min.toString()
            this.avgBloodOxygen = parseStatistics[2]
            this.timeStamp = System.currentTimeMillis().toString()
            this.deviceType = Global.deviceType
            this.deviceMac = Global.deviceMac
            this.deviceVersion = Global.deviceVersion
            this.appVersion = AppUtils.getAppVersionName()
        }.apply {

            bloodOxygenMonitors.addAll(queryUnUploadBloodOxygen(false))
            if (saveUpdate(BloodOxygen::class.java, "userId = ? and date = ?", this.userId, this.date)) {
                bloodOxygenMonitors.add(this)
            }
        }
    }

    /**
     * Saves single blood oxygen readings like saveSinglePressureData, with timestamps multiplied
     * by 1000.
     */
    override suspend fun saveSingleBloodOxygenData(offlineBloodOxygenBean: OfflineBloodOxygenBean): List<SingleBloodOxygen>? {
        LogManager.info(TAG, "saveSingleBloodOxygenData --> ${offlineBloodOxygenBean}")
        val userId = FitInfoStore.getInfo("USER_ID", "")
        val filteredList = java.util.ArrayList<SingleBloodOxygen>()
        val bloodOxygenMonitors = ArrayList<SingleBloodOxygen>()
        offlineBloodOxygenBean.list = offlineBloodOxygenBean.list.distinct()
        for (i in offlineBloodOxygenBean.list.indices) {
            val singleBloodOxygen = SingleBloodOxygen()
            singleBloodOxygen.userId = userId
            // Looks up by the multiplied value, so 1700 becomes "1700000". Matches are deleted so
            // a re-sent reading replaces the old one.
            val result2 = LitePal.where(
                "userId = ? and measureTimestamp = ?",
                userId,
                (offlineBloodOxygenBean.list[i].measureTimestamp.toLong() * 1000).toString()
            ).find(SingleBloodOxygen::class.java)
            if (result2.isNotEmpty()) {
                for (bloodOxygen in result2) {
                    bloodOxygen.delete()
                }
            }
            singleBloodOxygen.singleBloodOxygenData =
                offlineBloodOxygenBean.list[i].measureData.toString()
            singleBloodOxygen.measureTimestamp =
                (offlineBloodOxygenBean.list[i].measureTimestamp.toLong() * 1000).toString()
            singleBloodOxygen.timeStamp = System.currentTimeMillis().toString()
            singleBloodOxygen.deviceType = Global.deviceType
            singleBloodOxygen.deviceMac = Global.deviceMac
            singleBloodOxygen.deviceVersion = Global.deviceVersion
            singleBloodOxygen.appVersion = AppUtils.getAppVersionName()
            filteredList.add(singleBloodOxygen)
        }

        // Read before saveAll, and the new rows are added to the result only when saveAll
        // succeeds.
        bloodOxygenMonitors.addAll(queryUnUploadSingleBloodOxygen(false))
        if (LitePal.saveAll(filteredList)) {
            bloodOxygenMonitors.addAll(filteredList)
        }

        return bloodOxygenMonitors

    }

    /** The day tables of the signed-in user's health data. */
    private val dayTables = listOf(
        Daily::class.java, Sleep::class.java, RingSleepResult::class.java, HeartRate::class.java,
        Pressure::class.java, BloodOxygen::class.java, EffectiveStand::class.java
    )

    /** Deletes the signed-in user's stored health data of the day key (yyyy-MM-dd). */
    override suspend fun deleteData(key: String) {
        // The key is used as given, so it must match the stored yyyy-MM-dd text exactly.
        // Single-reading tables are not in dayTables and are left alone.
        val userId = FitInfoStore.getInfo("USER_ID", "")
        // Each table gets its own deleteAll call, with no shared transaction.
        dayTables.forEach { LitePal.deleteAll(it, "userId = ? and date = ?", userId, key) }
    }

    /** Deletes all of the signed-in user's stored health data. */
    override suspend fun clearAll() {
        // Clears the day tables plus the three single-reading tables, matching on user id only.
        val userId = FitInfoStore.getInfo("USER_ID", "")
        (dayTables + listOf(SingleHeartRate::class.java, SinglePressure::class.java, SingleBloodOxygen::class.java))
            .forEach { LitePal.deleteAll(it, "userId = ?", userId) }
    }

    /**
     * Sets the icon-load flag directly. true makes saveDeviceIcon return at once until a load
     * callback or another call clears it.
     */
    fun setSaveDeviceIconRunning(running: Boolean) {
        isSaveDeviceIconIng = running
    }
}
