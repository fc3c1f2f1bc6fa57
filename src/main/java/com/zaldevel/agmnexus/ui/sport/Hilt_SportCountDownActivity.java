package com.zaldevel.agmnexus.ui.sport;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zaldevel.agmnexus.base.BaseActivity;
import androidx.viewbinding.ViewBinding;
import com.zaldevel.agmnexus.base.BaseViewModel;
import android.view.LayoutInflater;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import kotlin.jvm.functions.Function1;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that injects the activity from its component once a context is available.
 */
public abstract class Hilt_SportCountDownActivity<VB extends ViewBinding, VM extends BaseViewModel>
    extends BaseActivity<VB, VM> implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedComponentManager;

  /**
   * Set before injection runs, so a repeat callback never injects twice, even if the first attempt
   * threw.
   */
  private boolean injected = false;

  Hilt_SportCountDownActivity(Function1<? super LayoutInflater, ? extends VB> rootViewProvider, Class<VM> fragmentClass) {
    super(rootViewProvider, fragmentClass);
    // Registered in the constructor so the listener exists before the activity's context becomes
    // available.
    registerInjectListener();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  private void initSavedComponentManager() {
    // savedComponentManager is assigned only when the application implements GeneratedComponentManager<Object>; otherwise it
    // stays null.
    if (getApplication() instanceof GeneratedComponentManager
        && (savedComponentManager = componentManager().getSavedStateHandleHolder()).isInvalid()) {
      savedComponentManager.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the component manager, creating it on the first call.
   */
  public final ActivityComponentManager componentManager() {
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
  protected ActivityComponentManager createComponentManager(
      ) {
    return new ActivityComponentManager(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedComponentManager();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null if the application is not a GeneratedComponentManager or onCreate never ran.
    if (savedComponentManager != null) {
      savedComponentManager.clear();
    }
  }

  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((SportCountDownActivityInjector) generatedComponent()).injectSportCountDownActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
