/*
 * Injection contract that the ring help base fragment casts its generated component to.
 */
package com.zaldevel.agmnexus.ui.user.help;

public interface RingHelpInjector {
    void inject(HelpRingFragment helpFragment);
}
