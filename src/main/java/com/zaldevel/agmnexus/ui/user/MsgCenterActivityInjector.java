/*
 * Declares one method that takes the MsgCenterActivity instance to be injected.
 */
package com.zaldevel.agmnexus.ui.user;

public interface MsgCenterActivityInjector {
    void injectMsgCenterActivity(MsgCenterActivity msgCenterActivity);
}
