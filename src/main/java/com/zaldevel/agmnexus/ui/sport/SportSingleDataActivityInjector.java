package com.zaldevel.agmnexus.ui.sport;

/**
 * Injects the dependencies of a {@link SportSingleDataActivity}.
 */
public interface SportSingleDataActivityInjector {
  /**
   * Called from the base class's injectOnce, at most once per activity instance.
   */
  void injectSportSingleDataActivity(SportSingleDataActivity sportSingleDataActivity);
}
