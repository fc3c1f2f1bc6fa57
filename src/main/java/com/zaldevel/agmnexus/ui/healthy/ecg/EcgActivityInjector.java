/*
 * Injection entry point that Hilt_EcgActivity.injectOnce reaches by casting the generated
 * component.
 */
package com.zaldevel.agmnexus.ui.healthy.ecg;

public interface EcgActivityInjector {
  void injectEcgActivity(EcgActivity activity);
}
