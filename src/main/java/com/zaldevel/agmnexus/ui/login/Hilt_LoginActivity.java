package com.zaldevel.agmnexus.ui.login;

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

/**
 * Connects this BaseActivity subclass to Hilt. The constructor adds a context-available listener
 * that invokes injectActivity. injectActivity pulls the component from a lazily made
 * ActivityComponentManager, casts it to LoginActivityInjector and injects this object as a
 * LoginActivity. Following the base onCreate, injectIfNeeded fills an invalid
 * SavedStateHandleHolder with view-model creation extras, and onDestroy clears it. The default
 * view-model factory is wrapped by Hilt as well.
 */
public abstract class Hilt_LoginActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManager<Object>
{
    /**
     * Lazily created under lock. It is volatile so that the first, unsynchronized null check
     * observes another thread's assignment.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object lock;
    /**
     * Remains null when the application is not a GeneratedComponentManager; onDestroy guards
     * against that.
     */
    private SavedStateHandleHolder savedStateHolder;
    /**
     * Ensures that repeated context callbacks do not inject again.
     */
    private boolean injected;
    
    Hilt_LoginActivity(final Function1<? super LayoutInflater, ? extends VB> function, final Class<VM> c) {
        super(function, c);
        this.lock = new Object();
        this.injected = false;
        // Adding the listener in the constructor means injection runs when the context first
        // becomes available.
        this.registerContextListener();
    }
    
    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener()
        {
            @Override
            public void onContextAvailable(final Context context) {
                Hilt_LoginActivity.this.injectActivity();
            }
        });
    }
    
    private void injectIfNeeded() {
        // The assignment only happens if the application check passes. An invalid holder then
        // takes this activity's default view-model creation extras.
        if (this.getApplication() instanceof GeneratedComponentManager && (this.savedStateHolder = this.getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.savedStateHolder.setExtras(this.getDefaultViewModelCreationExtras());
        }
    }
    
    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is wrapped by Hilt so that its view models can be created here.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.injectIfNeeded();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.savedStateHolder != null) {
            this.savedStateHolder.clear();
        }
    }
    
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
    
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
    
    protected void injectActivity() {
        if (!this.injected) {
            // Set ahead of the inject call, so any further call falls through without effect.
            this.injected = true;
            ((LoginActivityInjector)this.generatedComponent()).inject((LoginActivity)UnsafeCasts.unsafeCast(this));
        }
    }
}
