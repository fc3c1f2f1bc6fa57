package com.zaldevel.agmnexus.ui.debug;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import b.OnContextAvailableListener;

import com.zaldevel.agmnexus.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import kotlin.jvm.functions.Function1;

import m2.b_2;
import m2.d_2;

/**
 * Abstract activity that injects DebugActivity members once its context becomes available.
 */
public abstract class Hilt_DebugActivity extends BaseActivity implements b_2 {
  private final Object componentLock = new Object();

  /**
   * Volatile so the unlocked null check in getComponentManager sees a fully created manager.
   */
  private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  private dagger.hilt.android.internal.managers.f_2 componentHelper;

  private boolean injected = false;

  Hilt_DebugActivity(Function1 tMapping, Class managerClass) {
    super(tMapping, managerClass);
    // Registered in the constructor so the listener exists before any context is delivered.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_DebugActivity.this.injectOnContextAvailable();
      }
    });
  }

  
  /**
   * componentHelper stays null when the application does not implement b_2.
   */
  private void injectIfNeeded() {
    if (getApplication() instanceof b_2) {
      dagger.hilt.android.internal.managers.f_2 helper = getComponentManager().b();
      componentHelper = helper;
      if (helper.b()) {
        componentHelper.c(getDefaultViewModelCreationExtras());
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
    // Read once into a local; it is null when injectIfNeeded did not set it.
    dagger.hilt.android.internal.managers.f_2 helper = componentHelper;
    if (helper != null) {
      helper.a();
    } 
  }

  public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again under the lock so two threads cannot both create a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        } 
      } 
    } 
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.a_2(this);
  }

  protected void injectOnContextAvailable() {
    // Prevents a second injection if the listener fires again. d() must implement
    // DebugActivityInjector or the cast throws ClassCastException.
    if (!injected) {
      injected = true;
      ((DebugActivityInjector) d()).injectDebugActivity((DebugActivity) d_2.a(this));
    } 
  }
}
