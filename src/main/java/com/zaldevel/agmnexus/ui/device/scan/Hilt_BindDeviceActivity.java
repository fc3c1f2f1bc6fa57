/*
 * Connects a device-binding activity built on BaseActivity to Hilt dependency injection. A
 * listener added in the constructor calls inject once, when the context becomes available.
 * generatedComponent, inject and injectIfNeeded all share one lazily created component manager.
 * onCreate hands the default creation extras to the saved-state holder when it needs them, and
 * onDestroy clears the holder.
 */
package com.zaldevel.agmnexus.ui.device.scan;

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

public abstract class Hilt_BindDeviceActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManager<Object> {
  /**
   * Created on first use by getComponentManager. The volatile keyword makes a non-null read see a
   * completely built manager.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Lock object used only for creating componentManager.
   */
  private final Object componentLock = new Object();

  /**
   * Becomes true before the injector runs, so repeated context callbacks inject only once.
   */
  private boolean injected = false;

  /**
   * Hands main and viewModel straight to BaseActivity, then registers the listener so it exists
   * before any context is delivered.
   */
  Hilt_BindDeviceActivity(Function1 main, Class viewModel) {
    super(main, viewModel);
    registerOnContextAvailableListener();
  }

  private void registerOnContextAvailableListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  // Hands the default creation extras to a saved-state holder that still needs them.
  private void injectIfNeeded() {
    // The holder is fetched only when the application is a Hilt component manager. Otherwise
    // savedStateHolder remains null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHolder = getComponentManager().getSavedStateHandleHolder();
      if (savedStateHolder.isInvalid()) {
        savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private SavedStateHandleHolder savedStateHolder;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited default factory becomes the delegate of Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The holder stays null when injectIfNeeded skipped it, so this check guards the clear call.
    if (savedStateHolder != null) {
      savedStateHolder.clear();
    }
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking. The first read avoids locking once the manager exists, and the
    // re-check under the lock keeps two racing threads from creating two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * An override may return a different manager. It is invoked at most once per activity, inside
   * the lock.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // The activity component must implement BindDeviceActivityInjector, or this cast throws
      // ClassCastException.
      BindDeviceActivityInjector injector = (BindDeviceActivityInjector) generatedComponent();
      // The cast holds only when the running object is a BindDeviceActivity.
      BindDeviceActivity thisActivity = (BindDeviceActivity) UnsafeCasts.unsafeCast(this);
      injector.injectBindDeviceActivity(thisActivity);
    }
  }
}
