/*
 * One-method contract that accepts a DebugDialActivity for injection.
 */
package com.zaldevel.agmnexus.ui.debug;

public interface DebugDialInjector {
  void inject(DebugDialActivity activity);
}
