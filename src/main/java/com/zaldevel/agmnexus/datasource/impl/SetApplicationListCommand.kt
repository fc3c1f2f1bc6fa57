/*
 * Wraps ControlBleTools.setApplicationList as a suspending call: invoking the object sends
 * widgetList, then suspends the caller until the continuation handed to dataSource's listener is
 * resumed.
 */
package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.WidgetBean
import com.zaldevel.ble.parsing.SendCmdState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class SetApplicationListCommand(
    private val widgetList: List<WidgetBean>,
    private val dataSource: WearDataSourceImpl
) : suspend (CoroutineScope?) -> SendCmdState? {
    override suspend fun invoke(scope: CoroutineScope?): SendCmdState? {
        // The nullable result is whatever value that continuation is resumed with.
        return suspendCancellableCoroutine { continuation ->
            ControlBleTools.getInstance().setApplicationList(widgetList, dataSource.DefSendCmdStateListener(continuation))
        }
    }
}
