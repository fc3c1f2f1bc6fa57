/*
 * Ties WristBrightActivity into a Hilt component while passing the binding inflater and view-model
 * class up to BaseActivity. The constructor registers a context-available listener that injects
 * fields once. onCreate then links the saved-state holder, and onDestroy clears that holder. One
 * lazily built ActivityComponentManager is shared by generatedComponent, injectIfNeeded and
 * injectOnce, so whichever of them runs first creates it.
 */
package com.zaldevel.agmnexus.ui.device.wristbright;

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
 * Only subclasses in this package can reach the package-private constructor, and injectOnce casts
 * UnsafeCasts.unsafeCast(this) to WristBrightActivity.
 */
public abstract class Hilt_WristBrightActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManager<Object> {

  /**
   * Null until the first getComponentManager call; volatile so a thread reading it outside the
   * lock sees a fully built manager.
   */
  private volatile ActivityComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder componentManager;

  /**
   * Set before injection runs, so a repeated context-available callback or a reentrant call
   * injects at most once.
   */
  private boolean injected = false;

  /**
   * Registering in the constructor puts the listener in place before creation begins, so
   * injectOnce runs as soon as the context becomes available.
   */
  Hilt_WristBrightActivity(Function1 bindingInflater, Class vmClass) {
    super(bindingInflater, vmClass);
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  private void injectIfNeeded() {
    // If the application does not implement GeneratedComponentManager, componentManager stays null, and onDestroy checks
    // for that.
    if (getApplication() instanceof GeneratedComponentManager) {
      // Reaching the holder goes through getComponentManager, so this also creates the manager if
      // generatedComponent has not done so already.
      componentManager = getComponentManager().getSavedStateHandleHolder();
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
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
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (componentManager != null) {
      componentManager.clear();
    }
  }

  /**
   * Lazily creates the component manager (double-checked locking).
   */
  public final ActivityComponentManager getComponentManager() {
    // The unlocked check skips synchronization once the manager exists; the locked recheck stops
    // two threads that both saw null from building two managers.
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects this activity the first time its context becomes available.
   */
  protected void injectOnce() {
    if (!injected) {
      // The flag is set before the cast, so a component that does not implement
      // WristBrightActivityInjector throws ClassCastException and leaves injected true.
      injected = true;
      ((WristBrightActivityInjector) generatedComponent()).injectWristBrightActivity((WristBrightActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
