package com.zaldevel.agmnexus.ui.device.wristbright;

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
 * Only subclasses in this package can reach the package-private constructor, and injectOnce casts
 * d_2.a(this) to WristBrightActivity.
 */
public abstract class Hilt_WristBrightActivity extends BaseActivity implements b_2 {

  /**
   * Volatile so that a read in getComponentManager made without the lock never sees a half-built
   * object.
   */
  private volatile a_2 cachedComponentManager;

  private final Object componentLock = new Object();

  private f_2 componentManager;

  private boolean injected = false;

  Hilt_WristBrightActivity(Function1 bindingInflater, Class vmClass) {
    super(bindingInflater, vmClass);
    // Registered in the constructor so the listener exists before the context is available.
    // Injection then runs inside super.onCreate, before injectIfNeeded.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new c_2() {
      @Override
      public void a(Context context) {
        injectOnce();
      }
    });
  }

  private void injectIfNeeded() {
    // If the application does not implement b_2, componentManager stays null, and onDestroy checks
    // for that.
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
    if (componentManager != null) {
      componentManager.a();
    }
  }

  /**
   * Lazily creates the component manager (double-checked locking).
   */
  public final a_2 getComponentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  /**
   * Injects this activity the first time its context becomes available.
   */
  protected void injectOnce() {
    // The flag is set before injecting, so later callbacks never inject again, even if the first
    // attempt threw.
    if (!injected) {
      injected = true;
      ((WristBrightActivityInjector) d()).injectWristBrightActivity((WristBrightActivity) d_2.a(this));
    }
  }
}
