/*
 * Holds no members, and its only constructor is private, so it cannot be instantiated.
 */
package com.zaldevel.agmnexus.viewmodel;

public abstract class DailyModel_HiltModules$BindsModule {

  private DailyModel_HiltModules$BindsModule() {
  }
}
