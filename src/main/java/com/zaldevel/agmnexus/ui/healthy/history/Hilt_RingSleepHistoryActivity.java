/*
 * Injects RingSleepHistoryActivity from an activity-scoped Hilt component and lets Hilt supply its
 * default ViewModel factory. A listener registered in the constructor calls inject once a context
 * is available. inject, generatedComponent and onCreate share one ActivityComponentManager that
 * getComponentManager creates on first use. onCreate takes a SavedStateHandleHolder from that
 * manager, and onDestroy clears it.
 */
package com.zaldevel.agmnexus.ui.healthy.history;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.zaldevel.agmnexus.base.BaseActivity;
import androidx.viewbinding.ViewBinding;
import com.zaldevel.agmnexus.base.BaseViewModel;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function1;

/**
 * Base of RingSleepHistoryActivity that injects it from its component once a context is available.
 */
public abstract class Hilt_RingSleepHistoryActivity<VB extends ViewBinding, VM extends BaseViewModel>
    extends BaseActivity<VB, VM> implements GeneratedComponentManager<Object> {
  /**
   * Volatile so threads that read the field without the lock in getComponentManager see a fully
   * constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Null unless the application is a GeneratedComponentManager when onCreate runs, so onDestroy
   * tests it before clearing.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Set before the component injects, so a repeated context callback leaves the activity
   * untouched.
   */
  private boolean injected = false;

  Hilt_RingSleepHistoryActivity(Function1<? super LayoutInflater, ? extends VB> bindingInflater, Class<VM> vmClass) {
    super(bindingInflater, vmClass);
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      // Only an invalid holder is given the default creation extras; a valid one keeps its state.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  public final ActivityComponentManager getComponentManager() {
    // The unlocked check avoids synchronization after creation; the locked check ensures only one
    // manager is built when threads race.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((RingSleepHistoryActivityInjector) generatedComponent()).injectRingSleepHistoryActivity((RingSleepHistoryActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
