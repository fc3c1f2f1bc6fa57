/*
 * Declares the one method that supplies a BindDeviceActivity's injected dependencies.
 */
package com.zaldevel.agmnexus.ui.device.scan;

public interface BindDeviceActivityInjector {
  void injectBindDeviceActivity(BindDeviceActivity constraint);
}
