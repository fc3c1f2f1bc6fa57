/*
 * One-method contract that accepts a DebugNoticeActivity for injection.
 */
package com.zaldevel.agmnexus.ui.debug;

public interface DebugNoticeInjector {
  void inject(DebugNoticeActivity activity);
}
