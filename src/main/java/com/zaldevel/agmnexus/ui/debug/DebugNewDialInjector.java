/*
 * One-method contract that accepts a DebugNewDialActivity for injection.
 */
package com.zaldevel.agmnexus.ui.debug;

public interface DebugNewDialInjector {
  void inject(DebugNewDialActivity activity);
}
