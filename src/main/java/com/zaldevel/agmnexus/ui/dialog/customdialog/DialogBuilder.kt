/*
 * Configures a MyDialog step by step and returns it from build. Calls must come in this order:
 * createDialog makes the dialog, setCustomView sets its content and captures the window and its
 * layout params, the setters edit those params, and build writes them back to the window. Setters
 * that need the window or params throw IllegalStateException if setCustomView has not run.
 */
package com.zaldevel.agmnexus.ui.dialog.customdialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.Window
import android.view.WindowManager

class DialogBuilder(private val mContext: Context) : CustomDialogBuilder() {
    /**
     * This is lateinit, so calling setCancelable or setCustomView before createDialog throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dialog: MyDialog
    private var window: Window? = null
    private var windowParams: WindowManager.LayoutParams? = null

    override fun build(): MyDialog {
        if (window == null) {
            throwNotInitialized()
        }
        // Pushes every size and offset edit made by the setters onto the window in one call.
        window!!.setAttributes(windowParams)

        return dialog
    }

    override fun setCancelable(flag: Boolean): CustomDialogBuilder {
        dialog.apply {
            setCancelable(flag)
            // One flag covers both the back key and taps outside the dialog.
            setCanceledOnTouchOutside(flag)
        }

        return this
    }

    override fun setCustomView(view: View): CustomDialogBuilder {
        dialog.setContentView(view)
        window = dialog.window
        windowParams = window!!.attributes
        setBackground(ColorDrawable(Color.TRANSPARENT))

        return this
    }

    /**
     * Applies its argument as the window gravity, set directly on the window rather than through
     * windowParams.
     */
    override fun setWidth(gravity: Int): CustomDialogBuilder {
        if (window == null) {
            throwNotInitialized()
        }
        window!!.setGravity(gravity)

        return this
    }

    override fun setHeight(height: Int): CustomDialogBuilder {
        if (windowParams == null) {
            throwNotInitialized()
        }
        windowParams!!.height = height

        return this
    }

    override fun setGravity(x: Int): CustomDialogBuilder {
        if (windowParams == null) {
            throwNotInitialized()
        }
        windowParams!!.x = x

        return this
    }

    /**
     * Sets the y offset, the same as setOffsetY does, so whichever of the two runs last wins.
     */
    override fun setAnimation(y: Int): CustomDialogBuilder {
        if (windowParams == null) {
            throwNotInitialized()
        }
        windowParams!!.y = y

        return this
    }

    /**
     * Applies its argument as the window width, either in pixels or as a LayoutParams constant.
     */
    override fun setStyle(width: Int): CustomDialogBuilder {
        if (windowParams == null) {
            throwNotInitialized()
        }
        windowParams!!.width = width

        return this
    }

    fun createDialog(): CustomDialogBuilder {
        dialog = MyDialog(mContext)
        return this
    }

    fun setBackground(drawable: Drawable): CustomDialogBuilder {
        if (window == null) {
            throwNotInitialized()
        }
        window!!.setBackgroundDrawable(drawable)

        return this
    }

    fun throwNotInitialized() {
        throw IllegalStateException("You must call with().setContentView()  first")
    }

    override fun setOffsetY(y: Int): CustomDialogBuilder {
        if (windowParams == null) {
            throwNotInitialized()
        }
        windowParams!!.y = y

        return this
    }
}
