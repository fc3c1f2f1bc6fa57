/*
 * Declares the single method through which the component injects a BloodOxygenSettingActivity.
 */
package com.zaldevel.agmnexus.ui.device.setting.bo;

public interface BloodOxygenSettingActivityInjector {
    void injectBloodOxygenSettingActivity(BloodOxygenSettingActivity activity);
}
