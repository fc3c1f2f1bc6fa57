/*
 * Contract for injecting dependencies into a DialMoreActivity instance.
 */
package com.zaldevel.agmnexus.ui.device.theme.deprecated;

public interface DialMoreInjector {
    void injectDialMoreActivity(DialMoreActivity dialMoreActivity);
}
