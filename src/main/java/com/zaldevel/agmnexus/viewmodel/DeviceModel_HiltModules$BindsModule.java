/*
 * Holds no members, and its only constructor is private, so it cannot be instantiated.
 */
package com.zaldevel.agmnexus.viewmodel;

public abstract class DeviceModel_HiltModules$BindsModule {

  private DeviceModel_HiltModules$BindsModule() {
  }
}
