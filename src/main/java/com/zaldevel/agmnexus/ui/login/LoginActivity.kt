/*
 * Drives a shared button-form layout as a sign-in screen. initView relabels and hides fields, and
 * onClick routes the buttons and links. login validates the account, the password and the
 * agreement checkbox in that order before calling viewModel.login. checkAccount sets accountType
 * as a side effect, so it must run before the call that sends it. The loginResult observer opens
 * the guide page and finishes on result code 0000, and otherwise shows a toast.
 */
package com.zaldevel.agmnexus.ui.login

import android.content.Intent
import android.view.View
import app.ui.binding.ButtonFormBinding
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.ui.guide.GuidePageActivity
import com.zaldevel.agmnexus.ui.login.privacy.UseAgreementActivity
import com.zaldevel.agmnexus.ui.login.register.RegisterActivity
import com.zaldevel.agmnexus.utils.ChinaRegionChecker
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.utils.ValidateUtils
import com.zaldevel.agmnexus.viewmodel.UserModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Sign-in: account (a phone number in China, else an email) and password, after the user
 * agreement; then the server signs the account in and the guide page leads to Home. Register and
 * reset-password open their own screens.
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<ButtonFormBinding, UserModel>(
    ButtonFormBinding::inflate,
    UserModel::class.java
), View.OnClickListener {

    /** "1" phone, "2" email, as the sign-in calls take it. */
    private var accountType = "2"

    override fun initView() {
        super.initView()
        setTitleText(R.string.now_login)
        binding.firstInput.setHint(R.string.register_account_hint)
        binding.secondInput.setHint(R.string.register_password_hint)
        binding.firstButton.setText(R.string.now_login)
        binding.secondButton.setText(R.string.register_button)
        binding.firstText.setText(R.string.user_agreement_text)
        binding.secondText.setText(R.string.password_reset)
        // The form has more controls than sign-in needs, and the unused ones are hidden rather
        // than removed.
        listOf(binding.thirdInput, binding.thirdButton, binding.fourthButton, binding.fifthButton, binding.secondCheckBox,
            binding.firstIcon, binding.secondIcon, binding.thirdText, binding.fourthText)
            .forEach { it.visibility = View.GONE }
        setOnClickListeners(this, binding.firstButton, binding.secondButton, binding.firstText, binding.secondText)
    }

    override fun initData() {
        super.initData()
        // Only a Response whose code is 0000 counts as success; any other success payload shows
        // the account error.
        viewModel.loginResult.observe(this) { state ->
            when (state) {
                is UiStateResult.Success<*> -> if ((state.result as? Response<*>)?.code == "0000") {
                    startActivity(Intent(this, GuidePageActivity::class.java))
                    finish()
                } else {
                    ToastHelper.showToast(getString(R.string.account_error))
                }
                is UiStateResult.Error, is UiStateResult.ErrorResult -> ToastHelper.showToast(getString(R.string.login_net_error))
                else -> {}
            }
        }
    }

    override fun getTitleBarViewId(): Int = binding.titleBinding.root.id

    /**
     * A null view or an id not listed here does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.firstButton.id -> login()
            binding.secondButton.id -> startActivity(Intent(this, RegisterActivity::class.java))
            binding.firstText.id -> startActivity(Intent(this, UseAgreementActivity::class.java))
            binding.secondText.id -> startActivity(Intent(this, FindPassWordActivity::class.java))
        }
    }

    private fun account() = binding.firstInput.text.toString().trim()

    private fun checkAccount(): Boolean {
        val account = account()
        // In China a valid phone number wins; an email is accepted in any region, so a user in
        // China may still sign in by email.
        if (ChinaRegionChecker.isChinaRegion() && ValidateUtils.isPhoneValid(account)) {
            accountType = "1"
            return true
        }
        if (ValidateUtils.isEmailValid(account)) {
            accountType = "2"
            return true
        }
        // The message names the phone format in China and the account otherwise.
        ToastHelper.showToast(getString(if (ChinaRegionChecker.isChinaRegion()) R.string.phone_format_error else R.string.account_error))
        return false
    }

    private fun login() {
        if (!checkAccount()) return
        // Password and account are both trimmed, so surrounding spaces are dropped before the
        // checks and the call.
        val password = binding.secondInput.text.toString().trim()
        if (!ValidateUtils.isPasswordValid(password)) {
            ToastHelper.showToast(getString(R.string.register_password_hint))
            return
        }
        if (!binding.firstCheckBox.isChecked) {
            ToastHelper.showToast(getString(R.string.register_agree_first))
            return
        }
        // The field is read again here; checkAccount has just set accountType for this same text.
        viewModel.login(account(), password, accountType)
    }
}
