package com.zaldevel.agmnexus.ui.login;

/**
 * Hilt_FindPassWordActivity casts its component to this type to inject a FindPassWordActivity.
 */
public interface FindPassWordActivityInjector
{
    void inject(FindPassWordActivity p0);
}
