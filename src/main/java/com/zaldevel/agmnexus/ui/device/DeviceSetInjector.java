/*
 * Hilt_DeviceSetActivity.inject casts its activity component to this type and calls this method.
 */
package com.zaldevel.agmnexus.ui.device;

public interface DeviceSetInjector {
  void injectDeviceSetActivity(DeviceSetActivity activity);
}
