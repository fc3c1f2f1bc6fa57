/*
 * Holds a single static key flag; provideKey always returns true.
 */
package com.zaldevel.agmnexus.viewmodel;

public final class DeviceModel_HiltModules$KeyModule {

  private DeviceModel_HiltModules$KeyModule() {
  }

  public static boolean provideKey() {
    return true;
  }
}
