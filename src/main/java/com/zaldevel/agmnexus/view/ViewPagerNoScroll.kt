/*
 * A ViewPager whose page changes always jump without animation, and whose swiping can be turned
 * off with setNoScroll.
 */
package com.zaldevel.agmnexus.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class ViewPagerNoScroll : ViewPager {

    /**
     * False by default, so swiping works until setNoScroll(true).
     */
    private var noScroll = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context) : super(context)

    override fun scrollTo(x: Int, y: Int) {
        super.scrollTo(x, y)
    }

    override fun setCurrentItem(item: Int) {
        // 去掉页面切换时的滚动
        super.setCurrentItem(item, false)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning false from both intercept and touch means the pager neither takes over nor
        // consumes touches, so its children still receive them.
        return if (noScroll) false else super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (noScroll) false else super.onTouchEvent(ev)
    }

    /**
     * The smoothScroll argument is ignored; the change is always immediate.
     */
    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        // 去掉页面切换时的滚动
        super.setCurrentItem(item, false)
    }

    fun setNoScroll(noScroll: Boolean) {
        this.noScroll = noScroll
    }

}
