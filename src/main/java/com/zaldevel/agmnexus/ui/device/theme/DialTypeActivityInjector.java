/*
 * Implemented by the activity component; Hilt_DialTypeActivity calls it to inject a
 * DialTypeActivity.
 */
package com.zaldevel.agmnexus.ui.device.theme;

public interface DialTypeActivityInjector {
    void injectDialTypeActivity(DialTypeActivity dialTypeActivity);
}
