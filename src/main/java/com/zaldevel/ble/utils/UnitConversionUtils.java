/*
 * Rounds doubles and floats to fixed decimals for display, formats byte counts as B, KB or MB, and
 * converts distances.
 */
package com.zaldevel.ble.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number formatting for display.
 */
public class UnitConversionUtils {
    /**
     * Two decimals, rounded half up.
     */
    public static String bigDecimalFormat(double value) {
        // BigDecimal cannot hold NaN or infinity, so those print as 0.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "0";
        }
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatFileSize(long size) {
        // Negative sizes also land here and print in bytes.
        if (size < 1024) return size + "B";
        // For example 1536 bytes gives 1.5, printed as 1.50KB.
        if (size < 1024 * 1024) return bigDecimalFormat(size / 1024.0) + "KB";
        return bigDecimalFormat(size / 1024.0 / 1024.0) + "MB";
    }

    public static String bigDecimalFormat(float value) {
        return bigDecimalFormatToLen(value, 2);
    }

    /** len decimals, rounded half up. */
    public static String bigDecimalFormatToLen(float value, int len) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return "0";
        }
        // Float.toString keeps 0.1f as 0.1; new BigDecimal(0.1f) would carry the float's long
        // binary expansion into the rounding.
        return new BigDecimal(Float.toString(value)).setScale(len, RoundingMode.HALF_UP).toPlainString();
    }

    public static float metersToKilometer(long meters) {
        return meters / 1000f;
    }

    public static float kilometersToMiles(float kilometers) {
        return kilometers * 0.621371f;
    }
}
