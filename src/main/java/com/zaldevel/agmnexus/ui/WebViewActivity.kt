/*
 * Shows a web page from the launch intent's URL in a WebView. It lets the user mark the page with
 * one of two mutually exclusive selections, and it reports page views and selection changes
 * through AppTrackingManager. onStart loads the URL and reads the stored selection for its address
 * without the query into pageType and both views. Clicks on the two text views write "1", "2" or
 * "0" back to FitInfoStore under the current page address, and the WebViewClient refreshes the
 * views for each new page. onDestroy compares the final stored value with pageType to decide
 * whether to log a change event and whether to post a score-info request over EventBus.
 */
package com.zaldevel.agmnexus.ui

import android.content.Intent
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.webkit.WebSettingsCompat
import com.blankj.utilcode.util.LogUtils
import com.zaldevel.agmnexus.R
import app.ui.binding.WebPageBinding2
import com.zaldevel.agmnexus.expansion.finishWithTransition
import com.zaldevel.agmnexus.expansion.isLightMode
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.agmnexus.ui.user.QuestionFeedbackActivity
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.viewmodel.UserModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class WebViewActivity :
    Hilt_WebViewActivity<WebPageBinding2, UserModel>(WebPageBinding2::inflate, UserModel::class.java) {

    /**
     * Selection value for the launch URL as read in onStart, with 0 meaning none. onDestroy logs a
     * change only when the stored value then differs from it.
     */
    private var pageType = 0
    /**
     * Becomes true on any click of the second view, even if that click unselects it. onDestroy
     * posts ACTION_REQUEST_SCORE_INFO only when this is true and the final stored value is 1.
     */
    private var scoreInfoRequested = false

    override fun getTitleBarViewId(): Int {
        return binding.titleBar.flContent.id
    }


    override fun initData() {
        super.initData()
        // Defaults to 0 when the extra is missing. The same value becomes the area of the event
        // "15" logs in onDestroy.
        val trackingLoad  = intent.getIntExtra("WEB_TRACK_LOAD",0)
        // The locale string has "#" removed, so a locale with a script such as "zh_CN_#Hans" is
        // logged as "zh_CN_Hans".
        AppTrackingManager.saveBehaviorLog(
            AppTrackingManager.createBehaviorLogWithArea(
            "14",
            trackingLoad.toString(),
            Locale.getDefault().toString().replace("#","")))
        AppTrackingManager.reportPageEvent("14",trackingLoad.toString())

    }

    override fun initView() {
        super.initView()
        intent.getStringExtra("WEB_TITLE_LOAD")?.let {
            setTitleText(it)
        }
        // Any exception from the settings or force-dark setup is swallowed, so the page still
        // loads with whatever settings were applied.
        try {
            val webSettingsCompat = binding.webView.settings
            webSettingsCompat.javaScriptEnabled = true
            webSettingsCompat.textZoom = 100
            // Force dark follows the app's light or dark mode, so page content matches the
            // surrounding screen.
            if (isLightMode()) {
                WebSettingsCompat.setForceDark(webSettingsCompat, WebSettingsCompat.FORCE_DARK_OFF)
            } else {
                WebSettingsCompat.setForceDark(webSettingsCompat, WebSettingsCompat.FORCE_DARK_ON)
            }
        }catch (e:Exception){

        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                LogUtils.i("shouldOverrideUrlLoading:$url")
                url?.let {
                    view.loadUrl(it)
                    binding.secondTextView.isSelected = FitInfoStore.getInfo(it.split("?")[0],"0") == "1"
                    binding.firstTextView.isSelected = FitInfoStore.getInfo(it.split("?")[0],"0") == "2"
                }
                binding.headerLayout.visibility = View.VISIBLE
                return true
            }
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // The request-based overload repeats the string version, so link handling is the
                // same on either callback path.
                view.loadUrl(request.url.toString())
                binding.secondTextView.isSelected = FitInfoStore.getInfo(request.url.toString().split("?")[0],"0") == "1"
                binding.firstTextView.isSelected = FitInfoStore.getInfo(request.url.toString().split("?")[0],"0") == "2"
                binding.headerLayout.visibility = View.VISIBLE
                return true
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // At 100 the bar runs its completion instead of receiving a final progress value.
                if (newProgress == 100) {
                    binding.progressBar.complete()
                } else {
                    binding.progressBar.setWebProgress(newProgress)
                }
            }
        }
        // The selection state is stored per page (URL without query): "1" / "2" / "0"
        binding.secondTextView.setOnClickListener {
            scoreInfoRequested = true
            // Toggles the view, and selecting it clears the first, so at most one of the two is
            // selected.
            binding.secondTextView.isSelected = !binding.secondTextView.isSelected
            if (binding.secondTextView.isSelected) binding.firstTextView.isSelected = false
            binding.webView.url?.run {
                // Stores "1" if the second view is selected, "2" if the first is, otherwise "0".
                // Nothing is stored while the WebView has no URL.
                FitInfoStore.storeInfo(split("?")[0],if (binding.secondTextView.isSelected)"1" else if (binding.firstTextView.isSelected)"2"else "0")
            }
        }
        binding.firstTextView.setOnClickListener {
            // Selecting the first view clears the second, closes this screen and opens
            // QuestionFeedbackActivity. The value is still stored below after those calls.
            binding.firstTextView.isSelected = !binding.firstTextView.isSelected
            if (binding.firstTextView.isSelected) {
                binding.secondTextView.isSelected = false
                finishWithTransition()
                startActivity(Intent(this, QuestionFeedbackActivity::class.java))
            }
            binding.webView.url?.run {
                FitInfoStore.storeInfo(split("?")[0],if (binding.secondTextView.isSelected)"1" else if (binding.firstTextView.isSelected)"2"else "0")
            }
        }
    }

    override fun onStart() {
        super.onStart()
        binding.webView.setBackgroundColor(
            if (isLightMode()) Color.WHITE else Color.BLACK
        )

        // This runs in onStart, so coming back from a stopped state reloads the launch URL and
        // resets the progress bar.
        intent.getStringExtra("WEB_URL_LOAD")?.let {url->
            binding.progressBar.run {
                setColors(ContextCompat.getColor(this@WebViewActivity,R.color.progress_webview_start_color),
                    ContextCompat.getColor(this@WebViewActivity,R.color.progress_webview_end_color))
                setProgress(0)
                show()
            }
            // toInt throws on a non-numeric value. The values this activity writes are "0", "1"
            // and "2".
            pageType = FitInfoStore.getInfo(url.split("?")[0],"0").toInt()
            binding.secondTextView.isSelected = FitInfoStore.getInfo(url.split("?")[0],"0") == "1"
            binding.firstTextView.isSelected = FitInfoStore.getInfo(url.split("?")[0],"0") == "2"

            binding.webView.loadUrl(url)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back first walks the page history. Default handling runs only once no history remains or
        // for other keys.
        if (binding.webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            binding.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        intent.getStringExtra("WEB_URL_LOAD")?.let {url->
            if (pageType != 0){
                FitInfoStore.getInfo(url.split("?")[0],"0").toInt()
            }
            // This is the final stored selection keyed by the launch URL, not by the page
            // currently shown. For example, pageType 0 followed by selecting the second view on
            // the launch page gives rule 1, which logs event "15" with status 1.
            val rule = FitInfoStore.getInfo(url.split("?")[0],"0").toInt()
            when(rule){
                1->{
                    if (pageType != rule){
                        val trackingLoad = intent.getIntExtra("WEB_TRACK_LOAD",0).toString()
                        AppTrackingManager.saveBehaviorLog(
                            AppTrackingManager.createBehaviorLogWithArea(
                                "15",
                                trackingLoad,
                                Locale.getDefault().toString().replace("#","")).apply {
                            setFunctionStatus(rule)
                        })
                        AppTrackingManager.reportPageEvent("15",intent.getIntExtra("WEB_TRACK_LOAD",0).toString())
                    }
                    if (scoreInfoRequested) EventBus.getDefault().post(EventMessage("ACTION_REQUEST_SCORE_INFO"))
                }
                // Rule 2 logs the same change event but posts no EventBus message. Rule 0 logs
                // nothing.
                2->{
                    if (pageType != rule){
                        val trackingLoad = intent.getIntExtra("WEB_TRACK_LOAD",0).toString()
                        AppTrackingManager.saveBehaviorLog(
                            AppTrackingManager.createBehaviorLogWithArea(
                                "15",
                                trackingLoad,
                                Locale.getDefault().toString().replace("#","")).apply {
                                setFunctionStatus(rule)
                            })
                        AppTrackingManager.reportPageEvent("15",intent.getIntExtra("WEB_TRACK_LOAD",0).toString())
                    }
                }
            }
        }
        super.onDestroy()

    }

}
