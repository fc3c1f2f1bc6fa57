/*
 * Hilt_SettingsSearchActivity.inject casts its activity component to this type and calls this
 * method.
 */
package com.zaldevel.agmnexus.ui.device;

public interface SettingsSearchInjector {
  void injectSettingsSearchActivity(SettingsSearchActivity activity);
}
