/*
 * Decodes each protobuf frame received from a wearable and routes it, by its numeric function id,
 * to the matching listener in CallBackUtils, to a specialised parser (ECG, fitness, sport) or to
 * log-mode bookkeeping. parsing posts the work to the main thread, parses one SEWear message,
 * reports the frame's error code to ParsingStateManager and then switches on the id; any exception
 * on that path is caught and reported as an UNKNOWN state for the id. A second path handles ids
 * where the device asks the app to refresh a setting: deviceRefSetting sends at most one query per
 * id at a time, counts repeated requests in a reused MyRequestRunnable, and uses a main-thread
 * timer to fold a burst into one extra refresh. The shared static state is the contact-batch
 * accumulator, the pending-request map and the per-id timer runnables.
 */
package com.zaldevel.ble.parsing;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.blankj.utilcode.util.TimeUtils;
import com.zh.ble.wear.protobuf.BindAccountProtos;
import com.zh.ble.wear.protobuf.CommonProtos;
import com.zh.ble.wear.protobuf.DeviceProtos;
import com.zh.ble.wear.protobuf.FactoryProtos;
import com.zh.ble.wear.protobuf.FitnessProtos;
import com.zh.ble.wear.protobuf.LargeFileProtos;
import com.zh.ble.wear.protobuf.MicroFunctionProtos;
import com.zh.ble.wear.protobuf.MusicProtos;
import com.zh.ble.wear.protobuf.NotificationProtos;
import com.zh.ble.wear.protobuf.SettingMenuProtos;
import com.zh.ble.wear.protobuf.SportingProtos;
import com.zh.ble.wear.protobuf.SystemTimeProtos;
import com.zh.ble.wear.protobuf.UserProfilesProtos;
import com.zh.ble.wear.protobuf.WatchFaceProtos;
import com.zh.ble.wear.protobuf.WearProtos;
import com.zaldevel.ble.BleCommonAttributes;
import com.zaldevel.ble.ControlBleTools;
import com.zaldevel.ble.bean.ActiveMeasureResultBean;
import com.zaldevel.ble.bean.ActiveMeasureStatusBean;
import com.zaldevel.ble.bean.ActiveMeasuringBean;
import com.zaldevel.ble.bean.AgpsInfoBean;
import com.zaldevel.ble.bean.AutoSportDataBean;
import com.zaldevel.ble.bean.BindDeviceBean;
import com.zaldevel.ble.bean.BluetoothNameSettingBean;
import com.zaldevel.ble.bean.BodyTemperatureSettingBean;
import com.zaldevel.ble.bean.BreathingLightSettingsBean;
import com.zaldevel.ble.bean.ClassicBleStatusBean;
import com.zaldevel.ble.bean.ClassicBluetoothStateBean;
import com.zaldevel.ble.bean.ClockInfoBean;
import com.zaldevel.ble.bean.CommonReminderBean;
import com.zaldevel.ble.bean.ContactBean;
import com.zaldevel.ble.bean.ContactLotBean;
import com.zaldevel.ble.bean.ContinuousBloodOxygenSettingsBean;
import com.zaldevel.ble.bean.DeviceBatteryValueBean;
import com.zaldevel.ble.bean.DeviceInfoBean;
import com.zaldevel.ble.bean.DiyWatchFaceConfigBean;
import com.zaldevel.ble.bean.DoNotDisturbModeBean;
import com.zaldevel.ble.bean.ESIMHttpdataBean;
import com.zaldevel.ble.bean.EmergencyContactBean;
import com.zaldevel.ble.bean.EsimCommonDataBean;
import com.zaldevel.ble.bean.EvDataInfoBean;
import com.zaldevel.ble.bean.EventInfoBean;
import com.zaldevel.ble.bean.ExamSettingsBean;
import com.zaldevel.ble.bean.FamilyContactListBean;
import com.zaldevel.ble.bean.FindWearSettingsBean;
import com.zaldevel.ble.bean.GlodFriendContactsBean;
import com.zaldevel.ble.bean.GlodFriendEmojiBean;
import com.zaldevel.ble.bean.HeartRateLeakageRawBean;
import com.zaldevel.ble.bean.HeartRateMonitorBean;
import com.zaldevel.ble.bean.LanguageListBean;
import com.zaldevel.ble.bean.MptPowerLogBean;
import com.zaldevel.ble.bean.NotificationSettingsBean;
import com.zaldevel.ble.bean.PhysiologicalCycleBean;
import com.zaldevel.ble.bean.PressureModeBean;
import com.zaldevel.ble.bean.RealTimeBean;
import com.zaldevel.ble.bean.RealTimeHeartRateConfigBean;
import com.zaldevel.ble.bean.RingAutoActiveSportConfigBean;
import com.zaldevel.ble.bean.RingSleepConfigBean;
import com.zaldevel.ble.bean.RingSportStatusBean;
import com.zaldevel.ble.bean.SchedulerBean;
import com.zaldevel.ble.bean.SchoolBean;
import com.zaldevel.ble.bean.ScreenDisplayBean;
import com.zaldevel.ble.bean.ScreenSettingBean;
import com.zaldevel.ble.bean.SecondaryScreenWearDataBean;
import com.zaldevel.ble.bean.SimpleSettingSummaryBean;
import com.zaldevel.ble.bean.SleepModeBean;
import com.zaldevel.ble.bean.SleepReminder;
import com.zaldevel.ble.bean.SportRequestBean;
import com.zaldevel.ble.bean.SportResponseBean;
import com.zaldevel.ble.bean.SportStatusBean;
import com.zaldevel.ble.bean.StockSymbolBean;
import com.zaldevel.ble.bean.UserInfo;
import com.zaldevel.ble.bean.WatchFaceInstallResultBean;
import com.zaldevel.ble.bean.WatchFaceListBean;
import com.zaldevel.ble.bean.WidgetBean;
import com.zaldevel.ble.bean.WorldClockBean;
import com.zaldevel.ble.bean.WristScreenBean;
import com.zaldevel.ble.callback.CallBackUtils;
import com.zaldevel.ble.callback.ConnectTrackingCallBack;
import com.zaldevel.ble.callback.DeviceLargeFileStatusListener;
import com.zaldevel.ble.callback.DeviceWatchFaceFileStatusListener;
import com.zaldevel.ble.callback.DiyWatchFaceCallBack;
import com.zaldevel.ble.callback.FirmwareLogStateCallBack;
import com.zaldevel.ble.callback.SecondaryScreenSportCallBack;
import com.zaldevel.ble.callback.WatchFaceCallBack;
import com.zaldevel.ble.callback.WatchFaceInstallCallBack;
import com.zaldevel.ble.callback.WatchFaceListCallBack;
import com.zaldevel.ble.utils.BehaviorLogger;
import com.zaldevel.ble.utils.BleLogModeUtils;
import com.zaldevel.ble.utils.BleLogger;
import com.zaldevel.ble.utils.BleUtils;
import com.zaldevel.ble.utils.DeviceLog;
import com.zaldevel.ble.utils.DisReasonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Every member, the nested runnable included, is static, so the class keeps no per-instance state
 * and is used only through its static methods.
 */
public class BleParsing {
    private static final String TAG = "BleParsing";
    /**
     * Collects contact entries across consecutive id-190 frames. It is non-null only while a batch
     * is incomplete and is reset to null once the whole batch has been delivered. Being public and
     * static, it outlives each frame and can be read or cleared from outside the class.
     */
    public static ContactLotBean nativeContactLotBean = null;
    /**
     * Maps an SEErrorCode's number to a SendCmdState: 1 gives NOT_SUPPORT, 2 DEPENDENCY_NOT_READY,
     * 3 FAILED and 4 PARAM_ERROR. Every other number, 0 included, takes the default branch and
     * gives UNKNOWN. Every branch assigns, so the SUCCEED value the variable starts with is
     * overwritten on every path.
     */
    private static SendCmdState onResponseState(CommonProtos.SEErrorCode statusCode) {
        SendCmdState sendCmdState = SendCmdState.SUCCEED;
        switch (statusCode.getNumber()) {
            case 1:
                sendCmdState = SendCmdState.NOT_SUPPORT;
                break;
            case 2:
                sendCmdState = SendCmdState.DEPENDENCY_NOT_READY;
                break;
            case 3:
                sendCmdState = SendCmdState.FAILED;
                break;
            case 4:
                sendCmdState = SendCmdState.PARAM_ERROR;
                break;
            default:
                sendCmdState = SendCmdState.UNKNOWN;
                break;
        }
        return sendCmdState;
    }

    /**
     * Maps a function id to the timer runnable for a refresh that is in progress. A present key
     * means a query for that id has been sent and its coalescing window has not closed;
     * deviceRefSetting uses the key's absence to decide whether to send a new query. The runnable
     * removes its own entry when its timer fires.
     */
    private static final ConcurrentHashMap<Integer, MyRequestRunnable> requestMap = new ConcurrentHashMap<>();

    /**
     * Main-looper handler, created on the first call to parsing and reused for every later frame.
     */
    private static Handler switchMainHandler;

