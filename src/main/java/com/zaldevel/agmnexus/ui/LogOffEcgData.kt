/*
 * Saves offline ECG data through the fragment's ECG model, then logs under the callback's tag
 * whether the save succeeded.
 */
package com.zaldevel.agmnexus.ui

import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.ble.bean.OffEcgDataBean

internal suspend fun HealthyFragment.MyFitnessDataCallBack.logOffEcgData(
    beans: OffEcgDataBean,
    fragment: HealthyFragment
) {
    val ecgModel = fragment.ecgModel
    val success = ecgModel.saveOffEcgData(beans)
    LogManager.info(tag, "onOffEcgDataBean isSuccess = $success")

}
