/*
 * Thin wrappers over ActivityUtils that close every activity, return the topmost one, or close the
 * activities of a given class.
 */
package com.zaldevel.agmnexus.utils

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils

object ActivityHelper {

    /**
     * 关闭所有 Activity，清空栈
     */
    fun finishAllActivities() {
        ActivityUtils.finishAllActivities()
    }

    /**
     * 获取栈顶 Activity（前台界面）
     */
    fun getTopActivity(): Activity? {
        return ActivityUtils.getTopActivity()
    }

   fun finishActivity(cls: Class<*>){
       ActivityUtils.finishActivity(cls as Class<out Activity>)
   }
}
