/*
 * Shows a health monitoring screen whose four cells each open a settings screen for sleep, heart
 * rate, blood oxygen or stress. In initView it reads the device setting bean from Global. For each
 * supported feature it makes the matching cell visible, sets its title and hides its end view. All
 * four cell roots share this activity as their click listener, and onClick maps the clicked view's
 * id back to a cell to start the matching activity.
 */
package com.zaldevel.agmnexus.ui.device

import android.content.Intent
import android.view.View
import com.zaldevel.agmnexus.R
import app.ui.binding.FourCellBinding
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.device.setting.bo.BloodOxygenSettingActivity
import com.zaldevel.agmnexus.ui.device.setting.heartrate.HeartRateSettingActivity
import com.zaldevel.agmnexus.ui.device.setting.sleep.SleepSettingActivity
import com.zaldevel.agmnexus.ui.device.setting.stress.StressSetActivity
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HealthMonitorActivity : Hilt_HealthMonitorActivity<FourCellBinding, DeviceModel>(FourCellBinding::inflate, DeviceModel::class.java),
    View.OnClickListener {

    override fun getTitleBarViewId(): Int = binding.titleBar.root.id

    override fun initView() {
        super.initView()
        setTitleText(R.string.common_health_monitoring)
        // All four cells get the listener whatever the device supports; whether a cell can be
        // reached depends only on the visibility set below.
        setOnClickListeners(
            this,
            binding.cell3.root,
            binding.cell2.root,
            binding.cell1.root,
            binding.cell4.root
        )

        // Only show the entries the connected device supports
        Global.getDeviceSettingBean().also {
            // Cell numbers do not follow feature order: cell3 is sleep, cell4 stress, cell1 blood
            // oxygen and cell2 heart rate. onClick uses the same mapping, so a change to one needs
            // the same change in the other.
            if (it.settingsRelated.sleep_rapid_eye_movement_switch) {
                binding.cell3.root.visibility = View.VISIBLE
                binding.cell3.tvTitle.text = getString(R.string.sleep_setting)
                binding.cell3.endView.visibility = View.GONE
            }
            // Unlike the other three cells, stress is gated by a flag in dataRelated, not
            // settingsRelated.
            if (it.dataRelated.continuous_pressure) {
                binding.cell4.root.visibility = View.VISIBLE
                binding.cell4.tvTitle.text = getString(R.string.stress)
                binding.cell4.endView.visibility = View.GONE
            }
            if (it.settingsRelated.continuous_blood_oxygen_switch) {
                binding.cell1.root.visibility = View.VISIBLE
                binding.cell1.tvTitle.text = getString(R.string.blood_oxygen)
                binding.cell1.endView.visibility = View.GONE
            }
            // Either flag is enough, so a device with only the heart rate warning reminder still
            // gets the heart rate entry.
            if (it.settingsRelated.continuous_heart_rate_switch || it.reminderRelated.heart_rate_warning) {
                binding.cell2.root.visibility = View.VISIBLE
                binding.cell2.tvTitle.text = getString(R.string.hearat_rate)
                binding.cell2.endView.visibility = View.GONE
            }
        }
    }

    /**
     * Read from binding on every access, so it is only usable once binding exists.
     */
    val defaultFocusId: Int
        get() = binding.titleBar.focusView.id

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so nothing is started.
        val id = v?.id
        when (id) {
            binding.cell3.root.id -> {
                // 睡眠设置
                startActivity(Intent(this@HealthMonitorActivity, SleepSettingActivity::class.java))
            }

            binding.cell2.root.id -> {
                // 心率设置
                startActivity(
                    Intent(
                        this@HealthMonitorActivity,
                        HeartRateSettingActivity::class.java
                    )
                )
            }

            binding.cell1.root.id -> {
                // 血氧
                startActivity(
                    Intent(
                        this@HealthMonitorActivity,
                        BloodOxygenSettingActivity::class.java
                    )
                )
            }

            binding.cell4.root.id -> {
                // 压力
                startActivity(Intent(this@HealthMonitorActivity, StressSetActivity::class.java))
            }
        }
    }
}
