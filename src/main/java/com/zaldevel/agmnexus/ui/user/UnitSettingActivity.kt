/*
 * Two check rows choose metric ("0") or imperial ("1"), and tapping either the row or its box sets
 * the unit. Both boxes are set on every tap, so exactly one stays checked. The store and the
 * server are updated only when the unit actually changes.
 */
package com.zaldevel.agmnexus.ui.user

import app.ui.binding.CheckboxPanelBinding
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.ui.user.bean.TargetBean
import com.zaldevel.agmnexus.ui.user.bean.UserBean
import com.zaldevel.agmnexus.viewmodel.UserModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Metric or imperial units ("0" or "1" in the stored goals), sent to the server with the profile.
 */
@AndroidEntryPoint
class UnitSettingActivity : Hilt_UnitSettingActivity<CheckboxPanelBinding, UserModel>(
    { CheckboxPanelBinding.inflate(it, null, false) },
    UserModel::class.java
) {

    override fun initView() {
        super.initView()
        binding.valueText1.setText(R.string.unit_setting_title)
        binding.valueText2.setText(R.string.unit_metric)
        binding.valueText3.setText(R.string.unit_imperial)
        // Any stored value other than "0" checks the imperial box.
        val metric = TargetBean().data.unit == "0"
        binding.firstCheckBox.isChecked = metric
        binding.secondCheckBox.isChecked = !metric
        binding.firstLayout.setOnClickListener { setUnit("0") }
        binding.firstCheckBox.setOnClickListener { setUnit("0") }
        binding.secondLayout.setOnClickListener { setUnit("1") }
        binding.secondCheckBox.setOnClickListener { setUnit("1") }
    }

    private fun setUnit(unit: String) {
        // A tap on a checkbox toggles it by itself, so both boxes are set again here to undo a tap
        // that would uncheck the chosen unit.
        binding.firstCheckBox.isChecked = unit == "0"
        binding.secondCheckBox.isChecked = unit != "0"
        val target = TargetBean().data
        // A tap on the unit already chosen stops here, with nothing saved or sent.
        if (target.unit == unit) return
        target.unit = unit
        target.saveData()
        viewModel.inputUserInfo(UserBean().data, target)
    }
}
