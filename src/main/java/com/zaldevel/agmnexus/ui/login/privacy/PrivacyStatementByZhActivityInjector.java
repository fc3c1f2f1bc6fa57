/*
 * Component contract that Hilt_PrivacyStatementByZhActivity casts to, to inject
 * PrivacyStatementByZhActivity's fields.
 */
package com.zaldevel.agmnexus.ui.login.privacy;

public interface PrivacyStatementByZhActivityInjector {
    void inject(PrivacyStatementByZhActivity unsafeCast);
}
