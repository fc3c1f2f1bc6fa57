/*
 * Declares one method that takes the MedalActivity instance to be injected.
 */
package com.zaldevel.agmnexus.ui.user;

public interface MedalActivityInjector {
    void injectMedalActivity(MedalActivity medalActivity);
}
