/*
 * Base activity for DiyDialActivity that connects it to Hilt. The constructor registers a
 * context-available listener that calls injectActivityOnce. That method casts the component to
 * DiyDialInjector and injects this activity a single time. getComponentManager creates one
 * ActivityComponentManager lazily, and that manager serves generatedComponent and supplies the
 * SavedStateHandleHolder. The holder is prepared after super.onCreate and cleared in onDestroy,
 * and view models come from a factory that wraps the base one.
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
 * Abstract base for DiyDialActivity. The cast in injectActivityOnce requires that this instance
 * actually is a DiyDialActivity.
 */
public abstract class Hilt_DiyDialActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Lock object taken only while creating componentManager for the first time.
     */
    private final Object componentLock = new Object();

    /**
     * Volatile so a manager assigned under the lock is visible to reads that skip it.
     */
    private volatile ActivityComponentManager componentManager;

    private SavedStateHandleHolder componentHelper;

    /**
     * Stays true once the first injection attempt has started.
     */
    private boolean injected = false;

    Hilt_DiyDialActivity(Function1 inflate,
            Class activityViewModel) {
        super(inflate, activityViewModel);

        // Registered in the constructor so the listener is ready before the context is attached.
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
            // Set only for a GeneratedComponentManager application; onDestroy skips the call when it is null.
            componentHelper = getComponentManager().getSavedStateHandleHolder();
            // Default view-model creation extras are set only if the holder reports invalid.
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
        // uses the base factory as its delegate.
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
        // componentHelper is non-null only if injectIfNeeded ran with a GeneratedComponentManager
        // application.
        if (componentHelper != null) {
            componentHelper.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Uses double-checked creation: a caller that sees null locks and checks again. A second
        // racing caller therefore reuses the first one's manager instead of building another.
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
        return new ActivityComponentManager(this);
    }

    protected void injectActivityOnce() {
        if (!injected) {
            // The flag is set before the inject call, so injection is not retried if it throws.
            injected = true;
            ((DiyDialInjector) generatedComponent()).injectDiyDialActivity((DiyDialActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
