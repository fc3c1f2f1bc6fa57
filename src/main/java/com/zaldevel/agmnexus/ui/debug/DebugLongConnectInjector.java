package com.zaldevel.agmnexus.ui.debug;

/**
 * Typed to DebugLongConnectActivity only; the activity component implements it.
 */
public interface DebugLongConnectInjector {
  void injectDebugLongConnectActivity(DebugLongConnectActivity activity);
}
