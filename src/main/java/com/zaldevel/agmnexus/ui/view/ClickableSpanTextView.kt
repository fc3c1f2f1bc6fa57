/*
 * A TextView that handles taps on its ClickableSpans itself by installing LinkMovementMethod when
 * it is built.
 */
package com.zaldevel.agmnexus.ui.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView whose ClickableSpans react to taps.
 */
class ClickableSpanTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        movementMethod = LinkMovementMethod.getInstance()
        // Color 0 is fully transparent, so a tapped span gets no highlight behind it.
        highlightColor = 0
    }
}
