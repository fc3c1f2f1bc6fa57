/*
 * Runs a password-reset screen where the user enters an account, requests a verification code,
 * types a new password twice and submits. Tapping send validates the account, which also sets
 * accountType, then sets isResetMode, shows a loading dialog and asks the view model to look the
 * account up. A "0003" reply to that lookup requests the code and starts a 180-second countdown,
 * and the countdown's observed value drives the send button. Submit validates every field before
 * calling findPassWord; the observed result closes the dialog, shows a toast for each server code
 * and finishes the screen on "0000". Text changes in the four fields only restyle the two buttons.
 */
package com.zaldevel.agmnexus.ui.login

import android.app.Dialog
import android.graphics.Typeface
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View

import com.blankj.utilcode.util.NetworkUtils
import com.zaldevel.agmnexus.R
import com.gyf.immersionbar.ImmersionBar
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.net.https.Response
import app.ui.binding.FindPassWordActivityBinding
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.InputFilterUtils
import com.zaldevel.agmnexus.utils.ValidateUtils
import com.zaldevel.agmnexus.utils.ChinaRegionChecker
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.viewmodel.UserModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FindPassWordActivity :
    Hilt_FindPassWordActivity<FindPassWordActivityBinding, UserModel>(
        FindPassWordActivityBinding::inflate, UserModel::class.java
    ), View.OnClickListener, TextWatcher {

    /**
     * The first send-code request creates this dialog and later requests re-show the same
     * instance. Each submit assigns a new one. dismissLoading passes whichever reference is
     * current when a result arrives.
     */
    private var loadingDialog: Dialog? = null

    override fun initView() {
        super.initView()
        // 检测布局方向是否为从右到左（RTL）
        if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            // The end alignment is skipped only when Build.BRAND equals "samsung" exactly, because
            // the comparison is case-sensitive.
            if (Build.BRAND != "samsung") {
                // 非三星设备：文本对齐到末端并垂直居中
                binding.etPassWord.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                binding.etConfirmPassWord.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            }
        }
        // The two checkboxes are registered here too, but onClick matches neither of their ids;
        // their behaviour comes from the checked-change listeners below.
        setOnClickListeners(
            this, binding.btnSubmit, binding.btnSendCode,
            binding.cbShowPassword, binding.cbShowConfirmPassword
        )
        // 密码输入过滤：字符校验并限制长度为20
        val filters = arrayOf(charFilter, InputFilter.LengthFilter(20))
        // Both password fields share one filter array. charFilter runs first and drops any
        // inserted chunk that ValidateUtils rejects, and then LengthFilter trims what is left to
        // 20 characters.
        binding.etPassWord.filters = filters
        binding.etConfirmPassWord.filters = filters
        //如果是中国区，账号可输入手机号或者邮箱，提示语改为使用手机号或邮箱进行验证
        if (ChinaRegionChecker.isChinaRegion()) {
            binding.etAccount.hint = getString(R.string.hint_phone)
        } else {
            binding.etAccount.hint = getString(R.string.hint)
        }
        // 初始化发送按钮状态
        updateSendCodeButton()
        /**
         * 监听各输入框的内容变化
         */
        binding.etAccount.addTextChangedListener(this)
        // Every edit in these four fields reaches afterTextChanged, which recomputes the submit
        // button's alpha and may refresh the send button.
        binding.etVerifyCode.addTextChangedListener(this)
        binding.etPassWord.addTextChangedListener(this)
        binding.etConfirmPassWord.addTextChangedListener(this)

        // 创建Filter数组
        val filters1 = InputFilterUtils.getLengthFilters(50)
        // The account and code fields use the 50-length filters from InputFilterUtils and do not
        // use charFilter, so they skip the ValidateUtils character check.
        binding.etAccount.filters = filters1
        binding.etVerifyCode.filters = filters1

        // When checked, the field gets the visible-password variation on its own, without the
        // TYPE_CLASS_TEXT bit. When unchecked, it gets class text plus password masking and an
        // explicit default typeface. In both cases the caret is moved to the end after inputType
        // is reassigned.
        binding.cbShowPassword.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked)
                run {
                    binding.etPassWord.inputType =
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                }
            else
                run {
                    // 重置输入类型
                    binding.etPassWord.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    binding.etPassWord.typeface = Typeface.DEFAULT
                }
            AppUtils.moveCursorToEnd(binding.etPassWord)
        }
        // Mirrors the password listener above for the confirmation field.
        binding.cbShowConfirmPassword.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked)
                run {
                    binding.etConfirmPassWord.inputType =
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                }
            else
                run {
                    // 重置输入类型
                    binding.etConfirmPassWord.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    binding.etConfirmPassWord.typeface = Typeface.DEFAULT
                }
            AppUtils.moveCursorToEnd(binding.etConfirmPassWord)
        }
    }

    // 定义过滤规则
    private val charFilter =
        InputFilter { source, start, end, dest, dstart, dend ->
            if (source != null && !ValidateUtils.isInputAllowed(source.toString())) {
                // An empty result discards the whole inserted chunk. For example, a pasted string
                // with one disallowed character is dropped entirely rather than stripped.
                // Returning null below keeps the input as typed.
                return@InputFilter ""
            }
            null
        }

    /**
     * Besides returning the title view's id, this sets up ImmersionBar with light navigation icons
     * and turns off status-bar light mode, so these run whenever the base class asks for the id.
     */
    override fun getTitleBarViewId(): Int {
        ImmersionBar.with(this).navigationBarDarkIcon(false).init()
        setStatusBarLightMode(false)
        return binding.includeTitle.titleView.id
    }


    override fun initData() {
        super.initData()
        binding.run {
            // This observer handles the result of queryByLoginName. An error state only closes the
            // loading dialog. A successful Response closes it and then branches on its code:
            // "0003" requests the code and starts the countdown, "0004" and "0010" show
            // operate_failed, and any other code does nothing more.
            viewModel.userName.observe(this@FindPassWordActivity) { state ->
                if (state is UiStateResult.Error || state is UiStateResult.ErrorResult) {
                    dismissLoading()
                }
                ((state as? UiStateResult.Success<*>)?.result as? Response<*>)?.let {
                    dismissLoading()
                    when (it.code) {
                        "0003" -> {
                            startCountdown()
                        }

                        "0004" -> {
                            val msg = getString(R.string.operate_failed)
                            ToastHelper.showToast(msg)
                        }

                        "0010" -> {
                            val msg = getString(R.string.operate_failed)
                            ToastHelper.showToast(msg)
                        }
                    }
                }
            }

            // A Success of 0 re-enables the button. Its label becomes retry once a code has been
            // requested on this screen, and get_code otherwise. Any other value disables the
            // button and shows the remaining seconds, so 57 displays as "57 s".
            viewModel.countdown.observe(this@FindPassWordActivity) { state ->
                val it = (state as? UiStateResult.Success<*>)?.result as? Int
                if (it != null && it == 0) {
                    btnSendCode.isEnabled = true
                    if (isResetMode) {
                        btnSendCode.text = resources.getString(R.string.retry)
                    } else {
                        btnSendCode.text = resources.getString(R.string.get_code)
                    }
                } else {
                    btnSendCode.isEnabled = false
                    btnSendCode.text = "$it s"
                }
            }

            // Each known result code maps to a toast, while unknown codes and null states show
            // nothing. Unlike the other result observers, this one never closes the loading
            // dialog.
            viewModel.codeResult.observe(this@FindPassWordActivity) {
                when (resultCode(it)) {
                    "-1" -> {
                        val msg = getString(R.string.network_error)
                        ToastHelper.showToast(msg)
                    }

                    "0000" -> {
                        val msg = getString(R.string.now_login)
                        ToastHelper.showToast(msg)
                    }

                    "0001" -> {
                        val msg = getString(R.string.error_code)
                        ToastHelper.showToast(msg)
                    }

                    "0006" -> {
                        val msg = getString(R.string.password_code)
                        ToastHelper.showToast(msg)
                    }

                    "0007" -> {
                        val msg = getString(R.string.password_code_expiration)
                        ToastHelper.showToast(msg)
                    }
                }
            }

            // The dialog is closed only when resultCode yields a non-empty code. That happens for
            // a Success whose Response carries a code, or for an error state mapped to "-1".
            // "0000" also finishes the activity after its toast, and "0008" and "0009" share one
            // message.
            viewModel.findPasswordResult.observe(this@FindPassWordActivity) {
                if (!TextUtils.isEmpty(resultCode(it))) {
                    dismissLoading()
                    when (resultCode(it)) {
                        "-1" -> {
                            val msg = getString(R.string.network_error)
                            ToastHelper.showToast(msg)
                        }

                        "0000" -> {
                            val msg = getString(R.string.password_reset)
                            ToastHelper.showToast(msg)
                            finish()
                        }

                        "0001" -> {
                            val msg = getString(R.string.error_code)
                            ToastHelper.showToast(msg)
                        }

                        "0004" -> {
                            val msg = getString(R.string.operate_failed)
                            ToastHelper.showToast(msg)
                        }

                        "0008" -> {
                            val msg = getString(R.string.code_expired)
                            ToastHelper.showToast(msg)
                        }

                        "0009" -> {
                            val msg = getString(R.string.code_expired)
                            ToastHelper.showToast(msg)
                        }
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Only the submit and send-code buttons act here; any other registered view falls through
        // without effect.
        val id = v?.id
        if (id == binding.btnSubmit.id) {
            submitReset()
        } else if (id == binding.btnSendCode.id) {
            requestVerifyCode()

        }
    }

    // 账号类型是1:手机,2:邮箱
    private var accountType = "1"

    /**
     * 当前是否在重置模式
     */
    private var isResetMode = false


    /**
     * 发起验证码请求
     */
    private fun requestVerifyCode() {
        // The checks run in order: empty account, then account format (which also sets
        // accountType), then connectivity. The first failure shows a toast and returns before any
        // request is made.
        if (binding.etAccount.text.toString().trim().isEmpty()) {
            if (ChinaRegionChecker.isChinaRegion()) {
                ToastHelper.showResToast(R.string.hint_phone)
            } else {
                ToastHelper.showResToast(R.string.hint)
            }
            return
        }
        if (!checkAccountValid()) return
        if (!NetworkUtils.isConnected()) {
            val msg = getString(R.string.network_error)
            ToastHelper.showToast(msg)
            return
        }
        // This is set before the lookup reply arrives, so from the first accepted request onward a
        // finished countdown labels the button retry.
        isResetMode = true
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createDefaultDialog(this)
        } else {
            loadingDialog?.show()
        }
        // 调用ViewModel查询账号是否注册
        viewModel.queryByLoginName(binding.etAccount.text.toString().trim())
    }

    /**
     * The isEmail flag is true when the trimmed account is empty. In that case the button is
     * dimmed to 0.5 alpha and made unclickable; otherwise it is fully opaque and clickable.
     */
    private fun updateSendCodeButton() {
        val isEmail = TextUtils.isEmpty(binding.etAccount.text.toString().trim())
        binding.btnSendCode.alpha = if (isEmail) 0.5f else 1.0f
        binding.btnSendCode.isClickable = !isEmail
    }

    /**
     * 开始倒计时
     */
    private fun startCountdown() {
        // This is called from the lookup observer on "0003". The account text is read again at
        // this point, and accountType comes from the last successful checkAccountValid. Both
        // account types start the same 180-second countdown.
        if (!NetworkUtils.isConnected()) {
            val msg = getString(R.string.network_error)
            ToastHelper.showToast(msg)
            return
        }
        viewModel.getCode(binding.etAccount.text.toString().trim(), accountType, "2")
        if (accountType == "1") {
            viewModel.countdown(180)
        } else {
            viewModel.countdown(180)
        }
    }


    /**
     * 提交重置密码
     */
    private fun submitReset() {
        // Validation order is empty account, account format, non-empty code, passwords, then
        // connectivity. The first failure shows a toast and stops the submit.
        if (binding.etAccount.text.toString().trim().isEmpty()) {
            if (ChinaRegionChecker.isChinaRegion()) {
                ToastHelper.showResToast(R.string.hint_phone)
            } else {
                ToastHelper.showResToast(R.string.hint)
            }
            return
        }
        if (!checkAccountValid()) return
        if (!checkCodeNotEmpty()) return
        if (!checkPasswordsValid()) return
        if (!NetworkUtils.isConnected()) {
            val msg = getString(R.string.network_error)
            ToastHelper.showToast(msg)
            return
        }
        // The password and code are sent trimmed, matching the trimmed values that
        // checkPasswordsValid compared.
        viewModel.findPassWord(
            binding.etAccount.text.toString().trim(),
            binding.etPassWord.text.toString().trim(),
            binding.etVerifyCode.text.toString().trim()
        )
        loadingDialog = DialogUtils.createDefaultDialog(this)
    }


    /**
     * 密码是否一致并且不为空
     */
    private fun checkPasswordsValid(): Boolean {
        // Emptiness is tested on the raw text, while format and equality use trimmed text, so "abc
        // " and "abc" count as matching. An empty confirmation field reports
        // passwords_do_not_match.
        if (binding.etPassWord.text.isNullOrEmpty() || binding.etConfirmPassWord.text.isNullOrEmpty()) {
            if (binding.etPassWord.text.isNullOrEmpty()) {
                val msg = getString(R.string.enter_new_password)
                ToastHelper.showToast(msg)
            } else if (binding.etConfirmPassWord.text.isNullOrEmpty()) {
                val msg = getString(R.string.passwords_do_not_match)
                ToastHelper.showToast(msg)
            }
            return false
        }

        val password = binding.etPassWord.text.toString().trim()
        val confirmPassword = binding.etConfirmPassWord.text.toString().trim()

        // Both values must pass isPasswordValid before they are compared, so two differing invalid
        // passwords get the format message rather than the mismatch one.
        if (!ValidateUtils.isPasswordValid(password)
            || !ValidateUtils.isPasswordValid(confirmPassword)
        ) {
            val msg = getString(R.string.password_verification_failed)
            ToastHelper.showToast(msg)
            return false
        }

        if (password != confirmPassword) {
            val msg = getString(R.string.passwords_do_not_match)
            ToastHelper.showToast(msg)
            return false
        }

        return true
    }

    /**
     * 验证码是否为空
     */
    private fun checkCodeNotEmpty(): Boolean {
        // This tests the untrimmed text; submitReset trims the code afterwards when sending it.
        if (TextUtils.isEmpty(binding.etVerifyCode.text)) {
            val msg = getString(R.string.input_verification_code)
            ToastHelper.showToast(msg)
            return false
        }
        return true
    }

    /**
     * 验证账号有效性
     */
    private fun checkAccountValid(): Boolean {
        // 检查账号格式,校验手机号或者邮箱格式是否正确
        if (binding.etAccount.text.isNullOrEmpty()) {
            val msg = getString(R.string.phone_format_error)
            ToastHelper.showToast(msg)
            return false
        }
        // In the China region a phone match is tried before an email match, setting accountType to
        // "1" for phone and "2" for email. Elsewhere only email is accepted. On failure
        // accountType keeps its previous value.
        if (ChinaRegionChecker.isChinaRegion()) {
            if (ValidateUtils.isPhoneValid(binding.etAccount.text.toString().trim())) {
                accountType = "1"
                return true
            }

            if (ValidateUtils.isEmailValid(binding.etAccount.text.toString().trim())) {
                accountType = "2"
                return true
            }
            val msg = getString(R.string.phone_format_error)
            ToastHelper.showToast(msg)
        } else {
            if (ValidateUtils.isEmailValid(binding.etAccount.text.toString().trim())) {
                accountType = "2"
                return true
            }
            val msg = getString(R.string.account_error)
            ToastHelper.showToast(msg)
        }
        return false
    }

    /**
     * 所有输入框是否都有内容
     */
    private fun areAllFieldsFilled(): Boolean {
        // The fields are checked untrimmed, so a field holding only spaces counts as filled. Only
        // the submit button's alpha depends on this, and submit still runs its own checks.
        return binding.etAccount.text.toString().isNotEmpty()
                && binding.etVerifyCode.text.toString().isNotEmpty()
                && binding.etPassWord.text.toString().isNotEmpty()
                && binding.etConfirmPassWord.text.toString().isNotEmpty()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    /**
     * The send button is refreshed only while the countdown holds a Success of 0. Typing during a
     * running countdown, or before the countdown has any value, leaves that button's state
     * unchanged.
     */
    override fun afterTextChanged(s: Editable?) {
        binding.btnSubmit.alpha = if (areAllFieldsFilled()) 1.0f else 0.5f
        // 更新发送按钮状态
        val cd = (viewModel.countdown.value as? UiStateResult.Success<*>)?.result as? Int
        if (cd != null && cd == 0) {
            updateSendCodeButton()
        }
    }

    /**
     * 隐藏等待框
     */
    private fun dismissLoading() {
        // 使用工具类安全关闭Dialog
        DialogUtils.scheduleDismiss(loadingDialog)
    }

    /** The server's result code of a request; "-1" when the request itself failed. */
    private fun resultCode(state: UiStateResult?): String? = when (state) {
        is UiStateResult.Success<*> -> (state.result as? Response<*>)?.code
        is UiStateResult.Error, is UiStateResult.ErrorResult -> "-1"
        else -> null
    }
}
