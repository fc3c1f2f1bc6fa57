/*
 * One-method contract for injecting dependencies into a DailyDataActivity instance.
 */
package com.zaldevel.agmnexus.ui.healthy.history;

public interface DailyDataActivityInjector
{
    void injectDailyDataActivity(DailyDataActivity p0);
}
