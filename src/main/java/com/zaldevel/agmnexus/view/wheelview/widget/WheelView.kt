/*
 * Wraps the platform NumberPicker so it can scroll over arbitrary objects. The objects are kept in
 * a list, their texts become the picker's displayed values, and a single position indexes both.
 * Wrapping is off until setCyclicEnabled turns it on, and focus on the picker's own child views is
 * blocked.
 */
package com.zaldevel.agmnexus.view.wheelview.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker
import com.zaldevel.agmnexus.view.wheelview.PickerItem

/**
 * One scrolling wheel of text entries (the platform NumberPicker showing the entries' texts).
 */
class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NumberPicker(context, attrs) {

    private var items: List<Any?> = emptyList()

    init {
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        wrapSelectorWheel = false
    }

    fun setCyclicEnabled(cyclic: Boolean) {
        wrapSelectorWheel = cyclic
    }

    /**
     * Clears displayedValues first so the new range is never checked against the previous,
     * possibly shorter, text array. An empty list still shows one blank row at position 0, while
     * getItems stays empty.
     */
    fun setData(data: List<*>?, formatter: ((Any?) -> String)? = null) {
        items = data?.toList() ?: emptyList()
        val texts = items.map { formatter?.invoke(it) ?: textOf(it) }.ifEmpty { listOf("") }
        displayedValues = null
        minValue = 0
        maxValue = texts.size - 1
        displayedValues = texts.toTypedArray()
    }

    fun getItems(): List<Any?> = items

    fun setCurrentPosition(position: Int) {
        // Ignored on an empty list; otherwise clamped, so -1 becomes 0 and 9 on five items becomes
        // 4.
        if (items.isNotEmpty()) value = position.coerceIn(0, items.size - 1)
    }

    fun getCurrentPosition(): Int = value

    fun getCurrentItem(): Any? = items.getOrNull(value)

    companion object {
        // PickerItem entries supply their own text; anything else uses toString, so a null entry
        // shows as "null".
        fun textOf(item: Any?): String = if (item is PickerItem) item.provideText() else item.toString()
    }
}
