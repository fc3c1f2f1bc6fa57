/*
 * Declares the method a component uses to inject a MoreSportActivity.
 */
package com.zaldevel.agmnexus.ui.sport;

public interface MoreSportActivityInjector {
  void injectMoreSportActivity(MoreSportActivity moreSportActivity);
}
