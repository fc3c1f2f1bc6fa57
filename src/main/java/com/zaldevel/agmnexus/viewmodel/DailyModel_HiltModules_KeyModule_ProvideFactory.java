/*
 * Exposes the key module's flag as a dagger Factory: get boxes provideValue, which calls
 * provideKey and so always yields true. The nested holder builds one shared instance lazily, on
 * first use.
 */
package com.zaldevel.agmnexus.viewmodel;

import dagger.internal.Factory;

public final class DailyModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

  public DailyModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static boolean provideValue() {
    return DailyModel_HiltModules$KeyModule.provideKey();
  }

  @Override
  public Boolean get() {
    return provideValue();
  }

  private static final class InstanceHolder {
    private static final DailyModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DailyModel_HiltModules_KeyModule_ProvideFactory();
  }
}
