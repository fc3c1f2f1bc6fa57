/*
 * Injection entry point that Hilt_WristBrightActivity.injectOnce reaches by casting the generated
 * component.
 */
package com.zaldevel.agmnexus.ui.device.wristbright;

public interface WristBrightActivityInjector {
  void injectWristBrightActivity(WristBrightActivity activity);
}
