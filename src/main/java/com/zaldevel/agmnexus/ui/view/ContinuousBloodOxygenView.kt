/*
 * Draws a percentage chart with five horizontal grid levels labelled 0 to 100% and a time axis
 * below them. Type 1 draws a polyline that maps 60..100 onto the plot height; any other type draws
 * rounded bars scaled against a peak found in setData. setData stores the series and requests a
 * redraw, and onDraw recomputes the whole layout from the current size on every pass. A touch
 * position stored through setTouchPos is turned in onDraw into a data index, which is highlighted
 * and reported to the SlidingListener. dispatchTouchEvent only decides whether the parent may take
 * the gesture; it does not move the selection itself.
 */
package com.zaldevel.agmnexus.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.blankj.utilcode.util.SizeUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.utils.DateUtils
import java.text.DecimalFormat

/**
 * All geometry fields below (viewWidth, plotTop, stepWidth, barWidth and so on) are rewritten at
 * the start of each onDraw, so they only hold valid values during or after a draw.
 */
class ContinuousBloodOxygenView : View {
    private var slidingListener: SlidingListener? = null
    private var viewWidth = 0f
    private var viewHeight = 0f
    private var stepWidth = 0f
    /**
     * Used only to scale bars; the type 1 curve uses the fixed 60..100 mapping instead.
     */
    private var maxValue = 100f
    private var highlightPaint: Paint? = null
    private var gridPaint: Paint? = null
    private var linePaint: Paint? = null
    private var textPaint: Paint? = null
    private var dotPaint: Paint? = null
    private var barWidth = 0f
    private var decimalFormat: DecimalFormat? = null
    /**
     * Series for the type 1 curve; a value of exactly 0 is treated as a gap in the line.
     */
    private var values: FloatArray? = null
    /**
     * -1 is the "no selection" sentinel checked at the end of onDraw.
     */
    private var touchX = -1f
    private var timeLabels: Array<String?>? = null
    private var labelWidths = IntArray(7)
    private val enabled = true
    private var showBaseline = false
    private var plotRight = 0f
    private var plotBottom = 0f
    private var plotTop = 0f
    /**
     * Taken from the label count in setData, and type 1 spreads the points over pointCount - 1
     * gaps, so the label and value arrays are expected to have the same length.
     */
    private var pointCount = 144
    private val pointRadius = 8f
    /**
     * 1 selects the curve with 6-hour axis labels, 2 selects bars with day labels, and any other
     * value selects bars with day-of-month labels.
     */
    private var displayType = 1
    private var textHeight = 0

    private var timeTextWidth = 0
    private var shortTextWidth = 0
    private var dateTextWidth = 0
    /**
     * Width of "100%", reserved on the left for the percentage labels; the plot and grid lines
     * start at this x.
     */
    private var leftMargin = 0
    private var heartRates: List<HeartRateInfo>? = null
    private var lastX = 0
    private var lastY = 0
    /**
     * Platform minimum drag distance, used to tell a deliberate vertical scroll from jitter.
     */
    private val touchSlop: Int

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Styled attributes are read by index 0..4, so each index must match the position of the
        // attribute in the styleable declaration.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ContinuousBloodOxygenView, 0, 0)
        val selColor = array.getColor(1, resources.getColor(R.color.color_b074f2))
        val baseLineColor = array.getColor(0, resources.getColor(2131099784))
        val dotLineColor = array.getColor(2, resources.getColor(R.color.color_fcfd5c))
        val upLineColor = array.getColor(4, resources.getColor(2131099845))

        showBaseline = array.getBoolean(3, false)
        array.recycle()

        gridPaint = Paint()
        gridPaint!!.strokeWidth = SizeUtils.dp2px(1f).toFloat()
        gridPaint!!.isAntiAlias = true
        gridPaint!!.style = Paint.Style.FILL
        gridPaint!!.color = resources.getColor(R.color.color_0d6ddcac)

        linePaint = Paint()
        linePaint!!.strokeWidth = SizeUtils.dp2px(2f).toFloat()
        linePaint!!.isAntiAlias = true
        linePaint!!.style = Paint.Style.FILL
        linePaint!!.color = baseLineColor

