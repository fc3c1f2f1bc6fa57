/*
 * Implemented by the activity component; Hilt_DialCenterActivity calls it to inject a
 * DialCenterActivity.
 */
package com.zaldevel.agmnexus.ui.device.theme;

public interface DialCenterActivityInjector {
    void injectDialCenterActivity(DialCenterActivity dialCenterActivity);
}
