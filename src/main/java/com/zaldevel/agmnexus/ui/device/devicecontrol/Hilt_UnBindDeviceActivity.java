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
 * Activity base that injects UnBindDeviceActivity through the object d() returns and releases what
 * injectIfNecessary saved when destroyed.
 */
public abstract class Hilt_UnBindDeviceActivity extends BaseActivity implements b_2 {
    private volatile a_2 componentManager;

    private final Object componentManagerLock = new Object();

    private f_2 savedComponentManager;

    private boolean injected = false;

    Hilt_UnBindDeviceActivity(Function1 viewBindingFactory, Class clazz) {
        super(viewBindingFactory, clazz);
        // Registered in the constructor, so inject() runs when the context becomes available
        // during super.onCreate, before subclass code that follows that call.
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
            // Only when the application implements b_2. Otherwise savedComponentManager stays null
            // and onDestroy does not release anything.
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
        // The volatile field checked again under the lock means only one component manager is
        // created.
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
        // The flag is set first, so injection runs at most once per instance.
        if (!injected) {
            injected = true;
            UnBindDeviceActivityInjector injector = ((UnBindDeviceActivityInjector) d());
            UnBindDeviceActivity unsafeThis = d_2.a(this);
            injector.injectUnBindDeviceActivity(unsafeThis);
        }
    }
}
