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
 * DialogFragment base that injects AppScoreFragment on attach and serves the wrapper from e_2.b as
 * its context.
 */
public abstract class Hilt_AppScoreFragment extends DialogFragment implements b_2 {
    private ContextWrapper componentContext;

    private boolean disableGetContextFix;

    private volatile e_2 componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_AppScoreFragment() {}

    private void initializeComponentContext() {
        // Built only once, on the first attach. Later calls keep the first wrapper and flag, even
        // if the activity changes.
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
        // While detached, super.getContext() is null and null is returned, unless
        // disableGetContextFix is set, in which case the wrapper is returned instead.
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
        // The inflater is cloned with the context from e_2.c, so views inflated by this fragment
        // see that context rather than the original one.
        return inflater.cloneInContext(e_2.c(inflater, this));
    }

    protected e_2 createComponentManager() {
        return new e_2(this);
    }

    protected void inject() {
        // Both onAttach overloads call inject(). The flag keeps it to one injection.
        if (!injected) {
            injected = true;
            AppScoreFragmentInjector injector = ((AppScoreFragmentInjector) d());
            AppScoreFragment unsafeThis = d_2.a(this);
            injector.injectAppScoreFragment(unsafeThis);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Fails on a second attach to a different activity. componentContext is never rebuilt, so
        // a retained fragment would keep the old activity's wrapper.
        c_2.d(wrapper == null || e_2.e(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
