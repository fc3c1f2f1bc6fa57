/*
 * Base activity for the region picker that hooks Hilt injection into BaseActivity. A
 * context-available listener added in the constructor runs inject() one time. inject() asks the
 * lazily created activity component for a SelectRegionInjector and hands it this activity as a
 * SelectRegionActivity. After creation the saved-state holder is prepared, and it is cleared on
 * destroy. ViewModels are created by Hilt's activity factory over the inherited one.
 */
package com.zaldevel.agmnexus.ui.region;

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

public abstract class Hilt_SelectRegionActivity<VB extends ViewBinding, VM extends BaseViewModel>
    extends BaseActivity<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Read without the lock in getComponentManager; volatile keeps that read from seeing a
     * half-built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private SavedStateHandleHolder componentHelper;

    /**
     * Set once injection has run, so later context callbacks are ignored.
     */
    private boolean injected = false;

    Hilt_SelectRegionActivity(Function1<? super LayoutInflater, ? extends VB> contentLayoutId, Class<VM> viewModelClass) {
        super(contentLayoutId, viewModelClass);
        // Registering here means injection happens during creation, before code after
        // super.onCreate in subclasses runs.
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
        // Without an application component the holder is never fetched and stays null.
        if(getApplication() instanceof GeneratedComponentManager){
            componentHelper=  getComponentManager().getSavedStateHandleHolder();
            // A holder reported invalid gets the default ViewModel creation extras.
            if(componentHelper.isInvalid()){
                componentHelper.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-aware ViewModels are built by Hilt; other classes fall back to the superclass
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, once injection has already taken place.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips clearing when no holder was fetched.
        if(componentHelper!=null){
            componentHelper.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: only the first caller, under componentLock, builds the manager.
        if (componentManager == null) {
            synchronized (componentLock) {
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
            // Marked done before calling the injector so the call cannot repeat.
            injected = true;
            ((SelectRegionInjector) generatedComponent()).inject((SelectRegionActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
