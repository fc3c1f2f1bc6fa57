/*
 * Holds a single static key flag; provideKey always returns true.
 */
package com.zaldevel.agmnexus.viewmodel;

public final class SportModel_HiltModules$KeyModule {

  private SportModel_HiltModules$KeyModule() {
  }

  public static boolean provideKey() {
    return true;
  }
}
