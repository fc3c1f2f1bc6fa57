/*
 * One-method contract that accepts a DebugLoopConnectActivity for injection.
 */
package com.zaldevel.agmnexus.ui.debug;

public interface DebugLoopConnectInjector {
  void inject(DebugLoopConnectActivity activity);
}
