package com.zaldevel.agmnexus.ui.login.privacy

import android.app.Activity
import android.content.Intent
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseApplication
import app.ui.binding.ActivityPrivacyStatementByZhBinding
import com.zaldevel.agmnexus.expansion.getActivityThemeColor
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.login.LoginActivity
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.SpannableStringTool
import com.zaldevel.agmnexus.viewmodel.UserModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Privacy Statement Activity for Chinese Language
 * 
 * Displays the privacy statement to Chinese users with rich text formatting.
 * Allows the user to view the privacy policy and the user agreement.
 * Requires explicit user agreement to continue to the app.
 */
@AndroidEntryPoint
class PrivacyStatementByZhActivity : Hilt_PrivacyStatementByZhActivity<ActivityPrivacyStatementByZhBinding, UserModel>(
    ActivityPrivacyStatementByZhBinding::inflate,
    UserModel::class.java
) {

    /**
     * Initializes the UI components
     * - Sets up button listeners
     * - Creates clickable links to policy documents
     */
    override fun initView() {
        super.initView()
        
        // Set up button listeners
        binding.agreeButton.setOnClickListener { onAgreeClick(this, it) }
        // Declining only opens a dialog; unlike agreeing, it stores nothing.
        binding.disagreeButton.setOnClickListener { showDisagreeDialog(this, it) }
        
        // Enable link clicking
        binding.messageText.movementMethod = LinkMovementMethod.getInstance()
        
        // Create rich text with clickable links to policy documents
        binding.messageText.text = SpannableStringTool.newBuilder()
            .append(this@PrivacyStatementByZhActivity.getString(R.string.privacy_statement_body_text))
            .setTextSize(16f)
            .setBold().setForegroundColor(this@PrivacyStatementByZhActivity.getActivityThemeColor(R.attr.colorOnSubElements))
            
            // User agreement link
            .append("《").setTextSize(14f).setForegroundColor(ContextCompat.getColor(this@PrivacyStatementByZhActivity, R.color.black))
            .append(getString(R.string.user_agreement_text))
            .setTextSize(14f)
            .setForegroundColor(ContextCompat.getColor(this@PrivacyStatementByZhActivity, R.color.black))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(Intent(this@PrivacyStatementByZhActivity, UseAgreementActivity::class.java))
                }

                // super is not called, so the default link color and underline are skipped and the
                // builder's foreground color stays.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            })
            .append("》").setTextSize(14f).setForegroundColor(ContextCompat.getColor(this@PrivacyStatementByZhActivity, R.color.black))
            
            // Privacy policy link
            .append(getString(R.string.nexus_disclaim)).setTextSize(14f)
            .setForegroundColor(ContextCompat.getColor(this@PrivacyStatementByZhActivity, R.color.color_chart_colors_8))
            .append("《").setTextSize(14f).setForegroundColor(ContextCompat.getColor(this@PrivacyStatementByZhActivity, R.color.black))
            .append(getString(R.string.privacy_policy)).setTextSize(14f)
            .setForegroundColor(ContextCompat.getColor(this@PrivacyStatementByZhActivity, R.color.black))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(Intent(this@PrivacyStatementByZhActivity, PrivacyPolicyActivity::class.java))
                }

                // As above, skipping super keeps the builder's color and removes the underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            })
            .append("》").setTextSize(14f).setForegroundColor(ContextCompat.getColor(this@PrivacyStatementByZhActivity, R.color.black)).create()
    }

    override fun getTitleBarViewId(): Int {
        // The status bar mode is changed as a side effect each time the container id is requested.
        setStatusBarLightMode(false)
        return binding.containerView.id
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
     * Handles the negative button click (Disagree)
     * Shows a dialog explaining the limitations of not agreeing to the privacy policy
     * 
     * @param activity The current activity
     * @param view The clicked view
     */
    private fun showDisagreeDialog(activity: Activity, view: View) {
        val content1 = activity.getString(R.string.tips_message_text)
        val title = activity.getString(R.string.agree_both)
        val message = "如果不同意Sample Watch隐私协议,您只能浏览Sample Watch提供的基本功能"
        // The fixed text fills the slot that PrivacyStatementActivity fills with its title, and
        // the agree_both string goes in the fourth slot in both screens.
        DialogUtils.createLeftMessageDialog(activity, message, content1,title, object : DialogUtils.ClickCallback {

            // PrivacyHomeActivity is started without finish, so this screen stays beneath it and
            // the APP_FIRST_START flag stays unwritten.
            override fun onFirstButtonClick() {
                // Open the privacy home screen
                startActivity(Intent(activity, PrivacyHomeActivity::class.java))
            }

            // No flag is stored and no screen is started from this button.
            override fun onSecondButtonClick() {
            }

        }).show()
    }
    
    /**
     * Prevents the back button from being pressed
     * User must either agree or disagree to proceed
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Disable back button functionality
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Returning false without calling super keeps the back key from reaching the default
            // handling. Other keys still go through super.
            return false
        }
        return super.onKeyDown(keyCode, event)
    }
}
