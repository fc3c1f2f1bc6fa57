package com.zaldevel.agmnexus.ui.healthy.history;

public interface SleepHistoryActivityInjector
{
    /**
     * One-method contract for injecting dependencies into a SleepHistoryActivity instance.
     */
    void injectSleepHistoryActivity(SleepHistoryActivity p0);
}
