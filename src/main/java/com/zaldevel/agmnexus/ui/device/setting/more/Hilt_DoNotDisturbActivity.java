package com.zaldevel.agmnexus.ui.device.setting.more;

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
 * Abstract with a package-private constructor, so only DoNotDisturbActivity in this package
 * completes it; injectIfNeeded casts this to that type.
 */
public abstract class Hilt_DoNotDisturbActivity extends BaseActivity implements b_2 {

    private boolean injected = false;
    private f_2 componentHelper;
    /**
     * Volatile so the unlocked null test in getActivityComponentManager never sees a half-built
     * manager from another thread.
     */
    private volatile dagger.hilt.android.internal.managers.a_2 activityComponentManager;
    private final Object componentLock = new Object();

    Hilt_DoNotDisturbActivity(Function1 inflate, Class viewModelClass) {
        super(inflate, viewModelClass);
        registerOnContextAvailableListener();
    }

    private void registerOnContextAvailableListener() {
        addOnContextAvailableListener(new c_2() {
            @Override
            public void a(Context context) {
                injectIfNeeded();
            }
        });
    }

    private void initComponentHelper() {
        // If the application does not implement b_2, componentHelper stays null and onDestroy
        // skips it.
        if (getApplication() instanceof b_2) {
            componentHelper = getActivityComponentManager().b();
            if (componentHelper.b()) {
                componentHelper.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object d() {
        return getActivityComponentManager().d();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponentHelper();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentHelper != null) {
            componentHelper.a();
        }
    }

    public final dagger.hilt.android.internal.managers.a_2 getActivityComponentManager() {
        if (activityComponentManager == null) {
            // The lock is taken only on a miss, so later calls stay lock-free and exactly one
            // manager exists per activity.
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createActivityComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    protected dagger.hilt.android.internal.managers.a_2 createActivityComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Set before injecting, so a repeated context callback or a thrown injection never
            // runs injection a second time.
            injected = true;
            ((DoNotDisturbActivityInjector) d()).injectDoNotDisturbActivity((DoNotDisturbActivity) d_2.a(this));
        }
    }
}
