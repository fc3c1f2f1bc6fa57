package com.zaldevel.agmnexus.ui.healthy.history;

public interface OfflineStressActivityInjector
{
    /**
     * One-method contract for injecting dependencies into an OfflineStressActivity instance.
     */
    void injectOfflineStressActivity(OfflineStressActivity p0);
}
