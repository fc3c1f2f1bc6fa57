package com.zaldevel.agmnexus.ui.device.theme.diy;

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
 * Base for FunctionSelectActivity; d_2.a(this) must produce that type or injection throws.
 */
public abstract class Hilt_FunctionSelectActivity extends BaseActivity implements b_2 {
    private final Object componentLock = new Object();

    private volatile a_2 componentManager;

    private f_2 componentHelper;

    /**
     * Not guarded by componentLock; repeated callbacks are expected on one thread.
     */
    private boolean injected = false;

    Hilt_FunctionSelectActivity(Function1 inflate,
            Class activityViewModel) {
        super(inflate, activityViewModel);

        // Registered in the constructor so the callback is in place before the context becomes
        // available.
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
            // Never assigned when the application is not a b_2, leaving it null for onDestroy.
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
        if (componentHelper != null) {
            componentHelper.a();
        }
    }

    public final a_2 getComponentManager() {
        // Fast path: once set, no lock is taken; volatile on the field makes this read valid.
        if (componentManager == null) {
            synchronized (componentLock) {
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
            // Set ahead of inject: at most one attempt per activity, even if it throws.
            injected = true;
            ((FunctionSelectInjector) d()).inject((FunctionSelectActivity) d_2.a(this));
        }
    }
}
