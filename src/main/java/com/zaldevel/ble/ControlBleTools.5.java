package com.zaldevel.ble;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.protobuf.ByteString;
import com.zh.ble.sa_wear.protobuf.SettingMenuProtos;
import com.zh.ble.wear.protobuf.FitnessProtos;
import com.zaldevel.ble.bean.berry.BerryFitnessIdBean;
import com.zaldevel.ble.bean.diydial.NewZhDiyDialBean;
import com.zaldevel.ble.callback.CallBackUtils;
import com.zaldevel.ble.callback.EffectCallBack;
import com.zaldevel.ble.callback.WatchFaceListCallBack;
import com.zaldevel.ble.custom.CustomClockDialNewUtils;
import com.zaldevel.ble.custom.DiyDialUtils;
import com.zaldevel.ble.parsing.BerryParsing;
import com.zaldevel.ble.parsing.ParsingStateManager;
import com.zaldevel.ble.parsing.ParsingStateManager.SendCmdStateListener;
import com.zaldevel.ble.parsing.SendCmdState;
import com.zaldevel.ble.utils.BleLogger;
import com.zaldevel.ble.utils.BleUtils;
import com.zaldevel.ble.utils.UuidUtils;
import java.util.List;

/**
 * The instance holds a Context in a field. This annotation silences Android lint's
 * static-field-leak check.
 */
@SuppressLint("StaticFieldLeak")
public class ControlBleTools {
    public Context mContext;
    BluetoothService bluetoothLeService;

    private boolean isInit;

    public void init(Context context) {
        // This is the short form of init: the optional arguments are null or 0, and the command
        // delay is the service default.
        init(context, null, null, 0, BluetoothService.CMD_DELAY_TIME, null, null);
    }

    public void myCustomClockUtils(byte[] type, int width, int height, int bgColor, Bitmap bgImgBitmap, Bitmap bgMaskBitmap, final EffectCallBack effectCallBack) {
        BleLogger.d("ControlBleTools", "myCustomClockUtils()");
        Bitmap bitmap = CustomClockDialNewUtils.MyCustomClockUtils(type, width, height, bgColor, bgImgBitmap, bgMaskBitmap);
        // If no callback is given, the generated bitmap is dropped.
        if (effectCallBack != null) effectCallBack.onEffectBitmap(bitmap);
    }

    public boolean isInit() {
        synchronized (this) {
            // Logging calls isSdkServiceRunning a second time, so the service state is queried
            // twice per call.
            BleLogger.d("ControlBleTools", "isInit() -->" + isInit + ",mContext = " + mContext + ", isSdkServiceRunning : " + isSdkServiceRunning(mContext));
            // All three must hold: the init flag is set, a context exists, and the service is
            // running with a bound reference.
            return isInit && mContext != null && isSdkServiceRunning(mContext);
        }
    }

    public boolean isConnect() {
        if (bluetoothLeService != null)
            return bluetoothLeService.isConnect();
        return false;

    }

    public boolean isSdkServiceRunning(Context context) {
        boolean runing = isServiceRunning(BluetoothService.class, context);
        // True only when init has run, the service class is running, and the service reference is
        // non-null.
        boolean flag = isInit && runing && bluetoothLeService != null;
        BleLogger.d("ControlBleTools", "isSdkServiceRunning() isInit:" + isInit + ",running:" + runing + ",Service:" + bluetoothLeService);
        return flag;
    }

    public void heartLightLeakTestByProduction() {
        if (bluetoothLeService != null) {
            // This is sent only on Apricot devices, on the AA01 service's write characteristic.
            // Other protocols just log NOT_SUPPORT, and a null service does nothing.
            if (isApricotProtocol(bluetoothLeService.getBindProtocol()))
                bluetoothLeService.writeCharacteristic(BleCmd.heartLightLeakByProduction(), UuidUtils.UUID_AA01_SERVICE, UuidUtils.UUID_AA01_WRITE);
            else
                BleLogger.e("ControlBleTools", "NOT_SUPPORT");
        }
    }

