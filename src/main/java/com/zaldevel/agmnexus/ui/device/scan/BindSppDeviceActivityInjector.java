/*
 * Declares the one method that supplies a BindSppDeviceActivity's injected dependencies.
 */
package com.zaldevel.agmnexus.ui.device.scan;

public interface BindSppDeviceActivityInjector {
  void injectBindSppDeviceActivity(BindSppDeviceActivity constraint);
}
