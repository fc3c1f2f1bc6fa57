/*
 * Holds no members, and its only constructor is private, so it cannot be instantiated.
 */
package com.zaldevel.agmnexus.viewmodel;

public abstract class MsgNotifyModel_HiltModules$BindsModule {

  private MsgNotifyModel_HiltModules$BindsModule() {
  }
}
