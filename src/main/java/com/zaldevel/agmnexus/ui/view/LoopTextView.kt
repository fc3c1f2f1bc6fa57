/*
 * Single-line text that scrolls as a marquee forever, even without focus.
 */
package com.zaldevel.agmnexus.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Single-line text that scrolls round (marquee) when it does not fit.
 */
class LoopTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // -1 repeats the marquee without end.
        marqueeRepeatLimit = -1
    }

    /**
     * A marquee runs only while the view reports focus, so always returning true keeps it
     * scrolling.
     */
    override fun isFocused(): Boolean = true
}
