/*
 * One-method contract for injecting dependencies into an EffectiveStandActivity instance.
 */
package com.zaldevel.agmnexus.ui.healthy.history;

public interface EffectiveStandActivityInjector
{
    void injectEffectiveStandActivity(EffectiveStandActivity p0);
}
