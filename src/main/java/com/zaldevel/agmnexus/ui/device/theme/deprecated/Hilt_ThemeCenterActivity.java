/*
 * Base activity for ThemeCenterActivity that connects it to Hilt. The constructor registers a
 * context-available listener, and that listener injects the activity through the component cast to
 * ThemeCenterInjector. A single ActivityComponentManager, created lazily under a lock, supplies
 * both the component and the SavedStateHandleHolder. The holder is prepared after super.onCreate
 * and cleared in onDestroy. View models are built by a factory that wraps the one from
 * BaseActivity.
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

public abstract class Hilt_ThemeCenterActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Lock object used only while creating componentManager for the first time.
     */
    private final Object componentLock = new Object();

    /**
     * Volatile so a value published under the lock is visible to later reads that skip the lock.
     */
    private volatile ActivityComponentManager componentManager;

    private SavedStateHandleHolder componentHelper;

    /**
     * Records that injection has already started, so that it is never repeated.
     */
    private boolean injected = false;

    Hilt_ThemeCenterActivity(Function1 inflate,
            Class activityViewModel) {
        super(inflate, activityViewModel);

        // Registered before the activity has a context, so the listener fires when the context
        // arrives.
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
        // An invalid holder is given the default view-model creation extras, and a valid one is
        // left as it is.
        if (getApplication() instanceof GeneratedComponentManager) {
            // Only assigned when the application is a GeneratedComponentManager; otherwise it stays null.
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
        // Hands this activity and the base factory to Hilt's DefaultViewModelFactories, and the
        // base factory is passed along as the delegate.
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
        // componentHelper is null here when the application is not a GeneratedComponentManager.
        if (componentHelper != null) {
            componentHelper.clear();
        }
    }

    /**
     * The first caller to see null takes componentLock and checks again before creating the
     * manager. A second racing caller then finds it set, so every caller gets the same instance.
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
        // Subclasses may override this, and the result is cached by getComponentManager.
        return new ActivityComponentManager(this);
    }

    protected void injectActivityOnce() {
        // The flag is set before the inject call, so if injection throws it is not attempted
        // again.
        if (!injected) {
            injected = true;
            ((ThemeCenterInjector) generatedComponent()).injectThemeCenterActivity((ThemeCenterActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
