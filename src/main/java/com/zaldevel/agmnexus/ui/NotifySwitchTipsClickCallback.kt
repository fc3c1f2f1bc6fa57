/*
 * Click handler for the notification-switch tips dialog. The first button does nothing; the second
 * opens MsgNotifySetActivity from currentActivity, and nothing happens when that is null.
 */
package com.zaldevel.agmnexus.ui

import android.content.Intent
import com.zaldevel.agmnexus.ui.device.setting.notify.MsgNotifySetActivity
import com.zaldevel.agmnexus.ui.dialog.DialogUtils

class NotifySwitchTipsClickCallback : DialogUtils.ClickCallback {
    override fun onFirstButtonClick() {

    }

    override fun onSecondButtonClick() {
        GlobalEventManager.currentActivity?.apply {
            startActivity(Intent(this, MsgNotifySetActivity::class.java))
        }
    }
}
