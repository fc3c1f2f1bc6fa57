/*
 * Lets the Hilt component inject a SleepSettingActivity through one method.
 */
package com.zaldevel.agmnexus.ui.device.setting.sleep;

public interface SleepSettingActivityInjector {
    void injectSleepSettingActivity(SleepSettingActivity activity);
}
