/*
 * Reports whether the stored service region is China, which holds only when FitInfoStore has
 * country code "cn" and area code "86"; unset keys read as empty and give false.
 */
package com.zaldevel.agmnexus.utils

// 中国 检测类
object ChinaRegionChecker {

    private const val CHINA_COUNTRY_CODE = "cn"
    private const val CHINA_AREA_CODE = "86"

    fun isChinaRegion(): Boolean {
        val countryCode = FitInfoStore.getInfo("service_region_country_code", "")
        val areaCode = FitInfoStore.getInfo("service_region_area_code", "")

        return countryCode == CHINA_COUNTRY_CODE && areaCode == CHINA_AREA_CODE
    }
}
