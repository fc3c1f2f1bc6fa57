/*
 * Wires Hilt injection into NotifyOtherSetActivity, which extends BaseActivity. A listener added
 * in the constructor runs injectActivity once a context exists, and the activity is injected
 * through NotifyOtherSetActivityInjector using the component from a lazily created
 * ActivityComponentManager. onCreate then sets up the manager's SavedStateHandleHolder, supplying
 * the default ViewModel creation extras when the holder is invalid, and onDestroy clears it.
 */
package com.zaldevel.agmnexus.ui.device.setting.notify;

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

public abstract class Hilt_NotifyOtherSetActivity<VB extends ViewBinding, VM extends BaseViewModel> extends
        BaseActivity<VB, VM> implements GeneratedComponentManager<Object> {

  private final Object componentManagerLock = new Object();

  /**
   * Created lazily under componentManagerLock; volatile makes the unlocked first read in
   * getComponentManager see a complete object.
   */
  private volatile ActivityComponentManager generatedComponentManager;

  /**
   * Holder obtained in onCreate and cleared in onDestroy; null if the application does not
   * implement GeneratedComponentManager.
   */
  private SavedStateHandleHolder componentManager;

  private boolean injected = false;

  /**
   * Only subclasses in the same package can call this; the injection listener must exist before
   * the context is attached, so it is added here.
   */
  Hilt_NotifyOtherSetActivity(Function1 contentLayoutId, Class vmType) {
    super(contentLayoutId, vmType);
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectActivity();
          }
        });
  }

  /**
   * componentManager stays null unless the application implements GeneratedComponentManager<Object>, and onDestroy checks for
   * that.
   */
  private void injectIfNecessary() {
    if (getApplication() instanceof GeneratedComponentManager) {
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
    // Wraps the inherited factory so Hilt-provided ViewModels are created by Hilt and all others
    // fall through to the default.
    return DefaultViewModelFactories.getActivityFactory(
        /* activity = */ this, /* super = */ super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNecessary();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (componentManager != null) {
      componentManager.clear();
    }
  }

  public final ActivityComponentManager getComponentManager() {
    if (generatedComponentManager == null) {
      // Double-checked locking: re-testing under the lock means two racing callers still produce
      // only one manager.
      synchronized (componentManagerLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = createComponentManager();
        }
      }
    }
    return generatedComponentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      // The flag is set before the call, so a failed injection is never retried. The cast throws
      // ClassCastException if generatedComponent() does not implement NotifyOtherSetActivityInjector.
      injected = true;
      ((NotifyOtherSetActivityInjector) generatedComponent()).injectNotifyOtherSetActivity((NotifyOtherSetActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
