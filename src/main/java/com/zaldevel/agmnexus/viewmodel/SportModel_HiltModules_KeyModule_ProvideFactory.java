/*
 * Exposes the key module's flag as a dagger Factory: get boxes provideValue, which calls
 * provideKey and so always yields true. The nested holder builds one shared instance lazily, on
 * first use.
 */
package com.zaldevel.agmnexus.viewmodel;

import dagger.internal.Factory;

public final class SportModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

  public SportModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static boolean provideValue() {
    return SportModel_HiltModules$KeyModule.provideKey();
  }

  @Override
  public Boolean get() {
    return provideValue();
  }

  private static final class InstanceHolder {
    private static final SportModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SportModel_HiltModules_KeyModule_ProvideFactory();
  }
}
