/*
 * Gives a concrete activity on BaseActivity its injection and saved-state handling. A
 * constructor-registered listener calls inject() when a context becomes available. inject casts
 * the component from getComponentManager() to UnBindDeviceActivityInjector and injects this
 * activity, guarded by the injected flag. onCreate saves the manager's SavedStateHandleHolder and
 * onDestroy clears it. Every path uses one lazily built manager.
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
 * Activity base that injects UnBindDeviceActivity through the object generatedComponent() returns and releases what
 * injectIfNecessary saved when destroyed.
 */
public abstract class Hilt_UnBindDeviceActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so a thread that bypasses the lock still sees a completely built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private SavedStateHandleHolder savedComponentManager;

    /**
     * Flipped before the injector call, so repeated listener calls skip injection.
     */
    private boolean injected = false;

    Hilt_UnBindDeviceActivity(Function1 viewBindingFactory, Class clazz) {
        super(viewBindingFactory, clazz);
        registerOnContextAvailableListener();
    }

    /**
     * The constructor runs before any context or application is attached, so injection waits for
     * this listener.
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
            // Only when the application implements GeneratedComponentManager<Object>. Otherwise savedComponentManager stays null
            // and onDestroy does not release anything.
            savedComponentManager = getComponentManager().getSavedStateHandleHolder();
            // Extras are handed only to an invalid holder; a valid one is not modified.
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
     * The unlocked read avoids locking once the manager exists; the check repeated inside the lock
     * keeps two threads from each creating one.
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
            // UnBindDeviceActivityInjector.
            UnBindDeviceActivityInjector injector = ((UnBindDeviceActivityInjector) generatedComponent());
            // No runtime check here; injection assumes this object really is an
            // UnBindDeviceActivity.
            UnBindDeviceActivity unsafeThis = UnsafeCasts.unsafeCast(this);
            injector.injectUnBindDeviceActivity(unsafeThis);
        }
    }
}
