package com.zaldevel.agmnexus.expansion

import com.zaldevel.agmnexus.base.BaseApplication

/**
 * Json 扩展函数
 * 扩展函数　为所有对象添加　[toJsonOrEmpty] 方法　用于将对象转为Json字符串
 */
fun Any?.toJsonOrEmpty(): String {
    // Null gives an empty string rather than the JSON literal null.
    if (this == null) return ""
    return BaseApplication.getGson().toJson(this)
}
