package com.zaldevel.agmnexus.expansion

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

/** Shows the text in bold. */
fun TextView.bold() {
    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
}

/** Stretches the picture to fill the view. */
fun ImageView.fitXY() {
    scaleType = ImageView.ScaleType.FIT_XY
}

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}
