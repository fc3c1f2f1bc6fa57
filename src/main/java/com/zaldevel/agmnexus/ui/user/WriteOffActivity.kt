/*
 * Runs account deletion as pages in a ViewFlipper: btnNext shows child 1, btnAgree shows child 2
 * once the checkbox is ticked, and btnConfirm sends the password. Before the request is sent,
 * onClick checks network availability asynchronously. onVerifyResult then opens a loading dialog
 * and calls serverLogout on the view model. Results come back through the view model's
 * logoutStatus and reach handleWriteOffResult, which dismisses the dialog after a delay and shows
 * a toast for each known code. On "0000" the writeOffDone flag blocks both back paths until
 * logoutAndExit wipes stored data and relaunches the app.
 */
package com.zaldevel.agmnexus.ui.user

import android.app.Dialog
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.CompoundButton
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.databinding.WriteOffActivityBinding
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.utils.ActivityHelper
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.viewmodel.UserModel

class WriteOffActivity : Hilt_WriteOffActivity<WriteOffActivityBinding, UserModel>(WriteOffActivityBinding::inflate, UserModel::class.java), View.OnClickListener
{
    // Set to true only by a "0000" result; while true, the back view and the hardware back key do
    // nothing, so the 2000 ms exit countdown cannot be cut short.
    private var writeOffDone = false
    // Created each time a request is sent and dismissed 1000 ms after any non-empty result code.
    private var dialog : Dialog? = null
    override fun initData()
    {
        super.initData()
        // LiveData delivers on the main thread and only while this activity is started, so results
        // feed straight into dialog dismissal, toasts and exit.
        viewModel!!.logoutStatus
            .observe(this) {
                handleWriteOffResult(this, it)
            }
    }
    override fun initView()
    {
        super.initView()

        setTitleText(R.string.tv_delete_account)
        // Every listed view reports to onClick, which dispatches on the view id.
        setOnClickListeners(this, binding!!.btnNext, binding!!.btnAgree, binding!!.btnConfirm, binding!!.tvAgreement, getBackView()!!)
        // The checkbox only changes btnAgree's alpha; the actual gate is the isChecked test in
        // onClick.
        binding!!.cbAgree.setOnCheckedChangeListener { buttonView, isChecked -> updateButtonAlpha(this, buttonView, isChecked) }
        binding!!.etPassword.addTextChangedListener(object : TextWatcher
        {
            override fun beforeTextChanged(s : CharSequence?, start : Int, count : Int, after : Int)
            {

            }

            override fun onTextChanged(s : CharSequence?, start : Int, before : Int, count : Int)
            {

            }

            // Because of trim, whitespace-only input counts as blank and dims btnConfirm to 0.4;
            // this is visual only, and onClick repeats the emptiness check.
            override fun afterTextChanged(s : Editable?)
            {
                s?.let {
                    if (it.toString().trim().isEmpty())
                    {
                        this@WriteOffActivity.binding!!.btnConfirm.setAlpha(0.4f)
                    }
                    else
                    {
                        this@WriteOffActivity.binding!!.btnConfirm.setAlpha(1f)
                    }
                }
            }
        })

        // Accounts of type "5" confirm without entering a password
        if (FitInfoStore.getInfo("ACCOUNT_TYPE","") == "5"){
            binding!!.etPassword.visibility = View.GONE
            binding!!.passwordLayout.visibility = View.GONE
            // Alpha is only a visual hint here: btnAgree still needs the checkbox in onClick.
            binding!!.btnAgree.alpha = 1f
            binding!!.btnConfirm.alpha = 1f
        }else{
            binding!!.etPassword.visibility = View.VISIBLE
            binding!!.passwordLayout.visibility = View.VISIBLE
            // btnAgree starts dimmed until the checkbox is ticked; btnConfirm keeps its current
            // alpha until the text watcher first runs.
            binding!!.btnAgree.alpha = 0.4f
        }
    }

    override fun getTitleBarViewId()
    : Int
    {
        return binding!!.titleBar.titleRoot.id
    }

