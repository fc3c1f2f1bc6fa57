/*
 * Injection entry point that Hilt_EcgDetailsActivity.injectOnce reaches by casting the generated
 * component.
 */
package com.zaldevel.agmnexus.ui.healthy.ecg;

public interface EcgDetailsActivityInjector {
  void injectEcgDetailsActivity(EcgDetailsActivity activity);
}
