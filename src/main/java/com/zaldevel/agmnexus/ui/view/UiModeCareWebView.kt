/*
 * When constructed, it runs syncUiMode once. That compares the night bits of the context's
 * resource configuration with AppCompat's default night mode. If they explicitly disagree, it
 * rewrites the resources' uiMode to match the app setting. Only MODE_NIGHT_YES against NIGHT_NO,
 * or MODE_NIGHT_NO against NIGHT_YES, triggers the rewrite, and any other default mode leaves the
 * resources unchanged.
 */
package com.zaldevel.agmnexus.ui.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate

/**
 * UI 模式感知的 WebView 基类。
 *
 * 创建时若系统配置的 UI 模式与应用设置的夜间模式不一致，
 * 手动将资源配置的 UI 模式对齐到应用设置。
 */
open class UiModeCareWebView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : WebView(context, attrs, defStyleAttr) {
        init {
            syncUiMode()
        }

        private fun syncUiMode() {
            val configuration = context.resources.configuration
            // The mask keeps only the night bits, so the UI type bits play no part in the
            // comparison.
            val sysUiMode = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            val appNightMode = AppCompatDelegate.getDefaultNightMode()
            val needSync =
                when {
                    sysUiMode == Configuration.UI_MODE_NIGHT_NO &&
                        appNightMode == AppCompatDelegate.MODE_NIGHT_YES -> true

                    sysUiMode == Configuration.UI_MODE_NIGHT_YES &&
                        appNightMode == AppCompatDelegate.MODE_NIGHT_NO -> true

                    else -> false
                }
            if (needSync) {
                val config = Configuration()
                // Clears the night bits and ORs in the app's choice while keeping the other uiMode
                // bits. For example, a normal-type day config with MODE_NIGHT_YES becomes normal
                // type plus UI_MODE_NIGHT_YES.
                config.uiMode = (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or
                    when {
                        appNightMode == AppCompatDelegate.MODE_NIGHT_YES -> Configuration.UI_MODE_NIGHT_YES
                        else -> Configuration.UI_MODE_NIGHT_NO
                    }
                // The update is applied to this context's Resources with the current display
                // metrics.
                context.resources.updateConfiguration(config, context.resources.displayMetrics)
            }
        }
    }
