/*
 * Hilt base for DebugConnectActivity that injects it once and routes ViewModel creation through
 * Hilt. The constructor registers a context listener whose callback casts generatedComponent() to
 * DebugConnectInjector and injects this activity. Every method shares the ActivityComponentManager
 * behind generatedComponent(), which is built lazily under a lock. After super.onCreate,
 * injectIfNeeded fetches the SavedStateHandleHolder, and onDestroy clears it.
 */
package com.zaldevel.agmnexus.ui.debug;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.zaldevel.agmnexus.base.BaseActivity;
import com.zaldevel.agmnexus.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function1;

public abstract class Hilt_DebugConnectActivity<VB extends ViewBinding, VM extends BaseViewModel>
    extends BaseActivity<VB, VM> implements GeneratedComponentManager<Object> {
  private final Object componentLock = new Object();

  /**
   * Volatile, so the double-checked lock in getComponentManager never hands another thread a
   * half-built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private SavedStateHandleHolder componentHelper;

  /**
   * Read and set only in injectOnContextAvailable.
   */
  private boolean injected = false;

  Hilt_DebugConnectActivity(Function1<? super LayoutInflater, ? extends VB> tMapping, Class<VM> managerClass) {
    super(tMapping, managerClass);
    // Registered in the constructor so the listener exists before the context becomes available,
    // which is when injection runs.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_DebugConnectActivity.this.injectOnContextAvailable();
      }
    });
  }

  
  /**
   * componentHelper stays null when the application does not implement GeneratedComponentManager.
   */
  private void injectIfNeeded() {
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder helper = getComponentManager().getSavedStateHandleHolder();
      componentHelper = helper;
      // Only an invalid holder receives the default creation extras.
      if (helper.isInvalid()) {
        componentHelper.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory receives the base factory as its delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so componentHelper is still null while the base class's onCreate
    // executes.
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Local copy; it is null if injectIfNeeded skipped the holder or never ran.
    SavedStateHandleHolder helper = componentHelper;
    if (helper != null) {
      helper.clear();
    } 
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      // The lock is taken only while the manager is unset. The second check stops two racing
      // threads from each building one.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        } 
      } 
    } 
    return componentManager;
  }

  /**
   * getComponentManager calls this at most once, under the lock.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectOnContextAvailable() {
    // Prevents a second injection if the listener fires again. generatedComponent() must implement
    // DebugConnectInjector or the cast throws ClassCastException.
    if (!injected) {
      // Set before injecting, so a call made while injection is in progress returns early.
      injected = true;
      ((DebugConnectInjector) generatedComponent()).inject((DebugConnectActivity) UnsafeCasts.unsafeCast(this));
    } 
  }
}
