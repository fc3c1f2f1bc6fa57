package com.zaldevel.agmnexus.ui.device.setting.contacts;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zaldevel.agmnexus.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.a_2;
import dagger.hilt.android.internal.managers.f_2;

import kotlin.jvm.functions.Function1;

import m2.b_2;
import m2.d_2;

/**
 * Injects ContactsActivity no more than once per instance. The injected flag makes later calls
 * no-ops.
 */
public abstract class Hilt_ContactsActivity extends BaseActivity implements b_2 {

    /**
     * Volatile pairs with the double-checked read so other threads never see a half-constructed
     * manager.
     */
    private volatile a_2 componentManager;

    private final Object componentManagerLock;

    private f_2 activityComponentManager;

    private void setupContextListener() {
        addOnContextAvailableListener((Context context) -> injectMembers());
    }

    Hilt_ContactsActivity(Function1 bindingInflater, Class viewModelClass) {
        super(bindingInflater, viewModelClass);
        componentManagerLock = new Object();
        injected = false;
        setupContextListener();
    }

    private void injectIfNeeded() {
        // Only when the application itself provides the components.
        if (getApplication() instanceof b_2) {
            // Retained for onDestroy. It is left null when the application does not implement b_2.
            activityComponentManager = this.getComponentManager().b();
            if (activityComponentManager.b()) {
                activityComponentManager.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    /**
     * Only threads seeing null synchronize. The second null check ensures exactly one manager is
     * created.
     */
    public final a_2 getComponentManager() {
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
            // Flag flips before inject, so re-entrant calls do nothing and a thrown exception is
            // not retried.
            injected = true;
            ((ContactsActivityInjector) d())
                    .inject(
                            (ContactsActivity) d_2.a(this));
        }
    }


    private boolean injected;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null means injectIfNeeded found no b_2 application, so there is nothing to call a() on.
        if (activityComponentManager != null) {
            activityComponentManager.a();
        }
    }

}
