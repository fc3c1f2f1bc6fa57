/*
 * Runs a phone-GPS workout. initView starts the view model's timer and asks for a GPS fix every
 * second; each fix adds its straight-line distance from the previous fix and passes its speed to
 * calculateSportData, and the view model's statistics LiveData drives the time, calorie and speed
 * labels. The pause state lives in the view model, and fixes that arrive while paused are dropped
 * and break the track. endSport stops both sources, builds one SportModleInfo from the start time,
 * the wall-clock duration, the calories, the distance and the speed list, then saves and uploads
 * it and opens SportDataActivity.
 */
package com.zaldevel.agmnexus.ui.sport

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.view.View
import androidx.core.content.ContextCompat
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.databinding.ActivityMapSportBinding
import com.zaldevel.agmnexus.db.model.sport.SportModleInfo
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.sport.bean.SportStatistics
import com.zaldevel.agmnexus.utils.DateTimeUtils
import com.zaldevel.agmnexus.viewmodel.SportModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 手机 GPS 运动：倒计时结束后开始，显示时长、距离、卡路里和速度；定位更新把速度交给统计，
 * 暂停/继续，结束时把这次运动存成一条 App 运动记录（dataSources 0）上传并打开运动详情。
 * 地图不在这里画（没有地图时的做法），轨迹点只用来累计距离。
 */
@AndroidEntryPoint
class MapSportActivity : Hilt_MapSportActivity<ActivityMapSportBinding, SportModel>(
    ActivityMapSportBinding::inflate,
    SportModel::class.java
), View.OnClickListener, LocationListener {

    private var sportType = 0
    /**
     * Wall-clock start in milliseconds. endSport derives the record's start second and its
     * duration from it, so paused time is counted in sportDuration.
     */
    private var startTime = 0L
    /** 米 */
    var distance = 0f
        private set
    /**
     * Previous fix used for distance. When it is null, the next fix only becomes the new anchor
     * and adds nothing.
     */
    private var lastLocation: Location? = null
    /** 每次定位的速度，米/秒 */
    private val speeds = ArrayList<Float>()

    override fun getTitleBarViewId(): Int = binding.titleText.id

    override fun initView() {
        super.initView()
        sportType = intent.getIntExtra("SportType", 0)
        startTime = System.currentTimeMillis()
        binding.titleText.text = getString(R.string.sport_free)
        setOnClickListeners(this, binding.pauseButton, binding.stopButton)
        viewModel.statistics.observe(this) { showStatistics(it) }
        viewModel.pause.observe(this) { paused ->
            binding.pauseButton.text = getString(if (paused) R.string.sport_resume else R.string.sport_pause)
        }
        viewModel.sportStart()
        startLocationUpdates()
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        // Without fine location granted, no updates are requested: the status line says so,
        // distance stays 0 and the saved record has zero mileage.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            binding.statusText.text = getString(R.string.sport_no_location)
            return
        }
        val manager = getSystemService(LOCATION_SERVICE) as LocationManager
        // Fixes are requested every 1000 ms with a minimum distance of 0 m, so they are not held
        // back for lack of movement.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, this)
    }

    override fun onLocationChanged(location: Location) {
        // Clearing lastLocation while paused makes the first fix after resuming a fresh anchor, so
        // ground covered during the pause is never added.
        if (viewModel.pause.value == true) {
            lastLocation = null
            return
        }
        lastLocation?.let { distance += it.distanceTo(location) }
        lastLocation = location
        speeds.add(location.speed)
        viewModel.calculateSportData(location.speed)
        // Shown in kilometres, e.g. 1523 m displays as 1.52.
        binding.distanceText.text = String.format("%.2f", distance / 1000f)
    }

    private fun showStatistics(s: SportStatistics) {
        binding.timeText.text = DateTimeUtils.formatElapsed(s.sportTime)
        binding.caloriesText.text = s.calories.toString()
        // Speed arrives in m/s, and times 3.6 it gives km/h, e.g. 2.5 m/s shows 9.0.
        binding.speedText.text = String.format("%.1f", s.speed * 3.6f)
    }

    override fun onClick(v: View) {
        when (v.id) {
            binding.pauseButton.id -> if (viewModel.pause.value == true) viewModel.sportRestart() else viewModel.sportPause()
            binding.stopButton.id -> endSport()
        }
    }

    /** 结束：停止统计，存一条 App 运动记录并打开运动详情 */
    private fun endSport() {
        viewModel.sportStop()
        (getSystemService(LOCATION_SERVICE) as LocationManager).removeUpdates(this)
        val statistics = viewModel.statistics.value ?: SportStatistics()
        // Whole seconds from start to the tap, so a 599.8 s workout records 599.
        val duration = ((System.currentTimeMillis() - startTime) / 1000).toInt()
        val info = SportModleInfo()
        info.userId = Global.userId()
        info.dataSources = 0
        info.exerciseType = sportType.toString()
        // Start as Unix seconds. The end is the start plus the duration, not a second clock
        // reading.
        info.sportTime = (startTime / 1000).toInt()
        info.sportEndTime = info.sportTime + duration
        info.sportDuration = duration
        info.burnCalories = statistics.calories
        // Day of the start in the device's default time zone; Locale.US keeps the digits ASCII.
        info.date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(startTime))
        info.exerciseApp = SportModleInfo.ExerciseApp().apply {
            sportsMileage = distance.toString()
            // Mean speed over the whole duration: 1500 m in 600 s is 2.5 m/s, stored as "9.0", and
            // a zero duration gives "0.0".
            avgSpeed = String.format(Locale.US, "%.1f", (if (duration > 0) distance / duration else 0f) * 3.6f)
            // 配速为秒/公里，速度为公里/小时
            val paces = speeds.map { if (it > 0) (1000 / it).toInt() else 0 }
            // Seconds per km from the totals: 600 s over 1500 m gives 400. Each per-fix pace is
            // 1000 / speed, e.g. 2.5 m/s gives 400, and a fix with speed 0 gives 0.
            avgPace = (if (distance > 0) (duration * 1000 / distance).toInt() else 0).toString()
            maxPace = (paces.maxOrNull() ?: 0).toString()
            // Zero paces from standing fixes are left out of the minimum but kept in paceDatas, so
            // it lines up entry for entry with speedDatas.
            minPace = (paces.filter { it > 0 }.minOrNull() ?: 0).toString()
            paceDatas = paces.joinToString(",").ifEmpty { "0" }
            speedDatas = speeds.joinToString(",") { String.format(Locale.US, "%.1f", it * 3.6f) }.ifEmpty { "0" }
            fullSpeedDatas = speedDatas
            maxSpeed = String.format(Locale.US, "%.1f", (speeds.maxOrNull() ?: 0f) * 3.6f)
        }
        // 先存到本地（上传成功后按用户和日期标为已上传），运动记录按日期从本地读出
        info.save()
        viewModel.uploadExerciseData(listOf(info))
        Global.setSportInfo(info)
        startActivity(Intent(this, SportDataActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        (getSystemService(LOCATION_SERVICE) as LocationManager).removeUpdates(this)
    }
}
