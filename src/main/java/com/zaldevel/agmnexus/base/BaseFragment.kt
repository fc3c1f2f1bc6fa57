/*
 * Serves as the base for screens whose layout comes from a view-binding inflate function and whose
 * state lives in a view model of the given class. onCreateView builds the binding, fetches the
 * view model, then calls initView and initData, so subclasses can use both in those hooks. Each
 * lifecycle callback is forwarded to an ImmersionProxy, which drives initImmersionBar to style the
 * status and navigation bars for light or dark mode. The fragment is also a main-thread coroutine
 * scope that is cancelled in onDestroy.
 */
package com.zaldevel.agmnexus.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ClickUtils
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.components.ImmersionOwner
import com.gyf.immersionbar.components.ImmersionProxy
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.expansion.isFragmentLightMode
import com.zaldevel.agmnexus.utils.FitInfoStore
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * clazz is the key used to fetch the view model, so it must name the concrete VM class rather than
 * a supertype.
 */
abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel>(
    private var inflater: (LayoutInflater) -> VB,
    private val clazz: Class<VM>
) : Fragment(), ImmersionOwner, CoroutineScope {
    /**
     * Assigned in onCreateView, and reading it earlier throws, so call hasBinding first where the
     * timing is uncertain.
     */
    lateinit var binding: VB
    lateinit var viewmodel: VM
    /**
     * Coroutines launched through this fragment run in this scope and end when onDestroy cancels
     * it, not when the view is destroyed.
     */
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The stored theme id is parsed but not used here
        FitInfoStore.getInfo("DEVICE_THEME_ID", "2").toInt()
        // this.inflater is the constructor lambda, because the parameter of the same name shadows
        // it; the fragment's own layoutInflater is passed, not the parameter.
        binding = this.inflater(layoutInflater)
        // The instance is scoped to this fragment, so the same one is returned when the view is
        // recreated while the fragment lives.
        viewmodel = ViewModelProvider(this)[clazz]
        // Both hooks run only after binding and viewmodel are set, with initView first.
        initView()
        initData()
        return binding.root
    }

    open fun initView() {}
    open fun initData() {}

    fun hasBinding(): Boolean = ::binding.isInitialized

    /**
     * One listener is applied to every given view, and repeat clicks within 600 ms are ignored.
     */
    protected fun bindDebouncedClick(listener: View.OnClickListener, vararg v: View) {
        ClickUtils.applySingleDebouncing(v, 600L, listener)
    }

    /**
     * Returning 0 skips the titleBar call in initImmersionBar, and any other value is passed to
     * titleBar.
     */
    open fun getTitleBarResId(): Int = 0

    /**
     * 在这里使用__Fragment__Immersion初始化沉浸式
     * [ImmersionBar]
     */
    override fun initImmersionBar() {
        // Both branches set the same keyboard, font, navigation colour and icon options. For
        // example, with a non-zero id in light mode, the screen gets the title bar fix, dark
        // status text, the light background colour on the navigation bar and dark navigation
        // icons.
        val resId = getTitleBarResId()
        if (resId != 0) {
            ImmersionBar.with(this)
                .titleBar(resId)  //设置标题栏布局ID，解决状态栏和布局重叠问题
                .keyboardEnable(keyboardEnabled)
                .statusBarDarkFont(isFragmentLightMode())   // 浅色模式下状态栏字体为深色
                .navigationBarColorInt(if (isFragmentLightMode()) ContextCompat.getColor(requireContext(),R.color.color_background_light) else ContextCompat.getColor(requireContext(),R.color.color_background_dark))
                .navigationBarDarkIcon(isFragmentLightMode())  //浅色模式下导航栏图标为深色
                .fullScreen(false) //非全屏显示
                .init()  //必须调用方可应用以上所配置的参数
        } else {
            ImmersionBar.with(this)
                .keyboardEnable(keyboardEnabled)
                .statusBarDarkFont(isFragmentLightMode())  // 浅色模式下状态栏字体为深色
                .navigationBarColorInt(if (isFragmentLightMode()) ContextCompat.getColor(requireContext(),R.color.color_background_light) else ContextCompat.getColor(requireContext(),R.color.color_background_dark))
                .navigationBarDarkIcon(isFragmentLightMode())  //浅色模式下导航栏图标为深色
                .fullScreen(false) //非全屏显示
                .init()  //必须调用方可应用以上所配置的参数
        }
    }

    /**
     * This value is passed to keyboardEnable, and nothing in this class changes it from true.
     */
    private var keyboardEnabled = true
    /**
     * The proxy receives the forwarded lifecycle calls below, and because immersionBarEnabled
     * returns true, it invokes initImmersionBar.
     */
    private val immersionProxy = ImmersionProxy(this)

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Each override calls super before the proxy, so the Fragment's own handling always comes
        // first.
        super.setUserVisibleHint(isVisibleToUser)
        immersionProxy.setUserVisibleHint(isVisibleToUser)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        immersionProxy.onActivityCreated(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        immersionProxy.onResume()
    }

    override fun onPause() {
        super.onPause()
        immersionProxy.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        immersionProxy.onDestroy()
        // Cancelling here stops every coroutine still running in this fragment's scope.
        scope.cancel()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        immersionProxy.onHiddenChanged(hidden)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        immersionProxy.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionProxy.onCreate(savedInstanceState)
    }

    /**
     * 是否可以实现沉浸式，当为true的时候才可以执行initImmersionBar方法
     */
    override fun immersionBarEnabled(): Boolean {
        return true
    }

    /**
     * These lazy-load and visibility callbacks from ImmersionOwner are empty for subclasses to
     * override.
     */
    override fun onLazyBeforeView() {}
    override fun onLazyAfterView() {}
    override fun onVisible() {}
    override fun onInvisible() {}
}
