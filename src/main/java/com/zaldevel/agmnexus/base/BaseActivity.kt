package com.zaldevel.agmnexus.base

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.ui.WebViewActivity

/**
 * Base of every screen: inflates the binding, sets it as content, gets the screen's view model
 * (through the Hilt factory of the screen's Hilt_ base), keeps the title bar below the status
 * bar, then calls initView and initData.
 */
abstract class BaseActivity<VB : ViewBinding, VM : BaseViewModel>(
    private val inflater: (LayoutInflater) -> VB,
    private val clazz: Class<VM>
) : AppCompatActivity() {

    lateinit var binding: VB
    lateinit var viewModel: VM

    /** Seconds this screen has been shown, counted from onResume to onPause. */
    var visibleTime: Int = 0
    private var resumedAt = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflater(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[clazz]
        initImmersionBar()
        getBackView()?.setOnClickListener { onBackKeyPressed() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBackKeyPressed()
        })
        initView()
        initData()
    }

    open fun initView() {}
    open fun initData() {}

    /** Back key and the title bar's back view; the screen closes unless a screen overrides it. */
    open fun onBackKeyPressed() {
        finish()
    }

    /** Id of the view kept below the status bar (the title bar); 0 for none. */
    open fun getTitleBarViewId(): Int = 0

    private var titleBarId = 0

    /** The title bar holding the given view: screens may name a view inside the bar (its status-bar strip, its back button). */
    private fun titleBar(): View? = titleBarId.takeIf { it != 0 }?.let { findViewById<View>(it) }
        ?.let { view -> generateSequence(view) { it.parent as? View }.firstOrNull { it.findViewById<View>(R.id.back) != null } ?: view }

    protected fun initImmersionBar() {
        val light = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES
        val bar = ImmersionBar.with(this)
        titleBarId = getTitleBarViewId()
        if (titleBarId != 0) bar.titleBar(titleBarId)
        bar.statusBarDarkFont(light).navigationBarDarkIcon(light).init()
    }

    /** Light mode gives dark status bar icons for a light background. */
    fun setStatusBarLightMode(lightMode: Boolean) {
        ImmersionBar.with(this).statusBarDarkFont(lightMode).init()
    }

    fun setTitleText(title: String?) {
        titleBar()?.findViewById<TextView>(R.id.title_text)?.text = title
    }

    fun setTitleText(resId: Int) = setTitleText(getString(resId))

    fun setTitleBarVisible(visible: Boolean) {
        titleBar()?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Whether the content root leaves room for the system bars. */
    fun fitWindow(fit: Boolean) {
        findViewById<ViewGroup>(android.R.id.content).getChildAt(0)?.fitsSystemWindows = fit
    }

    /** Whether a title too long for the bar ends in an ellipsis. */
    fun setEllipsize(ellipsize: Boolean) {
        titleBar()?.findViewById<TextView>(R.id.title_text)?.ellipsize = if (ellipsize) TextUtils.TruncateAt.END else null
    }

    fun getBackView(): View? = titleBar()?.findViewById(R.id.back)

    fun getRightView(): View? = titleBar()?.findViewById(R.id.right)

    /** Shows text at the right of the title bar; a click runs onClick. */
    fun setRightText(text: String, onClick: () -> Unit) {
        (getRightView() as? TextView)?.apply {
            this.text = text
            visibility = View.VISIBLE
            setOnClickListener { onClick() }
        }
    }

    fun setOnClickListeners(listener: View.OnClickListener?, vararg views: View?) {
        views.forEach { it?.setOnClickListener(listener) }
    }

    /** Opens a web page in WebViewActivity; trackId is logged with the page's tracking events. */
    fun openWebPage(title: String, url: String, trackId: Int) {
        startActivity(Intent(this, WebViewActivity::class.java)
            .putExtra("WEB_TITLE_LOAD", title)
            .putExtra("WEB_URL_LOAD", url)
            .putExtra("WEB_TRACK_LOAD", trackId))
    }

    /** Locks the screen to landscape or portrait. */
    fun requestedOrientation(landscape: Boolean) {
        requestedOrientation = if (landscape) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onResume() {
        super.onResume()
        resumedAt = SystemClock.elapsedRealtime()
    }

    override fun onPause() {
        super.onPause()
        visibleTime += ((SystemClock.elapsedRealtime() - resumedAt) / 1000).toInt()
    }

    /** Whether the title bar shows its back view; a screen clears it in getTitleBarViewId. */
    var showBack = true

    /** Whether the title bar shows its menu (right) view. */
    var showMenu = true

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (!showBack) getBackView()?.visibility = View.GONE
        if (!showMenu) getRightView()?.visibility = View.GONE
    }

    fun showRightTopBtn(show: Boolean) {
        getRightView()?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** The title bar's right button, which hands its clicks to initTitleBar's listener. */
    val titleView: View? get() = findViewById(R.id.title_bar_right_button)

    /** Shows iconRes at the right of the screen's title bar; a click there goes to listener. */
    fun initTitleBar(iconRes: Int, listener: View.OnClickListener? = null) {
        findViewById<ImageView>(R.id.title_bar_right_icon)?.setImageResource(iconRes)
        titleView?.setOnClickListener(listener)
    }
}
