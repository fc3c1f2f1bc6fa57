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
 * Base for DialDetailsByBleActivity; injectActivityOnce casts d_2.a(this) to that subclass.
 */
public abstract class Hilt_DialDetailsByBleActivity extends BaseActivity implements b_2 {
    private final Object componentLock = new Object();

    /**
     * Volatile so a reader outside the lock never sees a half-built instance.
     */
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    private f_2 componentHelper;

    private boolean injected = false;

    Hilt_DialDetailsByBleActivity(Function1 inflate,
            Class activityViewModel) {
        super(inflate, activityViewModel);

        // Called from the constructor; injection then follows the context-available callback, not
        // onCreate.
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
        // componentHelper stays null unless the application implements b_2.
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
        // This null check matches the b_2 guard in injectIfNeeded.
        if (componentHelper != null) {
            componentHelper.a();
        }
    }

    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Created once; later callers return the cached field without taking
                // componentLock.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    protected void injectActivityOnce() {
        if (!injected) {
            // Flag set first, so even a throwing inject runs at most once.
            injected = true;
            ((DialDetailsByBleInjector) d()).inject((DialDetailsByBleActivity) d_2.a(this));
        }
    }
}
