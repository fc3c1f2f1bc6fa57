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
 * Base for ThemeCenterActivity; the cast in injectActivityOnce fails for any other subclass.
 */
public abstract class Hilt_ThemeCenterActivity extends BaseActivity implements b_2 {
    private final Object componentLock = new Object();

    /**
     * Volatile is what makes the lock-free fast path in getComponentManager correct.
     */
    private volatile a_2 componentManager;

    private f_2 componentHelper;

    private boolean injected = false;

    Hilt_ThemeCenterActivity(Function1 inflate,
            Class activityViewModel) {
        super(inflate, activityViewModel);

        // Listener added in the constructor, so injection is bound to context availability, not to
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
        if (getApplication() instanceof b_2) {
            // Only assigned when the application is a b_2; otherwise it stays null.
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
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Called at most once per activity, inside componentLock.
     */
    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    protected void injectActivityOnce() {
        if (!injected) {
            // Flag flips first: a failing inject leaves injected true and is not repeated.
            injected = true;
            ((ThemeCenterInjector) d()).inject((ThemeCenterActivity) d_2.a(this));
        }
    }
}
