/*
 * Implemented by the activity component; Hilt_MyDialActivity calls it to inject a MyDialActivity.
 */
package com.zaldevel.agmnexus.ui.device.theme;

public interface MyDialActivityInjector {
    void injectMyDialActivity(MyDialActivity myDialActivity);
}
