/*
 * Extension functions that switch an activity between light, dark and system-following night modes
 * and read night state and theme colors. applyThemeMode is the entry point. It first records the
 * current lightness in Global, then sets the night mode through AppCompatDelegate (and, on S and
 * later, UiModeManager). It adjusts the system bars for the two explicit modes. Last, it applies
 * the app theme and layers the dialog style on top.
 */
package com.zaldevel.agmnexus.expansion

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.utils.ThemeHelper

/**
 * 刷新夜间模式状态
 */
fun AppCompatActivity.refreshNightMode() {
    if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_NO) {
        onNightModeApplied()
    }
}

/**
 * 应用主题样式
 */
fun AppCompatActivity.applyThemeMode(mode: Int, dialogIndex: Int = 0) {
    // This reads the configuration before the new night mode is set below, so Global gets the
    // lightness in effect when the call starts.
    Global.setLightMode(isLightMode())
    var uiModeManager: UiModeManager? = null
    try {
        // If the lookup or the cast throws, uiModeManager stays null, the ?. calls below are
        // skipped, and only AppCompatDelegate changes the mode.
        uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
    } catch (_: Exception) {
    }

    val themeStyle = ThemeHelper.INSTANCE.getAppThemeStyle(mode)
    val dialogStyle = ThemeHelper.INSTANCE.getDialogTheme(dialogIndex)

    // Mode 1 means light and mode 2 means dark. Any other value, such as 0, follows the system,
    // and in that case the system bars are left as they are.
    when (mode) {
        1 -> {
            setSystemBarsLight(true)
            if (isSOrLater()) {
                uiModeManager?.setApplicationNightMode(UiModeManager.MODE_NIGHT_NO)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }

        2 -> {
            setSystemBarsLight(false)
            if (isSOrLater()) {
                uiModeManager?.setApplicationNightMode(UiModeManager.MODE_NIGHT_YES)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        }

        else -> {
            if (isSOrLater()) {
                uiModeManager?.setApplicationNightMode(UiModeManager.MODE_NIGHT_CUSTOM)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
            // The hook fires here only when the current configuration reports UI_MODE_NIGHT_NO.
            refreshNightMode()
        }
    }

    // The dialog style is applied after setTheme with force set to true, so its attributes
    // override those that themeStyle already set.
    setTheme(themeStyle)
    theme.applyStyle(dialogStyle, true)

    if (mode == 1) onNightModeApplied()
}

/**
 * 获取 View 主题色
 */
fun View.getViewThemeColor(attr: Int): Int {
    val typedValue = TypedValue()
    // A fresh TypedValue has data 0, so no style resource is passed and the attribute resolves
    // against the context theme. getColor returns -1 when the attribute is absent.
    val a = context.obtainStyledAttributes(typedValue.data, intArrayOf(attr))
    val color = a.getColor(0, -1)
    a.recycle()
    return color
}

/**
 * 获取 Activity 主题色
 */
fun AppCompatActivity.getActivityThemeColor(attr: Int): Int {
    // This has the same lookup as getViewThemeColor but uses the activity's theme.
    val typedValue = TypedValue()
    val a = obtainStyledAttributes(typedValue.data, intArrayOf(attr))
    val color = a.getColor(0, -1)
    a.recycle()
    return color
}

/**
 * 是否亮色模式
 */
fun AppCompatActivity.isLightMode(): Boolean {
    val mode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    // Mask value 0 is UI_MODE_NIGHT_UNDEFINED, and it counts as light.
    return mode == Configuration.UI_MODE_NIGHT_NO || mode == 0
}

/**
 * Fragment 是否亮色模式
 */
fun Fragment.isFragmentLightMode(): Boolean {
    // Fragment.getResources needs an attached fragment, so calling this before attach or after
    // detach throws.
    val mode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return mode == Configuration.UI_MODE_NIGHT_NO || mode == 0
}

/**
 * 夜间模式应用后钩子
 */
fun AppCompatActivity.onNightModeApplied() {}

/**
 * This runs before setTheme in applyThemeMode, so the navigation bar takes colorBackground from
 * the theme that is in place at that moment. Below M, status bar icons can't be tinted, so the bar
 * is painted black with alpha 120 of 255 instead.
 */
private fun AppCompatActivity.setSystemBarsLight(isLight: Boolean) {
    val controller = WindowInsetsControllerCompat(window, window.decorView.rootView)
    if (isMarshmallowOrLater()) {
        controller.isAppearanceLightStatusBars = isLight
    } else {
        window.statusBarColor = ColorUtils.setAlphaComponent(Color.BLACK, 120)
    }
    if (isOreoMr1OrLater()) {
        controller.isAppearanceLightNavigationBars = isLight
        window.navigationBarColor = getActivityThemeColor(android.R.attr.colorBackground)
    }
}
