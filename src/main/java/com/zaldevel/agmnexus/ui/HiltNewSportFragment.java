/*
 * Base class for a fragment injected from a Hilt component through NewSportFragmentInjector. The
 * first attach builds one wrapper context and injects at most once. The component comes from a
 * FragmentComponentManager created on first use under a lock. getContext, the inflater clone and
 * the default ViewModel factory all lean on that component, so they only work once the fragment
 * has been attached.
 */
package com.zaldevel.agmnexus.ui;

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

public abstract class HiltNewSportFragment<VB extends ViewBinding, VM extends BaseViewModel>
        extends BaseFragment<VB, VM>
        implements GeneratedComponentManager<Object> {

    /**
     * Declared volatile so the double-checked creation in getComponentManager publishes a fully
     * built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Built once on first attach; later attaches reuse it after the activity check in
     * onAttach(Activity).
     */
    private ContextWrapper componentContext;
    private boolean injected = false;
    /**
     * Taken from FragmentGetContextFix when the wrapper is built; when false, a detached
     * fragment's getContext returns null.
     */
    private boolean contextFixed;
    HiltNewSportFragment(Function1<? super LayoutInflater, ? extends VB> vbInflater, java.lang.Class<VM> type) {
        super(vbInflater, type);
    }

    /**
     * Idempotent: once the wrapper exists, neither it nor contextFixed changes again.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // A fragment that was never attached also returns null here, because contextFixed only
        // gets set when the wrapper is built.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Stops a retained fragment from being reattached to a new activity with a wrapper still
        // tied to the old one.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // Both attach overloads end in inject, and the injected flag ensures only the first of
        // them actually injects.
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context is a component-aware wrapper, so views inflated here resolve through
        // this fragment.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking creates the manager once and avoids taking the lock on later
        // calls.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Set first, so failures are not retried; the component must implement
            // NewSportFragmentInjector, or the cast throws.
            injected = true;
            ((NewSportFragmentInjector) generatedComponent()).injectNewSportFragment(UnsafeCasts.<NewSportFragment>unsafeCast(this));
        }
    }
}
