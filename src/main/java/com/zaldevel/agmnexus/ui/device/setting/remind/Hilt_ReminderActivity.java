package com.zaldevel.agmnexus.ui.device.setting.remind;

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

/**
 * Base for ReminderActivity. It injects the activity's members once, when the activity's context
 * becomes available.
 */
public abstract class Hilt_ReminderActivity extends
        BaseActivity implements b_2 {

  private final Object componentManagerLock = new Object();

  private volatile a_2 generatedComponentManager;

  private f_2 componentManager;

  private boolean injected = false;

  /**
   * The listener is registered in the constructor so it is in place before the context becomes
   * available.
   */
  Hilt_ReminderActivity(Function1 contentLayoutId, Class vmType) {
    super(contentLayoutId, vmType);
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(
        new c_2() {
          @Override
          public void a(Context context) {
            injectActivity();
          }
        });
  }

  /**
   * componentManager stays null unless the application implements b_2, and onDestroy checks for
   * that.
   */
  private void injectIfNecessary() {
    if (getApplication() instanceof b_2) {
      componentManager = getComponentManager().b();
      if (componentManager.b()) {
        componentManager.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object d() {
    return getComponentManager().d();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.a(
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
      componentManager.a();
    }
  }

  public final a_2 getComponentManager() {
    if (generatedComponentManager == null) {
      synchronized (componentManagerLock) {
        // The second check under the lock makes concurrent first calls create only one manager.
        // The volatile field makes the manager visible only once it is fully built.
        if (generatedComponentManager == null) {
          generatedComponentManager = createComponentManager();
        }
      }
    }
    return generatedComponentManager;
  }

  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  protected void injectActivity() {
    if (!injected) {
      // The flag is set before the call, so a failed injection is never retried. The cast throws
      // ClassCastException if d() does not implement ReminderActivityInjector.
      injected = true;
      ((ReminderActivityInjector) d()).injectReminderActivity((ReminderActivity) d_2.a(this));
    }
  }
}
