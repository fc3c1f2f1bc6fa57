/*
 * Injects dependencies into MsgDetailsActivity and supplies Hilt's view-model factory. The
 * constructor registers a context-available listener that calls injectActivity, and the injected
 * flag keeps injection to one call. onCreate later fetches a SavedStateHandleHolder from the
 * component manager, and onDestroy clears it. generatedComponent and the holder lookup both rely
 * on getComponentManager, which builds one ActivityComponentManager under componentLock and hands
 * back that instance each time.
 */
package com.zaldevel.agmnexus.ui.user;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zaldevel.agmnexus.base.BaseActivity;
import android.view.LayoutInflater;
import com.zaldevel.agmnexus.base.BaseViewModel;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import kotlin.jvm.functions.Function1;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MsgDetailsActivity<VB extends ViewBinding, VM extends BaseViewModel>
    extends BaseActivity<VB, VM> implements GeneratedComponentManager<Object> {
  private SavedStateHandleHolder injectionHelper;

  /**
   * Volatile, so a reader that finds it non-null outside the lock also sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the injector call, so any later context-available callback skips injection.
   */
  private boolean injected = false;

  private void registerContextListener() {
    // Added in the constructor, so the listener exists before the activity dispatches its context.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  private void injectIfNeeded() {
    // When the application is not a GeneratedComponentManager, injectionHelper stays null and onDestroy skips it.
    if (getApplication() instanceof GeneratedComponentManager) {
      injectionHelper= getComponentManager().getSavedStateHandleHolder();
      // Only an invalid holder gets the default view-model creation extras; a valid one keeps its
      // current state.
      if (injectionHelper.isInvalid()) {
        injectionHelper.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass's default factory with Hilt's, so view models requested without an
    // explicit factory can come from the component, with the superclass factory as fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  Hilt_MsgDetailsActivity(Function1<? super LayoutInflater, ? extends VB> inflate, Class<VM> vm) {
    super(inflate,vm);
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
    // Null when onCreate skipped setup because the application is not a GeneratedComponentManager.
    if(injectionHelper != null) {
      injectionHelper.clear();
    }
  }

  /**
   * Returns the {@link ActivityComponentManager} managing the state of this
   * activity, creating it on first use.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager== null) {
      synchronized (componentLock) {
        // The second check inside the lock keeps two threads that both saw null from each building
        // a manager.
        if (componentManager== null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for this
   * {@link com.zaldevel.agmnexus.ui.user.MsgDetailsActivity}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((MsgDetailsActivityInjector) generatedComponent()).injectMsgDetailsActivity((MsgDetailsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
