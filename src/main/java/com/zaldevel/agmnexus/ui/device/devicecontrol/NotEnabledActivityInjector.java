/*
 * Contract that Hilt_NotEnabledActivity casts its component to before injecting itself.
 */
package com.zaldevel.agmnexus.ui.device.devicecontrol;

public interface NotEnabledActivityInjector {
    void injectNotEnabledActivity(NotEnabledActivity activity);
}
