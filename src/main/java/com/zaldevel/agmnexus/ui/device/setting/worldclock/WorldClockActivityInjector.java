/*
 * Lets the Hilt component inject a WorldClockActivity through one method.
 */
package com.zaldevel.agmnexus.ui.device.setting.worldclock;

public interface WorldClockActivityInjector {
    void injectWorldClockActivity(WorldClockActivity activity);
}
