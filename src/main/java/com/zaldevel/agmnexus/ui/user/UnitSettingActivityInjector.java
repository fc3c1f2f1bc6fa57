/*
 * Hilt_UnitSettingActivity casts its generated component to this type to inject itself.
 */
package com.zaldevel.agmnexus.ui.user;

public interface UnitSettingActivityInjector {
    void injectUnitSettingActivity(UnitSettingActivity unitSettingActivity);
}
