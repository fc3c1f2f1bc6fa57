/*
 * Declares the one method that supplies a MeasureActivity's injected dependencies.
 */
package com.zaldevel.agmnexus.ui.device.measure;

public interface MeasureActivityInjector {
  void injectMeasureActivity(MeasureActivity constraint);
}
