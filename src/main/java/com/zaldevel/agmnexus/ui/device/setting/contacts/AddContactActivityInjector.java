package com.zaldevel.agmnexus.ui.device.setting.contacts;

/**
 * d() must return an implementation of this, or the cast in injectMembers throws
 * ClassCastException.
 */
public interface AddContactActivityInjector {
    void injectAddContactActivity(AddContactActivity activity);
}
