/*
 * Shows a dialog at the bottom of the screen with one WheelView and reports which entry the user
 * confirmed. WheelPickerDialog stores the entries, the start position and the listener, and
 * applies them only in show(). show() loads the entries into the wheel, moves it to the start
 * position and opens a PickerDialogFrame. The frame builds the cancel and confirm buttons. Its
 * confirm button closes the dialog and then calls back into onConfirm, which reads the wheel as it
 * stands at that moment. Entries and positions set after show() take effect on the next show().
 */
package com.zaldevel.agmnexus.view.wheelview

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.zaldevel.agmnexus.view.wheelview.widget.WheelView
import java.lang.ref.WeakReference

/**
 * Bottom dialog with one wheel of entries. The listener gets the position and entry picked when
 * the confirm button is pressed.
 */
open class WheelPickerDialog(activity: Activity) {

    fun interface OnOptionPickedListener {
        fun onOptionPicked(position: Int, item: Any?)
    }

    @JvmField
    protected val activityRef: WeakReference<Activity> = WeakReference(activity)
    private val wheelView = WheelView(activity)
    /**
     * The frame gets onConfirm as a lambda and invokes it after dismissing itself.
     */
    private val dialog = PickerDialogFrame(activity, wheelView) { onConfirm() }
    private var listener: OnOptionPickedListener? = null
    /**
     * Stays null until setData or setItems is called; show() passes getItems() to the wheel, and
     * WheelView turns null into an empty list.
     */
    private var data: List<*>? = null
    /**
     * Applied to the wheel on every show(). WheelView clamps it, so 7 with three entries lands on
     * position 2, and -1 lands on 0.
     */
    private var defaultPosition = 0

    /** The entries, unless set by setData; subclasses may supply them here. */
    protected open fun getItems(): List<*>? = data

    fun setData(items: List<*>?) {
        data = items
    }

    fun setItems(items: List<*>?) = setData(items)

    fun setDefaultPosition(position: Int) {
        defaultPosition = position
    }

    /**
     * All four aliases store the same start position that the next show() applies.
     */
    fun setSelectedIndex(position: Int) = setDefaultPosition(position)
    fun setCurrentIndex(position: Int) = setDefaultPosition(position)
    fun setSelectPosition(position: Int) = setDefaultPosition(position)
    fun setDefaultIndex(position: Int) = setDefaultPosition(position)

    fun setOnOptionPickedListener(listener: OnOptionPickedListener?) {
        this.listener = listener
    }

    /**
     * Aliases of setOnOptionPickedListener; whichever is called last replaces the listener set
     * through the others.
     */
    fun setOnItemSelectedListener(listener: OnOptionPickedListener?) = setOnOptionPickedListener(listener)
    fun setOnSelectListener(listener: OnOptionPickedListener?) = setOnOptionPickedListener(listener)
    fun setOnPickedListener(listener: OnOptionPickedListener?) = setOnOptionPickedListener(listener)

    /**
     * Puts the drawable on the frame's root layout, replacing its white colour; each alias below
     * routes here.
     */
    fun setBackground(drawable: Drawable?) = dialog.setBackground(drawable)
    fun setWheelBackground(drawable: Drawable?) = setBackground(drawable)
    fun setDialogBackground(drawable: Drawable?) = setBackground(drawable)
    fun setBackgroundDrawable(drawable: Drawable?) = setBackground(drawable)
    fun setItemBackground(drawable: Drawable?) = setBackground(drawable)
    fun setTitleColor(drawable: Drawable?) = setBackground(drawable)

    fun getWheelView(): WheelView = wheelView

    /**
     * The order matters. setData resets the wheel's range, so the position can only be applied
     * after it. With no entries, setCurrentPosition does nothing.
     */
    fun show() {
        wheelView.setData(getItems())
        wheelView.setCurrentPosition(defaultPosition)
        dialog.show()
    }

    fun dismiss() = dialog.dismiss()

    fun isShowing(): Boolean = dialog.isShowing

    /**
     * Reads the wheel at confirm time. With an empty list the wheel sits at 0 and getCurrentItem
     * gives null, so the listener receives (0, null).
     */
    private fun onConfirm() {
        listener?.onOptionPicked(wheelView.getCurrentPosition(), wheelView.getCurrentItem())
    }
}

/**
 * The frame the picker dialogs share: the wheel content above a cancel and a confirm button,
 * at the bottom of the screen.
 */
internal class PickerDialogFrame(activity: Activity, content: android.view.View, onConfirm: () -> Unit) : Dialog(activity) {

    /**
     * Root column that holds the button row first and the content below it, on white until
     * setBackground or setBackgroundColor changes it.
     */
    private val root = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(android.graphics.Color.WHITE)
    }

    init {
        val buttons = LinearLayout(activity).apply { orientation = LinearLayout.HORIZONTAL }
        val cancel = Button(activity).apply {
            text = activity.getString(android.R.string.cancel)
            setOnClickListener { dismiss() }
        }
        val ok = Button(activity).apply {
            text = activity.getString(android.R.string.ok)
            // The dialog is dismissed before onConfirm runs, so the callback always sees it
            // closed.
            setOnClickListener {
                dismiss()
                onConfirm()
            }
        }
        // Zero width with weight 1 on both buttons splits the row into two equal halves.
        buttons.addView(cancel, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        buttons.addView(ok, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(buttons)
        root.addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        setContentView(root)
        // Window gravity and size are set after setContentView. The MATCH_PARENT width spans the
        // screen edge to edge at the bottom.
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setBackground(drawable: Drawable?) {
        root.background = drawable
    }

    fun setBackgroundColor(color: Int) {
        root.setBackgroundColor(color)
    }
}
