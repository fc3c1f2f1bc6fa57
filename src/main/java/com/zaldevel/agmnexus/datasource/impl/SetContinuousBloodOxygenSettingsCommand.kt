/*
 * Applies bloodOxygenSettings by calling ControlBleTools.setContinuousBloodOxygenSettings. The
 * command object is itself a suspend function, so running it suspends until the continuation held
 * by the listener is resumed.
 */
package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.ContinuousBloodOxygenSettingsBean
import com.zaldevel.ble.parsing.SendCmdState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class SetContinuousBloodOxygenSettingsCommand(
    private val bloodOxygenSettings: ContinuousBloodOxygenSettingsBean,
    private val dataSource: WearDataSourceImpl
) : suspend (CoroutineScope?) -> SendCmdState? {
    override suspend fun invoke(scope: CoroutineScope?): SendCmdState? {
        // Each invocation sends the same stored settings again.
        return suspendCancellableCoroutine { continuation ->
            ControlBleTools.getInstance().setContinuousBloodOxygenSettings(bloodOxygenSettings, dataSource.DefSendCmdStateListener(continuation))
        }
    }
}
