package com.zaldevel.agmnexus.ui.device;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import b.c_2;

import com.zaldevel.agmnexus.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.a_2;
import dagger.hilt.android.internal.managers.f_2;

import kotlin.jvm.functions.Function1;

import m2.b_2;
import m2.d_2;

public abstract class Hilt_SettingsSearchActivity extends BaseActivity implements b_2 {
  private volatile a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private f_2 savedComponentManager;

  private boolean injected = false;

  /**
   * Registered in the constructor so the callback exists before the context becomes available;
   * registering it later could miss the callback and leave the activity uninjected.
   */
  Hilt_SettingsSearchActivity(Function1 function, Class clazz) {
    super(function, clazz);
    addInjectListener();
  }

  private void addInjectListener() {
    addOnContextAvailableListener(new c_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  /**
   * Skipped unless the application implements b_2; savedComponentManager then stays null, which
   * onDestroy allows for.
   */
  private void injectIfNeeded() {
    if (getApplication() instanceof b_2) {
      savedComponentManager = getComponentManager().b();
      if (savedComponentManager.b()) {
        savedComponentManager.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object d() {
    return getComponentManager().d();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedComponentManager != null) {
      savedComponentManager.a();
    }
  }

  public final a_2 getComponentManager() {
    // Double-checked locking: volatile makes the manager visible to all threads, and the second
    // check under the lock stops two managers being created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  protected void inject() {
    // The flag is set before injecting, so repeated or reentrant calls inject only once.
    if (!injected) {
      injected = true;
      ((SettingsSearchInjector) d()).inject((SettingsSearchActivity) d_2.a(this));
    }
  }
}
