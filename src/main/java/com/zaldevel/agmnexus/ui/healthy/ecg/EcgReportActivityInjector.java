/*
 * Injection entry point that Hilt_EcgReportActivity.injectOnce reaches by casting the generated
 * component.
 */
package com.zaldevel.agmnexus.ui.healthy.ecg;

public interface EcgReportActivityInjector {
  void injectEcgReportActivity(EcgReportActivity activity);
}
