/*
 * Holds no members, and its only constructor is private, so it cannot be instantiated.
 */
package com.zaldevel.agmnexus.viewmodel;

public abstract class EcgModel_HiltModules$BindsModule {

  private EcgModel_HiltModules$BindsModule() {
  }
}
