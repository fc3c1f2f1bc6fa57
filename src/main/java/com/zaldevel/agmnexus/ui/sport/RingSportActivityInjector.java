/*
 * Declares the method a component uses to inject a RingSportActivityActivity.
 */
package com.zaldevel.agmnexus.ui.sport;

public interface RingSportActivityInjector {
  void injectRingSportActivityActivity(RingSportActivityActivity ringSportActivityActivity);
}
