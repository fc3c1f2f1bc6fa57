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
 * Injects AddContactActivity at most once per instance, whether triggered by the context listener
 * or repeated.
 */
public abstract class Hilt_AddContactActivity extends BaseActivity implements b_2 {

    /**
     * Volatile so the unlocked null check in getComponentManager sees only a fully built manager.
     */
    private volatile a_2 componentManager;

    private final Object componentManagerLock;

    private f_2 activityComponentManager;

    private void setupContextListener() {
        addOnContextAvailableListener((Context context) -> injectMembers());
    }

    Hilt_AddContactActivity(Function1 bindingInflater, Class viewModelClass) {
        super(bindingInflater, viewModelClass);
        componentManagerLock = new Object();
        injected = false;
        setupContextListener();
    }

    private void injectIfNeeded() {
        // Only when the application itself provides the components.
        if (getApplication() instanceof b_2) {
            // Stored so onDestroy releases this same object. It remains null if the application is
            // not a b_2.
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
     * Lazy, thread-safe creation. The lock is taken only while the field is null, and the inner
     * recheck prevents a second manager.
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
            // Marked before injecting, so a nested or repeated call is a no-op even if inject
            // throws.
            injected = true;
            ((AddContactActivityInjector) d())
                    .inject(
                            (AddContactActivity) d_2.a(this));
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
        // Skipped when injectIfNeeded never assigned the field.
        if (activityComponentManager != null) {
            activityComponentManager.a();
        }
    }

}
