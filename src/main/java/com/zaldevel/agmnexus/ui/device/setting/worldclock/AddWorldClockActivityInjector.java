/*
 * Lets the Hilt component inject an AddWorldClockActivity through one method.
 */
package com.zaldevel.agmnexus.ui.device.setting.worldclock;

public interface AddWorldClockActivityInjector {
    void injectAddWorldClockActivity(AddWorldClockActivity activity);
}
