/*
 * Wraps Health Connect for the app: it reports whether the platform can be used, opens its store
 * listing, checks granted permissions, and writes a device's hourly daily data as steps, distance
 * and calorie records. Every method that reads or writes data first gets a client through
 * getHealthConnectClient, which yields null instead of throwing. When no client can be made,
 * permission checks return false and writes insert nothing. The three write methods share one
 * shape: parse the day's date to epoch milliseconds, turn each positive hourly slot into a record
 * spanning that hour, then insert the list in one call, logging the response or any exception
 * instead of rethrowing.
 */
package com.zaldevel.agmnexus.utils.manager

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import androidx.health.connect.client.records.OxygenSaturationRecord
import androidx.health.connect.client.records.metadata.Device
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.units.Energy
import androidx.health.connect.client.units.Length
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.GsonUtils
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.ble.bean.DailyBean
import java.time.Instant

object HealthConnectManager {

    /**
     * Permission strings are built from record classes; the steps, distance and calorie pairs form
     * the set that getDefaultPermissions returns.
     */
    private val stepsReadPermission = HealthPermission.getReadPermission(StepsRecord::class)
    private val stepsWritePermission = HealthPermission.getWritePermission(StepsRecord::class)

    private val distanceReadPermission = HealthPermission.getReadPermission(DistanceRecord::class)
    private val distanceWritePermission = HealthPermission.getWritePermission(DistanceRecord::class)

    private val caloriesReadPermission = HealthPermission.getReadPermission(TotalCaloriesBurnedRecord::class)
    private val caloriesWritePermission = HealthPermission.getWritePermission(TotalCaloriesBurnedRecord::class)

    private val heartRateReadPermission = HealthPermission.getReadPermission(HeartRateRecord::class)
    private val heartRateWritePermission = HealthPermission.getWritePermission(HeartRateRecord::class)

    private val auxReadPermission = HealthPermission.getReadPermission(OxygenSaturationRecord::class)
    private val auxWritePermission = HealthPermission.getWritePermission(OxygenSaturationRecord::class)

