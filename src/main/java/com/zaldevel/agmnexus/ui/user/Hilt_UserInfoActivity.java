package com.zaldevel.agmnexus.ui.user;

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
 * Base for UserInfoActivity that injects it once, owns a lazily built a_2, and ties an f_2 holder
 * to onCreate and onDestroy.
 */
public abstract class Hilt_UserInfoActivity extends BaseActivity implements b_2 {
    /**
     * Volatile, so the unlocked first read in getComponentManager never sees a half-built manager.
     */
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    private final Object componentManagerLock;
    private boolean injected;
    private f_2 savedStateHandleHolder;

    Hilt_UserInfoActivity(Function1 function1, Class cls) {
        super(function1, cls);
        // The lock is assigned before the listener is registered, so any path into
        // getComponentManager finds it non-null.
        this.componentManagerLock = new Object();
        this.injected = false;
        registerOnContextAvailableListener();
    }

    // Injection runs as soon as the activity has a context.
    private void registerOnContextAvailableListener() {
        addOnContextAvailableListener(new c_2() {
            @Override
            public void a(Context context) {
                Hilt_UserInfoActivity.this.injectUserInfoActivity();
            }
        });
    }

    private void initSavedStateHandles() {
        if (getApplication() instanceof b_2) {
            // The holder is set only when the application is a b_2. Otherwise the field stays null
            // and onDestroy skips it.
            f_2 holder = getComponentManager().b();
            this.savedStateHandleHolder = holder;
            if (holder.b()) {
                this.savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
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
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initSavedStateHandles();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        f_2 holder = this.savedStateHandleHolder;
        // Null if the application is not a b_2, or if onCreate never reached
        // initSavedStateHandles.
        if (holder != null) {
            holder.a();
        }
    }

    // Lazily creates the component manager using double-checked locking.
    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    // Built at most once, even with concurrent callers. createComponentManager
                    // runs only under the lock.
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    protected void injectUserInfoActivity() {
        // The flag is set before injecting, so a repeat callback is ignored and a failed injection
        // is not retried.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((UserInfoActivityInjector) d()).injectUserInfoActivity((UserInfoActivity) d_2.a(this));
    }
}
