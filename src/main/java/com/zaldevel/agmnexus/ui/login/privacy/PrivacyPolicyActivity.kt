package com.zaldevel.agmnexus.ui.login.privacy

import android.graphics.Color
import androidx.webkit.WebSettingsCompat
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.databinding.PrivacyPolicyActivityBinding
import com.zaldevel.agmnexus.expansion.isLightMode
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.LocalWebViewClient
import com.zaldevel.agmnexus.viewmodel.UserModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Privacy Policy Activity
 * 
 * Displays the Privacy Policy in a WebView.
 * Loads different content based on the current language (Chinese/English).
 * Supports light/dark mode for web content.
 */
@AndroidEntryPoint
class PrivacyPolicyActivity : Hilt_PrivacyPolicyActivity<PrivacyPolicyActivityBinding, UserModel>(
    PrivacyPolicyActivityBinding::inflate,
    UserModel::class.java
) {

    /**
     * Determines the WebView color scheme based on app theme
     * @return 2 for light mode, 1 for dark mode
     */
    private fun getColorScheme(): Int {
        // This value becomes the color query parameter of the page URL built in onStart: a light
        // theme loads color=2, a dark theme color=1.
        return if (isLightMode()) 2 else 1
    }

    /**
     * Initializes the UI components
     * - Sets the page title
     * - Sets the caption text
     * - Configures WebView settings
     */
    override fun initView() {
        super.initView()

        // Set page title
        val title = getString(R.string.privacy_policy)
        setTitleText(title)

        // Set caption text
        val textId = getString(R.string.nexus_caption_text) + getString(R.string.privacy_policy)
        binding.textBody.text = textId

        // Configure WebView settings
        val webSettings = binding.webContent.settings
        webSettings.javaScriptEnabled = true
        // Text zoom is fixed at 100 percent, so the page keeps its own font sizes whatever zoom
        // the WebView would otherwise use.
        webSettings.textZoom = 100
        
        // Apply WebView darkening setting based on app theme
        try {
            // The theme is read here and again in onStart and getColorScheme, so all three follow
            // the same isLightMode result.
            if (isLightMode()) {
                WebSettingsCompat.setForceDark(webSettings,0)
            } else {
                WebSettingsCompat.setForceDark(webSettings,2)
            }

        } catch (e: Exception) {
        }
    }

    override fun getTitleBarViewId(): Int = binding.includedTitle.dividerView.id

    /**
     * Sets up the activity when it starts
     * - Configures WebView client
     * - Sets background color based on theme
     * - Loads the appropriate policy URL based on language
     */
    override fun onStart() {
        // onStart runs on every return to the foreground, so the client is set again and the page
        // reloads each time, losing any scroll position.
        super.onStart()
        
        // Set up WebView client
        binding.webContent.webViewClient = LocalWebViewClient(this)
        
        // Set background color based on theme
        binding.webContent.setBackgroundColor(
            if (isLightMode()) Color.WHITE else Color.BLACK
        )

        // Load the appropriate URL based on language
        if (AppUtils.isChineseLanguage(this)) {
            // Chinese version
            binding.webContent.loadUrl("https://www.vendor.example/watch/yinsi_zh.html?color=${getColorScheme()}")
        } else {
            // English version
            binding.webContent.loadUrl("https://www.vendor.example/watch/yinsi_en.html?color=${getColorScheme()}")
        }
    }
}
