package com.zaldevel.agmnexus.ui.debug;

/**
 * Typed to DebugClassicBleActivity only; the activity component implements it.
 */
public interface DebugClassicBleActivityInjector {
  void injectDebugClassicBleActivity(DebugClassicBleActivity activity);
}
