package com.zaldevel.agmnexus.base;

import com.zaldevel.agmnexus.ui.DeviceFragment;
import com.zaldevel.agmnexus.ui.DeviceFragmentInjector;
import com.zaldevel.agmnexus.ui.HealthyFragment;
import com.zaldevel.agmnexus.ui.HealthyFragmentInjector;
import com.zaldevel.agmnexus.ui.MineFragment;
import com.zaldevel.agmnexus.ui.MineFragmentInjector;
import com.zaldevel.agmnexus.ui.NewSportFragment;
import com.zaldevel.agmnexus.ui.NewSportFragmentInjector;
import com.zaldevel.agmnexus.ui.sport.SportChartFragment;
import com.zaldevel.agmnexus.ui.sport.SportChartFragmentInjector;
import com.zaldevel.agmnexus.ui.sport.SportDetailsFragment;
import com.zaldevel.agmnexus.ui.sport.SportDetailsFragmentInjector;
import com.zaldevel.agmnexus.ui.sport.SportLocusFragment;
import com.zaldevel.agmnexus.ui.sport.SportLocusFragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The Hilt component of a fragment. Where a fragment's injector names its method otherwise than
 * the component's injectX, the call is handed on to it.
 */
public abstract class BaseApplication_HiltComponents$FragmentC implements GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        DeviceFragmentInjector,
        HealthyFragmentInjector,
        MineFragmentInjector,
        NewSportFragmentInjector,
        SportChartFragmentInjector,
        SportDetailsFragmentInjector,
        SportLocusFragmentInjector {
}
