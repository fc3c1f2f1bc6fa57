/*
 * Injection entry point that Hilt_EcgMeasureActivity.injectOnce reaches by casting the generated
 * component.
 */
package com.zaldevel.agmnexus.ui.healthy.ecg;

public interface EcgMeasureActivityInjector {
  void injectEcgMeasureActivity(EcgMeasureActivity activity);
}
