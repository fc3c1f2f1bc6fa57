/*
 * Shows help pages in a WebView, in a light or dark set chosen by theme, and lets the user mark
 * each page as useful or needing feedback, saving that mark per URL. initView sets up the WebView,
 * its link handling and the click handlers, and reads two intent flags; onStart uses language,
 * theme and those flags to pick the start page, but only while nothing is loaded. Tapping a link
 * loads it in the same view, restores the saved mark for that URL and shows the top rating bar;
 * going back hides the bar. The two rating views are kept mutually exclusive, and each toggle
 * saves "0", "1" or "2" under the current URL when one exists.
 */
package com.zaldevel.agmnexus.ui.user

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.webkit.WebSettingsCompat
import com.blankj.utilcode.util.LogUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.databinding.PrivacyPolicyActivityBinding
import com.zaldevel.agmnexus.expansion.isLightMode
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager
import com.zaldevel.agmnexus.viewmodel.UserModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QAActivity : Hilt_QAActivity<PrivacyPolicyActivityBinding, UserModel>(
    PrivacyPolicyActivityBinding::inflate,
    UserModel::class.java
) {
    /**
     * The tag becomes a path segment, so dark mode loads its own page set, for example
     * ".../faq/en-night/index.html" instead of ".../faq/en/index.html".
     */
    private fun getEnLangTag(): String {
        return if (isLightMode()) {
            "en"
        } else {
            "en-night"
        }
    }

    private fun getCnLangTag(): String {
        return if (isLightMode()) {
            "cn"
        } else {
            "cn-night"
        }
    }

    private fun setupWebView() {
        binding.webContent.apply {
            // textZoom 100 pins page text at 100% regardless of the system font scale, while wide
            // viewport plus overview mode fit the page to the screen width.
            settings.javaScriptEnabled = true
            settings.textZoom = 100
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN


            // Any exception from setting force dark is swallowed, which leaves the WebView's own
            // default darkening in place.
            try {
                if (this@QAActivity.isLightMode()) {
                    WebSettingsCompat.setForceDark(settings, WebSettings.FORCE_DARK_OFF)

                } else {
                    WebSettingsCompat.setForceDark(settings, WebSettings.FORCE_DARK_ON)
                }
            } catch (e: Exception) {
            }
        }
        AppTrackingManager.saveBehaviorLog(AppTrackingManager.createBehaviorLog("2", "3"))
    }

    override fun initView() {
        setupWebView()
        val title = binding.includedTitle.root.rootView.findViewById<TextView>(R.id.tv_title)
        title.text = getString(R.string.q_a)
        isNotify = intent.getBooleanExtra("isNotify", false)
        isConnectTimeout = intent.getBooleanExtra("isConnectTimeout", false)
        // Both overloads are overridden so link taps are caught on either callback, and returning
        // true after loadUrl keeps navigation inside this WebView.
        binding.webContent.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                LogUtils.i("shouldOverrideUrlLoading:$url")
                url?.let {
                    view.loadUrl(it)
                    // The saved mark defaults to "0": "1" selects textSubtitle, "2" selects
                    // textTitle, and any other value clears both.
                    binding.textSubtitle.isSelected = FitInfoStore.getInfo(it, "0") == "1"
                    binding.textTitle.isSelected = FitInfoStore.getInfo(it, "0") == "2"

                }
                // The bar is shown even when url is null, in which case no page is loaded and the
                // selections are left unchanged.
                binding.layoutTop.visibility = View.VISIBLE
                return true
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                view.loadUrl(request.url.toString())
                binding.textSubtitle.isSelected =
                    FitInfoStore.getInfo(request.url.toString(), "0") == "1"
                binding.textTitle.isSelected =
                    FitInfoStore.getInfo(request.url.toString(), "0") == "2"

                binding.layoutTop.visibility = View.VISIBLE
                return true
            }

        }

        title.setOnClickListener(::onBackClick)
        binding.textSubtitle.setOnClickListener(::onUsefulClick)
        binding.textTitle.setOnClickListener(::onFeedbackClick)

    }

    /**
     * Both default to false when the extras are absent; they are read in initView and used in
     * onStart, where isNotify wins over isConnectTimeout.
     */
    private var isNotify = false
    private var isConnectTimeout = false
    /**
     * The title works like hardware back: it steps back through WebView history, and closes the
     * screen only when there is none.
     */
    private fun onBackClick(view: View) {
        if (binding.webContent.canGoBack()) {
            // Nothing in this class resets the cache mode, so after the first back step, later
            // loads also bypass the cache.
            binding.webContent.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            binding.webContent.goBack() // 返回上一页面
            binding.layoutTop.visibility = View.GONE
        } else {
            finish()
        }
    }

    override fun getTitleBarViewId(): Int {
        return binding.includedTitle.root.id
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
    }

    /**
     * Back is consumed only when there is history; otherwise the default handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && binding.webContent.canGoBack()) {
            binding.webContent.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            binding.webContent.goBack() // 返回上一页面
            binding.layoutTop.visibility = View.GONE
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    private fun onUsefulClick(view: View) {
        // Turning "useful" on clears "feedback"; turning it off leaves "feedback" as it was, which
        // is already off because the two stay exclusive.
        binding.textSubtitle.isSelected = !binding.textSubtitle.isSelected

        if (binding.textSubtitle.isSelected) {
            binding.textTitle.isSelected = false
        }

        binding.webContent.url?.let {
            FitInfoStore.storeInfo(
                it,
                if (binding.textSubtitle.isSelected) "1" else if (binding.textTitle.isSelected) "2" else "0"
            )
        }
    }

    private fun onFeedbackClick(view: View) {
        binding.textTitle.isSelected = !binding.textTitle.isSelected

        // The feedback screen opens only when this view is turned on, not when it is turned off.
        if (binding.textTitle.isSelected) {
            binding.textSubtitle.isSelected = false
            startActivity(
                Intent(
                    this,
                    QuestionFeedbackActivity::class.java
                )
            )
        }
        binding.webContent.url?.let {
            FitInfoStore.storeInfo(
                it,
                if (binding.textSubtitle.isSelected) "1" else if (binding.textTitle.isSelected) "2" else "0"
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // The background follows the theme, so the area behind the page matches light or dark
        // mode.
        binding.webContent.setBackgroundColor(if (isLightMode()) Color.WHITE else Color.BLACK)
        // Loads only when nothing has been loaded yet, so coming back from another screen, such
        // as the feedback screen, keeps the current page and history.
        if (binding.webContent.url == null) binding.webContent.loadUrl(
            if (AppUtils.isChineseLanguage(this)) {
                // Example: Chinese, dark mode, isNotify false and isConnectTimeout true gives
                // ".../faq/cn-night/question/conntect.html".
                if (isNotify) {
                    "https://help.example/faq/${getCnLangTag()}/question/news.html"
                } else if (isConnectTimeout) {
                    "https://help.example/faq/${getCnLangTag()}/question/conntect.html"
                } else {
                    "https://help.example/faq/${getCnLangTag()}/index.html"
                }
            } else {
                if (isNotify) {
                    "https://help.example/faq/${getEnLangTag()}/question/news.html"
                } else if (isConnectTimeout) {
                    "https://help.example/faq/${getEnLangTag()}/question/conntect.html"
                } else {
                    "https://help.example/faq/${getEnLangTag()}/index.html"
                }
            }
        )
    }

    companion object
}
