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
 * Activity base that injects KeepaliveActivity through the object d() returns and releases what
 * injectIfNecessary saved on destroy.
 */
public abstract class Hilt_KeepaliveActivity extends BaseActivity implements b_2 {
    private volatile a_2 componentManager;

    private final Object componentManagerLock = new Object();

    private f_2 savedComponentManager;

    private boolean injected = false;

    Hilt_KeepaliveActivity(Function1 viewBindingFactory, Class clazz) {
        super(viewBindingFactory, clazz);
        // Registering here makes inject() run when the context becomes available inside
        // super.onCreate, so fields are set before subclass code that follows that call.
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
            // Only reached when the application implements b_2. Otherwise savedComponentManager
            // stays null, and onDestroy checks for that.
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
        // The volatile field plus a second check under the lock means createComponentManager runs
        // at most once.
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
        // The flag, set before injecting, keeps injection to a single run per instance.
        if (!injected) {
            injected = true;
            KeepaliveActivityInjector injector = ((KeepaliveActivityInjector) d());
            KeepaliveActivity unsafeThis = d_2.a(this);
            injector.injectKeepaliveActivity(unsafeThis);
        }
    }
}
