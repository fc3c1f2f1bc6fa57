/*
 * Contract that Hilt_GuideConfigFragment casts its component to before injecting itself.
 */
package com.zaldevel.agmnexus.ui.device.devicecontrol;

public interface GuideConfigFragmentInjector {
    void injectGuideConfigFragment(GuideConfigFragment fragment);
}
