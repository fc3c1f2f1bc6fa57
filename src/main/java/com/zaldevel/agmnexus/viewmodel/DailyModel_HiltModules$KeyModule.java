/*
 * Holds a single static key flag; provideKey always returns true.
 */
package com.zaldevel.agmnexus.viewmodel;

public final class DailyModel_HiltModules$KeyModule {

  private DailyModel_HiltModules$KeyModule() {
  }

  public static boolean provideKey() {
    return true;
  }
}
