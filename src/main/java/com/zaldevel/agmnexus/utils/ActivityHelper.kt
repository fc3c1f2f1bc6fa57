package com.zaldevel.agmnexus.utils

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils

/**
 * Thin wrappers; all behaviour comes from ActivityUtils.
 */
object ActivityHelper {

    /**
     * 关闭所有 Activity，清空栈
     */
    fun finishAllActivities() {
        ActivityUtils.e()
    }

    /**
     * 获取栈顶 Activity（前台界面）
     */
    fun getTopActivity(): Activity? {
        return ActivityUtils.i()
    }

   fun finishActivity(cls: Class<*>){
       ActivityUtils.c(cls)
   }
}
