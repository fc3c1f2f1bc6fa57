package com.zaldevel.agmnexus.ui.sport;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zaldevel.agmnexus.base.BaseActivity;

import b.c_2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.f_2;

import kotlin.jvm.functions.Function1;

import m2.b_2;
import m2.d_2;

/**
 * Base class that injects the activity from its component once a context is available.
 */
public abstract class Hilt_MoreSportActivity extends BaseActivity implements b_2 {
  private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private f_2 savedComponentManager;

  /**
   * Set before injection runs, so a repeat callback never injects twice, even if the first attempt
   * threw.
   */
  private boolean injected = false;

  Hilt_MoreSportActivity(Function1 rootViewProvider, Class fragmentClass) {
    super(rootViewProvider, fragmentClass);
    // Registered in the constructor so the listener exists before the activity's context becomes
    // available.
    registerInjectListener();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new c_2() {
      @Override
      public void a(Context context) {
        injectOnce();
      }
    });
  }

  private void initSavedComponentManager() {
    // savedComponentManager is assigned only when the application implements b_2; otherwise it
    // stays null.
    if (getApplication() instanceof b_2
        && (savedComponentManager = componentManager().b()).b()) {
      savedComponentManager.c(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final Object d() {
    return componentManager().d();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the component manager, creating it on the first call.
   */
  public final dagger.hilt.android.internal.managers.a_2 componentManager() {
    // Double locking is okay because componentManager is volatile.
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          // Overrides of createComponentManager must not call componentManager(): the field is
          // still null here and the reentrant lock would allow endless recursion.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. Subclasses may override this to return a different one.
   */
  protected dagger.hilt.android.internal.managers.a_2 createComponentManager(
      ) {
    return new dagger.hilt.android.internal.managers.a_2(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedComponentManager();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null if the application is not a b_2 or onCreate never ran.
    if (savedComponentManager != null) {
      savedComponentManager.a();
    }
  }

  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((MoreSportActivityInjector) d()).injectMoreSportActivity(d_2.a(this));
    }
  }
}
