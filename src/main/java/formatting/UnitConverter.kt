package formatting

import android.content.Context
import android.text.TextUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.ui.user.bean.TargetBean
import com.zaldevel.ble.utils.UnitConversionUtils

object UnitConverter {

    /**
     * 格式化距离显示（自动判断单位）
     * @param meters 距离（米，字符串）
     * @return 格式化后的距离字符串（保留一位小数）
     */
    @JvmStatic
    fun formatDistance(meters: String): String {
        if (TextUtils.isEmpty(meters)) return "0.0"

        val distanceStr = meters.trim()
        if (TextUtils.isEmpty(distanceStr)) return "0.0"

        // Any fractional part of the meters is dropped, so "1234.9" is converted as 1234.
        val distanceMeters = distanceStr.toFloat().toLong()
        val kilometers = UnitConversionUtils.metersToKilometer(distanceMeters).toString()

        // Any unit value other than "0", including one that is unset or unknown, takes the miles
        // branch.
        return if (TargetBean().data.unit != "0") {
            // 英制单位（英里）
            formatMilesOneDecimal(kilometers)
        } else {
            // 公制单位（公里）
            UnitConversionUtils.bigDecimalFormatToLen(kilometers.toFloat(), 1)!!
        }
    }

    /**
     * 格式化距离显示（三位小数）
     * @param meters 距离（米，字符串）
     * @return 格式化后的距离字符串（保留三位小数）
     */
    @JvmStatic
    fun formatDistancePrecise(meters: String): String {
        if (TextUtils.isEmpty(meters)) return "0.000"

        val distanceStr = meters.trim()
        if (TextUtils.isEmpty(distanceStr)) return "0.000"

        // The same truncation as formatDistance applies; only the number of decimal places
        // differs.
        val distanceMeters = distanceStr.toFloat().toLong()
        val kilometers = UnitConversionUtils.metersToKilometer(distanceMeters).toString()

        return if (TargetBean().data.unit != "0") {
            // 英制单位（英里）
            formatMilesThreeDecimals(kilometers)
        } else {
            // 公制单位（公里）
            UnitConversionUtils.bigDecimalFormatToLen(kilometers.toFloat(), 3)!!
        }
    }

    /**
     * 厘米转英寸
     */
    fun cmToInches(cmStr: String): String {
        val cmValue = cmStr.trim().toFloat()
        // toInt truncates toward zero, so "30" gives 12.0, which becomes "12", and "31" gives
        // 12.4, which also becomes "12".
        val inchValue = (cmValue * 0.4f).toInt()
        return inchValue.toString()
    }

    /**
     * 英寸转厘米
     */
    fun inchesToCm(inchStr: String): String {
        val inchValue = inchStr.trim().toFloat()
        // This is the inverse of cmToInches, so "12" gives "30". Truncation can make a round trip
        // lose a unit.
        val cmValue = (inchValue / 0.4f).toInt()
        return cmValue.toString()
    }

    /**
     * 公斤(kg)转英磅(lb)
     */
    fun kgToLb(kgStr: String): String {
        val kgValue = kgStr.trim().toFloat()
        // For example, "70" gives 154.0, which becomes "154". The clamp then lifts "3" (6.6,
        // truncated to 6) up to 13 and caps "700" (1540) at 1320.
        val lbValue = (kgValue * 2.2f).toInt()
        // 限制范围：13-1320 lb
        return lbValue.coerceIn(13, 1320).toString()
    }

    /**
     * 公里转英里
     */
    fun kmToMiles(kmStr: String): String {
        val kmValue = kmStr.trim().toDouble()
        // For example, "10" divided by 1.61 is about 6.21, which truncates to "6".
        val milesValue = (kmValue / 1.61).toInt()
        return milesValue.toString()
    }

    /**
     * 公里转英里（保留两位小数）
     */
    fun formatMiles(kmStr: String): String {
        // Blank or whitespace-only input returns the two-decimal zero before toFloat can throw on
        // it.
        if (TextUtils.isEmpty(kmStr.trim())) return "0.00"
        val kmStr1 = kmStr.trim()
        return UnitConversionUtils.bigDecimalFormat(UnitConversionUtils.kilometersToMiles(kmStr1.toFloat()))
    }

    /**
     * 公里转英里（保留一位小数）
     */
    fun formatMilesOneDecimal(kmStr: String): String {
        if (TextUtils.isEmpty(kmStr.trim())) return "0.0"
        val kmStr1 = kmStr.trim()
        return UnitConversionUtils.bigDecimalFormatToLen(UnitConversionUtils.kilometersToMiles(kmStr1.toFloat()), 1)
    }

    /**
     * 公里转英里（保留三位小数）
     */
    fun formatMilesThreeDecimals(kmStr: String): String {
        if (TextUtils.isEmpty(kmStr.trim())) return "0.000"
        val kmStr1 = kmStr.trim()
        return UnitConversionUtils.bigDecimalFormatToLen(UnitConversionUtils.kilometersToMiles(kmStr1.toFloat()), 3)
    }

    /**
     * 格式化距离显示（保留两位小数）
     * @param meters 距离（米，字符串）
     * @return 格式化后的距离字符串（保留两位小数）
     */
    fun formatDistanceTwoDecimals(meters: String): String {
        if (TextUtils.isEmpty(meters)) return "0.00"

        val distanceStr = meters.trim()
        if (TextUtils.isEmpty(distanceStr)) return "0.00"

        val distanceMeters = distanceStr.toFloat().toLong()

        // 转换为公里字符串
        var distanceInKm = UnitConversionUtils.metersToKilometer(distanceMeters).toString()

        val data = TargetBean().data
        // Unlike formatDistance, a null data falls back to the unformatted kilometre string.
        return if (data != null) {
            if (data.unit != "0") {
                // 英制单位（英里）
                formatMiles(distanceInKm)
            } else {
                // 公制单位（公里）
                UnitConversionUtils.bigDecimalFormat(distanceInKm.toFloat())!!
            }
        } else {
            distanceInKm
        }
    }

    /**
     * 获取当前单位
     */
    fun getDistanceUnit(context: Context): String {
        val kmUnit = context.getString(R.string.distance_unit_km)
        val data = TargetBean().data
        // A null data counts as metric here, so the label matches the kilometre value returned by
        // formatDistanceTwoDecimals in that case.
        return if (data != null && data.unit != "0") {
            context.getString(R.string.distance_unit_mile)
        } else {
            kmUnit
        }
    }

    /**
     * 英磅转公斤
     */
    fun lbToKg(lbStr: String): String {
        val lbValue = lbStr.trim().toFloat()
        // For example, "10" gives about 4.54, which truncates to 4 and is then clamped up to 6.
        // "154" gives "70", which undoes kgToLb for that value.
        val kgValue = (lbValue / 2.2f).toInt()
        // 限制范围：6-600 kg
        return kgValue.coerceIn(6, 600).toString()
    }

    /**
     * 英里转公里
     */
    fun milesToKm(milesStr: String): String {
        val milesValue = milesStr.trim().toDouble()
        // For example, "5" times 1.61 is 8.05, which truncates to "8". Because the factor is the
        // same 1.61 that kmToMiles divides by, the two functions are rough inverses.
        val kmValue = (milesValue * 1.61).toInt()
        return kmValue.toString()
    }

}
