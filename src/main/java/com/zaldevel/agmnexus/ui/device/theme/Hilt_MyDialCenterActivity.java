/*
 * Wires dependency injection into MyDialCenterActivity and sends its default view models through
 * the activity component. The constructor adds a context-available listener that triggers
 * injectActivity. That method obtains the component from the lazily built manager, casts it to
 * MyDialCenterActivityInjector and injects this activity one time. The same manager supplies the
 * SavedStateHandleHolder that onCreate stores and onDestroy clears.
 */
package com.zaldevel.agmnexus.ui.device.theme;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.viewbinding.ViewBinding;

import com.zaldevel.agmnexus.base.BaseActivity;
import com.zaldevel.agmnexus.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import kotlin.jvm.functions.Function1;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MyDialCenterActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Stored by injectIfNeeded and cleared in onDestroy; stays null when the application does not
     * implement GeneratedComponentManager.
     */
    private SavedStateHandleHolder activityComponentManager;
    /**
     * Volatile because componentManager reads it without the lock; once set, it is never
     * reassigned.
     */
    private volatile ActivityComponentManager generatedComponentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_MyDialCenterActivity(Function1 function1, Class cls) {
        super(function1, cls);
        // The listener must be in place before onCreate, where the androidx activity dispatches
        // context availability, so injection comes before subclass code that follows
        // super.onCreate.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MyDialCenterActivity.this.injectActivity();
            }
        });
    }

    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            this.activityComponentManager = componentManager().getSavedStateHandleHolder();
            // A holder that is not invalid keeps its current state; an invalid one is given the
            // activity's default view-model creation extras.
            if (this.activityComponentManager.isInvalid()) {
                this.activityComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory builds the view models it knows and delegates other types to the
        // superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder manager = this.activityComponentManager;
        if (manager != null) {
            manager.clear();
        }
    }

    // Double-checked locking so the component manager is created only once.
    public final ActivityComponentManager componentManager() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = createComponentManager();
                }
            }
        }
        return this.generatedComponentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (this.injected) {
            return;
        }
        // The flag is set before injecting, so the guard stops a repeat even after a throw; a
        // component that is not a MyDialCenterActivityInjector fails the cast with
        // ClassCastException.
        this.injected = true;
        ((MyDialCenterActivityInjector) generatedComponent()).injectMyDialCenterActivity((MyDialCenterActivity) UnsafeCasts.unsafeCast(this));
    }
}
