/*
 * Drives the shared button-form layout as a registration screen. The first button validates the
 * account, requests a code and starts a countdown from 180. The countdown observer shows that
 * count on the button and keeps it disabled until it reaches 0. register checks the account, a
 * non-blank code, the password and the agreement, then calls viewModel.register. The
 * registerResult observer shows a toast and finishes on result code 0000, and otherwise shows a
 * failure toast.
 */
package com.zaldevel.agmnexus.ui.login.register

import android.content.Intent
import android.view.View
import app.ui.binding.ButtonFormBinding
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.ui.login.privacy.UseAgreementActivity
import com.zaldevel.agmnexus.utils.ChinaRegionChecker
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.utils.ValidateUtils
import com.zaldevel.agmnexus.viewmodel.UserModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * New account: account (a phone number in China, else an email), verification code, password
 * and the user agreement, checked in that order; then the server registers it.
 */
@AndroidEntryPoint
class RegisterActivity : Hilt_RegisterActivity<ButtonFormBinding, UserModel>(
    ButtonFormBinding::inflate,
    UserModel::class.java
), View.OnClickListener {

    /** "1" phone, "2" email, as the sign-in calls take it. */
    private var accountType = "2"

    override fun initView() {
        super.initView()
        setTitleText(R.string.register_button)
        binding.firstInput.setHint(R.string.register_account_hint)
        binding.secondInput.setHint(R.string.input_verification_code)
        binding.thirdInput.setHint(R.string.register_password_hint)
        binding.firstButton.setText(R.string.get_code)
        binding.secondButton.setText(R.string.register_button)
        binding.firstText.setText(R.string.user_agreement_text)
        // Unused controls of the shared form, including the reset-password link, are hidden.
        listOf(binding.thirdButton, binding.fourthButton, binding.fifthButton, binding.secondCheckBox,
            binding.firstIcon, binding.secondIcon, binding.secondText, binding.thirdText, binding.fourthText)
            .forEach { it.visibility = View.GONE }
        setOnClickListeners(this, binding.firstButton, binding.secondButton, binding.firstText)
    }

    override fun initData() {
        super.initData()
        viewModel.countdown.observe(this) { state ->
            val left = (state as? UiStateResult.Success<*>)?.result as? Int ?: return@observe
            // The button stays disabled while any time is left; at 0 it is enabled and relabelled,
            // and otherwise 42 shows as "42 s".
            binding.firstButton.isEnabled = left == 0
            binding.firstButton.text = if (left == 0) getString(R.string.get_code) else "$left s"
        }
        viewModel.registerResult.observe(this) { state ->
            when (state) {
                is UiStateResult.Success<*> -> if (resultCode(state.result) == "0000") {
                    ToastHelper.showToast(getString(R.string.register_success))
                    finish()
                } else {
                    ToastHelper.showToast(getString(R.string.operate_failed))
                }
                is UiStateResult.Error, is UiStateResult.ErrorResult -> ToastHelper.showToast(getString(R.string.operate_failed))
                else -> {}
            }
        }
    }

    override fun getTitleBarViewId(): Int = binding.titleBinding.root.id

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.firstButton.id -> if (checkAccount()) {
                // checkAccount has just set accountType, which getCode sends along with the
                // account.
                viewModel.getCode(account(), accountType, "1")
                // The countdown starts right after the code request, without waiting for its
                // result.
                viewModel.countdown(180)
            }
            binding.secondButton.id -> register()
            binding.firstText.id -> startActivity(Intent(this, UseAgreementActivity::class.java))
        }
    }

    /** The server's result code, from its response envelope or as given. */
    private fun resultCode(result: Any?): String? = if (result is Response<*>) result.code else result?.toString()

    private fun account() = binding.firstInput.text.toString().trim()

    private fun checkAccount(): Boolean {
        val account = account()
        // In China a valid phone number takes priority; an email passes in any region.
        if (ChinaRegionChecker.isChinaRegion() && ValidateUtils.isPhoneValid(account)) {
            accountType = "1"
            return true
        }
        if (ValidateUtils.isEmailValid(account)) {
            accountType = "2"
            return true
        }
        ToastHelper.showToast(getString(if (ChinaRegionChecker.isChinaRegion()) R.string.phone_format_error else R.string.account_error))
        return false
    }

    private fun register() {
        if (!checkAccount()) return
        // Only blankness is checked here; any non-blank text passes.
        if (binding.secondInput.text.toString().trim().isEmpty()) {
            ToastHelper.showToast(getString(R.string.input_verification_code))
            return
        }
        val password = binding.thirdInput.text.toString().trim()
        if (!ValidateUtils.isPasswordValid(password)) {
            ToastHelper.showToast(getString(R.string.register_password_hint))
            return
        }
        if (!binding.firstCheckBox.isChecked) {
            ToastHelper.showToast(getString(R.string.register_agree_first))
            return
        }
        // Account and code are re-read and trimmed; accountType comes from the checkAccount call
        // at the start.
        viewModel.register(account(), password, accountType, binding.secondInput.text.toString().trim())
    }
}
