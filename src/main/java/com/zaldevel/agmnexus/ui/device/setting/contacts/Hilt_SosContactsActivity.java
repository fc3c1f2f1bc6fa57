/*
 * Gives an activity built on BaseActivity its injected dependencies. A context-available listener
 * registered in the constructor calls injectMembers, which turns the activity component into a
 * SosContactsActivityInjector and injects this instance a single time. getComponentManager lazily
 * creates the one ActivityComponentManager that generatedComponent and injectIfNeeded both use.
 * injectIfNeeded runs after super.onCreate and stores the SavedStateHandleHolder that onDestroy
 * clears, while view models come from the Hilt activity factory.
 */
package com.zaldevel.agmnexus.ui.device.setting.contacts;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import com.zaldevel.agmnexus.base.BaseActivity;
import com.zaldevel.agmnexus.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import kotlin.jvm.functions.Function1;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SosContactsActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManager<Object> {

    /**
     * Volatile so a thread skipping the lock in getComponentManager never sees a partly
     * constructed manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock;

    private SavedStateHandleHolder activityComponentManager;

    private void setupContextListener() {
        addOnContextAvailableListener((Context context) -> injectMembers());
    }

    /**
     * Passes bindingInflater and viewModelClass to BaseActivity, then adds the listener so
     * injection happens during ComponentActivity.onCreate.
     */
    Hilt_SosContactsActivity(Function1 bindingInflater, Class viewModelClass) {
        super(bindingInflater, viewModelClass);
        componentManagerLock = new Object();
        injected = false;
        setupContextListener();
    }

    private void injectIfNeeded() {
        // Only when the application itself provides the components.
        if (getApplication() instanceof GeneratedComponentManager) {
            // Saved so onDestroy calls a() on the same object. Null if the application is not a
            // GeneratedComponentManager.
            activityComponentManager = this.getComponentManager().getSavedStateHandleHolder();
            // When the holder reports isInvalid, it receives the activity's default view model
            // creation extras; otherwise nothing changes.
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
     * The synchronized recheck means two threads racing on the first call still end up sharing one
     * manager.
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
        // Guards injection so it happens at most once per instance, even if injectMembers is
        // invoked again.
        if (!injected) {
            injected = true;
            ((SosContactsActivityInjector) generatedComponent())
                    .injectSosContactsActivity(
                            (SosContactsActivity) UnsafeCasts.unsafeCast(this));
        }
    }


    private boolean injected;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models not handled by the Hilt activity factory are created by the delegate factory
        // from BaseActivity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ordered after super.onCreate, where context availability has already triggered
        // injectMembers.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activityComponentManager != null) {
            activityComponentManager.clear();
        }
    }

}
