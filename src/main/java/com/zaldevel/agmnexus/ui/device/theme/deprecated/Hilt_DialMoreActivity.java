/*
 * Base activity for DialMoreActivity that connects it to Hilt. A listener registered in the
 * constructor runs injectActivityOnce when the context becomes available. That method casts the
 * activity component to DialMoreInjector and injects this activity. The component comes from one
 * ActivityComponentManager, created lazily and shared by generatedComponent and
 * getComponentManager. After super.onCreate, injectIfNeeded takes the SavedStateHandleHolder and
 * fills it with the default creation extras if it is invalid, and onDestroy clears it.
 */
package com.zaldevel.agmnexus.ui.device.theme.deprecated;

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
 * Base for DialMoreActivity; injectActivityOnce casts UnsafeCasts.unsafeCast(this) to that type.
 */
public abstract class Hilt_DialMoreActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Lock object used only while creating componentManager for the first time.
     */
    private final Object componentLock = new Object();

    /**
     * Volatile so a manager written under the lock is seen by threads that later read it without
     * taking the lock.
     */
    private volatile ActivityComponentManager componentManager;

    private SavedStateHandleHolder componentHelper;

    /**
     * Set to true before the inject call, so a repeated context-available callback injects only
     * once.
     */
    private boolean injected = false;

    Hilt_DialMoreActivity(Function1 inflate,
            Class activityViewModel) {
        super(inflate, activityViewModel);

        // Registered in the constructor so the listener is in place before the activity receives
        // its context.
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
            componentHelper = getComponentManager().getSavedStateHandleHolder();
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
        // Passes this activity and the base factory to Hilt's DefaultViewModelFactories, which
        // returns the factory used for this activity's view models, with the base factory kept as
        // its delegate.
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
        // Null when the application is not a GeneratedComponentManager, so onDestroy must check.
        if (componentHelper != null) {
            componentHelper.clear();
        }
    }

    /**
     * Uses double-checked creation: if two threads both see null, they take componentLock in turn,
     * the first creates the manager and the second finds it set and returns the same instance.
     */
    public final ActivityComponentManager getComponentManager() {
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
        // Called at most once, from inside the lock in getComponentManager.
        return new ActivityComponentManager(this);
    }

    protected void injectActivityOnce() {
        // Any later call finds injected true and does nothing.
        if (!injected) {
            injected = true;
            ((DialMoreInjector) generatedComponent()).injectDialMoreActivity((DialMoreActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
