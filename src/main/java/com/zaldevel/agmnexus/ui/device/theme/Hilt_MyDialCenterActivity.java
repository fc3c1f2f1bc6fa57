package com.zaldevel.agmnexus.ui.device.theme;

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
 * Base activity that injects its subclass exactly once. The concrete class must be a
 * MyDialCenterActivity, or the cast in injectActivity throws.
 */
public abstract class Hilt_MyDialCenterActivity extends BaseActivity implements b_2 {
    private f_2 activityComponentManager;
    private volatile dagger.hilt.android.internal.managers.a_2 generatedComponentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_MyDialCenterActivity(Function1 function1, Class cls) {
        super(function1, cls);
        // Fields are injected from the context-available callback, not here, since the activity
        // has no context yet during construction.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new c_2() {
            @Override
            public void a(Context context) {
                Hilt_MyDialCenterActivity.this.injectActivity();
            }
        });
    }

    private void injectIfNeeded() {
        // If the application does not implement this same interface, the field stays null, which
        // onDestroy checks before cleanup.
        if (getApplication() instanceof b_2) {
            this.activityComponentManager = componentManager().b();
            if (this.activityComponentManager.b()) {
                this.activityComponentManager.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object d() {
        return componentManager().d();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        f_2 manager = this.activityComponentManager;
        if (manager != null) {
            manager.a();
        }
    }

    // Double-checked locking so the component manager is created only once.
    public final dagger.hilt.android.internal.managers.a_2 componentManager() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.generatedComponentManager == null) {
                    // The volatile field means any thread that passes the unlocked check sees a
                    // fully built manager.
                    this.generatedComponentManager = createComponentManager();
                }
            }
        }
        return this.generatedComponentManager;
    }

    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    protected void injectActivity() {
        if (this.injected) {
            return;
        }
        // The flag is set before injecting, so re-entrant calls return early, and a failed
        // injection is never retried.
        this.injected = true;
        ((MyDialCenterActivityInjector) d()).injectMyDialCenterActivity((MyDialCenterActivity) d_2.a(this));
    }
}
