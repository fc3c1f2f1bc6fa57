package com.zaldevel.agmnexus.base;

import dagger.hilt.internal.GeneratedComponent;

/** The Hilt component of a view; no view is injected. */
public abstract class BaseApplication_HiltComponents$ViewC implements GeneratedComponent {
}
