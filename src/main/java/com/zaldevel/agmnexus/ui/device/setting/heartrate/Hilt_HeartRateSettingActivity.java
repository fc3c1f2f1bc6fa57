/*
 * Adds dependency injection to an activity built on BaseActivity. The constructor registers a
 * context-available listener that calls injectMembers, which asks the activity component for a
 * HeartRateSettingActivityInjector and injects this instance once. One ActivityComponentManager,
 * created lazily by getComponentManager, serves generatedComponent, injectMembers and
 * injectIfNeeded. After super.onCreate, injectIfNeeded keeps the manager's SavedStateHandleHolder
 * so onDestroy can clear it. getDefaultViewModelProviderFactory sends view model creation through
 * the Hilt activity factory.
 */
package com.zaldevel.agmnexus.ui.device.setting.heartrate;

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

public abstract class Hilt_HeartRateSettingActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the unlocked check in getComponentManager observes a fully built manager
     * published by another thread.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock;

    private SavedStateHandleHolder activityComponentManager;

    private void setupContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectMembers();
                    }
                });
    }

    /**
     * bindingInflater and viewModelClass go to BaseActivity unchanged. The listener is added in
     * the constructor so it is registered before ComponentActivity.onCreate dispatches context
     * availability.
     */
    Hilt_HeartRateSettingActivity(Function1 bindingInflater, Class viewModelClass) {
        super(bindingInflater, viewModelClass);
        componentManagerLock = new Object();
        injected = false;
        setupContextListener();
    }

    private void injectIfNeeded() {
        // Only when the application itself provides the components.
        if (getApplication() instanceof GeneratedComponentManager) {
            // Stored so onDestroy clears the same holder that was configured here.
            activityComponentManager = this.getComponentManager().getSavedStateHandleHolder();
            // A holder reporting isInvalid is given this activity's default view model creation
            // extras; a valid one is left as is.
            if (activityComponentManager.isInvalid()) {
                activityComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Double-checked locking: only a caller that still sees null under the lock creates the
     * manager, so all callers share one instance.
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

    protected void injectMembers() {
        if (!injected) {
            // Raised before calling the injector, so this instance is injected only once however
            // often injectMembers runs.
            injected = true;
            ((HeartRateSettingActivityInjector) generatedComponent())
                    .injectHeartRateSettingActivity(
                            (HeartRateSettingActivity) UnsafeCasts.unsafeCast(this));
        }
    }


    private boolean injected;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt activity factory wraps the one from BaseActivity and falls back to it for view
        // models it does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application is not a GeneratedComponentManager, so nothing is released then.
        if (activityComponentManager != null) {
            activityComponentManager.clear();
        }
    }

}
