/*
 * Empty abstract class with no members; it cannot be instantiated directly.
 */
package com.zaldevel.agmnexus.ui.device;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.viewbinding.ViewBinding;

import com.zaldevel.agmnexus.base.BaseActivity;
import com.zaldevel.agmnexus.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import kotlin.jvm.functions.Function1;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AboutDeviceActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManager<Object> {
  /**
   * Built lazily on first use and then reused; volatile so a thread that reads it outside the lock
   * sees the finished object.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedComponentManager;

  /**
   * Set before the injector call, so a second context-available event or a direct inject call does
   * nothing; one injection per instance.
   */
  private boolean injected = false;

  /**
   * Registering the listener here, before any lifecycle callback, means inject runs as soon as the
   * activity reports its context available.
   */
  Hilt_AboutDeviceActivity(Function1 function, Class clazz) {
    super(function, clazz);
    addInjectListener();
  }

  private void addInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Skipped unless the application implements GeneratedComponentManager<Object>; savedComponentManager then stays null, which
   * onDestroy allows for.
   */
  private void injectIfNeeded() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedComponentManager = getComponentManager().getSavedStateHandleHolder();
      if (savedComponentManager.isInvalid()) {
        savedComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Hilt's activity factory receives the superclass factory as its delegate.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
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
      savedComponentManager.clear();
    }
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      // Second null check inside the lock: if two threads both saw null, only the first creates
      // the manager and the second returns that one.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Casts the component to AboutDeviceInjector and hands over this activity; the cast throws if
   * the component does not implement that interface.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AboutDeviceInjector) generatedComponent()).injectAboutDeviceActivity((AboutDeviceActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
