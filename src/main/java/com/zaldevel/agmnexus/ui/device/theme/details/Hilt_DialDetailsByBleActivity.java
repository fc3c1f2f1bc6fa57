/*
 * Base activity for DialDetailsByBleActivity that connects it to Hilt. A listener added in the
 * constructor calls injectActivityOnce when the context is available. That method casts the
 * activity component to DialDetailsByBleInjector and injects this activity once. The component and
 * the SavedStateHandleHolder both come from one ActivityComponentManager, which
 * getComponentManager creates lazily under a lock. The holder is set up after super.onCreate and
 * cleared after super.onDestroy. View models are created by a factory that wraps the base factory.
 */
package com.zaldevel.agmnexus.ui.device.theme.details;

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
 * Base for DialDetailsByBleActivity; injectActivityOnce casts UnsafeCasts.unsafeCast(this) to that subclass.
 */
public abstract class Hilt_DialDetailsByBleActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Lock object used only for the first creation of componentManager.
     */
    private final Object componentLock = new Object();

    /**
     * Volatile so the read outside the lock sees a manager that is fully constructed.
     */
    private volatile ActivityComponentManager componentManager;

    /**
     * Holder from the component manager, used for view-model saved state and cleared in onDestroy.
     */
    private SavedStateHandleHolder componentHelper;

    /**
     * Guards injectActivityOnce so that injection happens at most once for each instance.
     */
    private boolean injected = false;

    Hilt_DialDetailsByBleActivity(Function1 inflate,
            Class activityViewModel) {
        super(inflate, activityViewModel);

        // Registered before any context exists, so injection runs as soon as one is attached.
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
        // componentHelper stays null unless the application implements GeneratedComponentManager<Object>.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentHelper = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder receives the default view-model creation extras, and a valid one
            // is kept.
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
        // base factory serves as the delegate of the returned factory.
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
        // This null check matches the GeneratedComponentManager guard in injectIfNeeded.
        if (componentHelper != null) {
            componentHelper.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // If two threads see null, the first creates the manager under componentLock. The second
        // re-checks inside the lock, finds it set, and returns that instance.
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
        // Invoked once, inside the lock, and the returned manager is cached for the activity's
        // lifetime.
        return new ActivityComponentManager(this);
    }

    protected void injectActivityOnce() {
        if (!injected) {
            // The flag is set before injecting, so a second callback, or a failure inside
            // injection, never causes a second attempt.
            injected = true;
            ((DialDetailsByBleInjector) generatedComponent()).injectDialDetailsByBleActivity((DialDetailsByBleActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
