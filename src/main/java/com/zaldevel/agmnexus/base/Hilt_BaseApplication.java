/*
 * Gives the application its singleton component and injects it at startup. componentManager holds
 * a supplier that builds DaggerBaseApplication_HiltComponents_SingletonC around this application's
 * context, and generatedComponent asks the manager for that component. onCreate injects before the
 * base Application.onCreate runs.
 */
package com.zaldevel.agmnexus.base;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/** Base of BaseApplication: holds the application's Hilt component and injects the application in onCreate. */
public abstract class Hilt_BaseApplication extends Application implements GeneratedComponentManager<Object> {

    /**
     * Keeps injection to one run even if hiltInternalInject is called again.
     */
    private boolean injected = false;

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerBaseApplication_HiltComponents_SingletonC.builder()
                    .applicationContextModule(new ApplicationContextModule(Hilt_BaseApplication.this))
                    .build();
        }
    });

    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injects before super.onCreate, so the fields are set before the rest of startup.
        hiltInternalInject();
        super.onCreate();
    }

    protected void hiltInternalInject() {
        if (!injected) {
            // Set before the injection call, so a second call that arrives while it runs does
            // nothing.
            injected = true;
            ((BaseApplication_HiltComponents$SingletonC) generatedComponent())
                    .injectBaseApplication(UnsafeCasts.<BaseApplication>unsafeCast(this));
        }
    }
}
