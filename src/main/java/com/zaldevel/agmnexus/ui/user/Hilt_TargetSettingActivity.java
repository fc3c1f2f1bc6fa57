/*
 * Provides the injection base for TargetSettingActivity. A listener added in the constructor calls
 * injectTargetSettingActivity once a context is available, and that method hands the activity to
 * the component from the lazily created ActivityComponentManager. onCreate later fetches that
 * manager's SavedStateHandleHolder and onDestroy clears it, so the two lifecycle calls bracket the
 * holder. ViewModel creation goes through a factory that wraps the superclass one with the
 * activity's component.
 */
package com.zaldevel.agmnexus.ui.user;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zaldevel.agmnexus.base.BaseActivity;
import android.view.LayoutInflater;
import com.zaldevel.agmnexus.base.BaseViewModel;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import kotlin.jvm.functions.Function1;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for TargetSettingActivity that injects it once, owns a lazily built ActivityComponentManager, and ties an SavedStateHandleHolder
 * holder to onCreate and onDestroy.
 */
public abstract class Hilt_TargetSettingActivity<VB extends ViewBinding, VM extends BaseViewModel>
    extends BaseActivity<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the lock-free first read in getComponentManager sees a fully constructed manager
     * published by another thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;
    private SavedStateHandleHolder savedStateHandleHolder;

    Hilt_TargetSettingActivity(Function1<? super LayoutInflater, ? extends VB> function1, Class<VM> cls) {
        super(function1, cls);
        // Assigned before the listener is registered and before any getComponentManager call,
        // which synchronizes on it.
        this.componentManagerLock = new Object();
        this.injected = false;
        registerOnContextAvailableListener();
    }

    // Injection runs as soon as the activity has a context.
    private void registerOnContextAvailableListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_TargetSettingActivity.this.injectTargetSettingActivity();
            }
        });
    }

    private void initSavedStateHandles() {
        if (getApplication() instanceof GeneratedComponentManager) {
            // The holder is set only when the application is a GeneratedComponentManager. Otherwise the field stays null
            // and onDestroy skips it.
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // Extras are set only when the holder reports itself invalid; a valid holder is kept
            // as it is.
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the delegate that Hilt's activity factory wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initSavedStateHandles();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        // Null if the application is not a GeneratedComponentManager, or if onCreate never reached
        // initSavedStateHandles.
        if (holder != null) {
            holder.clear();
        }
    }

    // Lazily creates the component manager using double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Second check under the lock: two threads that both saw null create only one
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * getComponentManager calls this at most once per instance; subclasses may override it to
     * supply another manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectTargetSettingActivity() {
        if (this.injected) {
            return;
        }
        // The flag is set before the component call, so a repeated or re-entrant call returns at
        // once, and a call that throws is not retried. The component must implement
        // TargetSettingActivityInjector, or the cast fails with ClassCastException.
        this.injected = true;
        ((TargetSettingActivityInjector) generatedComponent()).injectTargetSettingActivity((TargetSettingActivity) UnsafeCasts.unsafeCast(this));
    }
}
