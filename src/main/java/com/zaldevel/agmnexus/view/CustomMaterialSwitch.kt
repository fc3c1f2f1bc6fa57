/*
 * Framework Switch that also fires its click handling after a drag gesture. DOWN records the start
 * point and clears the drag flag, a MOVE more than 50 px from that point on either axis marks a
 * drag, and on UP a drag the superclass reports as handled triggers callOnClick.
 */
package com.zaldevel.agmnexus.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.Switch
import kotlin.math.abs

@SuppressLint("UseSwitchCompatOrMaterialCode")
class CustomMaterialSwitch @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : Switch(context, attrs) {

    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val x = ev.x
                val y = ev.y
                // Measured from the DOWN position, not the previous move: start (10, 10) and move
                // to (70, 20) gives dx 60, a drag.
                if (abs(x - lastX) > 50 || abs(y - lastY) > 50) {
                    dragging = true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A toggle by dragging is also reported as a click
                val handled = super.onTouchEvent(ev)
                // CANCEL never clicks, and returning here keeps the superclass from seeing UP
                // twice.
                if (dragging && handled && ev.actionMasked == MotionEvent.ACTION_UP) {
                    this.callOnClick()
                }
                return handled
            }
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.x
                lastY = ev.y
                dragging = false
            }
        }
        return super.onTouchEvent(ev)
    }
}
