/*
 * Hooks SportsModeActivity into Hilt's activity component. The constructor registers a context
 * listener that calls inject() once a context exists. inject() takes the component from a lazily
 * built ActivityComponentManager and passes the activity to SportsModeActivityInjector, at most
 * once per instance. onCreate then fills the manager's SavedStateHandleHolder with the default
 * creation extras, and onDestroy clears it. ViewModels are created through Hilt's factory wrapped
 * around the superclass default.
 */
package com.zaldevel.agmnexus.ui.device.setting.sportmode;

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

/**
 * Field injection uses the component from generatedComponent(), which inject() casts to SportsModeActivityInjector.
 */
public abstract class Hilt_SportsModeActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManager<Object> {
  /**
   * Written only by initSavedStateHandleHolder during onCreate, and read back in onDestroy to
   * clear it.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_SportsModeActivity(Function1 function, Class clazz) {
    super(function, clazz);
    // Injection is deferred to the context listener because the activity has no base context while
    // the constructor runs.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // The holder is kept only if the application implements GeneratedComponentManager<Object>; c() gets the creation extras only
    // when its b() is true.
    if (getApplication() instanceof GeneratedComponentManager && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory receives the superclass factory as its delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
    // Null if the application does not implement GeneratedComponentManager or onCreate never ran.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  /**
   * Double-checked locking: once the manager exists, the volatile read skips the lock, and the
   * second check under the lock stops two threads from each creating one.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * A subclass can override this to create a different component manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * The flag is set before the call, so a repeated onContextAvailable does nothing. The casts
   * throw ClassCastException if the component lacks SportsModeActivityInjector or this instance is
   * not a SportsModeActivity.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SportsModeActivityInjector) generatedComponent()).injectSportsModeActivity((SportsModeActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
