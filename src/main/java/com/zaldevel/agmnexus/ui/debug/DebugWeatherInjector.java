package com.zaldevel.agmnexus.ui.debug;

/**
 * Typed to DebugWeatherActivity only; the activity component implements it.
 */
public interface DebugWeatherInjector {
  void injectDebugWeatherActivity(DebugWeatherActivity activity);
}
