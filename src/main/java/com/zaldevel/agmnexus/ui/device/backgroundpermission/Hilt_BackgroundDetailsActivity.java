/*
 * Supplies injection plumbing that a concrete activity inherits on top of BaseActivity. The
 * constructor registers a listener that calls inject() once a context exists. inject casts the
 * component from getComponentManager() to BackgroundDetailsActivityInjector and passes this
 * activity in, guarded by the injected flag. onCreate then stores the manager's
 * SavedStateHandleHolder, and onDestroy clears it. One lazily built manager is shared by all of
 * these paths.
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
 * Activity base that injects BackgroundDetailsActivity through the object generatedComponent() returns and releases
 * what injectIfNecessary saved when destroyed.
 */
public abstract class Hilt_BackgroundDetailsActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a thread which skips the lock in getComponentManager still sees a fully
     * built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private SavedStateHandleHolder savedComponentManager;

    /**
     * Set before the injector runs, so a repeated listener call is a no-op.
     */
    private boolean injected = false;

    Hilt_BackgroundDetailsActivity(Function1 viewBindingFactory, Class clazz) {
        super(viewBindingFactory, clazz);
        registerOnContextAvailableListener();
    }

    /**
     * Injection waits for the listener because the constructor runs before the activity has a
     * context or application.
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
            // Only runs when the application implements GeneratedComponentManager<Object>. Otherwise savedComponentManager stays
            // null and onDestroy skips the release.
            savedComponentManager = getComponentManager().getSavedStateHandleHolder();
            // Extras are supplied only to an invalid holder; a valid one is left untouched.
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
     * The unlocked read skips locking once the manager exists; the second check inside the lock
     * stops two threads from each creating one.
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
            // Throws ClassCastException if the component does not implement
            // BackgroundDetailsActivityInjector.
            BackgroundDetailsActivityInjector injector = ((BackgroundDetailsActivityInjector) generatedComponent());
            // No runtime check happens here; the injector call relies on this object being a
            // BackgroundDetailsActivity.
            BackgroundDetailsActivity unsafeThis = UnsafeCasts.unsafeCast(this);
            injector.injectBackgroundDetailsActivity(unsafeThis);
        }
    }
}
