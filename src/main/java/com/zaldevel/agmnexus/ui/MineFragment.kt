/*
 * Builds the profile tab from fixed code and the stored account. initView runs once and inflates
 * one label row per destination into userBase: nine screens, then the service region, then logout.
 * The avatar and name views are handed to bindDebouncedClick together with this fragment, whose
 * onClick opens the profile screen. onResume refills the header each time the tab returns, so
 * edits made in the profile or target screens show up. A region result comes back through
 * pickRegion and is written to FitInfoStore.
 */
package com.zaldevel.agmnexus.ui

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.binding.InputRowBinding
import app.ui.binding.ProfileBinding
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.login.LoginActivity
import com.zaldevel.agmnexus.ui.region.RegionBean
import com.zaldevel.agmnexus.ui.region.SelectRegionActivity
import com.zaldevel.agmnexus.ui.user.AboutActivity
import com.zaldevel.agmnexus.ui.user.AccountSecurityActivity
import com.zaldevel.agmnexus.ui.user.ChanceThemeActivity
import com.zaldevel.agmnexus.ui.user.DataReductionActivity
import com.zaldevel.agmnexus.ui.user.HelpAndFeedbackMainActivity
import com.zaldevel.agmnexus.ui.user.MedalActivity
import com.zaldevel.agmnexus.ui.user.MsgCenterActivity
import com.zaldevel.agmnexus.ui.user.PersonalInfoActivity
import com.zaldevel.agmnexus.ui.user.TargetSettingActivity
import com.zaldevel.agmnexus.ui.user.UnitSettingActivity
import com.zaldevel.agmnexus.ui.user.bean.TargetBean
import com.zaldevel.agmnexus.ui.user.bean.UserBean
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.ImageLoader
import com.zaldevel.agmnexus.viewmodel.UserModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Mine tab: the signed-in account (avatar, name, height, weight, step goal and units; a tap opens
 * the profile), then a row for each user screen, the service region and logging out.
 */
@AndroidEntryPoint
class MineFragment : HiltMineFragment<ProfileBinding, UserModel>(ProfileBinding::inflate, UserModel::class.java), View.OnClickListener {

    /** A picked region becomes the service region that ChinaRegionChecker reads. */
    private val pickRegion = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val region = result.data?.getSerializableExtra("key_region") as? RegionBean ?: return@registerForActivityResult
        // Both codes are written as a pair under their own keys. A result with no data, or with an
        // extra that is not a RegionBean, returns before either write, so both keys keep their old
        // values.
        FitInfoStore.storeInfo("service_region_country_code", region.countryIsoCode)
        FitInfoStore.storeInfo("service_region_area_code", region.areaCode)
    }

    override fun initView() {
        // Rows are inflated straight into userBase in call order, so this orientation stacks them
        // vertically and the order below is the order on screen.
        binding.userBase.orientation = LinearLayout.VERTICAL
        // Each pair maps a label's string id to the screen that a tap opens. Adding a pair adds a
        // row in that position.
        listOf(
            R.string.target_setting_title to TargetSettingActivity::class.java,
            R.string.unit_setting_title to UnitSettingActivity::class.java,
            R.string.medal_title to MedalActivity::class.java,
            R.string.user_msg to MsgCenterActivity::class.java,
            R.string.help to HelpAndFeedbackMainActivity::class.java,
            R.string.data_reduction to DataReductionActivity::class.java,
            R.string.devices_detail_theme to ChanceThemeActivity::class.java,
            R.string.e_account_security to AccountSecurityActivity::class.java,
            R.string.aboutUs to AboutActivity::class.java
        ).forEach { (label, screen) -> addRow(label) { startActivity(Intent(requireContext(), screen)) } }
        // The region row comes after the nine screen rows and launches through pickRegion, so its
        // result reaches the handler above.
        addRow(R.string.account_setting_choose_region) {
            pickRegion.launch(Intent(requireContext(), SelectRegionActivity::class.java).putExtra("key_is_setting_code", true))
        }
        addRow(R.string.str_make_exit) { confirmLogout() }
        bindDebouncedClick(this, binding.user, binding.textView2)
    }

    /**
     * The row is attached to userBase as soon as it is inflated. Its input field is hidden, so
     * only the label shows. Taps are taken on contentLayout, not on the row's root.
     */
    private fun addRow(label: Int, open: () -> Unit) {
        val row = InputRowBinding.inflate(layoutInflater, binding.userBase, true)
        row.leftLabel.setText(label)
        row.inputField.visibility = View.GONE
        row.contentLayout.setOnClickListener { open() }
    }

    /**
     * The view is ignored, so every view bound to this listener opens the same screen.
     */
    override fun onClick(v: View?) {
        startActivity(Intent(requireContext(), PersonalInfoActivity::class.java))
    }

    /** Logging out forgets the account here and opens the sign-in on a fresh task. */
    private fun confirmLogout() {
        // The dialog has no title. The cancel button does nothing, and only the agree button logs
        // out.
        DialogUtils.createTitledMessageDialogWithLeft(requireContext(), null, getString(R.string.str_make_exit),
            getString(R.string.dialog_cancel), getString(R.string.common_agree), object : DialogUtils.ClickCallback {
                override fun onFirstButtonClick() {}

                override fun onSecondButtonClick() {
                    // The stored name is blanked after the model clears the user, so onResume's
                    // fallback name is empty. The new-task and clear-task flags drop the existing
                    // task, so Back cannot return to this tab.
                    viewmodel.clearUserInfo()
                    FitInfoStore.storeInfo("USER_NAME", "")
                    startActivity(Intent(requireContext(), LoginActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                }
            }).show()
    }

    override fun onResume() {
        super.onResume()
        val user = UserBean().data
        val target = TargetBean().data
        // A blank nickname falls back to the stored USER_NAME, which is empty after logout.
        binding.textView2.text = user.nickname.ifBlank { FitInfoStore.getInfo("USER_NAME", "") }
        binding.userTitle3Text.text = getString(R.string.personal_info_height) + ": " + user.height
        binding.userTitle3Text2.text = getString(R.string.personal_info_weight) + ": " + user.weight
        binding.userTitle3Text3.text = getString(R.string.step_target_value, target.sportTarget)
        // Only unit "0" shows metric. Any other value, an empty one included, shows imperial.
        binding.userTitle3Text4.setText(if (target.unit == "0") R.string.unit_metric else R.string.unit_imperial)
        // With no avatar path the default shape is set directly. Otherwise the same shape is the
        // placeholder while the image loads.
        if (user.head.isEmpty()) {
            binding.user.setImageResource(R.drawable.def_oval_shape)
        } else {
            ImageLoader.with(this).load(user.head).placeholder(R.drawable.def_oval_shape).into(binding.user)
        }
    }
}
