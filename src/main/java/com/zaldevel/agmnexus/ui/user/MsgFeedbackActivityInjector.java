/*
 * Declares one method that takes the MsgFeedbackActivity instance to be injected.
 */
package com.zaldevel.agmnexus.ui.user;

public interface MsgFeedbackActivityInjector {
    void injectMsgFeedbackActivity(MsgFeedbackActivity msgFeedbackActivity);
}
