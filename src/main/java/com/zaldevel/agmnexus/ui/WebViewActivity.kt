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
import com.zaldevel.agmnexus.utils.SpUtils
import com.zaldevel.agmnexus.viewmodel.UserModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class WebViewActivity :
    Hilt_WebViewActivity(WebPageBinding2::inflate, UserModel::class.java) {

    /**
     * Stored state of this page when it was opened; onDestroy logs event "15" only if the state
     * differs from this.
     */
    private var pageType = 0
    /**
     * Set only by the second button; onDestroy posts the score-info event only when this is true
     * and the stored state is still "1".
     */
    private var scoreInfoRequested = false

    override fun getContainerId(): Int {
        return mBind.titleBar.flContent.id
    }


    override fun initTracking() {
        super.initTracking()
        // Defaults to 0 when the extra is absent. Removing "#" turns a script locale such as
        // "zh_CN_#Hans" into "zh_CN_Hans".
        val trackingLoad  = intent.getIntExtra("WEB_TRACK_LOAD",0)
        AppTrackingManager.saveBehaviorLog(
            AppTrackingManager.createBehaviorLogWithArea(
            "14",
            trackingLoad.toString(),
            Locale.getDefault().toString().replace("#","")))
        AppTrackingManager.reportEvent("14",trackingLoad.toString())

    }

    override fun initWebView() {
        super.initWebView()
        intent.getStringExtra("WEB_TITLE_LOAD")?.let {
            setTitleText(it)
        }
        try {
            val webSettingsCompat = mBind.webView.settings
            webSettingsCompat.javaScriptEnabled = true
            // Fixes text zoom at 100% so page text keeps the size the page sets.
            webSettingsCompat.textZoom = 100
            // Force dark follows the app theme: off in light mode, on otherwise.
            if (isLightMode(this)) {
                WebSettingsCompat.setForceDark(webSettingsCompat, WebSettingsCompat.FORCE_DARK_OFF)
            } else {
                WebSettingsCompat.setForceDark(webSettingsCompat, WebSettingsCompat.FORCE_DARK_ON)
            }
        }catch (e:Exception){

        }
        mBind.webView.webViewClient = object : WebViewClient() {
            // Both overloads keep navigation inside this WebView, reload the button state stored
            // for the new page and show the header.
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                LogUtils.i("shouldOverrideUrlLoading:$url")
                url?.let {
                    view.loadUrl(it)
                    mBind.secondTextView.isSelected = SpUtils.getInfo(it.split("?")[0],"0") == "1"
                    mBind.firstTextView.isSelected = SpUtils.getInfo(it.split("?")[0],"0") == "2"
                }
                mBind.headerLayout.visibility = View.VISIBLE
                return true
            }
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                view.loadUrl(request.url.toString())
                mBind.secondTextView.isSelected = SpUtils.getInfo(request.url.toString().split("?")[0],"0") == "1"
                mBind.firstTextView.isSelected = SpUtils.getInfo(request.url.toString().split("?")[0],"0") == "2"
                mBind.headerLayout.visibility = View.VISIBLE
                return true
            }
        }
        mBind.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // At 100 the bar finishes instead of taking a plain value.
                if (newProgress == 100) {
                    mBind.progressBar.complete()
                } else {
                    mBind.progressBar.setWebProgress(newProgress)
                }
            }
        }
        // The selection state is stored per page (URL without query): "1" / "2" / "0"
        mBind.secondTextView.setOnClickListener {
            scoreInfoRequested = true
            // The two buttons are exclusive. The stored value is "1" for second, "2" for first and
            // "0" for neither.
            mBind.secondTextView.isSelected = !mBind.secondTextView.isSelected
            if (mBind.secondTextView.isSelected) mBind.firstTextView.isSelected = false
            mBind.webView.url?.run {
                SpUtils.storeInfo(split("?")[0],if (mBind.secondTextView.isSelected)"1" else if (mBind.firstTextView.isSelected)"2"else "0")
            }
        }
        mBind.firstTextView.setOnClickListener {
            mBind.firstTextView.isSelected = !mBind.firstTextView.isSelected
            if (mBind.firstTextView.isSelected) {
                mBind.secondTextView.isSelected = false
                // The feedback screen opens only when first is selected. The state is still stored
                // below, before onDestroy reads it.
                finishWithTransition(this)
                startActivity(Intent(this, QuestionFeedbackActivity::class.java))
            }
            mBind.webView.url?.run {
                SpUtils.storeInfo(split("?")[0],if (mBind.secondTextView.isSelected)"1" else if (mBind.firstTextView.isSelected)"2"else "0")
            }
        }
    }

    /**
     * This runs on every start, so coming back to this screen reloads the intent URL and resets
     * the progress bar.
     */
    override fun onStart() {
        super.onStart()
        mBind.webView.setBackgroundColor(
            if (isLightMode(this)) Color.WHITE else Color.BLACK
        )

        intent.getStringExtra("WEB_URL_LOAD")?.let {url->
            mBind.progressBar.run {
                setColors(ContextCompat.getColor(this@WebViewActivity,R.color.progress_webview_start_color),
                    ContextCompat.getColor(this@WebViewActivity,R.color.progress_webview_end_color))
                setProgress(0)
                show()
            }
            // toInt() expects the numeric states "0", "1" or "2" written by this class.
            pageType = SpUtils.getInfo(url.split("?")[0],"0").toInt()
            mBind.secondTextView.isSelected = SpUtils.getInfo(url.split("?")[0],"0") == "1"
            mBind.firstTextView.isSelected = SpUtils.getInfo(url.split("?")[0],"0") == "2"

            mBind.webView.loadUrl(url)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back walks the WebView history first and leaves the screen only when no history is left.
        if (mBind.webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            mBind.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        intent.getStringExtra("WEB_URL_LOAD")?.let {url->
            if (pageType != 0){
                SpUtils.getInfo(url.split("?")[0],"0").toInt()
            }
            // Example: opened with "0", second selected, so rule = 1 and event "15" is logged with
            // function status "1". A rule of 0 logs nothing.
            val rule = SpUtils.getInfo(url.split("?")[0],"0").toInt()
            when(rule){
                1->{
                    if (pageType != rule){
                        val trackingLoad = intent.getIntExtra("WEB_TRACK_LOAD",0).toString()
                        AppTrackingManager.saveBehaviorLog(
                            AppTrackingManager.createBehaviorLogWithArea(
                                "15",
                                trackingLoad,
                                Locale.getDefault().toString().replace("#","")).apply {
                            setFunctionStatus(rule.toString())
                        })
                        AppTrackingManager.reportEvent("15",intent.getIntExtra("WEB_TRACK_LOAD",0).toString())
                    }
                    if (scoreInfoRequested) EventBus.getDefault().post(EventMessage("ACTION_REQUEST_SCORE_INFO"))
                }
                2->{
                    if (pageType != rule){
                        val trackingLoad = intent.getIntExtra("WEB_TRACK_LOAD",0).toString()
                        AppTrackingManager.saveBehaviorLog(
                            AppTrackingManager.createBehaviorLogWithArea(
                                "15",
                                trackingLoad,
                                Locale.getDefault().toString().replace("#","")).apply {
                                setFunctionStatus(rule.toString())
                            })
                        AppTrackingManager.reportEvent("15",intent.getIntExtra("WEB_TRACK_LOAD",0).toString())
                    }
                }
            }
        }
        // Called last because the block above still reads intent extras.
        super.onDestroy()

    }

}
