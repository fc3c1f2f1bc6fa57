/*
 * Gives a DialogFragment subclass its injection and context handling. Either onAttach variant
 * builds the context wrapper once and calls inject(). inject casts the lazily built component to
 * AppScoreFragmentInjector and injects this fragment a single time. getContext and
 * onGetLayoutInflater hand out wrapped contexts instead of the host's own. The check in
 * onAttach(Activity) ties the stored wrapper to one activity for the fragment's lifetime.
 */
package com.zaldevel.agmnexus.ui.device.devicecontrol;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * DialogFragment base that injects AppScoreFragment on attach and serves the wrapper from FragmentComponentManager.b as
 * its context.
 */
public abstract class Hilt_AppScoreFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Built on first attach and never reset, so it stays bound to the first host activity.
     */
    private ContextWrapper componentContext;

    /**
     * Stays false until initializeComponentContext first runs, so getContext returns null before
     * the first attach.
     */
    private boolean disableGetContextFix;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_AppScoreFragment() {}

    /**
     * Both fields are set together, on the first call only; later calls keep the wrapper even
     * across a re-attach.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: after detach, super.getContext() is null; with the fix enabled this returns
        // null, while with it disabled the stored wrapper is still returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The unlocked read skips locking once the manager exists; the re-check inside the lock stops
     * two threads from each building one.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onAttach(Context context) {
        // Fragment.onAttach(Context) calls onAttach(Activity) when an activity hosts the fragment,
        // so both bodies run on one attach; the injected flag keeps injection to one pass.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(
            Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with the context from FragmentComponentManager.c, so views inflated by this fragment
        // see that context rather than the original one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component does not implement
            // AppScoreFragmentInjector.
            AppScoreFragmentInjector injector = ((AppScoreFragmentInjector) generatedComponent());
            AppScoreFragment unsafeThis = UnsafeCasts.unsafeCast(this);
            injector.injectAppScoreFragment(unsafeThis);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // On the first attach the wrapper is still null and the check passes; re-attaching to a
        // different activity throws IllegalStateException because the wrapper still points at the
        // old one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
