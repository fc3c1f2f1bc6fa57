/*
 * One-method contract that accepts a DebugNewDialTestActivity for injection.
 */
package com.zaldevel.agmnexus.ui.debug;

public interface DebugNewDialTestInjector {
  void inject(DebugNewDialTestActivity activity);
}
