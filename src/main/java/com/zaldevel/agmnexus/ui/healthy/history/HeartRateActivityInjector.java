/*
 * One-method contract for injecting dependencies into a HeartRateActivity instance.
 */
package com.zaldevel.agmnexus.ui.healthy.history;

public interface HeartRateActivityInjector
{
    void injectHeartRateActivity(HeartRateActivity p0);
}