    // Returns 1 when unavailable, 2 when a provider update is required,
    // 3 when the AppUtils check fails and 0 otherwise.
    fun getAvailabilityStatus(context: Context): Int {
        // Any exception from the status query is replaced by 5, which is logged and then tested by
        // the checks below like any other status.
        val availabilityStatus = try {
            HealthConnectClient.getSdkStatus(BaseApplication.getAppContext())
        } catch (e: Exception) {
            5
        }
        LogManager.warn(
            HealthConnectManager::class.java.simpleName,
            "availabilityStatus=$availabilityStatus"
        )
        // Devices below Android P get SDK_UNAVAILABLE whatever the queried status was, and because
        // this runs after logging, the raw status is still recorded.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return HealthConnectClient.SDK_UNAVAILABLE
        }
        if (availabilityStatus == HealthConnectClient.SDK_UNAVAILABLE) {
            return HealthConnectClient.SDK_UNAVAILABLE
        }
        if (availabilityStatus == HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED) {
            return HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED
        }
        if (!AppUtils.isAppOpen(context)) return 3
        return 0
    }

    fun getHealthConnectClient(): HealthConnectClient? {
        // Creation errors become null, which callers treat as no Health Connect: permission checks
        // answer false and inserts are skipped.
        return try {
            HealthConnectClient.getOrCreate(BaseApplication.getAppContext())
        } catch (e: Exception) {
            null
        }
    }

    fun openHealthConnectInPlayStore(context: Context) {
        // The first intent targets the Play Store app directly; if starting it throws, the web
        // listing is opened instead, and an error there propagates to the caller.
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.google.android.apps.healthdata")
                ).apply {
                    // NEW_TASK lets this start from a non-Activity context such as the application
                    // context.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    setPackage("com.android.vending")
                }
            )
        } catch (_: Exception) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.healthdata")
                ).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            )
        }
    }

    /**
     * Holds read and write for exactly the three record types this object writes; these contents
     * decide what checkDefaultHealthPermission demands.
     */
    fun getDefaultPermissions(): Set<String> {
        return setOf(
            stepsReadPermission,
            stepsWritePermission,
            distanceReadPermission,
            distanceWritePermission,
            caloriesReadPermission,
            caloriesWritePermission,
        )
    }

    /**
     * Returns true only if every requested permission is granted; an empty request yields true
     * whenever a client exists.
     */
    suspend fun checkHealthPermission(permissions: Set<String>): Boolean {
        val healthConnectClient = getHealthConnectClient() ?: return false
        val granted = healthConnectClient.permissionController.getGrantedPermissions()
        return granted.containsAll(permissions)
    }

    /**
     * Uses the same containsAll test as checkHealthPermission, fixed to the set from
     * getDefaultPermissions.
     */
    suspend fun checkDefaultHealthPermission(): Boolean {
        val healthConnectClient = getHealthConnectClient() ?: return false
        val granted = healthConnectClient.permissionController.getGrantedPermissions()
        return granted.containsAll(getDefaultPermissions())
    }

    /**
     * Array form of checkHealthPermission; the array is copied to a list so containsAll can take
     * it.
     */
    suspend fun checkHealthPermission(permissions: Array<String>): Boolean {
        val healthConnectClient = getHealthConnectClient() ?: return false
        val granted = healthConnectClient.permissionController.getGrantedPermissions()
        return granted.containsAll(permissions.toMutableList())
    }

    suspend fun writeDataByCalories(bean: DailyBean) {
        try {
            // The date string is parsed with pattern yyyy-MM-dd into the milliseconds at which
            // that day starts, the base for every hour offset below.
            val testDay = TimeUtils.string2Millis(bean.date, "yyyy-MM-dd")
            val recordList: MutableList<TotalCaloriesBurnedRecord> = mutableListOf()
            // This loops over stepsData indices, so calorieData must be at least
            // as long. A shorter list or a null entry throws, and the catch drops the whole day
            // because nothing is inserted before the loop ends.
            for (index in bean.stepsData.indices) {
                // Hours whose calorieData entry is zero or below are skipped.
                if (bean.calorieData[index].toInt() <= 0) {
                    continue
                }
                // The index is the hour of the day: index 2 starts at testDay + 7,200,000 ms
                // (02:00:00).
                val startInstant = Instant.ofEpochMilli(testDay + index * 60 * 60 * 1000L)
                // Ending one second before the next hour keeps adjacent hourly records from
                // sharing an instant; index 2 ends at testDay + 10,799,000 ms (02:59:59).
                val endInstant = Instant.ofEpochMilli(testDay + (index + 1) * 60 * 60 * 1000L - 1000)
                // Energy is the hour's value passed through toInt, so a record always holds a
                // whole number of kilocalories; zone offsets are left null.
                recordList.add(
                    TotalCaloriesBurnedRecord(
                        startTime = startInstant,
                        startZoneOffset = null,
                        energy = Energy.kilocalories(bean.calorieData[index].toInt().toDouble()),
                        endTime = endInstant,
                        endZoneOffset = null,
                        metadata = Metadata.autoRecorded(Device(type = Device.TYPE_WATCH))
                    )
                )
            }
            // All hours go in one insertRecords call; with no client the call is skipped and the
            // logged JSON is for null.
            val b = getHealthConnectClient()?.insertRecords(recordList)
            Log.w(this::class.java.simpleName, "writeDataByCalories json = ${GsonUtils.toJson(b)}")
        } catch (e: Exception) {
            // Exceptions are logged and swallowed, so the caller gets no sign that the write
            // failed.
            Log.w(this::class.java.simpleName, "writeDataByCalories exception = ${e.message}")
        }
    }

    suspend fun writeDataByDistance(bean: DailyBean) {
        try {
            // Uses the same hourly layout as writeDataByCalories, with the loop bound set by the
            // length of stepsData and distanceData read as metres.
            val testDay = TimeUtils.string2Millis(bean.date, "yyyy-MM-dd")
            val recordList: MutableList<DistanceRecord> = mutableListOf()
            for (index in bean.stepsData.indices) {
                // The !! turns a null hour into an exception, and the catch then skips the whole
                // day with nothing inserted.
                if (bean.distanceData[index]!!.toInt() <= 0) {
                    continue
                }
                val startInstant = Instant.ofEpochMilli(testDay + index * 60 * 60 * 1000L)
                val endInstant = Instant.ofEpochMilli(testDay + (index + 1) * 60 * 60 * 1000L - 1000)
                // The hour's value goes through toInt before Length.meters, so each record holds a
                // whole number of metres.
                recordList.add(
                    DistanceRecord(
                        startTime = startInstant,
                        startZoneOffset = null,
                        distance = Length.meters(bean.distanceData[index]!!.toInt().toDouble()),
                        endTime = endInstant,
                        endZoneOffset = null,
                        metadata = Metadata.autoRecorded(Device(type = Device.TYPE_WATCH))
                    )
                )
            }
            val b = getHealthConnectClient()?.insertRecords(recordList)
            Log.w(this::class.java.simpleName, "writeDataByDistance json = ${GsonUtils.toJson(b)}")
        } catch (e: Exception) {
            Log.w(this::class.java.simpleName, "writeDataByDistance exception = ${e.message}")
        }
    }

    suspend fun writeDataByStep(bean: DailyBean) {
        try {
            val testDay = TimeUtils.string2Millis(bean.date, "yyyy-MM-dd")
            val recordList: MutableList<StepsRecord> = mutableListOf()
            // Unlike the other two writers, this one filters on the same list it loops over, so no
            // second list's length matters.
            for (index in bean.stepsData.indices) {
                // Counts below 1 are skipped; the !! means a null hour throws and the whole day is
                // dropped.
                if (bean.stepsData[index]!!.toInt() < 1) {
                    continue
                }
                val startInstant = Instant.ofEpochMilli(testDay + index * 60 * 60 * 1000L)
                val endInstant = Instant.ofEpochMilli(testDay + (index + 1) * 60 * 60 * 1000L - 1000)
                // The count takes toLong of the hour's value directly, without the toInt step used
                // by the other writers.
                recordList.add(
                    StepsRecord(
                        startTime = startInstant,
                        startZoneOffset = null,
                        count = bean.stepsData[index]!!.toLong(),
                        endTime = endInstant,
                        endZoneOffset = null,
                        metadata = Metadata.autoRecorded(Device(type = Device.TYPE_WATCH))
                    )
                )
            }
            // One insert per day, as in the other writers; failures are only logged, so the caller
            // cannot tell whether data was stored.
            val b = getHealthConnectClient()?.insertRecords(recordList)
            Log.w(this::class.java.simpleName, "writeDataByStep json = ${GsonUtils.toJson(b)}")
        } catch (e: Exception) {
            Log.w(this::class.java.simpleName, "writeDataByStep exception = ${e.message}")
        }
    }
}
