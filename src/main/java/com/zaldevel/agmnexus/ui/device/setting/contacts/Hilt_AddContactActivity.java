/*
 * Wires dependency injection into an activity based on BaseActivity. A listener added in the
 * constructor calls injectMembers once the context is available; it gets the activity component
 * through generatedComponent, casts it to AddContactActivityInjector and injects this instance at
 * most once. getComponentManager lazily builds the single ActivityComponentManager that both
 * injection and injectIfNeeded rely on. onCreate calls injectIfNeeded after super.onCreate to
 * capture the SavedStateHandleHolder, which onDestroy clears, and view model creation goes through
 * the Hilt activity factory.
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

public abstract class Hilt_AddContactActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManager<Object> {

    /**
     * Written once under componentManagerLock and read without it, which is why it is volatile.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock;

    private SavedStateHandleHolder activityComponentManager;

    private void setupContextListener() {
        addOnContextAvailableListener((Context context) -> injectMembers());
    }

    /**
     * bindingInflater and viewModelClass go straight to BaseActivity. Registering the listener in
     * the constructor puts it in place before ComponentActivity.onCreate dispatches context
     * availability.
     */
    Hilt_AddContactActivity(Function1 bindingInflater, Class viewModelClass) {
        super(bindingInflater, viewModelClass);
        componentManagerLock = new Object();
        injected = false;
        setupContextListener();
    }

    private void injectIfNeeded() {
        // Only when the application itself provides the components.
        if (getApplication() instanceof GeneratedComponentManager) {
            // Stored so onDestroy releases this same object. It remains null if the application is
            // not a GeneratedComponentManager.
            activityComponentManager = this.getComponentManager().getSavedStateHandleHolder();
            // Extras are supplied only when the holder reports isInvalid, taken from the
            // activity's default view model creation extras.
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

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Only the first thread that still sees null inside the lock creates the manager,
                // so every caller of getComponentManager and generatedComponent gets the same one.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectMembers() {
        if (!injected) {
            // Raising the flag first makes injection a one-time step for this instance.
            injected = true;
            ((AddContactActivityInjector) generatedComponent())
                    .injectAddContactActivity(
                            (AddContactActivity) UnsafeCasts.unsafeCast(this));
        }
    }


    private boolean injected;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt activity factory wraps BaseActivity's default factory and falls back to it for
        // view models it does not create itself.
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
        if (activityComponentManager != null) {
            activityComponentManager.clear();
        }
    }

}
