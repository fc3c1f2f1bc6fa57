/*
 * Declares the application-wide component, which serves the builder entry points for
 * activity-retained and service components and injects the application and AppReceiver.
 */
package com.zaldevel.agmnexus.base;

import com.zaldevel.agmnexus.receiver.AppReceiver;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The application-wide Hilt component, implemented by DaggerBaseApplication_HiltComponents_SingletonC.
 */
public abstract class BaseApplication_HiltComponents$SingletonC implements GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    /**
     * Called from Hilt_BaseApplication.hiltInternalInject, at most once per application because of
     * its injected flag.
     */
    public abstract void injectBaseApplication(BaseApplication application);

    /**
     * Abstract; the concrete component defines how an AppReceiver is filled.
     */
    public abstract void injectAppReceiver(AppReceiver receiver);
}
