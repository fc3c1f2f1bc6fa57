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
import dagger.hilt.android.internal.managers.e_2;

import m2.b_2;
import m2.c_2;
import m2.d_2;

/**
 * DialogFragment base that injects GuideConfigFragment on attach and returns the wrapper from
 * e_2.b as its context.
 */
public abstract class Hilt_GuideConfigFragment extends DialogFragment implements b_2 {
    private ContextWrapper componentContext;

    private boolean disableGetContextFix;

    private volatile e_2 componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_GuideConfigFragment() {}

    private void initializeComponentContext() {
        // Only the first attach builds the wrapper and reads the flag. Later attaches reuse both.
        if (this.componentContext == null) {
            this.componentContext = e_2.b(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.a(super.getContext());
        }
    }

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless disableGetContextFix is set. In that case the wrapper
        // is returned even after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.b(this, super.getDefaultViewModelProviderFactory());
    }

    public final e_2 getComponentManager() {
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
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(
            Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with e_2.c's context, so inflated views get that context instead
        // of the inflater's own.
        return inflater.cloneInContext(e_2.c(inflater, this));
    }

    protected e_2 createComponentManager() {
        return new e_2(this);
    }

    protected void inject() {
        // inject() is reached from both onAttach overloads. The flag makes the second call a
        // no-op.
        if (!injected) {
            injected = true;
            GuideConfigFragmentInjector injector = ((GuideConfigFragmentInjector) d());
            GuideConfigFragment unsafeThis = d_2.a(this);
            injector.injectGuideConfigFragment(unsafeThis);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Throws if reattached to another activity. The wrapper built on first attach is kept, so
        // it would still point at the earlier activity.
        c_2.d(wrapper == null || e_2.e(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
