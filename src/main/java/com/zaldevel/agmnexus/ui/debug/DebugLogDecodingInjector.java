package com.zaldevel.agmnexus.ui.debug;

/**
 * Typed to DebugLogDecodingActivity only; the activity component implements it.
 */
public interface DebugLogDecodingInjector {
  void injectDebugLogDecodingActivity(DebugLogDecodingActivity activity);
}
