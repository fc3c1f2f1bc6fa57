/*
 * Abstract base that wires a help fragment into a Hilt component through FragmentComponentManager.
 * On attach it wraps the host context once, then casts itself to HelpRingFragment and hands itself
 * to the generated component, viewed as RingHelpInjector, for field injection. The component
 * manager is created lazily and shared by generatedComponent and injectFragment. getContext, the
 * layout inflater and the default ViewModel factory all hand out component-aware versions, so the
 * wrapper must exist before they are used.
 */
package com.zaldevel.agmnexus.ui.user.help;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zaldevel.agmnexus.base.BaseFragment;
import com.zaldevel.agmnexus.base.BaseViewModel;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import kotlin.jvm.functions.Function1;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltRingHelpFragment<VB extends ViewBinding, VM extends BaseViewModel>
    extends BaseFragment<VB, VM>
    implements GeneratedComponentManager<Object> {
  /**
   * Built once by initContext from the superclass context; non-null means the fragment has been
   * attached before.
   */
  private ContextWrapper contextWrapper;

  /**
   * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled; when true, getContext keeps
   * returning the wrapper even after the superclass context becomes null.
   */
  private boolean injected;

  /**
   * Volatile so the unlocked first check in getComponentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Makes injectFragment run its body once per instance, though both onAttach overloads call it.
   */
  private boolean injectedFlag = false;
  HiltRingHelpFragment(Function1<? super LayoutInflater, ? extends VB> inflate, Class<VM> viewModelClazz) {
    super(inflate, viewModelClazz);
  }

  private void initContext() {
    // Later calls keep the first wrapper, which the activity check in onAttach(Activity) compares
    // against.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // After detach this returns null, unless the flag above is set, in which case the old wrapper
    // is returned.
    if (super.getContext() == null && !injected) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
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
    // Inflating through this clone gives views the component-aware context instead of the plain
    // host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
    // The outer check avoids locking once the manager exists; the inner one stops two threads from
    // each creating a manager.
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
   * Creates a new component manager {@link FragmentComponentManager}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragment() {
    if (!injectedFlag) {
      // Set before the cast, so if the cast or injection throws, later attaches do not try again.
      injectedFlag = true;
      // The object from UnsafeCasts.unsafeCast(this) must be a HelpRingFragment, or this cast throws
      // ClassCastException.
      HelpRingFragment helpRingFragment = (HelpRingFragment) UnsafeCasts.unsafeCast(this);
      // The component must implement RingHelpInjector, or this cast throws ClassCastException.
      RingHelpInjector ringHelpInjector = (RingHelpInjector) generatedComponent();
      ringHelpInjector.inject(helpRingFragment);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Attaching again to a different activity fails this check; the first attach always passes
    // because the wrapper is still null.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectFragment();
  }

}
