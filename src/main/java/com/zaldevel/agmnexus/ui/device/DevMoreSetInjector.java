/*
 * Hilt_DevMoreSetActivity.inject casts its activity component to this type and calls this method.
 */
package com.zaldevel.agmnexus.ui.device;

public interface DevMoreSetInjector {
  void injectDevMoreSetActivity(DevMoreSetActivity activity);
}
