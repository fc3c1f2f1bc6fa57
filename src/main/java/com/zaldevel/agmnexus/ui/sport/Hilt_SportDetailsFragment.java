/*
 * Gives SportDetailsFragment a lazily created injection component and injects the fragment into it
 * once it is attached. Each onAttach builds a context wrapper from the host context before calling
 * injectOnce. injectOnce casts generatedComponent() to SportDetailsFragmentInjector and hands it
 * this fragment. getContext() and onGetLayoutInflater() return contexts wrapped by
 * FragmentComponentManager. getDefaultViewModelProviderFactory() wraps the superclass factory
 * through DefaultViewModelFactories.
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
 * Base class that wraps the fragment's context and injects the fragment from its component when attached.
 */
public abstract class Hilt_SportDetailsFragment<VB extends ViewBinding, VM extends BaseViewModel>
    extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Created only while it is still null, so later attaches and getContext calls keep the wrapper
   * from the first one; the Activity onAttach overload checks it against the new activity.
   */
  private ContextWrapper contextWrapper;

  /**
   * Taken from FragmentGetContextFix when the wrapper is built; with a false value, getContext
   * gives null once the host context is gone.
   */
  private boolean contextGetFixed;

  /**
   * Guards injectOnce, which both onAttach overloads call, so the injector runs for this fragment
   * at most once.
   */
  private boolean injected = false;

  Hilt_SportDetailsFragment(Function1<? super LayoutInflater, ? extends VB> rootViewProvider, Class<VM> fragmentClass) {
    super(rootViewProvider, fragmentClass);
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextGetFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach, with the flag false, null is returned instead of building a wrapper around a
    // null host context.
    if (super.getContext() == null && !contextGetFixed) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the component manager, creating it on the first call.
   */
  public final FragmentComponentManager componentManager() {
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
  protected FragmentComponentManager createComponentManager(
      ) {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper must be built after super.onAttach, because initContextWrapper takes its base
    // from super.getContext().
    initContextWrapper();
    injectOnce();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before initContextWrapper could create one, so a null value means this is the first
    // attach.
    ContextWrapper wrappedContext = contextWrapper;
    // Passes on first attach, when no wrapper exists yet; a later attach must have FragmentComponentManager.e of the
    // existing wrapper equal to this activity.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the cloned inflater use a wrapper made from the original inflater and
    // this fragment as their context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  protected void injectOnce() {
    if (!injected) {
      // Set before the injector call, so a reentrant injectOnce during injection does nothing.
      injected = true;
      ((SportDetailsFragmentInjector) generatedComponent()).injectSportDetailsFragment(UnsafeCasts.unsafeCast(this));
    }
  }
}
