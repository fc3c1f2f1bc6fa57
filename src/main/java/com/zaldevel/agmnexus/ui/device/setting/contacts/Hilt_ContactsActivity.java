/*
 * Connects an activity based on BaseActivity to its dependency injection component. The
 * constructor adds a context-available listener that runs injectMembers, which fetches the
 * component through generatedComponent, casts it to ContactsActivityInjector and injects this
 * instance once. A lazily created ActivityComponentManager, returned by getComponentManager, backs
 * both that step and injectIfNeeded. Once super.onCreate returns, injectIfNeeded captures the
 * SavedStateHandleHolder that onDestroy clears. View model creation is routed through the Hilt
 * activity factory.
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

public abstract class Hilt_ContactsActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManager<Object> {

    /**
     * Volatile because getComponentManager reads it outside the lock before deciding whether to
     * build it.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock;

    private SavedStateHandleHolder activityComponentManager;

    private void setupContextListener() {
        addOnContextAvailableListener((Context context) -> injectMembers());
    }

    /**
     * The lock must be assigned before getComponentManager can run; the listener added last makes
     * injection fire when ComponentActivity.onCreate reports the context available.
     */
    Hilt_ContactsActivity(Function1 bindingInflater, Class viewModelClass) {
        super(bindingInflater, viewModelClass);
        componentManagerLock = new Object();
        injected = false;
        setupContextListener();
    }

    private void injectIfNeeded() {
        // Only when the application itself provides the components.
        if (getApplication() instanceof GeneratedComponentManager) {
            // Retained for onDestroy. It is left null when the application does not implement GeneratedComponentManager.
            activityComponentManager = this.getComponentManager().getSavedStateHandleHolder();
            // The holder gets the default view model creation extras only when it reports
            // isInvalid; otherwise its extras are left alone.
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
     * Checks null once without the lock and again with it, so at most one ActivityComponentManager
     * is ever assigned to this activity.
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
        // The flag is raised before the injector is called, so a repeated listener call does not
        // inject twice.
        if (!injected) {
            injected = true;
            ((ContactsActivityInjector) generatedComponent())
                    .injectContactsActivity(
                            (ContactsActivity) UnsafeCasts.unsafeCast(this));
        }
    }


    private boolean injected;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates view model creation to the Hilt activity factory, which uses the factory from
        // BaseActivity for view models it does not supply.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point the context listener has already performed
        // injection.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null means injectIfNeeded found no GeneratedComponentManager application, so there is nothing to call a() on.
        if (activityComponentManager != null) {
            activityComponentManager.clear();
        }
    }

}
