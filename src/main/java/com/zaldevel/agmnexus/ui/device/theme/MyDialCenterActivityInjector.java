/*
 * Implemented by the activity component; Hilt_MyDialCenterActivity calls it to inject a
 * MyDialCenterActivity.
 */
package com.zaldevel.agmnexus.ui.device.theme;

public interface MyDialCenterActivityInjector {
    void injectMyDialCenterActivity(MyDialCenterActivity myDialCenterActivity);
}
