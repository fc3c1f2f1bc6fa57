/*
 * One-method contract that accepts a DebugFirewareUpgradeActivity for injection.
 */
package com.zaldevel.agmnexus.ui.debug;

public interface DebugFirewareUpgradeInjector {
  void inject(DebugFirewareUpgradeActivity activity);
}
