/*
 * Shows the four daily goals as rows and lets each one be changed with a number wheel. The goals
 * are read from the store into target. Each pick writes one field, saves the whole bean, reads it
 * back from the store, redraws the rows and sends the profile and goals to the view model. Sleep
 * is stored in minutes but shown and picked in whole hours.
 */
package com.zaldevel.agmnexus.ui.user

import android.view.View
import app.ui.binding.DetailInfoBinding2
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.ui.user.bean.TargetBean
import com.zaldevel.agmnexus.ui.user.bean.UserBean
import com.zaldevel.agmnexus.view.wheelview.NumberPickerDialog
import com.zaldevel.agmnexus.viewmodel.UserModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Daily goals: steps, distance (km), calories and sleep (stored in minutes). A row opens a number
 * wheel; a pick is stored at once and sent to the server with the profile.
 */
@AndroidEntryPoint
class TargetSettingActivity : Hilt_TargetSettingActivity<DetailInfoBinding2, UserModel>(
    DetailInfoBinding2::inflate,
    UserModel::class.java
), View.OnClickListener {

    private lateinit var target: TargetBean

    override fun initView() {
        super.initView()
        setTitleText(R.string.target_setting_title)
        // getData reads the stored goals into a new bean; the bean built here only serves to make
        // that call.
        target = TargetBean().data
        // Only the first four rows of the shared layout are used, so the other three are hidden
        // and get no click listener.
        binding.infoFive.visibility = View.GONE
        binding.infoSix.visibility = View.GONE
        binding.infoSeven.visibility = View.GONE
        setOnClickListeners(this, binding.infoOne, binding.infoTwo, binding.infoThree, binding.infoFour)
        showTargets()
    }

    override fun getTitleBarViewId(): Int = binding.titleBar.root.id

    private fun showTargets() {
        binding.infoOne.text = getString(R.string.step_target_value, target.sportTarget)
        binding.infoTwo.text = getString(R.string.distance_target_value, target.distanceTarget + " " + getString(R.string.distance_unit_km))
        binding.infoThree.text = getString(R.string.calorie_target_value, target.consumeTarget)
        // Stored minutes become whole hours by integer division: "480" shows 8 and "450" shows 7.
        binding.infoFour.text = getString(R.string.sleep_target_value, (target.sleepTarget.toInt() / 60).toString())
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Each row sets its own wheel range and step and starts at the current value; steps
            // run from 1000 to 50000 in steps of 1000.
            binding.infoOne.id -> pick(1000, 50000, 1000, target.sportTarget.toInt()) { target.sportTarget = it.toString() }
            binding.infoTwo.id -> pick(1, 50, 1, target.distanceTarget.toInt()) { target.distanceTarget = it.toString() }
            binding.infoThree.id -> pick(50, 2000, 50, target.consumeTarget.toInt()) { target.consumeTarget = it.toString() }
            // Sleep is picked in hours from 4 to 12 and stored as minutes, so picking 7 stores
            // "420".
            binding.infoFour.id -> pick(4, 12, 1, target.sleepTarget.toInt() / 60) { target.sleepTarget = (it * 60).toString() }
        }
    }

    private fun pick(min: Int, max: Int, step: Int, current: Int, onPicked: (Int) -> Unit) {
        val picker = NumberPickerDialog(this)
        picker.setRange(min, max, step)
        picker.setDefaultValue(current)
        picker.setOnNumberPickedListener { _, number ->
            onPicked(number.toInt())
            // After saving, the goals are read back so the rows and the values sent match the
            // store, including distanceTargetMi, which getData recomputes.
            target.saveData()
            target = TargetBean().data
            showTargets()
            // The stored profile is sent together with the updated goals.
            viewModel.inputUserInfo(UserBean().data, target)
        }
        picker.show()
    }
}
