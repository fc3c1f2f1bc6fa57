/*
 * Shows short toasts through ToastUtils on the UI thread, from a string resource or plain text,
 * and maps command send states to messages. Nothing is shown while the app is in the background.
 */
package com.zaldevel.agmnexus.utils

import android.content.Context
import android.widget.Toast
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.ble.parsing.SendCmdState

object ToastHelper {
    private var toast: Toast? = null
    /**
     * Captured once, when the object is first used; resource toasts resolve their text through it.
     */
    private val appContext: Context = BaseApplication.getAppContext()

    init {
        // This Toast is only created here and cleared by cancelToast; none of the show methods
        // display it.
        ThreadUtils.runOnUiThread {
            toast = Toast.makeText(BaseApplication.getAppContext(), "", Toast.LENGTH_LONG)
        }
    }

    fun cancelToast() {
        toast?.cancel()
        toast = null
        ToastUtils.cancel()
    }

    fun showCmdStateToast(state: SendCmdState?, function: (() -> Unit)? = null) {
        // Only the listed failure states produce a toast, while null and any other state show
        // nothing. function runs only on TIMEOUT, after showResToast is called.
        when (state) {
            SendCmdState.NOT_SUPPORT -> showResToast(R.string.store_dev_not_support)
            SendCmdState.DEPENDENCY_NOT_READY -> showResToast(R.string.store_dep_not_support)
            SendCmdState.FAILED -> showResToast(R.string.store_cmd_failed)
            SendCmdState.PARAM_ERROR -> showResToast(R.string.store_param_erro)
            SendCmdState.UNKNOWN -> showResToast(R.string.store_cmd_unknown)
            SendCmdState.TIMEOUT -> {
                LogUtils.e("----------------指令超时----------------")
                showResToast(R.string.store_time_out)
                function?.invoke()
            }

            else -> {}
        }
    }

    @JvmStatic
    fun showResToast(resId: Int) {
        ThreadUtils.runOnUiThread { showResToastInternal(resId) }
    }

    @JvmStatic
    fun showToast(msg: String) {
        ThreadUtils.runOnUiThread {
            showToastInternal(msg)
        }
    }

    /**
     * Both internal paths always use LENGTH_SHORT, so the long branch of showToastWithDuration is
     * reached only by direct callers.
     */
    private fun showResToastInternal(resId: Int) {
        val text = appContext.getText(resId)
        showToastWithDuration(text, Toast.LENGTH_SHORT)
    }

    private fun showToastInternal(msg: String) {
        showToastWithDuration(msg, Toast.LENGTH_SHORT)
    }

    /**
     * Shows nothing when AppUtils.isAppForeground() is false. Any duration other than LENGTH_SHORT takes the
     * second branch.
     */
    fun showToastWithDuration(strCharSequence: CharSequence, duration: Int) {
        if (!AppUtils.isAppForeground()) {
            return
        }
        if (duration == Toast.LENGTH_SHORT)
            ToastUtils.showShort(strCharSequence)
        else
            ToastUtils.showLong(strCharSequence)
    }
}
