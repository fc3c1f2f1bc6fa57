package com.zaldevel.agmnexus.ui.sport;

/**
 * Injects the dependencies of a {@link SportLocusFragment}.
 */
public interface SportLocusFragmentInjector {
  /**
   * Declares one method taking the fragment whose dependencies get filled.
   */
  void injectSportLocusFragment(SportLocusFragment sportLocusFragment);
}
