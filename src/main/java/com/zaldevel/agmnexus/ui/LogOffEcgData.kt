package com.zaldevel.agmnexus.ui

import com.zaldevel.agmnexus.utils.LogUtils2
import com.zaldevel.ble.bean.OffEcgDataBean

private suspend fun HealthyFragment.MyFitnessDataCallBack.logOffEcgData(
    beans: OffEcgDataBean,
    fragment: HealthyFragment
) {
    val ecgModel = fragment.ecgModel
    // The save result is only logged, never returned to callers.
    val success = ecgModel.saveOffEcgData(beans)
    LogUtils2.info(tag, "onOffEcgDataBean isSuccess = $success")

}
