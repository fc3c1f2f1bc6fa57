/*
 * Holds a single static key flag; provideKey always returns true.
 */
package com.zaldevel.agmnexus.viewmodel;

public final class EcgModel_HiltModules$KeyModule {

  private EcgModel_HiltModules$KeyModule() {
  }

  public static boolean provideKey() {
    return true;
  }
}
