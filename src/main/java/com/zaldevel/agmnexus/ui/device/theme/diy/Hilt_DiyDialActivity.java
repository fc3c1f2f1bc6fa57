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
 * Base for DiyDialActivity; any other subclass fails the cast in injectActivityOnce.
 */
public abstract class Hilt_DiyDialActivity extends BaseActivity implements b_2 {
    private final Object componentLock = new Object();

    /**
     * Read without the lock in getComponentManager, so it must stay volatile.
     */
    private volatile a_2 componentManager;

    private f_2 componentHelper;

    /**
     * Unsynchronized; correct only while injectActivityOnce is called from one thread.
     */
    private boolean injected = false;

    Hilt_DiyDialActivity(Function1 inflate,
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
            // Set only for a b_2 application; onDestroy skips the call when it is null.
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
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under componentLock so racing callers share one instance.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected a_2 createComponentManager() {
        // Invoked at most once per activity, while componentLock is held.
        return new a_2(this);
    }

    protected void injectActivityOnce() {
        if (!injected) {
            // Marked before inject, so a throwing inject is not retried.
            injected = true;
            ((DiyDialInjector) d()).inject((DiyDialActivity) d_2.a(this));
        }
    }
}
