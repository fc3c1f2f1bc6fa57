/*
 * Handles the two buttons of a logout dialog. Both buttons stop syncing, mark the user as logged
 * out, clear the stored last login time, close all activities and relaunch the app. Only the first
 * button also clears the stored user name.
 */
package com.zaldevel.agmnexus.datasource.impl

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ActivityUtils
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.utils.ActivityHelper
import com.zaldevel.agmnexus.utils.FitInfoStore

internal class LogoutClickCallback(
    private val networkDataSourceImpl: NetworkDataSourceImpl,
) : DialogUtils.ClickCallback {

    override fun onFirstButtonClick() {
        with(networkDataSourceImpl) {
            // cancelSync is resolved on networkDataSourceImpl through the with block, and it runs
            // before the logged-in flag and stored fields are cleared.
            cancelSync()
            Global.setLoggedIn(false)
            FitInfoStore.storeInfo("LAST_DEVICE_LOGIN_TIME", "")
            FitInfoStore.storeInfo("USER_NAME", "")
            ActivityHelper.finishAllActivities()
            ActivityUtils.finishAllActivities()
            AppUtils.relaunchApp()
        }
    }

    override fun onSecondButtonClick() {
        with(networkDataSourceImpl) {
            cancelSync()
            Global.setLoggedIn(false)
            FitInfoStore.storeInfo("LAST_DEVICE_LOGIN_TIME", "")
            ActivityHelper.finishAllActivities()
            ActivityUtils.finishAllActivities()
            AppUtils.relaunchApp()
        }
    }
}
