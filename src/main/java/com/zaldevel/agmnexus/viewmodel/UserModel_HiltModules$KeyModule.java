/*
 * Holds a single static key flag; provideKey always returns true.
 */
package com.zaldevel.agmnexus.viewmodel;

public final class UserModel_HiltModules$KeyModule {

  private UserModel_HiltModules$KeyModule() {
  }

  public static boolean provideKey() {
    return true;
  }
}
