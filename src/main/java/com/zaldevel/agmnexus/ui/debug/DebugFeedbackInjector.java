/*
 * One-method contract that accepts a DebugFeedbackActivity for injection.
 */
package com.zaldevel.agmnexus.ui.debug;

public interface DebugFeedbackInjector {
  void inject(DebugFeedbackActivity activity);
}
