/*
 * Gives a concrete activity built on BaseActivity its injection and saved-state handling. A
 * listener added in the constructor calls inject() when a context becomes available. inject asks
 * getComponentManager() for the component, casts it to BackgroundPermissionMainActivityInjector
 * and injects this activity, with the injected flag preventing a second pass. onCreate fetches the
 * manager's SavedStateHandleHolder and onDestroy clears it, both through the same lazily built
 * manager.
 */
package com.zaldevel.agmnexus.ui.device.backgroundpermission;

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
 * Activity base that injects BackgroundPermissionMainActivity through the object generatedComponent() returns and
 * releases what injectIfNecessary saved when it is destroyed.
 */
public abstract class Hilt_BackgroundPermissionMainActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so a reader outside the lock sees the manager only after it is fully constructed.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private SavedStateHandleHolder savedComponentManager;

    /**
     * Flipped to true before the injector call, so every later call to inject returns at once.
     */
    private boolean injected = false;

    Hilt_BackgroundPermissionMainActivity(Function1 viewBindingFactory, Class clazz) {
        super(viewBindingFactory, clazz);
        registerOnContextAvailableListener();
    }

    /**
     * Registered from the constructor because no context or application is attached yet when the
     * constructor runs.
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
            // Skipped unless the application implements GeneratedComponentManager<Object>. In that case savedComponentManager
            // stays null and onDestroy does nothing extra.
            savedComponentManager = getComponentManager().getSavedStateHandleHolder();
            // Only an invalid holder receives the activity's default creation extras; a valid one
            // is left as it is.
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
     * Double-checked creation: once the manager exists no lock is taken, and the re-check inside
     * the lock keeps two threads from creating two managers.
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
            // A ClassCastException follows if the component does not implement
            // BackgroundPermissionMainActivityInjector.
            BackgroundPermissionMainActivityInjector injector = ((BackgroundPermissionMainActivityInjector) generatedComponent());
            // The cast is not checked at runtime; injection assumes this object really is a
            // BackgroundPermissionMainActivity.
            BackgroundPermissionMainActivity unsafeThis = UnsafeCasts.unsafeCast(this);
            injector.injectBackgroundPermissionMainActivity(unsafeThis);
        }
    }
}
