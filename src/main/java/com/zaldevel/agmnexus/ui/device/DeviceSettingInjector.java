/*
 * Hilt_DeviceSettingActivity.inject casts its activity component to this type and calls this
 * method.
 */
package com.zaldevel.agmnexus.ui.device;

public interface DeviceSettingInjector {
  void injectDeviceSettingActivity(DeviceSettingActivity activity);
}
