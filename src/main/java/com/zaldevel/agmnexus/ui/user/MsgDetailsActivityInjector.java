/*
 * Declares one method that takes the MsgDetailsActivity instance to be injected.
 */
package com.zaldevel.agmnexus.ui.user;

public interface MsgDetailsActivityInjector {
    void injectMsgDetailsActivity(MsgDetailsActivity msgDetailsActivity);
}
