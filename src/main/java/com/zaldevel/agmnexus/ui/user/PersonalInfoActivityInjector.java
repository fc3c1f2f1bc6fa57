/*
 * Declares one method that takes the PersonalInfoActivity instance to be injected.
 */
package com.zaldevel.agmnexus.ui.user;

public interface PersonalInfoActivityInjector {
    void injectPersonalInfoActivity(PersonalInfoActivity personalInfoActivity);
}
