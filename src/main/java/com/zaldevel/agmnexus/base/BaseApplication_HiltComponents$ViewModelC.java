package com.zaldevel.agmnexus.base;

import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/** The Hilt component that creates the view models. */
public abstract class BaseApplication_HiltComponents$ViewModelC implements GeneratedComponent, ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
}
