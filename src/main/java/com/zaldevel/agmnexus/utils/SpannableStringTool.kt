/*
 * Builds one SpannableStringBuilder in steps. append records where the new piece starts, and each
 * style call spans from that point to the current end, so a style must come after the append it
 * belongs to. build and create hand back the same live builder.
 */
package com.zaldevel.agmnexus.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/**
 * Builds styled text piece by piece: each style call applies to the piece appended last.
 */
class SpannableStringTool private constructor() {
    private val text = SpannableStringBuilder()
    /**
     * Before any append this is 0, so a style then spans the whole text, which is still empty.
     */
    private var start = 0

    fun append(piece: Any?): SpannableStringTool {
        start = text.length
        // A CharSequence keeps its own spans; any other value is appended through toString, and
        // null appends an empty piece.
        text.append(piece as? CharSequence ?: piece?.toString() ?: "")
        return this
    }

    fun appendText(piece: Any?) = append(piece)

    private fun span(what: Any): SpannableStringTool {
        // With EXCLUSIVE_EXCLUSIVE, text appended later does not take this style, even when it
        // sits right at the span's edge.
        text.setSpan(what, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /** Text size in dp. */
    fun setFontSize(size: Float) = span(AbsoluteSizeSpan(size.toInt(), true))

    fun setTextSize(size: Float) = setFontSize(size)

    fun setSize(size: Float) = setFontSize(size)

    fun size(size: Float) = setFontSize(size)

    fun setForegroundColor(color: Int) = span(ForegroundColorSpan(color))

    fun color(color: Int) = setForegroundColor(color)

    fun setBold() = span(StyleSpan(Typeface.BOLD))

    fun setClickSpan(clickableSpan: ClickableSpan) = span(clickableSpan)

    fun build(): SpannableStringBuilder = text

    fun create(): SpannableStringBuilder = text

    /**
     * Each factory returns a new, empty builder.
     */
    companion object {
        fun builder() = SpannableStringTool()
        fun get() = SpannableStringTool()
        fun newBuilder() = SpannableStringTool()
        fun create() = SpannableStringTool()
        fun getInstance() = SpannableStringTool()
    }
}
