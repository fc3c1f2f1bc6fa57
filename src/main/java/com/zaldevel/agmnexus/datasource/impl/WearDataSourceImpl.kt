/*
 * Turns the watch SDK's callback-style commands into suspend functions that the rest of the app
 * calls through WatchDeviceApi. Most commands share one pattern: suspendCancellableCoroutine
 * suspends the caller, the SDK singleton from ControlBleTools.getInstance() gets a
 * DefSendCmdStateListener that holds that continuation, and the listener's onState resumes the
 * caller with the reported SendCmdState. withTimeout(tm) wraps each such call, so a device that
 * never answers ends the wait with an exception instead of suspending forever. Connection, scan,
 * status and release calls go straight to the SDK or SendCmdUtils without waiting for a reply.
 */
package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.ble.callback.WatchFaceListCallBack
import android.content.Context
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.agmnexus.utils.SendCmdUtils
import com.zaldevel.agmnexus.utils.manager.connectTracking.SingleTrackingManager
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.WorldClockBean
import com.zaldevel.ble.bean.ScanDeviceBean
import com.zaldevel.ble.bean.ClassicBluetoothStateBean
import com.zaldevel.ble.bean.CommonReminderBean
import com.zaldevel.ble.bean.ContinuousBloodOxygenSettingsBean
import com.zaldevel.ble.bean.DoNotDisturbModeBean
import com.zaldevel.ble.bean.EmergencyContactBean
import com.zaldevel.ble.bean.HeartRateMonitorBean
import com.zaldevel.ble.bean.PressureModeBean
import com.zaldevel.ble.bean.ScreenDisplayBean
import com.zaldevel.ble.bean.ScreenSettingBean
import com.zaldevel.ble.bean.WristScreenBean
import com.zaldevel.ble.parsing.ParsingStateManager
import com.zaldevel.ble.parsing.SendCmdState
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import app.repository.DialRepository
import app.repository.WatchDeviceApi
import kotlin.coroutines.resume

