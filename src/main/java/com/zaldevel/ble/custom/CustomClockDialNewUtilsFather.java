/*
 * Builds custom clock dial data by choosing a builder from the version byte at data[0]. Versions 1
 * and 2 run HandleUtilsV1 or HandleUtilsV2 on the caller's thread and call back at once. Version 3
 * runs HandleUtilsV3 on ThreadPoolService and posts the result to the main looper. 0xff goes to
 * VersionFFCustomDialUtils, and any other version or a missing bitmap reports null. Each color
 * channel is raised to at least 8 before any builder sees it.
 */
package com.zaldevel.ble.custom;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.zaldevel.ble.callback.DialDataCallBack;
import com.zaldevel.ble.custom.colckvff.VersionFFCustomDialUtils;
import com.zaldevel.ble.utils.BleLogger;
import com.zaldevel.ble.utils.ThreadPoolService;

/**
 * <p>
 * 表盘制作 新型方案 表盘制作
 */

public class CustomClockDialNewUtilsFather {
    private static final String TAG = "CustomClockDialNewUtilsFather";

    /**
     * Gives other classes in this package access to the private TAG.
     */
    static String getTag() {
        return TAG;
    }

    /**
     * 新方案
     *
     * @param isBerry    传给 HandleUtilsV1 / HandleUtilsV2 的 RGB565 字节序标志
     * @param data       数据源，首字节为数据版本
     * @param colorDianH 字体颜色 R（最小为 8）
     * @param colorDianM 字体颜色 G（最小为 8）
     * @param colorDianL 字体颜色 B（最小为 8）
     * @param bg_bmp     背景图
     * @param ft_bmp     前置文字块
     * @param callBack   数据返回 如果为null 则失败
     */
    public static void getNewCustomClockDialData(boolean isBerry, byte[] data, final int colorDianH, final int colorDianM,
                                                 final int colorDianL, final Bitmap bg_bmp, final Bitmap ft_bmp,
                                                 final DialDataCallBack callBack) {
        // Both bitmaps are required; if either is null, no work is done and the callback gets
        // null. data itself must be non-null and non-empty, because its length and first byte are
        // read before any version check.
        if (bg_bmp != null && ft_bmp != null) {
            BleLogger.w(TAG, "source_data = " + data.length);
            BleLogger.w(TAG, "getNewCustomClockDialData source_data len = " + data.length);
            int color_R = colorDianH;
            int color_G = colorDianM;
            int color_B = colorDianL;

            // Only a lower bound is applied here: for example 3 becomes 8, while 200 and values
            // above 255 pass through unchanged.
            if (color_R < 0x08) {
                color_R = 0x08;
            }
            if (color_G < 0x08) {
                color_G = 0x08;
            }
            if (color_B < 0x08) {
                color_B = 0x08;
            }
            // The mask makes the byte unsigned, so a leading 0xff reads as 255 rather than -1.
            int dataVersion = data[0] & 0xff;
            BleLogger.w(TAG, "getNewCustomClockDialData version = " + dataVersion);

            if (dataVersion == 1) {
                // This call is synchronous, so the callback runs on the same thread that called
                // this method.
                byte[] datas = HandleUtilsV1.getData(isBerry, data, color_R, color_G, color_B, bg_bmp, ft_bmp);
                BleLogger.d(TAG, "HandleUtilsV1");
                if (callBack != null) {
                    callBack.onDialData(datas);
                }
            } else if (dataVersion == 2) {
                byte[] datas = HandleUtilsV2.getData(isBerry, data, color_R, color_G, color_B, bg_bmp, ft_bmp);
                BleLogger.d(TAG, "HandleUtilsV2");
                if (callBack != null) {
                    callBack.onDialData(datas);
                }
            } else if (dataVersion == 3) {
                // The Handler is bound to the main looper before work leaves the caller's thread,
                // so the version 3 result is always delivered on the main thread.
                final Handler handler = new Handler(Looper.getMainLooper());
                // These final copies exist because the lambda may only capture effectively final
                // locals, and color_R/G/B were reassigned by the clamping above.
                final int finalColor_R = color_R;
                final int finalColor_G = color_G;
                final int finalColor_B = color_B;
                ThreadPoolService.getInstance().post(() -> {
                    // Unlike versions 1 and 2, isBerry is not passed to the version 3 builder.
                    final byte[] datas = HandleUtilsV3.getData(data, finalColor_R, finalColor_G, finalColor_B, bg_bmp, ft_bmp);
                    BleLogger.d(TAG, "HandleUtilsV3");
                    handler.post(() -> {
                        if (callBack != null) {
                            callBack.onDialData(datas);
                        }
                    });
                });
            } else if ((data[0] & 0xff) == 0xff) {
                // Runs synchronously on the caller's thread, like versions 1 and 2.
                byte[] datas = VersionFFCustomDialUtils.INSTANCE.toDialFile(bg_bmp, ft_bmp, color_R, color_G, color_B, data);
                if (callBack != null) {
                    callBack.onDialData(datas);
                }
            } else {
                // An unrecognised version byte is reported as null, the same result as a missing
                // bitmap.
                if (callBack != null) {
                    callBack.onDialData(null);
                }
            }
        } else {
            if (callBack != null) {
                callBack.onDialData(null);
            }
        }
    }
}
