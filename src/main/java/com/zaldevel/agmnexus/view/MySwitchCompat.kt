/*
 * Tracks where a touch starts and whether the finger has moved more than 50 px on either axis. A
 * release or cancel after such a drag calls the default switch handling once; on a handled release
 * it also calls callOnClick. All other touches get the switch's default handling.
 */
package com.zaldevel.agmnexus.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.SwitchCompat
import com.zaldevel.agmnexus.R
import kotlin.math.abs

/**
 * 这个就是防止滑动和点击冲突的
 */
class MySwitchCompat @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.switchStyle
) : SwitchCompat(context, attrs, defStyleAttr) {

    private var downX = 0f
    private var downY = 0f
    private var moved = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Reset on every press, so one gesture's drag never carries into the next.
                downX = ev.x
                downY = ev.y
                moved = false
            }

            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x
                val moveY = ev.y
                // The threshold is in raw pixels, not dp. A move from x 10 to x 70 is 60, which
                // sets moved; it then stays set until the next press.
                if (abs(moveX - downX) > 50 || abs(moveY - downY) > 50) {
                    moved = true
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // After a drag, super.onTouchEvent is called here once and its result returned.
                // If handled on ACTION_UP, callOnClick also runs.
                if (moved) {
                    val handled = super.onTouchEvent(ev)
                    if (handled && ev.actionMasked == MotionEvent.ACTION_UP) {
                        callOnClick()
                    }
                    return handled
                }
            }
        }
        return super.onTouchEvent(ev)
    }

}