    public void nativeMethodGetBerryRingDailyDataById(SettingMenuProtos.SEBigFileFitnessResponseTypeList.daily_data daily_data, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // This matches the exact protocol string "Berry-Ring", not the wider Berry check. Daily
        // and sport history share one command (11, 0x008a, 15), and the unused type is passed as
        // null.
        if (TextUtils.equals(bluetoothLeService.getBindProtocol(), "Berry-Ring"))
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getRingDailyOrSportHistoryData(11, 0x008a, 15, daily_data.getDailyDataType(), null), sendCmdStateListener);
        else if (sendCmdStateListener != null)
            sendCmdStateListener.onState(SendCmdState.NOT_SUPPORT);
    }

    public void nativeMethodGetBerryRingSportDataById(SettingMenuProtos.SEBigFileFitnessResponseTypeList.sport_data sport_data, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Same command as the daily variant, with the daily type null and the sport type filled
        // in.
        if (TextUtils.equals(bluetoothLeService.getBindProtocol(), "Berry-Ring"))
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getRingDailyOrSportHistoryData(11, 0x008a, 15, null, sport_data.getSportDataType()), sendCmdStateListener);
    }

    public void nativeMethodGetFitnessSportDataByIds(ByteString sportIds) {
        // No protocol check here; the command is written for whatever protocol is bound.
        if (bluetoothLeService != null)
            bluetoothLeService.writeCmd(BleCmd.getFitnessSportDataByIds(sportIds));

    }

    public void nativeMethodConfirmFitnessSportDataByIds(ByteString sportIds) {
        if (bluetoothLeService != null)
            bluetoothLeService.writeCmd(BleCmd.confirmFitnessSportDataByIds(sportIds));

    }

    public void nativeMethodConfirmFitnessTypes(List<FitnessProtos.SEFitnessTypeId> fitnessTypeIds) {
        // Apricot only; 116 is the command number for confirming a list of types, and 115 the
        // single-type form below.
        if (bluetoothLeService != null && isApricotProtocol(bluetoothLeService.getBindProtocol()))
            bluetoothLeService.writeCmd(BleCmd.confirmFitnessTypes(116, fitnessTypeIds));
    }

    public void nativeMethodConfirmFitnessType(FitnessProtos.SEFitnessTypeId fitnessTypeId) {
        if (bluetoothLeService != null && isApricotProtocol(bluetoothLeService.getBindProtocol()))
            bluetoothLeService.writeCmd(BleCmd.confirmFitnessType(115, fitnessTypeId));
    }

    public void nativeMethodConfirmFitness(List<BerryFitnessIdBean> fitnessIds) {
        if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            BleLogger.d("ControlBleTools", "nativeMethodConfirmFitness() fitnessIds:" + fitnessIds);
            // Fitness and sport confirmations both go out as (11, 0x8b); 0x008b in the sports
            // variant is the same value. No listener is passed, so no send state is reported.
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.nativeMethodConfirmFitness(11, 0x8b, fitnessIds), null);
        }
    }

    public void nativeMethodConfirmSports(byte[] map, List<Integer> len_list) {
        if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            BleLogger.d("ControlBleTools", "nativeMethodConfirmSports() lenList : " + len_list + ", sportIds : " + BleUtils.bytes2HexString(map));
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.nativeMethodConfirmSports(11, 0x008b, map, len_list), null);
        }
    }

    public void nativeMethodAssignMTU(int mtu) {
        // MTU is set only for Apricot. Other protocols and a null service leave it unchanged.
        if (bluetoothLeService != null && isApricotProtocol(bluetoothLeService.getBindProtocol()))
            bluetoothLeService.setMTU(mtu);
    }

    public void nativeMethodGetMtu(SendCmdStateListener sendCmdStateListener) {
        // Without a service, the listener is told UNINITIALIZED at once and nothing else runs.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            BleLogger.d("ControlBleTools", "nativeMethodGetMtu()");
            // The Apricot listener is registered under the request's key before the write, so a
            // reply that arrives right away can already find it. Here the key is 0, while most
            // other requests use their own command number.
            ParsingStateManager.addSendCmdStateListener(0, sendCmdStateListener);
            if (bluetoothLeService != null)
                bluetoothLeService.writeCmd(BleCmd.getBleMtu());
        }
    }

    /**
     * 请求上传健身运动数据
     */
    public void nativeMethodRequestUploadFitnessFileByBerryProtocol(List<BerryFitnessIdBean> fitnessIds, SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            BleLogger.d("ControlBleTools", "requestUploadFitnessFileByBerryProtocol() fitnessIds:" + fitnessIds);
            // The upload request uses 0x88 under the same group 11 as the confirm (0x8b) and
            // history (0x8a) commands.
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.requestUploadFitnessFileByBerryProtocol(11, 0x88, fitnessIds), sendCmdStateListener);
        } else if (sendCmdStateListener != null)
            sendCmdStateListener.onState(SendCmdState.NOT_SUPPORT);
    }

    public void nativeMethodBreakpointFromPiece(int piece) {
        if (bluetoothLeService != null) {
            BleLogger.d("ControlBleTools", "breakpointFromPiece()");
            // The piece number is stored one lower before the upload restarts. For example, piece
            // 5 sets the current piece to 4. The position must be set before startUploadThemePiece
            // so the upload resumes from it.
            bluetoothLeService.setThemeCurPiece(piece - 1);
            bluetoothLeService.startUploadThemePiece();
        }
    }

    public void getSleepReminder(SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }

        BleLogger.d("ControlBleTools", "getSleepReminder()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            // For Apricot the listener key and the command number are the same value (510). If
            // they differ, the reply is not routed to this listener.
            ParsingStateManager.addSendCmdStateListener(510, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getSleepReminder(510));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            // Berry requests take the listener with the write instead of registering it by id. If
            // neither protocol matches, nothing is sent and the listener is never called.
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(0x0b, 0x5e), sendCmdStateListener);
        }
    }

    public void getWatchFaceList(WatchFaceListCallBack watchFaceListCallBack) {
        if (bluetoothLeService == null) {
            BleLogger.e("ControlBleTools", "getWatchFaceList() Cancel ! bluetoothLeService == null");
            if (watchFaceListCallBack != null)
                watchFaceListCallBack.timeOut(SendCmdState.UNINITIALIZED);
            return;
        }
        BleLogger.d("ControlBleTools", "getWatchFaceList()");
        // The callback is kept in a shared static field and replaced on every call, so failure
        // reports from an earlier request that arrive later go to the newest callback. This method
        // only wires up failure paths; a successful list is not delivered here.
        CallBackUtils.watchFaceListCallBack=watchFaceListCallBack;
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(80, new SendCmdStateListener() {
                @Override
                public void onState(SendCmdState state) {
                    // Only non-SUCCEED states are forwarded, as timeOut with that state. SUCCEED
                    // is ignored by this listener.
                    if (state != SendCmdState.SUCCEED) {
                        if (CallBackUtils.watchFaceListCallBack != null)
                            CallBackUtils.watchFaceListCallBack.timeOut(state);
                    }
                }
            });
            bluetoothLeService.writeCmd(BleCmd.getWatchFaceList());
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            // Berry asks for the watch face list with (0x0e, 0). Failures are routed through the
            // shared callback as in the Apricot branch.
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(0x0e, 0), new SendCmdStateListener() {
                @Override
                public void onState(SendCmdState state) {
                    if (state != SendCmdState.SUCCEED) {
                        if (CallBackUtils.watchFaceListCallBack != null)
                            CallBackUtils.watchFaceListCallBack.timeOut(state);
                    }
                }
            });
        }

    }

    public void getSportStatus(SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }

        BleLogger.d("ControlBleTools", "getSportStatus()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(96, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getSportStatus(96));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(0x5, 0), sendCmdStateListener);
        }
    }

    public void getSportWidgetSortList(SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }

        BleLogger.d("ControlBleTools", "getSportWidgetSortList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(418, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getSportWidgetSortList(418));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(0x8, 0x12), sendCmdStateListener);
        }
    }

    public void getStockSymbolList(SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }

        BleLogger.d("ControlBleTools", "getStockSymbolList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(469, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getStockSymbolList(469));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(0x0b, 0x35), sendCmdStateListener);
        }
    }

    public void getSportTypeIconList(SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }

        BleLogger.d("ControlBleTools", "getSportTypeIconList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(174, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getSportTypeIconList(174));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(0x8, 0x0e), sendCmdStateListener);
        }
    }

    public void getSportTypeOtherList(SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }

        BleLogger.d("ControlBleTools", "getSportTypeOtherList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(416, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getSportTypeOtherList(416));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(0x8, 0x10), sendCmdStateListener);
        }
    }


    public void getUserProfile(SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }

        BleLogger.d("ControlBleTools", "getUserProfile");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(70, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getUserProfile(70));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(0x4, 0x6), sendCmdStateListener);
        }
    }

    public void getWatchFaceStatusByBerry(String watchFaceId, String watchFaceStyle, int bgFileSize, Bitmap bgBitmap, SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }
        if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            // A null or empty watch face id is reported as PARAM_ERROR and nothing is sent.
            if (TextUtils.isEmpty(watchFaceId)) {
                if (sendCmdStateListener != null)
                    sendCmdStateListener.onState(SendCmdState.PARAM_ERROR);
                return;
            }
            int bgSize = 0;
            // bgSize is the bitmap's in-memory byte count, not its file size, which arrives
            // separately as bgFileSize. For example, a 466x466 ARGB_8888 bitmap gives 466*466*4 =
            // 868,624. A null bitmap gives 0.
            if (bgBitmap != null) bgSize = bgBitmap.getByteCount();
            BleLogger.d("ControlBleTools", "getWatchFaceStatusByBerry() watchFaceId:" + watchFaceId +
                    ",style:" + watchFaceStyle +
                    ",fileSize:" + bgFileSize +
                    ",bgSize:" + bgSize);
            // The status request uses (0x0e, 0x04), in the same 0x0e group as the watch face list
            // request.
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryWatchFaceStatus(0x0e, 0x04, watchFaceId, watchFaceStyle, bgFileSize, bgSize), sendCmdStateListener);
        } else if (sendCmdStateListener != null)
            sendCmdStateListener.onState(SendCmdState.NOT_SUPPORT);
    }


    public void getWidgetList(SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }

        BleLogger.d("ControlBleTools", "getWidgetList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(167, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getWidgetList(167));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(0x8, 0x7), sendCmdStateListener);
        }

    }


    public void getWashHandReminder(SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }

        BleLogger.d("ControlBleTools", "getWashHandReminder()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(474, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getWashHandReminder(474));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(0x0b, 0x3a), sendCmdStateListener);
        }
    }

    public void getWorldClockList(SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }

        BleLogger.d("ControlBleTools", "getWorldClockList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(50, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getWorldClockList(50));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(0x03, 0x02), sendCmdStateListener);
        }

    }

    public void getWristScreen(SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }

        BleLogger.d("ControlBleTools", "getWristScreen()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(208, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.getWristScreen(208));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(0x0b, 0x00), sendCmdStateListener);
        }

    }


    public NewZhDiyDialBean getZhDiyDialBeanByJson(String data){
        return DiyDialUtils.getZhDiyDialBeanByJson(data);
    }


    public boolean isBerrySupportCloudWatchFaceStyle() {
        if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            // This reflects a flag held by BerryParsing; non-Berry protocols always report false.
            return BerryParsing.isIsSupportCloudWatchFaceStyle();
        } else {
            return false;
        }
    }

    public boolean isConnecting() {
        if (bluetoothLeService != null) {
            return bluetoothLeService.isConnecting();
        }
        return false;
    }

    public void internalGetProtocol(SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null)
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            return;
        }

        // Only Berry protocols send this; on any other protocol the listener gets no state.
        if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            BleLogger.d("ControlBleTools", "internalGetProtocol() ");
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.internalGetProtocol(), sendCmdStateListener);
        }
    }

}
