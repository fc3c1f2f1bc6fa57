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
 * Injects SosContactsActivity at most once per instance, guarded by the injected flag.
 */
public abstract class Hilt_SosContactsActivity extends BaseActivity implements b_2 {

    /**
     * Volatile so the first, unlocked check in getComponentManager cannot observe a partially
     * constructed manager.
     */
    private volatile a_2 componentManager;

    private final Object componentManagerLock;

    private f_2 activityComponentManager;

    private void setupContextListener() {
        addOnContextAvailableListener((Context context) -> injectMembers());
    }

    Hilt_SosContactsActivity(Function1 bindingInflater, Class viewModelClass) {
        super(bindingInflater, viewModelClass);
        componentManagerLock = new Object();
        injected = false;
        setupContextListener();
    }

    private void injectIfNeeded() {
        // Only when the application itself provides the components.
        if (getApplication() instanceof b_2) {
            // Saved so onDestroy calls a() on the same object. Null if the application is not a
            // b_2.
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
     * Double-checked locking: the synchronized block runs only while null, and the recheck inside
     * stops duplicate creation.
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
            // Set first, so a second call or re-entry skips injection. A throwing inject is not
            // attempted again.
            injected = true;
            ((SosContactsActivityInjector) d())
                    .inject(
                            (SosContactsActivity) d_2.a(this));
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
        // Guards the case where the application check in injectIfNeeded failed.
        if (activityComponentManager != null) {
            activityComponentManager.a();
        }
    }

}
