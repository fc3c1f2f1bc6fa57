/*
 * A dialog that hides the soft keyboard when dismissed, shows itself only for a live activity
 * context, and reports both events to an optional listener.
 */
package com.zaldevel.agmnexus.ui.dialog.customdialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.inputmethod.InputMethodManager

/** 自定义的dialog */
class MyDialog : Dialog {
    private lateinit var context: Context
    private var listener: DialogListener? = null

    constructor(context: Context) : super(context) {
        setContext(context)
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        setContext(context)
    }

    private fun setContext(context: Context) {
        this.context = context
    }

    fun setListener(onShowListener: DialogListener) {
        this.listener = onShowListener
    }

    override fun dismiss() {
        val focusedView = currentFocus
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the focused view's window token. When nothing has focus, the token passed is null.
        inputMethodManager.hideSoftInputFromWindow(focusedView?.windowToken, 0)
        super.dismiss()
        listener?.let {
            it.onDismiss()
        }
    }

    override fun show() {
        (context as? Activity)?.let {
            if (!it.isDestroyed) {
                super.show()
                listener?.onShow()
            }
        }
    }

    interface DialogListener {
        fun onShow()
        fun onDismiss()
    }
}
