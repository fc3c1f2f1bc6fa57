package com.zaldevel.agmnexus.base;

import dagger.hilt.internal.GeneratedComponent;

/** The Hilt component of a view inside a fragment; no view is injected. */
public abstract class BaseApplication_HiltComponents$ViewWithFragmentC implements GeneratedComponent {
}
