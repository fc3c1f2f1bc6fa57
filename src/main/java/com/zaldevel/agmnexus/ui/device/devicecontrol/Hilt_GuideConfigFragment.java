/*
 * Equips a DialogFragment subclass with injection and wrapped contexts. Whichever onAttach variant
 * runs first creates the context wrapper once and calls inject(). inject casts the lazily built
 * component to GuideConfigFragmentInjector and injects this fragment a single time. getContext and
 * onGetLayoutInflater return wrapped contexts rather than the host's own. onAttach(Activity)
 * checks that the stored wrapper still belongs to the activity being attached.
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
 * DialogFragment base that injects GuideConfigFragment on attach and returns the wrapper from
 * FragmentComponentManager.b as its context.
 */
public abstract class Hilt_GuideConfigFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Created on the first attach and never cleared, so it stays tied to the first host activity.
     */
    private ContextWrapper componentContext;

    /**
     * False until initializeComponentContext first runs, which makes getContext return null before
     * any attach.
     */
    private boolean disableGetContextFix;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_GuideConfigFragment() {}

    /**
     * Sets both fields together, on the first call only; a later re-attach keeps the existing
     * wrapper.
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
        // Example: once detached, super.getContext() is null; with the fix enabled this returns
        // null, and with it disabled the stored wrapper is returned instead.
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
     * Once the manager exists the unlocked read avoids the lock; the re-check inside it keeps two
     * threads from creating two managers.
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
        // so both bodies run on one attach, and the injected flag limits injection to one pass.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(
            Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with FragmentComponentManager.c's context, so inflated views get that context instead
        // of the inflater's own.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component does not implement
            // GuideConfigFragmentInjector.
            GuideConfigFragmentInjector injector = ((GuideConfigFragmentInjector) generatedComponent());
            GuideConfigFragment unsafeThis = UnsafeCasts.unsafeCast(this);
            injector.injectGuideConfigFragment(unsafeThis);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // On the first attach the wrapper is still null, so the check passes; attaching again to a
        // different activity throws IllegalStateException because the wrapper refers to the old
        // one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
