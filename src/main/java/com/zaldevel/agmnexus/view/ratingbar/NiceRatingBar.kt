package com.zaldevel.agmnexus.view.ratingbar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row of five stars. Touching or sliding over it sets the rating (whole stars) while its status
 * is Enable.
 */
class NiceRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    fun interface OnRatingChangedListener {
        fun onRatingChanged(rating: Float)
    }

    private var status = RatingStatus.Disable
    private var listener: OnRatingChangedListener? = null
    var rating = 0f
        private set

    init {
        orientation = HORIZONTAL
        for (i in 0 until STAR_COUNT) {
            addView(TextView(context).apply {
                text = "★"
                textSize = 28f
                gravity = Gravity.CENTER
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        setRating(0f)
    }

    fun setRatingStatus(status: RatingStatus) {
        this.status = status
    }

    fun setOnRatingChangedListener(listener: OnRatingChangedListener?) {
        this.listener = listener
    }

    fun setRating(value: Float) {
        rating = value.coerceIn(0f, STAR_COUNT.toFloat())
        for (i in 0 until childCount) {
            (getChildAt(i) as TextView).setTextColor(if (i < rating) Color.rgb(255, 180, 0) else Color.LTGRAY)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (status != RatingStatus.Enable || width == 0) return false
        val stars = (event.x / width * STAR_COUNT).toInt() + 1
        val value = stars.coerceIn(1, STAR_COUNT).toFloat()
        if (value != rating) {
            setRating(value)
            listener?.onRatingChanged(value)
        }
        return true
    }

    companion object {
        private const val STAR_COUNT = 5
    }
}
