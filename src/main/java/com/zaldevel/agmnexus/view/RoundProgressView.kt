package com.zaldevel.agmnexus.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.zaldevel.agmnexus.utils.LogManager

class RoundProgressView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    private val paint: Paint

    private var centerX = 0f
    private var centerY = 0f
    private var progress = 0f

    init {
        paint = Paint()
        // Stroke is 10 dp, e.g. 30 px at density 3.
        paint.strokeWidth = dpToPx(10).toFloat()
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.color = ContextCompat.getColor(context!!, 2131100737)
    }

    /** dp value conversion px unit method */
    private fun dpToPx(dp: Int): Int {
        val dm = context.resources.displayMetrics
        val scale: Float = dm.density
        // Rounds to the nearest pixel: 10 dp at density 2.625 gives 26.25 + 0.5 = 26.75, so 26.
        return (dp * scale + 0.5f).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        centerX = width / 2.toFloat() //Find the X coordinate of the center point
        centerY = height / 2.toFloat() //Find the Y coordinate of the center point

        var oval = RectF() //Define oval boundary

        // Inset by half the stroke so the arc stays inside the view. A 30 px stroke on a 300 px
        // view gives an oval from 15 to 285.
        oval.left = paint.strokeWidth / 2 + 0 // Left
        oval.top = paint.strokeWidth / 2 + 0 //Top
        oval.right = width.toFloat() - paint.strokeWidth / 2 //Right
        oval.bottom = height.toFloat() - paint.strokeWidth / 2 //Lower

        paint.color = ContextCompat.getColor(context, 2131099823) //Set color
        // Background track: a 270° sweep starting at -45°, leaving a 90° gap.
        canvas.drawArc(oval, -45F, 270F, false, paint) //Draw an arc

        paint.color = ContextCompat.getColor(context, 2131099822) //Set color

        // Sweep scales with progress, e.g. 0.5 draws 135°. Values outside 0..1 are not clamped.
        canvas.drawArc(oval, -45F, 270F * progress, false, paint) //Draw an arc
    }

    /**
     * Sets the drawn fraction of the arc.
     */
    fun setProgress(angleProgress: Float) {
        // Does not invalidate; the new value shows on the next draw.
        LogManager.info(TAG, "setProgress()")
        this.progress = angleProgress
    }

    companion object {
        private const val TAG = "RoundProgressView"
    }

}
