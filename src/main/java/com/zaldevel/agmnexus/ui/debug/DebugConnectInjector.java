/*
 * One-method contract that accepts a DebugConnectActivity for injection.
 */
package com.zaldevel.agmnexus.ui.debug;

public interface DebugConnectInjector {
  void inject(DebugConnectActivity activity);
}
