package com.zaldevel.agmnexus.base;

import com.zaldevel.agmnexus.service.MyNotificationsService;
import com.zaldevel.agmnexus.service.MyNotificationsServiceInjector;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The Hilt component of a service.
 */
public abstract class BaseApplication_HiltComponents$ServiceC implements GeneratedComponent,
        ServiceComponent,
        MyNotificationsServiceInjector {
}
