/*
 * Injects dependencies into SportLocusFragment, gives it a context wrapped for this fragment, and
 * supplies Hilt's view-model factory. Both onAttach overloads call initContext and then
 * injectIfNeeded. initContext builds the context wrapper once, and injectIfNeeded injects through
 * the component from the lazily built FragmentComponentManager. getContext and onGetLayoutInflater
 * hand out wrapped contexts, so code reading the context or inflating views sees the wrapper
 * rather than the bare host context.
 */
package com.zaldevel.agmnexus.ui.sport;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zaldevel.agmnexus.base.BaseFragment;
import androidx.viewbinding.ViewBinding;
import com.zaldevel.agmnexus.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import kotlin.jvm.functions.Function1;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for SportLocusFragment. Injection runs at most once, on the first onAttach, through the
 * object returned by generatedComponent().
 */
public abstract class Hilt_SportLocusFragment<VB extends ViewBinding, VM extends BaseViewModel>
    extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
  /**
   * Built once by initContext from the host context and reused for every later getContext call and
   * attach.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read together with the wrapper. When true, getContext skips the null return and hands back the
   * wrapper even after the base context is gone.
   */
  private boolean contextFixed;

  /**
   * Volatile, so a thread that sees it non-null without taking the lock also sees a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void initContext() {
    // The null check keeps the first wrapper and flag, so a second attach rebuilds neither.
    if (contextWrapper== null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: after detach, super.getContext() is null; with contextFixed false this returns null
    // instead of a wrapper left over from the earlier attach.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass's default factory to Hilt's DefaultViewModelFactories, which returns
    // the factory used when no other is given.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  Hilt_SportLocusFragment(Function1<? super LayoutInflater, ? extends VB> inflate, Class<VM> vm) {
    super(inflate,vm);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    // The injected flag turns a repeated attach into a no-op for injection.
    injectIfNeeded();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Passes only when no wrapper exists yet or FragmentComponentManager.e of the current wrapper is this activity,
    // which covers reattaching with a different Context.
    Preconditions.checkState(contextWrapper== null || FragmentComponentManager.findActivity(contextWrapper)== activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a context wrapped for this fragment, so views inflated through it
    // get that context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the {@link FragmentComponentManager} managing the state of this fragment, creating it on first use.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager== null) {
      synchronized (componentLock) {
        // The second check inside the lock stops two threads that both saw null from each creating
        // a manager.
        if (componentManager== null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager {@link FragmentComponentManager}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before the injector call, so a reentrant call does not inject twice.
      injected = true;
      ((SportLocusFragmentInjector) generatedComponent()).injectSportLocusFragment((SportLocusFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
