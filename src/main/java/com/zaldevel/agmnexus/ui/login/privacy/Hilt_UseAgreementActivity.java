/*
 * Adds Hilt member injection and a Hilt view-model factory on top of BaseActivity for
 * UseAgreementActivity. A listener registered in the constructor injects once, when the activity's
 * context becomes available. The component manager is built on first use and then shared by
 * injection, generatedComponent and the saved-state setup. onCreate calls super first and then
 * prepares the saved-state holder, and onDestroy clears that holder if one was set.
 */
package com.zaldevel.agmnexus.ui.login.privacy;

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

public abstract class Hilt_UseAgreementActivity<VB extends ViewBinding, VM extends BaseViewModel>
    extends BaseActivity<VB, VM> implements GeneratedComponentManager<Object> {
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile so that the unlocked null check in componentManager sees a manager that another
     * thread has published.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Stops repeat injection if the context-available callback fires more than once.
     */
    private boolean injected = false;

    Hilt_UseAgreementActivity(Function1<? super LayoutInflater, ? extends VB> bindingFactory, Class<VM> justBigAssKlass) {
        super(bindingFactory, justBigAssKlass);
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        // Registered in the constructor so that the listener is in place before the context is
        // attached, which is when injection runs.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Without a GeneratedComponentManager application the holder stays null, which is why onDestroy checks it.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Hand the view-model creation extras to the holder when it asks for them
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that Hilt can create view models, and passes other
        // requests to that wrapped factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so it reuses the component manager that injection may already
        // have created.
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    final public ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check avoids the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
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

    protected void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so a nested call made during injection returns at
            // once; the cast needs the component to implement UseAgreementActivityInjector.
            injected = true;
            ((UseAgreementActivityInjector) generatedComponent()).inject((UseAgreementActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
