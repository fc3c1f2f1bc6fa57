package com.zaldevel.agmnexus.ui.healthy.history.womenhealth;

/**
 * Hilt_WomenHealthActivity casts its component to this type to inject a WomenHealthActivity.
 */
public interface WomenHealthActivityInjector
{
    void injectWomenHealthActivity(WomenHealthActivity p0);
}
