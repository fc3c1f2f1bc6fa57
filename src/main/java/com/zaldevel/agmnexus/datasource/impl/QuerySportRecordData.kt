/*
 * Syncs one day's exercise records between the server and the local database. It asks the server
 * for the day's list, sending the device's UTC offset in minutes, and marks every returned record
 * as uploaded. Each record is merged into the database by matching user, data source, type, start
 * time and end time. After a non-empty merge it reloads the caller's Ref and calls
 * SendCmdUtils.notifySportRecordsUpdated. Finally, any record in that list that is still not
 * uploaded goes to impl.uploadWorkouts.
 */
package com.zaldevel.agmnexus.datasource.impl

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.zaldevel.agmnexus.db.model.sport.SportModleInfo
import com.zaldevel.agmnexus.net.https.MyRetrofitClient
import com.zaldevel.agmnexus.net.https.params.QueryExerciseListParam
import com.zaldevel.agmnexus.net.https.response.SportExerciseResponse
import com.zaldevel.agmnexus.utils.RequestBodyBuilder
import com.zaldevel.agmnexus.utils.SendCmdUtils
import com.zaldevel.agmnexus.utils.DateTimeUtils
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
internal suspend fun querySportRecordData(
    mSelectionDate: String,
    uid: String,
    limit: Int,
    dataSourcesString: String,
    impl: NetworkDataSourceImpl,
    sportLocalList: Ref.ObjectRef<MutableList<SportModleInfo>>
) {
    LogUtils.i("mSelectionDate == $mSelectionDate")
    val timeZone = TimeZone.getDefault()
    // If the selected date falls in daylight time, the offset for that date includes DST;
    // otherwise the raw standard offset is used.
    var zoneOffset: Int
    // 是否需要考虑夏令时
    if (timeZone.inDaylightTime(DateTimeUtils.parseDateGmt(mSelectionDate))) {
        zoneOffset = timeZone.getOffset(
            DateTimeUtils.parseDateGmt(mSelectionDate).time
        )
    } else {
        zoneOffset = timeZone.rawOffset
    }
    LogUtils.i("zoneOffset == $zoneOffset")
    // timeZone is sent in minutes: an offset of 28800000 ms gives 28800000/1000/60 = 480, and
    // zones west of UTC give negative values such as -300.
    val param = QueryExerciseListParam(
        dataSources = uid,
        date = mSelectionDate,
        limit = limit.toString(),
        dataSourcesString = dataSourcesString,
        timeZone = ((zoneOffset / 1000) / 60).toString()
    )
    val response =
        MyRetrofitClient.client.getInfoWearApi().listExercises(
            RequestBodyBuilder.buildRequestBody(param, QueryExerciseListParam::class.java)
        )
    LogUtils.i("queryExerciseList result = $response")
    impl.handleResultCode(code = response.code)
    val data = response.data as SportExerciseResponse?
    if (data != null && data.list != null) {
        val dataList = data.list!!
        if (dataList.isNotEmpty()) {
            LogUtils.i("获取服务器list -- > ${dataList.size}")
            LogUtils.w(data.list)
            // Server rows count as uploaded, so they never reach the upload filter below.
            dataList.forEach {
                it.isUpLoad = true
            }
            dataList.forEach { sportBean ->
                val sport = sportLocalList.element.firstOrNull {
                    it.userId == sportBean.userId &&
                            it.dataSources == sportBean.dataSources &&
                            it.exerciseType == sportBean.exerciseType &&
                            it.sportTime == sportBean.sportTime &&
                            it.sportEndTime == sportBean.sportEndTime
                }
                if (sport != null) {
                        // sportTime is in seconds, so it is scaled to milliseconds: 1700000000
                        // becomes 1700000000000 before formatting in the device's time zone.
                        sport.date = TimeUtils.millis2String(
                            sportBean.sportTime * 1000L,
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                        )
                        sport.sportId = sportBean.sportId
                        sport.isUpLoad = sportBean.isUpLoad
                        // Writes using the same five-field condition; the userId argument is uid,
                        // not the record's own userId.
                        sport.saveUpdate(
                            SportModleInfo::class.java,
                            "userId = ? and dataSources = ? and exerciseType = ? and sportTime = ? and sportEndTime = ?",
                            uid,
                            sport.dataSources.toString(),
                            sport.exerciseType,
                            sport.sportTime.toString(),
                            sport.sportEndTime.toString()
                        )
                } else {
                    // With no local match, the server record itself is stored, with date filled
                    // the same way.
                    sportBean.date = TimeUtils.millis2String(
                        sportBean.sportTime.toLong() * 1000,
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                    )
                    val isSuccess =
                        sportBean.saveUpdate(
                            SportModleInfo::class.java,
                            "userId = ? and dataSources = ? and exerciseType = ? and sportTime = ? and sportEndTime = ?",
                            uid,
                            sportBean.dataSources.toString(),
                            sportBean.exerciseType,
                            sportBean.sportTime.toString(),
                            sportBean.sportEndTime.toString()
                        )
                    LogUtils.i("本地没有直接存入 --> $isSuccess")
                }
            }

            // Reloads the day's rows from the database into the Ref, so the upload filter below
            // sees the merged records.
            sportLocalList.element = impl.queryLocalSportRecords(mSelectionDate, false)

            SendCmdUtils.notifySportRecordsUpdated()

        }
    }

    // This runs even when the server returned nothing, so local-only records are still uploaded;
    // an empty result skips the upload.
    val storageList = sportLocalList.element.filter {
        !it.isUpLoad
    }
    LogUtils.i("未提交运动数据list -- > ${storageList.size}")
    //当前没有同步，开始同步
    if (storageList.size > 0) {
        impl.uploadWorkouts(storageList = storageList)
    }
}
