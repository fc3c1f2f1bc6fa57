package com.zaldevel.agmnexus.ui.dialog.customdialog

import android.content.Context

/**
 * Starts a DialogBuilder on a new MyDialog: create(ctx).setCustomView(view)...build().
 */
object DialogBuilderFactory {
    @JvmStatic
    fun create(context: Context): CustomDialogBuilder = DialogBuilder(context).createDialog()
}
