/*
 * Hilt_DeviceManageActivity.inject casts its activity component to this type and calls this
 * method.
 */
package com.zaldevel.agmnexus.ui.device;

public interface DeviceManageInjector {
  void injectDeviceManageActivity(DeviceManageActivity activity);
}
