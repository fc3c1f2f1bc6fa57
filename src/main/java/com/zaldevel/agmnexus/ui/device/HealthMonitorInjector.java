/*
 * Hilt_HealthMonitorActivity.inject casts its activity component to this type and calls this
 * method.
 */
package com.zaldevel.agmnexus.ui.device;

public interface HealthMonitorInjector {
  void injectHealthMonitorActivity(HealthMonitorActivity activity);
}
