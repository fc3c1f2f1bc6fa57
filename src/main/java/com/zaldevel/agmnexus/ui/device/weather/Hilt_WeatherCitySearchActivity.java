/*
 * Injection base for the city-search screen, with the same flow as the weather screen's base. A
 * listener added in the constructor calls inject() when the context appears. inject() then hands
 * the activity to WeatherCitySearchActivityInjector through the lazily created component, once per
 * instance. onCreate attaches a SavedStateHandleHolder primed with default creation extras when
 * the application is a component manager, and onDestroy clears that holder.
 */
package com.zaldevel.agmnexus.ui.device.weather;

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

public abstract class Hilt_WeatherCitySearchActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Read without the lock on the fast path; volatile makes that read publish the constructed
     * manager.
     */
    private volatile ActivityComponentManager generatedComponentManager;
    private final Object componentManagerLock = new Object();

    /**
     * Guard so that injection is applied at most once per activity instance.
     */
    private boolean injected = false;

    Hilt_WeatherCitySearchActivity(Function1 vbFactory, Class vmClass) {
        super(vbFactory, vmClass);
        // Registered here so the listener exists before onCreate dispatches context availability.
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }
    private SavedStateHandleHolder componentManager;

    private void injectIfNeeded() {
        // Outside an application that acts as a GeneratedComponentManager, no holder is fetched
        // and componentManager stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager = getComponentManager().getSavedStateHandleHolder();
            // The extras are set only while the holder is invalid; a holder that is already valid
            // is left alone.
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }



    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to the superclass factory for view models that the injection factory does not
        // create itself.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentManager != null) {
            // Skipped when onCreate never obtained a holder.
            componentManager.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                // Rechecked inside the synchronized block so that only one manager is ever
                // assigned.
                if (generatedComponentManager == null) {
                    generatedComponentManager = createComponentManager();
                }
            }
        }
        return generatedComponentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        // Overridable factory, invoked only from getComponentManager under its lock.
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Marked first, so nested or later calls skip the cast and the injection.
            injected = true;
            ((WeatherCitySearchActivityInjector) generatedComponent())
                    .injectWeatherCitySearchActivity((WeatherCitySearchActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
