package com.zaldevel.agmnexus.ui.device.backgroundpermission;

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
 * Activity base that injects BackgroundDetailsActivity through the object d() returns and releases
 * what injectIfNecessary saved when destroyed.
 */
public abstract class Hilt_BackgroundDetailsActivity extends BaseActivity implements b_2 {
    private volatile a_2 componentManager;

    private final Object componentManagerLock = new Object();

    private f_2 savedComponentManager;

    private boolean injected = false;

    Hilt_BackgroundDetailsActivity(Function1 viewBindingFactory, Class clazz) {
        super(viewBindingFactory, clazz);
        // Registered in the constructor, so inject() runs when the context becomes available
        // inside super.onCreate, before subclass code that follows that call.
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
            // Only runs when the application implements b_2. Otherwise savedComponentManager stays
            // null and onDestroy skips the release.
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
        // The volatile field is checked both outside and inside the lock, so
        // createComponentManager runs at most once across threads.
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
        // The flag is set before injecting, so repeated or nested calls inject at most once.
        if (!injected) {
            injected = true;
            BackgroundDetailsActivityInjector injector = ((BackgroundDetailsActivityInjector) d());
            BackgroundDetailsActivity unsafeThis = d_2.a(this);
            injector.injectBackgroundDetailsActivity(unsafeThis);
        }
    }
}
