/*
 * A LinearLayout that inflates ButtonCardBinding into itself and acts as a no-connection panel. A
 * debounced button forwards taps to a RetryListener, and setType switches between the
 * text-and-button state and an animated loading image. An avatar is loaded from the user data
 * during construction. In the layout editor nothing is inflated, so `binding` is initialized only
 * outside edit mode. A listener must be set through setRetryListener before taps have any effect.
 */
package com.zaldevel.agmnexus.ui.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.ClickUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.ui.user.bean.UserBean
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.ImageLoader
import app.ui.binding.ButtonCardBinding

class ViewForLayoutNoInternet : LinearLayout, View.OnClickListener {
    /**
     * Assigned only in initView, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ButtonCardBinding
    /**
     * Stays null until setRetryListener is called, and onClick's safe call skips the retry while
     * it is unset.
     */
    private var retryListener: RetryListener? = null

    interface RetryListener {
        fun onRetry()
    }

    companion object {}

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        if (!isInEditMode) {
            initView(context, attrs)
        }
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // attachToParent is true, so the inflated card becomes a child of this layout and no
        // addView call is needed.
        binding = ButtonCardBinding.inflate(LayoutInflater.from(context), this, true)
        // 初始化点击事件
        ClickUtils.applyGlobalDebouncing(binding.button, 600, this)
        //头像处理
        loadAvatar()
    }

    /**
     * 绑定头像
     */
    private fun bindAvatar(userBean: UserBean, noInternet: ViewForLayoutNoInternet) {
        // isEmpty treats both null and "" as missing. Both branches use def_oval_shape as
        // placeholder and error image, so a failed URL load also ends on that shape.
        if (!TextUtils.isEmpty(userBean.head)) {
            ImageLoader.with(noInternet).load(userBean.head)
                .error(R.drawable.def_oval_shape)
                .placeholder(R.drawable.def_oval_shape)
                .into(noInternet.binding.circleImageView)
        } else {
            ImageLoader.with(noInternet).load(R.drawable.def_oval_shape)
                .error(R.drawable.def_oval_shape)
                .placeholder(R.drawable.def_oval_shape)
                .into(noInternet.binding.circleImageView)
        }
    }

    /**
     * 隐藏界面控件
     */
    fun hideViews() {
        // Only the avatar and center text are hidden, and setType never shows them again.
        binding.circleImageView.visibility=View.GONE
        binding.textCenterTextView.visibility=View.GONE
    }
    fun loadAvatar() {
        // The user data is read first, then the avatar binding is handed to
        // AppUtils.runOnUiThread.
        val userBean = UserBean().data
        AppUtils.runOnUiThread {
            bindAvatar(userBean, this@ViewForLayoutNoInternet)
        }
    }

    /**
     * 视图点击监听
     */
    override fun onClick(v: View?) {
        // The id check limits the retry callback to the card's button.
        if (v?.id == binding.button.id) {
            retryListener?.onRetry()
        }
    }

    /**
     * 视图类型
     *
     * @param type 0:按钮/文本, 1:加载动画
     */
    fun setType(type: Int) {
        // Types other than 0 and 1 leave every view and the animation unchanged.
        when (type) {
            0 -> {
                binding.textTextView.visibility = VISIBLE
                binding.button.visibility = VISIBLE
                binding.imageView.visibility = GONE
                // The nullable cast yields null for a missing background, which skips stop. A
                // background that is not an AnimationDrawable throws ClassCastException.
                val animation: AnimationDrawable? = binding.imageView.background as AnimationDrawable?
                animation?.stop()
            }
            1 -> {
                binding.textTextView.visibility = View.GONE
                binding.button.visibility = View.GONE
                binding.imageView.visibility = View.VISIBLE
                // The frame animation starts only in the loading state and is stopped again by
                // type 0.
                val animation: AnimationDrawable? = binding.imageView.background as AnimationDrawable?
                animation?.start()
            }
        }
    }

    /**
     * A later call replaces the earlier listener, because only one is kept.
     */
    fun setRetryListener(listener: RetryListener) {
        retryListener = listener
    }
}
