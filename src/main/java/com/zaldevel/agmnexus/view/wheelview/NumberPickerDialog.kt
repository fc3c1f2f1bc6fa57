package com.zaldevel.agmnexus.view.wheelview

import android.app.Activity
import android.graphics.drawable.Drawable
import com.zaldevel.agmnexus.view.wheelview.widget.WheelView

/**
 * Bottom dialog with one wheel of numbers from setRange. The listener gets the position and the
 * number picked.
 */
class NumberPickerDialog(activity: Activity) {

    fun interface OnNumberPickedListener {
        fun onNumberPicked(position: Int, number: Number)
    }

    private val wheelView = WheelView(activity)
    private val dialog = PickerDialogFrame(activity, wheelView) { onConfirm() }
    private var listener: OnNumberPickedListener? = null
    private var numbers: List<Int> = emptyList()
    private var defaultValue: Int? = null
    private var formatter: ((Any?) -> String)? = null

    val wheelLayout: WheelView
        @JvmName("wheelLayoutView") get() = wheelView

    /** Numbers from [min] to [max], [step] apart. */
    fun setRange(min: Int, max: Int, step: Int) {
        numbers = (min..max step maxOf(step, 1)).toList()
    }

    fun setDefaultValue(value: Int) {
        defaultValue = value
    }

    fun setCurrentValue(value: Int) = setDefaultValue(value)

    fun setFormatter(formatter: (Any?) -> String) {
        this.formatter = formatter
    }

    fun setOnNumberPickedListener(listener: OnNumberPickedListener?) {
        this.listener = listener
    }

    fun setListener(listener: OnNumberPickedListener?) = setOnNumberPickedListener(listener)
    fun setOnNumberSelectedListener(listener: OnNumberPickedListener?) = setOnNumberPickedListener(listener)

    fun setBackgroundDrawable(drawable: Drawable?) = dialog.setBackground(drawable)
    fun setLineColor(drawable: Drawable?) = setBackgroundDrawable(drawable)

    fun getWheelView(): WheelView = wheelView

    fun getWheelLayout(): WheelView = wheelView

    fun show() {
        wheelView.setData(numbers, formatter)
        defaultValue?.let { wheelView.setCurrentPosition(numbers.indexOf(it).coerceAtLeast(0)) }
        dialog.show()
    }

    fun dismiss() = dialog.dismiss()

    private fun onConfirm() {
        val number = wheelView.getCurrentItem() as? Int ?: return
        listener?.onNumberPicked(wheelView.getCurrentPosition(), number)
    }
}
