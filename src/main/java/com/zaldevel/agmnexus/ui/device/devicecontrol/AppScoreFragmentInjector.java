/*
 * Contract that Hilt_AppScoreFragment casts its component to before injecting itself.
 */
package com.zaldevel.agmnexus.ui.device.devicecontrol;

public interface AppScoreFragmentInjector {
    void injectAppScoreFragment(AppScoreFragment fragment);
}