    override fun onClick(v : View?)
    {
        v?.let {
            when (it.id)
            {
                binding!!.btnNext.id ->
                {
                    binding!!.viewFlipper.displayedChild = 1
                }

                binding!!.tvAgreement.id ->
                {
                    // Tapping the agreement text toggles the checkbox, which fires its change
                    // listener and updates btnAgree's alpha.
                    binding!!.cbAgree.isChecked = !binding!!.cbAgree.isChecked
                }

                binding!!.btnAgree.id ->
                {
                    // If the checkbox is unchecked, the click does nothing.
                    if (binding!!.cbAgree.isChecked)
                    {
                        binding!!.viewFlipper.displayedChild = 2
                    }
                }

                getBackView()!!.id ->
                {
                    if (!writeOffDone)
                    {
                        finish()
                    }
                }

                binding!!.btnConfirm.id ->
                {
                    var psw = binding!!.etPassword.text.toString().trim()
                    if (FitInfoStore.getInfo("ACCOUNT_TYPE","") == "5"){
                        psw = "123456"
                    }

                    // A blank password returns without a request or a message.
                    if (psw.isEmpty())
                    {
                        return
                    }
                    NetworkUtils.isAvailableAsync { verifyResult: Boolean ->
                        onVerifyResult(this, psw, verifyResult)
                    }
                }
            }
        }

    }
    override fun onKeyDown(keyCode : Int, event : KeyEvent?)
    : Boolean
    {
        // Returning false after success stops super from handling back, so the activity stays
        // until relaunch.
        if (keyCode == KeyEvent.KEYCODE_BACK && writeOffDone)
        {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }
    companion object {
        /**
         * Clears the view-model user info, blanks two stored keys and closes all activities. It
         * then wipes SPStaticUtils' preferences before relaunching, so the new launch reads none
         * of the old values.
         */
        private fun logoutAndExit(activity: WriteOffActivity) {
            activity.viewModel!!.clearUserInfo()
            FitInfoStore.storeInfo("LAST_DEVICE_LOGIN_TIME", "")
            FitInfoStore.storeInfo("USER_NAME", "")
            ActivityHelper.finishAllActivities()
            SPStaticUtils.clear()
            AppUtils.relaunchApp()
        }

        private fun dismissDialogDelayed(activity: WriteOffActivity) {
            DialogUtils.scheduleDismiss(activity.dialog, 1000L)
        }

        private fun updateButtonAlpha(activity: WriteOffActivity, buttonView: CompoundButton, isChecked: Boolean) {
            if (isChecked) {
                activity.binding!!.btnAgree.alpha = 1f
            } else {
                activity.binding!!.btnAgree.alpha = 0.4f
            }
        }

        /**
         * Without network, only a toast is shown. Otherwise the dialog is stored on the activity
         * before serverLogout, so handleWriteOffResult can dismiss it.
         */
        private fun onVerifyResult(activity: WriteOffActivity, psw: String, verifyResult: Boolean) {
            if (!verifyResult) {
                ToastUtils.showShort(activity.getString(R.string.tv_verify_failure))
                return
            }
            activity.dialog = DialogUtils.createDefaultDialog(activity)
            activity.viewModel!!.serverLogout(psw)
        }

        private fun handleWriteOffResult(activity: WriteOffActivity, result: String?) {
            // An empty or null code returns before the dismiss, so the dialog stays open; a
            // Success whose result is not a Response ends up here.
            if (TextUtils.isEmpty(result)) return

            dismissDialogDelayed(activity)

            // An unlisted code such as "0002" shows no toast but still gets the delayed dismiss.
            when (result) {
                "0000" -> {
                    ToastHelper.showToast(activity.getString(R.string.tv_account_deleted))
                    activity.writeOffDone = true
                    // Exit runs on the UI thread 2000 ms later, after the dialog's 1000 ms
                    // dismiss.
                    ThreadUtils.runOnUiThreadDelayed({ logoutAndExit(activity) }, 2000)
                }

                "0001" -> {
                    ToastHelper.showToast(activity.getString(R.string.tv_account_deletion_failed))
                }

                "0004" -> {
                    ToastHelper.showToast(activity.getString(R.string.tv_deleting_account_please_wait))
                }

                "0005" -> {
                    ToastHelper.showToast(activity.getString(R.string.tv_incorrect_password_please_reenter))
                }

                "-1" -> {
                    ToastHelper.showToast(activity.getString(R.string.tv_request_failed_please_try_again))
                }
            }
        }

        /**
         * Success passes on Response.code (null if the result is no Response). Error and
         * ErrorResult both become "-1" and show the retry toast. Any other state is ignored.
         */
        private fun handleWriteOffResult(activity: WriteOffActivity, state: UiStateResult) {
            when (state) {
                is UiStateResult.Success<*> -> handleWriteOffResult(activity, (state.result as? Response<*>)?.code)
                is UiStateResult.Error, is UiStateResult.ErrorResult -> handleWriteOffResult(activity, "-1")
                else -> {}
            }
        }
    }
}
