/*
 * Base activity for the register screen that hooks Hilt injection into BaseActivity. The
 * constructor registers a context-available listener that calls inject() once. inject() takes a
 * RegisterActivityInjector from the lazily built activity component and passes this activity to
 * it. onCreate then prepares the saved-state holder, and onDestroy clears it. ViewModels come from
 * Hilt's activity factory, which wraps the inherited factory.
 */
package com.zaldevel.agmnexus.ui.login.register;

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

public abstract class Hilt_RegisterActivity<VB extends ViewBinding, VM extends BaseViewModel>
    extends BaseActivity<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a thread reading a non-null value in getComponentManager sees a fully built
     * manager under double-checked locking.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private SavedStateHandleHolder componentHelper;

    /**
     * Stops repeated context-available callbacks from injecting twice.
     */
    private boolean injected = false;

    Hilt_RegisterActivity(Function1<? super LayoutInflater, ? extends VB> contentLayoutId, Class<VM> viewModelClass) {
        super(contentLayoutId, viewModelClass);
        // The listener fires when the activity gets its context during creation, so injected
        // fields are ready by the time super.onCreate returns.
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
        // The holder is only fetched when the application has a component; otherwise
        // componentHelper stays null, which onDestroy allows for.
        if(getApplication() instanceof GeneratedComponentManager){
            componentHelper=  getComponentManager().getSavedStateHandleHolder();
            // An invalid holder is given the activity's default creation extras.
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
        // Wraps the inherited factory, so ViewModels Hilt knows about are built by Hilt and the
        // rest fall through to the default.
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
        // Null when injectIfNeeded skipped the holder.
        if(componentHelper!=null){
            componentHelper.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Protected so a subclass can supply a different manager; it is called at most once per
     * activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the call, so a re-entrant callback during injection does
            // nothing.
            injected = true;
            ((RegisterActivityInjector) generatedComponent()).inject((RegisterActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
