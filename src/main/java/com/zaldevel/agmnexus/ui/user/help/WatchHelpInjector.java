/*
 * Injection contract that the watch help base fragment casts its generated component to.
 */
package com.zaldevel.agmnexus.ui.user.help;

public interface WatchHelpInjector {
    void inject(HelpWatchFragment helpFragment);
}