        highlightPaint = Paint()
        highlightPaint!!.strokeWidth = SizeUtils.dp2px(5f).toFloat()
        highlightPaint!!.isAntiAlias = true
        highlightPaint!!.style = Paint.Style.FILL
        highlightPaint!!.color = selColor

        textPaint = Paint()
        textPaint!!.strokeWidth = SizeUtils.dp2px(2f).toFloat()
        textPaint!!.isAntiAlias = true
        textPaint!!.style = Paint.Style.FILL
        textPaint!!.color = upLineColor
        textPaint!!.textSize = SizeUtils.sp2px(9f).toFloat()


        dotPaint = Paint()
        dotPaint!!.strokeWidth = SizeUtils.dp2px(5f).toFloat()
        dotPaint!!.isAntiAlias = true
        dotPaint!!.style = Paint.Style.FILL
        dotPaint!!.color = dotLineColor

        decimalFormat = DecimalFormat(",##0")
        decimalFormat!!.applyPattern(",##0.00")

        val fontMetrics = textPaint!!.getFontMetricsInt()
        // Ascent is negative, so descent minus ascent gives the full line height, e.g. -9 and 3
        // give 12.
        textHeight = fontMetrics.descent - fontMetrics.ascent

        //text default
        timeTextWidth = measureText(textPaint, "00:00")
        // Sample widths measured once here; shortTextWidth is later overwritten by every type 2
        // draw, and type 3 reuses whatever width was left there.
        shortTextWidth = measureText(textPaint, "00")
        dateTextWidth = measureText(textPaint, "00-00")
        leftMargin = measureText(textPaint, "100%")
        // Placeholder of 24 labels, so a view that never gets data still draws the axis labels,
        // and with no values it stops before the curve.
        timeLabels = arrayOfNulls(24)
        for (i in 0..23) {
            timeLabels!![i] = "00"
        }

        // Final because it is assigned exactly once, here in the constructor.
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Adds the per-glyph widths, each rounded up, so the result is never smaller than the real
     * width, e.g. glyph widths 5.2 and 5.2 give 6 + 6 = 12.
     */
    private fun measureText(paint: Paint?, text: String?): Int {
        var length = 0
        if (text.isNullOrEmpty()) {
            return 0
        }
        val widths = FloatArray(text.length)
        paint!!.getTextWidths(text, widths)
        for (i in widths.indices) {
            length += Math.ceil(widths[i].toDouble()).toInt()
        }
        return length
    }

    fun setData(
        progressValue: FloatArray,
        progressTime: Array<String?>,
        type: Int
    ) {
        // The arrays are held by reference, so changing them later changes what the next draw
        // shows, except the bars of the other types, which take a copy of the values here.
        values = progressValue
        // Only the rate is set on each entry, so getLow and getHigh of these entries return 0.
        heartRates = progressValue.map { HeartRateInfo(it) }
        timeLabels = progressTime
        pointCount = progressTime.size
        displayType = type
        // Peak plus 20% headroom: a peak of 95 gives 114. All-zero or all-negative data leaves 0
        // and falls back to 160, and a small peak such as 3 gives 3.6, which is raised to 5.
        maxValue = 0f
        for (c in progressValue) {
            if (c > maxValue) {
                maxValue = c
            }
        }
        if (maxValue == 0f) {
            maxValue = 160f
        } else {
            maxValue += 0.2f * maxValue
            if (maxValue < 5f) {
                maxValue = 5f
            }
        }
        // postInvalidate is used so that setData can also be called off the UI thread.
        postInvalidate()
    }

