package com.zaldevel.agmnexus.ui.sport;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zaldevel.agmnexus.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.e_2;

import kotlin.jvm.functions.Function1;

import m2.b_2;
import m2.c_2;
import m2.d_2;

/**
 * Base class that wraps the fragment's context and injects the fragment from its component when attached.
 */
public abstract class Hilt_SportChartFragment extends BaseFragment implements b_2 {
  private volatile e_2 componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper contextWrapper;

  private boolean contextGetFixed;

  private boolean injected = false;

  Hilt_SportChartFragment(Function1 rootViewProvider, Class fragmentClass) {
    super(rootViewProvider, fragmentClass);
  }

  private void initContextWrapper() {
    // Built once, so later calls keep the first wrapper and flag even if the base context changes.
    if (contextWrapper == null) {
      contextWrapper = e_2.b(super.getContext(), this);
      contextGetFixed = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public final Object d() {
    return componentManager().d();
  }

  @Override
  public Context getContext() {
    // Without the flag a detached fragment reports null; with it, the wrapper from the first
    // attach keeps being returned.
    if (super.getContext() == null && !contextGetFixed) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.b(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the component manager, creating it on the first call.
   */
  public final e_2 componentManager() {
    // Double locking is okay because componentManager is volatile.
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. Subclasses may override this to return a different one.
   */
  protected e_2 createComponentManager(
      ) {
    return new e_2(this);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // When hosted by an activity, super.onAttach(context) has already called onAttach(Activity),
    // so this call finds the injected flag set.
    injectOnce();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Passes on first attach, when no wrapper exists yet; a later attach must have e_2.e of the
    // existing wrapper equal to this activity.
    c_2.d(wrappedContext == null || e_2.e(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning leaves the parent's inflater unchanged for other users.
    return localInflater.cloneInContext(e_2.c(localInflater, this));
  }

  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((SportChartFragmentInjector) d()).injectSportChartFragment(d_2.a(this));
    }
  }
}
