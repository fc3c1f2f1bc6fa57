/*
 * Wraps the callback-based wrist-screen command as a suspend call that resumes through the
 * continuation handed to impl's DefSendCmdStateListener.
 */
package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.WristScreenBean
import com.zaldevel.ble.parsing.SendCmdState
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun setWristScreen(bean: WristScreenBean, impl: WearDataSourceImpl): SendCmdState? = suspendCancellableCoroutine {
    ControlBleTools.getInstance().setWristScreen(bean, impl.DefSendCmdStateListener(it))
}
