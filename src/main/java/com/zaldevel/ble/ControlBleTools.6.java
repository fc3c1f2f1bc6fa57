package com.zaldevel.ble;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.protobuf.ByteString;
import com.zaldevel.ble.bean.SportRequestBean;
import com.zaldevel.ble.bean.SportResponseBean;
import com.zaldevel.ble.bean.berry.weather.BerryForecastWeatherBean;
import com.zaldevel.ble.bean.berry.weather.BerryLatestWeatherBean;
import com.zaldevel.ble.callback.DialDataCallBack;
import com.zaldevel.ble.callback.ZHInitStatusCallBack;
import com.zaldevel.ble.custom.CustomClockDialNewUtils;
import com.zaldevel.ble.parsing.BerryParsing;
import com.zaldevel.ble.parsing.ParsingStateManager;
import com.zaldevel.ble.parsing.SendCmdState;
import com.zaldevel.ble.utils.BehaviorLogger;
import com.zaldevel.ble.utils.BleLogModeUtils;
import com.zaldevel.ble.utils.BleLogger;
import com.zaldevel.ble.utils.BleUtils;
import com.zaldevel.ble.utils.UuidUtils;
import java.util.List;

/**
 * This class holds an Android Context in mContext and binds a service through conn. release() is
 * the point where that binding is undone.
 */
@SuppressLint("StaticFieldLeak")
public class ControlBleTools {
    private List<ZHInitStatusCallBack> initStatusCallBacks;
    public Context mContext;
    private boolean isInit = false;
    BluetoothService bluetoothLeService;
    private final ServiceConnection conn;

