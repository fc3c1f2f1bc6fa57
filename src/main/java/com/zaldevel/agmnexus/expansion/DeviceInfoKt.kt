/*
 * Reads system properties by reflection on the hidden SystemProperties.get, and offers SDK-level
 * checks against Build.VERSION.SDK_INT.
 */
package com.zaldevel.agmnexus.expansion

import android.os.Build

/**
 * 获取系统属性
 *
 * @param key 键
 * @return 返回对应属性值
 */
fun getSystemProperty(key: String): String {
    // Any reflection or cast failure yields an empty string, so callers cannot tell a missing
    // property from an unreadable one.
    return try {
        val systemProperties =
            Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String::class.java)
        systemProperties.invoke(null, key) as String
    } catch (ignore: Exception) {
        ""
    }
}

fun isMiui(): Boolean {
    // A non-empty version name counts as MIUI.
    return getSystemProperty("ro.miui.ui.version.name").isNotEmpty()
}

val Any.isTiramisuOrLater: Boolean
    inline get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

fun isOreoMr1OrLater(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1
}

fun isMarshmallowOrLater(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
}

fun isSOrLater(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
}
