/*
 * Base activity for DialDetailsByBerryActivity that joins it to Hilt's activity component. The
 * constructor adds a context-available listener, which calls injectActivityOnce. That method casts
 * the component to DialDetailsByBerryInjector and injects this activity a single time.
 * getComponentManager builds the ActivityComponentManager on first use, and generatedComponent,
 * injectIfNeeded and injection all read through it. Once super.onCreate has run, the manager's
 * SavedStateHandleHolder is given the default creation extras if invalid, and onDestroy clears it
 * again. View models come from a factory that wraps the base one.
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
 * Base for DialDetailsByBerryActivity; UnsafeCasts.unsafeCast(this) must yield that type for injection to succeed.
 */
public abstract class Hilt_DialDetailsByBerryActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Lock object that serializes the first creation of componentManager.
     */
    private final Object componentLock = new Object();

    /**
     * Volatile, so the unlocked null check in getComponentManager sees a manager that another
     * thread has finished creating.
     */
    private volatile ActivityComponentManager componentManager;

    /**
     * Holder taken from the component manager in onCreate and released in onDestroy.
     */
    private SavedStateHandleHolder componentHelper;

    /**
     * Kept false until the first injection attempt begins, then true for the rest of the
     * activity's life.
     */
    private boolean injected = false;

    Hilt_DialDetailsByBerryActivity(Function1 inflate,
            Class activityViewModel) {
        super(inflate, activityViewModel);

        // Added in the constructor so the listener is registered before the activity gains a
        // context and triggers it.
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
        // Seeds the holder only when it reports invalid, and leaves a valid holder untouched.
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
        // returns the factory this activity uses for view models, with the base factory as the
        // delegate.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate returns, so the holder is prepared after the base activity's
        // setup.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips the call when the application is not a GeneratedComponentManager, since componentHelper was never set.
        if (componentHelper != null) {
            componentHelper.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Checks once without the lock, then again under componentLock. Two callers that race on
        // null therefore create a single manager between them.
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
        // Overriding this changes the instance behind generatedComponent() and getComponentManager for the
        // activity's whole life.
        return new ActivityComponentManager(this);
    }

    protected void injectActivityOnce() {
        // Set to true before the inject call. A repeated callback, or a retry after a thrown
        // exception, therefore skips injection.
        if (!injected) {
            injected = true;
            ((DialDetailsByBerryInjector) generatedComponent()).injectDialDetailsByBerryActivity((DialDetailsByBerryActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
