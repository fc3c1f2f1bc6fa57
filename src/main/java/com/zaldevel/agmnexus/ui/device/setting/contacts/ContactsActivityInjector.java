package com.zaldevel.agmnexus.ui.device.setting.contacts;

/**
 * injectMembers casts d() to this type. A mismatch throws ClassCastException.
 */
public interface ContactsActivityInjector {
    void injectContactsActivity(ContactsActivity activity);
}
