/*
 * Once a command state arrives, this closes the given dialog and shows a toast for that state. The
 * isShowing check skips dismissing a dialog that is already closed.
 */
package com.zaldevel.agmnexus.ui

import android.app.Dialog
import androidx.lifecycle.Lifecycle
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.ble.parsing.ParsingStateManager
import com.zaldevel.ble.parsing.SendCmdState

class ItemClickStateListener(private val dialog: Dialog, lifecycle: Lifecycle) :
    ParsingStateManager.SendCmdStateListener(lifecycle) {
    override fun onState(state: SendCmdState) {
        if (dialog.isShowing) dialog.dismiss()
        ToastHelper.showCmdStateToast(state)
    }

}
