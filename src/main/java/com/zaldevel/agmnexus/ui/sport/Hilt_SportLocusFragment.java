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
 * Base for SportLocusFragment. Injection runs at most once, on the first onAttach, through the
 * object returned by d().
 */
public abstract class Hilt_SportLocusFragment extends BaseFragment implements b_2 {
  private ContextWrapper contextWrapper;

  private boolean contextFixed;

  /**
   * volatile, so the unlocked read in getComponentManager sees a fully built manager.
   */
  private volatile e_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void initContext() {
    // Built only once; a later attach keeps the first wrapper.
    if (contextWrapper== null) {
      contextWrapper = e_2.b(super.getContext(), this);
      contextFixed = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public final Object d() {
    return getComponentManager().d();
  }

  @Override
  public Context getContext() {
    // Before attach, super.getContext() is null. Null is returned unless contextFixed was set by
    // an earlier attach.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.b(this, super.getDefaultViewModelProviderFactory());
  }

  Hilt_SportLocusFragment(Function1 inflate, Class vm) {
    super(inflate,vm);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Passes only when no wrapper exists yet or e_2.e of the current wrapper is this activity,
    // which covers reattaching with a different Context.
    c_2.d(contextWrapper== null || e_2.e(contextWrapper)== activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(e_2.c(inflater, this));
  }

  /**
   * Returns the {@link e_2} managing the state of this fragment, creating it on first use.
   */
  public final e_2 getComponentManager() {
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
   * Creates a new component manager {@link e_2}.
   */
  protected e_2 createComponentManager() {
    return new e_2(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Set before the call, so a second onAttach never injects again.
      injected = true;
      ((SportLocusFragmentInjector) d()).injectSportLocusFragment((SportLocusFragment) d_2.a(this));
    }
  }
}
