package com.zaldevel.agmnexus.ui.sport;

/**
 * Injects the dependencies of a {@link SportChartFragment}.
 */
public interface SportChartFragmentInjector {
  /**
   * Called from the base class's injectOnce, at most once per fragment instance.
   */
  void injectSportChartFragment(SportChartFragment sportChartFragment);
}
