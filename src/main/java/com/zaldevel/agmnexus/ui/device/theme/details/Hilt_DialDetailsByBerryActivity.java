package com.zaldevel.agmnexus.ui.device.theme.details;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import b.c_2;

import com.zaldevel.agmnexus.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.f_2;

import kotlin.jvm.functions.Function1;

import m2.b_2;
import m2.d_2;

/**
 * Base for DialDetailsByBerryActivity; d_2.a(this) must yield that type for injection to succeed.
 */
public abstract class Hilt_DialDetailsByBerryActivity extends BaseActivity implements b_2 {
    private final Object componentLock = new Object();

    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    private f_2 componentHelper;

    /**
     * Plain boolean with no lock; injectActivityOnce expects calls from a single thread.
     */
    private boolean injected = false;

    Hilt_DialDetailsByBerryActivity(Function1 inflate,
            Class activityViewModel) {
        super(inflate, activityViewModel);

        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new c_2() {
            @Override
            public void a(Context context) {
                injectActivityOnce();
            }
        });
    }

    private void injectIfNeeded() {
        if (getApplication() instanceof b_2) {
            componentHelper = getComponentManager().b();
            if (componentHelper.b()) {
                componentHelper.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.a(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips the call when the application is not a b_2, since componentHelper was never set.
        if (componentHelper != null) {
            componentHelper.a();
        }
    }

    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Double check inside the lock keeps creation to one instance when threads race.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        // Overriding this changes the instance behind d() and getComponentManager for the
        // activity's whole life.
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    protected void injectActivityOnce() {
        if (!injected) {
            // Set before injecting, so a failed inject is not attempted again.
            injected = true;
            ((DialDetailsByBerryInjector) d()).inject((DialDetailsByBerryActivity) d_2.a(this));
        }
    }
}
