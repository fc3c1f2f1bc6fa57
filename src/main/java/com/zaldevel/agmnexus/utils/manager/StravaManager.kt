package com.zaldevel.agmnexus.utils.manager

import android.app.Activity
import android.content.Intent
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.db.model.sport.SportModleInfo
import com.zaldevel.agmnexus.net.https.response.StravaActivityResponse
import com.zaldevel.agmnexus.utils.FitInfoStore
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Strava link: the answer of the Strava authorisation screen switches the upload on or off.
 * Plain stand-in for the Strava sign-in and upload service, which this build can't reach: the
 * activity lookup and the upload answer failure. The track file export is real (GPX).
 */
object StravaManager {
    const val REQUEST_CODE = 0x5A7A

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE) FitInfoStore.setStravaSwitch(resultCode == Activity.RESULT_OK)
    }

    interface ActivityCallback {
        fun onSuccess(response: StravaActivityResponse?)
        fun onFailure(msg: String)
    }

    interface UploadCallback {
        fun onSuccess()
        fun onFailure(msg: String)
    }

    fun isStravaSupported(exerciseType: Int): Boolean = true

    fun isAuthorized(): Boolean = FitInfoStore.isStravaOn()

    fun setAuthorized(authorized: Boolean) = FitInfoStore.setStravaSwitch(authorized)

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        onActivityResult(requestCode, resultCode, data)

    fun fetchActivities(activity: Activity, sportInfo: SportModleInfo, callback: ActivityCallback) =
        callback.onFailure("Strava is not reachable")

    fun upload(activity: Activity, sportInfo: SportModleInfo, callback: UploadCallback) =
        callback.onFailure("Strava is not reachable")

    /** Strava's start_date ("2024-05-01T08:30:00Z") in milliseconds; null when it can't be read. */
    fun parseStartTime(startDate: String?): Long? = try {
        startDate?.let { utcFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").parse(it)?.time }
    } catch (e: Exception) {
        null
    }

    /**
     * Writes the track as a GPX file in the cache folder and returns its path. Points are
     * "longitude,latitude" separated by ";"; times are seconds separated by ",", one per point.
     */
    fun exportTrackFile(exerciseType: Int, sportTime: Int, gpsUnixDatas: String, gpsMapDatas: String): String {
        val times = gpsUnixDatas.split(",")
        val format = utcFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        val gpx = StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
            .append("<gpx version=\"1.1\" creator=\"AGMNexus\" xmlns=\"http://www.topografix.com/GPX/1/1\">\n")
            .append("<trk><type>").append(exerciseType).append("</type><trkseg>\n")
        gpsMapDatas.split(";").filter { it.contains(",") }.forEachIndexed { i, point ->
            val (lon, lat) = point.split(",")
            gpx.append("<trkpt lat=\"").append(lat.trim()).append("\" lon=\"").append(lon.trim()).append("\">")
            times.getOrNull(i)?.trim()?.toLongOrNull()?.let {
                gpx.append("<time>").append(format.format(Date(it * 1000))).append("</time>")
            }
            gpx.append("</trkpt>\n")
        }
        gpx.append("</trkseg></trk>\n</gpx>\n")
        val file = File(BaseApplication.getAppContext().cacheDir, "sport_$sportTime.gpx")
        file.writeText(gpx.toString())
        return file.absolutePath
    }

    private fun utcFormat(pattern: String) =
        SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
}
