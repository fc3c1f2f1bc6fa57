/*
 * Base class for an activity whose dependencies come from a Hilt component via
 * WelcomeActivityInjector. A context-available listener registered in the constructor triggers a
 * single injection. After super.onCreate, the component's SavedStateHandleHolder is fetched when
 * the application is a component manager, and it is cleared in onDestroy. The component is held by
 * an ActivityComponentManager that is created lazily under a lock.
 */
package com.zaldevel.agmnexus.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zaldevel.agmnexus.base.BaseActivity;
import com.zaldevel.agmnexus.base.BaseViewModel;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import kotlin.jvm.functions.Function1;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WelcomeActivity<VB extends ViewBinding, VM extends BaseViewModel>
        extends BaseActivity<VB, VM>
        implements GeneratedComponentManager<Object> {

    /**
     * volatile ensures the double-checked creation in getComponentManager publishes a fully
     * constructed manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    /**
     * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy
     * checks before clearing.
     */
    private SavedStateHandleHolder savedComponentManager;
    Hilt_WelcomeActivity(Function1<? super LayoutInflater, ? extends VB> vbInflater, java.lang.Class<VM> type) {
        super(vbInflater, type);
        // Adding the listener here, in the constructor, guarantees inject is wired up before the
        // context is first dispatched.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void injectIfNeeded() {
        // Skipped entirely for applications that are not component managers, leaving the holder
        // null.
        if (getApplication() instanceof GeneratedComponentManager) {
            // A holder without state receives the activity's default creation extras.
            savedComponentManager = getComponentManager().getSavedStateHandleHolder();
            if (savedComponentManager.isInvalid()) {
                savedComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is wrapped by Hilt's activity factory, so default ViewModels are
        // resolved through this activity's component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has already been handled by the listener; this call only sets up the
        // saved-state holder.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The holder exists only if injectIfNeeded found an application component, so this null
        // check is needed.
        if (savedComponentManager != null) {
            savedComponentManager.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking means only the first caller enters the lock and creates the
        // manager.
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

    protected void inject() {
        if (!injected) {
            // Set before injecting, so a failure is never retried. The component must implement
            // WelcomeActivityInjector, or the cast throws ClassCastException.
            injected = true;
            ((WelcomeActivityInjector) generatedComponent()).injectWelcomeActivity(UnsafeCasts.<WelcomeActivity>unsafeCast(this));
        }
    }
}
