/*
 * One-method contract for injecting dependencies into a BloodOxygenActivity.
 */
package com.zaldevel.agmnexus.ui.healthy.history;

public interface BloodOxygenActivityInjector
{
    void injectBloodOxygenActivity(BloodOxygenActivity p0);
}
