/*
 * Contract for injecting dependencies into a ThemeCenterActivity instance.
 */
package com.zaldevel.agmnexus.ui.device.theme.deprecated;

public interface ThemeCenterInjector {
    void injectThemeCenterActivity(ThemeCenterActivity themeCenterActivity);
}
