package com.zaldevel.agmnexus.ui.user;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import b.c_2;

import com.zaldevel.agmnexus.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.f_2;

import kotlin.jvm.functions.Function1;

import m2.b_2;
import m2.d_2;

/**
 * Base for MedalActivity. Injection happens once, triggered by the listener the constructor
 * registers.
 */
public abstract class Hilt_MedalActivity extends BaseActivity implements b_2 {
  private f_2 injectionHelper;

  private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void registerContextListener() {
    addOnContextAvailableListener(new c_2() {
      @Override
      public void a(Context context) {
        injectActivity();
      }
    });
  }

  private void injectIfNeeded() {
    // When the application is not a b_2, injectionHelper stays null and onDestroy skips it.
    if (getApplication() instanceof b_2) {
      injectionHelper= getComponentManager().b();
      if (injectionHelper.b()) {
        injectionHelper.c(getDefaultViewModelCreationExtras());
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

  Hilt_MedalActivity(Function1 inflate, Class vm) {
    super(inflate,vm);
    // Registered in the constructor so the listener is in place before the first context-available
    // event.
    registerContextListener();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when onCreate skipped setup because the application is not a b_2.
    if(injectionHelper != null) {
      injectionHelper.a();
    }
  }

  /**
   * Returns the {@link dagger.hilt.android.internal.managers.a_2} managing the state of this
   * activity, creating it on first use.
   */
  public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
    if (componentManager== null) {
      synchronized (componentLock) {
        // A second check under the lock stops two threads from each creating a manager.
        if (componentManager== null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for this
   * {@link com.zaldevel.agmnexus.ui.user.MedalActivity}.
   */
  protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.a_2(this);
  }

  protected void injectActivity() {
    if (!injected) {
      // Set before the call, so a repeated context event never injects twice.
      injected = true;
      ((MedalActivityInjector) d()).injectMedalActivity((MedalActivity) d_2.a(this));
    }
  }
}