    /**
     * 设置berry请求日志文件日期档位
     * @param sportIds 运动文件ID数据
     * @param managementFileEntList 文件索引列表
     */
    public void nativeMethodRequestUploadSportFileByBerryProtocol(byte[] sportIds, List<Integer> managementFileEntList, ParsingStateManager.SendCmdStateListener mSendCmdStateListener) {
        // This is Berry only. An unbound service reports UNINITIALIZED and any other protocol
        // reports NOT_SUPPORT. The first two arguments, 11 and 0x88, are the same pair used by
        // requestUploadLogFileByBerry.
        if (bluetoothLeService == null) {
            if (mSendCmdStateListener != null)
                mSendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        // sportIds is logged as hex. The index list is logged through its toString().
        if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            BleLogger.d("ControlBleTools", "requestUploadSportFileByBerryProtocol() lenList : " + managementFileEntList + ", sportIds : " + BleUtils.bytes2HexString(sportIds));
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.requestUploadSportFileByBerryProtocol(11, 0x88, sportIds, managementFileEntList),mSendCmdStateListener);
        } else if (mSendCmdStateListener != null) {
            mSendCmdStateListener.onState(SendCmdState.NOT_SUPPORT);
        }}

    public void nativeMethodSetCurrentDeviceName(String deviceName){
        // This writes a static field on BluetoothService. It works even when no service is bound
        // and affects every user of that field.
        BluetoothService.bindName = deviceName;
    }

    /**
     * 传输sportID文件解析完成
     */
    public void nativeMethodSportSingleParsingCompletedByIds(ByteString bytes) {
        // This does nothing while no service is bound, and no callback reports that case.
        if (bluetoothLeService != null) {
            bluetoothLeService.sportSingleCompleted();
        }
    }


    /**
     * 获取自定义表盘数据
     *
     * @param plateConstructData           表盘构造数据
     * @param width                        表盘数据宽度 屏幕宽度
     * @param height                       表盘数据高度 屏幕高度
     * @param dialType                     表盘参数
     * @param backgroundOriginalDialBitmap 背景图
     * @param overlayBitmap                叠加图
     */
    public void newCustomClockDialData(byte[] plateConstructData, int width, int height, int dialType, Bitmap backgroundOriginalDialBitmap, Bitmap overlayBitmap, DialDataCallBack callback, boolean flipHorizontal) {
        BleLogger.d("ControlBleTools", "newCustomClockDialData()");
        // flipHorizontal is passed first to the builder. The dial data comes back through the
        // callback, not a return value.
        CustomClockDialNewUtils.getMyNewCustomClockDialData(flipHorizontal, plateConstructData, width, height, dialType, backgroundOriginalDialBitmap, overlayBitmap, callback);
    }

    /**
     * 新版生成当前文字bitmap
     */
    public Bitmap newTextBitmap(Bitmap logoBitmap, int width, int height, int textTypeFace) {
        BleLogger.d("ControlBleTools", "newTextBitmap()");
        return CustomClockDialNewUtils.getNewTextBitmap(logoBitmap, width, height, textTypeFace);
    }

    /**
     * 释放资源
     */
    public void release() {
        // release() holds this instance's monitor, so two concurrent releases run one after the
        // other.
        synchronized (this) {
            // An exception from any step ends the sequence here, after the stack trace is printed.
            // Later steps, including the null assignment to bluetoothLeService, are then skipped.
            try {
                BleLogger.d("ControlBleTools", "release()");
                // Registered init callbacks are dropped here. A later init has to add them again.
                if (initStatusCallBacks != null) {
                    for (ZHInitStatusCallBack initStatusCallBack : initStatusCallBacks) {
                    }
                    initStatusCallBacks.clear();
                }

                // The connection is dropped while bluetoothLeService is still set. Only after that
                // is the service unbound and the reference cleared.
                disconnect(false);

                // unbindService is only called while isInit is true, and isInit is reset straight
                // after. A second release() therefore does not unbind twice.
                if (mContext != null && isInit) {
                    mContext.unbindService(conn);
                    isInit = false;
                }
                bluetoothLeService = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 一键关机
     */
    public void oneKeyShutdown() {
        // This method has no listener. With no bound service it does nothing, and on a non-Apricot
        // protocol it only logs NOT_SUPPORT. Either way the caller is never told.
        if (bluetoothLeService != null) {
            if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
                bluetoothLeService.writeCharacteristic(BleCmd.oneKeyShutdown(), UuidUtils.UUID_AA01_SERVICE, UuidUtils.UUID_AA01_WRITE);
            } else {
                BleLogger.e("ControlBleTools", "NOT_SUPPORT");
            }
        }
    }

    /**
     * 恢复出厂
     */
    public void resetByProduction() {
        // This method has no listener. With no bound service it does nothing, and on a non-Apricot
        // protocol it only logs NOT_SUPPORT.
        if (bluetoothLeService != null) {
            if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
                bluetoothLeService.writeCharacteristic(BleCmd.resetByProduction(), UuidUtils.UUID_AA01_SERVICE, UuidUtils.UUID_AA01_WRITE);
            } else {
                BleLogger.e("ControlBleTools", "NOT_SUPPORT");
            }
        }
    }

    /**
     * 重启
     */
    public void restartByProduction() {
        // This method has no listener. With no bound service it does nothing, and on a non-Apricot
        // protocol it only logs NOT_SUPPORT.
        if (bluetoothLeService != null) {
            if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
                bluetoothLeService.writeCharacteristic(BleCmd.restartByProduction(), UuidUtils.UUID_AA01_SERVICE, UuidUtils.UUID_AA01_WRITE);
            } else {
                BleLogger.e("ControlBleTools", "NOT_SUPPORT");
            }
        }
    }


    /**
     * Apricot 协议-设置实时数据接口开关
     * Berry 协议-设置实时数据接口开关
     */
    public void realTimeDataSwitch(boolean isOpen, ParsingStateManager.SendCmdStateListener mSendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (mSendCmdStateListener != null)
                mSendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        // The log mode is switched before the protocol check, so it changes even when no command
        // is sent.
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_BASIC);
        BleLogger.d("ControlBleTools", "realTimeDataSwitch() isOpen:" + isOpen);
        int mCmd;
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            mCmd = 0xA4;
            BehaviorLogger.log("SDK", "RealTimeData", isOpen ? "Open" : "Close");
            // On Apricot the listener is stored in ParsingStateManager under the command id before
            // the write. That way a reply parsed for that id can find it. The same value is also
            // passed into the packet builder, so the two must stay equal.
            ParsingStateManager.addSendCmdStateListener(mCmd, mSendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setHealthInfoModel(mCmd, isOpen));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            // On Berry the listener travels with the write instead of being registered by id. If
            // the bound protocol is neither Apricot nor Berry, no command is sent and the listener
            // is never called.
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.realTimeDataSwitch(8, 4, isOpen), mSendCmdStateListener);
        }
    }

    /**
     * Apricot 请求心电测量
     * Berry 请求心电测量
     */
    public void requestEcgMeasurement(ParsingStateManager.SendCmdStateListener mSendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (mSendCmdStateListener != null)
                mSendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        // The log mode is switched before the protocol check, so it changes even when no command
        // is sent.
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "requestEcgMeasurement()");
        int cmd;
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            cmd = 0x64;
            ParsingStateManager.addSendCmdStateListener(cmd, mSendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.requestEcgMeasurement(cmd));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            cmd = 0x04;
            // Berry command id 0x04 is also used by requestAgpsState. Only the first argument (5
            // here, 7 there) tells the two requests apart.
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(5, cmd), mSendCmdStateListener);
        }
    }

    /**
     * 通知设备请求日志文件状态，仅berry协议有效
     *
     * @param logFileType    设备日志类型
     * @param optionalUserid 日志上传服务器的参数,为空时不覆盖
     * @param optionalPhoneType 同上
     * @param optionalAppVer  同上
     * @param optionalDeviceType  同上
     */
    public void requestLogFileStatusByBerry(int logFileType,String optionalUserid,String optionalPhoneType,String optionalAppVer,String optionalDeviceType, ParsingStateManager.SendCmdStateListener mSendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (mSendCmdStateListener != null)
                mSendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        // This is Berry only. On other protocols the static upload parameters below are not
        // updated.
        if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            BleLogger.d("ControlBleTools", "requestLogFileStatusByBerryProtocol() " + logFileType);
            if (!TextUtils.isEmpty(optionalUserid)) {
                // These are static fields, so they outlive this call and apply to later log
                // uploads. A null or empty argument leaves the previous value in place instead of
                // clearing it.
                BerryParsing.optionalUserid = optionalUserid;
            }
            if (!TextUtils.isEmpty(optionalPhoneType)) {
                BerryParsing.optionalPhoneType = optionalPhoneType;
            }
            if (!TextUtils.isEmpty(optionalAppVer)) {
                BerryParsing.optionalAppVer = optionalAppVer;
            }
            if (!TextUtils.isEmpty(optionalDeviceType)) {
                BerryParsing.optionalDeviceType = optionalDeviceType;
            }
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.requestLogStatusByType(11, 0x87, logFileType),mSendCmdStateListener);
        } else if (mSendCmdStateListener != null) {
            mSendCmdStateListener.onState(SendCmdState.NOT_SUPPORT);
        }
    }

    /**
     * 通知设备请求上传日志，仅berry协议有效
     *
     * @param isStart        true,开始;false,结束
     * @param fileType       设备日志类型
     * @param filePackageSize 文件大小
     */
    public void requestUploadLogFileByBerry(boolean isStart, int fileType, int filePackageSize, ParsingStateManager.SendCmdStateListener mSendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (mSendCmdStateListener != null)
                mSendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        // This is Berry only. isStart, fileType and filePackageSize go into the packet unchanged.
        if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            BleLogger.d("ControlBleTools", "requestUploadLogFileByBerryProtocol() isStart:" + isStart + ",type:" + fileType + ",size:" + filePackageSize);
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.requestUploadLogFile(11, 0x88, isStart, fileType, filePackageSize),mSendCmdStateListener);
        } else if (mSendCmdStateListener != null) {
            mSendCmdStateListener.onState(SendCmdState.NOT_SUPPORT);
        }
    }

    /**
     * 重建连接
     *
     * @param deviceName 设备名称
     * @param address     设备地址
     */
    public void reconnectDevice(String deviceName, String address) {
        // This does nothing while no service is bound. The name and address are passed through
        // unchecked.
        if (bluetoothLeService != null) {
            BleLogger.d("ControlBleTools", "reconnectDevice() name:" + deviceName + ",address:" + address);
            bluetoothLeService.reconnectDevice(deviceName, address);
        }
    }

    /**
     * 删除索引对应的日常数据文件，仅apricot协议有效
     * @param fileIndex 日常数据文件索引
     */
    public void ringExecutesDeleteDailyData(int fileIndex, ParsingStateManager.SendCmdStateListener mSendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (mSendCmdStateListener != null)
                mSendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        // This is Apricot only. Other protocols get NOT_SUPPORT and nothing is written.
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            final int cmd = 0x7B;
            BleLogger.d("ControlBleTools", "ringExecutesDeleteDailyData() :" + fileIndex);
            ParsingStateManager.addSendCmdStateListener(cmd, mSendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.ringExecutesDeleteDailyData(cmd, fileIndex));
        } else if (mSendCmdStateListener != null) {
            mSendCmdStateListener.onState(SendCmdState.NOT_SUPPORT);
        }
    }

    /**
     * 请求设备绑定状态
     */
    public void requestDeviceBindState(ParsingStateManager.SendCmdStateListener mSendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (mSendCmdStateListener != null)
                mSendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        int cmd;
        BleLogger.d("ControlBleTools", "requestDeviceBindState()");
        // On an unknown protocol nothing is sent and the listener gets no state.
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            cmd = 0x10;
            ParsingStateManager.addSendCmdStateListener(cmd, mSendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.requestDeviceBindState(cmd));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            cmd = 0x00;
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(1, cmd), mSendCmdStateListener);
        }
    }

    /**
     * 发送APP绑定结果
     */
    public void sendAppBindResult(String result, ParsingStateManager.SendCmdStateListener mSendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (mSendCmdStateListener != null)
                mSendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "sendAppBindResult() " + result);
        int cmd;
        // result goes into the packet as given. It is only logged here and never checked.
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            cmd = 0x12;
            ParsingStateManager.addSendCmdStateListener(cmd, mSendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.sendAppBindResult(cmd, result));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            cmd = 0x02;
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.sendAppBindResult(1, cmd, result), mSendCmdStateListener);
        }
    }

    /**
     * Apricot 重启设备
     * Berry 重启设备
     */
    public void rebootDevice(ParsingStateManager.SendCmdStateListener mSendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (mSendCmdStateListener != null)
                mSendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "rebootDevice()");
        int cmd;
        // On an unknown protocol nothing is sent and the listener gets no state.
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            cmd = 0x18;
            ParsingStateManager.addSendCmdStateListener(cmd, mSendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.rebootDevice(cmd));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            cmd = 0x08;
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(1, cmd), mSendCmdStateListener);
        }
    }

    /**
     * Apricot 请求设备是否启用AGPS模式
     * Berry 请求设备是否启用AGPS模式
     */
    public void requestAgpsState(ParsingStateManager.SendCmdStateListener mSendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (mSendCmdStateListener != null)
                mSendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "requestAgpsState()");
        int cmd;
        // On an unknown protocol nothing is sent and the listener gets no state.
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            cmd = 0x93;
            ParsingStateManager.addSendCmdStateListener(cmd, mSendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.requestAgpsState(cmd));
        }else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            cmd = 0x04;
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(7, cmd), mSendCmdStateListener);
        }
    }

    /**
     * 发送天气到设备
     */
    public void sendBerryHourlyForecastWeather(BerryForecastWeatherBean forecastWeatherList, ParsingStateManager.SendCmdStateListener mSendCmdStateListener){
        if (bluetoothLeService == null) {
            if (mSendCmdStateListener != null) {
                mSendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            BleLogger.d("ControlBleTools", "sendBerryHourlyForecastWeather() bean:" + forecastWeatherList);
            // The try covers both building the packet from the bean and the write itself. Any
            // exception from either step is reported to the listener as PARAM_ERROR.
            try {
                bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.sendBerryHourlyForecastWeather(15, 2, forecastWeatherList), mSendCmdStateListener);
            } catch (Exception e) {
                e.printStackTrace();
                if (mSendCmdStateListener != null) {
                    mSendCmdStateListener.onState(SendCmdState.PARAM_ERROR);
                }
            }
        } else if (mSendCmdStateListener != null) {
            mSendCmdStateListener.onState(SendCmdState.NOT_SUPPORT);
        }
    }

    /**
     * 发送天气到设备
     */
    public void sendBerryDailyForecastWeather(BerryForecastWeatherBean forecastWeatherList, ParsingStateManager.SendCmdStateListener mSendCmdStateListener){
        if (bluetoothLeService == null) {
            if (mSendCmdStateListener != null) {
                mSendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            BleLogger.d("ControlBleTools", "sendBerryDailyForecastWeather() bean:" + forecastWeatherList);
            // The try covers both building the packet and the write. Any exception from either is
            // reported as PARAM_ERROR. The second argument, 1, is what separates this packet from
            // the hourly (2) and latest (0) weather packets.
            try {
                bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.sendBerryDailyForecastWeather(15, 1, forecastWeatherList), mSendCmdStateListener);
            } catch (Exception e) {
                e.printStackTrace();
                if (mSendCmdStateListener != null) {
                    mSendCmdStateListener.onState(SendCmdState.PARAM_ERROR);
                }
            }
        } else if (mSendCmdStateListener != null) {
            mSendCmdStateListener.onState(SendCmdState.NOT_SUPPORT);
        }
    }

    /**
     * 发送天气到设备
     */
    public void sendBerryLatestWeather(BerryLatestWeatherBean latestWeather, ParsingStateManager.SendCmdStateListener mSendCmdStateListener){
        if (bluetoothLeService == null) {
            if (mSendCmdStateListener != null) {
                mSendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            BleLogger.d("ControlBleTools", "sendBerryLatestWeather() bean:" + latestWeather);
            // The try covers both building the packet and the write. Any exception from either is
            // reported as PARAM_ERROR.
            try {
                bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.sendBerryLatestWeather(15, 0, latestWeather), mSendCmdStateListener);
            } catch (Exception e) {
                e.printStackTrace();
                if (mSendCmdStateListener != null) {
                    mSendCmdStateListener.onState(SendCmdState.PARAM_ERROR);
                }
            }
        } else if (mSendCmdStateListener != null) {
            mSendCmdStateListener.onState(SendCmdState.NOT_SUPPORT);
        }
    }

    /**
     *  回复设备运动请求
     */
    public void replyDevSportRequest(SportResponseBean sportResponseBean, ParsingStateManager.SendCmdStateListener mSendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (mSendCmdStateListener != null)
                mSendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "replyDevSportRequest() bean:" + sportResponseBean);
        int cmd;
        // On an unknown protocol nothing is sent and the listener gets no state.
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            cmd = 0x61;
            ParsingStateManager.addSendCmdStateListener(cmd, mSendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.replyDevSportRequest(cmd, sportResponseBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            int cmdType = 1;
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.replyDevSportRequest(5, cmdType, sportResponseBean), mSendCmdStateListener);
        }
    }

    /**
     * 回复设备次级屏运动请求
     */
    public void replyDevSecondaryScreenSportRequest(SportResponseBean sportResponseBean, ParsingStateManager.SendCmdStateListener mSendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (mSendCmdStateListener != null)
                mSendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "sendPhoneSportData()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            final int _cmd = 0x160;
            ParsingStateManager.addSendCmdStateListener(_cmd, mSendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.replyDevSecondaryScreenSportRequest(sportResponseBean, _cmd));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            int cmdType = 9;
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.replyDevSecondaryScreenSportRequest(5, cmdType, sportResponseBean), mSendCmdStateListener);
        }
    }

    /**
     * Apricot 发送次级屏运动请求
     * Berry 发送次级屏运动请求
     */
    public void secondaryScreenSportRequest(SportRequestBean sportRequestBean, ParsingStateManager.SendCmdStateListener mSendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (mSendCmdStateListener != null)
                mSendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "sendPhoneSportData()");
        int cmd;
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            // replyDevSecondaryScreenSportRequest uses the same Apricot id 0x160 and Berry type 9.
            // A listener registered here shares its key with the one registered by the reply
            // method.
            cmd = 0x160;
            ParsingStateManager.addSendCmdStateListener(cmd, mSendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.secondaryScreenSportRequest(sportRequestBean, cmd));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            int cmdType = 9;
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.secondaryScreenSportRequest(5, cmdType, sportRequestBean), mSendCmdStateListener);
        }
    }

    /**
     * 发送APP通知消息，标题与附加文本超过50字符、正文超过200字符时截断
     */
    public void sendAppNotification(String packageName, String appName, String title, String content, String time, ParsingStateManager.SendCmdStateListener mSendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (mSendCmdStateListener != null)
                mSendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        // A null in any of the five strings ends the call with FAILED rather than PARAM_ERROR.
        // Empty strings pass this check and are sent as they are. The check runs before
        // truncation, so length() is never called on null.
        if (packageName == null || appName == null || title == null || content == null || time == null) {
            if (mSendCmdStateListener != null)
                mSendCmdStateListener.onState(SendCmdState.FAILED);
            return;
        }
        if (title.length() > 50) {
            int len = 50;
            // Truncation keeps the first len-1 characters and appends "...", so the result is two
            // characters longer than the limit. A 60-character title becomes 49 + 3 = 52
            // characters, and a 250-character content becomes 199 + 3 = 202. Strings at exactly 50
            // or 200 characters are left unchanged.
            title = title.substring(0, len-1) + "...";
        }
        if (time.length() > 50) {
            int len = 50;
            time = time.substring(0, len-1) + "...";
        }
        if (content.length() > 200) {
            int len = 200;
            content = content.substring(0, len-1) + "...";
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_NOTIFICATION);
        BleLogger.d("ControlBleTools", "sendAppNotification() appName："+ packageName + ",pageName:" + appName + ",title:" + title+ ",text:" + content + ",tickerText:" + time);
        int cmd;
        // On an unknown protocol nothing is sent and the listener gets no state. The log mode
        // starts before the protocol check, so it is switched even when nothing is written.
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            cmd = 0xB3;
            ParsingStateManager.addSendCmdStateListener(cmd, mSendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.sendAppNotification(cmd,packageName, appName, title, content, time));
        }else if (isBerryProtocol(bluetoothLeService.getBindProtocol())){
            int cmdType = 3;
            // On Berry, appName is passed twice, once before and once after packageName.
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.sendAppNotification(9, cmdType, appName, packageName, appName, title, content, time), mSendCmdStateListener);
        }
    }

    /**
     * 删除通知应用列表，仅berry协议有效
     * @param packageNames 应用包名列表
     */
    public void removeNotification(List<String> packageNames, ParsingStateManager.SendCmdStateListener mSendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (mSendCmdStateListener != null)
                mSendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        // A null list is rejected with PARAM_ERROR before the protocol is checked. A non-Berry
        // device given null therefore gets PARAM_ERROR, not NOT_SUPPORT. An empty list is not
        // rejected and is sent.
        if (packageNames == null) {
            if (mSendCmdStateListener != null)
                mSendCmdStateListener.onState(SendCmdState.PARAM_ERROR);
            return;
        }
        BleLogger.d("ControlBleTools", "updateBerryContactInfo() packageNames:" + packageNames);
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            int cmdType = 0x20;
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.removeNotification(9, cmdType, packageNames),mSendCmdStateListener);
        } else if (mSendCmdStateListener != null) {
            mSendCmdStateListener.onState(SendCmdState.NOT_SUPPORT);
        }
    }

}