    /**
     * Only steers parent interception; the touch is still passed on unchanged through super.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // On press, claim the gesture so that a scrolling parent does not steal horizontal
                // drags.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = x - lastX
                val dy = y - lastY

                // 纵向滑动时交给父布局处理
                if (Math.abs(dy) >= Math.abs(dx) && Math.abs(dy) >= touchSlop) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
            MotionEvent.ACTION_UP -> {}
            else -> {}
        }
        // Stored after every event, so each move is compared with the previous event rather than
        // with the initial press.
        lastX = x
        lastY = y
        return super.dispatchTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        viewWidth = width.toFloat()//布局宽度
        viewHeight = height.toFloat()//布局高度
        // The margins reserve space for the axis text: one label height above and below the plot,
        // and the percentage label width on the left.
        plotTop = textHeight * 1.2f//绘图区域顶部留1.2倍的文字高度
        plotRight = viewWidth - leftMargin * 1.2f//绘图右边距留1.2倍的百分比文字宽度
        plotBottom = viewHeight - textHeight * 1.2f//绘图区域底部留1.2倍的文字高度

        //绘制横向背景线
        canvas.drawLine(
            leftMargin.toFloat(),
            plotTop + (plotBottom - plotTop) * 0 / 4,
            viewWidth,
            plotTop + (plotBottom - plotTop) * 0 / 4,
            gridPaint!!
        )
        // The five grid lines sit at 0, 1/4, 2/4, 3/4 and 4/4 of the plot height; the labels drawn
        // next are placed on these same y values.
        canvas.drawLine(
            leftMargin.toFloat(),
            plotTop + (plotBottom - plotTop) * 1 / 4,
            viewWidth,
            plotTop + (plotBottom - plotTop) * 1 / 4,
            gridPaint!!
        )
        canvas.drawLine(
            leftMargin.toFloat(),
            plotTop + (plotBottom - plotTop) * 2 / 4,
            viewWidth,
            plotTop + (plotBottom - plotTop) * 2 / 4,
            gridPaint!!
        )
        canvas.drawLine(
            leftMargin.toFloat(),
            plotTop + (plotBottom - plotTop) * 3 / 4,
            viewWidth,
            plotTop + (plotBottom - plotTop) * 3 / 4,
            gridPaint!!
        )
        canvas.drawLine(
            leftMargin.toFloat(),
            plotTop + (plotBottom - plotTop) * 4 / 4,
            viewWidth,
            plotTop + (plotBottom - plotTop) * 4 / 4,
            gridPaint!!
        )
        //绘制文字
        canvas.drawText(
            "0   ",
            0f,
            plotTop + (plotBottom - plotTop) * 4 / 4,
            textPaint!!
        )
        // The labels match the type 1 mapping, in which 60..100 spans the full height: 70 maps to
        // 0.25, which is the 3/4 line, and 80 maps to the middle.
        canvas.drawText(
            "70% ",
            0f,
            plotTop + (plotBottom - plotTop) * 3 / 4,
            textPaint!!
        )
        canvas.drawText(
            "80% ",
            0f,
            plotTop + (plotBottom - plotTop) * 2 / 4,
            textPaint!!
        )
        canvas.drawText(
            "90% ",
            0f,
            plotTop + (plotBottom - plotTop) * 1 / 4,
            textPaint!!
        )
        canvas.drawText(
            "100%",
            0f,
            plotTop + (plotBottom - plotTop) * 0 / 4,
            textPaint!!
        )
        // plotBottom * 4 / 4 equals plotBottom, so this line overlaps the lowest grid line.
        if (showBaseline) {
            canvas.drawLine(
                leftMargin.toFloat(),
                plotBottom * 4 / 4,
                viewWidth,
                plotBottom * 4 / 4,
                gridPaint!!
            )
        }

        //================================================= 画时间刻度和点线
        if (timeLabels == null || timeLabels!!.isEmpty()) {
            // With no labels there is no axis to draw, and the curve, bars and selection are
            // skipped too.
            return
        }

        if (displayType == 1) {
            barWidth = 0f
            // The points span the full width with pointCount - 1 gaps, e.g. 144 points give 143
            // steps.
            stepWidth = (viewWidth - leftMargin) / (pointCount - 1)

            //每6小时的刻度
            canvas.drawText(
                if (DateFormat.is24HourFormat(BaseApplication.getAppContext())) "00:00" else "12 AM",
                leftMargin - timeTextWidth / 2.0f + barWidth / 2,
                plotBottom + textHeight,
                textPaint!!
            )
            // The quarter marks are placed at pointCount * fraction steps and centred on the label
            // width, e.g. 36 steps in for 144 points.
            canvas.drawText(
                if (DateFormat.is24HourFormat(BaseApplication.getAppContext())) "06:00" else " 6 AM",
                leftMargin + pointCount * 0.25f * (stepWidth + barWidth) - timeTextWidth / 2.0f + barWidth / 2,
                plotBottom + textHeight,
                textPaint!!
            )
            canvas.drawText(
                if (DateFormat.is24HourFormat(BaseApplication.getAppContext())) "12:00" else "12 PM",
                leftMargin + pointCount * 0.5f * (stepWidth + barWidth) - timeTextWidth / 2.0f + barWidth / 2,
                plotBottom + textHeight,
                textPaint!!
            )
            canvas.drawText(
                if (DateFormat.is24HourFormat(BaseApplication.getAppContext())) "18:00" else " 6 PM",
                leftMargin + pointCount * 0.75f * (stepWidth + barWidth) - timeTextWidth / 2.0f + barWidth / 2,
                plotBottom + textHeight,
                textPaint!!
            )
            // Right-aligned to the view edge rather than placed on a data position.
            canvas.drawText(
                if (DateFormat.is24HourFormat(BaseApplication.getAppContext())) "24:00" else "12 AM",
                viewWidth - timeTextWidth,
                plotBottom + textHeight,
                textPaint!!
            )
        } else if (displayType == 2) {
            // The width is split into 49 bar widths. For 7 labels the step is (49b - 9b) / 6,
            // about 6.67 bar widths between bars.
            barWidth = (viewWidth - leftMargin) / 49f
            // Fewer than two labels would make this divisor zero or negative.
            stepWidth = (viewWidth - leftMargin - barWidth * (timeLabels!!.size + 2)) / (timeLabels!!.size - 1)

            canvas.drawText(
                DateUtils.formatDayLabel(timeLabels!![0]!!.toLong()),
                leftMargin + barWidth - leftMargin / 2.0f + barWidth / 2,
                plotBottom + textHeight,
                textPaint!!
            )
            labelWidths[0] = measureText(textPaint, DateUtils.formatDayLabel(timeLabels!![0]!!.toLong()))
            // Reads labels 0 to 6, so type 2 needs at least seven labels, which are parsed as
            // epoch milliseconds.
            for (i in 1..6) {
                shortTextWidth = measureText(textPaint, DateUtils.formatDayLabel(timeLabels!![i]!!.toLong()))
                canvas.drawText(
                    DateUtils.formatDayLabel(timeLabels!![i]!!.toLong()),
                    leftMargin + barWidth + i * (stepWidth + barWidth) - shortTextWidth / 2.0f - barWidth * 0.3f,
                    plotBottom + textHeight,
                    textPaint!!
                )
                labelWidths[i] = measureText(textPaint, DateUtils.formatDayLabel(timeLabels!![i]!!.toLong()))
            }
        } else {
            // Each slot is one bar plus a gap of 1.5 bars, and one extra bar is left at the edge,
            // e.g. 30 labels give a bar width of the plot width divided by 76.
            barWidth = (viewWidth - leftMargin) / (timeLabels!!.size * 2.5f + 1)
            stepWidth = barWidth * 1.5f

            canvas.drawText(
                DateUtils.formatMillis(timeLabels!![0]!!.toLong(), "dd"),
                leftMargin + barWidth - dateTextWidth / 2.0f + barWidth / 2,
                plotBottom + textHeight,
                textPaint!!
            )
            // 在四分之一、二分之一、四分之三处画刻度
            val labelStep = timeLabels!!.size / 4
            // With 30 labels labelStep is 7, so indices 7, 14 and 21 are labelled. With fewer than
            // four labels labelStep is 0, and all three labels fall on index 0.
            for (n in 1..3) {
                val i = n * labelStep
                canvas.drawText(
                    DateUtils.formatMillis(timeLabels!![i]!!.toLong(), "dd"),
                    leftMargin + barWidth + i * (stepWidth + barWidth) - shortTextWidth / 2.0f + barWidth / 2,
                    plotBottom + textHeight,
                    textPaint!!
                )
            }
            canvas.drawText(
                DateUtils.formatMillis(timeLabels!![timeLabels!!.size - 1]!!.toLong(), "dd"),
                leftMargin + barWidth + (timeLabels!!.size - 1) * (stepWidth + barWidth) - shortTextWidth / 2.0f + barWidth / 2,
                plotBottom + textHeight,
                textPaint!!
            )
        }

        // Type 1 needs raw values; the bar types read the HeartRateInfo copies built in setData.
        if (displayType == 1) {
            if (values == null || values!!.isEmpty()) {
                return
            }
        } else {
            if (heartRates == null || heartRates!!.isEmpty()) {
                return
            }
        }
        if (displayType == 1) {
            //===================================================画颜色曲线线
            linePaint!!.style = Paint.Style.STROKE
            val path = Path()
            var isMoveTo = false
            for (i in values!!.indices) {
                // (v - 60) / 40 maps 60 to 0 and 100 to 1, e.g. 90 gives 0.75, the "90%" line.
                // Values are not clamped here.
                var value = (values!![i] - 60) / 40.0f
                val pointX =
                    leftMargin + i * stepWidth
                val pointY =
                    plotTop + (1f - value) * (plotBottom - plotTop)

                // A segment starts at the first non-zero value. A lone value at the very end is
                // drawn as a zero-length path.
                if (!isMoveTo) {
                    if (values!![i] > 0) {
                        path.moveTo(pointX, pointY)
                        if (i == values!!.size - 1) {
                            path.lineTo(pointX, pointY)
                            canvas.drawPath(path, linePaint!!)
                        }
                        isMoveTo = true
                    }
                } else {
                    // 值为0时断开曲线
                    if (values!![i] == 0f) {
                        // Flush the current segment before resetting, so the next non-zero value
                        // starts a new, unconnected stroke.
                        canvas.drawPath(path, linePaint!!)
                        path.reset()
                        isMoveTo = false
                    } else {
                        path.lineTo(pointX, pointY)
                        if (i == values!!.size - 1) {
                            canvas.drawPath(path, linePaint!!)
                        }
                    }
                }

            }
        } else {
            //===================================================画颜色柱状线
            linePaint!!.style = Paint.Style.FILL
            for (i in heartRates!!.indices) {
                // Rates are clamped to the top, and tiny positive rates are raised to 5% so they
                // stay visible, e.g. 3 against a peak of 114 is 0.026 and becomes 0.05. Zero stays
                // flat.
                var value: Float = heartRates!![i].getRate() / maxValue
                if (value >= 1) {
                    value = 1f
                } else if (value < 0.05 && value > 0) {
                    value = 0.05f//强制设置为5%
                }
                var barBottom = RectF()
                barBottom.top = plotTop + (1f - value) * (plotBottom - plotTop)
                barBottom.bottom = plotBottom
                // With exactly seven labels, every bar except the first is shifted left by half of
                // leftMargin. leftMargin / 2 is integer division.
                if (timeLabels!!.size == 7) {
                    if (i > 0) {
                        barBottom.left = leftMargin/2 + barWidth + i * (stepWidth + barWidth)
                    } else {
                        barBottom.left = leftMargin + barWidth + i * (stepWidth + barWidth)
                    }
                }else {
                    barBottom.left = leftMargin + barWidth + i * (stepWidth + barWidth)
                }
                barBottom.right = barBottom.left + barWidth
                // A corner radius of half the bar width gives fully rounded ends.
                canvas.drawRoundRect(barBottom, barWidth / 2f, barWidth / 2f, linePaint!!)
            }
        }

        //===============================================画点击点
        if (touchX == -1f) {
            // With no selection the listener still receives -1 and "0" sentinels on each draw, so
            // it can clear its display.
            slidingListener?.onSlide(-1f, -1, "0", 0f, -1f, -1f)
            return
        }
        var index: Int
        if (displayType == 1) {
            // Truncates the offset into steps, e.g. leftMargin 40, step 5 and touchX 103 give
            // 12.6, which becomes index 12; the index is then clamped to the last point.
            index =
                ((touchX - leftMargin) / (stepWidth + barWidth)).toInt()
            if (index > values!!.size - 1) {
                index = values!!.size - 1
            }
        } else {
            index =
                ((touchX - leftMargin - barWidth) / (stepWidth + barWidth)).toInt()
            if (heartRates == null || heartRates!!.isEmpty()) {
                return
            }
            if (index > heartRates!!.size - 1) {
                index = heartRates!!.size - 1
            }
        }

        // Touches left of the first point give a negative or zero index, which is clamped to 0.
        if (index < 0) {
            index = 0
        }
        // Indexes the label array with the data index, so the labels must be at least as long as
        // the data.
        val timeStr = timeLabels!![index]
        var currentValue = 0f
        var value: Float
        var tmpValue = 0f
        var low = 0f
        var high = 0f
        if (displayType == 1) {
            // Clamped to 0..1 for the dot position, while tmpValue keeps the unclamped ratio that
            // is reported to the listener.
            value = (values!![index] - 60) / 40.0f
            if (value >= 1f) {
                value = 1f
            } else if (value < 0) {
                value = 0f
            }
            tmpValue = (values!![index] - 60) / 40.0f
            // The dot is shown only for values above 60, since anything at or below 60 maps to the
            // bottom edge or below it.
            if (tmpValue > 0) {
                var tmpX =
                    leftMargin + index * stepWidth
                var tmpY =
                    plotTop + (1f - value) * (plotBottom - plotTop)
                canvas.drawCircle(tmpX, tmpY, pointRadius, dotPaint!!)
                if (tmpX <= viewWidth) {
                    canvas.drawCircle(tmpX, tmpY, pointRadius, dotPaint!!)
                } else {
                    canvas.drawCircle(viewWidth, tmpY, pointRadius, dotPaint!!)
                }
            }
            // For the curve, low and high are not tracked and are reported as -1.
            currentValue = values!![index]
            low = -1f
            high = -1f
        } else {
            // Same clamping as the bar loop, so the highlight bar overlays the drawn bar at the
            // same height.
            var bloodRate: Float = heartRates!![index].getRate() / maxValue
            if (bloodRate >= 1) {
                bloodRate = 1f
            } else if (bloodRate < 0.05f && bloodRate > 0) {
                bloodRate = 0.05f
            }
            // For bars the reported fourth argument is the raw rate; for type 1 it is the
            // normalised ratio.
            tmpValue = if (heartRates == null || heartRates!!.isEmpty()) 0f else heartRates!![index].getRate()
            if (tmpValue != 0f) {
                var barBottom: RectF = RectF()
                if (timeLabels!!.size == 7) {
                    if (index > 0) {
                        barBottom.left = leftMargin/2 + barWidth + index * (stepWidth + barWidth)
                    } else {
                        barBottom.left = leftMargin + barWidth + index * (stepWidth + barWidth)
                    }
                }else {
                    barBottom.left = leftMargin + barWidth + index * (stepWidth + barWidth)
                }

                barBottom.top = plotTop + (1f - bloodRate) * (plotBottom - plotTop)
                barBottom.right = barBottom.left + barWidth
                barBottom.bottom = plotBottom
                canvas.drawRoundRect(barBottom, stepWidth, stepWidth, dotPaint!!)
            }
            // low and high come from HeartRateInfo, which setData fills with rate only, so both
            // are 0 here.
            currentValue = heartRates!![index].getRate()
            low = heartRates!![index].getLow()
            high = heartRates!![index].getHigh()
        }


        // Called on every draw that has a selection, not only when the selection changes.
        slidingListener?.onSlide(currentValue, index, timeStr, tmpValue, low, high)
    }

    fun setSlidingListener(slidingListener: SlidingListener?) {
        this.slidingListener = slidingListener
    }

    /**
     * Only stores the position; nothing is redrawn until the view is invalidated elsewhere. Pass
     * -1 to clear the selection.
     */
    fun setTouchPos(x: Float) {
        touchX = x
    }

    /**
     * value is the selected raw reading; heart is the normalised ratio for the curve or the rate
     * for bars. low and high are -1 for the curve.
     */
    interface SlidingListener {
        fun onSlide(
            value: Float,
            index: Int,
            time: String?, heart: Float,
            low: Float,
            high: Float
        )
    }

    /**
     * Bar entry holding a rate with optional low and high bounds that default to 0.
     */
    class HeartRateInfo {
        private var low = 0f
        private var high = 0f
        private var rate = 0f

        /**
         * Only the rate can be set, and no setter exists for low or high.
         */
        constructor(rate: Float) { this.rate = rate }

        fun getLow(): Float {
            return low
        }

        fun getHigh(): Float {
            return high
        }

        fun getRate(): Float {
            return rate
        }
    }

    companion object{
    }
}
