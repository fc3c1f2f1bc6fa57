package com.zaldevel.agmnexus.ui.healthy.history;

public interface RingSleepHistoryActivityInjector
{
    /**
     * One-method contract for injecting dependencies into a RingSleepHistoryActivity instance.
     */
    void injectRingSleepHistoryActivity(RingSleepHistoryActivity p0);
}
