/*
 * Holds shared ECG chart state and scaling constants, maps raw samples to drawing Y values, and
 * applies the same setup to the full and scrolling chart views. configureView and
 * toCenteredYCoordinate read the static maxYNumber and maxPointAmount. configureAllView uses fixed
 * values instead, so changing those fields leaves the full view untouched.
 */
package com.zaldevel.agmnexus.ui.healthy.ecg;

import com.zaldevel.agmnexus.db.model.Ecg;
import com.zaldevel.agmnexus.ui.healthy.ecg.view.ECGAllView;
import com.zaldevel.agmnexus.ui.healthy.ecg.view.ECGView;

/**
 * ECG 图表共用常量、坐标转换与图表初始化配置。
 */
public abstract class EcgChartHelper {

    public static boolean enabled;

    public static Ecg currentEcg;

    static float pixelScale  = 0.038250003F;
    static float maxYNumber   = 900.0f;
    static int   maxPointAmount = 500;

    /** 心率有效范围判断 */
    static boolean isValidRange(int heartRate) {
        // Both bounds are inclusive: 30 and 280 pass, while 29 and 281 fail.
        return heartRate >= 30 && heartRate <= 280;
    }

    /** 将 ECG 数值转换为绘图 Y 坐标（以 50 为中心） */
    static double toYCoordinate(double value) {
        // 300.0 / 3.0 * pixelScale is 3.825, so a value of 1.0 maps to 50 - 3.825 = 46.175, and
        // larger values give smaller results.
        return 50.0 - value * 300.0 / 3.0 * pixelScale;
    }

    /** 将 ECG 数值转换为绘图 Y 坐标（以 maxYNumber 的一半为中心） */
    static double toCenteredYCoordinate(double value) {
        // With maxYNumber at 900, a value of 0 maps to 450 and 2.0 maps to 450 - 2 * 900 * 0.03825
        // = 381.15.
        return ((maxYNumber / 2 - (value) * maxYNumber * pixelScale) * 1);
    }

    /** 初始化 ECGAllView 配置 */
    static void configureAllView(ECGAllView view) {
        view.setMaxPointAmount(1250);
        view.setMaxYNumber(300f);
        view.setRemovedPointNum(20);
        view.setEveryNPoint(5);
        view.setEffticeValue(50);
        view.setEveryNPointRefresh(1);
        view.setTitle("");
    }

    /** 初始化滚动 ECGView 配置 */
    static void configureView(ECGView view) {
        view.setMaxPointAmount(maxPointAmount);
        view.setMaxYNumber(maxYNumber);
        view.setRemovedPointNum(20);
        view.setEveryNPoint(5);
        view.setEffticeValue(50);
        view.setEveryNPointRefresh(1);
        view.setTitle("");
    }
}
