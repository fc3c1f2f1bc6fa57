/*
 * Provides injection plumbing to a concrete activity extending BaseActivity. The constructor
 * registers a listener that calls inject() once a context is available. inject casts the component
 * from getComponentManager() to NotEnabledActivityInjector and injects this activity a single
 * time. The manager's SavedStateHandleHolder is stored after super.onCreate and cleared in
 * onDestroy. One lazily created manager backs all of these paths.
 */
package com.zaldevel.agmnexus.ui.device.devicecontrol;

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
 * Activity base that injects NotEnabledActivity through the object generatedComponent() returns and releases what
 * injectIfNecessary saved on destroy.
 */
public abstract class Hilt_NotEnabledActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked check in getComponentManager sees only a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private SavedStateHandleHolder savedComponentManager;

    /**
     * Set before the injector runs, so later listener calls do nothing.
     */
    private boolean injected = false;

    Hilt_NotEnabledActivity(Function1 viewBindingFactory, Class clazz) {
        super(viewBindingFactory, clazz);
        registerOnContextAvailableListener();
    }

    /**
     * Injection is left to the listener since neither a context nor an application exists during
     * the constructor.
     */
    private void registerOnContextAvailableListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void injectIfNecessary() {
        if (getApplication() instanceof GeneratedComponentManager) {
            // Skipped unless the application implements GeneratedComponentManager<Object>. savedComponentManager then stays
            // null, which onDestroy checks.
            savedComponentManager = getComponentManager().getSavedStateHandleHolder();
            // Default creation extras go only to an invalid holder; a valid holder is left alone.
            if (savedComponentManager.isInvalid()) {
                savedComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNecessary();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedComponentManager != null) {
            savedComponentManager.clear();
        }
    }

    /**
     * The outer check avoids locking after creation, and the inner one stops two threads from both
     * creating a manager.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // ClassCastException results if the component does not implement
            // NotEnabledActivityInjector.
            NotEnabledActivityInjector injector = ((NotEnabledActivityInjector) generatedComponent());
            // Unchecked at runtime; the injector call relies on this object being a
            // NotEnabledActivity.
            NotEnabledActivity unsafeThis = UnsafeCasts.unsafeCast(this);
            injector.injectNotEnabledActivity(unsafeThis);
        }
    }
}
