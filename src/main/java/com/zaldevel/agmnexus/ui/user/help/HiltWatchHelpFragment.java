package com.zaldevel.agmnexus.ui.user.help;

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

public abstract class HiltWatchHelpFragment
    extends BaseFragment
    implements b_2 {
  private ContextWrapper contextWrapper;

  private boolean injected;

  private volatile e_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injectedFlag = false;
  HiltWatchHelpFragment(Function1 inflate, Class viewModelClazz) {
    super(inflate, viewModelClazz);
  }

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = e_2.b(super.getContext(), this);
      injected = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public final Object d() {
    return getComponentManager().d();
  }

  @Override
  public Context getContext() {
    // Once detached, returns null unless the flag read in initContext is set; then the existing
    // wrapper is still returned.
    if (super.getContext() == null && !injected) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.b(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(e_2.c(inflater, this));
  }

  /**
   * Double-checked locking: the volatile field lets other threads see the manager once it is
   * created, and the lock keeps it to a single instance.
   */
  public final e_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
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

  protected void injectFragment() {
    if (!injectedFlag) {
      injectedFlag = true;
      // The object from d_2.a(this) must be a HelpWatchFragment, or this cast throws
      // ClassCastException.
      HelpWatchFragment helpWatchFragment = (HelpWatchFragment) d_2.a(this);
      WatchHelpInjector watchHelpInjector = (WatchHelpInjector) d();
      watchHelpInjector.inject(helpWatchFragment);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes only on a first attach or when the activity matches the existing wrapper; otherwise
    // the check fails with this message.
    c_2.d(contextWrapper == null || e_2.e(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectFragment();
  }

}
