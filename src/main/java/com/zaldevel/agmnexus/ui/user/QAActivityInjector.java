/*
 * Declares one method that takes the QAActivity instance to be injected.
 */
package com.zaldevel.agmnexus.ui.user;

public interface QAActivityInjector {
    void injectQAActivity(QAActivity qaActivity);
}
