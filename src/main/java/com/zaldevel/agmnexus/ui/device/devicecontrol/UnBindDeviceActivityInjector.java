/*
 * Contract that Hilt_UnBindDeviceActivity casts its component to before injecting itself.
 */
package com.zaldevel.agmnexus.ui.device.devicecontrol;

public interface UnBindDeviceActivityInjector {
    void injectUnBindDeviceActivity(UnBindDeviceActivity activity);
}
