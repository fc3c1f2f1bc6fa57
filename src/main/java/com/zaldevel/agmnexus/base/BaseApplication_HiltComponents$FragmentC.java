/*
 * Ties a fragment-scoped Hilt component to the injector interface of each listed screen fragment,
 * plus the default view-model factory entry point, so one component instance can inject any of
 * those fragments. The methods of the other injector interfaces are not touched here. Only the two
 * help-screen fragments get explicit bridges, and each pairs an overridden inject(...) with an
 * abstract injectX that the concrete subclass must implement.
 */
package com.zaldevel.agmnexus.base;

import com.zaldevel.agmnexus.ui.DeviceFragment;
import com.zaldevel.agmnexus.ui.DeviceFragmentInjector;
import com.zaldevel.agmnexus.ui.HealthyFragment;
import com.zaldevel.agmnexus.ui.HealthyFragmentInjector;
import com.zaldevel.agmnexus.ui.MineFragment;
import com.zaldevel.agmnexus.ui.MineFragmentInjector;
import com.zaldevel.agmnexus.ui.NewSportFragment;
import com.zaldevel.agmnexus.ui.NewSportFragmentInjector;
import com.zaldevel.agmnexus.ui.device.devicecontrol.AppScoreFragment;
import com.zaldevel.agmnexus.ui.device.devicecontrol.AppScoreFragmentInjector;
import com.zaldevel.agmnexus.ui.device.devicecontrol.GuideConfigFragment;
import com.zaldevel.agmnexus.ui.device.devicecontrol.GuideConfigFragmentInjector;
import com.zaldevel.agmnexus.ui.sport.SportChartFragment;
import com.zaldevel.agmnexus.ui.sport.SportChartFragmentInjector;
import com.zaldevel.agmnexus.ui.sport.SportDetailsFragment;
import com.zaldevel.agmnexus.ui.sport.SportDetailsFragmentInjector;
import com.zaldevel.agmnexus.ui.sport.SportLocusFragment;
import com.zaldevel.agmnexus.ui.sport.SportLocusFragmentInjector;
import com.zaldevel.agmnexus.ui.user.help.HelpRingFragment;
import com.zaldevel.agmnexus.ui.user.help.HelpWatchFragment;
import com.zaldevel.agmnexus.ui.user.help.RingHelpInjector;
import com.zaldevel.agmnexus.ui.user.help.WatchHelpInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The Hilt component of a fragment. Where a fragment's injector names its method otherwise than
 * the component's injectX, the call is handed on to it.
 */
public abstract class BaseApplication_HiltComponents$FragmentC implements GeneratedComponent,
        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        AppScoreFragmentInjector,
        DeviceFragmentInjector,
        GuideConfigFragmentInjector,
        HealthyFragmentInjector,
        MineFragmentInjector,
        NewSportFragmentInjector,
        RingHelpInjector,
        SportChartFragmentInjector,
        SportDetailsFragmentInjector,
        SportLocusFragmentInjector,
        WatchHelpInjector {
    /**
     * Overrides an inject(HelpWatchFragment) that one of the implemented injector interfaces
     * declares. A caller holding only that interface ends in injectHelpWatchFragment.
     */
    @Override
    public void inject(HelpWatchFragment instance) {
        injectHelpWatchFragment(instance);
    }

    /**
     * No body here: any concrete component must supply it, or the class cannot be instantiated.
     */
    public abstract void injectHelpWatchFragment(HelpWatchFragment instance);

    /**
     * The same bridge for HelpRingFragment, reaching injectHelpRingFragment.
     */
    @Override
    public void inject(HelpRingFragment instance) {
        injectHelpRingFragment(instance);
    }

    /**
     * Abstract like injectHelpWatchFragment; the concrete component provides the injection.
     */
    public abstract void injectHelpRingFragment(HelpRingFragment instance);
}
