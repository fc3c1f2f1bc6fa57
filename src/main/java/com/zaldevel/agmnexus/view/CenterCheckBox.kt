package com.zaldevel.agmnexus.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * CheckBox whose box is drawn in the middle of the view when it has no text.
 */
class CenterCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.checkboxStyle) :
    AppCompatCheckBox(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        val box = buttonDrawable
        if (box != null && text.isNullOrEmpty()) {
            val w = box.intrinsicWidth
            val h = box.intrinsicHeight
            val left = (width - w) / 2
            val top = (height - h) / 2
            box.setBounds(left, top, left + w, top + h)
            box.state = drawableState
            box.draw(canvas)
        } else {
            super.onDraw(canvas)
        }
    }
}
