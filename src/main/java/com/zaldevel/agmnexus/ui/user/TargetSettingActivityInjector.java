/*
 * Hilt_TargetSettingActivity casts its generated component to this type to inject itself.
 */
package com.zaldevel.agmnexus.ui.user;

public interface TargetSettingActivityInjector {
    void injectTargetSettingActivity(TargetSettingActivity targetSettingActivity);
}
