/*
 * One-method contract for injecting dependencies into a DailyDataDetailsActivity instance.
 */
package com.zaldevel.agmnexus.ui.healthy.history;

public interface DailyDataDetailsActivityInjector
{
    void injectDailyDataDetailsActivity(DailyDataDetailsActivity p0);
}
