/*
 * Contract that Hilt_EnableDeviceActivity casts its component to before injecting itself.
 */
package com.zaldevel.agmnexus.ui.device.devicecontrol;

public interface EnableDeviceActivityInjector {
    void injectEnableDeviceActivity(EnableDeviceActivity activity);
}
