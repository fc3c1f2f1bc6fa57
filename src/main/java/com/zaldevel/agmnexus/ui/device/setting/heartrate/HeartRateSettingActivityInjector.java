/*
 * Declares the method the component calls to inject a HeartRateSettingActivity.
 */
package com.zaldevel.agmnexus.ui.device.setting.heartrate;

public interface HeartRateSettingActivityInjector {
    void injectHeartRateSettingActivity(HeartRateSettingActivity activity);
}
