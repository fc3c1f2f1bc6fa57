/*
 * Base for ApplicationSortActivity that ties Hilt field injection and view-model creation into the
 * BaseActivity lifecycle. The constructor registers a context-available listener, so
 * injectIfNeeded runs once the activity has a context. injectIfNeeded casts the activity component
 * to ApplicationSortActivityInjector to fill the activity's fields. A single
 * ActivityComponentManager, created lazily under a lock, serves injection, generatedComponent and
 * the saved-state holder. onCreate sets up that holder after super.onCreate, and onDestroy clears
 * it.
 */
package com.zaldevel.agmnexus.ui.device.setting.more;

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

public abstract class Hilt_ApplicationSortActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManager<Object> {

    /**
     * Guards injectIfNeeded so repeated calls inject at most once per instance.
     */
    private boolean injected = false;
    private SavedStateHandleHolder componentHelper;
    /**
     * Volatile so the unlocked first read in getActivityComponentManager sees a fully built
     * manager that another thread published.
     */
    private volatile ActivityComponentManager activityComponentManager;
    private final Object componentLock = new Object();

    /**
     * The listener is registered here so it is in place before onCreate, where androidx
     * ComponentActivity dispatches context-available events.
     */
    Hilt_ApplicationSortActivity(Function1 inflate, Class viewModelClass) {
        super(inflate, viewModelClass);
        registerOnContextAvailableListener();
    }

    private void registerOnContextAvailableListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNeeded();
            }
        });
    }

    private void initComponentHelper() {
        // If the application does not implement GeneratedComponentManager, componentHelper stays null and onDestroy
        // skips it.
        if (getApplication() instanceof GeneratedComponentManager) {
            // The holder comes from the same manager used for injection; an invalid holder gets
            // the default view-model creation extras so saved-state view models can be built.
            componentHelper = getActivityComponentManager().getSavedStateHandleHolder();
            if (componentHelper.isInvalid()) {
                componentHelper.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so Hilt view models are built from the activity component,
        // while other view models fall back to the wrapped factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponentHelper();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentHelper != null) {
            // Null when the application is not a GeneratedComponentManager, so the clear is
            // skipped.
            componentHelper.clear();
        }
    }

    public final ActivityComponentManager getActivityComponentManager() {
        // Double-checked locking: the common path skips the lock, and the second check inside it
        // stops two threads from each creating a manager.
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createActivityComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    protected ActivityComponentManager createActivityComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before the inject call, so if that call throws, later calls will not
            // retry it.
            injected = true;
            ((ApplicationSortActivityInjector) generatedComponent()).injectApplicationSortActivity((ApplicationSortActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
