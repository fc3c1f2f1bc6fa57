/*
 * One-method contract for injecting dependencies into a HeartRateHistoryActivity instance.
 */
package com.zaldevel.agmnexus.ui.healthy.history;

public interface HeartRateHistoryActivityInjector
{
    void injectHeartRateHistoryActivity(HeartRateHistoryActivity p0);
}
