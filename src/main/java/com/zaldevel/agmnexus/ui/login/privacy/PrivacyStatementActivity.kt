package com.zaldevel.agmnexus.ui.login.privacy

import android.app.Activity
import android.content.Intent
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.AppUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseApplication
import app.ui.binding.DialogButtonsBinding
import com.zaldevel.agmnexus.expansion.getActivityThemeColor
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.login.LoginActivity
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.SpannableStringTool
import com.zaldevel.agmnexus.viewmodel.UserModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Privacy Statement Activity
 * 
 * Displays the privacy statement to the user with rich text formatting.
 * Allows the user to view the privacy policy and the user agreement.
 * Requires explicit user agreement to continue to the app.
 */
@AndroidEntryPoint
class PrivacyStatementActivity : Hilt_PrivacyStatementActivity<DialogButtonsBinding, UserModel>(
    DialogButtonsBinding::inflate,
    UserModel::class.java
) {

    /**
     * Initializes the UI components
     * - Sets up the title
     * - Configures button listeners
     * - Creates clickable links to policy documents
     */
    override fun initView() {
        super.initView()

        // Set the activity title
        binding.titleText.text = "\u3000\u3000${getString(R.string.nexus_privacy_statement)}"

        // Consume clicks on the footer text
        binding.footerText.setOnClickListener(this::doNothing)

        // Set up button listeners
        binding.positiveButton.setOnClickListener { onAgreeClick(this, it) }
        // Declining only opens a dialog; nothing is stored until one of its buttons is pressed.
        binding.negativeButton.setOnClickListener { showConfirmDialog(this, it) }
        
        // Enable link clicking
        binding.messageText.movementMethod = LinkMovementMethod.getInstance()
        
        // Create rich text with clickable links to policy documents
        binding.messageText.text = SpannableStringTool.newBuilder()
            .append(getString(R.string.privacy_statement_body_text))
            .setTextSize(16f)
            .setBold().setForegroundColor(this@PrivacyStatementActivity.getActivityThemeColor(R.attr.colorOnSubElements))
            
            // User agreement link
            .append("《").setTextSize(14f).setForegroundColor(ContextCompat.getColor(this@PrivacyStatementActivity, R.color.black))
            .append(getString(R.string.user_agreement_text))
            .setTextSize(14f)
            .setForegroundColor(ContextCompat.getColor(this@PrivacyStatementActivity, R.color.black))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(Intent(this@PrivacyStatementActivity, UseAgreementActivity::class.java))
                }

                // super is not called, so the span's default link color and underline are never
                // applied and the foreground color set in the builder stays.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }


            })
            .append("》").setTextSize(14f).setForegroundColor(ContextCompat.getColor(this@PrivacyStatementActivity, R.color.black))
            
            // Privacy policy link
            .append(getString(R.string.nexus_disclaim)).setTextSize(14f)
            .setForegroundColor(ContextCompat.getColor(this@PrivacyStatementActivity, R.color.color_chart_colors_8))
            .append("《").setTextSize(14f).setForegroundColor(ContextCompat.getColor(this@PrivacyStatementActivity, R.color.black))
            .append(getString(R.string.privacy_policy)).setTextSize(14f)
            .setForegroundColor(ContextCompat.getColor(this@PrivacyStatementActivity, R.color.black))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(Intent(this@PrivacyStatementActivity, PrivacyPolicyActivity::class.java))
                }

                // As above, skipping super keeps the foreground color from the builder and removes
                // the underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            })
            .append("》").setTextSize(14f).setForegroundColor(ContextCompat.getColor(this@PrivacyStatementActivity, R.color.black)).create()
    }

    override fun getTitleBarViewId(): Int {
        // The status bar mode is changed as a side effect each time the container id is requested.
        setStatusBarLightMode(false)
        return binding.dividerView.id
    }

    /**
     * Handles the positive button click (Agree)
     * Sets the first start flag and navigates to login screen
     * 
     * @param activity The current activity
     * @param view The clicked view
     */
    private fun onAgreeClick(activity: Activity, view: View) {
        // Mark that the app has been started before
        FitInfoStore.putInfo("APP_FIRST_START", "1")

        // The flag is stored first, so APP_FIRST_START is already "1" when onPrivacyAgreed runs.
        BaseApplication.instance.onPrivacyAgreed()

        // Navigate to login screen
        startActivity(Intent(activity, LoginActivity::class.java))
        // finish removes this screen from the back stack, so Back from login cannot return to the
        // statement.
        finish()
    }
    
    /**
     * Empty function for non-clickable elements
     */
    private fun doNothing(view: View?) {
    }
    
    /**
     * Handles the negative button click (Disagree)
     * Shows a confirmation dialog
     * 
     * @param activity The current activity
     * @param view The clicked view
     */
    private fun showConfirmDialog(activity: Activity, view: View) {
        val title: String = activity.getString(R.string.common_confirm)
        val message: String = activity.getString(R.string.tips_message_text)
        val message2: String = activity.getString(R.string.agree_both)
        DialogUtils.createLeftMessageDialog(activity, title, message, message2, object : DialogUtils.ClickCallback {
            override fun onFirstButtonClick() {
                // This button writes no APP_FIRST_START flag and does not call onPrivacyAgreed.
                AppUtils.exitApp()
            }

            override fun onSecondButtonClick() {
                // User chose to agree after all - proceed as if they clicked agree
                FitInfoStore.putInfo("APP_FIRST_START", "1")
                // This is the same sequence, in the same order, as onAgreeClick; a change to one
                // path must be made to both.
                BaseApplication.instance.onPrivacyAgreed()
                startActivity(Intent(activity, LoginActivity::class.java))
                finish()
            }

        })
    }

    /**
     * Prevents the back button from being pressed
     * User must either agree or disagree to proceed
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Disable back button functionality
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Returning false without calling super keeps the back key from reaching the default
            // handling, so this screen stays until a button is used. Other keys still go through
            // super.
            return false
        }
        return super.onKeyDown(keyCode, event)
    }
}
