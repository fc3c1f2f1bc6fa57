package com.zaldevel.agmnexus.ui.debug;

/**
 * Typed to DebugActivity only; the activity component implements it.
 */
public interface DebugActivityInjector {
  void injectDebugActivity(DebugActivity activity);
}
