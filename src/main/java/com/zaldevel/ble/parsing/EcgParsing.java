/*
 * Turns ECG fields of a decoded wear protobuf message into calls on the shared ECG callback, and
 * logs a label for each known code. Three handlers cover the command/response status, the raw
 * sample stream and the command echo. Each handler exists twice: the package-private overloads
 * take the `com.zh.ble.wear` message type and the public ones take the `com.zh.ble.sa_wear` type,
 * with identical bodies. Sample bytes are decoded in pairs by `getEcgDataValue` and `toint` before
 * delivery. Every handler catches all exceptions and logs only the first stack frame, so a
 * malformed message never propagates to the caller.
 */
package com.zaldevel.ble.parsing;

import com.zh.ble.wear.protobuf.WearProtos;
import com.zaldevel.ble.callback.CallBackUtils;
import com.zaldevel.ble.callback.EcgCallBack;
import com.zaldevel.ble.utils.BleLogger;

public class EcgParsing {
    private static final String TAG = EcgParsing.class.getSimpleName();

    /**
     * Reads the numeric value of the message's `ecgRespond` enum and hands it to
     * `onEcgCommandSet`. The callback fires for every value, including codes the switch below has
     * no case for.
     */
    static void EcgCommandSet(WearProtos.SEWear seWear) {
        BleLogger.i(TAG, "EcgCommandSet()");
        try {
            int ecgCommand = seWear.getSporting().getEcgData().getEcgRespond().getNumber();
//onEcgCommandSet
            EcgCallBack ecgCallBack = CallBackUtils.ecgCallBack;
            // The callback is copied from `CallBackUtils` into a local once, so the null check and
            // the call use the same reference even if the static field is reassigned meanwhile.
            if (ecgCallBack != null) {
                ecgCallBack.onEcgCommandSet(ecgCommand);
            }
            BleLogger.i(TAG, "EcgCommandSet ecgRespond = " + ecgCommand);
            // Only logging depends on the code; codes 0–5 and 10 get a label and anything else
            // falls to the empty default.
            switch (ecgCommand) {
                case 0: BleLogger.i(TAG, "EcgCommandSet ecgRespond = 可以正常响应--->进行下一步");
                    break;
                case 1: BleLogger.i(TAG, "EcgCommandSet ecgRespond = 设备正忙，无法正常响应");
                    break;
                case 2: BleLogger.i(TAG, "EcgCommandSet ecgRespond = 设备充电中");
                    break;
                case 3: BleLogger.i(TAG, "EcgCommandSet ecgRespond = 设备低电量");
                    break;
                case 4: BleLogger.i(TAG, "EcgCommandSet ecgRespond = ecg结束测量数据正常结束");
                    break;
                case 5: BleLogger.i(TAG, "EcgCommandSet ecgRespond = ecg结束测量数据异常结束");
                    break;
                case 10: BleLogger.i(TAG, "EcgCommandSet ecgRespond = 未知");
                    break;
                default:
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An exception can carry an empty stack trace, so the first frame is read only when
            // one exists; its line number and class go into the error log.
            if (e.getStackTrace().length > 0) {
                StackTraceElement ste = e.getStackTrace()[0];
                BleLogger.e(TAG, "EcgCommandSet Exception = " + ste.getLineNumber() + " calss = " + ste.getClassName() + ",msg =" + e.toString());
            }
        }
    }

    /**
     * Delivers the ECG payload bytes as decoded 16-bit samples through `onEcgDataSend`. An empty
     * payload produces no callback at all.
     */
    static void EcgDataSend(WearProtos.SEWear seWear) {
        BleLogger.i(TAG, "EcgDataSend()");
        try {
            byte[] data = seWear.getSporting().getEcgData().getEcgData().toByteArray();
            // An empty byte string yields a zero-length array, and the callback is skipped rather
            // than given an empty sample array.
            if (data != null && data.length > 0) {
                BleLogger.i(TAG, "EcgDataSend() data.len = " + data.length);
                // Every two bytes become one int, so a 10-byte payload yields 5 samples.
                int[] dataShort = getEcgDataValue(data);
//onEcgDataSend
                EcgCallBack ecgCallBack = CallBackUtils.ecgCallBack;
                if (ecgCallBack != null) {
                    ecgCallBack.onEcgDataSend(dataShort);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (e.getStackTrace().length > 0) {
                StackTraceElement ste = e.getStackTrace()[0];
                BleLogger.e(TAG, "EcgDataSend Exception = " + ste.getLineNumber() + " calss = " + ste.getClassName() + ",msg =" + e.toString());
            }
        }
    }

    /**
     * Builds a comma-separated text of the decoded samples. For bytes {0,1,0,2} the pairs give 1
     * and 2, and the result is "1,2". A null array throws on `data.length`.
     */
    static String getEcgDataStr(byte[] data) {
        int short_num = data.length / 2;
        StringBuffer dataStr = new StringBuffer();
        // `short_num * 2` rounds an odd length down, so a lone trailing byte is never read as a
        // half pair.
        for (int j = 0; j < short_num * 2; j = j + 2) {
            int i = toint(new byte[]{data[j], data[j + 1]});
            dataStr.append(i);
            // With an even length, the last pair starts at `data.length - 2`, so no separator
            // follows the final value.
            if (j < data.length - 2) {
                dataStr.append(",");
            }
        }
        return dataStr.toString();
    }

    /**
     * Decodes the byte array into one int per two bytes via `toint`. Five bytes give an array of
     * length 2 and the fifth byte is ignored. An empty array gives an empty result; a null array
     * throws.
     */
    static int[] getEcgDataValue(byte[] data) {
        int short_num = data.length / 2;
        int[] f = new int[short_num];
        for (int j = 0; j < short_num * 2; j = j + 2) {
            byte[] temp= new byte[]{data[j], data[j + 1]};
            int i = toint(temp);
            // The pair starting at byte `j` lands at index `j/2`, so bytes 2 and 3 fill slot 1.
            f[j/2] = i;
        }
        return f;
    }

    // Big-endian 16-bit value; the high byte keeps its sign
    static int toint(byte[] buf) {
        // For {0x01, 0x2C}: 256 | 44 = 300. For {0xFF, 0x38}: -1 << 8 is -256, and -256 | 56 is
        // -200, so readings stay within -32768..32767.
        return (buf[0] << 8)
                | (buf[1] & 0xff);
    }

    /**
     * Reads the numeric value of the message's `ecgCommand` enum and passes it to `onEcgRespond`
     * before logging. Codes 0–4 have log labels; other values still reach the callback.
     */
    static void EcgRespond(WearProtos.SEWear seWear) {
        BleLogger.i(TAG, "EcgRespond()");
        try {
            int ecgCommand = seWear.getSporting().getEcgData().getEcgCommand().getNumber();
//onEcgRespond
            EcgCallBack ecgCallBack = CallBackUtils.ecgCallBack;
            if (ecgCallBack != null) {
                ecgCallBack.onEcgRespond(ecgCommand);
            }
            BleLogger.i(TAG, "EcgRespond ecgCommand = " + ecgCommand);
            // The switch affects logging only; the callback has already been given the raw number.
            switch (ecgCommand) {
                case 0: BleLogger.i(TAG, "EcgRespond ecgCommand = 请求心电请求");
                    break;
                case 1: BleLogger.i(TAG, "EcgRespond ecgCommand = 开始测量");
                    break;
                case 2: BleLogger.i(TAG, "EcgRespond ecgCommand = 提前结束测量");
                    break;
                case 3: BleLogger.i(TAG, "EcgRespond ecgCommand = 停止测量");
                    break;
                case 4: BleLogger.i(TAG, "EcgRespond ecgCommand = 手动结束测量");
                    break;
                default:
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (e.getStackTrace().length > 0) {
                StackTraceElement ste = e.getStackTrace()[0];
                BleLogger.e(TAG, "EcgRespond Exception = " + ste.getLineNumber() + " calss = " + ste.getClassName() + ",msg =" + e.toString());
            }
        }

    }

    /**
     * Same logic as the package-private `EcgDataSend`, but for the `sa_wear` message type, so
     * callers outside this package can feed that variant.
     */
    public static void EcgDataSend(com.zh.ble.sa_wear.protobuf.WearProtos.SEWear seWear) {
        BleLogger.i(TAG, "EcgDataSend()");
        try {
            byte[] data = seWear.getSporting().getEcgData().getEcgData().toByteArray();
            if (data != null && data.length > 0) {
                BleLogger.i(TAG, "EcgDataSend() data.len = " + data.length);
                int[] dataShort = getEcgDataValue(data);
                EcgCallBack ecgCallBack = CallBackUtils.ecgCallBack;
                if (ecgCallBack != null) {
                    ecgCallBack.onEcgDataSend(dataShort);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (e.getStackTrace().length > 0) {
                StackTraceElement ste = e.getStackTrace()[0];
                BleLogger.e(TAG, "EcgDataSend Exception = " + ste.getLineNumber() + " calss = " + ste.getClassName() + ",msg =" + e.toString());
            }
        }
    }

    /**
     * Public `sa_wear` counterpart of `EcgRespond`: same field, same callback, same log labels.
     */
    public static void EcgRespond(com.zh.ble.sa_wear.protobuf.WearProtos.SEWear seWear) {
        BleLogger.i(TAG, "EcgRespond()");
        try {
            int ecgCommand = seWear.getSporting().getEcgData().getEcgCommand().getNumber();
            EcgCallBack ecgCallBack = CallBackUtils.ecgCallBack;
            if (ecgCallBack != null) {
                ecgCallBack.onEcgRespond(ecgCommand);
            }
            BleLogger.i(TAG, "EcgRespond ecgCommand = " + ecgCommand);
            switch (ecgCommand) {
                case 0: BleLogger.i(TAG, "EcgRespond ecgCommand = 请求心电请求");
                    break;
                case 1: BleLogger.i(TAG, "EcgRespond ecgCommand = 开始测量");
                    break;
                case 2: BleLogger.i(TAG, "EcgRespond ecgCommand = 提前结束测量");
                    break;
                case 3: BleLogger.i(TAG, "EcgRespond ecgCommand = 停止测量");
                    break;
                case 4: BleLogger.i(TAG, "EcgRespond ecgCommand = 手动结束测量");
                    break;
                default:
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (e.getStackTrace().length > 0) {
                StackTraceElement ste = e.getStackTrace()[0];
                BleLogger.e(TAG, "EcgRespond Exception = " + ste.getLineNumber() + " calss = " + ste.getClassName() + ",msg =" + e.toString());
            }
        }
    }

    /**
     * Public `sa_wear` counterpart of `EcgCommandSet`: it reads `ecgRespond` and calls
     * `onEcgCommandSet` for every value.
     */
    public static void EcgCommandSet(com.zh.ble.sa_wear.protobuf.WearProtos.SEWear seWear) {
        BleLogger.i(TAG, "EcgCommandSet()");
        try {
            int ecgCommand = seWear.getSporting().getEcgData().getEcgRespond().getNumber();
            EcgCallBack ecgCallBack = CallBackUtils.ecgCallBack;
            if (ecgCallBack != null) {
                ecgCallBack.onEcgCommandSet(ecgCommand);
            }
            BleLogger.i(TAG, "EcgCommandSet ecgRespond = " + ecgCommand);
            switch (ecgCommand) {
                case 0: BleLogger.i(TAG, "EcgCommandSet ecgRespond = 可以正常响应--->进行下一步");
                    break;
                case 1: BleLogger.i(TAG, "EcgCommandSet ecgRespond = 设备正忙，无法正常响应");
                    break;
                case 2: BleLogger.i(TAG, "EcgCommandSet ecgRespond = 设备充电中");
                    break;
                case 3: BleLogger.i(TAG, "EcgCommandSet ecgRespond = 设备低电量");
                    break;
                case 4: BleLogger.i(TAG, "EcgCommandSet ecgRespond = ecg结束测量数据正常结束");
                    break;
                case 5: BleLogger.i(TAG, "EcgCommandSet ecgRespond = ecg结束测量数据异常结束");
                    break;
                case 10: BleLogger.i(TAG, "EcgCommandSet ecgRespond = 未知");
                    break;
                default:
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (e.getStackTrace().length > 0) {
                StackTraceElement ste = e.getStackTrace()[0];
                BleLogger.e(TAG, "EcgCommandSet Exception = " + ste.getLineNumber() + " calss = " + ste.getClassName() + ",msg =" + e.toString());
            }
        }
    }
}