class WearDataSourceImpl(
    internal val localDataSource: DialRepository,
    private val context: Context
) : WatchDeviceApi {
    /**
     * Resolves to the simple class name, "WearDataSourceImpl", at construction time.
     */
    internal val TAG = WearDataSourceImpl::class.java.simpleName

    // Every device command gives up after 31 seconds
    private val tm = 1000L * 31L
    /**
     * The inner call passes this instance as its first argument, so it resolves to a separate
     * function that takes the receiver, list and len, not back to this override; that function's
     * whole run is bounded by the same 31000 ms limit.
     */
    override suspend fun postWorldClockToDevice(list: List<com.zaldevel.agmnexus.ui.device.bean.WorldClockItem>, len: Int): SendCmdState? = withTimeout(tm) {
        postWorldClockToDevice(this@WearDataSourceImpl, list, len)
    }

    /**
     * How the shared pattern returns: a null result means the listener reported a null state,
     * while a device that stays silent for 1000L * 31L = 31000 ms makes withTimeout throw
     * TimeoutCancellationException to the caller instead of returning.
     */
    override suspend fun getDeviceInfo(): SendCmdState? = withTimeout(tm) {
        suspendCancellableCoroutine<SendCmdState?> {
            // A fresh listener is built inside the block for every call, so each one holds only
            // the continuation of the caller that issued this command, and concurrent calls cannot
            // resume each other.
            ControlBleTools.getInstance().getDeviceInfo(DefSendCmdStateListener(it))
        }
    }

    override suspend fun getMedicationReminder(): SendCmdState? =
        withTimeout(tm) {
            suspendCancellableCoroutine<SendCmdState?> {
                ControlBleTools.getInstance().getMedicationReminder(DefSendCmdStateListener(it))
            }
        }

    override suspend fun getPowerSaving(): SendCmdState? =
        withTimeout(tm) {
            suspendCancellableCoroutine<SendCmdState?> {
                ControlBleTools.getInstance().getPowerSaving(DefSendCmdStateListener(it))
            }
        }

    /**
     * Not wrapped in withTimeout or a continuation: it completes as soon as disconnect() returns,
     * without waiting for any state from the device.
     */
    override suspend fun disconnectWatch() {
        ControlBleTools.getInstance().disconnect()
    }

    override suspend fun getContinuousBloodOxygenSettings(): SendCmdState? =
        withTimeout(tm) {
            suspendCancellableCoroutine<SendCmdState?> {
                ControlBleTools.getInstance().getContinuousBloodOxygenSettings(DefSendCmdStateListener(it))
            }
        }


    /**
     * Like the other commands, a reboot the device never acknowledges surfaces as
     * TimeoutCancellationException after 31 seconds, not as a null state.
     */
    override suspend fun rebootDevice(): SendCmdState? =
        withTimeout(tm) {
            suspendCancellableCoroutine<SendCmdState?> {
                DefSendCmdStateListener(it)
                ControlBleTools.getInstance().rebootDevice(DefSendCmdStateListener(it))
            }
        }


    /**
     * The list is forwarded exactly as given, null or empty included; no check happens on this
     * side, so the SDK decides what those cases mean.
     */
    override suspend fun setClockInfoList(ids: List<com.zaldevel.ble.bean.ClockInfoBean>?): SendCmdState? = withTimeout(tm) {
        suspendCancellableCoroutine<SendCmdState?> {
            ControlBleTools.getInstance().setClockInfoList(ids, DefSendCmdStateListener(it))
        }
    }


    /**
     * The flow is cold, so the scan starts only when the flow is collected, and each new
     * collection calls startScanDevice again. It never completes on its own. Cancelling collection
     * ends awaitClose, which stops the scan. Each new device found is added to ids and emits 1.
     */
    override suspend fun startScanDevice(ids: ArrayList<ScanDeviceBean>) =
        callbackFlow<Int> { startScanDevice(ids, this@WearDataSourceImpl) }

    /**
     * Writes the strings through the SDK's setDevShortReplyData; a null list is passed on
     * unchanged.
     */
    override suspend fun postDeviceShortReply(ids: ArrayList<String>?): SendCmdState? = withTimeout(tm) {
        suspendCancellableCoroutine<SendCmdState?> {
            ControlBleTools.getInstance().setDevShortReplyData(ids, DefSendCmdStateListener(it))
        }
    }

    /**
     * Takes the same WidgetBean list type as setWidgetList and setSportWidgetSortList; only the
     * SDK method chosen here decides which device list is written.
     */
    override suspend fun setApplicationList(ids: List<com.zaldevel.ble.bean.WidgetBean>?): SendCmdState? = withTimeout(tm) {
        suspendCancellableCoroutine<SendCmdState?> {
            ControlBleTools.getInstance().setApplicationList(ids, DefSendCmdStateListener(it))
        }
    }

    override suspend fun setEventInfoList(ids: List<com.zaldevel.ble.bean.EventInfoBean>?): SendCmdState? = withTimeout(tm) {
        suspendCancellableCoroutine<SendCmdState?> {
            ControlBleTools.getInstance().setEventInfoList(ids, DefSendCmdStateListener(it))
        }
    }

    override suspend fun setWidgetList(ids: List<com.zaldevel.ble.bean.WidgetBean>?): SendCmdState? = withTimeout(tm) {
        suspendCancellableCoroutine<SendCmdState?> {
            ControlBleTools.getInstance().setWidgetList(ids, DefSendCmdStateListener(it))
        }
    }

    override suspend fun setSportWidgetSortList(ids: List<com.zaldevel.ble.bean.WidgetBean>?): SendCmdState? = withTimeout(tm) {
        suspendCancellableCoroutine<SendCmdState?> {
            ControlBleTools.getInstance().setSportWidgetSortList(ids, DefSendCmdStateListener(it))
        }
    }

    /**
     * Forwards the id to setDeviceWatchFromId; a null id is not rejected here.
     */
    override suspend fun setDialDefault(id: String?): SendCmdState? = withTimeout(tm) {
        suspendCancellableCoroutine<SendCmdState?> {
            ControlBleTools.getInstance().setDeviceWatchFromId(id, DefSendCmdStateListener(it))
        }
    }

    /**
     * Counterpart of setDialDefault, routing the same kind of id to deleteDeviceWatchFromId.
     */
    override suspend fun deleteDialDefault(id: String?): SendCmdState? = withTimeout(tm) {
        suspendCancellableCoroutine<SendCmdState?> {
            ControlBleTools.getInstance().deleteDeviceWatchFromId(id, DefSendCmdStateListener(it))
        }
    }

    override suspend fun setScreenSetting(bean: ScreenSettingBean?): SendCmdState? = withTimeout(tm) {
        suspendCancellableCoroutine<SendCmdState?> {
            ControlBleTools.getInstance().setScreenSetting(bean, DefSendCmdStateListener(it))
        }
    }

    override suspend fun setEmergencyContacts(bean: EmergencyContactBean?): SendCmdState? = withTimeout(tm) {
        suspendCancellableCoroutine<SendCmdState?> {
            ControlBleTools.getInstance().setEmergencyContacts(bean, DefSendCmdStateListener(it))
        }
    }

    /**
     * Both the Long and the Boolean reach the SDK unchanged; no conversion or validation happens
     * in this layer.
     */
    override suspend fun setTime(id: Long, on: Boolean): SendCmdState? = withTimeout(tm) {
        suspendCancellableCoroutine<SendCmdState?> {
            ControlBleTools.getInstance().setTime(id, on, DefSendCmdStateListener(it))
        }
    }


    override suspend fun setScreenDisplay(bean: ScreenDisplayBean?): SendCmdState? = withTimeout(tm) {
        suspendCancellableCoroutine<SendCmdState?> {
            ControlBleTools.getInstance().setScreenDisplay(bean, DefSendCmdStateListener(it))
        }
    }

    override suspend fun setContinuousBloodOxygenSettings(bean: ContinuousBloodOxygenSettingsBean?): SendCmdState? =
        withTimeout(tm) {
            suspendCancellableCoroutine<SendCmdState?> {
                ControlBleTools.getInstance().setContinuousBloodOxygenSettings(bean, DefSendCmdStateListener(it))
            }
        }

    override suspend fun setWristScreen(bean: WristScreenBean?): SendCmdState? = withTimeout(tm) {
        suspendCancellableCoroutine<SendCmdState?> {
            ControlBleTools.getInstance().setWristScreen(bean, DefSendCmdStateListener(it))
        }
    }

    override suspend fun setDoNotDisturbMode(bean: DoNotDisturbModeBean?): SendCmdState? = withTimeout(tm) {
        suspendCancellableCoroutine<SendCmdState?> {
            ControlBleTools.getInstance().setDoNotDisturbMode(bean, DefSendCmdStateListener(it))
        }
    }

    override suspend fun setPowerSaving(on: Boolean): SendCmdState? = withTimeout(tm) {
        suspendCancellableCoroutine<SendCmdState?> {
            ControlBleTools.getInstance().setPowerSaving(on, DefSendCmdStateListener(it))
        }
    }

    override suspend fun setHeartRateMonitor(bean: HeartRateMonitorBean?): SendCmdState? = withTimeout(tm) {
        suspendCancellableCoroutine<SendCmdState?> {
            ControlBleTools.getInstance().setHeartRateMonitor(bean, DefSendCmdStateListener(it))
        }
    }

    /**
     * The Int is passed through without a range check, so any value the caller supplies reaches
     * the SDK.
     */
    override suspend fun setLanguage(level: Int): SendCmdState? = withTimeout(tm) {
        suspendCancellableCoroutine<SendCmdState?> {
            ControlBleTools.getInstance().setLanguage(level, DefSendCmdStateListener(it))
        }
    }

    /**
     * The listener overrides only onState, so the caller receives just the SendCmdState and no
     * list payload through this path.
     */
    override suspend fun getWorldClockList(): SendCmdState? =
        withTimeout(tm) {
            suspendCancellableCoroutine<SendCmdState?> {
                ControlBleTools.getInstance().getWorldClockList((DefSendCmdStateListener(it)))
            }
        }

    override suspend fun setOverlayScreen(on: Boolean): SendCmdState? = withTimeout(tm) {
        suspendCancellableCoroutine<SendCmdState?> {
            ControlBleTools.getInstance().setOverlayScreen(on, DefSendCmdStateListener(it))
        }
    }

    override suspend fun getWristScreen(): SendCmdState? =
        withTimeout(tm) {
            suspendCancellableCoroutine<SendCmdState?> {
                ControlBleTools.getInstance().getWristScreen(DefSendCmdStateListener(it))
            }
        }

    override suspend fun setClassicBluetoothState(bean: ClassicBluetoothStateBean?): SendCmdState? = withTimeout(tm) {
        suspendCancellableCoroutine<SendCmdState?> {
            ControlBleTools.getInstance().setClassicBluetoothState(bean, DefSendCmdStateListener(it))
        }
    }

    /**
     * The Int argument is forwarded as is to the SDK method of the same name.
     */
    override suspend fun sendPhonePhotogragh(s: Int): SendCmdState? = withTimeout(tm) {
        suspendCancellableCoroutine<SendCmdState?> {
            ControlBleTools.getInstance().sendPhonePhotogragh(s, DefSendCmdStateListener(it))
        }
    }

    override suspend fun setRapidEyeMovement(on: Boolean): SendCmdState? = withTimeout(tm) {
        suspendCancellableCoroutine<SendCmdState?> {
            ControlBleTools.getInstance().setRapidEyeMovement(on, DefSendCmdStateListener(it))
        }
    }

    /**
     * Like setLanguage, the level is not bounded here before it is sent.
     */
    override suspend fun setDeviceVibrationIntensity(level: Int): SendCmdState? = withTimeout(tm) {
        suspendCancellableCoroutine<SendCmdState?> {
            ControlBleTools.getInstance().setDeviceVibrationIntensity(level, DefSendCmdStateListener(it))
        }
    }

    override suspend fun setPressureMode(bean: PressureModeBean?): SendCmdState? = withTimeout(tm) {
        suspendCancellableCoroutine<SendCmdState?> {
            ControlBleTools.getInstance().setPressureMode(bean, DefSendCmdStateListener(it))
        }
    }

    override suspend fun getHeartRateMonitor(): SendCmdState? =
        withTimeout(tm) {
            suspendCancellableCoroutine<SendCmdState?> {
                ControlBleTools.getInstance().getHeartRateMonitor(DefSendCmdStateListener(it))
            }
        }

    override suspend fun getApplicationList(): SendCmdState? =
        withTimeout(tm) {
            suspendCancellableCoroutine<SendCmdState?> {
                ControlBleTools.getInstance().getApplicationList(DefSendCmdStateListener(it))
            }
        }

    override suspend fun getWidgetList(): SendCmdState? =
        withTimeout(tm) {
            suspendCancellableCoroutine<SendCmdState?> {
                ControlBleTools.getInstance().getWidgetList(DefSendCmdStateListener(it))
            }
        }

    override suspend fun getWashHandReminder(): SendCmdState? =
        withTimeout(tm) {
            suspendCancellableCoroutine<SendCmdState?> {
                ControlBleTools.getInstance().getWashHandReminder(DefSendCmdStateListener(it))
            }
        }

    override suspend fun getEventInfoList(): SendCmdState? =
        withTimeout(tm) {
            suspendCancellableCoroutine<SendCmdState?> {
                ControlBleTools.getInstance().getEventInfoList(DefSendCmdStateListener(it))
            }
        }

    override suspend fun getSedentaryReminder(): SendCmdState? =
        withTimeout(tm) {
            suspendCancellableCoroutine<SendCmdState?> {
                ControlBleTools.getInstance().getSedentaryReminder(DefSendCmdStateListener(it))
            }
        }

    override suspend fun getDoNotDisturbMode(): SendCmdState? =
        withTimeout(tm) {
            suspendCancellableCoroutine<SendCmdState?> {
                ControlBleTools.getInstance().getDoNotDisturbMode(DefSendCmdStateListener(it))
            }
        }

    override suspend fun getDrinkWaterReminder(): SendCmdState? =
        withTimeout(tm) {
            suspendCancellableCoroutine<SendCmdState?> {
                ControlBleTools.getInstance().getDrinkWaterReminder(DefSendCmdStateListener(it))
            }
        }

    /**
     * Reads the SDK's current value synchronously; it does not check whether a device is connected
     * first.
     */
    override fun getBoundMac(): String {
        return ControlBleTools.getInstance().currentDeviceMac
    }

    /**
     * 开始连接设备
     */
    override suspend fun bindDevice(mac: String?, name: String?, time: String?) {
        // Logged under the "CONNECT" tag with all three arguments, which may be null.
        LogManager.debug("CONNECT", "绑定设备 $mac $name $time")
        // Tracking for a new connection starts before the connect request is issued, so it covers
        // both branches below.
        SingleTrackingManager.startNewConnect("1")
        // A null time selects connectDevice; any non-null time, whatever its content, selects
        // connectDeviceWithTime. Neither branch is under a timeout, and the method returns once
        // the chosen call returns.
        if (time == null) {
            SendCmdUtils.connectDevice(mac, name)
        } else {
            SendCmdUtils.connectDeviceWithTime(mac, name, time)
        }
    }

    override suspend fun getSportWidgetSortList(): SendCmdState? = withTimeout(tm) {
        suspendCancellableCoroutine<SendCmdState?> {
            ControlBleTools.getInstance().getSportWidgetSortList(DefSendCmdStateListener(it))
        }
    }

    /**
     * Stops the scan directly on the SDK; this is separate from cancelling collection of the flow
     * returned by startScanDevice.
     */
    override fun stopScanDevice() {
        ControlBleTools.getInstance().stopScanDevice()
    }


    /**
     * Logged at error level. disconnect() is issued before release(), so the link is torn down
     * while the SDK instance is still initialised.
     */
    override fun disconnectAndRelease() {
        LogManager.error("sdk release", "user loginout")
        ControlBleTools.getInstance().disconnect()
        ControlBleTools.getInstance().release()
    }

    /**
     * Synchronous status read; isConnected and isConnecting are separate SDK queries.
     */
    override fun isConnected(): Boolean {
        return ControlBleTools.getInstance().isConnect()
    }

    override fun isConnecting(): Boolean {
        return ControlBleTools.getInstance().isConnecting()
    }


    override fun getDeviceName(): String {
        return ControlBleTools.getInstance().currentDeviceName
    }


    /**
     * Waits for the SDK's reply like the other commands, so a caller learns the outcome only
     * through the returned state or the timeout exception.
     */
    override suspend fun unbindDevice(): SendCmdState? =
        withTimeout(tm) {
            suspendCancellableCoroutine<SendCmdState?> {
                ControlBleTools.getInstance().unbindDevice(DefSendCmdStateListener(it))
            }
        }

    /**
     * Reads through the SDK's getDevShortReplyData, the read side of postDeviceShortReply.
     */
    override suspend fun getDeviceShortReply(): SendCmdState? =
        withTimeout(tm) {
            suspendCancellableCoroutine<SendCmdState?> {
                DefSendCmdStateListener(it)
                ControlBleTools.getInstance().getDevShortReplyData((DefSendCmdStateListener(it)))
            }
        }

    override suspend fun getScreenSetting(): SendCmdState? =
        withTimeout(tm) {
            suspendCancellableCoroutine<SendCmdState?> {
                ControlBleTools.getInstance().getScreenSetting(DefSendCmdStateListener(it))
            }
        }

    override suspend fun getClockInfoList(): SendCmdState? =
        withTimeout(tm) {
            suspendCancellableCoroutine<SendCmdState?> {
                ControlBleTools.getInstance().getClockInfoList(DefSendCmdStateListener(it))
            }
        }

    override suspend fun getOverlayScreen(): SendCmdState? =
        withTimeout(tm) {
            suspendCancellableCoroutine<SendCmdState?> {
                ControlBleTools.getInstance().getOverlayScreen(DefSendCmdStateListener(it))
            }
        }

    /**
     * Uses an anonymous listener instead of DefSendCmdStateListener, but it resumes the
     * continuation in the same way, so the caller sees the same state, null and timeout behaviour.
     */
    override suspend fun requestDeviceBindState(): SendCmdState? = withTimeout(tm) {
        suspendCancellableCoroutine<SendCmdState?> { continuation ->
            ControlBleTools.getInstance().requestDeviceBindState(object : ParsingStateManager.SendCmdStateListener() {
                override fun onState(state: SendCmdState?) {
                    // Precondition: the SDK must call onState at most once per request, because
                    // resuming an already resumed continuation throws IllegalStateException.
                    continuation.resume(state)
                }
            })
        }
    }

    /**
     * Reads back the value that setDeviceVibrationIntensity writes, under the same 31 second
     * limit.
     */
    override suspend fun getDeviceVibrationIntensity(): SendCmdState? =
        withTimeout(tm) {
            suspendCancellableCoroutine<SendCmdState?> {
                ControlBleTools.getInstance().getDeviceVibrationIntensity(DefSendCmdStateListener(it))
            }
        }

    override suspend fun getClassicBluetoothState(): SendCmdState? = withTimeout(tm) {
        suspendCancellableCoroutine<SendCmdState?> {
            ControlBleTools.getInstance().getClassicBluetoothState(
                DefSendCmdStateListener(it)
            )
        }
    }

    override suspend fun getEmergencyContacts(): SendCmdState? = withTimeout(tm) {
        suspendCancellableCoroutine<SendCmdState?> {
            ControlBleTools.getInstance().getEmergencyContacts(
                DefSendCmdStateListener(it)
            )
        }
    }

    /**
     * Sends the command and waits for its acknowledgement state; no other result is returned.
     */
    override suspend fun sendFindWear(): SendCmdState? = withTimeout(tm) {
        suspendCancellableCoroutine<SendCmdState?> {
            ControlBleTools.getInstance().sendFindWear(
                DefSendCmdStateListener(it)
            )
        }
    }

    override suspend fun getScreenDisplay(): SendCmdState? = withTimeout(tm) {
        suspendCancellableCoroutine<SendCmdState?> {
            ControlBleTools.getInstance().getScreenDisplay(
                DefSendCmdStateListener(it)
            )
        }
    }

    /**
     * Same pattern as the other readers; only the SendCmdState reaches the caller.
     */
    override suspend fun getSimpleSetting(): SendCmdState? = withTimeout(tm) {
        suspendCancellableCoroutine<SendCmdState?> {
            ControlBleTools.getInstance().getSimpleSetting(
                DefSendCmdStateListener(it)
            )
        }
    }

    override suspend fun getLanguageList(): SendCmdState? = withTimeout(tm) {
        suspendCancellableCoroutine<SendCmdState?> {
            ControlBleTools.getInstance().getLanguageList(
                DefSendCmdStateListener(it)
            )
        }
    }

    override suspend fun getRapidEyeMovement(): SendCmdState? = withTimeout(tm) {
        suspendCancellableCoroutine<SendCmdState?> {
            ControlBleTools.getInstance().getRapidEyeMovement(
                DefSendCmdStateListener(it)
            )
        }
    }

    override suspend fun getPressureMode(): SendCmdState? = withTimeout(tm) {
        suspendCancellableCoroutine<SendCmdState?> {
            ControlBleTools.getInstance().getPressureMode(
                DefSendCmdStateListener(it)
            )
        }
    }

    /**
     * The four reminder setters all take a CommonReminderBean, so the bean's type alone does not
     * say which reminder it is; the SDK method called here does.
     */
    override suspend fun setDrinkWaterReminder(bean: CommonReminderBean?): SendCmdState? = withTimeout(tm) {
        suspendCancellableCoroutine<SendCmdState?> {
            ControlBleTools.getInstance().setDrinkWaterReminder(bean, DefSendCmdStateListener(it))
        }
    }

    override suspend fun setSedentaryReminder(bean: CommonReminderBean?): SendCmdState? = withTimeout(tm) {
        suspendCancellableCoroutine<SendCmdState?> {
            ControlBleTools.getInstance().setSedentaryReminder(bean, DefSendCmdStateListener(it))
        }
    }

    override suspend fun setMedicationReminder(bean: CommonReminderBean?): SendCmdState? = withTimeout(tm) {
        suspendCancellableCoroutine<SendCmdState?> {
            ControlBleTools.getInstance().setMedicationReminder(bean, DefSendCmdStateListener(it))
        }
    }

    /**
     * Same as the other reminder setters: a null bean is forwarded unchanged to
     * setWashHandReminder.
     */
    override suspend fun setWashHandReminder(bean: CommonReminderBean?): SendCmdState? = withTimeout(tm) {
        suspendCancellableCoroutine<SendCmdState?> {
            ControlBleTools.getInstance().setWashHandReminder(bean, DefSendCmdStateListener(it))
        }
    }

    /**
     * Neither suspends on a reply nor applies the timeout: results arrive only through the
     * supplied callback, which is passed on even when null.
     */
    override suspend fun loadWatchFaceList(back: WatchFaceListCallBack?) {
        ControlBleTools.getInstance().getWatchFaceList(back)
    }

    /**
     * As an inner class each listener keeps a reference to the enclosing WearDataSourceImpl for as
     * long as the SDK holds the listener. One instance is created per command and owns that
     * command's continuation.
     */
    inner class DefSendCmdStateListener(private val cancellableContinuation: CancellableContinuation<SendCmdState?>) :
        ParsingStateManager.SendCmdStateListener() {
        /**
         * After withTimeout cancels the wait, a late resume on the cancelled continuation is
         * ignored by kotlinx.coroutines, so the reply is dropped and nothing fails.
         */
        override fun onState(state: SendCmdState?) {
            cancellableContinuation.resume(state)
        }

    }
}
