package com.zaldevel.agmnexus.ui.debug;

/**
 * Typed to DebugRawParsingActivity only; the activity component implements it.
 */
public interface DebugRawParsingInjector {
  void injectDebugRawParsingActivity(DebugRawParsingActivity activity);
}
