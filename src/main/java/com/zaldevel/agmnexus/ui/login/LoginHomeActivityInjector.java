package com.zaldevel.agmnexus.ui.login;

public interface LoginHomeActivityInjector
{
    /**
     * Hilt_LoginHomeActivity casts its component to this type to inject a LoginHomeActivity.
     */
    void inject(LoginHomeActivity p0);
}