    /**
     * Entry point for one received frame, which must hold one complete serialized SEWear message.
     * It returns at once; decoding and every listener call happen later on the main thread. The
     * array is captured as is and read only when the posted runnable runs, so its contents must
     * not change in between.
     */
    public static void parsing(final byte[] valueByte) {
        // Lazy creation means no setup call is needed before the first frame arrives.
        if (switchMainHandler == null) {
            switchMainHandler = new Handler(Looper.getMainLooper());
        }
        // Posting to the main looper handles frames one at a time in arrival order. Listeners are
        // called on the main thread, and the static state used below (the contact accumulator, the
        // request map, the timers) is touched only there.
        switchMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Declared outside the try so the catch block can still report it; it stays 0 when
                // parseFrom throws before the id is read.
                int id = 0;
                try {
                    // Malformed bytes make parseFrom throw; the outer catch then reports UNKNOWN
                    // for id 0 and nothing is dispatched.
                    WearProtos.SEWear seWear = WearProtos.SEWear.parseFrom(valueByte);
                    id = seWear.getId();
                    // Raw numeric error code. Several cases below treat 0 as success (set or
                    // remove watch face, real-time data), and id 195 passes the value on
                    // unchanged.
                    int errorCode = seWear.getErrorCode().getNumber();
                    // The diagnostic line has its own try so that a failure while building it
                    // cannot stop the frame from being dispatched. An id that SEFunctionId does
                    // not define makes forNumber return null, which simply prints as "null" here.
                    try {
                        BleLogger.i(TAG, "parsing id = " + BleUtils.printHexString(BleUtils.int2Bytes(id, 2, true)) + " = " + id + " --> " + WearProtos.SEWear.SEFunctionId.forNumber(id) + " errorCode = " + errorCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Runs for every frame that parsed, before the switch and for ids with no
                    // case, so state listeners always receive the device's error code even when no
                    // data listener exists.
                    ParsingStateManager.callbackState(id, seWear.getErrorCode());

                    // Every case ends in return, so exactly one branch handles a frame; ids not
                    // listed reach default and are dropped after the state report above.
                    switch (id) {
                        // The device reports a changed MTU here. The value is turned into a
                        // payload size and pushed to ControlBleTools, and then the error-log and
                        // tracking listeners are told.
                        case 0: {
                            // Request MTU
                            int mtu = 20;
                            BleLogger.w(TAG, "MTU_REQUEST_CHANGE_VALUE = " + seWear.getChangeMtu());
                            // Only reported values from 23 to 512 inclusive are accepted, and 3 is
                            // taken off them; anything else, 0 included, keeps the 20 set above.
                            // For example a report of 247 gives 244, 185 gives 182, and 600 or 10
                            // gives 20.
                            if (seWear.getChangeMtu() >= 23 && seWear.getChangeMtu() <= 512) {
                                mtu = seWear.getChangeMtu() - 3;
                            }
                            BleLogger.e(TAG, "mtu = " + mtu);
                            // The size reaches ControlBleTools before either listener below is
                            // called.
                            ControlBleTools.getInstance().nativeMethodAssignMTU(mtu);
                            // Any size other than 244, such as 182 from a reported 185 or the
                            // fallback of 20, is also sent to errorLogCallBack as a result line
                            // and a fixed error label; of the accepted range, only a report of 247
                            // avoids this.
                            if (mtu != 244) {
                                if (CallBackUtils.errorLogCallBack != null) {
                                    CallBackUtils.errorLogCallBack.onResult("mtu --- " + mtu);
                                    CallBackUtils.errorLogCallBack.onError("MTU数据");
                                }
                            }
                            // SUCCESS is reported whatever size was chosen, the 20-byte fallback
                            // included.
                            if (CallBackUtils.connectTrackingCallBack != null) {
                                CallBackUtils.connectTrackingCallBack.onMTUState(ConnectTrackingCallBack.ConnectTrackingState.SUCCESS, "MTU获取成功：mtu ：" + mtu);
                            }
                            return;
                        }
                        // Answers a bind-status query by passing the SEBindAccount's
                        // requestBindingStatus to the listener as is; nothing else in the frame is
                        // read.
                        case 16: {
                            BindAccountProtos.SEBindAccount bindingCheck = seWear.getBindAccount();
                            BleLogger.w(TAG, "INQUIRY_BINDING_STATUS_VALUE = " + bindingCheck);
                            if (CallBackUtils.requestDeviceBindStateCallBack != null) {
                                CallBackUtils.requestDeviceBindStateCallBack.onBindState(bindingCheck.getRequestBindingStatus());
                            }
                            return;
                        }
                        // The device's reply to a binding check is wrapped in a BindDeviceBean. A
                        // non-empty name is stored as the current device name even when no bind
                        // listener is registered.
                        case 17: {
                            // 配对验证 指令返回
                            BindAccountProtos.SEBindCheck seBindCheck = seWear.getBindAccount().getBindCheck();
                            BleLogger.w(TAG, "BINDING_CHECK_VALUE = " + seBindCheck);
                            BindDeviceBean bindDeviceBean = new BindDeviceBean(seBindCheck);
                            if (!TextUtils.isEmpty(bindDeviceBean.name)) {
                                ControlBleTools.getInstance().nativeMethodSetCurrentDeviceName(bindDeviceBean.name);
                            }
                            if (CallBackUtils.bindDeviceStateCallBack != null) {
                                // A reply missing any of mac, serial number, device number or
                                // firmware version is still delivered, but with deviceVerify
                                // forced to false so the listener can refuse the binding. A
                                // complete reply keeps whatever deviceVerify the bean constructor
                                // set.
                                if (TextUtils.isEmpty(bindDeviceBean.mac) || TextUtils.isEmpty(bindDeviceBean.serialNumber) || TextUtils.isEmpty(bindDeviceBean.deviceNumber) || TextUtils.isEmpty(bindDeviceBean.firmwareVersion)) {
                                    BleLogger.e(TAG, "BINDING_CHECK_VALUE 绑定完成，固件返回基本信息缺失导致绑定失败 = " + bindDeviceBean);
                                    bindDeviceBean.deviceVerify = false;
                                    CallBackUtils.bindDeviceStateCallBack.onDeviceInfo(bindDeviceBean);
                                } else {
                                    CallBackUtils.bindDeviceStateCallBack.onDeviceInfo(bindDeviceBean);
                                }
                            }
                            // The bind log mode ends whether or not a listener exists and whether
                            // or not the reply was complete.
                            BleLogModeUtils.stopModeLog(BleLogModeUtils.MODE_BIND);
                            return;
                        }
                        // A true verifyResultType is reported as 0 and false as 1, so the listener
                        // receives 0 when the device accepted the user id.
                        case 19: {
                            // 验证用户ID
                            BindAccountProtos.SEBindAccount verifyUserId = seWear.getBindAccount();
                            BleLogger.w(TAG, "VERIFY_USER_NUMBER_VALUE = " + verifyUserId);
                            if (CallBackUtils.verifyUserIdCallBack != null) {
                                CallBackUtils.verifyUserIdCallBack.onVerifyState(verifyUserId.getVerifyResult().getVerifyResultType() ? 0 : 1);
                            }
                            return;
                        }
                        // Unbind acknowledgement. After 1000 ms the link is disconnected and then
                        // the listener is told of success, in that order. The delay is scheduled
                        // only if a listener is registered when the frame arrives; the field is
                        // read again when the delay ends.
                        case 23:
                            if (CallBackUtils.unbindDeviceCallBack != null) {
                                // A new main-looper Handler is used here rather than
                                // switchMainHandler. Both post to the same looper, so frames
                                // arriving during the second of delay are handled before the
                                // disconnect.
                                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                    ControlBleTools.getInstance().disconnect();//断开连接
                                    CallBackUtils.unbindDeviceCallBack.unbindDeviceSuccess();
                                }, 1000);
                            }
                            return;
                        // Classic Bluetooth pairing and connection status. The bean is built even
                        // when no listener is registered, and only the status part of the bind
                        // account is forwarded.
                        case 25: {
                            // 经典蓝牙配对、连接状态
                            BindAccountProtos.SEBindAccount bindAccount = seWear.getBindAccount();
                            BleLogger.w(TAG, "INQUIRY_CLASSIC_BLUETOOTH_CONNECT_STATUS_VALUE  = " + bindAccount);
                            BindAccountProtos.SEClassicBluetoothStatus classicBluetoothConnectStatus = bindAccount.getClassicBluetoothStatus();
                            ClassicBleStatusBean classicBleStatusBean = new ClassicBleStatusBean(classicBluetoothConnectStatus);
                            if (CallBackUtils.classicBleConnectStatusCallBack != null) {
                                CallBackUtils.classicBleConnectStatusCallBack.onConnectState(classicBleStatusBean);
                            }
                            return;
                        }
                        // Device info and battery status arrive together, and each part is
                        // forwarded only when non-empty. The text form of an all-default protobuf
                        // message is empty, so toString().length() > 0 means at least one field
                        // was set.
                        case 32: {
                            DeviceProtos.SEDeviceInfo seDeviceInfo = seWear.getDevice().getDeviceInfo();
                            // Here the battery status sits inside deviceInfo, whereas id 33 reads
                            // it directly under device.
                            DeviceProtos.SEDeviceBatteryStatus deviceBatteryStatus = seWear.getDevice().getDeviceInfo().getDeviceBatteryStatus();
                            BleLogger.w(TAG, "GET_DEVICE_INFO_VALUE device = " + seDeviceInfo);
                            BleLogger.w(TAG, "GET_DEVICE_INFO_VALUE deviceBattery = " + deviceBatteryStatus);
                            if (seDeviceInfo.toString().length() > 0) {
                                if (CallBackUtils.deviceInfoCallBack != null) {
                                    DeviceInfoBean deviceInfo = new DeviceInfoBean(seDeviceInfo);
                                    CallBackUtils.deviceInfoCallBack.onDeviceInfo(deviceInfo);//返回设备的基本信息
                                }
                            }

                            if (deviceBatteryStatus.toString().length() > 0) {
                                if (CallBackUtils.deviceInfoCallBack != null) {
                                    CallBackUtils.deviceInfoCallBack.onBatteryInfo(deviceBatteryStatus.getCapacity(), deviceBatteryStatus.getChargeStatus().getNumber());// 返回手表电量
                                }
                                // Capacity and charge status go to the behavior log even when no
                                // listener is registered.
                                BehaviorLogger.log("SDK", "PowerState", "battery:" + deviceBatteryStatus.getCapacity() + "，Status:" + deviceBatteryStatus.getChargeStatus().getNumber());
                            }
                            return;
                        }
                        // Stand-alone battery query, with the same empty-message check, listener
                        // call and behavior log as the battery part of id 32.
                        case 33: {
                            DeviceProtos.SEDeviceBatteryStatus seBatteryStatus = seWear.getDevice().getDeviceBatteryStatus();
                            BleLogger.w(TAG, "GET_DEVICE_BATTERY_STATUS_VALUE = " + seBatteryStatus);
                            if (seBatteryStatus.toString().length() > 0) {
                                if (CallBackUtils.deviceInfoCallBack != null) {
                                    CallBackUtils.deviceInfoCallBack.onBatteryInfo(seBatteryStatus.getCapacity(), seBatteryStatus.getChargeStatus().getNumber());// 返回手表电量
                                }
                                BehaviorLogger.log("SDK", "PowerState", "battery:" + seBatteryStatus.getCapacity() + "，Status:" + seBatteryStatus.getChargeStatus().getNumber());
                            }
                            return;
                        }
                        // The device's last disconnect reason arrives as an SEDeviceInfo. The
                        // SDK's own last recorded reason from DisReasonUtils is attached before
                        // delivery, so the listener gets both views in one bean.
                        case 34: {
                            DeviceProtos.SEDeviceInfo disconnectStatus = seWear.getDevice().getDeviceInfo();
                            BleLogger.w(TAG, "GET_DEVICE_DISCONNECT_REASON_VALUE = " + disconnectStatus);
                            if (CallBackUtils.disconnectReasonCallBack != null) {
                                DeviceInfoBean deviceInfo = new DeviceInfoBean(disconnectStatus);
                                deviceInfo.setSdkLastDisconnectLog(DisReasonUtils.getInstance().getLastReasonLog());
                                CallBackUtils.disconnectReasonCallBack.onReason(deviceInfo);    //返回手表上一次断开原因
                            }
                            return;
                        }
                        // Nothing is delivered when the device's list is empty. Otherwise entries
                        // with a timestamp of 1000000000 or less are dropped, so timestamps 0 and
                        // 1700000000 yield one bean; if every entry is dropped, the listener still
                        // receives an empty list.
                        case 36: {
                            DeviceProtos.SEMptPowerLog.List mptPowerLogList = seWear.getDevice().getMptPowerLogList();
                            BleLogger.w(TAG, "GET_MPT_POWER_LOG_LIST_VALUE = " + mptPowerLogList);
                            if (mptPowerLogList.getListList().size() > 0) {
                                ArrayList<MptPowerLogBean> mptPowerLogBeans = new ArrayList<>();
                                for (DeviceProtos.SEMptPowerLog log : mptPowerLogList.getListList()) {
                                    // skip entries without a valid timestamp
                                    if (log.getTimestamp() > 1000000000) {
                                        mptPowerLogBeans.add(new MptPowerLogBean(log));
                                    }
                                }
                                if (CallBackUtils.deviceMptPowerLogCallBack != null) {
                                    CallBackUtils.deviceMptPowerLogCallBack.onMptPowerLogList(mptPowerLogBeans);
                                }
                            }
                            return;
                        }
                        // Battery report pushed by the device. The bean is built whether or not a
                        // listener exists, and the behavior log records the whole message's text
                        // form.
                        case 37: {
                            DeviceProtos.SEDeviceBatteryValue deviceBatteryValueRequest = seWear.getDevice().getDeviceBatteryValueRequest();
                            BleLogger.w(TAG, "DEVICE_BATTERY_VALUE_REQUEST_VALUE = " + deviceBatteryValueRequest);
                            DeviceBatteryValueBean deviceBatteryValueBean = new DeviceBatteryValueBean(deviceBatteryValueRequest);
                            if (null != CallBackUtils.deviceBatteryReportingCallBack) {
                                CallBackUtils.deviceBatteryReportingCallBack.onBatteryReporting(deviceBatteryValueBean);
                            }
                            BehaviorLogger.log("SDK", "PowerState", "battery:" + deviceBatteryValueRequest);
                            return;
                        }
                        // Nothing in these frames is read. Apart from the state report above,
                        // their only effect is to end the MODE_SET log mode, so an id that should
                        // behave the same way belongs in this list.
                        case 48:
                        case 49:
                        case 51:
                        case 64:
                        case 66:
                        case 67:
                        case 68:
                        case 69:
                        case 131:
                        case 166:
                        case 168:
                        case 171:
                        case 173:
                        case 175:
                        case 182:
                        case 185:
                        case 187:
                        case 209:
                        case 212:
                        case 215:
                        case 218:
                        case 221:
                        case 224:
                        case 227:
                        case 230:
                        case 233:
                        case 236:
                        case 239:
                        case 242:
                        case 245:
                        case 248:
                        case 252:
                        case 255:
                        case 417:
                        case 468:
                        case 472:
                        case 475:
                        case 478:
                        case 481:
                        case 484:
                        case 487:
                        case 490:
                        case 493:
                        case 496:
                        case 499:
                        case 502:
                        case 505:
                        case 508:
                        case 511:
                        case 725:
                        case 728:
                        case 735:
                        case 738:
                        case 748:
                            BleLogModeUtils.stopModeLog(BleLogModeUtils.MODE_SET);
                            return;
                        // World clocks are converted one by one in device order; an empty list
                        // from the device reaches the listener as an empty list.
                        case 50: {
                            // 世界时钟列表
                            SystemTimeProtos.SEWorldClockInfo.SEList seWorldClockInfo = seWear.getSystemTime().getWorldClockInfoList();
                            BleLogger.w(TAG, "GET_WORLD_CLOCK_INFO_VALUE = " + seWorldClockInfo);
                            ArrayList<WorldClockBean> worldClockBeans = new ArrayList<>();
                            for (int i = 0; i < seWorldClockInfo.getListCount(); i++) {
                                worldClockBeans.add(new WorldClockBean(seWorldClockInfo.getList(i)));
                            }
                            if (null != CallBackUtils.settingMenuCallBack) {
                                CallBackUtils.settingMenuCallBack.onWorldClockResult(worldClockBeans);
                            }
                            return;
                        }
                        // Ids in this list go through deviceRefSetting, which sends one query per
                        // burst of requests and a single follow-up query if the device asked again
                        // during the window. No data from the frame itself is read.
                        case 52:
                        case 111:
                        case 192:
                        case 210:
                        case 213:
                        case 216:
                        case 219:
                        case 222:
                        case 225:
                        case 228:
                        case 231:
                        case 234:
                        case 237:
                        case 240:
                        case 243:
                        case 246:
                        case 249:
                        case 253:
                        case 357:
                        case 464:
                        case 473:
                        case 476:
                        case 479:
                        case 482:
                        case 485:
                        case 488:
                        case 491:
                        case 494:
                        case 497:
                        case 500:
                        case 503:
                        case 739:
                            // the device asks the app to refresh a setting
                            triggerDeviceRefSetting(id);
                            return;
                        // Language ids are passed as enum numbers: the default, the selected one
                        // and every supported one in device order. The bean is filled even when no
                        // listener is registered.
                        case 65: {
                            UserProfilesProtos.SELanguageDetailed languageDetailed = seWear.getUserSettings().getLanguageDetailed();
                            BleLogger.w(TAG, "GET_LANGUAGE_DETAILED_VALUE = " + languageDetailed);
                            LanguageListBean languageListBean = new LanguageListBean();
                            //返回语言列表
                            languageListBean.defaultLanguageId = languageDetailed.getDefaultLanguageId().getNumber();
                            languageListBean.selectLanguageId = languageDetailed.getSelectLanguageId().getNumber();
                            for (int i = 0; i < languageDetailed.getLanguageList().getListCount(); i++) {
                                languageListBean.languageList.add(languageDetailed.getLanguageList().getList(i).getNumber());
                            }
                            if (null != CallBackUtils.languageCallback) {
                                CallBackUtils.languageCallback.onResult(languageListBean);
                            }
                            return;
                        }
                        // The profile becomes a UserInfo, and the listener gets three calls in
                        // order: the full profile, the weather switch and a day-time-sleep flag.
                        case 70: {
                            UserInfo userInfo = new UserInfo(seWear.getUserSettings().getUserProfile());
                            BleLogger.w(TAG, "GET_USER_PROFILE_VALUE = " + userInfo);
                            if (null != CallBackUtils.userInfoCallBack) {
                                CallBackUtils.userInfoCallBack.onUserInfo(userInfo);//返回用户信息
                                CallBackUtils.userInfoCallBack.onAppWeatherSwitch(userInfo.appWeatherSwitch);
                                // True only when both sleep times exist, the start hour is 8 and
                                // the end hour is 20; minutes are ignored, so 08:30–20:15 gives
                                // true and 22:00–07:00 gives false.
                                CallBackUtils.userInfoCallBack.onDayTimeSleep(userInfo.userSleepStartTime != null && userInfo.userSleepEndTime != null && userInfo.userSleepStartTime.hour == 8 && userInfo.userSleepEndTime.hour == 20);
                            }
                            return;
                        }
                        // The ring's all-day sleep configuration is wrapped in a bean and
                        // forwarded unchanged.
                        case 72: {
                            //戒指睡眠配置
                            RingSleepConfigBean ringSleepConfigBean = new RingSleepConfigBean(seWear.getUserSettings().getUserGomoreAlldaySleep());
                            BleLogger.w(TAG, "GET_GOMORE_ALLDAY_SLEEP_CONFIG_VALUE = " + ringSleepConfigBean.toString());
                            if (null != CallBackUtils.ringAllDaySleepConfigCallBack) {
                                CallBackUtils.ringAllDaySleepConfigCallBack.onSleepConfig(ringSleepConfigBean);
                            }
                            return;
                        }
                        // Watch faces are converted in device order. The listener field is read
                        // once into a local so the null check and the call use the same reference.
                        case 80: {
                            WatchFaceProtos.SEWatchFaceItem.SEList seList = seWear.getWatchFace().getWatchFaceList();
                            BleLogger.w(TAG, "GET_WATCH_FACE_LIST_VALUE  = " + seList);
                            List<WatchFaceListBean> list1 = new ArrayList<>();
                            for (int i = 0; i < seList.getListCount(); i++) {
                                WatchFaceListBean watchFaceListBean = new WatchFaceListBean(seList.getList(i));
                                list1.add(watchFaceListBean);
                            }
                            WatchFaceListCallBack watchFaceListCallBack = CallBackUtils.watchFaceListCallBack;
                            if (watchFaceListCallBack != null) {
                                watchFaceListCallBack.onResponse(list1);
                            }
                            return;
                        }
                        // MODE_SET ends before the listener runs. Success means the frame's error
                        // code is 0, and any non-zero code reports false.
                        case 81: {
                            BleLogModeUtils.stopModeLog(BleLogModeUtils.MODE_SET);
                            WatchFaceCallBack watchFaceCallBack = CallBackUtils.watchFaceCallBack;
                            if (watchFaceCallBack != null) {
                                watchFaceCallBack.setWatchFace(errorCode == 0);
                            }
                            return;
                        }
                        // Result of removing a watch face, with the same rule that only error code
                        // 0 counts as success; no log mode changes here.
                        case 82: {
                            WatchFaceCallBack watchFaceCallBacks = CallBackUtils.watchFaceCallBack;
                            if (watchFaceCallBacks != null) {
                                watchFaceCallBacks.removeWatchFace((errorCode == 0));
                            }
                            return;
                        }
                        // Reply to a prepare-install request; the prepare status is passed both as
                        // its number and as its enum name.
                        case 83: {
                            WatchFaceProtos.SEWatchFaceResultInfo result = seWear.getWatchFace().getWatchFaceResultInfo();
                            BleLogger.w(TAG, "PREPARE_INSTALL_WATCH_FACE_VALUE  = " + result);
                            DeviceWatchFaceFileStatusListener deviceWatchFaceFileStatusListener = CallBackUtils.deviceWatchFaceFileStatusListener;
                            if (deviceWatchFaceFileStatusListener != null) {
                                deviceWatchFaceFileStatusListener.onSuccess(result.getPrepareStatus().getNumber(), result.getPrepareStatus().name());
                            }
                            return;
                        }
                        // The device's final install result is wrapped and forwarded; the listener
                        // is read into a local before the check.
                        case 84: {
                            WatchFaceProtos.SEInstallResult seInstallResult = seWear.getWatchFace().getInstallResult();
                            BleLogger.w(TAG, "REPORT_INSTALL_WATCH_FACE_RESULT_VALUE = " + seInstallResult);
                            WatchFaceInstallResultBean watchFaceInstallResultBean = new WatchFaceInstallResultBean(seInstallResult);
                            WatchFaceInstallCallBack watchFaceInstallCallBack = CallBackUtils.watchFaceInstallCallBack;
                            if (watchFaceInstallCallBack != null) {
                                watchFaceInstallCallBack.onresult(watchFaceInstallResultBean);
                            }
                            return;
                        }
                        // The DIY watch face configuration is wrapped in a bean and forwarded.
                        case 85: {
                            WatchFaceProtos.SEWatchFaceConfig seWatchFaceConfig = seWear.getWatchFace().getWatchFaceConfig();
                            BleLogger.w(TAG, "REQUEST_DEVICE_WATCH_FACE_CONFIG_VALUE  = " + seWatchFaceConfig);
                            DiyWatchFaceConfigBean result_bean = new DiyWatchFaceConfigBean(seWatchFaceConfig);
                            DiyWatchFaceCallBack diyWatchFaceCallBack = CallBackUtils.diyWatchFaceCallBack;
                            if (diyWatchFaceCallBack != null) {
                                diyWatchFaceCallBack.onDiyWatchFaceStatus(result_bean);
                            }
                            return;
                        }
                        // isAppLaunched picks the target: false goes to sportCallBack and true to
                        // secondaryScreenSportCallBack. Only one listener is considered for each
                        // frame, and if that one is null the status is dropped.
                        case 96: {
                            SportingProtos.SESportStatus sportStatus = seWear.getSporting().getSportStatus();
                            BleLogger.w(TAG, "GET_SPORT_STATUS_VALUE = " + sportStatus);
                            SportStatusBean sportStatusBean = new SportStatusBean(sportStatus);
                            if (!sportStatusBean.isAppLaunched) {
                                if (null != CallBackUtils.sportCallBack) {
                                    CallBackUtils.sportCallBack.onSportStatus(sportStatusBean);
                                }
                            } else {
                                SecondaryScreenSportCallBack secondaryScreenSportCallBack = CallBackUtils.secondaryScreenSportCallBack;
                                if (secondaryScreenSportCallBack != null) {
                                    secondaryScreenSportCallBack.onSportStatus(sportStatusBean);
                                }
                            }
                            return;
                        }
                        // A request with timestamp 0 is ignored entirely, listener and log mode
                        // alike.
                        case 97: {
                            SportingProtos.SESportRequest sportRequest = seWear.getSporting().getSportRequest();
                            BleLogger.w(TAG, "SPORT_REQUEST_VALUE = " + sportRequest);
                            if (sportRequest.getTimestamp() != 0) {
                                SportRequestBean sportRequestBean = new SportRequestBean(sportRequest);
                                if (null != CallBackUtils.sportCallBack) {
                                    CallBackUtils.sportCallBack.onSportRequest(sportRequestBean);
                                }
                                // States 0 and 1 start the auxiliary log mode and state 4 stops
                                // it; any other state leaves it as it is. This runs whether or not
                                // a listener is registered.
                                if (sportRequestBean.state == 0x00 || sportRequestBean.state == 0x01) {
                                    BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_AUXILIARY);
                                } else if (sportRequestBean.state == 0x04) {
                                    BleLogModeUtils.stopModeLog(BleLogModeUtils.MODE_AUXILIARY);
                                }
                            }
                            return;
                        }
                        // Ids 100 to 102 pass the whole message to EcgParsing, which decides what
                        // to read from it.
                        case 100:
                            EcgParsing.EcgCommandSet(seWear);
                            return;
                        case 101:
                            EcgParsing.EcgRespond(seWear);
                            return;
                        case 102:
                            EcgParsing.EcgDataSend(seWear);
                            return;
                        // A start marker that is only logged.
                        case 105:
                            BleLogger.w(TAG, "MESSAGE_START_MESSAGE_VALUE");
                            return;
                        // Ids 106, 107 and 108 all read the same appMessageType field and differ
                        // only in the bean built and the activeMeasureCallBack method called:
                        // status, in progress, result.
                        case 106: {
                            // App发送给手环当前activity的信息
                            ActiveMeasureStatusBean activeMeasureStatusBean = new ActiveMeasureStatusBean(seWear.getSporting().getAppMessageType());
                            BleLogger.w(TAG, "MESSAGE_SEND_WEAR_STATUS_VALUE = " + activeMeasureStatusBean);
                            if (null != CallBackUtils.activeMeasureCallBack) {
                                CallBackUtils.activeMeasureCallBack.onMeasureStatus(activeMeasureStatusBean);
                            }
                            return;
                        }
                        // Same field as id 106, wrapped as an in-progress message for onMeasuring.
                        case 107: {
                            // App发送测量中提示信息
                            ActiveMeasuringBean activeMeasuringBean = new ActiveMeasuringBean(seWear.getSporting().getAppMessageType());
                            BleLogger.w(TAG, "MESSAGE_SEND_MESSAGE_VALUE_VALUE = " + activeMeasuringBean);
                            if (null != CallBackUtils.activeMeasureCallBack) {
                                CallBackUtils.activeMeasureCallBack.onMeasuring(activeMeasuringBean);
                            }
                            return;
                        }
                        // Same field again, wrapped as the final result for onMeasureResult.
                        case 108: {
                            // App发送测量完成结果
                            ActiveMeasureResultBean activeMeasureResultBean = new ActiveMeasureResultBean(seWear.getSporting().getAppMessageType());
                            BleLogger.w(TAG, "MESSAGE_SEND_MESSAGE_RESULT_VALUE = " + activeMeasureResultBean);
                            if (null != CallBackUtils.activeMeasureCallBack) {
                                CallBackUtils.activeMeasureCallBack.onMeasureResult(activeMeasureResultBean);
                            }
                            return;
                        }
                        // A stop marker that is only logged.
                        case 109:
                            BleLogger.w(TAG, "MESSAGE_STOP_MESSAGE_VALUE");
                            return;
                        // Automatic sport records are converted in device order. The listener
                        // always receives a list, which is empty when the device sent none.
                        case 110: {
                            BleLogger.w(TAG, "GET_AUTO_SPORT_DATA_LIST_VALUE = " + seWear.getSporting().getAutoSportDataList());
                            List<AutoSportDataBean> autoSportDataBeans = new ArrayList<>();
                            if (seWear.getSporting().getAutoSportDataList() != null && seWear.getSporting().getAutoSportDataList().getListCount() > 0) {
                                for (int i = 0; i < seWear.getSporting().getAutoSportDataList().getListCount(); i++)
                                    autoSportDataBeans.add(new AutoSportDataBean(seWear.getSporting().getAutoSportDataList().getList(i)));
                            }
                            if (null != CallBackUtils.autoSportDataCallBack) {
                                CallBackUtils.autoSportDataCallBack.onAutoSportData(autoSportDataBeans);//通过接口返回数据给App
                            }
                            return;
                        }
                        // If FitnessParsing reports a sync in progress, the new type-id list is
                        // dropped with no reply, so a second start cannot restart or interleave
                        // with the current sync. Otherwise each type id is logged at debug level
                        // and the list goes to startPars.
                        case 112: {
                            // 开始同步运动数据
                            if (FitnessParsing.isParsing()) {
                                return;
                            }
                            FitnessProtos.SEFitnessTypeId.SEList seFitnessTypeIdList = seWear.getFitness().getFitnessTypeIdList();
                            BleLogger.w(TAG, id + " GET_FITNESS_TYPE_ID_LIST_VALUE list size = " + seFitnessTypeIdList.getListCount());
                            for (int i = 0; i < seFitnessTypeIdList.getListCount(); i++) {
                                BleLogger.d(TAG, id + " GET_FITNESS_TYPE_ID_LIST_VALUE list i:" + i + " = " + seFitnessTypeIdList.getList(i));
                            }
                            FitnessParsing.startPars(seFitnessTypeIdList);
                            return;
                        }
                        // Fitness data frames go whole to FitnessParsing.parsingFitness.
                        case 113:
                            FitnessParsing.parsingFitness(seWear);
                            return;
                        // initParams runs on the shared SportParsing instance before each sport-id
                        // list is parsed, every time this id arrives.
                        case 117:
                            SportParsing.getInstance().initParams();
                            SportParsing.getInstance().parsingFitnessSportIds(seWear);
                            return;
                        // Ids 128 and 129 only end the weather log mode.
                        case 128:
                        case 129:
                            BleLogModeUtils.stopModeLog(BleLogModeUtils.MODE_WEATHER);
                            return;
                        // The device asks for weather. The listener is asked first, then the
                        // MODE_SET log mode ends, not the weather mode.
                        case 130:
                            if (null != CallBackUtils.weatherCallBack) {
                                CallBackUtils.weatherCallBack.onRequestWeather();
                            }
                            BleLogModeUtils.stopModeLog(BleLogModeUtils.MODE_SET);
                            return;
                        // Ids 132 and 144 share this path: both read the large-file prepare
                        // response and pass its status as a number and as an enum name.
                        case 132:
                        case 144: {
                            // 手机发送的大文件准备请求指令的响应
                            LargeFileProtos.SEPrepareOtaResponse seModePrepareStatus = seWear.getLargeFile().getPrepareOtaResponse();
                            BleLogger.w(TAG, "PREPARE_OTA_VALUE  = " + seModePrepareStatus);
                            DeviceLargeFileStatusListener deviceLargeFileStatusListener = CallBackUtils.deviceLargeFileStatusListener;
                            if (deviceLargeFileStatusListener != null) {
                                deviceLargeFileStatusListener.onSuccess(seModePrepareStatus.getPrepareStatus().getNumber(), seModePrepareStatus.getPrepareStatus().name());
                            }
                            return;
                        }
                        // Whether the device needs A-GPS data. The bean is made only when a
                        // listener is registered.
                        case 147: {
                            // 是否需要A-GPS
                            BleLogger.w(TAG, "REQUEST_AGPS_STATE_VALUE = " + seWear.getLargeFile().getAgpsState());
                            boolean agpsState = seWear.getLargeFile().getAgpsState();
                            if (CallBackUtils.agpsCallBack != null) {
                                AgpsInfoBean agpsInfoBean = new AgpsInfoBean();
                                agpsInfoBean.setNeed(agpsState);
                                CallBackUtils.agpsCallBack.onRequestState(agpsInfoBean);
                            }
                            return;
                        }
                        // Resumption starts only when the device reports both a breakpoint state
                        // and support for resuming; then its serial number goes to
                        // ControlBleTools. In any other combination nothing happens and no
                        // listener is told.
                        case 148: {
                            LargeFileProtos.SEBreakpointContinuation breakpointContinuation = seWear.getLargeFile().getBreakpointContinuation();
                            BleLogger.w(TAG, "REQUEST_BREAKPOINT_CONTINUATION_STATE_VALUE  = " + breakpointContinuation);
                            if (breakpointContinuation.getBreakpointContinuationState() && breakpointContinuation.getBreakpointContinuationSupport()) {
                                ControlBleTools.getInstance().nativeMethodBreakpointFromPiece(breakpointContinuation.getBreakpointContinuationStateSn());
                            }
                            return;
                        }
                        // The find-phone mode is passed as its enum number.
                        case 160: {
                            MicroFunctionProtos.SEFindPhoneMode findPhoneMode = seWear.getMicroFunction().getFindPhoneMode();
                            BleLogger.w(TAG, "WEAR_SEND_FIND_PHONE_VALUE = " + findPhoneMode);
                            if (null != CallBackUtils.microCallBack) {
                                CallBackUtils.microCallBack.onWearSendFindPhone(findPhoneMode.getNumber());
                            }
                            return;
                        }
                        // Remote-camera frame; the photograph mode is passed as its enum number.
                        case 163:
                            if (null != CallBackUtils.microCallBack) {
                                CallBackUtils.microCallBack.onPhotograph(seWear.getMicroFunction().getPhotographMode().getNumber());
                            }
                            return;
                        // On error code 0 the basic data becomes a RealTimeBean, its battery
                        // values go to the behavior log and the listener gets onResult. Any
                        // non-zero code gets onFail without reading the payload. MODE_BASIC ends
                        // in both cases.
                        case 165:
                            // 实时数据
                            if (errorCode == 0) {
                                RealTimeBean realTimeBean = new RealTimeBean(seWear.getMicroFunction().getBasicData());
                                BehaviorLogger.log("SDK", "PowerState", "battery:" + realTimeBean.batteryInfo.capacity + "，Status:" + realTimeBean.batteryInfo.chargeStatus);
                                BleLogger.w(TAG, "REPORT_BASIC_DATA_VALUE = " + realTimeBean);
                                if (null != CallBackUtils.realTimeDataCallback) {
                                    CallBackUtils.realTimeDataCallback.onResult(realTimeBean);
                                }
                            } else {
                                if (null != CallBackUtils.realTimeDataCallback) {
                                    CallBackUtils.realTimeDataCallback.onFail();
                                }
                            }
                            BleLogModeUtils.stopModeLog(BleLogModeUtils.MODE_BASIC);
                            return;
                        // Ids 167, 169, 172, 174, 416 and 418 each read a different SEWidget list
                        // from the micro-function section and convert it in device order with the
                        // same WidgetBean constructor; only the list read and the microCallBack
                        // method differ.
                        case 167: {
                            // 获取组件表
                            MicroFunctionProtos.SEWidget.SEList widgetList = seWear.getMicroFunction().getWidgetList();
                            BleLogger.w(TAG, "GET_WIDGET_LIST_VALUE = " + widgetList);
                            ArrayList<WidgetBean> widgetListDB = new ArrayList<>();
                            for (int i = 0; i < widgetList.getListCount(); i++) {
                                widgetListDB.add(new WidgetBean(widgetList.getList(i)));
                            }
                            if (null != CallBackUtils.microCallBack) {
                                CallBackUtils.microCallBack.onWidgetList(widgetListDB); //返回组件表
                            }
                            return;
                        }
                        // Application list, converted the same way as widgets and sent to
                        // onApplicationList.
                        case 169: {
                            MicroFunctionProtos.SEWidget.SEList applicationList = seWear.getMicroFunction().getApplicationList();
                            BleLogger.w(TAG, "GET_APPLICATION_LIST_VALUE = " + applicationList);
                            ArrayList<WidgetBean> applicationListDB = new ArrayList<>();
                            for (int i = 0; i < applicationList.getListCount(); i++) {
                                applicationListDB.add(new WidgetBean(applicationList.getList(i)));
                            }
                            if (null != CallBackUtils.microCallBack) {
                                CallBackUtils.microCallBack.onApplicationList(applicationListDB);//返回应用列表
                            }
                            return;
                        }
                        // Quick widgets, converted the same way and sent to onQuickWidgetList.
                        case 172: {
                            // 获取快捷组件表
                            MicroFunctionProtos.SEWidget.SEList quickWidgetList = seWear.getMicroFunction().getQuickWidgetList();
                            BleLogger.w(TAG, "GET_QUICK_WIDGET_LIST_VALUE = " + quickWidgetList);
                            ArrayList<WidgetBean> quickWidgetListDB = new ArrayList<>();
                            for (int i = 0; i < quickWidgetList.getListCount(); i++) {
                                quickWidgetListDB.add(new WidgetBean(quickWidgetList.getList(i)));
                            }
                            if (null != CallBackUtils.microCallBack) {
                                CallBackUtils.microCallBack.onQuickWidgetList(quickWidgetListDB);// 返回快捷组件表
                            }
                            return;
                        }
                        // Sport icon list, converted the same way and sent to onSportTypeIconList.
                        case 174: {
                            // 获取运动图标设置
                            MicroFunctionProtos.SEWidget.SEList sportsIconSettings = seWear.getMicroFunction().getSportIconList();
                            BleLogger.w(TAG, "GET_SPORTS_ICON_LIST_VALUE = " + sportsIconSettings);
                            ArrayList<WidgetBean> beans = new ArrayList<>();
                            for (int i = 0; i < sportsIconSettings.getListCount(); i++) {
                                beans.add(new WidgetBean(sportsIconSettings.getList(i)));
                            }
                            if (null != CallBackUtils.microCallBack) {
                                CallBackUtils.microCallBack.onSportTypeIconList(beans);
                            }
                            return;
                        }
                        // Ids 178 and 179 only end the notification log mode.
                        case 178:
                        case 179:
                            BleLogModeUtils.stopModeLog(BleLogModeUtils.MODE_NOTIFICATION);
                            return;
                        // The notification log mode ends before the call state is read, and the
                        // state is passed as its enum number.
                        case 180: {
                            BleLogModeUtils.stopModeLog(BleLogModeUtils.MODE_NOTIFICATION);
                            NotificationProtos.SECallState callState = seWear.getNotification().getCallState();
                            BleLogger.w(TAG, "SEND_CALL_STATE_VALUE = " + callState.getNumber());
                            if (null != CallBackUtils.callStateCallBack) {
                                CallBackUtils.callStateCallBack.onState(callState.getNumber());
                            }
                            return;
                        }
                        // Only each quick reply's text is kept, in device order; the other fields
                        // are not read.
                        case 181: {
                            // 返回快捷回复列表
                            NotificationProtos.SEQuickReply.SEList quickReplyList = seWear.getNotification().getQuickReplyList();
                            BleLogger.w(TAG, "GET_QUICK_REPLY_LIST_VALUE = " + quickReplyList);
                            ArrayList<String> list = new ArrayList<>();
                            for (int i = 0; i < quickReplyList.getListCount(); i++) {
                                NotificationProtos.SEQuickReply seQuickReply = quickReplyList.getList(i);
                                list.add(seQuickReply.getText());
                            }
                            if (null != CallBackUtils.quickReplyCallBack) {
                                CallBackUtils.quickReplyCallBack.onQuickReplyResult(list);
                            }
                            return;
                        }
                        // A quick reply the wearer chose; the phone number and text are passed as
                        // separate arguments.
                        case 183: {
                            // 发送某个快捷回复消息
                            NotificationProtos.SEQuickReplyMessage seQuickReplyMessage = seWear.getNotification().getQuickReplyMessage();
                            BleLogger.w(TAG, "SEND_QUICK_REPLY_MESSAGE_VALUE = " + seQuickReplyMessage);
                            if (null != CallBackUtils.quickReplyCallBack) {
                                CallBackUtils.quickReplyCallBack.onMessage(seQuickReplyMessage.getPhoneNumber(), seQuickReplyMessage.getText());
                            }
                            return;
                        }
                        // Contacts are converted in device order and sent to contactCallBack.
                        case 184: {
                            NotificationProtos.SEContacts.SEList contactList = seWear.getNotification().getContactsList();
                            BleLogger.w(TAG, "GET_CONTACTS_LIST_VALUE = " + contactList);
                            ArrayList<ContactBean> arrayList = new ArrayList<>();
                            for (int i = 0; i < contactList.getListCount(); i++) {
                                NotificationProtos.SEContacts contacts = contactList.getList(i);
                                arrayList.add(new ContactBean(contacts));
                            }
                            if (CallBackUtils.contactCallBack != null) {
                                CallBackUtils.contactCallBack.onContactResult(arrayList);
                            }
                            return;
                        }
                        // Favourite contacts use the same ContactBean conversion but a separate
                        // listener, collectContactCallBack.
                        case 186: {
                            NotificationProtos.SEContacts.SEList seList2 = seWear.getNotification().getCollectionContactsList();
                            BleLogger.w(TAG, "GET_COLLECTION_CONTACTS_LIST_VALUE = " + seList2);
                            ArrayList<ContactBean> arrayList2 = new ArrayList<>();
                            for (int i = 0; i < seList2.getListCount(); i++) {
                                NotificationProtos.SEContacts seContacts = seList2.getList(i);
                                arrayList2.add(new ContactBean(seContacts));
                            }
                            if (CallBackUtils.collectContactCallBack != null) {
                                CallBackUtils.collectContactCallBack.onContactResult(arrayList2);
                            }
                            return;
                        }
                        // The SOS contact set is wrapped in an EmergencyContactBean; id 433 reads
                        // the same field for another listener.
                        case 188: {
                            NotificationProtos.SESOSContacts seSOSContacts = seWear.getNotification().getSosContacts();
                            BleLogger.w(TAG, "GET_SOS_CONTACTS_VALUE = " + seSOSContacts);
                            if (CallBackUtils.emergencyContactsCallBack != null) {
                                CallBackUtils.emergencyContactsCallBack.onEmergencyContacts(new EmergencyContactBean(seSOSContacts));
                            }
                            return;
                        }
                        // Contacts arrive in batches. Frames are collected only when
                        // contactLotCallBack is registered; without it they are dropped and the
                        // accumulator is left alone. The first frame creates the accumulator, and
                        // later frames append their data to it.
                        case 190: {
                            NotificationProtos.SEContactsCY_2 seContactsCY = seWear.getNotification().getContactsCy2();
                            BleLogger.w(TAG, "GET_CONTACTS_CY_2_LIST_VALUE = " + seContactsCY);
                            if (CallBackUtils.contactLotCallBack != null) {
                                if (nativeContactLotBean == null) {
                                    //创建
                                    nativeContactLotBean = new ContactLotBean(seContactsCY);
                                } else {
                                    ContactLotBean contactLotBean = new ContactLotBean(seContactsCY);
                                    nativeContactLotBean.data.addAll(contactLotBean.data);
                                }
                                // all packets received
                                if (nativeContactLotBean.allCount == nativeContactLotBean.data.size()) {
                                    ContactLotBean contactLotBean = new ContactLotBean();
                                    contactLotBean.maxCount = nativeContactLotBean.maxCount;
                                    contactLotBean.data = nativeContactLotBean.data;
                                    contactLotBean.allCount = nativeContactLotBean.allCount;
                                    CallBackUtils.contactLotCallBack.onContactLot(contactLotBean);
                                    nativeContactLotBean = null;
                                }
                            }
                            return;
                        }
                        // A player command from the watch, passed as its enum number.
                        case 193: {
                            MusicProtos.SEMusic musicDB = seWear.getMusic();
                            BleLogger.w(TAG, "SEND_MUSIC_CMD_VALUE " + musicDB);
                            if (CallBackUtils.musicCallBack != null) {
                                CallBackUtils.musicCallBack.onSendMusicCmd(musicDB.getPlayerControlCommand().getNumber());
                            }
                            return;
                        }
                        // The watch left music control; no payload is read.
                        case 194:
                            if (null != CallBackUtils.musicCallBack) {
                                CallBackUtils.musicCallBack.onQuitMusic();
                            }
                            return;
                        // The raw error code is passed on unchanged, with no success mapping.
                        case 195:
                            if (null != CallBackUtils.musicCallBack) {
                                CallBackUtils.musicCallBack.onSyncMusic(errorCode);
                            }
                            return;
                        // Ids 208 to 254 in this stretch answer setting queries: each reads one
                        // SettingMenu field, wraps or unpacks it, and forwards it to
                        // settingMenuCallBack, except 244, which has its own listener.
                        case 208: {
                            SettingMenuProtos.SEWristScreen wristScreen = seWear.getSettingMenu().getWristScreen();
                            BleLogger.w(TAG, "GET_WRIST_SCREEN_VALUE = " + wristScreen);
                            WristScreenBean wristScreenSettingBean = new WristScreenBean(wristScreen);
                            if (null != CallBackUtils.settingMenuCallBack) {
                                CallBackUtils.settingMenuCallBack.onWristScreenResult(wristScreenSettingBean);
                            }
                            return;
                        }
                        // Events are converted in device order and sent along with the device's
                        // maximum supported event count.
                        case 211: {
                            SettingMenuProtos.SEEventInfo.SEList eventInfoList = seWear.getSettingMenu().getEventInfoList();
                            BleLogger.w(TAG, "GET_EVENT_INFO_LIST_VALUE = " + eventInfoList);
                            ArrayList<EventInfoBean> eventInfoBeans = new ArrayList<>();
                            for (int i = 0; i < eventInfoList.getListCount(); i++) {
                                eventInfoBeans.add(new EventInfoBean(eventInfoList.getList(i)));
                            }
                            if (null != CallBackUtils.settingMenuCallBack) {
                                CallBackUtils.settingMenuCallBack.onEventInfoResult(eventInfoBeans, eventInfoList.getSupportMaxEvents());
                            }
                            return;
                        }
                        // The heart-rate monitor setting is wrapped and forwarded.
                        case 214: {
                            SettingMenuProtos.SEHeartRateMonitor heartRateMonitor = seWear.getSettingMenu().getHeartRateMonitor();
                            BleLogger.w(TAG, "GET_HEART_RATE_MONITOR_VALUE = " + heartRateMonitor);
                            HeartRateMonitorBean heartRateMonitorBean = new HeartRateMonitorBean(heartRateMonitor);
                            if (null != CallBackUtils.settingMenuCallBack) {
                                CallBackUtils.settingMenuCallBack.onHeartRateMonitorResult(heartRateMonitorBean);
                            }
                            return;
                        }
                        // Reminder settings share CommonReminderBean; medication (223), drink
                        // water (226), meals (471) and hand washing (474) use the same constructor
                        // for their own message types.
                        case 217: {
                            SettingMenuProtos.SESedentaryReminder sedentaryReminder = seWear.getSettingMenu().getSedentaryReminder();
                            BleLogger.w(TAG, "GET_SEDENTARY_REMINDER_VALUE = " + sedentaryReminder);
                            CommonReminderBean sedentaryReminderBean = new CommonReminderBean(sedentaryReminder);
                            if (null != CallBackUtils.settingMenuCallBack) {
                                CallBackUtils.settingMenuCallBack.onSedentaryReminderResult(sedentaryReminderBean);
                            }
                            return;
                        }
                        // Clocks are converted in device order and sent along with the maximum
                        // number of clocks the device supports.
                        case 220: {
                            // 获取时钟选择
                            SettingMenuProtos.SEClockInfo.SEList selectClockFaceId = seWear.getSettingMenu().getClockInfoList();
                            BleLogger.w(TAG, "GET_CLOCK_LIST_VALUE = " + selectClockFaceId);
                            ArrayList<ClockInfoBean> list = new ArrayList<>();
                            for (int i = 0; i < selectClockFaceId.getListCount(); i++) {
                                list.add(new ClockInfoBean(selectClockFaceId.getList(i)));
                            }
                            if (null != CallBackUtils.settingMenuCallBack) {
                                CallBackUtils.settingMenuCallBack.onClockInfoResult(list, selectClockFaceId.getSupportMaxClocks());
                            }
                            return;
                        }
                        // Medication reminder, handled like the sedentary reminder.
                        case 223: {
                            SettingMenuProtos.SEMedicationReminder medicationReminder = seWear.getSettingMenu().getMedicationReminder();
                            BleLogger.w(TAG, "GET_MEDICATION_REMINDER_VALUE = " + medicationReminder);
                            CommonReminderBean medicationReminderBean = new CommonReminderBean(medicationReminder);
                            if (null != CallBackUtils.settingMenuCallBack) {
                                CallBackUtils.settingMenuCallBack.onMedicationReminderResult(medicationReminderBean);
                            }
                            return;
                        }
                        // Drink-water reminder, handled the same way.
                        case 226: {
                            SettingMenuProtos.SEDrinkWaterReminder drinkWaterReminder = seWear.getSettingMenu().getDrinkWaterReminder();
                            BleLogger.w(TAG, "GET_DRINK_WATER_REMINDER_VALUE = " + drinkWaterReminder);
                            CommonReminderBean drinkWaterReminderBean = new CommonReminderBean(drinkWaterReminder);
                            if (null != CallBackUtils.settingMenuCallBack) {
                                CallBackUtils.settingMenuCallBack.onDrinkWaterReminderResult(drinkWaterReminderBean);
                            }
                            return;
                        }
                        // The do-not-disturb setting is wrapped and forwarded.
                        case 229: {
                            SettingMenuProtos.SEDoNotDisturbMode doNotDisturbMode = seWear.getSettingMenu().getDoNotDisturbMode();
                            BleLogger.w(TAG, "GET_DO_NOT_DISTURB_MODE_VALUE = " + doNotDisturbMode);
                            DoNotDisturbModeBean doNotDisturbModeBean = new DoNotDisturbModeBean(doNotDisturbMode);
                            if (null != CallBackUtils.settingMenuCallBack) {
                                CallBackUtils.settingMenuCallBack.onDoNotDisturbModeResult(doNotDisturbModeBean);
                            }
                            return;
                        }
                        // The vibration intensity goes out as its number, read from the enum's
                        // value descriptor.
                        case 232: {
                            SettingMenuProtos.SEVibrationIntensityMode vibrationIntensityMode = seWear.getSettingMenu().getVibrationIntensityMode();
                            BleLogger.w(TAG, "GET_VIBRATION_INTENSITY_VALUE = " + vibrationIntensityMode);
                            if (null != CallBackUtils.settingMenuCallBack) {
                                CallBackUtils.settingMenuCallBack.onVibrationResult(vibrationIntensityMode.getValueDescriptor().getNumber());
                            }
                            return;
                        }
                        // Only the on flag of power saving is passed.
                        case 235: {
                            SettingMenuProtos.SEPowerSaving powerSaving = seWear.getSettingMenu().getPowerSaving();
                            BleLogger.w(TAG, "GET_POWER_SAVING_VALUE = " + powerSaving);
                            if (null != CallBackUtils.settingMenuCallBack) {
                                CallBackUtils.settingMenuCallBack.onPowerSavingResult(powerSaving.getOn());
                            }
                            return;
                        }
                        // Only the on flag of the overlay screen is passed.
                        case 238: {
                            SettingMenuProtos.SEOverlayScreen overlayScreen = seWear.getSettingMenu().getOverlayScreen();
                            BleLogger.w(TAG, "GET_OVERLAY_SCREEN_VALUE = " + overlayScreen);
                            if (null != CallBackUtils.settingMenuCallBack) {
                                CallBackUtils.settingMenuCallBack.onOverlayScreenResult(overlayScreen.getOn());
                            }
                            return;
                        }
                        // The information display configuration is wrapped in a ScreenDisplayBean.
                        case 241: {
                            //信息显示配置
                            SettingMenuProtos.SEInformationScreenDisplay seInformationScreenDisplay = seWear.getSettingMenu().getInformationScreenDisplay();
                            BleLogger.w(TAG, "GET_INFORMATION_SCREEN_DISPLAY_VALUE = " + seInformationScreenDisplay);
                            ScreenDisplayBean informationScreenDisplayBean = new ScreenDisplayBean(seInformationScreenDisplay);
                            if (null != CallBackUtils.settingMenuCallBack) {
                                CallBackUtils.settingMenuCallBack.onScreenDisplayResult(informationScreenDisplayBean);
                            }
                            return;
                        }
                        // The cycle setting goes to physiologicalCycleCallBack rather than the
                        // settings menu listener.
                        case 244: {
                            SettingMenuProtos.SEPhysiologicalCycle physiologicalCycle = seWear.getSettingMenu().getPhysiologicalCycle();
                            BleLogger.w(TAG, "GET_PHYSIOLOGICAL_CYCLE_VALUE = " + physiologicalCycle);
                            PhysiologicalCycleBean physiologicalCycleBean = new PhysiologicalCycleBean(physiologicalCycle);
                            if (null != CallBackUtils.physiologicalCycleCallBack) {
                                CallBackUtils.physiologicalCycleCallBack.onPhysiologicalCycleResult(physiologicalCycleBean);
                            }
                            return;
                        }
                        // Screen settings are wrapped and forwarded.
                        case 247: {
                            SettingMenuProtos.SEScreenSetting screenSetting = seWear.getSettingMenu().getScreenSetting();
                            BleLogger.w(TAG, "GET_SCREEN_SETTING_VALUE = " + screenSetting);
                            ScreenSettingBean screenSettingBean = new ScreenSettingBean(screenSetting);
                            if (null != CallBackUtils.settingMenuCallBack) {
                                CallBackUtils.settingMenuCallBack.onScreenSettingResult(screenSettingBean);
                            }
                            return;
                        }
                        // The settings summary is wrapped and forwarded.
                        case 250: {
                            SettingMenuProtos.SESimpleSettingSummary simpleSettingSummary = seWear.getSettingMenu().getSimpleSettingSummary();
                            BleLogger.w(TAG, "GET_SIMPLE_SETTING_SUMMARY_VALUE = " + simpleSettingSummary);
                            SimpleSettingSummaryBean simpleSettingSummaryBean = new SimpleSettingSummaryBean(simpleSettingSummary);
                            if (null != CallBackUtils.settingMenuCallBack) {
                                CallBackUtils.settingMenuCallBack.onSimpleSettingResult(simpleSettingSummaryBean);
                            }
                            return;
                        }
                        // Only the on flag of the eye-movement setting is passed.
                        case 251: {
                            SettingMenuProtos.SERapidEyeMovement rapidEyeMovement = seWear.getSettingMenu().getRapidEyeMovement();
                            BleLogger.w(TAG, "GET_RAPID_EYE_MOVEMENT_SETTING_VALUE = " + rapidEyeMovement);
                            if (null != CallBackUtils.settingMenuCallBack) {
                                CallBackUtils.settingMenuCallBack.onRapidEyeMovementResult(rapidEyeMovement.getOn());
                            }
                            return;
                        }
                        // The start and stop switches are passed as two booleans, start first.
                        case 254: {
                            SettingMenuProtos.SEAutomaticMotionRecognition automaticMotionRecognition = seWear.getSettingMenu().getAutomaticMotionRecognition();
                            BleLogger.w(TAG, "GET_AUTOMATIC_MOTION_RECOGNITION_SETTING_VALUE = " + automaticMotionRecognition);
                            if (null != CallBackUtils.settingMenuCallBack) {
                                CallBackUtils.settingMenuCallBack.onMotionRecognitionResult(automaticMotionRecognition.getSportStartSwitch(), automaticMotionRecognition.getSportStopSwitch());
                            }
                            return;
                        }
                        // The ring's automatic active-sport configuration is wrapped and
                        // forwarded.
                        case 320: {
                            //戒指自动运动配置
                            RingAutoActiveSportConfigBean ringAutoActiveSportConfigBean = new RingAutoActiveSportConfigBean(seWear.getUserSettings().getUserGomoreAutoActiveSport());
                            BleLogger.w(TAG, "GET_GOMORE_AUTO_ACTIVE_SPORT_CONFIG_VALUE = " + ringAutoActiveSportConfigBean.toString());
                            if (null != CallBackUtils.ringAutoActiveSportConfigCallBack) {
                                CallBackUtils.ringAutoActiveSportConfigCallBack.onConfig(ringAutoActiveSportConfigBean);
                            }
                            return;
                        }
                        // A secondary-screen sport frame carries either a request or a response.
                        // The request is checked first, so a frame holding both is treated as a
                        // request, and a frame holding neither is ignored.
                        case 352:
                            // 请求运动 获取请求运动信息
                            if (seWear.getSporting().hasSportRequest()) {
                                SportingProtos.SESportRequest sportRequest1 = seWear.getSporting().getSportRequest();
                                BleLogger.w(TAG, "SECONDARY_SCREEN_SPORT_REQUEST_VALUE sportRequest = " + sportRequest1);
                                SportRequestBean sportRequestBean = new SportRequestBean(sportRequest1);
                                if (null != CallBackUtils.secondaryScreenSportCallBack) {
                                    CallBackUtils.secondaryScreenSportCallBack.onSecondaryScreenSportRequestBean(sportRequestBean);
                                }
                            } else if (seWear.getSporting().hasSportResponse()) {
                                SportingProtos.SESportResponse seSportResponse = seWear.getSporting().getSportResponse();
                                BleLogger.w(TAG, "SECONDARY_SCREEN_SPORT_REQUEST_VALUE seSportResponse = " + seSportResponse);
                                SportResponseBean sportResponseBean = new SportResponseBean(seSportResponse);
                                if (null != CallBackUtils.secondaryScreenSportCallBack) {
                                    CallBackUtils.secondaryScreenSportCallBack.onSecondaryScreenSportResponseBean(sportResponseBean);
                                }
                            }
                            return;
                        // Live sport data from the wearer's device is wrapped for the
                        // secondary-screen listener.
                        case 354: {
                            SportingProtos.SEWearSportData seWearSportData = seWear.getSporting().getWearSportData();
                            BleLogger.w(TAG, "SECONDARY_SCREEN_WEAR_SPORT_DATA_VALUE = " + seWearSportData);
                            SecondaryScreenWearDataBean secondaryScreenWearDataBean = new SecondaryScreenWearDataBean(seWearSportData);
                            if (null != CallBackUtils.secondaryScreenSportCallBack) {
                                CallBackUtils.secondaryScreenSportCallBack.onSecondaryScreenWearData(secondaryScreenWearDataBean);
                            }
                            return;
                        }
                        // Ids 355 and 356 build the same bean and call the same listener method,
                        // so the listener cannot tell a set reply from a get reply.
                        case 355: {
                            RingSportStatusBean ringSportStatusBean = new RingSportStatusBean(seWear.getSporting().getRingSportParamData());
                            BleLogger.w(TAG, "SET_RING_SPORT_STATUS_VALUE = " + ringSportStatusBean.toString());
                            if (null != CallBackUtils.ringSportCallBack) {
                                CallBackUtils.ringSportCallBack.onRingSportStatus(ringSportStatusBean);
                            }
                            return;
                        }
                        // Get reply for ring sport status, handled exactly like id 355.
                        case 356: {
                            RingSportStatusBean ringSportStatusBeans = new RingSportStatusBean(seWear.getSporting().getRingSportParamData());
                            BleLogger.w(TAG, "GET_RING_SPORT_STATUS_VALUE = " + ringSportStatusBeans.toString());
                            if (null != CallBackUtils.ringSportCallBack) {
                                CallBackUtils.ringSportCallBack.onRingSportStatus(ringSportStatusBeans);
                            }
                            return;
                        }
                        // Only each contact's name and id are copied into the beans. The log label
                        // matches the one for id 436, so the logs alone do not tell the two apart.
                        case 437: {
                            NotificationProtos.SEGlodFriendContacts.SEList seGlodFriendContactsList = seWear.getNotification().getGlodFriendContacts();
                            BleLogger.w(TAG, "GET_DONT_HAVE_AVATAR_LIST_VALUE = " + seGlodFriendContactsList);
                            List<GlodFriendContactsBean> glodFriendContactsList = new ArrayList<>();
                            for (int i = 0; i < seGlodFriendContactsList.getListCount(); i++) {
                                GlodFriendContactsBean glodFriendContactsBean = new GlodFriendContactsBean();
                                glodFriendContactsBean.callContactsName = seGlodFriendContactsList.getList(i).getCallContactsName();
                                glodFriendContactsBean.callContactsId = seGlodFriendContactsList.getList(i).getCallContactsId();
                                glodFriendContactsList.add(glodFriendContactsBean);
                            }
                            if (CallBackUtils.glodFriendContactsCallBack != null) {
                                CallBackUtils.glodFriendContactsCallBack.onResponse(glodFriendContactsList);
                            }
                            return;
                        }
                        // Ids 438 and 439 share one emoji path: the same field is wrapped and sent
                        // to the same listener method.
                        case 438:
                        case 439: {
                            NotificationProtos.SEGlodFriendEmoji seGlodFriendEmoji = seWear.getNotification().getGlodFriendEmoji();
                            BleLogger.w(TAG, "REQUEST_GLOD_FRIEND_EMOJI = " + seGlodFriendEmoji);
                            GlodFriendEmojiBean glodFriendEmojiBean = new GlodFriendEmojiBean(seGlodFriendEmoji);
                            if (CallBackUtils.glodFriendEmojiCallBack != null) {
                                CallBackUtils.glodFriendEmojiCallBack.onEmojiData(glodFriendEmojiBean);
                            }
                            return;
                        }
                        // eSIM HTTP data from the device is wrapped and forwarded.
                        case 745: {
                            SettingMenuProtos.SEESIMHttpdata esimHttpData = seWear.getSettingMenu().getEsimHttpData();
                            BleLogger.w(TAG, "SEND_ESIM_HTTP_DATA_VALUE = " + esimHttpData);
                            ESIMHttpdataBean esimHttpdataBean = new ESIMHttpdataBean(esimHttpData);
                            if (null != CallBackUtils.esimHttpDataCallBack) {
                                CallBackUtils.esimHttpDataCallBack.onEsimHttpData(esimHttpdataBean);
                            }
                            return;
                        }
                        // Start markers that are only logged.
                        case 358:
                        case 440:
                        case 441:
                            BleLogger.w(TAG, "WEAR_START_MESSAGE_VALUE");
                            return;
                        // Ids 359 to 361 match ids 106 to 108: they build the same beans from
                        // appMessageType but report to wearActiveMeasureCallBack.
                        case 359: {
                            ActiveMeasureStatusBean activeMeasureStatusBean = new ActiveMeasureStatusBean(seWear.getSporting().getAppMessageType());
                            BleLogger.w(TAG, "WEAR_SEND_WEAR_STATUS_VALUE = " + activeMeasureStatusBean);
                            if (null != CallBackUtils.wearActiveMeasureCallBack) {
                                CallBackUtils.wearActiveMeasureCallBack.onMeasureStatus(activeMeasureStatusBean);
                            }
                            return;
                        }
                        // In-progress message, sent to wearActiveMeasureCallBack.onMeasuring.
                        case 360: {
                            ActiveMeasuringBean activeMeasuringBean = new ActiveMeasuringBean(seWear.getSporting().getAppMessageType());
                            BleLogger.w(TAG, "WEAR_SEND_MESSAGE_VALUE_VALUE = " + activeMeasuringBean);
                            if (null != CallBackUtils.wearActiveMeasureCallBack) {
                                CallBackUtils.wearActiveMeasureCallBack.onMeasuring(activeMeasuringBean);
                            }
                            return;
                        }
                        // Final result, sent to wearActiveMeasureCallBack.onMeasureResult.
                        case 361: {
                            ActiveMeasureResultBean activeMeasureResultBean = new ActiveMeasureResultBean(seWear.getSporting().getAppMessageType());
                            BleLogger.w(TAG, "WEAR_SEND_MESSAGE_RESULT_VALUE = " + activeMeasureResultBean);
                            if (null != CallBackUtils.wearActiveMeasureCallBack) {
                                CallBackUtils.wearActiveMeasureCallBack.onMeasureResult(activeMeasureResultBean);
                            }
                            return;
                        }
                        // A stop marker that is only logged.
                        case 362:
                            BleLogger.w(TAG, "WEAR_STOP_MESSAGE_VALUE");
                            return;
                        // Widget list conversion as for id 167, sent to onSportTypeOtherList.
                        case 416: {
                            // 运动二级菜单及其他设置
                            MicroFunctionProtos.SEWidget.SEList sportsOtherListSettings = seWear.getMicroFunction().getSportOtherList();
                            BleLogger.w(TAG, "GET_SPORTS_OTHER_LIST_VALUE = " + sportsOtherListSettings);
                            ArrayList<WidgetBean> otherListDb = new ArrayList<>();
                            for (int i = 0; i < sportsOtherListSettings.getListCount(); i++) {
                                otherListDb.add(new WidgetBean(sportsOtherListSettings.getList(i)));
                            }
                            if (null != CallBackUtils.microCallBack) {
                                CallBackUtils.microCallBack.onSportTypeOtherList(otherListDb); //返回二级菜单
                            }
                            return;
                        }
                        // Widget list conversion as for id 167, sent to onSportWidgetSortList.
                        case 418: {
                            MicroFunctionProtos.SEWidget.SEList sportsIconInfoWearSettings = seWear.getMicroFunction().getSportIconInfowearList();
                            BleLogger.w(TAG, "GET_SPORTS_ICON_INFOWEAR_LIST_VALUE = " + sportsIconInfoWearSettings);
                            ArrayList<WidgetBean> iconListBeans = new ArrayList<>();
                            for (int i = 0; i < sportsIconInfoWearSettings.getListCount(); i++) {
                                iconListBeans.add(new WidgetBean(sportsIconInfoWearSettings.getList(i)));
                            }
                            if (null != CallBackUtils.microCallBack) {
                                CallBackUtils.microCallBack.onSportWidgetSortList(iconListBeans);
                            }
                            return;
                        }
                        // Same SOS field as id 188, but here the device wants an SOS message sent,
                        // so it goes to emergencyContactSosCallBack.
                        case 433: {
                            NotificationProtos.SESOSContacts seSOSContactss = seWear.getNotification().getSosContacts();
                            BleLogger.w(TAG, "REQUEST_SOS_CONTACTS_MESSAGE_SEND_VALUE = " + seSOSContactss);
                            if (CallBackUtils.emergencyContactSosCallBack != null) {
                                CallBackUtils.emergencyContactSosCallBack.onSosMessageNeedSent(new EmergencyContactBean(seSOSContactss));
                            }
                            return;
                        }
                        // The family contact bean is built only when a listener is registered.
                        case 434: {
                            NotificationProtos.SEContactsAvatarData seContactsAvatarData = seWear.getNotification().getContactAvatarData();
                            BleLogger.w(TAG, "GET_CONTACTS_AVATAR_DATA_VALUE = " + seContactsAvatarData);
                            if (CallBackUtils.familyContactListCallback != null) {
                                FamilyContactListBean familyContactListBean = new FamilyContactListBean(seContactsAvatarData);
                                CallBackUtils.familyContactListCallback.onFamilyContactResult(familyContactListBean);
                            }
                            return;
                        }
                        // Contacts without an avatar are converted in device order; the list is
                        // built even when no listener exists.
                        case 436: {
                            NotificationProtos.SEContactsAvatar.SEList seContactsAvatarList = seWear.getNotification().getContactsAvatarList();
                            BleLogger.w(TAG, "GET_DONT_HAVE_AVATAR_LIST_VALUE = " + seContactsAvatarList);
                            List<FamilyContactListBean.FamilyContactBean> familyContactBeanList = new ArrayList<>();
                            for (NotificationProtos.SEContactsAvatar seContactsAvatar : seContactsAvatarList.getListList()) {
                                FamilyContactListBean.FamilyContactBean familyContactBean = new FamilyContactListBean.FamilyContactBean(seContactsAvatar);
                                familyContactBeanList.add(familyContactBean);
                            }
                            if (CallBackUtils.familyContactListCallback != null) {
                                CallBackUtils.familyContactListCallback.onLostAvatarFamilyContactResult(familyContactBeanList);
                            }
                            return;
                        }
                        // Stock symbols are converted in device order, and an empty list is
                        // delivered when none came.
                        case 469: {
                            SettingMenuProtos.SEStockSymbol.List stockSymbolList = seWear.getSettingMenu().getStockSymbolList();
                            BleLogger.w(TAG, "GET_STOCK_LIST_VALUE = " + stockSymbolList);
                            List<StockSymbolBean> stockSymbolBeans = new ArrayList<>();
                            if (stockSymbolList != null && stockSymbolList.getListCount() > 0) {
                                for (int i = 0; i < stockSymbolList.getListCount(); i++) {
                                    stockSymbolBeans.add(new StockSymbolBean(stockSymbolList.getList(i)));
                                }
                            }
                            if (null != CallBackUtils.stockCallBack) {
                                CallBackUtils.stockCallBack.onStockInfoList(stockSymbolBeans);
                            }
                            return;
                        }
                        // The device asks for stock data; no payload is read.
                        case 470:
                            if (null != CallBackUtils.stockCallBack) {
                                CallBackUtils.stockCallBack.onWearRequestStock();
                            }
                            return;
                        // Meals reminder, wrapped in CommonReminderBean like the other reminders.
                        case 471: {
                            SettingMenuProtos.SEHaveMealsReminder haveMealsReminder = seWear.getSettingMenu().getHaveMealsReminder();
                            BleLogger.w(TAG, "GET_HAVE_MEALS_REMINDER_VALUE = " + haveMealsReminder);
                            CommonReminderBean haveMealsReminderBean = new CommonReminderBean(haveMealsReminder);
                            if (null != CallBackUtils.settingMenuCallBack) {
                                CallBackUtils.settingMenuCallBack.onHaveMealsReminderResult(haveMealsReminderBean);
                            }
                            return;
                        }
                        // Hand-washing reminder, wrapped the same way.
                        case 474: {
                            SettingMenuProtos.SEWashHandReminder washHandReminder = seWear.getSettingMenu().getWashHandReminder();
                            BleLogger.w(TAG, "GET_WASH_HAND_REMINDER_VALUE = " + washHandReminder);
                            CommonReminderBean washHandReminderBean = new CommonReminderBean(washHandReminder);
                            if (null != CallBackUtils.settingMenuCallBack) {
                                CallBackUtils.settingMenuCallBack.onWashHandReminderResult(washHandReminderBean);
                            }
                            return;
                        }
                        // Continuous body temperature settings are wrapped and forwarded.
                        case 477: {
                            SettingMenuProtos.SEContinuousBodyTemperature continuousBodyTemperature = seWear.getSettingMenu().getContinuousBodyTemperature();
                            BleLogger.w(TAG, "GET_CONTINUOUS_BODY_TEMPERATURE_VALUE = " + continuousBodyTemperature);
                            BodyTemperatureSettingBean bodyTemperatureSettingBean = new BodyTemperatureSettingBean(continuousBodyTemperature);
                            if (null != CallBackUtils.settingMenuCallBack) {
                                CallBackUtils.settingMenuCallBack.onBodyTemperatureSettingResult(bodyTemperatureSettingBean);
                            }
                            return;
                        }
                        // Classic Bluetooth state from the settings menu, a different message from
                        // the bind-account status of id 25.
                        case 480: {
                            SettingMenuProtos.SEClassicBluetoothState classicBluetoothState = seWear.getSettingMenu().getClassicBluetoothState();
                            BleLogger.w(TAG, "GET_CLASSIC_BLUETOOTH_STATE_VALUE = " + classicBluetoothState);
                            ClassicBluetoothStateBean classicBluetoothStateBean = new ClassicBluetoothStateBean(classicBluetoothState);
                            if (null != CallBackUtils.settingMenuCallBack) {
                                CallBackUtils.settingMenuCallBack.onClassicBleStateSetting(classicBluetoothStateBean);
                            }
                            return;
                        }
                        // School mode settings are wrapped and forwarded.
                        case 483: {
                            SettingMenuProtos.SESchoolMode schoolMode = seWear.getSettingMenu().getSchoolMode();
                            BleLogger.w(TAG, "GET_SCHOOL_MODE_VALUE = " + schoolMode);
                            SchoolBean schoolBean = new SchoolBean(schoolMode);
                            if (null != CallBackUtils.settingMenuCallBack) {
                                CallBackUtils.settingMenuCallBack.onSchoolModeResult(schoolBean);
                            }
                            return;
                        }
                        // The whole schedule list is passed to one SchedulerBean rather than
                        // converted entry by entry.
                        case 486: {
                            SchedulerBean schedulerBean = new SchedulerBean(seWear.getSettingMenu().getScheduleReminderList());
                            BleLogger.w(TAG, "GET_SCHEDULE_REMINDER_VALUE = " + schedulerBean);
                            if (null != CallBackUtils.settingMenuCallBack) {
                                CallBackUtils.settingMenuCallBack.onSchedulerResult(schedulerBean);
                            }
                            return;
                        }
                        // Sleep mode settings are wrapped and forwarded.
                        case 489: {
                            SleepModeBean sleepModeBean = new SleepModeBean(seWear.getSettingMenu().getSleepMode());
                            BleLogger.w(TAG, "GET_SLEEP_MODE_VALUE = " + sleepModeBean);
                            if (null != CallBackUtils.settingMenuCallBack) {
                                CallBackUtils.settingMenuCallBack.onSleepModeResult(sleepModeBean);
                            }
                            return;
                        }
                        // Pressure mode settings are wrapped and forwarded.
                        case 492: {
                            PressureModeBean pressureModeBean = new PressureModeBean(seWear.getSettingMenu().getPressureMode());
                            BleLogger.w(TAG, "GET_PRESSURE_MODE_VALUE = " + pressureModeBean);
                            if (null != CallBackUtils.settingMenuCallBack) {
                                CallBackUtils.settingMenuCallBack.onPressureModeResult(pressureModeBean);
                            }
                            return;
                        }
                        // Per-app notification settings are wrapped and forwarded.
                        case 495: {
                            // 获取app消息通知设置
                            NotificationSettingsBean notificationSettingsBean = new NotificationSettingsBean(seWear.getSettingMenu().getNotificationSettings());
                            BleLogger.w(TAG, "GET_NOTIFICATION_SETTINGS_VALUE  =" + notificationSettingsBean);
                            if (null != CallBackUtils.settingMenuCallBack) {
                                CallBackUtils.settingMenuCallBack.onNotificationSetting(notificationSettingsBean);
                            }
                            return;
                        }
                        // The continuous blood-oxygen setting is wrapped and forwarded.
                        case 498: {
                            // 连续血氧开关
                            ContinuousBloodOxygenSettingsBean continuousBloodOxygenSettingsBean = new ContinuousBloodOxygenSettingsBean(seWear.getSettingMenu().getContinuousBloodOxygenSetting());
                            BleLogger.w(TAG, "GET_CONTINUOUS_BLOOD_OXYGEN_SETTINGS_VALUE = " + continuousBloodOxygenSettingsBean);
                            if (null != CallBackUtils.settingMenuCallBack) {
                                CallBackUtils.settingMenuCallBack.onContinuousBloodOxygenSetting(continuousBloodOxygenSettingsBean);
                            }
                            return;
                        }
                        // Find-wear settings are wrapped and forwarded.
                        case 501: {
                            FindWearSettingsBean findWearSettingsBean = new FindWearSettingsBean(seWear.getSettingMenu().getFindWearSetting());
                            BleLogger.w(TAG, "GET_FIND_WEAR_SETTINGS_VALUE = " + findWearSettingsBean);
                            if (null != CallBackUtils.settingMenuCallBack) {
                                CallBackUtils.settingMenuCallBack.onFindWearSettings(findWearSettingsBean);
                            }
                            return;
                        }
                        // Each exam entry is built from its data field; the list and the device's
                        // maximum exam count go to examModeDetailCallback.
                        case 504: {
                            SettingMenuProtos.SEExamData.SEList examDataList = seWear.getSettingMenu().getExamDataList();
                            BleLogger.w(TAG, "GET_EXAM_DATA_SETTINGS_VALUE = " + examDataList);
                            ArrayList<ExamSettingsBean> examSettingsBeans = new ArrayList<>();
                            for (int i = 0; i < examDataList.getListCount(); i++)
                                examSettingsBeans.add(new ExamSettingsBean(examDataList.getList(i).getData()));
                            if (CallBackUtils.examModeDetailCallback != null) {
                                CallBackUtils.examModeDetailCallback.onExamDetail(examSettingsBeans, examDataList.getSupportMaxExam());
                            }
                            return;
                        }
                        // Call reminder mode and volume are passed as raw values.
                        case 507: {
                            SettingMenuProtos.SECallReminderSettings callReminderSetting = seWear.getSettingMenu().getCallReminderSetting();
                            BleLogger.w(TAG, "GET_CALL_REMINDER_SETTINGS_VALUE = " + callReminderSetting);
                            if (null != CallBackUtils.callReminderModeCallback) {
                                CallBackUtils.callReminderModeCallback.onResult(callReminderSetting.getMode(), callReminderSetting.getVolume());
                            }
                            return;
                        }
                        // The sleep reminder setting is wrapped and forwarded.
                        case 510: {
                            SettingMenuProtos.SESleepReminder sleepReminderSetting = seWear.getSettingMenu().getSleepReminderSetting();
                            BleLogger.w(TAG, "GET_SLEEP_REMINDER_SETTINGS_VALUE = " + sleepReminderSetting);
                            SleepReminder sleepReminder = new SleepReminder(sleepReminderSetting);
                            if (null != CallBackUtils.settingMenuCallBack) {
                                CallBackUtils.settingMenuCallBack.onSleepReminder(sleepReminder);
                            }
                            return;
                        }
                        // Only the left-click part of the customize setting is read and passed.
                        case 724: {
                            SettingMenuProtos.SECustomizeSetting seCustomizeSetting = seWear.getSettingMenu().getCustomizesetting();
                            BleLogger.w(TAG, id + " GET_CUSTOMIZE_SETTING_VALUE value = " + seCustomizeSetting.getCustomizeLeftClickSettings());
                            if (CallBackUtils.settingMenuCallBack != null) {
                                CallBackUtils.settingMenuCallBack.onCustomizeLeftClickSettings(seCustomizeSetting.getCustomizeLeftClickSettings());
                            }
                            return;
                        }
                        // The vibration duration is passed as the integer the device sent.
                        case 727: {
                            // 获取提示震动持续时间
                            int duration = seWear.getSettingMenu().getVibrationIntensityTime();
                            BleLogger.w(TAG, "GET_VIBRATION_INTENSITY_TIME_VALUE = " + duration);
                            if (CallBackUtils.settingMenuCallBack != null) {
                                CallBackUtils.settingMenuCallBack.onVibrationDurationResult(duration);
                            }
                            return;
                        }
                        // Real-time heart-rate configuration is wrapped for
                        // realTimeHeartRateCallback.
                        case 730: {
                            SettingMenuProtos.SERealTimeHeartRateSettings realTimeHeartRateSettings = seWear.getSettingMenu().getRealTimeHeartRateSettings();
                            BleLogger.w(TAG, "GET_REAL_TIME_HEART_RATE_SETTINGS_VALUE = " + realTimeHeartRateSettings);
                            RealTimeHeartRateConfigBean realTimeHeartRateConfigBean = new RealTimeHeartRateConfigBean(realTimeHeartRateSettings);
                            if (null != CallBackUtils.realTimeHeartRateCallback) {
                                CallBackUtils.realTimeHeartRateCallback.onConfigResult(realTimeHeartRateConfigBean);
                            }
                            return;
                        }
                        // One real-time heart-rate reading: timestamp and value are passed as
                        // separate arguments.
                        case 733: {
                            SettingMenuProtos.SERealTimeHeartRateData realTimeHeartRateData = seWear.getSettingMenu().getRealTimeHeartRateData();
                            BleLogger.w(TAG, "REPORT_REAL_TIME_HEART_RATE_DATA_VALUE = " + realTimeHeartRateData);
                            if (null != CallBackUtils.realTimeHeartRateCallback) {
                                CallBackUtils.realTimeHeartRateCallback.onDataResult(realTimeHeartRateData.getRealTimeHeartRateDataTimestamp(), realTimeHeartRateData.getRealTimeHeartRateDataValue());
                            }
                            return;
                        }
                        // Breathing light settings are wrapped and forwarded.
                        case 734: {
                            BreathingLightSettingsBean breathingLightSettingsBean = new BreathingLightSettingsBean(seWear.getSettingMenu().getBreathingLightSettings());
                            BleLogger.w(TAG, "GET_BREATHING_LIGHT_SETTINGS_VALUE = " + breathingLightSettingsBean);
                            if (null != CallBackUtils.settingMenuCallBack) {
                                CallBackUtils.settingMenuCallBack.onBreathingLightSettings(breathingLightSettingsBean);
                            }
                            return;
                        }
                        // The eSIM EID string is passed as received.
                        case 740: {
                            String esimEid = seWear.getSettingMenu().getEsimEid();
                            BleLogger.w(TAG, "GET_ESIM_EID_SETTINGS_VALUE = " + esimEid);
                            if (null != CallBackUtils.esimEidSettingsCallBack) {
                                CallBackUtils.esimEidSettingsCallBack.onEsimEidSettings(esimEid);
                            }
                            return;
                        }
                        // eSIM common data goes to the same listener as the EID, through a
                        // different method.
                        case 742: {
                            EsimCommonDataBean esimCommonDataBean = new EsimCommonDataBean(seWear.getSettingMenu().getEsimCommonDataSettings());
                            BleLogger.w(TAG, "GET_ESIM_COMMON_DATA_SETTINGS_VALUE = " + esimCommonDataBean);
                            if (null != CallBackUtils.esimEidSettingsCallBack) {
                                CallBackUtils.esimEidSettingsCallBack.onEsimCommonDataSetting(esimCommonDataBean);
                            }
                            return;
                        }
                        // No payload is read; the frame only asks evCarReqCallBack for vehicle
                        // data.
                        case 746:
                            BleLogger.w(TAG, "REQUEST_GET_BREATHING_LIGHT_SETTINGS_VALUE");
                            if (null != CallBackUtils.evCarReqCallBack) {
                                CallBackUtils.evCarReqCallBack.onReqEvData();
                            }
                            return;
                        // Vehicle data info is wrapped and forwarded.
                        case 747: {
                            EvDataInfoBean evDataInfoBean = new EvDataInfoBean(seWear.getSettingMenu().getEvDataInfoSt());
                            BleLogger.w(TAG, "GET_EV_DATA_INFO_VALUE = " + evDataInfoBean);
                            if (null != CallBackUtils.settingMenuCallBack) {
                                CallBackUtils.settingMenuCallBack.onEvDataInfo(evDataInfoBean);
                            }
                            return;
                        }
                        // The vehicle reminder type is passed as its enum number.
                        case 749: {
                            int evRemindType = seWear.getSettingMenu().getEvRemindStatusSt().getVehicleRemind().getNumber();
                            BleLogger.w(TAG, "GET_EV_REMIND_STATUS_VALUE = " + evRemindType);
                            if (null != CallBackUtils.settingMenuCallBack) {
                                CallBackUtils.settingMenuCallBack.onEvRemindType(evRemindType);
                            }
                            return;
                        }
                        // One chunk of a device log file. The listener gets the state of each
                        // chunk, and the chunk's bytes are written under a name cleaned by
                        // deviceLogFileName.
                        case 4097: {
                            // 手环端文件更新，传输更新结果给app端
                            FactoryProtos.SEFileInfo seFileInfo = seWear.getFactory().getFile();
                            String logFileName = deviceLogFileName(seFileInfo.getFileName());
                            // 2 is used when the frame has no state field; hasFileState tells a
                            // missing field apart from an explicit 0.
                            int deviceLogState = 2;
                            if (seFileInfo.hasFileState()) {
                                deviceLogState = seFileInfo.getFileState();
                            }
                            if (CallBackUtils.firmwareLogStateCallBack != null) {
                                CallBackUtils.firmwareLogStateCallBack.onFirmwareLogState(deviceLogState);
                                // The file path is reported only on the END state and only when
                                // ControlBleTools holds a context; the folder is the app's
                                // external files directory named deviceLog.
                                if (deviceLogState == FirmwareLogStateCallBack.FirmwareLogState.END.getState() && ControlBleTools.getInstance().mContext != null) {
                                    CallBackUtils.firmwareLogStateCallBack.onFirmwareLogFilePath(ControlBleTools.getInstance().mContext.getExternalFilesDir("deviceLog") + File.separator + logFileName);
                                }
                            }
                            BleLogger.d(TAG, "FILE_INFO_UPDATE_VALUE = getFileName = " + seFileInfo.getFileName() + ", hasFileState=" + seFileInfo.hasFileState() + ", state = " + seFileInfo.getFileState() + "  getData = " + seFileInfo.getData().size());
                            // With no usable name nothing is written, though the listener has
                            // already had the state. On END, a separator line holding the current
                            // local date and time follows the last chunk, formatted with the
                            // locale's best pattern for that skeleton.
                            if (logFileName != null) {
                                DeviceLog.writeFile(logFileName, seFileInfo.getData().toByteArray());
                                if (deviceLogState == FirmwareLogStateCallBack.FirmwareLogState.END.getState()) {
                                    DeviceLog.writeFile(logFileName, "\n" + "==========" + TimeUtils.getNowString(TimeUtils.getSafeDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(), "yyyy-MM-dd HH:mm:ss a"))) + "==========" + "\n");
                                }
                            }
                            return;
                        }
                        // Raw heart-rate leakage bytes are logged as hex and passed whole to the
                        // bean.
                        case 4100: {
                            // Send heartbeat leakage data
                            BleLogger.w(TAG, "HEART_RATE_LEAKAGE_RAW_DATE_UPDATE_VALUE = " + BleUtils.printHexString(seWear.getFactory().getHeartRateLeakageRawDate().toByteArray()));
                            HeartRateLeakageRawBean heartRateLeakageRawBean = new HeartRateLeakageRawBean(seWear.getFactory().getHeartRateLeakageRawDate().toByteArray());
                            if (CallBackUtils.heartRateLeakageRawCallBack != null) {
                                CallBackUtils.heartRateLeakageRawCallBack.onRawData(heartRateLeakageRawBean);
                            }
                            return;
                        }
                        // The device's reply to a Bluetooth name change; only the request type
                        // number is passed.
                        case 4103:
                            // Set broadcast name, from the watch side
                            BleLogger.w(TAG, "PHONE_SEND_BLUETOOTH_NAME_SETTING_VALUE = " + seWear.getFactory().getBluetoothNameSetting());
                            if (CallBackUtils.bluetoothNameSettingCallBack != null) {
                                CallBackUtils.bluetoothNameSettingCallBack.onSetStatus(seWear.getFactory().getBluetoothNameSetting().getSettingRequestType().getNumber());
                            }
                            return;
                        // The current Bluetooth name setting is wrapped and forwarded.
                        case 4104: {
                            // Get broadcast name
                            BluetoothNameSettingBean bluetoothNameSettingBean = new BluetoothNameSettingBean(seWear.getFactory().getBluetoothNameSetting());
                            BleLogger.w(TAG, "PHONE_GET_BLUETOOTH_NAME_SETTING_VALUE = " + bluetoothNameSettingBean.toString());
                            if (CallBackUtils.bluetoothNameSettingCallBack != null) {
                                CallBackUtils.bluetoothNameSettingCallBack.onBluetoothNameSetting(bluetoothNameSettingBean);
                            }
                            return;
                        }
                        // Unknown ids are ignored; their error code has already reached
                        // ParsingStateManager.
                        default:
                            return;
                    }
                } catch (Exception e) {
                    // Exceptions from parseFrom or from any handler or listener land here. The id
                    // (0 if parsing failed) is reported as UNKNOWN, so a frame whose handler
                    // throws is reported twice: first with the device's code, then with UNKNOWN.
                    // Beyond the stack trace, only the top frame's line and class are logged.
                    e.printStackTrace();
                    ParsingStateManager.callbackState(id, CommonProtos.SEErrorCode.UNKNOWN);
                    StackTraceElement[] stackTraceElements = e.getStackTrace();
                    if (stackTraceElements.length > 0) {
                        StackTraceElement stackTraceElement = stackTraceElements[0];
                        BleLogger.e(TAG, " Exception lineNumber = " + stackTraceElement.getLineNumber() + " class = " + stackTraceElement.getClassName());
                    }
                }
            }
        });
    }

    /**
     * Keeps only the last segment of the name the device sends, so "logs/2/run.txt" becomes
     * "run.txt" and files land directly in the log folder. An empty result or "." or ".." returns
     * null; for example "a/.." gives "..", hence null, and the caller then writes nothing.
     */
    private static String deviceLogFileName(String fileName) {
        String name = new File(fileName).getName();
        if (name.isEmpty() || ".".equals(name) || "..".equals(name)) {
            return null;
        }
        return name;
    }

    /**
     * Timer handler on the main looper, the same looper parsing posts to, so timers and frame
     * handling never run at the same time.
     */
    private static final Handler mRefDeviceSettingHandler = new Handler(Looper.getMainLooper());

    /**
     * Forwards to deviceRefSetting. From parsing and from MyRequestRunnable.run it is always
     * reached on the main thread, which is where runCount and the timers are meant to change.
     */
    static void triggerDeviceRefSetting(int deviceRequestRefId) {
        deviceRefSetting(deviceRequestRefId);
    }

    /**
     * Coalesces refresh requests per id. The first request in a window sends the query and adds
     * the id to requestMap; later ones only raise the runnable's count. Each request restarts the
     * timer. When it fires, a count above 1 causes one more query. Example: three quick requests
     * give counts 1, 2 and 3 with one query; the firing sees 3, resets and re-triggers (count 1,
     * second query); the next firing sees 1 and stops.
     */
    private static void deviceRefSetting(int deviceRequestRefId) {
        // The id must be one that SEFunctionId defines: forNumber returns null otherwise, and
        // name() then throws before any case runs.
        BehaviorLogger.log("SDK", "DeviceRequest", WearProtos.SEWear.SEFunctionId.forNumber(deviceRequestRefId).name() + " " + deviceRequestRefId);
        MyRequestRunnable myRequestRunnable = null;
        switch (deviceRequestRefId) {
            // Every case follows one pattern: create the id's runnable on first use, count this
            // request, and send the query only when the id has no map entry. Here the query is
            // getWorldClockList.
            case 52: {
                if (getWorldClockListRunnable == null)
                    getWorldClockListRunnable = new MyRequestRunnable(deviceRequestRefId);
                // Setting this local makes the code after the switch restart the timer.
                myRequestRunnable = getWorldClockListRunnable;
                getWorldClockListRunnable.executionCount();
                // The map, not the count, decides whether to send: after a window closes the entry
                // is gone, so the next request sends again even though the runnable is reused.
                if (requestMap.get(deviceRequestRefId) == null) {
                    requestMap.put(deviceRequestRefId, getWorldClockListRunnable);
                    ControlBleTools.getInstance().getWorldClockList(null);
                }
            }
            break;
            // Id 111 refreshes automatic sport data through getAutoSportData.
            case 111: {
                if (getRingAutoSportDataListRunnable == null)
                    getRingAutoSportDataListRunnable = new MyRequestRunnable(deviceRequestRefId);
                myRequestRunnable = getRingAutoSportDataListRunnable;
                getRingAutoSportDataListRunnable.executionCount();
                if (requestMap.get(deviceRequestRefId) == null) {
                    requestMap.put(deviceRequestRefId, getRingAutoSportDataListRunnable);
                    ControlBleTools.getInstance().getAutoSportData(null);
                }
            }
            break;
            // Unlike the other cases, no query goes to the device: the music listener's
            // onRequestMusic is called instead. The map entry and timer are still set when no
            // listener is registered.
            case 192: {
                if (getMusicInfoRunnable == null)
                    getMusicInfoRunnable = new MyRequestRunnable(deviceRequestRefId);
                myRequestRunnable = getMusicInfoRunnable;
                getMusicInfoRunnable.executionCount();
                if (requestMap.get(deviceRequestRefId) == null) {
                    requestMap.put(deviceRequestRefId, getMusicInfoRunnable);
                    if (null != CallBackUtils.musicCallBack) {
                        CallBackUtils.musicCallBack.onRequestMusic();
                    }
                }
            }
            break;
            // Id 210 refreshes the wrist screen setting through getWristScreen.
            case 210: {
                if (getWristScreenRunnable == null)
                    getWristScreenRunnable = new MyRequestRunnable(deviceRequestRefId);
                myRequestRunnable = getWristScreenRunnable;
                getWristScreenRunnable.executionCount();
                if (requestMap.get(deviceRequestRefId) == null) {
                    requestMap.put(deviceRequestRefId, getWristScreenRunnable);
                    ControlBleTools.getInstance().getWristScreen(null);
                }
            }
            break;
            // Id 213 refreshes the event list through getEventInfoList.
            case 213: {
                if (getEventInfoListRunnable == null)
                    getEventInfoListRunnable = new MyRequestRunnable(deviceRequestRefId);
                myRequestRunnable = getEventInfoListRunnable;
                getEventInfoListRunnable.executionCount();
                if (requestMap.get(deviceRequestRefId) == null) {
                    requestMap.put(deviceRequestRefId, getEventInfoListRunnable);
                    ControlBleTools.getInstance().getEventInfoList(null);
                }
            }
            break;
            // Id 216 refreshes heart-rate monitoring through getHeartRateMonitor.
            case 216: {
                if (getHeartRateMonitorRunnable == null)
                    getHeartRateMonitorRunnable = new MyRequestRunnable(deviceRequestRefId);
                myRequestRunnable = getHeartRateMonitorRunnable;
                getHeartRateMonitorRunnable.executionCount();
                if (requestMap.get(deviceRequestRefId) == null) {
                    requestMap.put(deviceRequestRefId, getHeartRateMonitorRunnable);
                    ControlBleTools.getInstance().getHeartRateMonitor(null);
                }
            }
            break;
            // Id 219 refreshes the sedentary reminder through getSedentaryReminder.
            case 219: {
                if (getSedentaryReminderRunnable == null)
                    getSedentaryReminderRunnable = new MyRequestRunnable(deviceRequestRefId);
                myRequestRunnable = getSedentaryReminderRunnable;
                getSedentaryReminderRunnable.executionCount();
                if (requestMap.get(deviceRequestRefId) == null) {
                    requestMap.put(deviceRequestRefId, getSedentaryReminderRunnable);
                    ControlBleTools.getInstance().getSedentaryReminder(null);
                }
            }
            break;
            // Id 222 refreshes the clock list through getClockInfoList.
            case 222: {
                if (getClockInfoListRunnable == null)
                    getClockInfoListRunnable = new MyRequestRunnable(deviceRequestRefId);
                myRequestRunnable = getClockInfoListRunnable;
                getClockInfoListRunnable.executionCount();
                if (requestMap.get(deviceRequestRefId) == null) {
                    requestMap.put(deviceRequestRefId, getClockInfoListRunnable);
                    ControlBleTools.getInstance().getClockInfoList(null);
                }
            }
            break;
            // Id 225 refreshes the medication reminder through getMedicationReminder.
            case 225: {
                if (getMedicationReminderRunnable == null)
                    getMedicationReminderRunnable = new MyRequestRunnable(deviceRequestRefId);
                myRequestRunnable = getMedicationReminderRunnable;
                getMedicationReminderRunnable.executionCount();
                if (requestMap.get(deviceRequestRefId) == null) {
                    requestMap.put(deviceRequestRefId, getMedicationReminderRunnable);
                    ControlBleTools.getInstance().getMedicationReminder(null);
                }
            }
            break;
            // Id 228 refreshes the drink-water reminder through getDrinkWaterReminder.
            case 228: {
                if (getDrinkWaterReminderRunnable == null)
                    getDrinkWaterReminderRunnable = new MyRequestRunnable(deviceRequestRefId);
                myRequestRunnable = getDrinkWaterReminderRunnable;
                getDrinkWaterReminderRunnable.executionCount();
                if (requestMap.get(deviceRequestRefId) == null) {
                    requestMap.put(deviceRequestRefId, getDrinkWaterReminderRunnable);
                    ControlBleTools.getInstance().getDrinkWaterReminder(null);
                }
            }
            break;
            // Id 231 refreshes do-not-disturb through getDoNotDisturbMode.
            case 231: {
                if (getDoNotDisturbModeRunnable == null)
                    getDoNotDisturbModeRunnable = new MyRequestRunnable(deviceRequestRefId);
                myRequestRunnable = getDoNotDisturbModeRunnable;
                getDoNotDisturbModeRunnable.executionCount();
                if (requestMap.get(deviceRequestRefId) == null) {
                    requestMap.put(deviceRequestRefId, getDoNotDisturbModeRunnable);
                    ControlBleTools.getInstance().getDoNotDisturbMode(null);
                }
            }
            break;
            // Id 234 refreshes vibration intensity through getDeviceVibrationIntensity.
            case 234: {
                if (getDeviceVibrationIntensityRunnable == null)
                    getDeviceVibrationIntensityRunnable = new MyRequestRunnable(deviceRequestRefId);
                myRequestRunnable = getDeviceVibrationIntensityRunnable;
                getDeviceVibrationIntensityRunnable.executionCount();
                if (requestMap.get(deviceRequestRefId) == null) {
                    requestMap.put(deviceRequestRefId, getDeviceVibrationIntensityRunnable);
                    ControlBleTools.getInstance().getDeviceVibrationIntensity(null);
                }
            }
            break;
            // Id 237 refreshes power saving through getPowerSaving.
            case 237: {
                if (getPowerSavingRunnable == null)
                    getPowerSavingRunnable = new MyRequestRunnable(deviceRequestRefId);
                myRequestRunnable = getPowerSavingRunnable;
                getPowerSavingRunnable.executionCount();
                if (requestMap.get(deviceRequestRefId) == null) {
                    requestMap.put(deviceRequestRefId, getPowerSavingRunnable);
                    ControlBleTools.getInstance().getPowerSaving(null);
                }
            }
            break;
            // Id 240 refreshes the overlay screen setting through getOverlayScreen.
            case 240: {
                if (getOverlayScreenRunnable == null)
                    getOverlayScreenRunnable = new MyRequestRunnable(deviceRequestRefId);
                myRequestRunnable = getOverlayScreenRunnable;
                getOverlayScreenRunnable.executionCount();
                if (requestMap.get(deviceRequestRefId) == null) {
                    requestMap.put(deviceRequestRefId, getOverlayScreenRunnable);
                    ControlBleTools.getInstance().getOverlayScreen(null);
                }
            }
            break;
            // Id 243 refreshes the information display through getScreenDisplay.
            case 243: {
                if (getScreenDisplayRunnable == null)
                    getScreenDisplayRunnable = new MyRequestRunnable(deviceRequestRefId);
                myRequestRunnable = getScreenDisplayRunnable;
                getScreenDisplayRunnable.executionCount();
                if (requestMap.get(deviceRequestRefId) == null) {
                    requestMap.put(deviceRequestRefId, getScreenDisplayRunnable);
                    ControlBleTools.getInstance().getScreenDisplay(null);
                }
            }
            break;
            // Id 246 refreshes the physiological cycle through getPhysiologicalCycle.
            case 246: {
                if (getPhysiologicalCycleRunnable == null)
                    getPhysiologicalCycleRunnable = new MyRequestRunnable(deviceRequestRefId);
                myRequestRunnable = getPhysiologicalCycleRunnable;
                getPhysiologicalCycleRunnable.executionCount();
                if (requestMap.get(deviceRequestRefId) == null) {
                    requestMap.put(deviceRequestRefId, getPhysiologicalCycleRunnable);
                    ControlBleTools.getInstance().getPhysiologicalCycle(null);
                }
            }
            break;
            // Id 249 refreshes screen settings through getScreenSetting.
            case 249: {
                if (getScreenSettingRunnable == null)
                    getScreenSettingRunnable = new MyRequestRunnable(deviceRequestRefId);
                myRequestRunnable = getScreenSettingRunnable;
                getScreenSettingRunnable.executionCount();
                if (requestMap.get(deviceRequestRefId) == null) {
                    requestMap.put(deviceRequestRefId, getScreenSettingRunnable);
                    ControlBleTools.getInstance().getScreenSetting(null);
                }
            }
            break;
            // Id 253 refreshes the eye-movement setting through getRapidEyeMovement.
            case 253: {
                if (getRapidEyeMovementRunnable == null)
                    getRapidEyeMovementRunnable = new MyRequestRunnable(deviceRequestRefId);
                myRequestRunnable = getRapidEyeMovementRunnable;
                getRapidEyeMovementRunnable.executionCount();
                if (requestMap.get(deviceRequestRefId) == null) {
                    requestMap.put(deviceRequestRefId, getRapidEyeMovementRunnable);
                    ControlBleTools.getInstance().getRapidEyeMovement(null);
                }
            }
            break;
            // Id 357 refreshes ring sport status through getRingSportStatus.
            case 357: {
                if (getRingSportStatusRunnable == null)
                    getRingSportStatusRunnable = new MyRequestRunnable(deviceRequestRefId);
                myRequestRunnable = getRingSportStatusRunnable;
                getRingSportStatusRunnable.executionCount();
                if (requestMap.get(deviceRequestRefId) == null) {
                    requestMap.put(deviceRequestRefId, getRingSportStatusRunnable);
                    ControlBleTools.getInstance().getRingSportStatus(null);
                }
            }
            break;
            // Id 464 refreshes motion recognition through getMotionRecognition.
            case 464: {
                if (getMotionRecognitionRunnable == null)
                    getMotionRecognitionRunnable = new MyRequestRunnable(deviceRequestRefId);
                myRequestRunnable = getMotionRecognitionRunnable;
                getMotionRecognitionRunnable.executionCount();
                if (requestMap.get(deviceRequestRefId) == null) {
                    requestMap.put(deviceRequestRefId, getMotionRecognitionRunnable);
                    ControlBleTools.getInstance().getMotionRecognition(null);
                }
            }
            break;
            // Id 473 refreshes the meals reminder through getHaveMealsReminder.
            case 473: {
                if (getHaveMealsReminderRunnable == null)
                    getHaveMealsReminderRunnable = new MyRequestRunnable(deviceRequestRefId);
                myRequestRunnable = getHaveMealsReminderRunnable;
                getHaveMealsReminderRunnable.executionCount();
                if (requestMap.get(deviceRequestRefId) == null) {
                    requestMap.put(deviceRequestRefId, getHaveMealsReminderRunnable);
                    ControlBleTools.getInstance().getHaveMealsReminder(null);
                }
            }
            break;
            // Id 476 refreshes the hand-washing reminder through getWashHandReminder.
            case 476: {
                if (getWashHandReminderRunnable == null)
                    getWashHandReminderRunnable = new MyRequestRunnable(deviceRequestRefId);
                myRequestRunnable = getWashHandReminderRunnable;
                getWashHandReminderRunnable.executionCount();
                if (requestMap.get(deviceRequestRefId) == null) {
                    requestMap.put(deviceRequestRefId, getWashHandReminderRunnable);
                    ControlBleTools.getInstance().getWashHandReminder(null);
                }
            }
            break;
            // Id 479 refreshes continuous temperature through getContinuousTemperature.
            case 479: {
                if (getContinuousTemperatureRunnable == null)
                    getContinuousTemperatureRunnable = new MyRequestRunnable(deviceRequestRefId);
                myRequestRunnable = getContinuousTemperatureRunnable;
                getContinuousTemperatureRunnable.executionCount();
                if (requestMap.get(deviceRequestRefId) == null) {
                    requestMap.put(deviceRequestRefId, getContinuousTemperatureRunnable);
                    ControlBleTools.getInstance().getContinuousTemperature(null);
                }
            }
            break;
            // Id 482 refreshes classic Bluetooth state through getClassicBluetoothState.
            case 482: {
                if (getClassicBluetoothStateRunnable == null)
                    getClassicBluetoothStateRunnable = new MyRequestRunnable(deviceRequestRefId);
                myRequestRunnable = getClassicBluetoothStateRunnable;
                getClassicBluetoothStateRunnable.executionCount();
                if (requestMap.get(deviceRequestRefId) == null) {
                    requestMap.put(deviceRequestRefId, getClassicBluetoothStateRunnable);
                    ControlBleTools.getInstance().getClassicBluetoothState(null);
                }
            }
            break;
            // Id 485 refreshes school mode through getSchoolMode.
            case 485: {
                if (getSchoolModeRunnable == null)
                    getSchoolModeRunnable = new MyRequestRunnable(deviceRequestRefId);
                myRequestRunnable = getSchoolModeRunnable;
                getSchoolModeRunnable.executionCount();
                if (requestMap.get(deviceRequestRefId) == null) {
                    requestMap.put(deviceRequestRefId, getSchoolModeRunnable);
                    ControlBleTools.getInstance().getSchoolMode(null);
                }
            }
            break;
            // Id 488 refreshes the schedule through getScheduleReminder.
            case 488: {
                if (getScheduleRunnable == null)
                    getScheduleRunnable = new MyRequestRunnable(deviceRequestRefId);
                myRequestRunnable = getScheduleRunnable;
                getScheduleRunnable.executionCount();
                if (requestMap.get(deviceRequestRefId) == null) {
                    requestMap.put(deviceRequestRefId, getScheduleRunnable);
                    ControlBleTools.getInstance().getScheduleReminder(null);
                }
            }
            break;
            // Id 491 refreshes sleep mode through getSleepMode.
            case 491: {
                if (getSleepModeRunnable == null)
                    getSleepModeRunnable = new MyRequestRunnable(deviceRequestRefId);
                myRequestRunnable = getSleepModeRunnable;
                getSleepModeRunnable.executionCount();
                if (requestMap.get(deviceRequestRefId) == null) {
                    requestMap.put(deviceRequestRefId, getSleepModeRunnable);
                    ControlBleTools.getInstance().getSleepMode(null);
                }
            }
            break;
            // Id 494 refreshes pressure mode through getPressureMode.
            case 494: {
                if (getPressureModeRunnable == null)
                    getPressureModeRunnable = new MyRequestRunnable(deviceRequestRefId);
                myRequestRunnable = getPressureModeRunnable;
                getPressureModeRunnable.executionCount();
                if (requestMap.get(deviceRequestRefId) == null) {
                    requestMap.put(deviceRequestRefId, getPressureModeRunnable);
                    ControlBleTools.getInstance().getPressureMode(null);
                }
            }
            break;
            // Id 497 refreshes notification settings through getNotificationSettings.
            case 497: {
                if (getNotificationSettingsRunnable == null)
                    getNotificationSettingsRunnable = new MyRequestRunnable(deviceRequestRefId);
                myRequestRunnable = getNotificationSettingsRunnable;
                getNotificationSettingsRunnable.executionCount();
                if (requestMap.get(deviceRequestRefId) == null) {
                    requestMap.put(deviceRequestRefId, getNotificationSettingsRunnable);
                    ControlBleTools.getInstance().getNotificationSettings(null);
                }
            }
            break;
            // Id 500 refreshes continuous blood-oxygen settings through
            // getContinuousBloodOxygenSettings.
            case 500: {
                if (getContinuousBloodOxyGenSettingsRunnable == null)
                    getContinuousBloodOxyGenSettingsRunnable = new MyRequestRunnable(deviceRequestRefId);
                myRequestRunnable = getContinuousBloodOxyGenSettingsRunnable;
                getContinuousBloodOxyGenSettingsRunnable.executionCount();
                if (requestMap.get(deviceRequestRefId) == null) {
                    requestMap.put(deviceRequestRefId, getContinuousBloodOxyGenSettingsRunnable);
                    ControlBleTools.getInstance().getContinuousBloodOxygenSettings(null);
                }
            }
            break;
            // Id 503 refreshes find-wear settings through getFindWearSettings.
            case 503: {
                if (getFindWearSettingsRunnable == null)
                    getFindWearSettingsRunnable = new MyRequestRunnable(deviceRequestRefId);
                myRequestRunnable = getFindWearSettingsRunnable;
                getFindWearSettingsRunnable.executionCount();
                if (requestMap.get(deviceRequestRefId) == null) {
                    requestMap.put(deviceRequestRefId, getFindWearSettingsRunnable);
                    ControlBleTools.getInstance().getFindWearSettings(null);
                }
            }
            break;
            // Id 726 refreshes the customize setting through getCustomizeSet.
            case 726: {
                if (getCustomizeSetRunnable == null)
                    getCustomizeSetRunnable = new MyRequestRunnable(deviceRequestRefId);
                myRequestRunnable = getCustomizeSetRunnable;
                getCustomizeSetRunnable.executionCount();
                if (requestMap.get(deviceRequestRefId) == null) {
                    requestMap.put(deviceRequestRefId, getCustomizeSetRunnable);
                    ControlBleTools.getInstance().getCustomizeSet(null);
                }
            }
            break;
            // Id 732 refreshes the real-time heart-rate configuration through
            // getRealTimeHeartRateConfig.
            case 732: {
                if (getRealTimeHeartRateConfigRunnable == null)
                    getRealTimeHeartRateConfigRunnable = new MyRequestRunnable(deviceRequestRefId);
                myRequestRunnable = getRealTimeHeartRateConfigRunnable;
                getRealTimeHeartRateConfigRunnable.executionCount();
                if (requestMap.get(deviceRequestRefId) == null) {
                    requestMap.put(deviceRequestRefId, getRealTimeHeartRateConfigRunnable);
                    ControlBleTools.getInstance().getRealTimeHeartRateConfig(null);
                }
            }
            break;
            // Id 736 refreshes breathing light settings through getBreathingLightSettings.
            case 736: {
                if (getBreathingLightSettingsRunnable == null)
                    getBreathingLightSettingsRunnable = new MyRequestRunnable(deviceRequestRefId);
                myRequestRunnable = getBreathingLightSettingsRunnable;
                getBreathingLightSettingsRunnable.executionCount();
                if (requestMap.get(deviceRequestRefId) == null) {
                    requestMap.put(deviceRequestRefId, getBreathingLightSettingsRunnable);
                    ControlBleTools.getInstance().getBreathingLightSettings(null);
                }
            }
            break;
            // Ids with no case here only get the behavior log entry: no query, no count and no
            // timer.
            default:
                break;
        }
        // Removing before posting restarts the window on every request, so the timer fires
        // DELAYED_DEVICE_REF_SETTING after the last request of a burst, not the first. For
        // example, requests 300 ms apart with a longer delay keep pushing the firing back until
        // they stop.
        if (myRequestRunnable != null) {
            mRefDeviceSettingHandler.removeCallbacks(myRequestRunnable);
            mRefDeviceSettingHandler.postDelayed(myRequestRunnable, BleCommonAttributes.DELAYED_DEVICE_REF_SETTING);
        }
    }

    /**
     * One runnable per refresh id, created on the first request and reused for every later window;
     * its count carries over between windows, which is why run sets it back to zero.
     */
    private static MyRequestRunnable getMusicInfoRunnable;
    private static MyRequestRunnable getWristScreenRunnable;
    private static MyRequestRunnable getEventInfoListRunnable;
    private static MyRequestRunnable getClockInfoListRunnable;
    private static MyRequestRunnable getWorldClockListRunnable;
    private static MyRequestRunnable getScreenSettingRunnable;
    private static MyRequestRunnable getNotificationSettingsRunnable;
    private static MyRequestRunnable getHeartRateMonitorRunnable;
    private static MyRequestRunnable getDoNotDisturbModeRunnable;
    private static MyRequestRunnable getPowerSavingRunnable;
    private static MyRequestRunnable getOverlayScreenRunnable;
    private static MyRequestRunnable getScreenDisplayRunnable;
    private static MyRequestRunnable getSedentaryReminderRunnable;
    private static MyRequestRunnable getPhysiologicalCycleRunnable;
    private static MyRequestRunnable getRapidEyeMovementRunnable;
    private static MyRequestRunnable getMedicationReminderRunnable;
    private static MyRequestRunnable getDrinkWaterReminderRunnable;
    private static MyRequestRunnable getMotionRecognitionRunnable;
    private static MyRequestRunnable getContinuousBloodOxyGenSettingsRunnable;
    private static MyRequestRunnable getFindWearSettingsRunnable;
    private static MyRequestRunnable getHaveMealsReminderRunnable;
    private static MyRequestRunnable getWashHandReminderRunnable;
    private static MyRequestRunnable getContinuousTemperatureRunnable;
    private static MyRequestRunnable getClassicBluetoothStateRunnable;
    private static MyRequestRunnable getSchoolModeRunnable;
    private static MyRequestRunnable getScheduleRunnable;
    private static MyRequestRunnable getSleepModeRunnable;
    private static MyRequestRunnable getPressureModeRunnable;
    private static MyRequestRunnable getRingSportStatusRunnable;
    private static MyRequestRunnable getRealTimeHeartRateConfigRunnable;
    private static MyRequestRunnable getRingAutoSportDataListRunnable;
    private static MyRequestRunnable getBreathingLightSettingsRunnable;
    private static MyRequestRunnable getCustomizeSetRunnable;
    private static MyRequestRunnable getDeviceVibrationIntensityRunnable;

    /**
     * Returns the live map, not a copy and with a raw type, so callers see pending entries and can
     * change them.
     */
    static ConcurrentHashMap getRequestMap() {
        return requestMap;
    }

    /**
     * Timer body for one function id. runCount counts device requests seen since the last firing.
     * The same instance is reused for every window of its id, so its count must be back at zero,
     * or at one after a re-trigger, each time it finishes.
     */
    private static class MyRequestRunnable implements Runnable {
        /**
         * Id this timer serves; run passes it back to triggerDeviceRefSetting when a re-trigger is
         * needed.
         */
        private final int deviceRequestRefId;
        /**
         * Changed only by executionCount and run, both reached on the main thread from the code
         * shown here.
         */
        private int runCount = 0;

        public MyRequestRunnable(int deviceRequestRefId) {
            this.deviceRequestRefId = deviceRequestRefId;
        }

        /**
         * Closes this id's window: drops its map entry, then either sends one follow-up query
         * (when requests arrived after the first) or settles at zero.
         */
        @Override
        public void run() {
            // Removal must come before the re-trigger below, because triggerDeviceRefSetting sends
            // a query only when the id has no entry; left in place, the re-trigger would count but
            // never send. Entries are matched by identity, so only this runnable's own entry is
            // removed.
            Iterator<Integer> iterator = requestMap.keySet().iterator();
            while (iterator.hasNext()) {
                Integer key = iterator.next();
                MyRequestRunnable myRequestRunnable = requestMap.get(key);
                if (myRequestRunnable == this) {
                    iterator.remove();
                }
            }
            BleLogger.d(TAG, "runCount:" + runCount);
            // requested again while waiting: refresh once more
            if (runCount > 1) {
                // Zeroing first means the re-trigger lifts the count to 1. If no other request
                // comes before that window ends, the next firing takes the else branch, so a burst
                // costs at most two queries.
                runCount = 0;
                triggerDeviceRefSetting(deviceRequestRefId);
            } else {
                // Leaves the instance at zero for the next window when no re-trigger happened
                // above.
                runCount = 0;
            }
        }

        /**
         * Called once for each device request, the re-trigger from run included; only a count
         * above 1 causes a follow-up query.
         */
        public void executionCount() {
            runCount++;
        }
    }
}
