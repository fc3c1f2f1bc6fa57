/*
 * One-method contract that accepts a DebugNewDialSendActivity for injection.
 */
package com.zaldevel.agmnexus.ui.debug;

public interface DebugNewDialSendInjector {
  void inject(DebugNewDialSendActivity activity);
}
