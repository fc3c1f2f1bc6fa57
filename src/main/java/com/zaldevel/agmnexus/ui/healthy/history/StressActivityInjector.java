package com.zaldevel.agmnexus.ui.healthy.history;

public interface StressActivityInjector
{
    /**
     * Hilt_StressActivity casts its component to this type to inject a StressActivity.
     */
    void injectStressActivity(StressActivity p0);
}
