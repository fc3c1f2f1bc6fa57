package com.zaldevel.agmnexus.base;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of BaseApplication: holds the application's Hilt component and injects the application
 * in onCreate. The component, DaggerBaseApplication_HiltComponents_SingletonC, names every
 * screen, so it is looked up by name: this class and the helpers that reach the application
 * through BaseApplication then build before the screens do, and nothing is injected while the
 * component is not in the build.
 */
public abstract class Hilt_BaseApplication extends Application implements GeneratedComponentManager<Object> {

    static final String COMPONENT = "com.zaldevel.agmnexus.base.DaggerBaseApplication_HiltComponents_SingletonC";

    private boolean injected = false;

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(() -> {
        try {
            Object builder = Class.forName(COMPONENT).getMethod("builder").invoke(null);
            builder.getClass().getMethod("applicationContextModule", ApplicationContextModule.class)
                    .invoke(builder, new ApplicationContextModule(Hilt_BaseApplication.this));
            return builder.getClass().getMethod("build").invoke(builder);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Hilt component not available", e);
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
        hiltInternalInject();
        super.onCreate();
    }

    protected void hiltInternalInject() {
        if (!injected && componentInBuild()) {
            injected = true;
            ((BaseApplication_HiltComponents$SingletonC) generatedComponent())
                    .injectBaseApplication(UnsafeCasts.<BaseApplication>unsafeCast(this));
        }
    }

    public static boolean componentInBuild() {
        try {
            Class.forName(COMPONENT);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
