package com.zaldevel.agmnexus.ui.device.devicecontrol;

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
 * Activity base that injects NotEnabledActivity through the object d() returns and releases what
 * injectIfNecessary saved on destroy.
 */
public abstract class Hilt_NotEnabledActivity extends BaseActivity implements b_2 {
    private volatile a_2 componentManager;

    private final Object componentManagerLock = new Object();

    private f_2 savedComponentManager;

    private boolean injected = false;

    Hilt_NotEnabledActivity(Function1 viewBindingFactory, Class clazz) {
        super(viewBindingFactory, clazz);
        // Registering at construction makes inject() run when the context becomes available inside
        // super.onCreate, so fields are set before subclass code that follows.
        registerOnContextAvailableListener();
    }

    private void registerOnContextAvailableListener() {
        addOnContextAvailableListener(new c_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    private void injectIfNecessary() {
        if (getApplication() instanceof b_2) {
            // Skipped unless the application implements b_2. savedComponentManager then stays
            // null, which onDestroy checks.
            savedComponentManager = getComponentManager().b();
            if (savedComponentManager.b()) {
                savedComponentManager.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNecessary();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedComponentManager != null) {
            savedComponentManager.a();
        }
    }

    public final a_2 getComponentManager() {
        // Double-checked with a volatile field, so concurrent callers share one component manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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

    protected void inject() {
        // Setting the flag before injecting limits injection to once per instance.
        if (!injected) {
            injected = true;
            NotEnabledActivityInjector injector = ((NotEnabledActivityInjector) d());
            NotEnabledActivity unsafeThis = d_2.a(this);
            injector.injectNotEnabledActivity(unsafeThis);
        }
    }
}
