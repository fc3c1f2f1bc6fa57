package com.zaldevel.agmnexus.ui.login.privacy;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import b.c_2;

import com.zaldevel.agmnexus.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import kotlin.jvm.functions.Function1;

import m2.b_2;
import m2.d_2;

/**
 * Base for PrivacyStatementActivity that builds its component manager lazily and injects members
 * once.
 */
public abstract class Hilt_PrivacyStatementActivity extends BaseActivity implements b_2 {
    private SavedStateHandleHolder savedStateHandleHolder;
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_PrivacyStatementActivity(Function1 bindingFactory, Class justBigAssKlass) {
        super(bindingFactory, justBigAssKlass);
        // Registered in the constructor so the listener exists before the context-available event
        // fires.
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new c_2() {
            @Override
            public void a(Context context) {
                injectOnce();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Without a b_2 application the holder stays null, which is why onDestroy checks it.
        if (getApplication() instanceof b_2) {
            savedStateHandleHolder = componentManager().b();
            // Hand the view-model creation extras to the holder when it asks for them
            if (savedStateHandleHolder.b()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object d() {
        return componentManager().d();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a();
        }
    }

    final public ActivityComponentManager componentManager() {
        // The volatile read skips locking once set; the recheck under the lock stops two threads
        // each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The object from d() must implement PrivacyStatementActivityInjector, or the cast throws.
     */
    protected void injectOnce() {
        if (!injected) {
            // Set before injecting, so injection never reruns, even if inject throws.
            injected = true;
            ((PrivacyStatementActivityInjector) d()).inject((PrivacyStatementActivity) d_2.a(this));
        }
    }
}
