package com.zaldevel.agmnexus.ui.device.setting.contacts;

/**
 * The cast in injectMembers requires d() to implement this, or it throws ClassCastException.
 */
public interface SosContactsActivityInjector {
    void injectSosContactsActivity(SosContactsActivity activity);
}
