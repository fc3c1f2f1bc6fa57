/*
 * One-method contract that accepts a DebugListActivity for injection.
 */
package com.zaldevel.agmnexus.ui.debug;

public interface DebugListInjector {
  void inject(DebugListActivity activity);
}
