/*
 * Hilt_AboutDeviceActivity.inject casts its activity component to this type and calls this method.
 */
package com.zaldevel.agmnexus.ui.device;

public interface AboutDeviceInjector {
  void injectAboutDeviceActivity(AboutDeviceActivity activity);
}
