package com.zaldevel.agmnexus.ui.device.theme.deprecated;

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
 * Base for DialMoreActivity; injectActivityOnce casts d_2.a(this) to that type.
 */
public abstract class Hilt_DialMoreActivity extends BaseActivity implements b_2 {
    private final Object componentLock = new Object();

    /**
     * Volatile so the unlocked null check in getComponentManager sees a fully built instance.
     */
    private volatile a_2 componentManager;

    private f_2 componentHelper;

    /**
     * Not synchronized; assumes the context callback and injection run on one thread.
     */
    private boolean injected = false;

    Hilt_DialMoreActivity(Function1 inflate,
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
        // Null when the application is not a b_2, so onDestroy must check.
        if (componentHelper != null) {
            componentHelper.a();
        }
    }

    public final a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second check: a thread that waited on the lock reuses the first thread's
                // instance.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    protected void injectActivityOnce() {
        if (!injected) {
            // Set before inject, so a throwing inject is never retried for this activity.
            injected = true;
            ((DialMoreInjector) d()).inject((DialMoreActivity) d_2.a(this));
        }
    }
}
