/*
 * Lets the Hilt component inject a SportsModeActivity through one method.
 */
package com.zaldevel.agmnexus.ui.device.setting.sportmode;

public interface SportsModeActivityInjector {
    void injectSportsModeActivity(SportsModeActivity activity);
}
