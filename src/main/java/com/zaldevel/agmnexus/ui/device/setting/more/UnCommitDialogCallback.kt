/*
 * Click callback for an unsaved-changes dialog: the first button closes the activity, and the
 * second runs the commit bound by a constructor, commitSettings() with the power-saving check or
 * ScreenDisplayActivity.commitSetting().
 */
package com.zaldevel.agmnexus.ui.device.setting.more

import android.app.Activity
import com.zaldevel.agmnexus.ui.dialog.DialogUtils

/**
 * 未提交的回调
 */
class UnCommitDialogCallback private constructor( // 持有外部类引用
    private val activity: Activity,
    private val commit: () -> Unit
) : DialogUtils.ClickCallback {

    constructor(activity: LightSetActivity) : this(activity, { activity.commitSettings() })

    constructor(activity: ScreenDisplayActivity) : this(activity, { activity.commitSetting() })

    override fun onFirstButtonClick() {
        activity.finish()
    }

    override fun onSecondButtonClick() {
        commit()
    }
}
