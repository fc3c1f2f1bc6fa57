/*
 * Lets the Hilt component inject a StressSetActivity through one method.
 */
package com.zaldevel.agmnexus.ui.device.setting.stress;

public interface StressSetActivityInjector {
    void injectStressSetActivity(StressSetActivity activity);
}
