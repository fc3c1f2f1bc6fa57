package com.zaldevel.agmnexus.ui.device.setting.heartrate;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import b.c_2;

import com.zaldevel.agmnexus.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.a_2;
import dagger.hilt.android.internal.managers.f_2;

import kotlin.jvm.functions.Function1;

import m2.b_2;
import m2.d_2;

/**
 * Injects HeartRateSettingActivity at most once per instance. The injected flag absorbs repeated
 * calls.
 */
public abstract class Hilt_HeartRateSettingActivity extends BaseActivity implements b_2 {

    /**
     * Volatile so the unlocked first read in getComponentManager never sees a partly built
     * manager.
     */
    private volatile a_2 componentManager;

    private final Object componentManagerLock;

    private f_2 activityComponentManager;

    private void setupContextListener() {
        addOnContextAvailableListener(
                new c_2() {
                    @Override
                    public void a(Context context) {
                        injectMembers();
                    }
                });
    }

    Hilt_HeartRateSettingActivity(Function1 bindingInflater, Class viewModelClass) {
        super(bindingInflater, viewModelClass);
        componentManagerLock = new Object();
        injected = false;
        setupContextListener();
    }

    private void injectIfNeeded() {
        // Only when the application itself provides the components.
        if (getApplication() instanceof b_2) {
            // Kept in a field so onDestroy can call a() on this same object. It stays null when
            // the application check fails.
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
     * Double-checked locking: only callers that see null take the lock, and the second check stops
     * two threads from each creating a manager.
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
            // Set before inject runs, so re-entry cannot inject twice. A failed inject is not
            // retried.
            injected = true;
            ((HeartRateSettingActivityInjector) d())
                    .inject(
                            (HeartRateSettingActivity) d_2.a(this));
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
        // Null when the application is not a b_2, so nothing is released then.
        if (activityComponentManager != null) {
            activityComponentManager.a();
        }
    }

}
