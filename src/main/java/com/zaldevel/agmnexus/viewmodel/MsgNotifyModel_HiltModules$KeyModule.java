/*
 * Holds a single static key flag; provideKey always returns true.
 */
package com.zaldevel.agmnexus.viewmodel;

public final class MsgNotifyModel_HiltModules$KeyModule {

  private MsgNotifyModel_HiltModules$KeyModule() {
  }

  public static boolean provideKey() {
    return true;
  }
}
