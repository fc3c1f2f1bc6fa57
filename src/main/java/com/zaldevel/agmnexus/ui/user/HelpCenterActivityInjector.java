/*
 * Declares one method that takes the HelpCenterActivity instance to be injected.
 */
package com.zaldevel.agmnexus.ui.user;

public interface HelpCenterActivityInjector {
    void injectHelpCenterActivity(HelpCenterActivity helpCenterActivity);
}
