/*
 * Holds no members, and its only constructor is private, so it cannot be instantiated.
 */
package com.zaldevel.agmnexus.viewmodel;

public abstract class UserModel_HiltModules$BindsModule {

  private UserModel_HiltModules$BindsModule() {
  }
}
