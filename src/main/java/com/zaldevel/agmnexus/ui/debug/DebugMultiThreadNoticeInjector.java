/*
 * One-method contract that accepts a DebugMultiThreadNoticeActivity for injection.
 */
package com.zaldevel.agmnexus.ui.debug;

public interface DebugMultiThreadNoticeInjector {
  void inject(DebugMultiThreadNoticeActivity activity);
}
