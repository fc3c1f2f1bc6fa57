/*
 * Holds no members, and its only constructor is private, so it cannot be instantiated.
 */
package com.zaldevel.agmnexus.viewmodel;

public abstract class SportModel_HiltModules$BindsModule {

  private SportModel_HiltModules$BindsModule() {
  }
}
