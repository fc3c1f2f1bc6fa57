/*
 * Base activity for FunctionSelectActivity that ties it to Hilt's activity component. A listener
 * registered in the constructor calls injectActivityOnce when the context becomes available. That
 * method casts the component to FunctionSelectInjector and injects this activity once. A single
 * ActivityComponentManager is created on first use under a lock, and it provides the component and
 * the SavedStateHandleHolder. The holder is given default creation extras after super.onCreate if
 * it is invalid, and onDestroy clears it. View models are built by a factory that wraps the base
 * one.
 */
package com.zaldevel.agmnexus.ui.device.theme.diy;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.viewbinding.ViewBinding;

import com.zaldevel.agmnexus.base.BaseActivity;
import com.zaldevel.agmnexus.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import kotlin.jvm.functions.Function1;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for FunctionSelectActivity; UnsafeCasts.unsafeCast(this) must produce that type or injection throws.
 */
public abstract class Hilt_FunctionSelectActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Lock object that serializes the first creation of componentManager.
     */
    private final Object componentLock = new Object();

    /**
     * Volatile so the unlocked check in getComponentManager sees a manager that has been fully
     * created.
     */
    private volatile ActivityComponentManager componentManager;

    private SavedStateHandleHolder componentHelper;

    /**
     * Becomes true at the first injection attempt and stays true for the rest of the activity's
     * life.
     */
    private boolean injected = false;

    Hilt_FunctionSelectActivity(Function1 inflate,
            Class activityViewModel) {
        super(inflate, activityViewModel);

        // Registered here so the listener exists before the activity gets a context and fires it.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivityOnce();
            }
        });
    }

    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            // Never assigned when the application is not a GeneratedComponentManager, leaving it null for onDestroy.
            componentHelper = getComponentManager().getSavedStateHandleHolder();
            // Seeds an invalid holder with the default view-model creation extras and leaves a
            // valid one alone.
            if (componentHelper.isInvalid()) {
                componentHelper.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands this activity and the base factory to Hilt's DefaultViewModelFactories, which
        // returns this activity's view-model factory with the base factory as the delegate.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips the call when injectIfNeeded never assigned a holder.
        if (componentHelper != null) {
            componentHelper.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // If two callers both see null, the first creates the manager under componentLock. The
        // second re-checks, finds it set, and returns that same instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        // Called once, inside the lock, and its result is kept for the activity's lifetime.
        return new ActivityComponentManager(this);
    }

    protected void injectActivityOnce() {
        if (!injected) {
            // Marked before the inject call, so neither a repeated callback nor an exception
            // during injection leads to a second attempt.
            injected = true;
            ((FunctionSelectInjector) generatedComponent()).injectFunctionSelectActivity((FunctionSelectActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
