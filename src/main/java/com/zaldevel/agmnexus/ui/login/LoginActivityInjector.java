package com.zaldevel.agmnexus.ui.login;

public interface LoginActivityInjector
{
    /**
     * Hilt_LoginActivity casts its component to this type to inject a LoginActivity.
     */
    void inject(LoginActivity p0);
}
