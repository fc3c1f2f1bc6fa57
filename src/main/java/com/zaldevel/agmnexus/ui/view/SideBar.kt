/*
 * Draws a column of labels, by default A to Z and #, each in an equal share of the view's height,
 * and maps a touch's vertical position to one of them. dispatchTouchEvent sets choose, calls the
 * listener, shows the label in the hint view and invalidates so onDraw paints that label blue.
 * Lifting or cancelling clears choose and hides the hint.
 */
package com.zaldevel.agmnexus.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * Letter index down the side of a list. Touching a letter reports it to the listener and shows it
 * in the hint view given by setTextView.
 */
class SideBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    fun interface OnTouchingLetterChangedListener {
        fun onTouchingLetterChanged(s: String)
    }

    private var letters: Array<String> = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#".map { it.toString() }.toTypedArray()
    /**
     * Index of the highlighted label, or -1 when no touch is in progress.
     */
    private var choose = -1
    private var listener: OnTouchingLetterChangedListener? = null
    private var hintView: TextView? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
        textAlign = Paint.Align.CENTER
    }

    fun setSideData(data: Array<String>) {
        letters = data
        // The old index may lie past the end of the new array, so the highlight is cleared.
        choose = -1
        invalidate()
    }

    fun setTextView(textView: TextView?) {
        hintView = textView
    }

    fun setOnTouchingLetterChangedListener(listener: OnTouchingLetterChangedListener?) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (letters.isEmpty()) return
        val singleHeight = height.toFloat() / letters.size
        for (i in letters.indices) {
            paint.color = if (i == choose) Color.BLUE else Color.GRAY
            // Centres the text in its row. Ascent is negative, so subtracting half of descent plus
            // ascent moves the baseline below the row's middle.
            val y = singleHeight * i + singleHeight / 2 - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(letters[i], width / 2f, y, paint)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (letters.isEmpty() || height == 0) return false
        // With 27 labels on a 540 px view, a touch at y 100 gives 100 / 540 * 27 = 5.0, which is
        // label F. A touch below the view gives an index past the end, and the range check drops
        // it.
        val index = (event.y / height * letters.size).toInt()
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                choose = -1
                hintView?.visibility = INVISIBLE
                invalidate()
            }
            else -> if (index != choose && index in letters.indices) {
                choose = index
                listener?.onTouchingLetterChanged(letters[index])
                hintView?.text = letters[index]
                hintView?.visibility = VISIBLE
                invalidate()
            }
        }
        // Returning true claims the gesture, so the following move, up and cancel events keep
        // arriving here.
        return true
    }
}
