package com.zaldevel.ble.parsing;

import com.google.protobuf.ByteString;
import com.zaldevel.ble.ControlBleTools;
import com.zaldevel.ble.bean.DevSportInfoBean;
import com.zaldevel.ble.callback.CallBackUtils;
import com.zaldevel.ble.utils.BleLogModeUtils;
import com.zaldevel.ble.utils.BleLogger;
import com.zh.ble.wear.protobuf.WearProtos;

/**
 * Workout sync of the Apricot protocol. The device lists its workout ids (reply 117); the app
 * asks for them (119) and the device streams the records on characteristic 03, which
 * BluetoothService reassembles and hands here as hex bytes. Each record is:
 * sport type (1), start time in seconds (4), duration in seconds (4), distance in metres (4),
 * calories (2), steps (4), average heart rate (1), sample count (2), then per sample heart rate
 * (1), steps (2), distance (2), calories (2), altitude (2). Numbers are little-endian.
 */
public class SportParsing {
    private static final String TAG = "SportParsing";
    private static final long PARSING_TIME_OUT = 30000;
    private static volatile SportParsing instance;
    public volatile boolean isSyncingSportData = false;
    private ByteString sportIds = ByteString.EMPTY;
    private int combinedPackets = 0;
    private ParsingTimeOut timeOut;

    public static SportParsing getInstance() {
        if (instance == null) {
            synchronized (SportParsing.class) {
                if (instance == null) {
                    instance = new SportParsing();
                }
            }
        }
        return instance;
    }

    // workout type groups: 1 outdoor run/walk, 2 indoor run/walk, 3 outdoor cycling,
    // 4 indoor cycling and machines, 5 swimming, 12 other timed workouts
    public static boolean isData1(int type) {
        return type == 1 || type == 2;
    }

    public static boolean isData2(int type) {
        return type == 3 || type == 4;
    }

    public static boolean isData3(int type) {
        return type == 5;
    }

    public static boolean isData4(int type) {
        return type == 6 || type == 7;
    }

    public static boolean isData5(int type) {
        return type == 8 || type == 9;
    }

    public static boolean isData12(int type) {
        return type >= 10;
    }

    public synchronized void initParams() {
        isSyncingSportData = false;
        sportIds = ByteString.EMPTY;
        combinedPackets = 0;
        cancelTimeOut();
    }

    /**
     * The workout ids the device holds (reply 117), 4 bytes each. None ends the sync.
     */
    public void parsingFitnessSportIds(WearProtos.SEWear seWear) {
        sportIds = seWear.getFitness().getSportIds();
        if (sportIds.isEmpty()) {
            finish();
            return;
        }
        isSyncingSportData = true;
        startParsingTimeOut();
        ControlBleTools.getInstance().nativeMethodGetFitnessSportDataByIds(sportIds);
    }

    public synchronized void startParsingTimeOut() {
        cancelTimeOut();
        timeOut = new ParsingTimeOut(PARSING_TIME_OUT, () -> {
            BleLogger.e(TAG, "sport data timed out");
            finish();
        });
        timeOut.start();
    }

    private synchronized void cancelTimeOut() {
        if (timeOut != null) {
            timeOut.cancel();
            timeOut = null;
        }
    }

    public void refreshProgressByCombined() {
        combinedPackets++;
        if (CallBackUtils.sportParsingProgressCallBack != null) {
            CallBackUtils.sportParsingProgressCallBack.onProgress(combinedPackets, Math.max(combinedPackets, sportIds.size() / 4));
        }
    }

    private static int read(String[] hex, int from, int length) {
        int value = 0;
        for (int i = length - 1; i >= 0; i--) {
            value = (value << 8) | Integer.parseInt(hex[from + i], 16);
        }
        return value;
    }

    /**
     * The whole stream of the requested workouts.
     */
    public void parsing(String[] hex) {
        int i = 0;
        try {
            while (i + 22 <= hex.length) {
                DevSportInfoBean bean = new DevSportInfoBean();
                bean.sportType = read(hex, i, 1);
                bean.startTime = read(hex, i + 1, 4) * 1000L;
                bean.duration = read(hex, i + 5, 4);
                bean.distance = read(hex, i + 9, 4);
                bean.calories = read(hex, i + 13, 2);
                bean.steps = read(hex, i + 15, 4);
                bean.avgHeartRate = read(hex, i + 19, 1);
                int samples = read(hex, i + 20, 2);
                i += 22;
                for (int s = 0; s < samples && i + 9 <= hex.length; s++, i += 9) {
                    DevSportInfoBean.RecordPointSportData point = new DevSportInfoBean.RecordPointSportData();
                    point.heart = read(hex, i, 1);
                    point.step = read(hex, i + 1, 2);
                    point.distance = read(hex, i + 3, 2);
                    point.cal = read(hex, i + 5, 2);
                    point.altitude = read(hex, i + 7, 2);
                    bean.recordPointSportData.add(point);
                }
                if (CallBackUtils.fitnessDataCallBack != null) {
                    CallBackUtils.fitnessDataCallBack.onSportData(bean);
                }
            }
        } catch (Exception e) {
            BleLogger.e(TAG, "parsing Exception : " + e);
            finish();
            return;
        }
        ControlBleTools.getInstance().nativeMethodConfirmFitnessSportDataByIds(sportIds);
        ControlBleTools.getInstance().nativeMethodSportSingleParsingCompletedByIds(sportIds);
        finish();
    }

    private void finish() {
        cancelTimeOut();
        isSyncingSportData = false;
        BleLogModeUtils.stopModeLog(BleLogModeUtils.MODE_SPORT);
    }
}
