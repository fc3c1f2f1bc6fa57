/*
 * Handles a two-button dialog's clicks: the first button closes the screen without saving, and the
 * second runs that screen's save, either the alarm save or saveEvent(false).
 */
package com.zaldevel.agmnexus.ui.device.setting.remind

import android.app.Activity
import com.zaldevel.agmnexus.ui.dialog.DialogUtils.ClickCallback

class UnCommitDialogCallback private constructor(
    private val activity: Activity,
    private val save: () -> Unit
) : ClickCallback {

    constructor(activity: AddAlarmClockActivity) : this(activity, { AddAlarmClockActivity.saveFromDialog(activity) })

    constructor(activity: AddEventActivity) : this(activity, { activity.saveEvent(false) })

    override fun onFirstButtonClick() {
        activity.finish()
    }

    override fun onSecondButtonClick() {
        save()
    }

}
