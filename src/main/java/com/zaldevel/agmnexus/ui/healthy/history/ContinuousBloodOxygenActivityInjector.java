/*
 * One-method contract for injecting dependencies into a ContinuousBloodOxygenActivity instance.
 */
package com.zaldevel.agmnexus.ui.healthy.history;

public interface ContinuousBloodOxygenActivityInjector
{
    void injectContinuousBloodOxygenActivity(ContinuousBloodOxygenActivity p0);
}
