/*
 * Lets the Hilt component inject an AddSportModeActivity through one method.
 */
package com.zaldevel.agmnexus.ui.device.setting.sportmode;

public interface AddSportModeActivityInjector {
    void injectAddSportModeActivity(AddSportModeActivity activity);
}
